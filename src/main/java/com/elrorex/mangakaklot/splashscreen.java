/*
 * Runs the startup steps: it shows a dialog when there is no network, starts the update check and
 * the ads dialog, and subscribes to Firebase messaging. Moving on to MainActivity waits until
 * stepDone has been called twice. The network dialog only warns and does not stop the other steps
 * from starting.
 */
package com.elrorex.mangakaklot;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessaging;
import com.elrorex.mangakaklot.config.Dialog_ads;
import com.elrorex.mangakaklot.config.chek_internet;
import com.elrorex.mangakaklot.config.internet_dialog;
import com.elrorex.mangakaklot.config.update;

public class splashscreen extends AppCompatActivity {

    /**
     * Counts finished startup steps from 0; it is not saved across recreation, so a recreated
     * activity waits for two fresh calls.
     */
    private int stepsDone;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splashscreen);


        chek_internet chek_internet = new chek_internet();
        if (!chek_internet.isConnectedToNetwork(this)) {
            internet_dialog dialog = new internet_dialog();
            dialog.showDialog(this,getString(R.string.internet_err_msg));
        }

        update update = new update();
        update.updatechek(this);
        Dialog_ads dialog_ads = new Dialog_ads();
        dialog_ads.showDialog(this);
        notification();
    }



    /**
     * Called by update and Dialog_ads once each lets the app go on; the second call moves on to
     * the main screen.
     */
    public void stepDone() {
        // The pre-increment tests the new count, so the first call makes 1 and does nothing, the
        // second makes 2 and launches, and any further call skips the launch. finish() removes the
        // splash so Back from the main screen does not return here.
        if (++stepsDone == 2) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    private void notification() {
        // Get token

        FirebaseApp.initializeApp(this);
        // The token request is asynchronous: a failed task returns early, and on success the token
        // is only read into a local.
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(Task<InstanceIdResult> task) {
                        if (!task.isSuccessful()) {
                            return;
                        }

                        // Get new Instance ID token
                        String token = task.getResult().getToken();


                    }
                });
        // The "global" topic subscription is made without waiting for the token callback above.
        FirebaseMessaging.getInstance().subscribeToTopic("global");

    }

}
