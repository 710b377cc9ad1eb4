/*
 * Collects a reseller application from seven form fields and submits it. The apply button and the
 * no-internet retry both call handleApplyClick, which goes to submitWithNetworkCheck and then
 * submitApplication. That method checks the fields in a fixed order, builds a ResellerApply marked
 * as pending and saves it through the lazily created repository. A successful save opens
 * ReSellerActivity and closes this screen. Views are found through a per-instance id cache, and a
 * country code chosen on a separate picker screen is written to preferences and shown when its
 * result comes back.
 */
package com.torletor.basetools.refer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.google.android.material.textfield.TextInputEditText;
import com.torletor.basetools.R;
import com.torletor.basetools.SimpleCallback;
import com.torletor.basetools.auth.AuthRepository;
import com.torletor.basetools.auth.ResultCallback;
import com.torletor.basetools.model.ResellerApply;
import com.torletor.basetools.settings.SettingKey;
import com.torletor.basetools.ui.activity.BaseActivity;
import app.util2.AppUtils;
import com.torletor.basetools.utils.PreferenceHelper;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.HashMap;

public final class ReselerRegistrationActivity extends BaseActivity {
    /**
     * Metadata for the one delegated property, authRepository; the static initializer fills it
     * once and getAuthRepository reads element 0.
     */
    static final KProperty[] $$delegatedProperties;

    /**
     * Holds the repository until it is first needed: ResellerRepositoryInitializer.INSTANCE builds
     * it on the first getAuthRepository call, and this activity gets the same instance after that.
     */
    private final Lazy authRepository = LazyKt.lazy(ResellerRepositoryInitializer.INSTANCE);

    /**
     * Map from view id to view, created on the first lookup rather than when the activity is
     * built.
     */
    private HashMap _$_findViewCache;
    private final String logTag = "ResellerRgActivity";

