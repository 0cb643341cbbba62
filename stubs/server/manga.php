<?php
// Stand-in for the app's backend (see README, "Stand-ins"): answers each query of ApiInterface from
// the data file data.json beside it, or the file named by MANGA_DATA when that is set.
// Run: php -S 127.0.0.1:8080 -t stubs/server
$data = json_decode(file_get_contents(getenv('MANGA_DATA') ?: __DIR__ . '/data.json'), true);
$base = 'http://' . $_SERVER['HTTP_HOST'] . '/';
// Views counted by view_gogoanime, kept beside the system's temporary files, not in the data file.
$viewsFile = sys_get_temp_dir() . '/manga-views.json';
$views = is_file($viewsFile) ? json_decode(file_get_contents($viewsFile), true) : [];

function url($image) {
    global $base;
    return preg_match('#^https?://#', $image) ? $image : $base . $image;
}

function manga($id) {
    global $data;
    foreach ($data['manga'] as $m) {
        if ($m['ID'] === $id) {
            return $m;
        }
    }
    return null;
}

function short($m) {
    return ['ID' => $m['ID'], 'Titel' => $m['Titel'], 'Image' => url($m['Image'])];
}

function chapters($m, $from, $count) {
    $list = [];
    for ($c = $m['Chapters'] - $from; $c >= 1 && count($list) < $count; $c--) {
        $list[] = ['ID' => $m['ID'], 'Titel' => $m['Titel'], 'chapter' => (string) $c, 'Image' => url($m['Image'])];
    }
    return $list;
}

function record($table, $package) {
    global $data;
    return isset($data[$table][$package]) ? [$data[$table][$package]] : [];
}

$q = $_GET;
$answer = [];
if (isset($q['Last_chapter'])) {
    // A manga's last chapter came out on its Updated date, each one before it a week earlier.
    $dated = [];
    foreach ($data['manga'] as $m) {
        foreach (chapters($m, 0, $m['Chapters']) as $c) {
            $dated[] = [strtotime($m['Updated']) - ($m['Chapters'] - $c['chapter']) * 604800, $c];
        }
    }
    rsort($dated);
    $answer = array_column(array_slice($dated, 0, 20), 1);
} elseif (isset($q['all_manga'])) {
    $answer = array_map('short', $data['manga']);
} elseif (isset($q['Last_manga'])) {
    $manga = $data['manga'];
    usort($manga, function ($a, $b) { return strcmp($b['Added'], $a['Added']); });
    $answer = array_map('short', $manga);
} elseif (isset($q['mangadata'])) {
    if ($m = manga($q['mangadata'])) {
        $m['View'] = (string) ($m['View'] + ($views[$m['ID']] ?? 0));
        $m['Image'] = url($m['Image']);
        $answer = [$m];
    }
} elseif (isset($q['mangaid'], $q['chapnum'])) {
    $m = manga($q['mangaid']);
    if ($m && $q['chapnum'] >= 1 && $q['chapnum'] <= $m['Chapters']) {
        for ($p = 1; $p <= $m['Pages']; $p++) {
            $answer[] = ['Image' => url("page$p.png")];
        }
    }
} elseif (isset($q['mangachapterv2'])) {
    if ($m = manga($q['mangachapterv2'])) {
        $answer = chapters($m, (int) ($q['Page'] ?? 0), 20);
    }
} elseif (isset($q['keyword'])) {
    foreach ($data['manga'] as $m) {
        if ($q['keyword'] !== '' && stripos($m['Titel'], $q['keyword']) !== false) {
            $answer[] = short($m);
        }
    }
} elseif (isset($q['post_manga'])) {
    foreach ($data['posts'] as $p) {
        $p['Image'] = url($p['Image']);
        $answer[] = $p;
    }
} elseif (isset($q['ADS_List_APK'])) {
    foreach ($data['apps'] as $a) {
        $a['Image'] = url($a['Image']);
        $answer[] = $a;
    }
} elseif (isset($q['Package'])) {
    $answer = record('updates', $q['Package']);
} elseif (isset($q['ADS_DIALOG'])) {
    $answer = array_map(function ($ad) {
        $ad['ADS_Dialog_image'] = url($ad['ADS_Dialog_image']);
        return $ad;
    }, record('dialogads', $q['ADS_DIALOG']));
} elseif (isset($q['view_gogoanime'])) {
    if ($m = manga($q['view_gogoanime'])) {
        $views[$m['ID']] = ($views[$m['ID']] ?? 0) + 1;
        file_put_contents($viewsFile, json_encode($views), LOCK_EX);
        $answer = [['Like' => (int) $m['Like']]];
    }
}
header('Content-Type: application/json');
echo json_encode($answer);
