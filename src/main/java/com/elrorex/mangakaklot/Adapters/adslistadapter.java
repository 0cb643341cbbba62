/*
 * Binds a list of adslistada items to cards in a RecyclerView, each card showing a name and a
 * Picasso-loaded image, and reports taps through a listener given to setOnItemClickListener. The
 * constructor stores the caller's list directly, so later changes to that list show up once the
 * caller notifies the adapter.
 */
package com.elrorex.mangakaklot.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrorex.mangakaklot.Lists.adslistada;
import com.elrorex.mangakaklot.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class adslistadapter extends RecyclerView.Adapter<adslistadapter.ExampleViewHolder> {

    private Context mContext;
    private ArrayList<adslistada> mdata;
    private OnItemClickListener mListener;

    /**
     * Receives the adapter position of the tapped card; the other RecyclerView adapters in this
     * package use this same type for their listeners.
     */
    public interface OnItemClickListener{
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        mListener = listener;
    }
    public  class ExampleViewHolder extends  RecyclerView.ViewHolder{

        public ImageView mImageView;
        public TextView mName;
        public TextView mUrl;

        public ExampleViewHolder(View itemView) {
            super(itemView);
            mImageView = itemView.findViewById(R.id.ads_list_card_image);
            mName = itemView.findViewById(R.id.ads_list_card_name);
            mUrl = itemView.findViewById(R.id.ads_list_card_url);
            // The handler reads mListener at tap time, so a listener set after the holders were
            // created still takes effect.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (mListener!=null)
                    {

                        // getAdapterPosition gives NO_POSITION while the item is being removed or
                        // its position awaits a new layout; such taps are dropped rather than
                        // passed on as -1.
                        int position = getAdapterPosition();
                        if (position!=RecyclerView.NO_POSITION){
                            mListener.onItemClick(position);
                        }

                    }

                }
            });
        }
    }

    public adslistadapter(Context context, ArrayList<adslistada> exampelList){

        mContext   = context;
        mdata = exampelList;

    }
    @Override
    public ExampleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the card keep the layout params from its
        // XML root, while the RecyclerView does the attaching itself.
        View v = LayoutInflater.from(mContext).inflate(R.layout.adslistcard,parent,false);
        return  new ExampleViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ExampleViewHolder holder, int position) {
        adslistada CurrentItem = mdata.get(position) ;
        String name = CurrentItem.getName();
        String url  = CurrentItem.getImage();
        String ADUrl = CurrentItem.getLink();

        holder.mName.setText(name);

        // fit() scales the image to the ImageView's measured size, and centerInside keeps the
        // whole picture visible inside it.
        Picasso.get().load(url).fit().centerInside().into(holder.mImageView);


    }

    @Override
    public int getItemCount() {
        return mdata.size();
    }

}
