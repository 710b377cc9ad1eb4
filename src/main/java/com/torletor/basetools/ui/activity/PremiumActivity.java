/*
 * Sells one-time in-app plans (basic, essential, premium, and the upgrade products between them)
 * and shows which plan the user holds. onCreate starts a read of the Firestore config/premium
 * document, builds the page and connects a Play BillingClient; once setup succeeds, prices are
 * queried, owned purchases are re-read and the current plan is redrawn. A buy button opens either
 * the Play purchase flow or, when the remote config enabled Razorpay for a +91 country code and
 * supplied a key, Razorpay checkout, whose result comes back through onPaymentSuccess and
 * onPaymentError. Success paths store the plan under CURRENT_PLAN in preferences, in AppConfig and
 * on the user's record, then open PaymentSuccessActivity; Play purchases are also acknowledged and
 * may credit a referrer. Callbacks share the static Razorpay settings behind CONFIG, the
 * SKU-to-details cache, the order id and date for the plan header, and the product last sent to
 * Razorpay.
 */
package com.torletor.basetools.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ktx.DatabaseKt;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.ktx.Firebase;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;
import com.torletor.basetools.AppConfig;
import com.torletor.basetools.R;
import analytics.AnalyticsEvent;
import com.torletor.basetools.analytics.AnalyticsLogger;
import app.auth.AuthRepository;
import app.auth.ResultCallback;
import com.torletor.basetools.settings.PlanType;
import com.torletor.basetools.settings.SettingKey;
import com.torletor.basetools.constant.RatingImages;
import com.torletor.basetools.login.LoginActivity;
import com.torletor.basetools.login.User;
import com.torletor.basetools.model.PremiumUser;
import com.torletor.basetools.model.PurchaseList;
import com.torletor.basetools.model.ReferralEarning;
import com.torletor.basetools.model.UserRating;
import com.torletor.basetools.security.SecurityRepository;
import app.util2.AppUtils;
import com.torletor.basetools.util.PrefsHelper;
import com.torletor.basetools.util.PurchasePlans;
import com.torletor.basetools.adapter.PremiumFeatureAdapter;
import app.adapters.RatingAdapter;
import coupon.ActivationDialogFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

import org.json.JSONObject;

/**
 * Implements Razorpay's PaymentResultListener so the checkout opened in startRazorpayPayment
 * reports back to onPaymentSuccess and onPaymentError on this activity.
 */
public final class PremiumActivity extends BaseActivity implements PaymentResultListener {
    /**
     * Single holder through which the static discount, offer text, Razorpay switch and key are
     * read and written; being static, values fetched by one instance stay in place for the next
     * until a later fetch overwrites them.
     */
    public static final PaymentConfig CONFIG = new PaymentConfig();
    /**
     * Order date and id of the first purchase processPurchases handled; updateCurrentPlanUi writes
     * the order line only once orderId is non-empty, so a plan known only from preferences leaves
     * the header text as laid out.
     */
    private String purchaseDate = "";
    private String orderId = "";
    private BillingClient billingClient;
    /**
     * Product details keyed by SKU and filled by each price query; acknowledgePurchases reads it
     * to credit a referral without a second query, and a missing SKU is sent to
     * fetchSkuAndProcessPurchase instead.
     */
    private HashMap<String, SkuDetails> skuDetailsMap = new HashMap<>();
    private final String tag = "PremiumActivity";
    private DatabaseReference database;
    /**
     * Razorpay settings are written through CONFIG, by fetchRemoteConfig in this class; while
     * razorpayEnabled is false, launchBillingFlow always uses Play billing.
     */
    private static String razorpayKey;
    private static String offer;
    private static boolean razorpayEnabled;
    private static int discount;
    /**
     * Flow params of the product last handed to Razorpay checkout; onPaymentSuccess reads its SKU
     * to choose the plan, and a checkout that fails to open falls back to Play billing with it.
     */
    private BillingFlowParams pendingFlowParams;
    /**
     * Created lazily by findCachedView; maps view ids to views of the layout set in onCreate.
     */
    private HashMap<Integer, View> viewCache;
    /**
     * The repository is built on the first getAuthRepository call, not when the activity is
     * constructed.
     */
    private final Lazy<AuthRepository> authRepository$delegate = LazyKt.lazy(AuthRepositoryFactory.INSTANCE);

    public static final class PaymentConfig {

        private PaymentConfig() {
        }

        public final int getDiscount() {
            return PremiumActivity.discount;
        }

        public final String getOffer() {
            return PremiumActivity.offer;
        }

        public final boolean getRazorpayEnabled() {
            return PremiumActivity.razorpayEnabled;
        }

        public final void setDiscount(int discount) {
            PremiumActivity.discount = discount;
        }

        public final void setOffer(String offer) {
            PremiumActivity.offer = offer;
        }

        public final void setRazorpayEnabled(boolean enabled) {
            PremiumActivity.razorpayEnabled = enabled;
        }

        /**
         * Only a setter exists; startRazorpayPayment and launchBillingFlow read the static key
         * directly.
         */
        public final void setRazorpayKey(String key) {
            PremiumActivity.razorpayKey = key;
        }
    }

