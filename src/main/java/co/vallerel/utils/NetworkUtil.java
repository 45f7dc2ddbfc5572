/*
 * Uses ConnectivityManager to answer two questions about the device's active network: whether it
 * is usable, optionally also requiring it to be connected, and whether it is Wi-Fi.
 */
package co.vallerel.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状况util
 */
public class NetworkUtil {
    /**
     * 检查网络是否可用.
     * @param checkConnected 为真时还要求当前网络处于已连接状态
     * @return 如果网络可用返回真，否则返回假.
     */
    public static boolean isNetworkAvailable(Context context, Boolean checkConnected) {
        // Stays false unless a later step proves the network usable, so every early return and the
        // swallowed exception report no network.
        Boolean result = false;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager == null) {
                return result;
            }

            NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            if (info == null) {
                return result;
            }

            boolean available = info.isAvailable();// 当前连接是否可用
            // With checkConnected set, both the CONNECTED state and availability are required;
            // otherwise availability alone decides. A null Boolean throws on unboxing here, and
            // the catch turns that into false.
            if (checkConnected) {
                NetworkInfo.State state = info.getState();
                if(NetworkInfo.State.CONNECTED == state && available){
                    result = true;
                }
            } else {
                result = available;
            }
        } catch (Exception e) {

        }

        return result;
    }
    public static boolean isNetworkAvailable(Context context) {
        return isNetworkAvailable(context, false);
    }

    /**
     * 检查手机是否使用了wifi.
     * @param context 当前上文语境
     * @return 如果使用了wifi返回真，否则返回假.
     */
    public static boolean isWifi(Context context) {
        // Unlike isNetworkAvailable, nothing here is caught, and only the active network's type is
        // compared, so having no active network gives false.
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info != null && info.getType() == ConnectivityManager.TYPE_WIFI)
            return true;
        return false;
    }

}
