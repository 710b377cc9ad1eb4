/*
 * Runs a three-step business-profile wizard driven by clicks on nextBtn: first the name, then the
 * phone in the same field, then a business-size radio choice. The final choice is submitted as the
 * current user's "b_profile" field. Each step saves its value through PreferenceHelper under a
 * SettingKey and fills the shared BusinessProfile. The static stepCount decides which step a click
 * performs, and progressValue lowers the progress bar. Saved values prefill the field and the
 * radios, findCachedView memoizes view lookups, and ProfileSubmitCallback receives the server
 * result.
 */
package com.torletor.basetools.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.torletor.basetools.R;
import app.auth.AuthRepository;
import com.torletor.basetools.settings.SettingKey;
import app.util2.AppUtils;
import com.torletor.basetools.utils.PreferenceHelper;
import com.torletor.basetools.login.BusinessProfile;
import com.torletor.basetools.login.User;
import com.torletor.basetools.ui.activity.BaseActivity;

import java.util.HashMap;

public final class SetProfileActivity extends BaseActivity {
    /**
     * Static, so it outlives this instance. It counts clicks made while editName holds text, and
     * onCreate or a RESULT_OK for request 121 resets it to 0.
     */
    private static int stepCount;
    /**
     * Static and out of 100; each step lowers it by 25, from 100 to 75 to 50. onCreate resets it
     * to 100 for each new instance.
     */
    private static int progressValue = 100;
    /**
     * Created lazily in findCachedView; maps each view id to the view found for it.
     */
    private HashMap<Integer, View> viewCache;
    /**
     * Filled as the wizard runs: name at step 1, phone at step 2 and size at submit. It is then
     * sent as the b_profile field.
     */
    private final BusinessProfile businessProfile = new BusinessProfile();

    /** Business size represented by the checked radio button, or 0 if none is checked. */
    private int readSelectedSize() {
        // Buttons are tested in the order individual, small, medium, large, so the first checked
        // one wins. The values 1, 5, 50 and 51 match the strings the wizard stores and matches in
        // onCreate.
        if (((RadioButton) findCachedView(R.id.individualRb)).isChecked()) {
            return 1;
        }
        if (((RadioButton) findCachedView(R.id.smallRb)).isChecked()) {
            return 5;
        }
        if (((RadioButton) findCachedView(R.id.mediumRb)).isChecked()) {
            return 50;
        }
        return ((RadioButton) findCachedView(R.id.LargeRb)).isChecked() ? 51 : 0;
    }

