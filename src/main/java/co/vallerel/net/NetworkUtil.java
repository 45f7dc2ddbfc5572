/*
 * Connectivity checks against the system ConnectivityManager's active network, used by
 * RequestService to decide whether to send a request or fail it at once.
 */
package co.vallerel.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {

    /**
     * With hasConnect true the active network must be both available and in the CONNECTED state;
     * with false, availability alone is enough. A missing manager, no active network or any
     * exception, including unboxing a null hasConnect, yields false.
     */
    public static boolean isNetworkAvailable(Context context , Boolean hasConnect){
        Boolean isNetConnected = false;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager == null) {
                return isNetConnected;
            }
            NetworkInfo active = connectivityManager.getActiveNetworkInfo();
            if (active == null) {
                return isNetConnected;
            }
            boolean isAvailable = active.isAvailable();
            if (hasConnect) {
                NetworkInfo.State state = active.getState();
                isNetConnected = NetworkInfo.State.CONNECTED == state && isAvailable;
            } else {
                isNetConnected = isAvailable;
            }
        } catch (Exception ignored) {
        }
        return isNetConnected;
    }

    public static boolean isNetworkAvailable(Context context) {
        return isNetworkAvailable(context, false);
    }



    public static boolean isWifi(Context context) {
        // Unlike the check above, nothing here is caught, so a null manager throws.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

}
