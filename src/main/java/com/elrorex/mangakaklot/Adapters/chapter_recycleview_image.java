/*
 * Shows lastchapterlist entries as rows with a cover image, a title and a "Chapter N" label, and
 * forwards row taps to an adslistadapter.OnItemClickListener, the same kind of callback the other
 * adapters here take. Images load through Picasso with a callback that ignores both success and
 * failure. Binding reads title, chapter and image straight from the list at the bound position.
 */
package com.elrorex.mangakaklot.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrorex.mangakaklot.Lists.lastchapterlist;
import com.elrorex.mangakaklot.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class chapter_recycleview_image extends RecyclerView.Adapter<chapter_recycleview_image.Search_ViewHolder> {
    private ArrayList<lastchapterlist> lastchapterlist = new ArrayList<>();
    private Context context;
    private adslistadapter.OnItemClickListener mListener;

    /**
     * Stores the caller's list directly and replaces the empty list the field starts with, so item
     * count and binding follow that list's current contents.
     */
    public chapter_recycleview_image(Context applicationContext, ArrayList<lastchapterlist> chapter_List) {
        context = applicationContext;
        this.lastchapterlist = chapter_List;
    }
    public void setOnItemClickListener(adslistadapter.OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public Search_ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the row root's layout_width and layout_height, so the
        // RecyclerView gives the row its default layout params instead.
        View row = LayoutInflater.from(context).inflate(R.layout.chapter_image, null);
        return new Search_ViewHolder(row);
    }

    @Override
    public void onBindViewHolder(Search_ViewHolder holder, int position) {
        // Picasso cancels any pending load for the same ImageView, so a recycled row is not later
        // overwritten by the image of the item it showed before.
        Picasso.get().load(lastchapterlist.get(position).getImage()).into(holder.MangaImageView, new Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(Exception e) {

            }
        });
        holder.MangaTitle.setText(lastchapterlist.get(position).getTitel());
        // The chapter value is joined by string conversion, e.g. a chapter of 12 gives "Chapter
        // 12".
        holder.chappternumm.setText("Chapter " + lastchapterlist.get(position).getChapter());

    }

    @Override
    public int getItemCount() {
        return lastchapterlist.size();
    }

    public class Search_ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout mangalayout_container ;
        private TextView chappternumm ;
        private ImageView MangaImageView;
        private TextView MangaTitle;
        public Search_ViewHolder(View view)
        {
            super(view);
            MangaImageView = view.findViewById(R.id.chapteriamge);
            MangaTitle = view.findViewById(R.id.chapterTitel);
            chappternumm = view.findViewById(R.id.chapternumm);
            mangalayout_container = view.findViewById(R.id.mangalayout_container);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (mListener!=null)
                    {

                        // Taps that come while the row has no adapter position, such as during
                        // removal, are ignored rather than reported as -1.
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
