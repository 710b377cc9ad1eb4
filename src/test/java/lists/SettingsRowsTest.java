package lists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters2.AppSettingsAdapter;
import app.auth.AuthRepository;
import app.feedback.AppContext;
import com.evmetro.R;
import com.evmetro.home.SpaceHomeActivity;
import com.evmetro.ui.activity.SettingActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.torletor.basetools.refer.JoinResellerActivity;
import com.torletor.basetools.profile.UserProfileActivity;
import com.torletor.basetools.refer.ReSellerActivity;
import com.torletor.basetools.refer.ReselerRegistrationActivity;
import com.torletor.basetools.ui.activity.PaymentSuccessActivity;
import com.torletor.basetools.ui.activity.PremiumActivity;
import com.torletor.basetools.ui.activity.SharingActivity;
import coupon.ActivationDialogFragment;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Home -> settings: the menu list shows its rows, each row does the job its title names, the activation key is checked. */
@RunWith(RobolectricTestRunner.class)
public class SettingsRowsTest {
    private SettingActivity settings;

    @After
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
        AuthRepository.Companion.setResellerApply(null);
    }

    private void openSettings() {
        SpaceHomeActivity home = Robolectric.buildActivity(SpaceHomeActivity.class).setup().get();
        home.binding.settingIcon.performClick();
        settings = Robolectric.buildActivity(SettingActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        shadowOf(settings).clearNextStartedActivities();
    }

    /** Taps the menu row with this title and returns what it started. */
    private Intent tap(int title) {
        RecyclerView rows = settings.findViewById(R.id.resellerKeysRv);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 30000);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (((AppSettingsAdapter.AppSettingsViewHolder) rows.getChildViewHolder(row)).getTitleView().getText().toString().equals(settings.getString(title))) {
                row.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return shadowOf(settings).getNextStartedActivity();
            }
        }
        throw new AssertionError("no row " + settings.getString(title));
    }

    @Test
    public void settingsListShowsItsRows() {
        openSettings();
        RecyclerView rows = settings.findViewById(R.id.resellerKeysRv);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 30000);
        assertEquals(9, rows.getChildCount());
    }

    @Test
    public void rateOpensTheStorePage() {
        openSettings();
        assertEquals("market://details?id=" + settings.getPackageName(), tap(R.string.rate_app).getDataString());
    }

    @Test
    public void shareOpensSharing() {
        openSettings();
        assertEquals(SharingActivity.class.getName(), tap(R.string.share_the_app).getComponent().getClassName());
    }

    @Test
    public void languageShowsTheLanguageDialog() {
        openSettings();
        tap(R.string.language_switcher_dialog_title);
        assertNotNull(settings.getSupportFragmentManager().findFragmentByTag("language"));
    }

    @Test
    public void privacyPolicyOpensItsPage() {
        openSettings();
        assertEquals("https://exampleapps.example/privacy-policy/", tap(R.string.privacy_policy).getDataString());
    }

    @Test
    public void blogOpensItsPage() {
        openSettings();
        assertEquals("http://blog.exampleapps.example/", tap(R.string.blog).getDataString());
    }

    /** Home -> settings -> "apply activation code": the premium screen's key dialog checks this key. */
    private ActivationDialogFragment checkKey(String key) {
        openSettings();
        shadowOf(Looper.getMainLooper()).idle();
        settings.findViewById(R.id.applyActivationCode).performClick();
        PremiumActivity premium = Robolectric.buildActivity(PremiumActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ActivationDialogFragment dialog = (ActivationDialogFragment) premium.getSupportFragmentManager().findFragmentByTag("activation");
        dialog.binding.inputField.setText(key);
        dialog.binding.summaryText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void activationDialogRefusesAMadeUpKey() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("key" + System.nanoTime() + "@mail.example", "secret12");
        ActivationDialogFragment dialog = checkKey("MADEUP-KEY-2024");
        assertEquals("please enter Valid Key!", String.valueOf(dialog.binding.inputField.getError()));
    }

    private Intent tapReseller(Class<?> opens) {
        shadowOf(Looper.getMainLooper()).idle();
        settings.findViewById(R.id.resellerBtn).performClick();
        Intent started = shadowOf(settings).getNextStartedActivity();
        assertEquals(opens.getName(), started.getComponent().getClassName());
        return started;
    }

    private static String signIn(String name) {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(name + System.nanoTime() + "@mail.example", "secret12");
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        FirebaseFirestore.getInstance().collection("users").document(uid).set(Collections.singletonMap("name", name));
        return uid;
    }

    @Test
    public void aResellersRecordGoesWithSignOutAndTheNextUserIsOfferedTheJoinPage() {
        signIn("vikram");
        FirebaseFirestore.getInstance().collection("reseller").document(FirebaseAuth.getInstance().getCurrentUser().getUid())
                .set(Collections.singletonMap("approve", "Activation Pending"));
        openSettings();
        tapReseller(ReSellerActivity.class);
        settings.findViewById(R.id.loginView).performClick();
        UserProfileActivity profile = Robolectric.buildActivity(UserProfileActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        profile.findViewById(R.id.logoutTV).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveDoneBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        signIn("tara");
        openSettings();
        tapReseller(JoinResellerActivity.class);
    }

    @Test
    public void rightAfterRegisteringTheResellerRowOpensTheDashboard() {
        signIn("asha");
        openSettings();
        JoinResellerActivity join = Robolectric.buildActivity(JoinResellerActivity.class, tapReseller(JoinResellerActivity.class)).setup().get();
        join.binding.btnStart.performClick();
        ReselerRegistrationActivity form = Robolectric.buildActivity(ReselerRegistrationActivity.class, shadowOf(join).getNextStartedActivity()).setup().get();
        for (android.widget.EditText field : new android.widget.EditText[]{form.binding.cityInput, form.binding.countryInput, form.binding.phoneInput,
                form.binding.emailInput, form.binding.zipInput, form.binding.nameInput, form.binding.addressInput}) {
            field.setText("Asha");
        }
        form.binding.photoCard.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ReSellerActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        tapReseller(ReSellerActivity.class);
    }

    /** Signs in a new user on this device and stores an unused key; returns the user's id. */
    private static String storeKey(String name, String id, String plan, String valid) {
        String uid = signIn(name);
        android.provider.Settings.Secure.putString(org.robolectric.RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "device-" + name);
        java.util.Map<String, Object> key = new java.util.HashMap<>();
        key.put("active", 1);
        key.put("plan", plan);
        key.put("valid", valid);
        key.put("discountInPercent", 10);
        FirebaseFirestore.getInstance().collection("referralHistory").document(id).set(key);
        return uid;
    }

    private static java.util.Map<String, Object> read(String collection, String id) {
        java.util.List<java.util.Map<String, Object>> doc = new java.util.ArrayList<>();
        FirebaseFirestore.getInstance().collection(collection).document(id).get().addOnSuccessListener(d -> doc.add(d.getData()));
        shadowOf(Looper.getMainLooper()).idle();
        return doc.get(0);
    }

    @Test
    public void anActivationKeysPremiumShowsAtOnceOnTheHomeAndProfile() {
        String uid = storeKey("kim", "KEY-2026-PREM-1", "PREMIUM", "1");
        ActivationDialogFragment dialog = checkKey("KEY-2026-PREM-1");
        PremiumActivity premium = (PremiumActivity) dialog.requireActivity();
        dialog.binding.cardView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppContext.isUserPaid());
        assertEquals(0L, ((Number) read("referralHistory", "KEY-2026-PREM-1").get("active")).longValue());

        PaymentSuccessActivity success = Robolectric.buildActivity(PaymentSuccessActivity.class, shadowOf(premium).getNextStartedActivity()).setup().get();
        success.findViewById(R.id.continueView).performClick();
        SpaceHomeActivity home = Robolectric.buildActivity(SpaceHomeActivity.class, shadowOf(success).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Need Help?", home.binding.premiumTv.getText().toString());
        home.binding.profileLayout.performClick();
        UserProfileActivity profile = Robolectric.buildActivity(UserProfileActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        long end = ((Number) read("users", uid).get("plan_end_time")).longValue();
        // The key's one year from the day it was applied.
        assertTrue(end > System.currentTimeMillis() + 364L * 24 * 3600 * 1000 && end <= System.currentTimeMillis() + 365L * 24 * 3600 * 1000);
        assertEquals("PREMIUM " + new java.text.SimpleDateFormat("dd MMM yyyy").format(new java.util.Date(end)),
                ((android.widget.TextView) profile.findViewById(R.id.currentPremiumTxt)).getText().toString());
    }

    @Test
    public void aCheckedKeyCannotBeEditedAndOnceClearedNoOtherTextActivates() {
        String uid = storeKey("lee", "KEY-2026-GOLD-5", "GOLD", "5");
        ActivationDialogFragment dialog = checkKey("KEY-2026-GOLD-5");
        assertFalse(dialog.binding.inputField.isShown());
        dialog.binding.clearButton.performClick();
        dialog.binding.inputField.setText("HELLO-WORLD-42");
        dialog.binding.cardView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AppContext.isUserPaid());
        assertFalse(read("users", uid).containsKey("plan"));
        assertEquals(1L, ((Number) read("referralHistory", "KEY-2026-GOLD-5").get("active")).longValue());
    }
}
