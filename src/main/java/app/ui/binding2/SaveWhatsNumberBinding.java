/*
 * Wraps the inflated activity_save_whats_number layout and holds a typed reference to each of its
 * 18 id-bearing views, plus the ConstraintLayout root. Callers either call inflate, which builds
 * the tree and passes it to bind, or call bind on a tree they already have. bind resolves every
 * view before the private constructor runs, so an instance never holds a null field. The layout
 * has two parallel phone-entry groups: the unprefixed country code text, phone field and their two
 * LinearLayouts, and a wab-prefixed copy of each.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R;

/**
 * Every view field is public final and set once by the private constructor, which only bind
 * reaches, so a binding stays tied to the one tree it was built from.
 */
public final class SaveWhatsNumberBinding implements ViewBinding {
    @NonNull
    public final TextView countryCodeTextView;

    @NonNull
    public final EditText edtPhone;

    @NonNull
    public final TextView ReferCodeText;

    @NonNull
    public final LinearLayout llCountryCode;

    @NonNull
    public final LinearLayout phoneNumberLayout;

    @NonNull
    public final TextView saveNumberBtn;

    @NonNull
    public final TextView saveNumberMsgTxt;

    @NonNull
    public final CardView saveWaBtn;

    @NonNull
    public final TextView saveWaNumberBtn;

    @NonNull
    public final CardView saveWabNumberBtn;

    @NonNull
    public final TextView textView10;

    @NonNull
    public final TextView textView14;

    @NonNull
    public final Toolbar toolbar2;

    @NonNull
    public final TextView wabCountryCodeTextView;

    @NonNull
    public final EditText wabEdtPhone;

    @NonNull
    public final LinearLayout wabLlCountryCode;

    @NonNull
    public final LinearLayout wabPhoneNumberLayout;

    @NonNull
    public final ImageView whatsAppBack;