    /**
     * Calls findViewById only when the cache has no non-null entry for the id. A null result is
     * stored, but because get then returns null, the next call looks the id up again. Lookups only
     * succeed after setContentView.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    protected void onStart() {
        // The step counter is reset in onCreate, so returning to the screen keeps the current step.
        super.onStart();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 121 with RESULT_OK clears the step counter; any other result keeps the
        // current step.
        if (requestCode == 121 && resultCode == Activity.RESULT_OK) {
            stepCount = 0;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the first findCachedView call, or every lookup returns
        // null.
        setContentView(R.layout.activity_set_profile);
        setSupportActionBar((Toolbar) findCachedView(R.id.setProfileToolbar));
        ActionBar supportActionBar = getSupportActionBar();
        // setSupportActionBar above installs the toolbar as the action bar; if there is still
        // none, creation stops with a NullPointerException before any other setup.
        if (supportActionBar == null) {
            throw new NullPointerException();
        }
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        // The action bar is fetched again and null-checked, and its title is set to an empty
        // string.
        ActionBar titleActionBar = getSupportActionBar();
        if (titleActionBar != null) {
            titleActionBar.setTitle("");
        }

        ((ExtendedFloatingActionButton) findCachedView(R.id.nextBtn)).shrink();

        // Progress is out of 100, so each 25-point step is a quarter of the bar.
        ProgressBar profileProgress = (ProgressBar) findCachedView(R.id.profileProgress);
        profileProgress.setMax(100);
        // Each new instance starts the wizard at step 0 with full progress.
        stepCount = 0;
        progressValue = 100;
        profileProgress.setProgress(progressValue);

        EditText editName = (EditText) findCachedView(R.id.editName);
        // With no saved name, the field shows a hint and takes plain text; otherwise the saved
        // name is prefilled, so the first click can go straight to step 1.
        if (!PreferenceHelper.isSavedString(this, SettingKey.PROFILE_BUSINESS_NAME.name())) {
            editName.setHint("Business Name");
            editName.setInputType(InputType.TYPE_CLASS_TEXT);
        } else {
            editName.setText(PreferenceHelper.getSavedString(this, SettingKey.PROFILE_BUSINESS_NAME.name(), ""));
        }

        // The business type may have been saved as an int instead of a string.
        final String[] businessType = {""};
        // A one-element array holds the type so the click listener below, which can only capture
        // effectively final locals, can still reassign it. If the string read throws
        // ClassCastException, the int read is tried: a stored 50 becomes "50". If that read also
        // fails, the value stays "".
        try {
            businessType[0] = PreferenceHelper.getSavedString(this, SettingKey.PROFILE_BUSINESS_TYPE.name(), "");
        } catch (ClassCastException e) {
            try {
                businessType[0] = String.valueOf(PreferenceHelper.getSavedInt(this, SettingKey.PROFILE_BUSINESS_TYPE.name(), 0));
            } catch (Exception ignored) {
            }
        }

        // Checks the radio that matches the saved type; "" or any other value leaves every button
        // unchecked.
        switch (businessType[0]) {
            case "1":
                ((RadioButton) findCachedView(R.id.individualRb)).setChecked(true);
                break;
            case "5":
                ((RadioButton) findCachedView(R.id.smallRb)).setChecked(true);
                break;
            case "50":
                ((RadioButton) findCachedView(R.id.mediumRb)).setChecked(true);
                break;
            case "51":
                ((RadioButton) findCachedView(R.id.LargeRb)).setChecked(true);
                break;
        }

        ((ExtendedFloatingActionButton) findCachedView(R.id.nextBtn)).setOnClickListener(new View.OnClickListener() {
            // Each click with text in editName advances one step. A click with an empty field
            // shows an error, and from step 3 on it also submits. Step 2 clears and disables the
            // field, so the Done click after it always takes the empty branch.
            @Override
            public void onClick(View view) {
                EditText editName = (EditText) findCachedView(R.id.editName);
                if (editName.getText().length() > 0) {
                    stepCount++;
                    Log.d("SetProfileActivity", "onCreate: " + stepCount);
                    // Step 1 stores the name in preferences and in businessProfile, then reuses
                    // the same field for the phone, prefilled if a phone is saved.
                    if (stepCount == 1) {
                        PreferenceHelper.setSavedString(SetProfileActivity.this.activity,
                                SettingKey.PROFILE_BUSINESS_NAME.name(), editName.getText().toString());
                        ((TextView) findCachedView(R.id.enterNameTv)).setText("Enter Business Phone");
                        businessProfile.setName(editName.getText().toString());

                        if (!PreferenceHelper.isSavedString(SetProfileActivity.this, SettingKey.PROFILE_BUSINESS_PHONE.name())) {
                            editName.setHint("Business Phone");
                            editName.setInputType(InputType.TYPE_CLASS_NUMBER);
                            editName.getText().clear();
                        } else {
                            editName.setText(PreferenceHelper.getSavedString(SetProfileActivity.this,
                                    SettingKey.PROFILE_BUSINESS_PHONE.name(), ""));
                        }

                        // Runs after either branch above, so the field ends as phone input even
                        // where NUMBER was just set.
                        editName.setInputType(InputType.TYPE_CLASS_PHONE);
                        // 100 becomes 75 here, and 75 becomes 50 at step 2.
                        progressValue -= 25;
                        ((ProgressBar) findCachedView(R.id.profileProgress)).setProgress(progressValue);
                    } else if (stepCount == 2) {
                        // Step 2 stores the phone, swaps the text field for the business-type
                        // radios and turns the button into Done.
                        PreferenceHelper.setSavedString(SetProfileActivity.this.activity,
                                SettingKey.PROFILE_BUSINESS_PHONE.name(), editName.getText().toString());
                        businessProfile.setPhone(editName.getText().toString());
                        editName.getText().clear();
                        editName.setEnabled(false);
                        ((ConstraintLayout) findCachedView(R.id.editableLayout)).setVisibility(View.GONE);
                        ((ConstraintLayout) findCachedView(R.id.businessTypeLayout)).setVisibility(View.VISIBLE);
                        progressValue -= 25;
                        ((ProgressBar) findCachedView(R.id.profileProgress)).setProgress(progressValue);
                        ExtendedFloatingActionButton nextBtn = (ExtendedFloatingActionButton) findCachedView(R.id.nextBtn);
                        nextBtn.setText("Done");
                        nextBtn.setIcon(getResources().getDrawable(R.drawable.ic_done_primary_24dp));

                        // size comes from the signed-in user's business profile only when there is
                        // a user, that user has a profile and the size is non-null; otherwise size
                        // stays null and the saved preference decides.
                        User user = AuthRepository.Companion.getCurrentUser();
                        BusinessProfile userProfile;
                        Integer size = null;
                        if (user != null && (userProfile = user.getB_profile()) != null) {
                            size = userProfile.getSize();
                        }

                        RadioButton checkedButton;
                        // The profile is read a second time here. A size of 5, 50 or 51 picks its
                        // own button, and any other value, 1 included, picks individual.
                        if (size != null) {
                            Integer savedSize = null;
                            User currentUser = AuthRepository.Companion.getCurrentUser();
                            if (currentUser != null) {
                                BusinessProfile currentProfile = currentUser.getB_profile();
                                if (currentProfile != null) {
                                    savedSize = currentProfile.getSize();
                                }
                            }
                            if (savedSize != null && savedSize == 5) {
                                checkedButton = (RadioButton) findCachedView(R.id.smallRb);
                            } else if (savedSize != null && savedSize == 50) {
                                checkedButton = (RadioButton) findCachedView(R.id.mediumRb);
                            } else if (savedSize != null && savedSize == 51) {
                                checkedButton = (RadioButton) findCachedView(R.id.LargeRb);
                            } else {
                                checkedButton = (RadioButton) findCachedView(R.id.individualRb);
                            }
                        } else {
                            try {
                                businessType[0] = PreferenceHelper.getSavedString(SetProfileActivity.this,
                                        SettingKey.PROFILE_BUSINESS_TYPE.name(), "");
                            } catch (ClassCastException e) {
                                try {
                                    businessType[0] = String.valueOf(PreferenceHelper.getSavedInt(SetProfileActivity.this,
                                            SettingKey.PROFILE_BUSINESS_TYPE.name(), 0));
                                } catch (Exception ignored) {
                                }
                            }

                            if (businessType[0].equals("1")) {
                                checkedButton = (RadioButton) findCachedView(R.id.individualRb);
                            } else if (businessType[0].equals("5")) {
                                checkedButton = (RadioButton) findCachedView(R.id.smallRb);
                            } else if (businessType[0].equals("50")) {
                                checkedButton = (RadioButton) findCachedView(R.id.mediumRb);
                            } else if (businessType[0].equals("51")) {
                                checkedButton = (RadioButton) findCachedView(R.id.LargeRb);
                            } else {
                                // An unmatched type returns before setChecked, leaving the radios
                                // as onCreate set them.
                                return;
                            }
                        }
                        checkedButton.setChecked(true);
                    }
                } else {
                    editName.setError("Please enter valid Details");
                    // An empty click after step 2 moves the counter to 3, which triggers the
                    // submit below in the same click.
                    if (stepCount == 2) {
                        stepCount++;
                    }
                    // From step 3 on, every empty click submits again, so after a failed attempt,
                    // pressing Done again retries.
                    if (stepCount >= 3) {
                        // The chosen size is saved as text, for example medium as "50", which the
                        // onCreate switch reads back next time; with no button checked, "0" is
                        // saved.
                        PreferenceHelper.setSavedString(SetProfileActivity.this.activity,
                                SettingKey.PROFILE_BUSINESS_TYPE.name(), String.valueOf(readSelectedSize()));
                        User user = new User();
                        businessProfile.setSize(readSelectedSize());
                        user.setB_profile(businessProfile);
                        // Without a connection, a warning snackbar is shown and nothing is sent;
                        // the counter stays at 3, so the next click tries again.
                        if (!AppUtils.isInternetConnected(SetProfileActivity.this.activity)) {
                            AppUtils.showSnackBar(SetProfileActivity.this.activity,
                                    " \u26a0\ufe0f " + SetProfileActivity.this.getString(R.string.please_try_again));
                            return;
                        }
                        // Sends the BusinessProfile as the user's b_profile field; with no
                        // signed-in user, nothing is sent and no message is shown.
                        // ProfileSubmitCallback then either asks the user to retry or opens
                        // ProfileActivity and finishes this screen.
                        if (AuthRepository.Companion.getCurrentUser() != null) {
                            new AuthRepository()
                                    .updateUserField("b_profile", businessProfile,
                                            new ProfileSubmitCallback(SetProfileActivity.this));
                        }
                    }
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow enabled in onCreate arrives as android.R.id.home and acts like Back; other
        // items go to the superclass.
        if (item.getItemId() == android.R.id.home) {
            // Respond to the action bar's Up/Home button
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
