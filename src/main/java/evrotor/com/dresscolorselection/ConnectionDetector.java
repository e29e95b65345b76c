package evrotor.com.dresscolorselection;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a connected network. The context given to the constructor is kept
 * statically, so the check is also reachable as ConnectionDetector.isNetworkAvailable().
 */
public class ConnectionDetector {
    private static Context context;

    public ConnectionDetector(Context context) {
        ConnectionDetector.context = context;
    }

    public static boolean isNetworkAvailable() {
        // The context is set only by the constructor, so a ConnectionDetector must be built before
        // this static call.
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        // A null active network counts as no connection.
        return info != null && info.isConnected();
    }
}