    /**
     * Builds Razorpay checkout options and opens the checkout over this activity. costPrice is in
     * paisa as computed by launchBillingFlow, and the currency is fixed to INR. The retry block
     * enables retries with a maximum count of four, and the prefill block copies email, phone and
     * name from the signed-in user. Any exception while building or opening falls back to the Play
     * purchase flow for pendingFlowParams.
     */
    private void startRazorpayPayment(String title, int costPrice) {
        Checkout co = new Checkout();
        co.setKeyID(razorpayKey);
        co.setImage(R.drawable.ic_launcher);
        try {
            JSONObject options = new JSONObject();
            options.put("name", getString(R.string.app_name));
            options.put("description", title);
            options.put("image", "https://images.example/navlogo.png");
            options.put("theme.color", "#128C7E");
            options.put("currency", "INR");
            // Amount in the smallest INR unit: a 199.00 product arrives as 19900.
            options.put("amount", costPrice);

            JSONObject retryObj = new JSONObject();
            retryObj.put("enabled", true);
            retryObj.put("max_count", 4);
            options.put("retry", retryObj);
            JSONObject prefill = new JSONObject();
            // Each field reads the current user again; with no user the value is null, and
            // org.json's put removes the key for a null value, so the checkout opens without that
            // prefill.
            User user = AuthRepository.Companion.getCurrentUser();
            prefill.put("email", user != null ? user.getEmail() : null);
            User user1 = AuthRepository.Companion.getCurrentUser();
            prefill.put("contact", user1 != null ? user1.getPhone() : null);
            User user2 = AuthRepository.Companion.getCurrentUser();
            prefill.put("name", user2 != null ? user2.getName() : null);
            options.put("prefill", prefill);
            // The outcome arrives later through the PaymentResultListener methods, not as a return
            // value.
            co.open(PremiumActivity.this, options);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(tag, "startPayment: " + "Error in starting razorpay payment " + e.getMessage());
            // launchBillingFlow sets this before calling here, so the same product is offered
            // through Play billing instead.
            if (pendingFlowParams != null)
                launchBillingFlow(pendingFlowParams);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Boolean.TRUE.equals(SecurityRepository.stateHolder.getRooted())) {
            AppUtils.showToast(appContext, "Access Denied for Rooted Device");
        }
        AnalyticsLogger.logEvent(AnalyticsEvent.PremiumActivityOpen.name());
        // Started before setContentView: the Firestore listener runs later on the main thread, by
        // which time the layout exists for the offer card it updates.
        this.fetchRemoteConfig();
        this.setContentView(R.layout.activity_premium);
        if (Build.VERSION.SDK_INT >= 21) {
            this.applyDefaultStatusBar();
        }

        // Preloads Razorpay checkout resources ahead of the first open.
        Checkout.preload(getApplicationContext());

        // Root of the Realtime Database; saveReferralEarning writes below it when a referral is
        // credited.
        DatabaseReference reference = DatabaseKt.getDatabase(Firebase.INSTANCE).getReference();
        this.database = reference;
        this.setupViews();
        // Settings' activation-code row opens this page with the activation-key dialog on top.
        if (getIntent().getBooleanExtra("activationFragment", false)) {
            // The dialog reports an activated key with its validity and plan; the combo flag is
            // not used here.
            ActivationDialogFragment.Companion.newInstance(new ActivationDialogFragment.BuyListener() {
                @Override
                public void onActivated(String validity, Boolean isCombo, String key, String plan) {
                    PremiumActivity.this.applyActivationKey(key, plan, validity);
                }
            }).show(getSupportFragmentManager(), "activation");
        }

        try {
            // Receives every Play purchase flow result. Code 0 (OK) with purchases records them,
            // sets the plan and pro flag, opens the success page and reloads prices. 1 (user
            // cancelled) and -3 (service timeout) show the failure dialog. 7 (item already owned)
            // shows a toast and re-reads owned purchases. -1 (service disconnected) reconnects.
            // Other codes, and 0 with an empty list, only reach the shared tail.
            BillingClient client = BillingClient.newBuilder(this.appContext).setListener(new PurchasesUpdatedListener() {
                @Override
                public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
                    if (billingResult.getResponseCode() == 0 && purchases != null && !purchases.isEmpty()) {
                        Log.d(PremiumActivity.this.tag, "Purchase Successful");
                        AnalyticsLogger.logEvent(AnalyticsEvent.PaymentSuccessful.name());
                        // Queries Play's purchase list itself, independent of the list passed to
                        // this callback.
                        PremiumActivity.this.recordPurchasesToServer();
                        // Stores CURRENT_PLAN from these purchases and acknowledges them, which
                        // also starts any referral credit.
                        PremiumActivity.this.processPurchases(CollectionsKt.toSet(purchases));
                        PrefsHelper.putBoolean(PremiumActivity.this.activity, SettingKey.IS_PRO_USER.toString(), true);
                        PremiumActivity.this.setProUser(true);
                        PremiumActivity.this.startActivity(new Intent(PremiumActivity.this.activity, PaymentSuccessActivity.class));
                        // Re-runs the three price queries; the plan layout stays hidden until the
                        // first response returns.
                        PremiumActivity.this.loadPlanDetails();
                    } else if (billingResult.getResponseCode() == 1) {
                        AnalyticsLogger.logEvent(AnalyticsEvent.UserCancelledPayment.name());
                        PremiumActivity.this.showPaymentFailed();
                    } else if (billingResult.getResponseCode() != -3) {
                        if (billingResult.getResponseCode() == 7) {
                            AppUtils.showToast(PremiumActivity.this.activity, "Already Purchased");
                            // Re-reading owned purchases lets an item Play already holds still set
                            // the plan and be acknowledged.
                            PremiumActivity.this.queryExistingPurchases();
                        } else if (billingResult.getResponseCode() == -1) {
                            // initBillingClient does nothing if the client is already ready again.
                            PremiumActivity.this.initBillingClient();
                        }
                    } else {
                        PremiumActivity.this.showPaymentFailed();
                    }

                    // Runs after every branch, so the user record and plan display are refreshed
                    // even after a cancel or failure.
                    PremiumActivity.this.getAuthRepository().getUserFromFirebase();
                    PremiumActivity.this.refreshCurrentPlan();
                }
            }).enablePendingPurchases().build();

            this.billingClient = client;
            this.initBillingClient();
        } catch (Exception ex) {
            // If the client cannot be built, the spinner is hidden so the page does not stay in a
            // loading state.
            ex.printStackTrace();
            ProgressBar progressBar = (ProgressBar) this.findCachedView(R.id.progressBar);
            progressBar.setVisibility(8);
        }
        ((ImageView) this.findCachedView(R.id.closeImageView)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                PremiumActivity.this.onBackPressed();
            }
        });
        TextView helpTextView = (TextView) this.findCachedView(R.id.helpTextView);
        // Html.fromHtml turns the strong tags into bold spans.
        helpTextView.setText(Html.fromHtml("Facing problem in <strong>payment</strong>? Paid but not <strong>upgraded</strong>? Want to buy for more then 2 phones?"));
        ((TextView) this.findCachedView(R.id.ChatWithUsTextView)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                AppUtils.openWhatsAppChatLink(PremiumActivity.this, "+15555550100", "Facing problem with ..", false);
            }
        });
    }

    /**
     * Does nothing when the client is already ready. A successful setup loads prices, re-reads
     * owned purchases, reloads the user and redraws the current plan; a non-OK setup result leaves
     * the page as it is, with no retry.
     */
    private final void initBillingClient() {
        if (!this.billingClient.isReady()) {
            this.billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingServiceDisconnected() {
                    ProgressBar progressBar = (ProgressBar) PremiumActivity.this.findCachedView(R.id.progressBar);
                    progressBar.setVisibility(8);
                    // Reconnects straight from the disconnect callback, with no delay or attempt
                    // limit.
                    PremiumActivity.this.initBillingClient();
                    Log.d(PremiumActivity.this.tag, "onBillingServiceDisconnected");
                }

                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    // Prices and purchases can be queried only once setup reports OK (0), so they
                    // start here rather than in onCreate.
                    if (billingResult.getResponseCode() == 0) {
                        Log.d(PremiumActivity.this.tag, "onBillingSetupFinished");
                        PremiumActivity.this.loadPlanDetails();
                        PremiumActivity.this.queryExistingPurchases();
                        PremiumActivity.this.getAuthRepository().getUserFromFirebase();
                        PremiumActivity.this.refreshCurrentPlan();
                    }
                }
            });
        }
    }

    /**
     * A key the dialog found active: it is marked used (the dialog refuses a key whose active is not
     * 1) and its plan becomes the current plan, as a purchased plan does; the plan and its end time
     * go on the user's record, so the next start keeps them. Once written, the record is read again
     * and the success page opens the home anew, as after a purchase.
     */
    private void applyActivationKey(String key, String plan, String validity) {
        FirebaseUser user = getAuthRepository().getAuth().getCurrentUser();
        // The referralHistory document named by the key gets active 0, the user's uid (empty when
        // signed out) and the time in milliseconds; this update runs without a listener.
        HashMap<String, Object> used = new HashMap<>();
        used.put("active", 0);
        used.put("usedBy", user != null ? user.getUid() : "");
        used.put("uDate", System.currentTimeMillis());
        getAuthRepository().getFirestore().collection("referralHistory").document(key).update(used);
        // The plan field is written without a callback; only the end-time write below leads to the
        // success page or the error dialog.
        getAuthRepository().updateUserField("plan", plan, null);
        // The end time is the current time in milliseconds plus the duration
        // ActivationDialogFragment.keyDuration gives for the validity.
        getAuthRepository().updateUserField("plan_end_time", System.currentTimeMillis() + ActivationDialogFragment.keyDuration(validity), new ResultCallback() {
            @Override
            public void onResult(boolean success) {
                getAuthRepository().getUserFromFirebase();
                startActivity(new Intent(PremiumActivity.this.activity, PaymentSuccessActivity.class));
            }

            @Override
            public void onError(Exception error) {
                showRecordUpdateError(error);
            }
        });
        // Local state is set at once, before the server writes finish, so the page shows the new
        // plan even if the error dialog appears later.
        PrefsHelper.putString(this.activity, SettingKey.CURRENT_PLAN.name(), plan);
        PrefsHelper.putBoolean(this.activity, SettingKey.IS_PRO_USER.toString(), true);
        setProUser(true);
        refreshCurrentPlan();
    }

    /**
     * Hides the plan cards and starts three price queries; each response shows the layout again,
     * so it reappears with the first answer while the others may still be pending.
     */
    private final void loadPlanDetails() {
        LinearLayout planLayout = (LinearLayout) this.findCachedView(R.id.planLayout);
        planLayout.setVisibility(8);
        this.fetchPremiumPlanDetails();
        this.fetchBasicPlanDetails();
        this.fetchEssentialPlanDetails();
    }

    /**
     * Queries the basic product. The response hides the spinner, shows the plans, writes the price
     * such as "₹99.00 only" with the amount in bold, caches the details and binds the basic buy
     * button to a purchase of that product. The response code is not read: a null or empty list
     * leaves the button with whatever listener it had.
     */
    private final void fetchBasicPlanDetails() {
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        List<String> skuList = new ArrayList<>();
        skuList.add("basic_talrenix_plan");
        params.setSkusList(skuList);
        params.setType("inapp");
        // The spinner is shared by every query, so the first response to arrive hides it.
        ProgressBar progressBar = (ProgressBar) this.findCachedView(R.id.progressBar);
        progressBar.setVisibility(0);

        this.billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
            @Override
            public final void onSkuDetailsResponse(BillingResult responseCode, List<SkuDetails> skuDetailsList) {
                ProgressBar progressBar = (ProgressBar) PremiumActivity.this.findCachedView(R.id.progressBar);
                progressBar.setVisibility(8);
                LinearLayout planLayout = (LinearLayout) PremiumActivity.this.findCachedView(R.id.planLayout);
                planLayout.setVisibility(0);
                if (skuDetailsList != null && skuDetailsList.size() > 0) {
                    if (skuDetailsList.size() > 0) {
                        TextView planText = (TextView) PremiumActivity.this.findCachedView(R.id.basicPlanTextView);
                        planText.setText(Html.fromHtml("<strong>" + skuDetailsList.get(0).getPrice() + " </strong><small> only<small>"));
                        // Cached so acknowledgePurchases can credit a referral for this SKU
                        // without another query.
                        PremiumActivity.this.skuDetailsMap.put(skuDetailsList.get(0).getSku(), skuDetailsList.get(0));
                        Button button = (Button) PremiumActivity.this.findCachedView(R.id.buyBasicPlanButton);
                        button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public final void onClick(View it) {
                                BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetailsList.get(0)).build();
                                PremiumActivity.this.launchBillingFlow(flowParams);
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Same steps as fetchBasicPlanDetails for the essential product, filling the essential price
     * text and buy button.
     */
    private final void fetchEssentialPlanDetails() {
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        List<String> skuList = new ArrayList<>();
        skuList.add("essential_talrenix_plan");
        params.setSkusList(skuList);
        params.setType("inapp");
        ProgressBar progressBar = (ProgressBar) this.findCachedView(R.id.progressBar);
        progressBar.setVisibility(0);

        this.billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
            @Override
            public final void onSkuDetailsResponse(BillingResult responseCode, List<SkuDetails> skuDetailsList) {
                ProgressBar progressBar = (ProgressBar) PremiumActivity.this.findCachedView(R.id.progressBar);
                progressBar.setVisibility(8);
                LinearLayout planLayout = (LinearLayout) PremiumActivity.this.findCachedView(R.id.planLayout);
                planLayout.setVisibility(0);
                if (skuDetailsList != null && skuDetailsList.size() > 0) {
                    if (skuDetailsList.size() > 0) {
                        TextView planText = (TextView) PremiumActivity.this.findCachedView(R.id.essentialPlanTextView);
                        planText.setText(Html.fromHtml("<strong>" + skuDetailsList.get(0).getPrice() + " </strong><small> only<small>"));
                        PremiumActivity.this.skuDetailsMap.put(skuDetailsList.get(0).getSku(), skuDetailsList.get(0));
                        Button button = (Button) PremiumActivity.this.findCachedView(R.id.buyEssentialPlanButton);
                        // For a basic-plan user, fetchUpgradeToEssentialDetails binds this same
                        // button to the upgrade product; whichever response arrives last decides
                        // what a click buys.
                        button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public final void onClick(View it) {
                                BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetailsList.get(0)).build();
                                PremiumActivity.this.launchBillingFlow(flowParams);
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Same steps as fetchBasicPlanDetails for the premium product, filling the premium price text
     * and buy button.
     */
    private final void fetchPremiumPlanDetails() {
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        List<String> skuList = new ArrayList<>();
        skuList.add("premium_talrenix_plan");
        params.setSkusList(skuList);
        params.setType("inapp");
        ProgressBar progressBar = (ProgressBar) this.findCachedView(R.id.progressBar);
        progressBar.setVisibility(0);

        this.billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
            @Override
            public final void onSkuDetailsResponse(BillingResult responseCode, List<SkuDetails> skuDetailsList) {
                ProgressBar progressBar = (ProgressBar) PremiumActivity.this.findCachedView(R.id.progressBar);
                progressBar.setVisibility(8);
                LinearLayout planLayout = (LinearLayout) PremiumActivity.this.findCachedView(R.id.planLayout);
                planLayout.setVisibility(0);
                if (skuDetailsList != null && skuDetailsList.size() > 0) {
                    if (skuDetailsList.size() > 0) {
                        TextView planText = (TextView) PremiumActivity.this.findCachedView(R.id.premiumPlanTextView);
                        planText.setText(Html.fromHtml("<strong>" + skuDetailsList.get(0).getPrice() + " </strong><small> only<small>"));
                        PremiumActivity.this.skuDetailsMap.put(skuDetailsList.get(0).getSku(), skuDetailsList.get(0));
                        Button button = (Button) PremiumActivity.this.findCachedView(R.id.buyPremiumPlanButton);
                        // The two upgrade queries for basic and essential users also bind this
                        // button; the later response decides what a click buys.
                        button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public final void onClick(View it) {
                                BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetailsList.get(0)).build();
                                PremiumActivity.this.launchBillingFlow(flowParams);
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Reads config/premium once per activity start; nothing changes if the read fails or the
     * document is missing. Each field is applied only when present, so a missing field keeps the
     * static value from an earlier fetch. Afterwards the offer card shows "<offer> <discount>%",
     * e.g. offer "Sale" with discount 20 gives "Sale 20%", or is hidden when no offer is known.
     */
    private final void fetchRemoteConfig() {
        DocumentReference premiumConfig = FirebaseFirestore.getInstance().collection("config").document("premium");
        premiumConfig.get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
            @Override
            public final void onComplete(Task<DocumentSnapshot> task) {
                if (task.isSuccessful()) {
                    DocumentSnapshot snapshot = task.getResult();
                    if (snapshot.exists()) {
                        // Firestore converts the field to the requested class; a missing field
                        // gives null, which the checks below rely on.
                        Boolean isRazorpayEnabled = snapshot.get("is_razorpay_enabled", boolean.class);
                        if (isRazorpayEnabled != null) {
                            PremiumActivity.CONFIG.setRazorpayEnabled(isRazorpayEnabled);
                            // Razorpay is only offered to users with an Indian country code
                            if (PremiumActivity.CONFIG.getRazorpayEnabled()) {
                                // A missing country code defaults to "", which also turns Razorpay
                                // off.
                                String countryCode = PrefsHelper.getString(PremiumActivity.this.activity, SettingKey.DEFAULT_COUNTRY_CODE.name(), "");
                                PremiumActivity.CONFIG.setRazorpayEnabled("+91".equals(countryCode));
                            }
                        }

                        // The discount is only displayed in the offer card; checkout amounts do
                        // not use it.
                        Integer discountValue = snapshot.get("discount", int.class);
                        if (discountValue != null) {
                            PremiumActivity.CONFIG.setDiscount(discountValue);
                        }

                        String offerText = snapshot.get("offer", String.class);
                        if (offerText != null) {
                            PremiumActivity.CONFIG.setOffer(offerText);
                            Log.d(PremiumActivity.this.tag, "fetchPremiumUiData: " + snapshot.get("offer"));
                        }
                        String apiKey = snapshot.get("api_key", String.class);
                        if (apiKey != null) {
                            PremiumActivity.CONFIG.setRazorpayKey(apiKey);
                        }

                        // Uses the static offer, so an offer from an earlier fetch still shows
                        // when this document lacks one.
                        if (PremiumActivity.CONFIG.getOffer() != null) {
                            CardView view = (CardView) PremiumActivity.this.findCachedView(R.id.offerCardView);
                            view.setVisibility(View.VISIBLE);
                            TextView text = (TextView) PremiumActivity.this.findCachedView(R.id.offerText);
                            text.setText(PremiumActivity.CONFIG.getOffer() + " " + PremiumActivity.CONFIG.getDiscount() + "%");
                        } else {
                            CardView view = (CardView) PremiumActivity.this.findCachedView(R.id.offerCardView);
                            view.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
    }

    /**
     * Used by acknowledgePurchases when the purchase's SKU is not cached: queries that single SKU
     * and credits the referral with the first result; the credit is skipped when the query returns
     * nothing.
     */
    private final void fetchSkuAndProcessPurchase(final Purchase purchase) {
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        List<String> skuList = new ArrayList<>();
        String sku = purchase.getSku();
        skuList.add(sku);
        params.setSkusList(skuList);
        params.setType("inapp");

        this.billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
            @Override
            public final void onSkuDetailsResponse(BillingResult responseCode, List<SkuDetails> skuDetailsList) {
                if (skuDetailsList != null && skuDetailsList.size() > 0) {
                    if (skuDetailsList.size() > 0) {
                        PremiumActivity.this.processReferralReward(purchase, skuDetailsList.get(0));
                    }
                }
            }
        });
    }

    /**
     * Handles purchases in the PURCHASED state (1) that Play has not yet acknowledged: it credits
     * the referrer, then acknowledges, which Play requires or it refunds the purchase after three
     * days. Acknowledged purchases are skipped on later calls, so the credit runs once per
     * purchase whenever the acknowledgement succeeded. Pending and already acknowledged purchases
     * reach only the log line at the end.
     */
    private final void acknowledgePurchases(List<Purchase> purchases) {
        for (final Purchase purchase : purchases) {
            if (purchase.getPurchaseState() == 1 && !purchase.isAcknowledged()) {
                if (this.skuDetailsMap.containsKey(purchase.getSku())) {
                    try {
                        SkuDetails skuDetail = this.skuDetailsMap.get(purchase.getSku());
                        if (skuDetail != null) {
                            // Crediting is started before the acknowledgement, and neither waits
                            // for the other.
                            this.processReferralReward(purchase, skuDetail);
                        }
                    } catch (Exception e) {
                        // ignored
                    }
                } else {
                    this.fetchSkuAndProcessPurchase(purchase);
                }

                // The response is only logged; an acknowledgement that failed is attempted again
                // the next time this method sees the purchase still unacknowledged.
                AcknowledgePurchaseParams.Builder builder = AcknowledgePurchaseParams.newBuilder();
                builder.setPurchaseToken(purchase.getPurchaseToken());
                AcknowledgePurchaseParams params = builder.build();

                this.billingClient.acknowledgePurchase(params, new AcknowledgePurchaseResponseListener() {
                    @Override
                    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                        Log.d(PremiumActivity.this.tag, purchase.getSku() + " acknowledged: " + billingResult.getResponseCode());
                    }
                });
                // Skips the "already acknowledged" log for purchases handled above.
                continue;
            }

            Log.d(this.tag, purchase.getSku() + " is ALREADY acknowledged");
        }
    }

    /**
     * Used for basic-plan users: queries the upgrade-to-premium product, caches it and rebinds the
     * premium buy button to it; unlike the plan queries, it does not touch the price text.
     */
    private final void fetchUpgradeToPremiumDetails() {
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        List<String> skuList = new ArrayList<>();
        skuList.add("upgrade_to_premium");
        ProgressBar progressBar = (ProgressBar) this.findCachedView(R.id.progressBar);
        progressBar.setVisibility(0);
        params.setSkusList(skuList);
        params.setType("inapp");

        this.billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
            @Override
            public final void onSkuDetailsResponse(BillingResult responseCode, List<SkuDetails> skuDetailsList) {
                ProgressBar progressBar = (ProgressBar) PremiumActivity.this.findCachedView(R.id.progressBar);
                progressBar.setVisibility(8);
                LinearLayout planLayout = (LinearLayout) PremiumActivity.this.findCachedView(R.id.planLayout);
                planLayout.setVisibility(0);
                if (skuDetailsList != null && skuDetailsList.size() > 0) {
                    PremiumActivity.this.skuDetailsMap.put(skuDetailsList.get(0).getSku(), skuDetailsList.get(0));
                    Button button = (Button) PremiumActivity.this.findCachedView(R.id.buyPremiumPlanButton);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View it) {
                            BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetailsList.get(0)).build();
                            PremiumActivity.this.launchBillingFlow(flowParams);
                        }
                    });
                }
            }
        });
    }

    /**
     * Used for essential-plan users: rebinds the premium buy button to the upgrade-from-essential
     * product.
     */
    private final void fetchUpgradeFromEssentialDetails() {
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        List<String> skuList = new ArrayList<>();
        skuList.add("upgrade_to_premium_from_essential");

        ProgressBar progressBar = (ProgressBar) this.findCachedView(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);

        params.setSkusList(skuList);
        params.setType("inapp");
        this.billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
            @Override
            public final void onSkuDetailsResponse(BillingResult responseCode, List<SkuDetails> skuDetailsList) {
                ProgressBar progressBar = (ProgressBar) PremiumActivity.this.findCachedView(R.id.progressBar);
                progressBar.setVisibility(View.GONE);

                LinearLayout planLayout = (LinearLayout) PremiumActivity.this.findCachedView(R.id.planLayout);
                planLayout.setVisibility(0);
                if (skuDetailsList != null && skuDetailsList.size() > 0) {

                    PremiumActivity.this.skuDetailsMap.put(skuDetailsList.get(0).getSku(), skuDetailsList.get(0));

                    Button button = (Button) PremiumActivity.this.findCachedView(R.id.buyPremiumPlanButton);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View it) {
                            BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetailsList.get(0)).build();
                            PremiumActivity.this.launchBillingFlow(flowParams);
                        }
                    });
                }
            }
        });
    }

    /**
     * Used for basic-plan users: rebinds the essential buy button to the upgrade-to-essential
     * product.
     */
    private final void fetchUpgradeToEssentialDetails() {
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        List<String> skuList = new ArrayList<>();
        skuList.add("upgrade_to_essential");

        ProgressBar progressBar = (ProgressBar) this.findCachedView(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);

        params.setSkusList(skuList);
        params.setType("inapp");

        this.billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
            @Override
            public final void onSkuDetailsResponse(BillingResult responseCode, List<SkuDetails> skuDetailsList) {
                ProgressBar progressBar = (ProgressBar) PremiumActivity.this.findCachedView(R.id.progressBar);
                progressBar.setVisibility(View.GONE);

                LinearLayout planLayout = (LinearLayout) PremiumActivity.this.findCachedView(R.id.planLayout);
                planLayout.setVisibility(0);
                if (skuDetailsList != null && skuDetailsList.size() > 0) {
                    PremiumActivity.this.skuDetailsMap.put(skuDetailsList.get(0).getSku(), skuDetailsList.get(0));

                    Button button = (Button) PremiumActivity.this.findCachedView(R.id.buyEssentialPlanButton);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View it) {
                            BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetailsList.get(0)).build();
                            PremiumActivity.this.launchBillingFlow(flowParams);
                        }
                    });
                }
            }
        });
    }

    /**
     * Reads CURRENT_PLAN (empty when unset), publishes it to AppConfig and redraws the plan cards;
     * an empty value hides the current-plan line and shows all three buy buttons.
     */
    public final void refreshCurrentPlan() {
        String currentPlan = PrefsHelper.getString(PremiumActivity.this.activity, SettingKey.CURRENT_PLAN.name(), "");
        AppConfig.setCurrentPlan(currentPlan);
        updateCurrentPlanUi(currentPlan);
    }

    private final AuthRepository getAuthRepository() {
        return this.authRepository$delegate.getValue();
    }

    /**
     * Credits the referrer with a ReferralEarning record for a Play purchase. The referrer is the
     * user's ref field, or the REFERRAL_USER_ID preference when that is empty; with no referrer,
     * nothing is written. The stored price is micros divided by 1000, e.g. 199,000,000 micros
     * (199.00) becomes 199000, next to the formatted price and currency code.
     */
    private final void processReferralReward(Purchase purchase, SkuDetails skuDetail) {
        User user = AppUtils.getCurrentUser(activity);
        String referrer = user.getRef();
        if (referrer == null || referrer.length() == 0) {
            referrer = PrefsHelper.getString(this.activity, SettingKey.REFERRAL_USER_ID.name(), "");
        }
        String ref = user != null ? user.getRef() : null;
        // no reward when the user is referred by their own id
        if (ref != null && ref.length() != 0 && user != null) {
            String userId = user.getUser_id();
            if (userId != null && userId.equals(referrer)) {
                return;
            }
        }
        if (referrer != null && referrer.length() > 0) {

            String appVersionName;
            try {
                PackageManager packageManager = this.activity.getPackageManager();
                appVersionName = packageManager.getPackageInfo(this.activity.getPackageName(), 0).versionName;
            } catch (Exception e) {
                // Fallback version string when the package lookup fails.
                appVersionName = "2.0.0";
            }
            // Without a user id, the device's ANDROID_ID identifies the buyer in the record.
            String uId = user.getUser_id();
            if (uId == null) {
                uId = Settings.Secure.getString(this.getContentResolver(),
                        Settings.Secure.ANDROID_ID);
            }

            String email = user.getEmail();
            String fullName = user.getName();
            String skuTitle = skuDetail != null ? skuDetail.getTitle() : null;
            long price = (skuDetail != null ? skuDetail.getPriceAmountMicros() : null) / 1000;
            String skuPrice = skuDetail != null ? skuDetail.getPrice() : null;
            String skuCurrencyCode = skuDetail != null ? skuDetail.getPriceCurrencyCode() : null;
            String sku = purchase.getSku();
            ReferralEarning referralEarning = new ReferralEarning(
                    uId,
                    fullName,
                    email,
                    skuTitle,
                    null,
                    skuPrice,
                    skuCurrencyCode,
                    price,
                    appVersionName,
                    sku,
                    System.currentTimeMillis());
            try {
                // Chosen the same way as uId above: the user id, else ANDROID_ID.
                String referId = user.getUser_id();
                if (referId == null) {
                    referId = Settings.Secure.getString(this.getContentResolver(),
                            Settings.Secure.ANDROID_ID);
                }
                saveReferralEarning(referrer, referId, referralEarning);
            } catch (Exception e) {
                // ignored
            }
        }
    }

    /**
     * Entry point for every buy button. A signed-out user is sent to LoginActivity and nothing is
     * bought. With Razorpay enabled and a key set, the params go to pendingFlowParams and Razorpay
     * checkout opens; with Razorpay enabled but no key, the Play flow is used. Any exception while
     * reading the price, such as params without SkuDetails, also falls through to the Play flow.
     */
    private final void launchBillingFlow(BillingFlowParams flowParams) {
        if (AuthRepository.Companion.getCurrentUser() == null) {
            this.startActivity(new Intent(this, LoginActivity.class));
        } else {
            if (razorpayEnabled) {
                try {
                    String sku = flowParams.getSku();
                    SkuDetails skuDetails = flowParams.getSkuDetails();
                    long priceInMicros = skuDetails.getPriceAmountMicros();
                    SkuDetails skuDetails1 = flowParams.getSkuDetails();

                    // Razorpay expects the amount in paisa: 1 paisa = 10000 micros
                    long priceInPaisa = skuDetails1.getPriceAmountMicros() / 10000;

                    Log.d(this.tag, "lauchBillingFlow: sku " + sku + " Price in micro " + priceInMicros + " and in paisa " + priceInPaisa);
                    if (razorpayKey != null && razorpayKey.length() != 0) {

                        pendingFlowParams = flowParams;
                        Log.d(this.tag, "launchBillingFlow: payment from razor pay ");
                        // e.g. 199,000,000 micros becomes 19900 paisa, passed as an int.
                        startRazorpayPayment(flowParams.getSku(), (int) (flowParams.getSkuDetails().getPriceAmountMicros() / 10000));
                        return;
                    }

                    this.billingClient.launchBillingFlow(this, flowParams);
                    return;

                } catch (Exception e) {
                    Log.d(this.tag, "launchBillingFlow: Error in  razor pay initialization");
                }
            }
            this.billingClient.launchBillingFlow(this, flowParams);
        }
    }

    /**
     * Derives the current plan from a set of Play purchases, stores it in preferences and
     * AppConfig, then redraws. The header's order id and date come from the first element in the
     * set's iteration order. An empty set still resolves and stores a plan but keeps the previous
     * order id and date. Acknowledgement runs last, after the plan is stored.
     */
    private final void processPurchases(Set<Purchase> purchaseResult) {
        Log.d(this.tag, "processPurchases purchaseResult: " + purchaseResult.size());
        if (!purchaseResult.isEmpty()) {
            Purchase firstPurchase = CollectionsKt.firstOrNull(purchaseResult);
            this.purchaseDate = AppUtils.formatDate(firstPurchase != null ? firstPurchase.getPurchaseTime() : null, "dd/MM/yyyy hh:mm:ss.SS").toString();
            Purchase firstPurchase1 = CollectionsKt.firstOrNull(purchaseResult);
            this.orderId = (firstPurchase1 != null ? firstPurchase1.getOrderId() : null).toString();
        }

        // PurchasePlans resolves a single plan for the whole set.
        String plan = PurchasePlans.instance.resolvePlanFromPurchases(purchaseResult);

        PrefsHelper.putString(this.activity, SettingKey.CURRENT_PLAN.name(), plan);

        AppConfig.setCurrentPlan(plan);
        this.updateCurrentPlanUi(plan);
        this.acknowledgePurchases(CollectionsKt.toList(purchaseResult));
    }

    /**
     * Writes under referral/<referrer>/<referId>; setValue replaces whatever is at that path, so a
     * later purchase by the same buyer replaces the earlier record, and the attached listeners do
     * nothing with the outcome.
     */
    private final void saveReferralEarning(String referrer, String referId, ReferralEarning referralEarning) {
        this.database.child("referral").child(referrer).child(referId).setValue(referralEarning)
                .addOnSuccessListener(ReferralSuccessListener.INSTANCE)
                .addOnFailureListener(ReferralFailureListener.INSTANCE)
                .addOnCanceledListener(ReferralCompleteListener.INSTANCE);
    }

    /**
     * Redraws the plan cards for a plan string matching a PlanType's toString. The current plan's
     * button reads "Current Plan" and is disabled, green and without background, and its card gets
     * the tick. Lower plans' buttons become INVISIBLE (4), keeping their space, and higher plans
     * read "Upgrade". For basic and essential, upgrade products are queried to rebind buttons; any
     * other value, including empty, shows all three buttons and no tick.
     */
    private final void updateCurrentPlanUi(String plan) {
        if (plan != null && plan.length() != 0) {
            TextView currentPlanText = (TextView) this.findCachedView(R.id.currentPlanTextView);
            currentPlanText.setVisibility(0);
            // The order line is written only after a Play purchase set orderId, and it takes the
            // plan name from preferences, not from the argument.
            if (this.orderId != null && this.orderId.length() > 0) {
                TextView planText = (TextView) this.findCachedView(R.id.currentPlanTextView);
                planText.setText(Html.fromHtml("You are in : <strong>" + PrefsHelper.getString(PremiumActivity.this.activity, SettingKey.CURRENT_PLAN.name(), "") + " PLAN</strong>" + " <br><small>Order Id: <b>" + this.orderId + "</b></small><br>" + "<small>Purchase Date: <b>" + this.purchaseDate + "</b></small>"));
            }
        } else {
            TextView currentPlanText = (TextView) this.findCachedView(R.id.currentPlanTextView);
            currentPlanText.setVisibility(8);
        }

        if (PlanType.BASIC.toString().equals(plan)) {
            Button button = (Button) this.findCachedView(R.id.buyBasicPlanButton);
            button.setVisibility(0);
            button = (Button) this.findCachedView(R.id.buyEssentialPlanButton);
            button.setVisibility(0);
            button = (Button) this.findCachedView(R.id.buyPremiumPlanButton);
            button.setVisibility(0);
            button = (Button) this.findCachedView(R.id.buyBasicPlanButton);
            button.setText("Current Plan");
            button = (Button) this.findCachedView(R.id.buyBasicPlanButton);
            button.setEnabled(false);
            button = (Button) this.findCachedView(R.id.buyEssentialPlanButton);
            button.setText("Upgrade");
            button = (Button) this.findCachedView(R.id.buyPremiumPlanButton);
            button.setText("Upgrade");
            ((Button) this.findCachedView(R.id.buyBasicPlanButton)).setTextColor(this.getResources().getColor(R.color.greenPremium));
            button = (Button) this.findCachedView(R.id.buyBasicPlanButton);
            button.setBackground(null);

            ImageView image = (ImageView) this.findCachedView(R.id.basicPlanSelectedImage);
            image.setVisibility(View.VISIBLE);
            image = (ImageView) this.findCachedView(R.id.essentialPlanSelectedImage);
            image.setVisibility(View.GONE);
            image = (ImageView) this.findCachedView(R.id.premiumPlanSelectedImage);
            image.setVisibility(View.GONE);

            // Once their responses arrive, these rebind the essential and premium buttons to the
            // upgrade products.
            this.fetchUpgradeToEssentialDetails();
            this.fetchUpgradeToPremiumDetails();
        } else {
            Button button;
            if (PlanType.ESSENTIAL.toString().equals(plan)) {
                button = (Button) this.findCachedView(R.id.buyBasicPlanButton);
                // 4 is View.INVISIBLE: the basic button disappears but keeps its space in the
                // card.
                button.setVisibility(4);
                button = (Button) this.findCachedView(R.id.buyEssentialPlanButton);
                button.setVisibility(0);
                button = (Button) this.findCachedView(R.id.buyPremiumPlanButton);
                button.setVisibility(0);
                button = (Button) this.findCachedView(R.id.buyEssentialPlanButton);
                button.setText("Current Plan");
                button = (Button) this.findCachedView(R.id.buyEssentialPlanButton);
                button.setEnabled(false);
                button = (Button) this.findCachedView(R.id.buyPremiumPlanButton);
                button.setText("Upgrade");
                ((Button) this.findCachedView(R.id.buyEssentialPlanButton)).setTextColor(this.getResources().getColor(R.color.greenPremium));
                button = (Button) this.findCachedView(R.id.buyEssentialPlanButton);
                button.setBackground(null);

                this.fetchUpgradeFromEssentialDetails();
                ImageView image = (ImageView) this.findCachedView(R.id.basicPlanSelectedImage);
                image.setVisibility(View.GONE);
                image = (ImageView) this.findCachedView(R.id.essentialPlanSelectedImage);
                image.setVisibility(View.VISIBLE);
            } else if (PlanType.PREMIUM.toString().equals(plan)) {
                button = (Button) this.findCachedView(R.id.buyBasicPlanButton);
                button.setVisibility(4);
                button = (Button) this.findCachedView(R.id.buyEssentialPlanButton);
                button.setVisibility(4);
                button = (Button) this.findCachedView(R.id.buyPremiumPlanButton);
                button.setVisibility(0);
                button = (Button) this.findCachedView(R.id.buyPremiumPlanButton);
                button.setText("Current Plan");
                TextView recommendedText = (TextView) this.findCachedView(R.id.recommendedTextView);
                // The recommended label is hidden only for premium users.
                recommendedText.setVisibility(8);
                ((Button) this.findCachedView(R.id.buyPremiumPlanButton)).setTextColor(this.getResources().getColor(R.color.greenPremium));
                button = (Button) this.findCachedView(R.id.buyPremiumPlanButton);
                button.setBackground(null);
                button = (Button) this.findCachedView(R.id.buyPremiumPlanButton);
                button.setEnabled(false);
                ImageView image = (ImageView) this.findCachedView(R.id.basicPlanSelectedImage);
                image.setVisibility(View.GONE);
                image = (ImageView) this.findCachedView(R.id.essentialPlanSelectedImage);
                image.setVisibility(View.GONE);
                image = (ImageView) this.findCachedView(R.id.premiumPlanSelectedImage);
                image.setVisibility(View.VISIBLE);
                // Returns early so the shared line at the end does not hide the premium tick set
                // above.
                return;
            } else {
                button = (Button) this.findCachedView(R.id.buyBasicPlanButton);
                button.setVisibility(0);
                button = (Button) this.findCachedView(R.id.buyEssentialPlanButton);
                button.setVisibility(0);
                button = (Button) this.findCachedView(R.id.buyPremiumPlanButton);
                button.setVisibility(0);
                ImageView image = (ImageView) this.findCachedView(R.id.basicPlanSelectedImage);
                image.setVisibility(View.GONE);
                image = (ImageView) this.findCachedView(R.id.essentialPlanSelectedImage);
                image.setVisibility(View.GONE);
            }
            // Reached by the essential and default cases; only premium keeps this tick visible.
            ImageView image = (ImageView) this.findCachedView(R.id.premiumPlanSelectedImage);
            image.setVisibility(View.GONE);
        }
    }

    /**
     * Wires the fixed parts of the page: premium icon, plan card animations and clicks, refund
     * policy link, rating list, per-plan feature lists, scroll position, contact and FAQ links.
     */
    private final void setupViews() {
        ((ImageView) this.findCachedView(R.id.premiumUserView)).setImageResource(AppConfig.isPremiumUser() ? R.drawable.ic_tick_green : R.drawable.ic_premium_user);
        AnimationUtils.loadAnimation(this, R.anim.slide_from_bottom);
        ((FrameLayout) this.findCachedView(R.id.premiumPlanLayout)).startAnimation(zoomAnimation);
        ((FrameLayout) this.findCachedView(R.id.essentialPlanLayout)).startAnimation(zoomAnimation);
        ((FrameLayout) this.findCachedView(R.id.basicPlanLayout)).startAnimation(zoomAnimation);
        ((FrameLayout) this.findCachedView(R.id.basicPlanLayout)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                PremiumActivity.this.showPlanFeatures();
            }
        });
        ((FrameLayout) this.findCachedView(R.id.essentialPlanLayout)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                PremiumActivity.this.showPlanFeatures();
            }
        });
        ((FrameLayout) this.findCachedView(R.id.premiumPlanLayout)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                PremiumActivity.this.showPlanFeatures();
            }
        });
        ((TextView) this.findCachedView(R.id.refundPolicyTextBtn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                PremiumActivity.this.showRefundPolicy();
            }
        });
        // One UserRating per entry of RatingImages.getRatingUrls, with empty text and zero
        // numbers; only the image url differs, so five urls give five items.
        ArrayList<UserRating> ratings = new ArrayList<>();
        int index = 0;
        int count = RatingImages.getRatingUrls().length;

        while (index < count) {
            UserRating rating = new UserRating("", "", "", 0, 0, 0, RatingImages.getRatingUrls()[index]);
            ratings.add(rating);
            ++index;
        }

        RecyclerView ratingView = (RecyclerView) this.findCachedView(R.id.ratingViewPager);
        ratingView.setAdapter(new RatingAdapter(this, ratings));
        RecyclerView basicPlanRecycler = (RecyclerView) this.findCachedView(R.id.basicPlanRecyclerView);
        // Feature lists grow with the plan: three items for basic, six for essential, eight for
        // premium.
        basicPlanRecycler.setAdapter(new PremiumFeatureAdapter(this, CollectionsKt.arrayListOf("Remove Ads", "Advance Chat Report", "Bulk Manual Sender")));

        RecyclerView essentialPlanRecycler = (RecyclerView) this.findCachedView(R.id.essentialPlanRecyclerView);
        essentialPlanRecycler.setAdapter(new PremiumFeatureAdapter(this, CollectionsKt.arrayListOf("Remove Ads", "Advance Chat Report", "Bulk Manual Sender", "Bulk Automatic Sender", "Add File in Bulk Sending", "Import Contacts(csv)")));

        RecyclerView premiumPlanRecycler = (RecyclerView) this.findCachedView(R.id.premiumPlanRecyclerView);
        premiumPlanRecycler.setAdapter(new PremiumFeatureAdapter(this, CollectionsKt.arrayListOf("Remove Ads", "Advance Chat Report", "Bulk Manual Sender", "Bulk Automatic Sender", "WhatsApp Anti-Ban ", "Unlimited Group", "Add File in Bulk Sending", "Import Contacts(csv)")));

        ((HorizontalScrollView) this.findCachedView(R.id.planScrollBar)).postDelayed(new Runnable() {
            // Runs 500 ms after setup, giving layout time to finish, and scrolls the plan row to
            // its right end; 66 is View.FOCUS_RIGHT.
            @Override
            public final void run() {
                ((HorizontalScrollView) PremiumActivity.this.findCachedView(R.id.planScrollBar)).fullScroll(66);
            }
        }, 500L);

        ((LinearLayout) this.findCachedView(R.id.contactUsView)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Signed-out users are sent to login with request code 1234 instead of the chat.
                if (AuthRepository.Companion.getCurrentUser() == null) {
                    AppUtils.showToast(PremiumActivity.this.activity, "Please login to chat with us!");
                    PremiumActivity.this.startActivityForResult((new Intent(PremiumActivity.this.activity, LoginActivity.class)).putExtra(SettingKey.REQUEST_LOGIN.name(), true), 1234);
                } else {
                    // trimIndent strips the common leading indentation, leaving a short greeting
                    // followed by the app info block.
                    AppUtils.openWhatsAppChatLink(PremiumActivity.this.activity, "+15555550101", StringsKt.trimIndent("\n                Hi \n                \n                \n                =====\n                Including below data to solve issue faster\n                ======\n                \n                " + AppUtils.getAppInfo() + "\n                "), false);
                }
            }
        });
        ((LinearLayout) this.findCachedView(R.id.faqLayout)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                AppConfig.openFaq(PremiumActivity.this.activity);
            }
        });
        ((TextView) this.findCachedView(R.id.choose_plan_info)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                PremiumActivity.this.showPlanFeatures();
            }
        });
    }

    /**
     * Uploads a record of Play's current in-app purchases for the signed-in user. Each cached
     * purchase becomes a PurchaseList entry of text fields; an empty list gives indices 0..-1, so
     * the loop adds nothing. The user's plan field is written and the device list refreshed after
     * it succeeds. A PremiumUser document with the entries and Build device fields is created only
     * when none exists yet for the uid, so an existing one is left unchanged.
     */
    private final void recordPurchasesToServer() {
        Set<Purchase> purchaseResult = new HashSet<>();
        // queryPurchases reads Play's local cache synchronously, so this can run directly inside
        // the purchase callback.
        Purchase.PurchasesResult result = this.billingClient.queryPurchases("inapp");
        final ArrayList<PurchaseList> purchaseLists = new ArrayList<>();
        List<Purchase> purchases = result.getPurchasesList();
        IntRange indices;
        if (purchases != null) {
            indices = CollectionsKt.getIndices(purchases);
        } else {
            indices = null;
        }

        int i = indices.getFirst();
        int last = indices.getLast();
        if (i <= last) {
            while (true) {
                PurchaseList purchaseList = new PurchaseList();
                List<Purchase> current = result.getPurchasesList();
                Purchase purchase = current != null ? current.get(i) : null;
                purchaseList.setCountry(String.valueOf(purchase != null ? Integer.valueOf(purchase.getPurchaseState()) : null));
                purchaseList.setPurchaseDate(String.valueOf(purchase != null ? AppUtils.formatDate(purchase.getPurchaseTime(), "dd/MM/yyyy hh:mm:ss.SS") : null));
                purchaseList.setOrderId(String.valueOf(purchase != null ? purchase.getOrderId() : null));
                purchaseList.setPlan(PurchasePlans.instance.resolvePlanFromPurchases(purchaseResult));
                purchaseList.setPurchaseToken(String.valueOf(purchase != null ? purchase.getPurchaseToken() : null));
                purchaseList.setSku(String.valueOf(purchase != null ? purchase.getSku() : null));
                purchaseLists.add(purchaseList);
                // The loop covers first..last inclusive, stopping after the last index.
                if (i == last) {
                    break;
                }

                ++i;
            }
        }
        final FirebaseUser firebaseUser = AuthRepository.Companion.getFirebaseUser();
        if (firebaseUser != null) {
            getAuthRepository().updateUserField("plan", PurchasePlans.instance.resolvePlanFromPurchases(purchaseResult), new ResultCallback() {

                @Override
                public void onResult(boolean success) {
                    getAuthRepository().updateDeviceList();
                }

                @Override
                public void onError(Exception error) {
                }
            });

            getAuthRepository().getFirestore().collection("PremiumUser")
                    .document(firebaseUser.getUid())
                    .get().addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                        @Override
                        public void onSuccess(DocumentSnapshot documentSnapshot) {
                            if (!documentSnapshot.exists() && firebaseUser != null) {
                                PremiumUser premiumUser = new PremiumUser();
                                premiumUser.setPurchaseList(purchaseLists);
                                premiumUser.setApiLevel(Build.VERSION.SDK);
                                premiumUser.setDevice(Build.DEVICE);
                                premiumUser.setModel(Build.MODEL);
                                premiumUser.setProduct(Build.PRODUCT);

                                getAuthRepository().getFirestore().collection("PremiumUser")
                                        .document(firebaseUser.getUid())
                                        .set(premiumUser)
                                        .addOnSuccessListener(new OnSuccessListener<Void>() {
                                            @Override
                                            public void onSuccess(Void unused) {
                                            }
                                        })
                                        .addOnCompleteListener(new OnCompleteListener<Void>() {
                                            @Override
                                            public void onComplete(Task<Void> task) {
                                            }
                                        });
                            }
                        }
                    });
        }
    }

    /**
     * Shown when writing the plan to the user's record fails. Resolve Now opens a chat with the
     * number stored in preferences, or a default when none is stored; Cancel only closes the
     * dialog.
     */
    private final void showRecordUpdateError(Exception e) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this.activity);
        alertDialog.setTitle("Error! Please don't worry 🙏");
        alertDialog.setMessage("There was an error in updating your purchase record in our server. Please contact customer care to resolve this. We will fix this ASAP. ");
        alertDialog.setPositiveButton("Resolve Now", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                BaseActivity base = PremiumActivity.this;
                AppUtils.openWhatsAppChatLink(base, PrefsHelper.getString(base.activity, PrefsHelper.Key.whatsapp.toString(), "+15555550100"), "Hi", false);
            }
        });
        // An AlertDialog closes on any button click, so the shared no-op listener is enough for
        // Cancel.
        alertDialog.setNeutralButton("Cancel", DismissDialogListener.INSTANCE);
        alertDialog.show();
    }

    /**
     * Shown for a cancelled or timed-out Play flow; Retry only closes the dialog, while Cancel
     * leads to the payment support dialog.
     */
    private final void showPaymentFailed() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this.activity);
        alertDialog.setMessage("Payment Failed");
        alertDialog.setPositiveButton("Retry", RetryDialogListener.INSTANCE);
        alertDialog.setNeutralButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                PremiumActivity.this.showPaymentSupport();
            }
        });
        alertDialog.create().show();
    }

    /**
     * Offers a support chat, or closes with a "Payment canceled" toast.
     */
    private final void showPaymentSupport() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this.activity);
        alertDialog.setTitle("Payment Support");
        alertDialog.setMessage("We are here to support you. Chat With Us on WhatsApp for any support or queries.");
        alertDialog.setPositiveButton("Chat with Us", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                AppUtils.openWhatsAppChatLink(PremiumActivity.this, "+15555550100", "Hi, I need help in making payment.", false);
            }
        });
        alertDialog.setNeutralButton("Close", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                AppUtils.showToast(PremiumActivity.this.activity, "Payment canceled");
            }
        });
        alertDialog.create().show();
    }

    /**
     * Opens a bottom sheet with the full premium feature descriptions, whichever plan card was
     * tapped; each list item is an HTML string.
     */
    private final void showPlanFeatures() {
        BottomSheetDialog dialog = new BottomSheetDialog(this.activity);
        View view = LayoutInflater.from(this.activity).inflate(R.layout.view_premium_plan_detail, null);
        dialog.setContentView(view);
        AnalyticsLogger.logEvent(AnalyticsEvent.ShowRefundPolicyDialog.name());
        View planName = view.findViewById(R.id.planName);
        ((TextView) planName).setText(Html.fromHtml("Premium Plan Features"));
        View planPrice = view.findViewById(R.id.planPrice);
        ((TextView) planPrice).setText(Html.fromHtml("One time payment"));
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.planRecyclerView);
        recyclerView.setAdapter(new PremiumFeatureAdapter(this, CollectionsKt.arrayListOf("<strong>Remove Ads</strong><br><small>• Remove all Ads from app and save time </small>", "<strong>Advance Chat Report</strong><br><small>• Know the details of chats such as <br>• Active time of chat <br>• Who shared how many images? <br>• Most used words<br>• Sentiment analysis</small> ", "<strong>Bulk Manual + Automatic Forwarding</strong><br><small>• Send Message to many contacts in few clicks<br>• Reach more people with your message<br>• Become Super efficient and save time</small> ", "<strong>WhatsApp Anti-Ban</strong><br><small>• We have added some technique to stop the ban.<br>• We have added all the technique but WhatsApp can add/implement any new methods to ban user so we don't promise 100% ban-free Gurantee.</small>  ", "<strong>Unlimited Group</strong><br><small>• Create Groups for faster selection <br>• You can add up to 1,00,000 contacts<br>• You can add 1000+ Groups<br>• This is not the group of WhatsApp. It is Groups in TalreNix </small> ", "<strong>Add Files in Bulk Sending</strong><br><small>• Attach Photo, Video, PDF and Video for sending in bulk<br>• Multiple ways to send files <br>• Direct as WhatsApp <br>• Via link as you share in Google Drive</small>", "<strong>Unlimited Contacts CSV Importing</strong><br><small>•Selecting Imported Contacts makes bulk messaging super powerful and easy.<br>• You can add up to 1,00,000 contacts<br>• You can import 1000+ files</small> ")));
        dialog.show();
    }

    /**
     * Reuses the plan-detail sheet layout for the refund terms, relabelling the title and subtitle
     * and hiding the lifetime line.
     */
    private final void showRefundPolicy() {
        BottomSheetDialog dialog = new BottomSheetDialog(this.activity);
        View view = LayoutInflater.from(this.activity).inflate(R.layout.view_premium_plan_detail, null);
        dialog.setContentView(view);
        AnalyticsLogger.logEvent(AnalyticsEvent.ShowRefundPolicyDialog.name());
        View planName = view.findViewById(R.id.planName);
        ((TextView) planName).setText(Html.fromHtml("Terms and conditions for refund:-"));
        View planPrice = view.findViewById(R.id.planPrice);
        ((TextView) planPrice).setText(Html.fromHtml("Refund Type"));
        View lifetimeText = view.findViewById(R.id.liftimeTxt);
        ((TextView) lifetimeText).setVisibility(8);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.planRecyclerView);
        recyclerView.setAdapter(new PremiumFeatureAdapter(this, CollectionsKt.arrayListOf("<strong>Full refund</strong><br><small>✺Full refund if facing issues with automatic forwarding and reported within 3 days of purchase.</small>", "<strong>80% refund </strong><br><small>✺80% refund of the total amount if having minor issues with bulk message forwarding & reported after 3 days of purchase.</small> ", "<strong>No refund</strong><br><small>✺No refund request will be accepted if reported after 7-10 days(or longer) of purchase.<br>✺No refund request will be accepted if having no issues with bulk message forwarding.<br>✺No other reasons would be accepted than these for refund request.</small> ")));
        dialog.show();
    }

    /**
     * Memoises findViewById per id for the layout set in onCreate. A null result is stored too,
     * but a null read counts as a miss, so that id is looked up again next time. The cache is
     * never cleared, so it relies on setContentView running once.
     */
    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }

        View view = this.viewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }

    @Override
    public void onPaymentSuccess(String paymentId) {
        Log.d(tag, "onPaymentSuccess: " + paymentId);
        AppUtils.showToast(activity, "Congratulation!!! Your payment is successful!");
        FirebaseUser firebaseUser = AuthRepository.Companion.getFirebaseUser();
        if (firebaseUser != null) {
            String sku = pendingFlowParams != null ? pendingFlowParams.getSku() : null;
            if (sku == null) {
                sku = PlanType.BASIC.name();
            }
            final String plan = PurchasePlans.instance.resolvePlanFromSku(sku);

            getAuthRepository().updateUserField("plan", plan, new ResultCallback() {
                @Override
                public void onResult(boolean success) {
                    getAuthRepository().updateDeviceList();
                    PrefsHelper.putString(PremiumActivity.this.activity, SettingKey.CURRENT_PLAN.name(), plan);
                    AppConfig.setCurrentPlan(plan);
                    updateCurrentPlanUi(plan);
                    PrefsHelper.putBoolean(PremiumActivity.this.activity, SettingKey.IS_PRO_USER.toString(), true);
                    PremiumActivity.this.setProUser(true);
                    startActivity(new Intent(PremiumActivity.this.activity, PaymentSuccessActivity.class));
                }

                @Override
                public void onError(Exception error) {
                    showRecordUpdateError(error);
                }
            });

            getAuthRepository().updateUserField("pay_m", "razor", new PaymentCallback());
        }
    }

    @Override
    public void onPaymentError(int code, String response) {
        Log.d(tag, "onPaymentError: " + response);
    }

    /**
     * Re-reads Play's cached in-app purchases and hands them to processPurchases, which runs even
     * when nothing is found, so the stored plan is re-derived from what Play reports. The logged
     * count reads "null" when the result or its list is null.
     */
    public final void queryExistingPurchases() {
        Set<Purchase> purchaseResult = new HashSet<>();
        Purchase.PurchasesResult result = this.billingClient.queryPurchases("inapp");
        StringBuilder message = (new StringBuilder()).append("queryPurchasesAsync INAPP results: ");
        Integer count = null;
        if (result != null) {
            List<Purchase> purchases = result.getPurchasesList();
            if (purchases != null) {
                count = purchases.size();
            }
        }

        Log.d(this.tag, message.append(count).toString());
        if (result != null) {
            List<Purchase> purchases = result.getPurchasesList();
            if (purchases != null) {
                purchaseResult.addAll(purchases);
            }
        }

        this.processPurchases(purchaseResult);
    }
}
