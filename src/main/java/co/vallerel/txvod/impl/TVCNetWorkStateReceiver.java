package co.vallerel.txvod.impl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态监听: keeps whether a network is connected, for the uploader to check before it
 * starts. Until the first broadcast the network counts as available.
 */
public class TVCNetWorkStateReceiver extends BroadcastReceiver {
    private static volatile boolean networkAvailable = true;

    public static boolean isNetworkAvailable() {
        return networkAvailable;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        networkAvailable = info != null && info.isConnected();
    }
}
