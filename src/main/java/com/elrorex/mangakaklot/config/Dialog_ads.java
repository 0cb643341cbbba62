/*
 * Fetches the dialog-ad rows for this package and looks only at the first one. Unless its status
 * is "1", the splash moves on at once. Otherwise an image dialog is shown; a tap on the image
 * opens the ad's link, and closing the dialog moves the splash on.
 */
package com.elrorex.mangakaklot.config;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.elrorex.mangakaklot.Interfaces.ApiInterface;
import com.elrorex.mangakaklot.Lists.dialogads;
import com.elrorex.mangakaklot.R;
import com.elrorex.mangakaklot.splashscreen;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the backend's dialog ad for this package when it is on; the splash is told that this step
 * is done when there is none, or once its dialog is closed.
 */
public class Dialog_ads {

    public void showDialog(final splashscreen activity) {
        ApiInterface Api = apiClient.getApi().create(ApiInterface.class);
        Api.dialogads(activity.getPackageName()).enqueue(new Callback<ArrayList<dialogads>>() {
            @Override
            public void onResponse(Call<ArrayList<dialogads>> call, Response<ArrayList<dialogads>> response) {
                ArrayList<dialogads> dialogads = response.body();
                // Calling "1".equals also covers a null status, which counts as off like any value
                // other than "1".
                if (dialogads == null || dialogads.isEmpty() || !"1".equals(dialogads.get(0).getADS_Dialog_statut())) {
                    activity.stepDone();
                    return;
                }
                final dialogads ad = dialogads.get(0);
                ImageView image = new ImageView(activity);
                // Lets the image keep its aspect ratio when the dialog sizes it.
                image.setAdjustViewBounds(true);
                // Visible until Picasso has loaded the picture, and kept if the picture never
                // loads.
                image.setBackgroundResource(R.color.placeholder);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the link but leaves the dialog up; only closing the dialog moves
                        // the splash on.
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ad.getUrl())));
                    }
                });
                Picasso.get().load(ad.getImage()).into(image);
                new AlertDialog.Builder(activity)
                        .setView(image)
                        .setNegativeButton(R.string.close, null)
                        .setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialogInterface) {
                                // Runs however the dialog goes away (the Close button, Back or a
                                // tap outside), so the splash is told once for each dismissal.
                                activity.stepDone();
                            }
                        })
                        .show();
            }

            @Override
            public void onFailure(Call<ArrayList<dialogads>> call, Throwable t) {

            }
        });
    }
}
