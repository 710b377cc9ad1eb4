/*
 * Wraps the views of the activity_setting layout so callers reach each one through a typed final
 * field instead of repeated lookups. Either inflate method builds the view tree with a
 * LayoutInflater and hands its root to bind. bind looks up every required child by resource id,
 * casts it to its expected class and passes the results to the private constructor. bind stops at
 * the first child it cannot find and throws a NullPointerException naming that id, so a returned
 * binding never holds a null field. The root must itself be a CoordinatorLayout, and getRoot and
 * the coordinatorLayout field both refer to that same root object.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implementing ViewBinding lets code written against that interface get the root view through
 * getRoot without knowing this class or its fields.
 */
public final class ActivitySettingBinding implements ViewBinding {
    /**
     * The layout's top view, returned by getRoot; bind stores this same object again in the public
     * coordinatorLayout field.
     */
    private final CoordinatorLayout rootView;

    /**
     * The public fields below are final and assigned once by the constructor. After a successful
     * bind each one is non-null and of its declared class, and its name matches the R.id entry
     * that bind looks up.
     */
    public final TextView EmailProfileTv;

    public final LinearLayout WhatsAppChatUsView;

    public final LinearLayout accountTypeLayout;

    public final FrameLayout adFrameLayout;

    public final TextView addWABusinessNumber;

    public final TextView addWhatsAppNumber;

    public final LinearLayout appInfoSocialProfileLayout;

    public final LinearLayout applyActivationCode;

    public final TextView businessNameTv;

    public final LinearLayout businessTypeLayout;

    /**
     * ConstraintLayout here and in loginView is the androidx class, so a layout that declares a
     * different ConstraintLayout class under these ids fails bind's cast.
     */
    public final ConstraintLayout constraintLayout3;

    public final LinearLayout contactUsView;

    public final TextView contacttitle;

    /**
     * Not found by id: bind casts the root view itself to CoordinatorLayout, so this field always
     * references the same object as rootView.
     */
    public final CoordinatorLayout coordinatorLayout;

    public final TextView currentThemeText;

    public final LinearLayout exportDb;

    public final ImageView facebook;

    public final ImageView gmail;

    /**
     * CircleImageView comes from the de.hdodenhof library; bind's cast throws ClassCastException
     * if the layout declares a plain ImageView under this id.
     */
    public final CircleImageView imageProfile;

    public final ImageView imageView;

    public final ImageView imageView11;

    public final ImageView imageView12;

    public final LinearLayout importDb;

    public final ImageView instagram;

    public final TextView lastExportTimeTv;

    public final TextView lastImportTimeTv;

    public final LinearLayout linearLayout3;

    public final ConstraintLayout loginView;

    public final TextView messageCount;

    public final TextView nameTv;

    public final LinearLayout paymentHistory;

    public final TextView phoneProfileTv;

    public final ImageView premiumTickImg;

    public final ImageView quora;

    public final LinearLayout referAndEarn;

    public final TextView referAndEarnTv;

    public final LinearLayout referralEarningDetailLayout;

    public final LinearLayout resellerBtn;

    /**
     * The binding only supplies this reference; the caller sets any adapter or layout manager the
     * RecyclerView needs before it can show items.
     */
    public final RecyclerView resellerKeysRv;

    public final TextView rewardBasicPlan;

    public final CardView rewardBasicPlanLayout;

    public final TextView settingAccountType;

    public final LinearLayout settingAddWANumber;

    public final ImageView settingBackBtn;

    /**
     * The androidx.appcompat Toolbar, not android.widget.Toolbar, so a platform Toolbar under this
     * id fails the cast in bind.
     */
    public final Toolbar steetingToolbar;

    public final LinearLayout themeLayout;

    public final ImageView twitter;

    /**
     * LottieAnimationView is from the Lottie library; nothing in this class loads, starts or
     * configures an animation on it.
     */
    public final LottieAnimationView upgradePremium;

