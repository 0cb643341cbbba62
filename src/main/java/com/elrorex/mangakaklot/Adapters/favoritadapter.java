/*
 * Shows localdatalist entries as cards with an image and a title, slides each card up into place
 * as it is bound, and reports taps to an adslistadapter.OnItemClickListener. It uses the same
 * manga_layout card and view ids as manga_Recyclerview_Adapter. The list passed to the constructor
 * is kept directly, so the caller must notify the adapter after changing it.
 */
package com.elrorex.mangakaklot.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrorex.mangakaklot.Lists.localdatalist;
import com.elrorex.mangakaklot.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import javax.annotation.Nonnull;

public class favoritadapter  extends RecyclerView.Adapter<favoritadapter.Search_ViewHolder> {

    private ArrayList<localdatalist> favoriteLists = new ArrayList<>();
    private Context context;
    private adslistadapter.OnItemClickListener mListener;

    public favoritadapter(Context applicationContext, ArrayList<localdatalist> favorites_List) {
        context = applicationContext;
        this.favoriteLists = favorites_List;
    }
    public void setOnItemClickListener(adslistadapter.OnItemClickListener listener) {
        mListener = listener;
    }
    @Nonnull
    @Override
    public Search_ViewHolder onCreateViewHolder(@Nonnull ViewGroup parent, int viewType) {


        // The null parent makes the card root's own layout_width and layout_height drop out; the
        // RecyclerView supplies default layout params instead.
        View row = LayoutInflater.from(context).inflate(R.layout.manga_layout, null);
        return new Search_ViewHolder(row);
    }

    @Override
    public void onBindViewHolder(@Nonnull Search_ViewHolder holder, int position) {

        // Each bind first shifts the container 100 pixels down and then animates it back to 0 over
        // 400 ms after a 100 ms delay. Because this runs on every bind, the slide replays whenever
        // a recycled card is rebound while scrolling.
        holder.mangalayout_container.setTranslationY(100);
        holder.mangalayout_container.animate().setDuration(400).setStartDelay(100).translationY(0).start();
        // Picasso cancels any earlier pending load on this ImageView, so a recycled card does not
        // later receive its previous item's image; the callback ignores both outcomes.
        Picasso.get().load(favoriteLists.get(position).getImage()).into(holder.MangaImageView, new Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(Exception e) {

            }
        });
        holder.MangaTitle.setText(favoriteLists.get(position).getTitle());

    }

    @Override
    public int getItemCount() {
        return favoriteLists.size();
    }
    public class Search_ViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout mangalayout_container ;

        private TextView ReleaseDataView;
        private ImageView MangaImageView;
        private TextView MangaTitle;
        public Search_ViewHolder(@Nonnull View view)
        {
            super(view);
            MangaImageView = view.findViewById(R.id.Anime_ImageView);
            MangaTitle = view.findViewById(R.id.TitleView);
            mangalayout_container = view.findViewById(R.id.animelayout_container);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (mListener!=null)
                    {

                        // Taps on a card whose position is NO_POSITION, such as one being removed,
                        // are not passed to the listener.
                        int position = getAdapterPosition();
                        if (position!=RecyclerView.NO_POSITION){
                            mListener.onItemClick(position);
                        }

                    }

                }
            });
        }
    }

    public interface OnItemClickListener{
        void onItemClick(int position);
    }
}
