/*
 * Checks runtime permissions, requests any that are missing, and reads the result callback.
 * requestPermissions returns true only when every listed permission is already granted; otherwise
 * it asks for just the missing ones and returns false. The answer later arrives in the activity's
 * onRequestPermissionsResult, which can hand it to isPermissionGranted with the same request code.
 * The other methods are aliases of these two.
 */
package app.util2;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

public class PermissionUtils {

    public static boolean isPermissionGranted(int requestCode, int permissionCode, int[] grantResults){
        // Only the first grant result is checked, so results of [GRANTED, DENIED] return true. An
        // empty array, as after a cancelled request, returns false.
        return  ( requestCode == permissionCode && grantResults.length > 0 && grantResults[0]==PackageManager.PERMISSION_GRANTED);
    }

    public static boolean requestPermissions(Activity activity, int requestCode, String ... permissions){
        ArrayList<String> permToRequest = new ArrayList<>();
        // Starts at 1 and is ANDed with each check, so it stays 1 only if all are granted. With no
        // permissions passed, it returns true without requesting.
        int permissionGranted = 1;
        for (String perm : permissions){
            boolean isGranted = ContextCompat.checkSelfPermission(activity, perm) == PackageManager.PERMISSION_GRANTED;
            permissionGranted &= isGranted ? 1 : 0;
            if(!isGranted)  permToRequest.add(perm);
        }

        if(permissionGranted==1 ){
            return  true;
        }
        else {
            // Only the denied permissions are requested, and the result comes back asynchronously.
            ActivityCompat.requestPermissions(activity, permToRequest.toArray(new String[permToRequest.size()]), requestCode);
        }
        return false;
    }

    // The names other permission helpers of the code were called by.

    public static boolean checkAndRequestPermissions(Activity activity, int requestCode, String... permissions) {
        return requestPermissions(activity, requestCode, permissions);
    }

    public static boolean hasPermission(Activity activity, int requestCode, String... permissions) {
        return requestPermissions(activity, requestCode, permissions);
    }

    public static boolean requestPermissionsIfNeeded(Activity activity, int requestCode, String... permissions) {
        return requestPermissions(activity, requestCode, permissions);
    }

    public static boolean checkPermissions(Activity activity, int requestCode, String... permissions) {
        return requestPermissions(activity, requestCode, permissions);
    }

    public static boolean checkGrantResult(int requestCode, int permissionCode, int[] grantResults) {
        return isPermissionGranted(requestCode, permissionCode, grantResults);
    }
}
