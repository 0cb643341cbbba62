/*
 * Drives the running app with a stack of ActivityControllers. start pushes the splash, and each
 * step acts on the top screen; follow then changes the stack to match what the app did. follow
 * settles and draws the top screen, pushes a controller for an Activity it started, or pops a
 * finishing one and restarts the one below. When the top screen has done neither, follow hands it
 * to show to be printed and saved. tap, print and show find views through all, and dialog lets
 * taps and pictures reach a showing dialog before the screen beneath it.
 */
package com.elrorex.mangakaklot;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.Deque;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android would, from its launcher activity, against the backend at
 * apiClient.BASE_URL, and does what a user does with the steps of -Dtaps (separated by ";"): a text
 * taps what shows it, "?word" searches for word, "drawer" opens the drawer, "scroll" scrolls the
 * lists to their end, "back" goes back. Each screen's class and texts are printed, and the screen is saved under
 * target/screens. Run: mvn test -Dtest=StartApp -Dtaps="..."
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {

    /**
     * The top is the screen the user sees; below it are the screens it was opened from, kept
     * stopped until the ones above finish.
     */
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    /**
     * Numbers the saved pictures in the order they are taken, starting at 1.
     */
    private int shot;

    @Test
    public void start() throws Exception {
        // Picasso's provider has to exist before any screen loads an image.
        Host.startPicasso();
        screens.push(Robolectric.buildActivity(splashscreen.class).setup());
        show(screens.peek().get());
        follow();
        String taps = System.getProperty("taps", "");
        // An empty property gives no steps, because splitting an empty string on ";" would give
        // one empty step.
        for (String step : taps.isEmpty() ? new String[0] : taps.split(";")) {
            System.out.println(">> " + step);
            Activity activity = screens.peek().get();
            if (step.equals("back")) {
                // The activity handles this as it would the system back key.
                activity.onBackPressed();
            } else if (step.equals("scroll")) {
                // Each list that is shown scrolls to its last row.
                for (View view : all(activity.getWindow().getDecorView())) {
                    if (view instanceof RecyclerView && view.isShown()) {
                        ((RecyclerView) view).scrollToPosition(((RecyclerView) view).getAdapter().getItemCount() - 1);
                    }
                }
            } else if (step.equals("drawer")) {
                ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START);
            } else if (step.startsWith("?")) {
                ((SearchView) activity.findViewById(R.id.search)).setQuery(step.substring(1), true);
            } else {
                // Any other step is text to tap.
                tap(step);
            }
            // After every step, the stack follows whatever screen the app moved to.
            follow();
        }
    }

    /**
     * Lets the backend answer, then moves to the screen that the app started or went back to.
     */
    private void follow() throws Exception {
        // Repeats until the top screen neither started another screen nor is finishing.
        while (true) {
            Activity activity = screens.peek().get();
            // Drawn as a display would, so that scrolls and page changes run to their end.
            View root = activity.getWindow().getDecorView();
            // The bitmap, sized like the window, is only a drawing target and is never saved.
            Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
            // 50 rounds of 50 ms give the looper about 2.5 seconds for answers, scrolls and page
            // changes.
            for (int i = 0; i < 50; i++) {
                Host.settle(50);
                root.draw(canvas);
            }
            Intent next = shadowOf(activity).getNextStartedActivity();
            // An Intent with no component targets something outside the app, such as a link, so it
            // is only printed and the screen stays.
            if (next != null && next.getComponent() == null) {
                System.out.println("opens " + next.getAction() + " " + next.getData());
            } else if (next != null) {
                // The current screen goes to the background, as on a device, before the new one is
                // built from the Intent.
                screens.peek().pause().stop();
                screens.push(Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup());
                continue;
            }
            if (activity.isFinishing()) {
                // A finishing screen is destroyed and the one below comes back through restart and
                // resume; the loop then checks that screen too.
                screens.pop().destroy();
                screens.peek().restart().resume();
                continue;
            }
            show(activity);
            return;
        }
    }

    private Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog counts only while it is showing, so a dismissed one does not take taps
        // or appear in pictures.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private void tap(String text) {
        // A showing dialog covers the screen, so taps look in the dialog first.
        View root = dialog() != null ? dialog().getWindow().getDecorView() : screens.peek().get().getWindow().getDecorView();
        for (View view : all(root)) {
            // The first visible TextView, in the order all gives, whose text equals the step is
            // the one tapped.
            if (view instanceof TextView && onScreen(view) && text.contentEquals(((TextView) view).getText())) {
                // Walks up to the nearest clickable ancestor, so a text inside a clickable row
                // taps the row.
                while (!view.isClickable() && view.getParent() instanceof View) {
                    view = (View) view.getParent();
                }
                view.performClick();
                return;
            }
        }
        // Fails the run when the step's text is not visible anywhere.
        throw new AssertionError("nothing shows " + text);
    }

    private void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getName() + " \"" + activity.getTitle() + "\"");
        print(root);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        Dialog dialog = dialog();
        if (dialog != null) {
            View window = dialog.getWindow().getDecorView();
            System.out.println("-- dialog");
            print(window);
            Canvas canvas = new Canvas(bitmap);
            // The dialog is drawn centred on the screen picture; for example, a 300 px wide dialog
            // on a 360 px wide screen starts 30 px in.
            canvas.translate((root.getWidth() - window.getWidth()) / 2f, (root.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        // Names files like target/screens/3-MainActivity.png, so the files sort in the order the
        // screens were seen.
        File file = new File("target/screens/" + (++shot) + "-" + activity.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file);
    }

    private void print(View root) {
        for (View view : all(root)) {
            // Only texts that are visible and not empty are printed.
            if (view instanceof TextView && onScreen(view) && ((TextView) view).getText().length() > 0) {
                System.out.println("  " + ((TextView) view).getText());
            }
        }
    }

    private static boolean onScreen(View view) {
        // isShown needs the view and all its ancestors to be visible; getGlobalVisibleRect is
        // false when no part of the view lies inside the window, such as rows scrolled out.
        return view.isShown() && view.getGlobalVisibleRect(new Rect());
    }

    /**
     * Lists the tree depth first, each parent before its children. Children are pushed last to
     * first, so the first child is taken next and views come out in layout order.
     */
    private static Iterable<View> all(View root) {
        Deque<View> found = new ArrayDeque<>();
        Deque<View> todo = new ArrayDeque<>();
        todo.push(root);
        while (!todo.isEmpty()) {
            View view = todo.pollFirst();
            found.add(view);
            if (view instanceof ViewGroup) {
                for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                    todo.push(((ViewGroup) view).getChildAt(i));
                }
            }
        }
        return found;
    }
}
