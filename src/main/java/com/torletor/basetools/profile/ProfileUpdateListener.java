/*
 * Reports a profile write back to SetProfileActivity: a successful result moves on to
 * ProfileActivity, while a false result or an error leaves the screen open and shows a retry
 * toast.
 */
package com.torletor.basetools.profile;

import android.content.Intent;
import android.util.Log;

import com.torletor.basetools.R;
import com.torletor.basetools.auth.WriteCallback;
import app.util2.AppUtils;
import com.torletor.basetools.ui.activity.ProfileActivity;

public final class ProfileUpdateListener implements WriteCallback {

    final SetProfileActivity owner;

    ProfileUpdateListener(SetProfileActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(boolean isSuccess) {
        // Returning early skips the navigation and finish below, so the screen stays open.
        if (!isSuccess) {
            AppUtils.showToast(owner.activity, owner.getString(R.string.please_try_again));
            return;
        }
        // A successful result opens ProfileActivity and closes this screen. 121
        // matches the code checked in onActivityResult.
        Intent intent = new Intent(owner.getApplicationContext(), ProfileActivity.class);
        owner.startActivityForResult(intent, 121);
        owner.finish();
    }

    @Override
    public void onError(Exception e) {
        // Logs under the SetProfileActivity tag, then shows the exception message above the retry
        // text, separated by a blank line.
        Log.d("SetProfileActivity", "exception: " + e.getMessage());
        AppUtils.showToast(owner.activity, e.getMessage() + "\n\n" + owner.getString(R.string.please_try_again));
    }
}
