/*
 * Turns postlists entries into ViewPager pages showing an image and a title. Tapping a page opens
 * the post activity, passing that entry's title, content and image as Intent extras under "Titel",
 * "Post" and "Image", which post.initialzing reads back. Pages are plain Views that are added in
 * instantiateItem, matched by identity, and removed in destroyItem.
 */
package com.elrorex.mangakaklot.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.elrorex.mangakaklot.Lists.postlists;
import com.elrorex.mangakaklot.R;
import com.elrorex.mangakaklot.post;
import com.squareup.picasso.Picasso;

import java.util.List;

import javax.annotation.Nonnull;

public class postadapter extends PagerAdapter {

    private Context mContext;
    private List<postlists> mList;


    public postadapter(Context mContext, List<postlists> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }


    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public boolean isViewFromObject(@Nonnull View view, @Nonnull Object object) {
        return view == object;
    }

    @Nonnull
    @Override
    public Object instantiateItem(@Nonnull ViewGroup container, final int position) {
        LayoutInflater layoutInflater  =(LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.post_layout,null);
        ImageView imageView = view.findViewById(R.id.imagepost);
        TextView Titel  = view.findViewById(R.id.titelpost);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext,post.class);
                // The entry is looked up when the page is tapped, not when it is built, so a
                // changed mList yields whatever entry now sits at that index.
                postlists currentitem = mList.get(position);
                intent.putExtra("Titel",currentitem.getTitel());
                intent.putExtra("Post",currentitem.getContenet());
                intent.putExtra("Image",currentitem.getImage());
                mContext.startActivity(intent);
            }
        });

        Picasso.get().load(mList.get(position).getImage()).into(imageView);
        Titel.setText(mList.get(position).getTitel());



        // The page must be added to the container here, because ViewPager only tracks the returned
        // key.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@Nonnull ViewGroup container, int position, @Nonnull Object object) {
        container.removeView((View) object);
    }
}
