/*
 * Shows the most recent chapters in a one-column list. onCreateView inflates the layout, sets up
 * the RecyclerView and an interstitial ad, then starts getData_noimage. That method asks the API
 * for the chapter list asynchronously. Its Retrofit callback hides the progress bar, builds a
 * text-only adapter over the returned list and makes a tap open the chapter screen with the chosen
 * entry's id, chapter number and title. The list field starts empty and is replaced, not filled,
 * when the answer comes, so the adapter and the click handler both work on the answered list.
 */
package com.elrorex.mangakaklot.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.elrorex.mangakaklot.Adapters.adslistadapter;
import com.elrorex.mangakaklot.Adapters.chapter_recycleview_image;
import com.elrorex.mangakaklot.Adapters.chapter_recycleview_noimage;
import com.elrorex.mangakaklot.Interfaces.ApiInterface;
import com.elrorex.mangakaklot.Lists.lastchapterlist;
import com.elrorex.mangakaklot.MainActivity;
import com.elrorex.mangakaklot.R;
import com.elrorex.mangakaklot.chapter;
import com.elrorex.mangakaklot.config.apiClient;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Lastchapter_Fragemnt extends Fragment {


    private  RecyclerView LastChapterRecyclerView;
    private  RecyclerView.LayoutManager layoutManager;
    private chapter_recycleview_image adapter;
    private chapter_recycleview_noimage adapternoimage;
    private ArrayList<lastchapterlist> lastchapterlist;
    private ApiInterface Api;
    private View view;
    private ProgressBar progressBar;
    private InterstitialAd mInterstitialAd;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, final @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_last_chapter,container,false);
        progressBar = view.findViewById(R.id.LastEpisodeProgressBar);

        LastChapterRecyclerView = view.findViewById(R.id.RecyclerView_LastEpisode);
        lastchapterlist = new ArrayList<lastchapterlist>();
        // A grid with one span lays the items out as a single vertical column.
        layoutManager = new GridLayoutManager(getContext(),1);
        LastChapterRecyclerView.setLayoutManager(layoutManager);
        // Fixed size lets RecyclerView skip re-measuring itself when items change, since its
        // bounds come from the layout rather than from how many chapters arrive.
        LastChapterRecyclerView.setHasFixedSize(true);


        // The ad SDK is initialised with the id from resources before the first ad request is
        // built.
        MobileAds.initialize(getContext(),getString(R.string.initialize));
        mInterstitialAd = new InterstitialAd(getContext());
        mInterstitialAd.setAdUnitId(getString(R.string.interstitialads));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        // The request is asynchronous, so the view is returned with an empty list and the progress
        // bar showing, and the callback fills it in later.
        getData_noimage();

        return view;
    }



    /**
     * Fetches the latest chapters and binds them to a new text-only adapter. Until the request
     * ends, the progress bar stays visible and the list stays empty.
     */
    private void getData_noimage(){
        // A new service proxy is built from the Retrofit object that apiClient returns, on every
        // call of this method.
        Api = apiClient.getApi().create(ApiInterface.class);
        // enqueue runs the request off the main thread and delivers onResponse or onFailure back
        // on it, which is what allows both callbacks to touch views directly.
        Api.getchapter().enqueue(new Callback<ArrayList<lastchapterlist>>() {
            @Override
            public void onResponse(Call<ArrayList<lastchapterlist>> call, Response<ArrayList<lastchapterlist>> response) {
                // The bar is hidden before the body check, so it goes away whatever the outcome,
                // including an error answer.
                progressBar.setVisibility(View.GONE);
                // An error answer has no body and leaves the list empty.
                if (response.body() == null) {
                    return;
                }
                // This replaces the list reference, so the click handler reads the new list.
                lastchapterlist = response.body();
                // A new adapter is made for each answer instead of updating an old one, because
                // the adapter receives its list at construction.
                adapternoimage = new chapter_recycleview_noimage(getContext(),lastchapterlist);
                LastChapterRecyclerView.setAdapter(adapternoimage);

                // The handler gets the tapped position from the adapter and looks the entry up in
                // the field list, which at that point is the same list the adapter shows.
                adapternoimage.setOnItemClickListener(new adslistadapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {

                        // The three extras all come from the same list element, so id, chapter
                        // number and title always describe one chapter.
                        Intent intent = new Intent(getContext(), chapter.class);

                        intent.putExtra("ID",lastchapterlist.get(position).getID());
                        intent.putExtra("chappnum",lastchapterlist.get(position).getChapter());
                        intent.putExtra("Titel",lastchapterlist.get(position).getTitel());
                        startActivity(intent);

                        mInterstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                mInterstitialAd.loadAd(new AdRequest.Builder().build());
                            }
                        });

                    }
                });
                adapternoimage.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<ArrayList<lastchapterlist>> call, Throwable t) {
                // A network or parsing failure only hides the bar; the list stays empty and
                // nothing retries the request.
                progressBar.setVisibility(View.GONE);
            }
        });
    }


    private void getData_image(){
        Api = apiClient.getApi().create(ApiInterface.class);
        Api.getchapter().enqueue(new Callback<ArrayList<lastchapterlist>>() {
            @Override
            public void onResponse(Call<ArrayList<lastchapterlist>> call, Response<ArrayList<lastchapterlist>> response) {
                lastchapterlist.clear();
                progressBar.setVisibility(View.GONE);
                if (response.body() == null) {
                    return;
                }
                lastchapterlist = response.body();
                adapter = new chapter_recycleview_image(getContext(),lastchapterlist);
                LastChapterRecyclerView.setAdapter(adapter);

                adapter.setOnItemClickListener(new adslistadapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {

                        Intent intent = new Intent(getContext(), MainActivity.class);

                        intent.putExtra("ID",lastchapterlist.get(position).getID());
                        intent.putExtra("chappnum",lastchapterlist.get(position).getChapter());
                        intent.putExtra("Titel",lastchapterlist.get(position).getTitel());
                        startActivity(intent);
                    }
                });
                adapter.notifyDataSetChanged();
            }


            @Override
            public void onFailure(Call<ArrayList<lastchapterlist>> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
            }
        });
    }
}
