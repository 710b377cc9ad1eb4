/*
 * Shows the details of one reseller discount key, passed in as the parcelable extra details.
 * onCreate reads it once and uses the active status to set the icon, the status text and which
 * date fields are visible. It then fills in the key, the used-by line, the creation and activation
 * dates, the plan and the price, each of which stays blank when details is absent. The copy and
 * share buttons both read the key back from dKeyTv, so they act on the text onCreate put there.
 */
package com.torletor.basetools.refer;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import com.torletor.basetools.R;
import com.torletor.basetools.model.ResellerKeyDetails;
import com.torletor.basetools.ui.activity.BaseActivity;
import app.util2.AppUtils;
import app.util2.DateFormatter;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class ResellerKeyDetailsActivity extends BaseActivity {
    /**
     * Map from view id to view, created by the first lookup.
     */
    private HashMap _$_findViewCache;
    private final String logTag = "ResellerKeyDetails";

    /**
     * Returns the cached view for an id and loads and stores it on a miss. A stored null reads as
     * a miss, so ids that are not found are searched again each time.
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

    @Override
    protected void onCreate(Bundle bundle) {
        CharSequence activeText;

        super.onCreate(bundle);
        setContentView(R.layout.activity_reseller_key_details);
        // Null when the extra is missing; every later read of details checks for that.
        ResellerKeyDetails details = getIntent().getParcelableExtra("details");

        Log.d(this.logTag, "onCreate bundle real Data: " + details);

        // Only a status of exactly 1 counts as active; null, 0 or any other value takes the
        // inactive branch.
        Integer active = details != null ? details.getActive() : null;
        if (active != null && active.intValue() == 1) {
            ((ImageView) _$_findCachedViewById(R.id.activeImg)).setImageResource(R.drawable.active_btn);
            TextView textView;
            textView = (TextView) _$_findCachedViewById(R.id.activeDateText);
            Intrinsics.checkExpressionValueIsNotNull(textView, "activeDateText");
            // 8 is View.GONE and 0 is View.VISIBLE: an active key hides the activation date and
            // its label and shows the share hint instead.
            textView.setVisibility(8);
            TextView textView2 = (TextView) _$_findCachedViewById(R.id.shareTxt);
            Intrinsics.checkExpressionValueIsNotNull(textView2, "shareTxt");
            textView2.setVisibility(0);
            TextView textView3 = (TextView) _$_findCachedViewById(R.id.activeDate);
            Intrinsics.checkExpressionValueIsNotNull(textView3, "activeDate");
            textView3.setVisibility(8);
            TextView textView4 = (TextView) _$_findCachedViewById(R.id.activeTxt);
            Intrinsics.checkExpressionValueIsNotNull(textView4, "activeTxt");

            // Flag 0 is the legacy HTML mode; the font tag colours the status word.
            activeText = HtmlCompat.fromHtml("<font color='#55A776'>Active</font>", 0);
            textView4.setText(activeText);

        } else {
            ((ImageView) _$_findCachedViewById(R.id.activeImg)).setImageResource(R.drawable.inactive);
            // The inactive branch is the reverse of the active one: the share hint is hidden, and
            // the activation date and its label are shown.
            TextView textView5 = (TextView) _$_findCachedViewById(R.id.shareTxt);
            Intrinsics.checkExpressionValueIsNotNull(textView5, "shareTxt");
            textView5.setVisibility(8);
            TextView textView6 = (TextView) _$_findCachedViewById(R.id.activeDateText);
            Intrinsics.checkExpressionValueIsNotNull(textView6, "activeDateText");
            textView6.setVisibility(0);
            TextView textView7 = (TextView) _$_findCachedViewById(R.id.activeDate);
            Intrinsics.checkExpressionValueIsNotNull(textView7, "activeDate");
            textView7.setVisibility(0);
            TextView textView8 = (TextView) _$_findCachedViewById(R.id.activeTxt);
            Intrinsics.checkExpressionValueIsNotNull(textView8, "activeTxt");

            activeText = HtmlCompat.fromHtml("<font color='#ED0A3F'>Inactive</font>", 0);
            textView8.setText(activeText);
            
        }
        ((ImageView) _$_findCachedViewById(R.id.referCopyBtn)).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // Copies the key as shown, meaning whatever onCreate set from details, or
                        // empty text when details was null.
                        AppUtils.copyToClipboard(
                                ResellerKeyDetailsActivity.this.getApplicationContext(),
                                ((TextView) ResellerKeyDetailsActivity.this._$_findCachedViewById(R.id.dKeyTv)).getText().toString()
                        );
                        AppUtils.showToast(ResellerKeyDetailsActivity.this.activity, "Key Copied!");
                    }
                });
        ((ImageView) _$_findCachedViewById(R.id.referralSharBtn)).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // The share text is the fixed offer line, the shown key, a newline and a
                        // Play Store link built from this app's package name.
                        StringBuilder str = new StringBuilder();
                        str.append(
                                "It's your 100% Discount Key Buy and apply this code\n\nDiscount key: ");
                        TextView key = (TextView) ResellerKeyDetailsActivity.this._$_findCachedViewById(R.id.dKeyTv);
                        Intrinsics.checkExpressionValueIsNotNull(key, "dKeyTv");
                        str.append(key.getText());
                        str.append('\n');
                        str.append("Download now: https://play.google.com/store/apps/details?id=");
                        str.append(ResellerKeyDetailsActivity.this.getPackageName());
                        AppUtils.shareText(ResellerKeyDetailsActivity.this, str.toString());

                    }
                });
        ((ImageView) _$_findCachedViewById(R.id.keysDetailsBack)).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        ResellerKeyDetailsActivity.this.onBackPressed();
                    }
                });
        TextView textView11 = (TextView) _$_findCachedViewById(R.id.dKeyTv);
        Intrinsics.checkExpressionValueIsNotNull(textView11, "dKeyTv");
        // Passing null leaves the key view blank.
        textView11.setText(details != null ? details.getKey() : null);

        TextView textView12 = (TextView) _$_findCachedViewById(R.id.currentUser);
        Intrinsics.checkExpressionValueIsNotNull(textView12, "currentUser");

        // A non-null status means details is non-null, so the name lookup in the expression below
        // cannot hit a null details. Only status 0 produces text: status 0 gives Used By: followed
        // by the used-by name in bold, while null or 1 gives an empty line.
        Integer currentActive = details != null ? details.getActive() : null;
        StringBuilder sb = new StringBuilder();
        // The user name is only shown for keys that are no longer active
        sb.append(
                currentActive == null || currentActive.intValue() != 0 ? "" : "Used By: <strong>" + details.getUsedByName() + "</strong>");
        textView12.setText(HtmlCompat.fromHtml(sb.toString(), 0));
        TextView textView13 = (TextView) _$_findCachedViewById(R.id.createDate);
        Intrinsics.checkExpressionValueIsNotNull(textView13, "createDate");

        // The creation time arrives as a Number and is formatted from its long value; null leaves
        // the date blank.
        Number date = details != null ? details.getCrDate(): null;
        String date2 = null;
        if (date != null) {
            date2 = DateFormatter.formatDate(date.longValue());
        }
        textView13.setText(date2);

        TextView textView14 = (TextView) _$_findCachedViewById(R.id.activeDate);
        Intrinsics.checkExpressionValueIsNotNull(textView14, "activeDate");
        // The update time gets the same treatment and fills activeDate, which is visible only for
        // inactive keys.
        Number update = details != null ? details.getUDate(): null;
        String update2 = null;
        if (update != null) {
            update2 = DateFormatter.formatDate(update.longValue());
        }
        textView14.setText(update2);

        TextView textView15 = (TextView) _$_findCachedViewById(R.id.dPlanName);
        Intrinsics.checkExpressionValueIsNotNull(textView15, "dPlanName");
        textView15.setText(details != null ? details.getPlan() : null);
        TextView textView16 = (TextView) _$_findCachedViewById(R.id.planPrice);
        Intrinsics.checkExpressionValueIsNotNull(textView16, "planPrice");
        StringBuilder planPriceSb = new StringBuilder();
        // The price is shown after the rupee sign; with no details, StringBuilder appends the text
        // null after it.
        planPriceSb.append('\u20b9');
        planPriceSb.append(details != null ? details.getPlanPrice() : null);
        textView16.setText(HtmlCompat.fromHtml(planPriceSb.toString(), 0));
    }
}
