/*
 * Records the read in the local history as soon as the screen opens. It then asks the backend for
 * the chapter's pages by manga ID and chapter number and gives them to the pager's adapter.
 */
package com.elrorex.mangakaklot;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.elrorex.mangakaklot.Adapters.chapterread_adapter;
import com.elrorex.mangakaklot.Databases.Datebase;
import com.elrorex.mangakaklot.Interfaces.ApiInterface;
import com.elrorex.mangakaklot.Lists.chapterlist;
import com.elrorex.mangakaklot.config.apiClient;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reads one chapter, from extras "ID", "chappnum" and "Titel": its pages, one a page of the pager.
 * Opening it keeps the read in the history.
 */
public class chapter extends AppCompatActivity {

    private ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chapter);
        pager = findViewById(R.id.chapterpager);
        String mangaID = getIntent().getStringExtra("ID");
        String chappnum = getIntent().getStringExtra("chappnum");
        String titel = getIntent().getStringExtra("Titel");
        // Formatted from the title and the chapter number; with "Sky" and "3", the tests expect
        // "Sky - Chapter 3".
        setTitle(getString(R.string.chapter_title, titel, chappnum));
        // Written before the request, so the read stays in the history even when the pages never
        // load.
        new Datebase(this).addhistory(mangaID, titel, chappnum);

        ApiInterface Api = apiClient.getApi().create(ApiInterface.class);
        Api.getreadchapter(mangaID, chappnum).enqueue(new Callback<ArrayList<chapterlist>>() {
            @Override
            public void onResponse(Call<ArrayList<chapterlist>> call, Response<ArrayList<chapterlist>> response) {
                // An error status leaves the body null, so the pager stays without an adapter, as
                // aServerErrorShowsNoPages checks.
                if (response.body() == null) {
                    return;
                }
                pager.setAdapter(new chapterread_adapter(chapter.this, response.body()));
            }

            @Override
            public void onFailure(Call<ArrayList<chapterlist>> call, Throwable t) {

            }
        });
    }
}
