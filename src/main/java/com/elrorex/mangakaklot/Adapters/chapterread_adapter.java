/*
 * Pages through chapter images in a ViewPager, with one inflated page per chapterlist entry
 * holding a Picasso-loaded image and a progress bar that hides once the image arrives. Each page
 * is a plain View: instantiateItem adds it to the container and returns it as the page key,
 * isViewFromObject compares by identity, and destroyItem removes it.
 */
package com.elrorex.mangakaklot.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.viewpager.widget.PagerAdapter;

import com.elrorex.mangakaklot.Lists.chapterlist;
import com.elrorex.mangakaklot.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

import javax.annotation.Nonnull;

public class chapterread_adapter extends PagerAdapter {
    private Context mContext;
    private List<chapterlist> mList;


    public chapterread_adapter(Context mContext, List<chapterlist> mList) {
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
    public Object instantiateItem(@Nonnull ViewGroup container, int position) {
        LayoutInflater layoutInflater  =(LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = layoutInflater.inflate(R.layout.chapterread,null);
        ImageView imageView = view.findViewById(R.id.iamgechapterread);
        ProgressBar progressBarload = view.findViewById(R.id.chapterProgressBarload);

        // Only onSuccess hides the progress bar; after a failed load the bar stays visible on that
        // page.
        Picasso.get().load(mList.get(position).getImage()).into(imageView, new Callback() {
            @Override
            public void onSuccess() {
               progressBarload.setVisibility(View.GONE);
            }

            @Override
            public void onError(Exception e) {

            }
        });
        // ViewPager does not attach pages itself, so the view has to be added here before it is
        // returned.
        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(@Nonnull ViewGroup container, int position, @Nonnull Object object) {
        container.removeView((View) object);
    }
}
