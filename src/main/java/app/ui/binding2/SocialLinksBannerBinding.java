/*
 * Binds the social_links_banner layout and exposes 29 views found by id plus its ConstraintLayout
 * root. Only the three-argument inflate exists, so callers pass a parent or null and choose
 * whether to attach. It inflates and calls bind, which looks up every view in sequence and
 * constructs the binding only when all are present. By name, the views form per-service groups of
 * an image, two follow-us texts and an action button, alongside icon buttons, rate, share and
 * version texts.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R;

/**
 * Fields are final and set only by the private constructor, which bind alone calls after every
 * lookup succeeds.
 */
public final class SocialLinksBannerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout contactUsLayout;

    @NonNull
    public final ImageView facebookButton;

    @NonNull
    public final TextView followUsInsta1;

    @NonNull
    public final TextView followUsInsta2;

    @NonNull
    public final TextView followUsTele1;

    @NonNull
    public final TextView followUsTele2;

    @NonNull
    public final TextView followUsWhats1;

    @NonNull
    public final TextView followUsWhats2;

    @NonNull
    public final TextView followUsYt1;

    @NonNull
    public final TextView followUsYt2;

    @NonNull
    public final AppCompatButton instaFollow;

    @NonNull
    public final ConstraintLayout instaLayout;

    @NonNull
    public final ConstraintLayout instaTeleWhatsYtLayout;

    @NonNull
    public final ImageView instagramImg;

    @NonNull
    public final ImageView linkedinButton;

    @NonNull
    public final ImageView quoraButton;

    @NonNull
    public final TextView rateUs;

    @NonNull
    public final TextView shareBtn;

    @NonNull
    public final ImageView telegramImg;

    @NonNull
    public final AppCompatButton telegramJoin;

    @NonNull
    public final ConstraintLayout telegramLayout;

    @NonNull
    public final ImageView twitterButton;

    @NonNull
    public final TextView versionTv;

    @NonNull
    public final AppCompatButton whatsAppChat;

    @NonNull
    public final ImageView whatsappImg;

    @NonNull
    public final TextView talrenixLink;

    @NonNull
    public final AppCompatButton youtubeCheckOut;

    @NonNull
    public final ImageView youtubeImg;

    @NonNull
    public final ConstraintLayout youtubeLayout;

    /**
     * This is the same object passed to bind, and getRoot returns it so the whole banner can be
     * placed or removed as one view.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The 29 view arguments after rootView follow the order of bind's lookups. Runs of TextViews,
     * ImageViews, AppCompatButtons and ConstraintLayouts sit side by side, so swapping two of the
     * same type compiles but silently binds the wrong widget.
     */
    private SocialLinksBannerBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contactUsLayout, @NonNull ImageView facebookButton,
            @NonNull TextView followUsInsta1, @NonNull TextView followUsInsta2,
            @NonNull TextView followUsTele1, @NonNull TextView followUsTele2,
            @NonNull TextView followUsWhats1, @NonNull TextView followUsWhats2,
            @NonNull TextView followUsYt1, @NonNull TextView followUsYt2,
            @NonNull AppCompatButton instaFollow, @NonNull ConstraintLayout instaLayout,
            @NonNull ConstraintLayout instaTeleWhatsYtLayout, @NonNull ImageView instagramImg,
            @NonNull ImageView linkedinButton, @NonNull ImageView quoraButton,
            @NonNull TextView rateUs, @NonNull TextView shareBtn, @NonNull ImageView telegramImg,
            @NonNull AppCompatButton telegramJoin, @NonNull ConstraintLayout telegramLayout,
            @NonNull ImageView twitterButton, @NonNull TextView versionTv,
            @NonNull AppCompatButton whatsAppChat, @NonNull ImageView whatsappImg,
            @NonNull TextView talrenixLink, @NonNull AppCompatButton youtubeCheckOut,
            @NonNull ImageView youtubeImg, @NonNull ConstraintLayout youtubeLayout) {
        this.rootView = rootView;
        this.contactUsLayout = contactUsLayout;
        this.facebookButton = facebookButton;
        this.followUsInsta1 = followUsInsta1;
        this.followUsInsta2 = followUsInsta2;
        this.followUsTele1 = followUsTele1;
        this.followUsTele2 = followUsTele2;
        this.followUsWhats1 = followUsWhats1;
        this.followUsWhats2 = followUsWhats2;
        this.followUsYt1 = followUsYt1;
        this.followUsYt2 = followUsYt2;
        this.instaFollow = instaFollow;
        this.instaLayout = instaLayout;
        this.instaTeleWhatsYtLayout = instaTeleWhatsYtLayout;
        this.instagramImg = instagramImg;
        this.linkedinButton = linkedinButton;
        this.quoraButton = quoraButton;
        this.rateUs = rateUs;
        this.shareBtn = shareBtn;
        this.telegramImg = telegramImg;
        this.telegramJoin = telegramJoin;
        this.telegramLayout = telegramLayout;
        this.twitterButton = twitterButton;
        this.versionTv = versionTv;
        this.whatsAppChat = whatsAppChat;
        this.whatsappImg = whatsappImg;
        this.talrenixLink = talrenixLink;
        this.youtubeCheckOut = youtubeCheckOut;
        this.youtubeImg = youtubeImg;
        this.youtubeLayout = youtubeLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SocialLinksBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so parent only provides LayoutParams for the
        // root. Attaching by hand keeps the returned root as the banner itself.
        View root = inflater.inflate(R.layout.social_links_banner, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, and parent must then be non-null or addView
            // throws NullPointerException.
            parent.addView(root);
        }
        // If bind throws, a root already added to parent is left in it.
        return bind(root);
    }

    @NonNull
    public static SocialLinksBannerBinding bind(@NonNull View rootView) {
        // Each lookup breaks out to the error below when its view is missing.
        int id;
        missingId: {
            // Lookups run in this fixed order, so when several ids are absent the error names only
            // the first one reached. For example, contactUsLayout is reported before
            // facebook_button.
            id = R.id.contactUsLayout;
            // Container ids such as contactUsLayout are searched through the whole tree like leaf
            // views, so how deeply they nest in the XML does not affect bind.
            ConstraintLayout contactUsLayout = ViewBindings.findChildViewById(rootView, id);
            if (contactUsLayout == null) {
                break missingId;
            }

            id = R.id.facebook_button;
            ImageView facebookButton = ViewBindings.findChildViewById(rootView, id);
            if (facebookButton == null) {
                break missingId;
            }

            // Each service has a numbered _1 and _2 pair of follow-us TextViews, and both members
            // of every pair are required.
            id = R.id.follow_us_insta_1;
            TextView followUsInsta1 = ViewBindings.findChildViewById(rootView, id);
            if (followUsInsta1 == null) {
                break missingId;
            }

            id = R.id.follow_us_insta_2;
            TextView followUsInsta2 = ViewBindings.findChildViewById(rootView, id);
            if (followUsInsta2 == null) {
                break missingId;
            }

            id = R.id.follow_us_tele_1;
            TextView followUsTele1 = ViewBindings.findChildViewById(rootView, id);
            if (followUsTele1 == null) {
                break missingId;
            }

            id = R.id.follow_us_tele_2;
            TextView followUsTele2 = ViewBindings.findChildViewById(rootView, id);
            if (followUsTele2 == null) {
                break missingId;
            }

            id = R.id.follow_us_whats_1;
            TextView followUsWhats1 = ViewBindings.findChildViewById(rootView, id);
            if (followUsWhats1 == null) {
                break missingId;
            }

            id = R.id.follow_us_whats_2;
            TextView followUsWhats2 = ViewBindings.findChildViewById(rootView, id);
            if (followUsWhats2 == null) {
                break missingId;
            }

            id = R.id.follow_us_yt_1;
            TextView followUsYt1 = ViewBindings.findChildViewById(rootView, id);
            if (followUsYt1 == null) {
                break missingId;
            }

            id = R.id.follow_us_yt_2;
            TextView followUsYt2 = ViewBindings.findChildViewById(rootView, id);
            if (followUsYt2 == null) {
                break missingId;
            }

            // The four action views are typed AppCompatButton. The cast on assignment makes any
            // other view class under these ids throw ClassCastException rather than count as
            // missing.
            id = R.id.instaFollow;
            AppCompatButton instaFollow = ViewBindings.findChildViewById(rootView, id);
            if (instaFollow == null) {
                break missingId;
            }

            id = R.id.instaLayout;
            ConstraintLayout instaLayout = ViewBindings.findChildViewById(rootView, id);
            if (instaLayout == null) {
                break missingId;
            }

            id = R.id.insta_tele_whats_yt_layout;
            ConstraintLayout instaTeleWhatsYtLayout = ViewBindings.findChildViewById(rootView, id);
            if (instaTeleWhatsYtLayout == null) {
                break missingId;
            }

            id = R.id.instagram_img;
            ImageView instagramImg = ViewBindings.findChildViewById(rootView, id);
            if (instagramImg == null) {
                break missingId;
            }

            id = R.id.linkedin_button;
            ImageView linkedinButton = ViewBindings.findChildViewById(rootView, id);
            if (linkedinButton == null) {
                break missingId;
            }

            id = R.id.quora_button;
            ImageView quoraButton = ViewBindings.findChildViewById(rootView, id);
            if (quoraButton == null) {
                break missingId;
            }

            id = R.id.rateUs;
            TextView rateUs = ViewBindings.findChildViewById(rootView, id);
            if (rateUs == null) {
                break missingId;
            }

            id = R.id.shareBtn;
            TextView shareBtn = ViewBindings.findChildViewById(rootView, id);
            if (shareBtn == null) {
                break missingId;
            }

            id = R.id.telegram_img;
            ImageView telegramImg = ViewBindings.findChildViewById(rootView, id);
            if (telegramImg == null) {
                break missingId;
            }

            id = R.id.telegramJoin;
            AppCompatButton telegramJoin = ViewBindings.findChildViewById(rootView, id);
            if (telegramJoin == null) {
                break missingId;
            }

            id = R.id.telegram_layout;
            ConstraintLayout telegramLayout = ViewBindings.findChildViewById(rootView, id);
            if (telegramLayout == null) {
                break missingId;
            }

            id = R.id.twitter_button;
            ImageView twitterButton = ViewBindings.findChildViewById(rootView, id);
            if (twitterButton == null) {
                break missingId;
            }

            id = R.id.versionTv;
            TextView versionTv = ViewBindings.findChildViewById(rootView, id);
            if (versionTv == null) {
                break missingId;
            }

            id = R.id.whatsAppChat;
            AppCompatButton whatsAppChat = ViewBindings.findChildViewById(rootView, id);
            if (whatsAppChat == null) {
                break missingId;
            }

            id = R.id.whatsapp_img;
            ImageView whatsappImg = ViewBindings.findChildViewById(rootView, id);
            if (whatsappImg == null) {
                break missingId;
            }

            // This lookup sits between whatsapp_img and youtubeCheckOut, out of step with the
            // sorted order around it. Its constructor argument sits in the same position, so keep
            // the two in step when editing.
            id = R.id.talrenix_link;
            TextView talrenixLink = ViewBindings.findChildViewById(rootView, id);
            if (talrenixLink == null) {
                break missingId;
            }

            id = R.id.youtubeCheckOut;
            AppCompatButton youtubeCheckOut = ViewBindings.findChildViewById(rootView, id);
            if (youtubeCheckOut == null) {
                break missingId;
            }

            id = R.id.youtube_img;
            ImageView youtubeImg = ViewBindings.findChildViewById(rootView, id);
            if (youtubeImg == null) {
                break missingId;
            }

            id = R.id.youtubeLayout;
            ConstraintLayout youtubeLayout = ViewBindings.findChildViewById(rootView, id);
            if (youtubeLayout == null) {
                break missingId;
            }

            // Reached only after all 29 lookups pass. The layout root must be a ConstraintLayout
            // or this cast throws.
            return new SocialLinksBannerBinding((ConstraintLayout) rootView, contactUsLayout,
                    facebookButton, followUsInsta1, followUsInsta2, followUsTele1, followUsTele2,
                    followUsWhats1, followUsWhats2, followUsYt1, followUsYt2, instaFollow,
                    instaLayout, instaTeleWhatsYtLayout, instagramImg, linkedinButton, quoraButton,
                    rateUs, shareBtn, telegramImg, telegramJoin, telegramLayout, twitterButton,
                    versionTv, whatsAppChat, whatsappImg, talrenixLink, youtubeCheckOut,
                    youtubeImg, youtubeLayout);
        }
        // id still holds the failed lookup, for example R.id.versionTv, and getResourceName turns
        // it into a readable :id/versionTv name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
