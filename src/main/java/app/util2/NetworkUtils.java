package app.util2;

import android.content.Context;

/**
 * The app.util2 name of com.torletor.basetools.utils.NetworkUtils, reached through an instance
 * (NetworkUtils.instance.getNetworkType / getNetworkType2).
 */
public final class NetworkUtils {

    public static final NetworkUtils instance = new NetworkUtils();

    private NetworkUtils() {
    }

    public String getNetworkType(Context context) {
        return com.torletor.basetools.utils.NetworkUtils.getNetworkType(context);
    }

    public String getNetworkType2(Context context) {
        return getNetworkType(context);
    }
}
