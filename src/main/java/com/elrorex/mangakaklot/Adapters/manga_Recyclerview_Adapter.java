/*
 * Binds lastmangalist entries to manga_layout cards showing an image and a title, and reports taps
 * to an adslistadapter.OnItemClickListener set through setOnItemClickListener. It matches
 * favoritadapter in layout and view ids, but it binds without the slide animation or a Picasso
 * callback. The constructor keeps the caller's list directly, so the count and contents follow
 * that list.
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

import com.elrorex.mangakaklot.Lists.lastmangalist;
import com.elrorex.mangakaklot.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import javax.annotation.Nonnull;

public class manga_Recyclerview_Adapter extends RecyclerView.Adapter<manga_Recyclerview_Adapter.Search_ViewHolder> {


    private ArrayList<lastmangalist> mangaLists = new ArrayList<>();
    private Context context;
    private adslistadapter.OnItemClickListener mListener;

    public manga_Recyclerview_Adapter(Context applicationContext, ArrayList<lastmangalist> manga_List) {
        context = applicationContext;
        this.mangaLists = manga_List;
    }
    public void setOnItemClickListener(adslistadapter.OnItemClickListener listener) {
        mListener = listener;
    }
    @Nonnull
    @Override
    public Search_ViewHolder onCreateViewHolder(@Nonnull ViewGroup parent, int viewType) {

        // Because no parent is given, the card root's layout_width and layout_height are ignored
        // and the RecyclerView uses default layout params.
        View row = LayoutInflater.from(context).inflate(R.layout.manga_layout, null);
        return new Search_ViewHolder(row);
    }

    @Override
    public void onBindViewHolder(@Nonnull Search_ViewHolder holder, int position) {

        // Picasso cancels any pending request for this ImageView first, so a recycled card is not
        // overwritten later by the image of the item it held before.
        Picasso.get().load(mangaLists.get(position).getImage()).into(holder.MangaImageView);
        holder.MangaTitle.setText(mangaLists.get(position).getTitle());

    }

    @Override
    public int getItemCount() {
        return mangaLists.size();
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

                        // The position is read at tap time; NO_POSITION, as during removal, is
                        // dropped instead of reported.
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
