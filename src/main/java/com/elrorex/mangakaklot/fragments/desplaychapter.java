/*
 * Shows a manga's chapter list page by page. The manga id comes from the fragment arguments, the
 * first request asks for offset 0, and an endless-scroll listener asks for the next offset as the
 * user nears the end. Each answer is appended to one list that the adapter was given up front, so
 * only the inserted range is announced. CurrentPage holds the offset of the newest request; when a
 * scroll-driven request fails, it is stepped back by 20 and the listener is told, so it can ask
 * again. Tapping a chapter shows an interstitial ad and opens the chapter screen.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.tabs.TabLayout;
import com.elrorex.mangakaklot.Adapters.ViewPagerAdapter;
import com.elrorex.mangakaklot.Adapters.adslistadapter;
import com.elrorex.mangakaklot.Adapters.chapter_recycleview_noimage;
import com.elrorex.mangakaklot.EndlessRecyclerViewScrollListener;
import com.elrorex.mangakaklot.Interfaces.ApiInterface;
import com.elrorex.mangakaklot.Lists.lastchapterlist;
import com.elrorex.mangakaklot.Lists.mangadata;
import com.elrorex.mangakaklot.R;
import com.elrorex.mangakaklot.chapter;
import com.elrorex.mangakaklot.config.apiClient;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class desplaychapter extends Fragment {


    private TabLayout tabLayout;
    private ViewPagerAdapter adapter;
    private ViewPager viewPager;
    private View view;
    private RecyclerView ChapterRecyclerView;
    /**
     * Declared as LinearLayoutManager but holds a GridLayoutManager, which extends it; the scroll
     * listener receives it at construction.
     */
    private LinearLayoutManager layoutManager;
    private chapter_recycleview_noimage adapternoimage;
    private ArrayList<mangadata> mangadata;
    /**
     * Created once in onCreateView and handed to the adapter; later pages are added to this same
     * object, so the adapter sees them without being replaced.
     */
    private ArrayList<lastchapterlist> lastchapterlist;
    private ApiInterface Api;
    private String mangaid;
    private ProgressBar progressBar;
    /**
     * Offset sent with the newest request, in steps of 20: 0 for the first load, then 20, 40 and
     * so on.
     */
    private int CurrentPage = 0;
    private InterstitialAd mInterstitialAd;
    /**
     * Kept in a field so that onFailure can call loadFailed on it.
     */
    private EndlessRecyclerViewScrollListener scrollListener;


    /**
     * For the system, which makes the fragment again from its arguments.
     */
    public desplaychapter(){
    }

    /**
     * The manga id goes in the arguments Bundle, so that it stays when the system makes the
     * fragment again.
     */
    public desplaychapter(String mangaid){
        Bundle arguments = new Bundle();
        arguments.putString("ID", mangaid);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_desplaychapter,container,false);
        // getArguments() is null unless arguments were set, so the fragment must be built through
        // the id constructor.
        mangaid = getArguments().getString("ID");
        progressBar = view.findViewById(R.id.LastchapterProgressBar);
        ChapterRecyclerView = view.findViewById(R.id.recyclerviewchapter);
        lastchapterlist = new ArrayList<lastchapterlist>();
        layoutManager = new GridLayoutManager(getContext(),1);
        ChapterRecyclerView.setLayoutManager(layoutManager);
        ChapterRecyclerView.setHasFixedSize(true);
        // The adapter is attached before any data arrives, over the still-empty list, and the
        // callbacks fill that list in place.
        adapternoimage = new chapter_recycleview_noimage(getContext(),lastchapterlist);
        ChapterRecyclerView.setAdapter(adapternoimage);


        // The assignment inside the call keeps a reference for onFailure; onLoadMore fires as
        // scrolling nears the end of the loaded items.
        ChapterRecyclerView.addOnScrollListener(scrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // The next offset is stored before the request, so a failure can step it back:
                // after the first scroll the field is 20 and the request asks for offset 20.
                CurrentPage = CurrentPage + 20;
                getData_noimage(mangaid,CurrentPage);
            }
        });



        // The interstitial is requested once here and again after each close, so a later tap can
        // show it.
        MobileAds.initialize(getContext(),getString(R.string.initialize));
        mInterstitialAd = new InterstitialAd(getContext());
        mInterstitialAd.setAdUnitId(getString(R.string.interstitialads));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());


        // First page at offset 0; a failure here is not stepped back, because the offset is 0.
        getData_noimage(mangaid,CurrentPage);

        return view;
    }

    /**
     * The parameter shadows the field, so inside the callbacks CurrentPage is the offset this
     * request was sent with, not the field's current value.
     */
    private  void getData_noimage(String mangaid,  int CurrentPage){
        Api = apiClient.getApi().create(ApiInterface.class);
        Api.getmangachapter(mangaid,CurrentPage).enqueue(new Callback<ArrayList<lastchapterlist>>() {

            @Override
            public void onResponse(Call<ArrayList<lastchapterlist>> call, Response<ArrayList<lastchapterlist>> response) {
                progressBar.setVisibility(View.GONE);
                // An error answer has no body and adds nothing; it counts as a failed load.
                if (response.body() == null) {
                    onFailure(call, null);
                    return;
                }
                // New entries are appended, never replaced, so earlier pages stay in place.
                int start = lastchapterlist.size();
                lastchapterlist.addAll(response.body());


                                     // The listener is set again with each page; because it reads
                                     // the field list at tap time, every loaded entry can be
                                     // opened.
                                     adapternoimage.setOnItemClickListener(new adslistadapter.OnItemClickListener() {
                                         @Override
                                         public void onItemClick(int position) {

                                             Intent intent = new Intent(getContext(), chapter.class);

                                             intent.putExtra("ID",lastchapterlist.get(position).getID());
                                             intent.putExtra("chappnum",lastchapterlist.get(position).getChapter());
                                             intent.putExtra("Titel",lastchapterlist.get(position).getTitel());

                                             // The ad is shown before the chapter screen starts,
                                             // and onAdClosed requests a fresh ad so the next tap
                                             // has one to show.
                                             mInterstitialAd.show();
                                             mInterstitialAd.setAdListener(new AdListener() {
                                                 @Override
                                                 public void onAdClosed() {
                                                     mInterstitialAd.loadAd(new AdRequest.Builder().build());
                                                 }
                                             });
                                             startActivity(intent);
                                         }
                                     });
                                     // Only the new range is announced: with 20 items shown and 20
                                     // more arriving, start is 20 and the count is 20, so rows 20
                                     // to 39 are inserted.
                                     adapternoimage.notifyItemRangeInserted(start,response.body().size());
            }
            @Override
            public void onFailure(Call<ArrayList<lastchapterlist>> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                // A page asked for on scroll goes back, so that the next scroll asks for it again.
                if (CurrentPage > 0) {
                    // The field goes back to this request's offset minus 20: a failed request for
                    // 40 leaves the field at 20, and loadFailed lets the next onLoadMore raise it
                    // to 40 again.
                    desplaychapter.this.CurrentPage = CurrentPage - 20;
                    scrollListener.loadFailed();
                }
            }
        });
    }

}
