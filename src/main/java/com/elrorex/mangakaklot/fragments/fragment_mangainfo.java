/*
 * Shows the details of one manga, whose id comes from the fragment arguments. onCreateView binds
 * the text and image views and calls data, which fetches the manga through Retrofit. The answer is
 * a list, and its first record fills the view count, rating, alternative names, genres and
 * summary, while Picasso loads the poster from the record's image address. If the request fails or
 * returns nothing, the views keep what the layout gave them.
 */
package com.elrorex.mangakaklot.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.elrorex.mangakaklot.Interfaces.ApiInterface;
import com.elrorex.mangakaklot.Lists.mangadata;
import com.elrorex.mangakaklot.R;
import com.elrorex.mangakaklot.config.apiClient;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class fragment_mangainfo extends Fragment {

    public TextView TitelView;
    public ImageView posterView;
    public TextView viewCountView;
    public TextView scoreview;
    public TextView other_name;
    public TextView genresView;
    public TextView descView;
    private View view;
    private ArrayList<mangadata> mangadata;
    private ApiInterface Api;
    private String mangaID;

    /**
     * For the system, which makes the fragment again from its arguments.
     */
    public fragment_mangainfo(){
    }

    /**
     * As with desplaychapter, the id goes in the arguments Bundle, so that it stays when the
     * system makes the fragment again.
     */
    public fragment_mangainfo(String mangaID){
        Bundle arguments = new Bundle();
        arguments.putString("ID", mangaID);
        setArguments(arguments);
    }




    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_mangainfo, container, false);
        // getArguments() is null unless the id constructor or setArguments supplied them.
        mangaID = getArguments().getString("ID");
        TitelView = view.findViewById(R.id.Titel);
        posterView = view.findViewById(R.id.PosterView);
        viewCountView = view.findViewById(R.id.ReleaseDatainfo);
        scoreview = view.findViewById(R.id.scoreview);
        other_name = view.findViewById(R.id.other_name);
        genresView = view.findViewById(R.id.genderView);
        descView = view.findViewById(R.id.descView);
        // This empty list is replaced by the response body when the answer comes.
        mangadata = new ArrayList<mangadata>();
        data(mangaID);
        return view;
    }

    private void data(String mangaid) {

        Api = apiClient.getApi().create(ApiInterface.class);
        // The callbacks arrive on the main thread, so setText can be called inside them.
        Api.getmanga(mangaid).enqueue(new Callback<ArrayList<mangadata>>() {
            @Override
            public void onResponse(Call<ArrayList<mangadata>> call, Response<ArrayList<mangadata>> response) {

                // The first record fills the view; an error answer or an empty list leaves it as
                // it is.
                mangadata = response.body();
                if (mangadata == null || mangadata.isEmpty()) {
                    return;
                }

                // Each field comes from a getter on the first record; any further records in the
                // list are not shown.
                viewCountView.setText(mangadata.get(0).getView());

                scoreview.setText(mangadata.get(0).getRating());

                other_name.setText(mangadata.get(0).getAlternative());
                genresView.setText(mangadata.get(0).getGenres());
                descView.setText(mangadata.get(0).getSummary());
                // Picasso fetches and decodes the image in the background and sets it on
                // posterView when it is done.
                Picasso.get().load(mangadata.get(0).getImage()).into(posterView);

            }

            @Override
            public void onFailure(Call<ArrayList<mangadata>> call, Throwable t) {

            }
        });
    }
}
