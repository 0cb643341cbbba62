/*
 * Builds the Info and Chapters tabs for one manga ID and wires the Favourite and Follow buttons to
 * the local Datebase. It fetches the manga's title and image, which the buttons store when they
 * add an entry, and it reports a view to the backend. showstate runs after each toggle and in
 * onResume. It queries the database again to set the button labels and, once the manga has a
 * history row, the Continue reading button, which opens chapter at that row.
 */
package com.elrorex.mangakaklot;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.elrorex.mangakaklot.Adapters.ViewPagerAdapter;
import com.elrorex.mangakaklot.Databases.Datebase;
import com.elrorex.mangakaklot.Interfaces.ApiInterface;
import com.elrorex.mangakaklot.Lists.LikeList;
import com.elrorex.mangakaklot.Lists.localdatahistory;
import com.elrorex.mangakaklot.Lists.mangadata;
import com.elrorex.mangakaklot.config.apiClient;
import com.elrorex.mangakaklot.fragments.desplaychapter;
import com.elrorex.mangakaklot.fragments.fragment_mangainfo;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One manga, read from extra "ID": its Info and Chapters tabs, the Favourite and Follow toggles,
 * and Continue reading once one of its chapters has been read.
 */
public class mangadesplay extends AppCompatActivity {

    /**
     * The extra that every tab, toggle and request keys on.
     */
    private String mangaID;
    /**
     * Null until getmanga answers; addfavorite and addnotification store whatever these fields
     * hold at the moment of the tap.
     */
    private String titel;
    private String image;
    private Datebase datebase;
    private Button favorite;
    private Button follow;
    private Button continuereading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mangadesplay);
        mangaID = getIntent().getStringExtra("ID");
        datebase = new Datebase(this);
        favorite = findViewById(R.id.favorite);
        follow = findViewById(R.id.follow);
        continuereading = findViewById(R.id.continue_reading);

        ViewPager viewPager = findViewById(R.id.viewpager);
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // Both fragments get the ID, and the tabs appear in the order they are added.
        adapter.AddFreg(new fragment_mangainfo(mangaID), getString(R.string.info));
        adapter.AddFreg(new desplaychapter(mangaID), getString(R.string.chapters));
        viewPager.setAdapter(adapter);
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(viewPager);

        favorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap flips the stored state: a saved favourite is deleted; otherwise one is
                // added with the current title and image.
                if (datebase.favorite(mangaID)) {
                    datebase.deltefavorite(mangaID);
                } else {
                    datebase.addfavorite(mangaID, titel, image);
                }
                // Relabels the buttons from the database rather than from the click, so each label
                // matches what was stored.
                showstate();
            }
        });
        follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Follow works like Favourite, on the notification entries.
                if (datebase.notification(mangaID)) {
                    datebase.deletnotification(mangaID);
                } else {
                    datebase.addnotification(mangaID, titel, image);
                }
                showstate();
            }
        });

        ApiInterface Api = apiClient.getApi().create(ApiInterface.class);
        Api.getmanga(mangaID).enqueue(new Callback<ArrayList<mangadata>>() {
            @Override
            public void onResponse(Call<ArrayList<mangadata>> call, Response<ArrayList<mangadata>> response) {
                // An empty list is checked too, because get(0) below needs an entry.
                if (response.body() == null || response.body().isEmpty()) {
                    return;
                }
                // Only the first entry is used, and its title also names the screen.
                titel = response.body().get(0).getTitel();
                image = response.body().get(0).getImage();
                setTitle(titel);
            }

            @Override
            public void onFailure(Call<ArrayList<mangadata>> call, Throwable t) {

            }
        });
        // Counts this opening as one view on the backend; the answer is not shown.
        Api.sendView(mangaID).enqueue(new Callback<ArrayList<LikeList>>() {
            @Override
            public void onResponse(Call<ArrayList<LikeList>> call, Response<ArrayList<LikeList>> response) {

            }

            @Override
            public void onFailure(Call<ArrayList<LikeList>> call, Throwable t) {

            }
        });
    }

    /**
     * Also after a chapter was read, so that Continue reading shows the latest one.
     */
    @Override
    protected void onResume() {
        super.onResume();
        showstate();
    }

    private void showstate() {
        // Each label comes from a fresh database query; for example, a saved favourite shows
        // remove_favorite.
        favorite.setText(datebase.favorite(mangaID) ? R.string.remove_favorite : R.string.add_favorite);
        follow.setText(datebase.notification(mangaID) ? R.string.unfollow : R.string.follow);
        // Without a history row for this manga, Continue reading keeps the visibility that the
        // layout gives it.
        if (!datebase.history(mangaID)) {
            return;
        }
        // The first row that lastchapter_readed returns is the one offered.
        final localdatahistory last = datebase.lastchapter_readed(mangaID).get(0);
        continuereading.setVisibility(View.VISIBLE);
        continuereading.setText(getString(R.string.continue_reading, last.getChapter()));
        // The listener is replaced on every call, so a tap opens the row fetched by the latest
        // showstate.
        continuereading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mangadesplay.this, chapter.class);
                // These are the same three extras that chapter reads, so reopening a chapter
                // records the read again through addhistory.
                intent.putExtra("ID", last.getID());
                intent.putExtra("chappnum", last.getChapter());
                intent.putExtra("Titel", last.getTitel());
                startActivity(intent);
            }
        });
    }
}