    /**
     * This is the same object passed to bind, cast to ConstraintLayout, and getRoot returns it so
     * the whole screen can be handed to setContentView or a parent as one view.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Arguments are positional and many neighbours share a type, such as the TextViews, so
     * swapping two in bind's call compiles but binds the wrong widget. ReferCodeText comes first
     * here although it is declared second among the fields, and bind passes it first to match.
     */
    private SaveWhatsNumberBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView ReferCodeText, @NonNull TextView countryCodeTextView,
            @NonNull EditText edtPhone, @NonNull LinearLayout llCountryCode,
            @NonNull LinearLayout phoneNumberLayout, @NonNull TextView saveNumberBtn,
            @NonNull TextView saveNumberMsgTxt, @NonNull CardView saveWaBtn,
            @NonNull TextView saveWaNumberBtn, @NonNull CardView saveWabNumberBtn,
            @NonNull TextView textView10, @NonNull TextView textView14, @NonNull Toolbar toolbar2,
            @NonNull TextView wabCountryCodeTextView, @NonNull EditText wabEdtPhone,
            @NonNull LinearLayout wabLlCountryCode, @NonNull LinearLayout wabPhoneNumberLayout,
            @NonNull ImageView whatsAppBack) {
        this.rootView = rootView;
        this.ReferCodeText = ReferCodeText;
        this.countryCodeTextView = countryCodeTextView;
        this.edtPhone = edtPhone;
        this.llCountryCode = llCountryCode;
        this.phoneNumberLayout = phoneNumberLayout;
        this.saveNumberBtn = saveNumberBtn;
        this.saveNumberMsgTxt = saveNumberMsgTxt;
        this.saveWaBtn = saveWaBtn;
        this.saveWaNumberBtn = saveWaNumberBtn;
        this.saveWabNumberBtn = saveWabNumberBtn;
        this.textView10 = textView10;
        this.textView14 = textView14;
        this.toolbar2 = toolbar2;
        this.wabCountryCodeTextView = wabCountryCodeTextView;
        this.wabEdtPhone = wabEdtPhone;
        this.wabLlCountryCode = wabLlCountryCode;
        this.wabPhoneNumberLayout = wabPhoneNumberLayout;
        this.whatsAppBack = whatsAppBack;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SaveWhatsNumberBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes have no parent to build LayoutParams from;
        // use the three-argument form when the root goes into a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SaveWhatsNumberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false for attaching, so parent only supplies LayoutParams.
        // Attaching by hand below keeps root as the inflated layout itself, not the parent that
        // inflate would return after attaching.
        View root = inflater.inflate(R.layout.activity_save_whats_number, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, and then parent must be non-null or this
            // call throws NullPointerException.
            parent.addView(root);
        }
        // If bind throws for a missing id, a root already added to parent stays attached.
        return bind(root);
    }

    @NonNull
    public static SaveWhatsNumberBinding bind(@NonNull View rootView) {
        // Each lookup breaks out to the error below when its view is missing.
        int id;
        // id always holds the id of the lookup in progress, so a break leaves it naming the view
        // that was not found. Lookups stop at the first gap, so one failure reports only one
        // missing view even if later ones are absent too.
        missingId: {
            id = R.id.ReferCodeText;
            TextView ReferCodeText = ViewBindings.findChildViewById(rootView, id);
            if (ReferCodeText == null) {
                break missingId;
            }

            // The field name is the camelCase form of the id, so country_code_text_view feeds
            // countryCodeTextView; it is the R.id name that must match the XML.
            id = R.id.country_code_text_view;
            TextView countryCodeTextView = ViewBindings.findChildViewById(rootView, id);
            if (countryCodeTextView == null) {
                break missingId;
            }

            id = R.id.edt_phone;
            EditText edtPhone = ViewBindings.findChildViewById(rootView, id);
            if (edtPhone == null) {
                break missingId;
            }

            id = R.id.ll_country_code;
            LinearLayout llCountryCode = ViewBindings.findChildViewById(rootView, id);
            if (llCountryCode == null) {
                break missingId;
            }

            id = R.id.phoneNumberLayout;
            LinearLayout phoneNumberLayout = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberLayout == null) {
                break missingId;
            }

            id = R.id.saveNumberBtn;
            TextView saveNumberBtn = ViewBindings.findChildViewById(rootView, id);
            if (saveNumberBtn == null) {
                break missingId;
            }

            id = R.id.saveNumberMsgTxt;
            TextView saveNumberMsgTxt = ViewBindings.findChildViewById(rootView, id);
            if (saveNumberMsgTxt == null) {
                break missingId;
            }

            id = R.id.saveWaBtn;
            CardView saveWaBtn = ViewBindings.findChildViewById(rootView, id);
            if (saveWaBtn == null) {
                break missingId;
            }

            id = R.id.saveWaNumberBtn;
            TextView saveWaNumberBtn = ViewBindings.findChildViewById(rootView, id);
            if (saveWaNumberBtn == null) {
                break missingId;
            }

            id = R.id.saveWabNumberBtn;
            CardView saveWabNumberBtn = ViewBindings.findChildViewById(rootView, id);
            if (saveWabNumberBtn == null) {
                break missingId;
            }

            id = R.id.textView10;
            TextView textView10 = ViewBindings.findChildViewById(rootView, id);
            if (textView10 == null) {
                break missingId;
            }

            id = R.id.textView14;
            TextView textView14 = ViewBindings.findChildViewById(rootView, id);
            if (textView14 == null) {
                break missingId;
            }

            id = R.id.toolbar2;
            Toolbar toolbar2 = ViewBindings.findChildViewById(rootView, id);
            if (toolbar2 == null) {
                break missingId;
            }

            // The four wab-prefixed lookups mirror the unprefixed country code, phone and layout
            // lookups above, and both groups are required.
            id = R.id.wab_country_code_text_view;
            TextView wabCountryCodeTextView = ViewBindings.findChildViewById(rootView, id);
            if (wabCountryCodeTextView == null) {
                break missingId;
            }

            id = R.id.wab_edt_phone;
            EditText wabEdtPhone = ViewBindings.findChildViewById(rootView, id);
            if (wabEdtPhone == null) {
                break missingId;
            }

            id = R.id.wab_ll_country_code;
            LinearLayout wabLlCountryCode = ViewBindings.findChildViewById(rootView, id);
            if (wabLlCountryCode == null) {
                break missingId;
            }

            id = R.id.wab_phoneNumberLayout;
            LinearLayout wabPhoneNumberLayout = ViewBindings.findChildViewById(rootView, id);
            if (wabPhoneNumberLayout == null) {
                break missingId;
            }

            id = R.id.whatsAppBack;
            ImageView whatsAppBack = ViewBindings.findChildViewById(rootView, id);
            if (whatsAppBack == null) {
                break missingId;
            }

            // Reached only when all 18 lookups returned non-null. A layout root of any other type
            // throws ClassCastException here, after every lookup has passed.
            return new SaveWhatsNumberBinding((ConstraintLayout) rootView, ReferCodeText,
                    countryCodeTextView, edtPhone, llCountryCode, phoneNumberLayout, saveNumberBtn,
                    saveNumberMsgTxt, saveWaBtn, saveWaNumberBtn, saveWabNumberBtn, textView10,
                    textView14, toolbar2, wabCountryCodeTextView, wabEdtPhone, wabLlCountryCode,
                    wabPhoneNumberLayout, whatsAppBack);
        }
        // Gives the full resource name of the failed id, so a missing edt_phone produces a message
        // ending in :id/edt_phone instead of a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
