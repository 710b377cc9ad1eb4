package app.feedback;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's fragments: keeps the host activity it was attached to (hostActivity), which
 * the fragments use as their Context, and the night-mode flags read from the configuration.
 */
public class BaseFragment extends Fragment {
    private Activity hostActivity;
    private int nightMode;

    public Activity getHostActivity() {
        return hostActivity != null ? hostActivity : getActivity();
    }

    public void setHostActivity(Activity activity) {
        this.hostActivity = activity;
    }

    public Activity getBaseActivity() {
        return getHostActivity();
    }

    public void setBaseActivity(Activity activity) {
        setHostActivity(activity);
    }

    public void attachActivity(Activity activity) {
        setHostActivity(activity);
    }

    public void initActivity(Activity activity) {
        setHostActivity(activity);
    }

    public Context getHostContext() {
        return getHostActivity();
    }

    public Context getFragmentContext() {
        Activity activity = getHostActivity();
        return activity != null ? activity : getContext();
    }

    public int getNightMode() {
        return nightMode;
    }

    public void setNightMode(int nightMode) {
        this.nightMode = nightMode;
    }

    public void applyUiMode(int nightMode) {
        setNightMode(nightMode);
    }

    /** Hides the soft keyboard of the host activity's focused view. */
    public void hideKeyboard() {
        Activity activity = getHostActivity();
        if (activity == null) return;
        View view = activity.getCurrentFocus();
        if (view == null) view = getView();
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Called when a fragment's feature is used; a hook for subclasses. */
    public void onFeatureUsed() {
    }

    /** Called when a fragment's data changed; a hook for subclasses, as onFeatureUsed. */
    public void notifyDataChanged() {
        onFeatureUsed();
    }

    /** The media read permissions asked for on Android 13+ (images and videos). */
    public String[] getMediaPermissions() {
        return new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO"};
    }

    /** True when every permission of getMediaPermissions() is granted. */
    public boolean hasMediaPermissions() {
        Context context = getHostContext();
        if (context == null) return false;
        for (String permission : getMediaPermissions()) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(context, permission)
                    != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Before leaving for another screen: the keyboard goes. */
    public void prepareForNavigation() {
        hideKeyboard();
    }
}
