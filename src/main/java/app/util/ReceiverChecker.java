/*
 * Reports whether at least one broadcast receiver on the device matches the given intent by asking
 * PackageManager with no extra flags; a null or empty result means none.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

public class ReceiverChecker {
    public static boolean isReceiverAvailable(Context context, Intent intent) {
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> list = packageManager.queryBroadcastReceivers(intent, 0);
        if (list != null && list.size() > 0) {
            return true;
        } else {
            return false;
        }
    }
}
