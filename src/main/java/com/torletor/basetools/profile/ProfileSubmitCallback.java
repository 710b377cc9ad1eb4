package com.torletor.basetools.profile;

import android.content.Intent;
import android.util.Log;

import com.torletor.basetools.R;
import app.auth.ResultCallback;
import app.util2.AppUtils;
import com.torletor.basetools.ui.activity.ProfileActivity;

/**
 * Callback for the b_profile upload started by SetProfileActivity.
 */
public final class ProfileSubmitCallback implements ResultCallback {
    final SetProfileActivity host;

    ProfileSubmitCallback(SetProfileActivity host) {
        this.host = host;
    }

    @Override
    public void onResult(boolean success) {
        // A failed result keeps the wizard open and asks the user to try again; a successful one
        // opens ProfileActivity under request code 121 and closes the wizard.
        if (!success) {
            AppUtils.showSnackBar(this.host.activity, this.host.getString(R.string.please_try_again));
            return;
        }
        Intent intent = new Intent(this.host.getApplicationContext(), ProfileActivity.class);
        this.host.startActivityForResult(intent, 121);
        this.host.finish();
    }

    @Override
    public void onError(Exception error) {
        // Logs and shows the error message; a null message prints as "null".
        Log.d("SetProfileActivity", "exception: " + error.getMessage());
        AppUtils.showSnackBar(this.host.activity, error.getMessage() + "\n\n" + this.host.getString(R.string.please_try_again));
    }
}
