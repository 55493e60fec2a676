/*
 * Reports whether an active network exists and is connected; a null NetworkInfo, as when no
 * network is up, yields false.
 */
package com.briteza.hfjf.uptutil;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class IntentUtil {

    public static boolean isConnect(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
