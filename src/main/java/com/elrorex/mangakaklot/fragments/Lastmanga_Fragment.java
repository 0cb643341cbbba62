/*
 * Shows the most recently added manga as a three-column grid. onCreateView sets up the grid and
 * calls getData, which fetches the list through Retrofit. The callback hides the progress bar,
 * binds the list to a new manga adapter and makes a tap open the manga screen with that entry's
 * id. On failure or an error answer, only the progress bar goes away.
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

import com.elrorex.mangakaklot.Adapters.adslistadapter;
import com.elrorex.mangakaklot.Adapters.manga_Recyclerview_Adapter;
import com.elrorex.mangakaklot.Interfaces.ApiInterface;
import com.elrorex.mangakaklot.Lists.lastmangalist;
import com.elrorex.mangakaklot.R;
import com.elrorex.mangakaklot.config.apiClient;
import com.elrorex.mangakaklot.mangadesplay;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Lastmanga_Fragment extends Fragment {



    private ProgressBar LastMangaProgressBar;
    private RecyclerView LastMangaRecyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private manga_Recyclerview_Adapter Adapter;
    /**
     * Empty until the answer arrives; the click handler reads this field at tap time, not at the
     * time the listener was set.
     */
    private ArrayList<lastmangalist> mangaLists;
    private ApiInterface Api;
    private View view;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_last_manga,container,false);
        LastMangaRecyclerView = view.findViewById(R.id.LastAnimeReleasedRecyclerView);
        LastMangaProgressBar = view.findViewById(R.id.LastAnimeReleasedProgressBar);
        mangaLists = new ArrayList<lastmangalist>();
        // Three spans, so each row holds three manga and the fourth starts a new row.
        layoutManager = new GridLayoutManager(getContext(),3);
        LastMangaRecyclerView.setLayoutManager(layoutManager);
        LastMangaRecyclerView.setHasFixedSize(true);
        getData();
        return view;
    }

    /**
     * Public, so it can be called again from outside; each call makes a new request and, on
     * success, a new adapter over the fresh list.
     */
    public void getData(){
        Api = apiClient.getApi().create(ApiInterface.class);
        // The Retrofit callback comes back on the main thread, so the progress bar and grid can be
        // changed inside it.
        Api.getlastmanga().enqueue(new Callback<ArrayList<lastmangalist>>() {
            @Override
            public void onResponse(Call<ArrayList<lastmangalist>> call, Response<ArrayList<lastmangalist>> response) {
                LastMangaProgressBar.setVisibility(View.GONE);
                // An error answer has no body and leaves the grid empty.
                if (response.body() == null) {
                    return;
                }
                // The field is reassigned so the click handler indexes the same list the adapter
                // shows.
                mangaLists = response.body();
                Adapter = new manga_Recyclerview_Adapter(getContext(),mangaLists);
                LastMangaRecyclerView.setAdapter(Adapter);
                Adapter.notifyDataSetChanged();
                Adapter.setOnItemClickListener(new adslistadapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {

                            Intent intent = new Intent(getContext(), mangadesplay.class);
                            // Only the id is passed to the manga screen, under the key ID.
                            intent.putExtra("ID",mangaLists.get(position).getId());
                            startActivity(intent);
                    }
                });
            }

            @Override
            public void onFailure(Call<ArrayList<lastmangalist>> call, Throwable t) {
                // A failure leaves an empty grid, and there is no retry.
                LastMangaProgressBar.setVisibility(View.GONE);
            }
        });
    }
}