    static {
        // Describes authRepository by its name and JVM getter signature, so Kotlin reflection can
        // resolve the delegated property.
        PropertyReference1Impl propertyReference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ReselerRegistrationActivity.class), "authRepository",
                "getAuthRepository()Lcom/torletor/basetools/auth/AuthRepository;");
        Reflection.property1(propertyReference);
        $$delegatedProperties = new KProperty[]{propertyReference};
    }

    /**
     * Static entry point shared by the apply button and the offline retry callback, so every
     * attempt goes through the network check again.
     */
    public static final void handleApplyClick(ReselerRegistrationActivity activity) {
        activity.submitWithNetworkCheck();
    }

    /**
     * Checks name, phone, email, age, occupation, address and experience in that order and stops
     * at the first empty one. For example, a filled name with an empty phone marks only rsPhone
     * with Please enter contact Number! and saves nothing. TextUtils.isEmpty treats null or
     * zero-length text as empty, so a field holding only spaces passes.
     */
    private final void submitApplication() {
        EditText view;
        CharSequence msg;

        if (!TextUtils.isEmpty(((AppCompatEditText) _$_findCachedViewById(R.id.rsName)).getText())) {
            if (!TextUtils.isEmpty(((AppCompatEditText) _$_findCachedViewById(R.id.rsPhone)).getText())) {
                if (!TextUtils.isEmpty(((AppCompatEditText) _$_findCachedViewById(R.id.rsEmail)).getText())) {
                    if (!TextUtils.isEmpty(((AppCompatEditText) _$_findCachedViewById(R.id.rsAge)).getText())) {
                        if (!TextUtils.isEmpty(((AppCompatEditText) _$_findCachedViewById(R.id.rsOccupation)).getText())) {
                            if (!TextUtils.isEmpty(((AppCompatEditText) _$_findCachedViewById(R.id.rsAddress)).getText())) {
                                if (!TextUtils.isEmpty(((AppCompatEditText) _$_findCachedViewById(R.id.rsExperience)).getText())) {
                                    ResellerApply _APPLY = null;
                                    // Without a signed-in user the method returns quietly: nothing
                                    // is saved and no field error is shown.
                                    if (AuthRepository.Companion.getCurrentUser() != null) {
                                        // Created with null arguments; each form value is then
                                        // copied in through its setter below.
                                        _APPLY = new ResellerApply(null, null, null,
                                                null, null, null,
                                                null, null,
                                                255, null);
                                        // String.valueOf turns the Editable into its text; the
                                        // checks above guarantee each value is non-empty.
                                        _APPLY.setName(String.valueOf(((AppCompatEditText) _$_findCachedViewById(R.id.rsName)).getText()));
                                        _APPLY.setPhone(String.valueOf(((AppCompatEditText) _$_findCachedViewById(R.id.rsPhone)).getText()));
                                        _APPLY.setEmail(String.valueOf(((AppCompatEditText) _$_findCachedViewById(R.id.rsEmail)).getText()));
                                        _APPLY.setAge(String.valueOf(((AppCompatEditText) _$_findCachedViewById(R.id.rsAge)).getText()));
                                        _APPLY.setAddress(String.valueOf(((AppCompatEditText) _$_findCachedViewById(R.id.rsAddress)).getText()));
                                        _APPLY.setOccupation(String.valueOf(((AppCompatEditText) _$_findCachedViewById(R.id.rsOccupation)).getText()));
                                        _APPLY.setExperience(String.valueOf(((AppCompatEditText) _$_findCachedViewById(R.id.rsExperience)).getText()));
                                        // Every new application starts with this approval status.
                                        _APPLY.setApprove("Activation Pending");


                                        // The save result decides what happens next. An error is
                                        // only logged, and the user stays on the form with the
                                        // input kept.
                                        ResultCallback callback = new ResultCallback() {
                                            @Override
                                            public void onError(Exception error) {
                                                Intrinsics.checkParameterIsNotNull(error, "error");
                                                Log.d(ReselerRegistrationActivity.this.getLogTag(), "onError: " + error.getMessage());
                                            }

                                            @Override
                                            public void onResult(boolean z) {
                                                // The boolean is only logged; the screen change
                                                // below happens whatever its value.
                                                Log.d(ReselerRegistrationActivity.this.getLogTag(), "onCompletion: " + z);
                                                Intent i2 = new Intent(ReselerRegistrationActivity.this.getApplicationContext(), ReSellerActivity.class);
                                                // 536870912 is Intent.FLAG_ACTIVITY_SINGLE_TOP, so a
                                                // ReSellerActivity already at the top of the task is
                                                // reused instead of stacked again.
                                                i2.setFlags(536870912);
                                                ReselerRegistrationActivity.this.startActivity(i2);
                                                // Finishing removes the form, so going back does not
                                                // return to an application that was already
                                                // submitted.
                                                ReselerRegistrationActivity.this.finish();
                                            }
                                        };
                                        getAuthRepository().saveReseller(_APPLY, callback);
                                        // Returning here skips the shared setError at the end,
                                        // because view and msg are only assigned on the branches
                                        // where a field is empty.
                                        return;
                                    } else {
                                        return;
                                    }
                                } else {
                                    view = (EditText) _$_findCachedViewById(R.id.rsExperience);
                                    Intrinsics.checkExpressionValueIsNotNull(view, "rsExperience");
                                    msg = "Please enter Experience";
                                }
                            } else {
                                view = (EditText) _$_findCachedViewById(R.id.rsAddress);
                                Intrinsics.checkExpressionValueIsNotNull(view, "rsAddress");
                                msg = "Please enter Address";
                            }
                        } else {
                            view = (EditText) _$_findCachedViewById(R.id.rsOccupation);
                            Intrinsics.checkExpressionValueIsNotNull(view, "rsOccupation");
                            msg = "Please enter Occupation";
                        }
                    } else {
                        view = (EditText) _$_findCachedViewById(R.id.rsAge);
                        Intrinsics.checkExpressionValueIsNotNull(view, "rsAge");
                        msg = "Please enter Age";
                    }
                } else {
                    view = (EditText) _$_findCachedViewById(R.id.rsEmail);
                    Intrinsics.checkExpressionValueIsNotNull(view, "rsEmail");
                    msg = "Please enter contact Email";
                }
            } else {
                view = (EditText) _$_findCachedViewById(R.id.rsPhone);
                Intrinsics.checkExpressionValueIsNotNull(view, "rsPhone");
                msg = "Please enter contact Number!";
            }
        } else {
            view = (EditText) _$_findCachedViewById(R.id.rsName);
            Intrinsics.checkExpressionValueIsNotNull(view, "rsName");
            msg = "Please enter Name";
        }
        // Exactly one field gets an error per call: the first empty one in the order above.
        view.setError(msg);
    }

    /**
     * Submits at once when a network is available. Otherwise it shows the no-internet dialog,
     * whose callback goes back through handleApplyClick and so repeats this check before
     * submitting.
     */
    private final void submitWithNetworkCheck() {
        if (AppUtils.isNetworkAvailable(getApplicationContext())) {
            submitApplication();
            return;
        }

        AppUtils.Helper helper = AppUtils.helper;
        Context applicationContext = getApplicationContext();
        Intrinsics.checkExpressionValueIsNotNull(applicationContext, "applicationContext");
        // Retries the submission once the user acts on the dialog
        helper.showNoInternetDialog(applicationContext, new SimpleCallback() {
            @Override
            public final void onEvent() {
                ReselerRegistrationActivity.handleApplyClick(ReselerRegistrationActivity.this);
            }
        });
    }

    /**
     * Returns the cached view for an id and falls back to findViewById on a miss. A null lookup
     * result is stored too, but a stored null reads as a miss, so such ids are searched again on
     * every call.
     */
    public View _$_findCachedViewById(int i2) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i2));
        if (view == null) {
            view = findViewById(i2);
            this._$_findViewCache.put(Integer.valueOf(i2), view);
        }
        return view;
    }

    /**
     * Reads through the Lazy, so the first call builds the repository and later calls return the
     * same one.
     */
    public final AuthRepository getAuthRepository() {
        Lazy lazy = this.authRepository;
        KProperty property = $$delegatedProperties[0];
        return (AuthRepository) lazy.getValue();
    }

    public final String getLogTag() {
        return logTag;
    }

    @Override
    protected void onActivityResult(int i2, int i3, Intent intent) {
        super.onActivityResult(i2, i3, intent);
        // Only request code 1 with result code 100 and a non-null intent is handled, which matches
        // the picker started from countryCodeTv. The code extra is saved under
        // SettingKey.COUNTRY_CODE and shown; any other result is ignored.
        if (i2 == 1 && intent != null && i3 == 100) {
            PreferenceHelper.putString(this.activity, SettingKey.COUNTRY_CODE.toString(),
                    intent.getStringExtra("code"));
            AppCompatTextView textView = (AppCompatTextView) _$_findCachedViewById(R.id.countryCodeTv);
            // Guards against a layout with no such label, where the cache would hand back null.
            if (textView != null) {
                textView.setText(intent.getStringExtra("code"));
            }
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The content must be set before any lookup, because the cache keeps whatever findViewById
        // returns, null included.
        setContentView(R.layout.activity_reseler_registration);
        ((CardView) _$_findCachedViewById(R.id.resellerApplyBtn)).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        ReselerRegistrationActivity.handleApplyClick(ReselerRegistrationActivity.this);
                    }
                });
        ((ImageView) _$_findCachedViewById(R.id.resellerBackBtn)).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        ReselerRegistrationActivity.this.onBackPressed();
                    }
                });
        // Each of the seven form fields gets the base activity's text theme; these lookups also
        // fill the cache that submitApplication reads later.
        applyTextTheme((TextInputEditText) _$_findCachedViewById(R.id.rsName));
        applyTextTheme((TextInputEditText) _$_findCachedViewById(R.id.rsPhone));
        applyTextTheme((TextInputEditText) _$_findCachedViewById(R.id.rsEmail));
        applyTextTheme((TextInputEditText) _$_findCachedViewById(R.id.rsAge));
        applyTextTheme((TextInputEditText) _$_findCachedViewById(R.id.rsOccupation));
        applyTextTheme((TextInputEditText) _$_findCachedViewById(R.id.rsAddress));
        applyTextTheme((TextInputEditText) _$_findCachedViewById(R.id.rsExperience));
        ((AppCompatTextView) _$_findCachedViewById(R.id.countryCodeTv)).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        try {
                            // The picker is loaded by class name, so a missing class shows up here
                            // as ClassNotFoundException rather than at compile time.
                            Intent i2 = new Intent(ReselerRegistrationActivity.this.activity,
                                    Class.forName("com.zenteto.CountryCodeSelectionActivity"));
                            i2.setFlags(536870912);
                            // Request code 1 is the value onActivityResult checks before it
                            // accepts the chosen code.
                            ReselerRegistrationActivity.this.activity.startActivityForResult(i2, 1);
                        } catch (Throwable throwable) {
                            // rethrowUnchecked never returns normally; this throw only tells the
                            // compiler that the branch ends here.
                            throw rethrowUnchecked(throwable);
                        }
                    }

                    // Rethrows the original exception without declaring it
                    @SuppressWarnings("unchecked")
                    private <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
                        // T is erased, so the cast is not checked at runtime and the original
                        // exception passes through without being wrapped.
                        throw (T) throwable;
                    }
                });
    }
}
