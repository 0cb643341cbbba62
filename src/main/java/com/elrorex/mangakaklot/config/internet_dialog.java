package com.elrorex.mangakaklot.config;

import android.app.Activity;
import android.app.AlertDialog;

import com.elrorex.mangakaklot.R;

public class internet_dialog {

    /**
     * Shows the message with one button that closes the dialog.
     */
    public void showDialog(Activity activity, String msg) {
        // The null listener makes OK only dismiss. Back also closes the dialog.
        new AlertDialog.Builder(activity)
                .setMessage(msg)
                .setPositiveButton(R.string.ok, null)
                .show();
    }
}
