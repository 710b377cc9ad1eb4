/*
 * Shows the signed-in user's referral earnings and payment totals, read from Firebase Realtime
 * Database. When the user id is null or empty, onCreate shows the empty-earnings state at once.
 * Otherwise it hides the main scroll view and attaches live listeners to referral/<id> and
 * payment/<id>. Each listener's callback reveals the scroll view, dismisses the progress dialog
 * and fills its own section. The references and listeners are kept in fields so onDestroy can
 * detach them, and views are looked up through a lazily created id cache.
 */
package com.torletor.basetools.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.google.firebase.auth.ktx.AuthKt;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.ktx.DatabaseKt;
import com.google.firebase.ktx.Firebase;
import com.torletor.basetools.R;
import com.torletor.basetools.login.User;
import com.torletor.basetools.model.Payment;
import com.torletor.basetools.model.ReferralEarning;
import com.torletor.basetools.refer.NewReferralActivity;
import app.util2.AppUtils;
import app.util2.ProgressDialogUtils;

import java.util.ArrayList;
import java.util.Iterator;

public final class ReferralDashboardActivity extends com.torletor.basetools.ui.activity.BaseActivity {
    /**
     * Percentage of each referral amount credited as earnings. At 20.0, an amount of 500 yields
     * 100.
     */
    private double commissionPercent = 20.0;

    private DatabaseReference database;
    /**
     * Maps view ids to the views found so far. The map is created on the first lookup.
     */
    private java.util.HashMap viewCache;
    private DatabaseReference earningReference;
    private ValueEventListener earningListener;
    private DatabaseReference paymentReference;
    private ValueEventListener paymentListener;