    public final LinearLayout upgradeToPremiumView;

    public final TextView version;

    /**
     * Declared as a plain View, so bind performs no cast for it and a view of any class with this
     * id is accepted.
     */
    public final View view3;

    public final TextView website;

    public final ImageView whatsapp;

    public final ImageView whatstoolsLogo;

    /**
     * Private so that bind is the only way to build an instance, which means every argument has
     * already passed its null check. The parameter order must match the call in bind exactly: many
     * parameters share a type, so a swap would still compile but put views in the wrong fields.
     */
    private ActivitySettingBinding(CoordinatorLayout rootView, TextView EmailProfileTv,
            LinearLayout WhatsAppChatUsView, LinearLayout accountTypeLayout,
            FrameLayout adFrameLayout, TextView addWABusinessNumber,
            TextView addWhatsAppNumber, LinearLayout appInfoSocialProfileLayout,
            LinearLayout applyActivationCode, TextView businessNameTv,
            LinearLayout businessTypeLayout, ConstraintLayout constraintLayout3,
            LinearLayout contactUsView, TextView contacttitle,
            CoordinatorLayout coordinatorLayout, TextView currentThemeText,
            LinearLayout exportDb, ImageView facebook, ImageView gmail,
            CircleImageView imageProfile, ImageView imageView,
            ImageView imageView11, ImageView imageView12,
            LinearLayout importDb, ImageView instagram,
            TextView lastExportTimeTv, TextView lastImportTimeTv,
            LinearLayout linearLayout3, ConstraintLayout loginView,
            TextView messageCount, TextView nameTv,
            LinearLayout paymentHistory, TextView phoneProfileTv,
            ImageView premiumTickImg, ImageView quora,
            LinearLayout referAndEarn, TextView referAndEarnTv,
            LinearLayout referralEarningDetailLayout, LinearLayout resellerBtn,
            RecyclerView resellerKeysRv, TextView rewardBasicPlan,
            CardView rewardBasicPlanLayout, TextView settingAccountType,
            LinearLayout settingAddWANumber, ImageView settingBackBtn,
            Toolbar steetingToolbar, LinearLayout themeLayout,
            ImageView twitter, LottieAnimationView upgradePremium,
            LinearLayout upgradeToPremiumView, TextView version,
            View view3, TextView website, ImageView whatsapp,
            ImageView whatstoolsLogo) {
        // Plain assignments only; no view is read or changed here, so constructing a binding has
        // no effect on the layout.
        this.rootView = rootView;
        this.EmailProfileTv = EmailProfileTv;
        this.WhatsAppChatUsView = WhatsAppChatUsView;
        this.accountTypeLayout = accountTypeLayout;
        this.adFrameLayout = adFrameLayout;
        this.addWABusinessNumber = addWABusinessNumber;
        this.addWhatsAppNumber = addWhatsAppNumber;
        this.appInfoSocialProfileLayout = appInfoSocialProfileLayout;
        this.applyActivationCode = applyActivationCode;
        this.businessNameTv = businessNameTv;
        this.businessTypeLayout = businessTypeLayout;
        this.constraintLayout3 = constraintLayout3;
        this.contactUsView = contactUsView;
        this.contacttitle = contacttitle;
        this.coordinatorLayout = coordinatorLayout;
        this.currentThemeText = currentThemeText;
        this.exportDb = exportDb;
        this.facebook = facebook;
        this.gmail = gmail;
        this.imageProfile = imageProfile;
        this.imageView = imageView;
        this.imageView11 = imageView11;
        this.imageView12 = imageView12;
        this.importDb = importDb;
        this.instagram = instagram;
        this.lastExportTimeTv = lastExportTimeTv;
        this.lastImportTimeTv = lastImportTimeTv;
        this.linearLayout3 = linearLayout3;
        this.loginView = loginView;
        this.messageCount = messageCount;
        this.nameTv = nameTv;
        this.paymentHistory = paymentHistory;
        this.phoneProfileTv = phoneProfileTv;
        this.premiumTickImg = premiumTickImg;
        this.quora = quora;
        this.referAndEarn = referAndEarn;
        this.referAndEarnTv = referAndEarnTv;
        this.referralEarningDetailLayout = referralEarningDetailLayout;
        this.resellerBtn = resellerBtn;
        this.resellerKeysRv = resellerKeysRv;
        this.rewardBasicPlan = rewardBasicPlan;
        this.rewardBasicPlanLayout = rewardBasicPlanLayout;
        this.settingAccountType = settingAccountType;
        this.settingAddWANumber = settingAddWANumber;
        this.settingBackBtn = settingBackBtn;
        this.steetingToolbar = steetingToolbar;
        this.themeLayout = themeLayout;
        this.twitter = twitter;
        this.upgradePremium = upgradePremium;
        this.upgradeToPremiumView = upgradeToPremiumView;
        this.version = version;
        this.view3 = view3;
        this.website = website;
        this.whatsapp = whatsapp;
        this.whatstoolsLogo = whatstoolsLogo;
    }

