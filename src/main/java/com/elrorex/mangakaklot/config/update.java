package com.elrorex.mangakaklot.config;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import com.elrorex.mangakaklot.Interfaces.ApiInterface;
import com.elrorex.mangakaklot.Lists.updatelist;
import com.elrorex.mangakaklot.R;
import com.elrorex.mangakaklot.splashscreen;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Asks the backend whether this package has an update. A flagged update shows a dialog that cannot
 * be dismissed and holds the app on the splash; otherwise the splash is told that this step is done.
 */
public class update {

    public void updatechek(final splashscreen activity) {
        ApiInterface Api = apiClient.getApi().create(ApiInterface.class);
        Api.update(activity.getPackageName()).enqueue(new Callback<ArrayList<updatelist>>() {
            @Override
            public void onResponse(Call<ArrayList<updatelist>> call, Response<ArrayList<updatelist>> response) {
                ArrayList<updatelist> updatelist = response.body();
                // An empty answer flags no update.
                if (updatelist == null || updatelist.isEmpty()
                        || !"1".equals(updatelist.get(0).getUpdate_statut())
                        || updatelist.get(0).getVersion().equals(versionName(activity))) {
                    activity.stepDone();
                    return;
                }
                final String link = updatelist.get(0).getUpdateLink();
                // Back and outside touches are ignored and stepDone is never called, so the splash
                // stays. The click listener is set after show(), because getButton has no button
                // before then.
                AlertDialog dialog = new AlertDialog.Builder(activity)
                        .setMessage(R.string.update_msg)
                        .setCancelable(false)
                        .setPositiveButton(R.string.update, null)
                        .show();
                // Set on the button itself, so that a tap opens the link and leaves the dialog up.
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                    }
                });
            }

            @Override
            public void onFailure(Call<ArrayList<updatelist>> call, Throwable t) {

            }
        });
    }

    private static String versionName(splashscreen activity) {
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown version name gives an empty string, which matches no non-empty backend
            // version.
            return "";
        }
    }
}