    /**
     * Finds a view by id once and serves later calls from the map. A missing view is stored as
     * null, and because that reads back as null, it is searched for again on the next call.
     */
    public View findCachedView(int id) {
        android.view.View view;
        if(this.viewCache == null) {
            this.viewCache = new java.util.HashMap();
        }

        view = (View) this.viewCache.get(Integer.valueOf(id));
        if(view == null) {
            view = this.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // After the base handling, only a successful return from the bank detail screen changes
        // the link label. A cancelled return leaves the current text.
        super.onActivityResult(requestCode, resultCode, data);
        // 897 is the request code used to open BankAccountDetailActivity
        if((requestCode == 897) && (resultCode == RESULT_OK)) {
            ((TextView) this.findCachedView(R.id.addPaymentDetailTextView)).setText("Update Bank detail");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_referral_dashboard);
        // The toolbar must be installed as the action bar first, so that getSupportActionBar can
        // return it for the up arrow below.
        this.setSupportActionBar(((androidx.appcompat.widget.Toolbar) (this.findCachedView(R.id.toolbar))));
        this.applyStatusBarTheme(android.R.color.black);
        ActionBar supportActionBar = this.getSupportActionBar();
        if(supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }

        ((androidx.appcompat.widget.Toolbar)this.findCachedView(R.id.toolbar)).setTitle(Html.fromHtml("<small>Referral Dashboard</small>"));
        ((androidx.appcompat.widget.Toolbar)this.findCachedView(R.id.toolbar)).setSubtitle(Html.fromHtml("<small>Earning and payment details</small>"));
        ((androidx.appcompat.widget.Toolbar)this.findCachedView(R.id.toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The toolbar's navigation icon acts the same as the back button.
                ReferralDashboardActivity.this.onBackPressed();
            }
        });
        Firebase firebase = Firebase.INSTANCE;
        AuthKt.getAuth(firebase);
        // Root reference. Both load methods build their child paths from it, so it must be set
        // before they run.
        this.database = DatabaseKt.getDatabase(firebase).getReference();
        // The returned user must not be null, because getUser_id is called on it without a check.
        User user = AppUtils.getCurrentUser(this.activity);
        String userId = user.getUser_id();
        // A null or empty id skips both database loads. No listeners are registered in that case,
        // so onDestroy finds both listener fields null.
        if((userId == null) || (userId.length() == 0)) {
            ScrollView mainLayout = (ScrollView) this.findCachedView(R.id.mainLayout);
            mainLayout.setVisibility(View.VISIBLE);

            this.showNoEarnings();
            ((TextView)this.findCachedView(R.id.addPaymentDetailTextView)).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    ReferralDashboardActivity.this.startActivityForResult(new Intent(ReferralDashboardActivity.this.activity,
                            BankAccountDetailActivity.class), 897);
                }
            });
            return;
        }

        ScrollView mainLayout = (ScrollView) this.findCachedView(R.id.mainLayout);
        // The scroll view stays hidden until a listener callback makes it visible again.
        mainLayout.setVisibility(View.GONE);

        // Sets the commission before any listener callback can reach showEarnings, which
        // multiplies by it.
        this.commissionPercent = 20;

        String earningUserId = user.getUser_id();
        // Both loads start one after the other, and each shows its own progress message before
        // registering its listener.
        loadEarningDetail(earningUserId != null? earningUserId: "");
        String paymentUserId = user.getUser_id();
        loadPaymentDetail(paymentUserId != null? paymentUserId: "");

        this.findCachedView(R.id.addPaymentDetailTextView).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                ReferralDashboardActivity.this.startActivityForResult(new Intent(ReferralDashboardActivity.this.activity,
                        BankAccountDetailActivity.class), 897);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Each listener is removed only if its load actually ran, which keeps the no-id path from
        // touching null fields.
        if((this.earningReference != null) && (this.earningListener != null)) {
            this.earningReference.removeEventListener(this.earningListener);
        }
        if((this.paymentReference != null) && (this.paymentListener != null)) {
            this.paymentReference.removeEventListener(this.paymentListener);
        }
        super.onDestroy();
    }

    /**
     * Called by each load in turn, so two progress calls happen back to back when the screen
     * opens.
     */
    public void showLoading(String message) {
        ProgressDialogUtils.showProgress(this.activity, message);
    }

    public void hideLoading() {
        ProgressDialogUtils.dismissProgress();
    }

    /**
     * Registers a live listener on referral/<userId>. Every later change to that node rebuilds the
     * list and redraws the earnings section, not only the first read.
     */
    private final void loadEarningDetail(String userId) {
        ValueEventListener listener = new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError databaseError) {
                // A cancelled read still reveals the screen and falls back to the no-earnings
                // state.
                ScrollView view = (ScrollView) findCachedView(R.id.mainLayout);
                view.setVisibility(View.VISIBLE);
                hideLoading();
                showNoEarnings();
            }

            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                ScrollView view = (ScrollView) findCachedView(R.id.mainLayout);
                view.setVisibility(View.VISIBLE);
                hideLoading();
                ArrayList<ReferralEarning> earningList = new ArrayList<>();
                for (DataSnapshot child : dataSnapshot.getChildren()) {
                    // Each child is mapped to ReferralEarning. A child that maps to null is still
                    // added, so showEarnings has to handle null entries.
                    ReferralEarning earning = child.getValue(ReferralEarning.class);
                    earningList.add(earning);
                }

                // Any child at all, even one mapped to null, counts as having earnings.
                if (earningList.size() > 0) {
                    showEarnings(earningList);
                } else {
                    showNoEarnings();
                }
            }
        };

        this.showLoading("Loading earning detail");
        DatabaseReference reference = this.database;
        this.earningReference = reference.child("referral").child(userId);
        // Stored together with its reference so that onDestroy can detach exactly this listener.
        this.earningListener = listener;
        this.earningReference.addValueEventListener(listener);
    }

    /**
     * Listens on payment/<userId>, which is read as a single Payment object rather than a list of
     * children.
     */
    private final void loadPaymentDetail(String userId) {
        ValueEventListener listener = new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError databaseError) {
                ScrollView view = (ScrollView) findCachedView(R.id.mainLayout);
                view.setVisibility(View.VISIBLE);
                // On cancel, the payment texts keep whatever they showed before.
                hideLoading();
            }

            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                ScrollView view = (ScrollView) findCachedView(R.id.mainLayout);
                view.setVisibility(View.VISIBLE);
                hideLoading();
                Payment payment = dataSnapshot.getValue(Payment.class);
                String value = null;
                // A missing node, or a payment with no total, leaves the texts untouched. Past
                // this return, payment is non-null, so the later null guards always take their
                // first branch.
                if((payment != null? payment.getTotalPayment(): value) == null) {
                    return;
                }

                TextView totalAmountView = (TextView) findCachedView(R.id.totalAmountPaidText);
                value = payment != null? payment.getTotalPayment(): value;
                totalAmountView.setText(value);
                TextView lastPaymentView = (TextView) findCachedView(R.id.lastPaymentDate);
                StringBuilder text = new StringBuilder();
                // The text reads "Last payment of <amount> on <date>" using getPaymentR and
                // getDateR. A null field appends the word null.
                text.append("Last payment of ").append(payment != null? payment.getPaymentR(): null);
                text.append(" on ").append(payment != null? payment.getDateR(): null);
                lastPaymentView.setText(text.toString());
            }
        };

        this.showLoading("loading payment detail");
        DatabaseReference reference = this.database;
        this.paymentReference = reference.child("payment").child(userId);
        this.paymentListener = listener;
        this.paymentReference.addValueEventListener(listener);
    }

    /**
     * Shows the empty state and hides both the total earnings block and its detail link. This also
     * re-arms the Refer Now card's click handler each time the method is called.
     */
    private final void showNoEarnings() {
        LinearLayout layout = (LinearLayout) this.findCachedView(R.id.noEarningLayout);
        layout.setVisibility(View.VISIBLE);
        layout = (LinearLayout) this.findCachedView(R.id.totalEarningLayout);
        layout.setVisibility(View.GONE);
        this.findCachedView(R.id.viewTotalEarningDetail).setVisibility(View.GONE);
        ((CardView) this.findCachedView(R.id.referNow)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ReferralDashboardActivity.this.startActivity(new Intent(ReferralDashboardActivity.this.activity, NewReferralActivity.class));
                // The screen finishes right after launching NewReferralActivity, so going back
                // from there does not return here.
                ReferralDashboardActivity.this.finish();
                AppUtils.showToast(ReferralDashboardActivity.this.activity, "Please click on Refer Now");
            }
        });
    }

    /**
     * Precondition: earnings must not be empty, because its first element is read for the
     * currency.
     */
    private final void showEarnings(final ArrayList<ReferralEarning> earnings) {
        ((LinearLayout) this.findCachedView(R.id.noEarningLayout)).setVisibility(View.GONE);
        ((LinearLayout) this.findCachedView(R.id.totalEarningLayout)).setVisibility(View.VISIBLE);
        double totalEarning = 0;
        Iterator<ReferralEarning> iterator = earnings.iterator();
        while(iterator.hasNext()) {
            ReferralEarning earning = iterator.next();
            Double earningAmount = null;
            if (earning != null) {
                Long amount = earning.getAmount();
                if (amount != null) {
                    // Each entry earns amount times commissionPercent / 100. For example, amounts
                    // 500 and 250 at 20 give 100.0 + 50.0 = 150.0. Null entries and null amounts
                    // add 0.
                    earningAmount = amount.longValue() * (this.commissionPercent / 100);
                }
            }
            totalEarning += earningAmount != null? earningAmount.doubleValue(): 0;
        }

        // The currency comes only from the first entry. With USD and a total of 150.0, the text is
        // USD in small type followed by 150.0; a null first entry prints null as the currency.
        ReferralEarning firstEarning = earnings.get(0);
        ((TextView)this.findCachedView(R.id.totalEarningText)).setText(Html.fromHtml(String.format("<small>%s</small> %s",
                firstEarning != null? firstEarning.getCurrency_code(): null, Double.valueOf(totalEarning))));

        ((TextView)this.findCachedView(R.id.totalSalesText)).setText(String.valueOf(earnings.size()));
        // The total sales text above shows the entry count, null entries included. The detail link
        // is only revealed here, because showNoEarnings hides it.
        int viewDetailId = R.id.viewTotalEarningDetail;
        this.findCachedView(viewDetailId).setVisibility(View.VISIBLE);
        this.findCachedView(viewDetailId).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The bottom sheet receives the same list that the totals were computed from,
                // under the tag referral_earning_bottom.
                EarningDetailBottomSheet.newInstance(earnings).show(ReferralDashboardActivity.this.getSupportFragmentManager(), "referral_earning_bottom");
            }
        });
    }
}