    /**
     * Covariant return: it narrows ViewBinding's View to CoordinatorLayout so callers can use
     * coordinator-specific methods without a cast.
     */
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating without a parent. With parent null the inflater has no container to
     * build layout parameters from, so the root's layout attributes are not turned into
     * LayoutParams at this point.
     */
    public static ActivitySettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Builds the layout and binds it. When attachToParent is true, parent must not be null,
     * because parent.addView is called on it directly.
     */
    public static ActivitySettingBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the inflater return the layout's own root rather
        // than parent, and bind needs that root as the CoordinatorLayout. A non-null parent still
        // supplies layout parameters for the root.
        View root = inflater.inflate(R.layout.activity_setting, parent, false);
        // The root is attached here, after inflation, so it is added to parent once and the root
        // variable stays the layout root rather than parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // A missing child makes bind throw here, after the root may already have been added to
        // parent.
        return bind(root);
    }

    /**
     * Works on any inflated view, not only one from inflate, provided it is a CoordinatorLayout
     * that contains every required id. A wrong view class throws ClassCastException, and a missing
     * id throws NullPointerException.
     */
    public static ActivitySettingBinding bind(View rootView) {
        // Declared outside the labeled block so it still holds the last id tried after a break,
        // which is the id the error message after the block reports.
        int id;
        // Any missing view leaves the block with its id still set.
        missingId: {
            // Each step sets id before its lookup and breaks on null, so lookups run in field
            // order and only the first missing view is reported; later ids are not checked in that
            // call. Example: if lastExportTimeTv is absent, every earlier lookup succeeds, id ends
            // as R.id.lastExportTimeTv, and the exception names that id.
            id = R.id.EmailProfileTv;
            // findChildViewById searches beneath rootView. The cast then requires the found view
            // to be a TextView or a subclass of it; otherwise a ClassCastException is thrown
            // instead of the NullPointerException at the end.
            TextView EmailProfileTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (EmailProfileTv == null) {
                break missingId;
            }

            id = R.id.WhatsAppChatUsView;
            LinearLayout WhatsAppChatUsView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (WhatsAppChatUsView == null) {
                break missingId;
            }

            id = R.id.accountTypeLayout;
            LinearLayout accountTypeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (accountTypeLayout == null) {
                break missingId;
            }

            id = R.id.adFrameLayout;
            // The FrameLayout cast accepts any subclass, so the layout may declare a more specific
            // FrameLayout type under this id.
            FrameLayout adFrameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (adFrameLayout == null) {
                break missingId;
            }

            id = R.id.addWABusinessNumber;
            TextView addWABusinessNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (addWABusinessNumber == null) {
                break missingId;
            }

            id = R.id.addWhatsAppNumber;
            TextView addWhatsAppNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (addWhatsAppNumber == null) {
                break missingId;
            }

            id = R.id.appInfoSocialProfileLayout;
            LinearLayout appInfoSocialProfileLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (appInfoSocialProfileLayout == null) {
                break missingId;
            }

            id = R.id.applyActivationCode;
            LinearLayout applyActivationCode = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (applyActivationCode == null) {
                break missingId;
            }

            id = R.id.businessNameTv;
            TextView businessNameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (businessNameTv == null) {
                break missingId;
            }

            id = R.id.businessTypeLayout;
            LinearLayout businessTypeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (businessTypeLayout == null) {
                break missingId;
            }

            id = R.id.constraintLayout3;
            ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout3 == null) {
                break missingId;
            }

            id = R.id.contactUsView;
            LinearLayout contactUsView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (contactUsView == null) {
                break missingId;
            }

            id = R.id.contacttitle;
            TextView contacttitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (contacttitle == null) {
                break missingId;
            }

            // Taken from the root instead of by id, so no null check is needed. If the root is
            // another type, the cast throws ClassCastException here, after the earlier lookups and
            // before the remaining ones.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

            id = R.id.currentThemeText;
            TextView currentThemeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (currentThemeText == null) {
                break missingId;
            }

            id = R.id.exportDb;
            LinearLayout exportDb = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (exportDb == null) {
                break missingId;
            }

            id = R.id.facebook;
            ImageView facebook = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (facebook == null) {
                break missingId;
            }

            id = R.id.gmail;
            ImageView gmail = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (gmail == null) {
                break missingId;
            }

            id = R.id.imageProfile;
            CircleImageView imageProfile = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageProfile == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.imageView11;
            ImageView imageView11 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView11 == null) {
                break missingId;
            }

            id = R.id.imageView12;
            ImageView imageView12 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView12 == null) {
                break missingId;
            }

            id = R.id.importDb;
            LinearLayout importDb = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (importDb == null) {
                break missingId;
            }

            id = R.id.instagram;
            ImageView instagram = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (instagram == null) {
                break missingId;
            }

            id = R.id.lastExportTimeTv;
            TextView lastExportTimeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (lastExportTimeTv == null) {
                break missingId;
            }

            id = R.id.lastImportTimeTv;
            TextView lastImportTimeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (lastImportTimeTv == null) {
                break missingId;
            }

            id = R.id.linearLayout3;
            LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayout3 == null) {
                break missingId;
            }

            id = R.id.loginView;
            ConstraintLayout loginView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (loginView == null) {
                break missingId;
            }

            id = R.id.messageCount;
            TextView messageCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (messageCount == null) {
                break missingId;
            }

            id = R.id.nameTv;
            TextView nameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.paymentHistory;
            LinearLayout paymentHistory = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (paymentHistory == null) {
                break missingId;
            }

            id = R.id.phoneProfileTv;
            TextView phoneProfileTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (phoneProfileTv == null) {
                break missingId;
            }

            id = R.id.premiumTickImg;
            ImageView premiumTickImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (premiumTickImg == null) {
                break missingId;
            }

            id = R.id.quora;
            ImageView quora = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (quora == null) {
                break missingId;
            }

            id = R.id.referAndEarn;
            LinearLayout referAndEarn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (referAndEarn == null) {
                break missingId;
            }

            id = R.id.referAndEarnTv;
            TextView referAndEarnTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (referAndEarnTv == null) {
                break missingId;
            }

            id = R.id.referralEarningDetailLayout;
            LinearLayout referralEarningDetailLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (referralEarningDetailLayout == null) {
                break missingId;
            }

            id = R.id.resellerBtn;
            LinearLayout resellerBtn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (resellerBtn == null) {
                break missingId;
            }

            id = R.id.resellerKeysRv;
            // A missing RecyclerView is reported like any other view, through the break and the
            // NullPointerException, not by an empty list.
            RecyclerView resellerKeysRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (resellerKeysRv == null) {
                break missingId;
            }

            id = R.id.rewardBasicPlan;
            TextView rewardBasicPlan = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (rewardBasicPlan == null) {
                break missingId;
            }

            id = R.id.rewardBasicPlanLayout;
            // Requires the androidx CardView or a subclass under this id.
            CardView rewardBasicPlanLayout = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (rewardBasicPlanLayout == null) {
                break missingId;
            }

            id = R.id.settingAccountType;
            TextView settingAccountType = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (settingAccountType == null) {
                break missingId;
            }

            id = R.id.settingAddWANumber;
            LinearLayout settingAddWANumber = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (settingAddWANumber == null) {
                break missingId;
            }

            id = R.id.settingBackBtn;
            ImageView settingBackBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (settingBackBtn == null) {
                break missingId;
            }

            // The name is spelled steetingToolbar both here and in the field, and the R.id entry
            // must use that same spelling for the lookup to compile.
            id = R.id.steetingToolbar;
            Toolbar steetingToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (steetingToolbar == null) {
                break missingId;
            }

            id = R.id.themeLayout;
            LinearLayout themeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (themeLayout == null) {
                break missingId;
            }

            id = R.id.twitter;
            ImageView twitter = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (twitter == null) {
                break missingId;
            }

            id = R.id.upgradePremium;
            // This cast needs the Lottie library's view class, or a subclass of it, in the layout.
            LottieAnimationView upgradePremium = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (upgradePremium == null) {
                break missingId;
            }

            id = R.id.upgradeToPremiumView;
            LinearLayout upgradeToPremiumView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (upgradeToPremiumView == null) {
                break missingId;
            }

            id = R.id.version;
            TextView version = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (version == null) {
                break missingId;
            }

            id = R.id.view3;
            // The only lookup without a cast, which matches view3's declared View type.
            View view3 = ViewBindings.findChildViewById(rootView, id);
            if (view3 == null) {
                break missingId;
            }

            id = R.id.website;
            TextView website = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (website == null) {
                break missingId;
            }

            id = R.id.whatsapp;
            ImageView whatsapp = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (whatsapp == null) {
                break missingId;
            }

            // The last required lookup; passing it means every view the constructor needs has been
            // found.
            id = R.id.whatstoolsLogo;
            ImageView whatstoolsLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (whatstoolsLogo == null) {
                break missingId;
            }

            // Reached only when no lookup broke out of the block, so every argument is non-null.
            // The root is cast a second time here, and that same object is passed again as
            // coordinatorLayout.
            return new ActivitySettingBinding((CoordinatorLayout) rootView, EmailProfileTv,
                    WhatsAppChatUsView, accountTypeLayout, adFrameLayout, addWABusinessNumber,
                    addWhatsAppNumber, appInfoSocialProfileLayout, applyActivationCode,
                    businessNameTv, businessTypeLayout, constraintLayout3, contactUsView,
                    contacttitle, coordinatorLayout, currentThemeText, exportDb, facebook, gmail,
                    imageProfile, imageView, imageView11, imageView12, importDb, instagram,
                    lastExportTimeTv, lastImportTimeTv, linearLayout3, loginView, messageCount,
                    nameTv, paymentHistory, phoneProfileTv, premiumTickImg, quora, referAndEarn,
                    referAndEarnTv, referralEarningDetailLayout, resellerBtn, resellerKeysRv,
                    rewardBasicPlan, rewardBasicPlanLayout, settingAccountType, settingAddWANumber,
                    settingBackBtn, steetingToolbar, themeLayout, twitter, upgradePremium,
                    upgradeToPremiumView, version, view3, website, whatsapp, whatstoolsLogo);
        }
        // Runs only after a break. getResourceName turns the numeric id into its full resource
        // name, in the form package:id/entryName, so the message names the view instead of giving
        // a number.
        String missingId = rootView.getResources().getResourceName(id);
        // The method throws instead of returning null, so callers never get a partial binding and
        // need no null check on the result.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
