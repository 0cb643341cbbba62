/*
 * Tells whether the device is online, using the system connectivity service; the instance keeps no
 * state.
 */
package com.elrorex.mangakaklot.config;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class chek_internet {

    /**
     * True when the device has a connected network.
     */
    public boolean isConnectedToNetwork(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // With no active network, NetworkInfo is null and the result is false.
        return networkInfo != null && networkInfo.isConnected();
    }
}
