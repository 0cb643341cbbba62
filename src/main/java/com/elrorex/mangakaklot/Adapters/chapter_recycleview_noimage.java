/*
 * Lists lastchapterlist entries as text-only rows with a title and a "Chapter N" label, stripes
 * row backgrounds with two colours, and passes row taps to an adslistadapter.OnItemClickListener.
 * There is no image loading here; every row comes from the chapter_noimage layout. The list given
 * to the constructor is kept directly and read at bind time.
 */
package com.elrorex.mangakaklot.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrorex.mangakaklot.Lists.lastchapterlist;
import com.elrorex.mangakaklot.R;

import java.util.ArrayList;

import javax.annotation.Nonnull;

public class chapter_recycleview_noimage extends RecyclerView.Adapter<chapter_recycleview_noimage.Search_ViewHolder> {
    private ArrayList<lastchapterlist> chapterLists = new ArrayList<>();
    private Context context;
    private adslistadapter.OnItemClickListener mListener;

    public chapter_recycleview_noimage(Context applicationContext, ArrayList<lastchapterlist> chapter_List) {
        context = applicationContext;
        this.chapterLists = chapter_List;
    }
    public void setOnItemClickListener(adslistadapter.OnItemClickListener listener) {
        mListener = listener;
    }
    @Nonnull
    @Override
    public Search_ViewHolder onCreateViewHolder(@Nonnull ViewGroup parent, int viewType) {
        // With a null parent, the row root's layout_width and layout_height are dropped, and the
        // RecyclerView applies default layout params.
        View row = LayoutInflater.from(context).inflate(R.layout.chapter_noimage, null);
        return new Search_ViewHolder(row);
    }

    @Override
    public void onBindViewHolder(@Nonnull Search_ViewHolder holder, int position) {
            // alternate row background colors
            if (position % 2 == 0) {
                // Even positions get color3 and odd ones color4, so positions 0, 1 and 2 give
                // color3, color4 and color3. Both branches must set a colour, because a recycled
                // holder keeps the background it was last given.
                holder.ChapterContainer.setBackgroundColor(context.getResources().getColor(R.color.color3));
            } else {
                holder.ChapterContainer.setBackgroundColor(context.getResources().getColor(R.color.color4));
            }

        holder.MangaTitle.setText(chapterLists.get(position).getTitel());
        // A chapter value of 7 yields the label "Chapter 7"; the value is joined by string
        // conversion.
        holder.chappternumm.setText("Chapter "+chapterLists.get(position).getChapter());
    }

    @Override
    public int getItemCount() {
        return chapterLists.size();
    }
    public class Search_ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ChapterContainer ;
        private TextView chappternumm ;
        private TextView MangaTitle;
        public Search_ViewHolder(@Nonnull View view)
        {
            super(view);
            ChapterContainer = view.findViewById(R.id.ChapterContainer);
            MangaTitle = view.findViewById(R.id.chapterTitel);
            chappternumm = view.findViewById(R.id.chapternumm);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (mListener!=null)
                    {

                        // A tap on a row that is being removed has NO_POSITION and is not
                        // forwarded.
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
