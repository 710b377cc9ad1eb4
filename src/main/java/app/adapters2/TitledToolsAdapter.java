/*
 * Feeds a home screen list in which each ToolSection becomes one row with its own layout:
 * getItemViewType returns the section's view type number, onCreateViewHolder inflates the matching
 * layout into one of the inner holder classes, and onBindViewHolder fills in per-row data for the
 * types that need it. Most holders wire their click handlers once, in their constructors, and look
 * up the current section through items and getAdapterPosition before launching other screens,
 * dialogs or external links. The adapter keeps a country code and an account label. Both are first
 * read from preferences and are shown by the direct chat row; the code changes through
 * setCountryCode and the label through the row's toggle, which also writes the preference back.
 * Rows with nested lists build a fresh child adapter on every bind, and a fresh layout manager
 * where the branch sets one.
 */
package app.adapters2;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.evmetro.downloadablefonts.FunnyTextMessagesActivity;
import com.evmetro.statussaver.WhatsAppStatusSaverActivity;
import com.evmetro.statussaver.adapter.StatusSaverMediaAdapter;
import com.evmetro.statussaver.adapter.StatusPhotoAdapter;
import com.evmetro.ui.activity.PrineNorActivity;
import com.evmetro.whatsweb.WhatsWebViewActivity;
import com.zenteto.CampaignStartActivity;
import com.zenteto.CountryCodeSelectionActivity;
import com.zenteto.DirectChatActivity;
import com.zenteto.QuickReplyActivity;
import com.zenteto.QuickReplyAdapter;
import com.zenteto.QuickReplyDialogFragment;
import com.zenteto.QuickReplyFragment;
import com.zenteto.model.QuickReply;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.torletor.basetools.ads.AdPlacement;
import com.torletor.basetools.ads.NativeAdManager;
import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R;

import com.zenteto.constants.ScreenExtra;
import com.zenteto.constants.MessageExtra;
import analytics.Analytics;
import app.analytics.AnalyticsEvent;
import app.dao.QuickReplyRepository;
import app.dialogs.RequestFilePermissionDialog;
import analytics.AnalyticsLogger;
import app.feedback.AppContext;
import app.feedback.MediaAdListener;
import app.share.ShareHelper;
import app.share.SocialAppLauncher;
import app.status.AppDocFile;
import app.util2.AppUtils;
import app.util2.DialogHelper;
import app.util2.PreferenceUtils;
import model.ToolItem;
import model.ToolSection;
import com.torletor.basetools.settings.SettingKey;
import decorations.SpacingItemDecoration;
import com.evmetro.constant.PreferenceKey;
import com.evmetro.constant.BundleKey;
import promo.ui.PromotionPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the section list by reference. Callers that change the list still have to use the usual
 * RecyclerView notify calls before the rows refresh.
 */
public class TitledToolsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Shared with every inner holder. Click handlers index it with getAdapterPosition, so it must
     * still hold the tapped row's section when the tap arrives.
     */
    private List<ToolSection> items;
    /**
     * Host activity. It is the context for child adapters, preferences, analytics and starting
     * activities, and it receives the results sent back under request codes 303 and 1.
     */
    private FragmentActivity activity;
    /**
     * Loaded once in the constructor and started on the send button of each direct chat holder as
     * that holder is built, so all direct chat rows share this one Animation instance.
     */
    private Animation zoomAnimation;

    /**
     * Country code the direct chat row shows at bind time. The constructor replaces this initial
     * value with the stored preference or its fallbacks.
     */
    private String countryCode = "+91";
    /**
     * Label of the account the direct chat row sends through. It is kept in step with the boolean
     * preference that ShareHelper reads on send, and only the two literal strings used in this
     * class are ever assigned to it.
     */
    private String accountLabel = "WhatsApp";

    /**
     * Sets up everything that depends only on the activity: the shared zoom animation, the country
     * code and the account label.
     */
    public TitledToolsAdapter(FragmentActivity activity, List<ToolSection> items) {
        this.items = items;
        this.activity = activity;
        zoomAnimation = AnimationUtils.loadAnimation(activity, R.anim.zoom_0_100);
        // Falls back in two steps: the user-chosen code preference, else the default country code
        // setting, else +91. With neither stored, the row shows +91.
        countryCode = PreferenceUtils.getString(activity, PreferenceKey.COUNTRY_CODE.toString(), PreferenceUtils.getString(activity, SettingKey.DEFAULT_COUNTRY_CODE.name(), "+91"));
        // Maps the stored boolean onto one of the two labels. The toggle in DirectChatHolder
        // compares the shown text with the non-business label, so the strings here and there must
        // match exactly.
        accountLabel = PreferenceUtils.getBoolean(activity, ScreenExtra.IS_WA_BUSINESS_SELECTED_FOR_MESSAGE.toString(), false) ? "WA Business" : "WhatsApp";
    }

    /**
     * Once the finger moves, asks the enclosing parent not to take over the gesture, so a list
     * nested inside another scrolling view keeps the drag. Returning false leaves event handling
     * to the RecyclerView itself. The listener only has an effect where it is added to a
     * RecyclerView.
     */
    RecyclerView.OnItemTouchListener touchListener = new RecyclerView.OnItemTouchListener() {
        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            int action = e.getAction();
            switch (action) {
                case MotionEvent.ACTION_MOVE:
                    rv.getParent().requestDisallowInterceptTouchEvent(true);
                    break;
            }
            return false;
        }

        @Override
        public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }
    };

    /**
     * Ignores its argument and returns two columns for every row it is asked about.
     */
    private int getSpanCount(int viewType) {
        return 2;
    }

    /**
     * Header binding shared by TitleRecyclerHolder rows. An empty or null title or subtitle hides
     * its view, and the trailing arrow is drawn only when the section has a click listener,
     * because passing 0 as a drawable clears it. For example, a section with a title, no subtitle
     * and no listener shows just the title, with no arrow.
     */
    private void bindHeader(int position, TitleRecyclerHolder title) {
        title.titleView.setText(items.get(position).getTitle());
        title.subtitleView.setText(TextUtils.isEmpty(items.get(position).getSubtitle()) ? "" : items.get(position).getSubtitle());

        title.subtitleView.setVisibility(TextUtils.isEmpty(items.get(position).getSubtitle()) ? View.GONE : View.VISIBLE);
        title.titleView.setVisibility(TextUtils.isEmpty(items.get(position).getTitle()) ? View.GONE : View.VISIBLE);
        int rightIcon = items.get(position).getClickListener() != null ? R.drawable.ic_arrow_forward : 0;
        title.titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, rightIcon, 0);

    }

    /**
     * Empty hook called from several bind branches. Anything added here runs for types 0 and 1,
     * and for type 3 only when its section has items, after the header is bound.
     */
    private void bindExtras(TitleRecyclerHolder holder) {
    }

    @Override
    public int getItemCount() {
        // One row per section. A section's own items appear in that row's nested list, not as rows
        // of this adapter.
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The section decides its layout. This number is the key that both onCreateViewHolder and
        // onBindViewHolder switch on, so a new type needs a branch in each place where it must be
        // handled.
        return items.get(position).getViewType();
    }

    /**
     * Only stores the value. The direct chat row shows it on its next bind, so the caller must
     * also have that row rebound before the change appears.
     */
    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Status preview row. While the section loads it shows a spinner; otherwise it shows
        // either a three-column grid of the first tool item's files or the empty state.
        if (getItemViewType(position) == 6) {
            WhatsAppStatusHolder title = (WhatsAppStatusHolder) holder;
            title.titleView.setText(items.get(position).getTitle());
            title.subtitleView.setText(TextUtils.isEmpty(items.get(position).getSubtitle()) ? "" : items.get(position).getSubtitle());

            title.subtitleView.setVisibility(TextUtils.isEmpty(items.get(position).getSubtitle()) ? View.GONE : View.VISIBLE);
            title.titleView.setVisibility(TextUtils.isEmpty(items.get(position).getTitle()) ? View.GONE : View.VISIBLE);

            // Loading hides both the grid and the empty view, so only the progress bar is left
            // visible.
            if (items.get(position).isLoading()) {
                title.recyclerView.setVisibility(View.GONE);
                title.noStatusView.setVisibility(View.GONE);
                title.progressBar.setVisibility(View.VISIBLE);
            } else {
                title.progressBar.setVisibility(View.GONE);
                // The grid path is taken only when the section has at least one item and that
                // first item holds at least one file. Every other case, including a null item list
                // or a null file list, falls to the empty state.
                if (items != null && items.size() > 0 && items.get(position).getItems() != null && items.get(position).getItems().size() > 0
                        && ((ToolItem) items.get(position).getItems().get(0)).getFiles() != null && ((ToolItem) items.get(position).getItems().get(0)).getFiles().size() > 0) {

                    Log.d("Prepare Status Photo", "Prepare Status Photo");
                    ArrayList<AppDocFile> photos = ((ToolItem) items.get(position).getItems().get(0)).getFiles();
                    // A new media adapter is built on every bind from the first item's file list.
                    // The fourth argument is true only while the adapter has fewer than ten
                    // sections: true with 8 rows, false with 12.
                    StatusSaverMediaAdapter adapter = new StatusPhotoAdapter(photos, activity, false, items.size() < 10, new MediaAdListener() {
                        @Override
                        public void onAdClosed() {

                        }
                    });
                    // Three columns, matching the three-span grid and spacing set in the holder
                    // constructor.
                    adapter.setColumnCount(3);
                    title.recyclerView.setAdapter(adapter);
                    title.recyclerView.setVisibility(View.VISIBLE);
                    title.noStatusView.setVisibility(View.GONE);
                } else {
                    title.recyclerView.setVisibility(View.GONE);
                    title.noStatusView.setVisibility(View.VISIBLE);
                    // The empty-state action text depends on whether the section reports folder
                    // access. The click handler for this view branches on the same flag.
                    title.checkStatusView.setText(items.get(position).hasFolderAccess() ? activity.getString(R.string.get_whatsapp_status) : activity.getString(R.string.check_new_status));
                }
            }
        } else if (getItemViewType(position) == 7) {
            // Refreshes the country code and account label from the adapter fields. This overrides
            // the country code the holder constructor read from preferences.
            DirectChatHolder directChat = (DirectChatHolder) holder;
            directChat.countryCodeView.setText(countryCode);
            directChat.sendByFilterView.setText(accountLabel);
        } else if (getItemViewType(position) == 0) {
            // Generic tool grid: a header, a two-column grid and a ToolsAdapter whose last
            // argument is true only for the row at position 0.
            TitleRecyclerHolder title = (TitleRecyclerHolder) holder;
            bindHeader(position, title);
            bindExtras(title);
            // getSpanCount returns 2 whatever it is passed, so this grid always has two columns.
            title.recyclerView.setLayoutManager(new GridLayoutManager(activity, getSpanCount(position)));
            title.recyclerView.setAdapter(new ToolsAdapter(activity, items.get(position).getItems(), position == 0));
            title.recyclerView.setVisibility(View.VISIBLE);

        } else if (getItemViewType(position) == 1) {
            // Binds the header as type 0 does, but the nested list shows the section's items
            // through GifAdapter in a fixed two-column grid.
            TitleRecyclerHolder title = (TitleRecyclerHolder) holder;

            bindHeader(position, title);
            title.recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
            bindExtras(title);
            title.recyclerView.setVisibility(View.VISIBLE);
            title.recyclerView.setAdapter(new GifAdapter(activity, items.get(position).getItems()));

        } else if (getItemViewType(position) == 8) {
            // The auto sender row has no per-position data; its holder wires everything in its
            // constructor.
            AutoSenderHolder autoSender = (AutoSenderHolder) holder;
        } else if (getItemViewType(position) == 2) {
            // Ad row. The header is bound first, and then the title, subtitle and nested list are
            // all hidden, so only the native ad placed into adLayout shows.
            TitleRecyclerHolder title = (TitleRecyclerHolder) holder;
            bindHeader(position, title);
            // Each bind asks the ad manager again to fill adLayout for this placement.
            NativeAdManager.INSTANCE.loadAdInto(activity, "ca-app-pub-0000000000000000/0000000000", AdPlacement.TOOLS_HOME, title.adLayout);
            title.recyclerView.setVisibility(View.GONE);
            title.titleView.setVisibility(View.GONE);
            title.subtitleView.setVisibility(View.GONE);
        } else if (getItemViewType(position) == 3) {
            // Chip-style row. Items flow and wrap through a Flexbox layout manager and are drawn
            // by CardTextAdapter. A section with no items hides the nested list but keeps its
            // header.
            TitleRecyclerHolder title = (TitleRecyclerHolder) holder;
            bindHeader(position, title);
            try {
                if (items.get(position).getItems() != null && items.get(position).getItems().size() > 0) {
                    FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(activity);
                    layoutManager.d0(0);
                    layoutManager.f0(0);
                    title.recyclerView.setLayoutManager(layoutManager);
                    bindExtras(title);
                    title.recyclerView.setVisibility(View.VISIBLE);
                    title.recyclerView.setAdapter(new CardTextAdapter(activity, items.get(position).getItems()));
                } else {
                    title.recyclerView.setVisibility(View.GONE);
                }

            } catch (Exception ex) {
                // Any failure while building this row is printed and swallowed, which can leave
                // the row only partly bound.
                ex.printStackTrace();
            }

        } else if (getItemViewType(position) == 4) {
            Log.d("TitledToolsAdapter", "onBindViewHolder: PROMO_VIEW_PAGER");
            // Promo pager. Every bind makes a new PromotionPagerAdapter from the section's promos
            // and sets a 10 dp gap between pages, converted to pixels.
            PromoPagerHolder holder1 = (PromoPagerHolder) holder;
            holder1.pager.setPageMargin(DialogHelper.dpToPx(10));
            PromotionPagerAdapter promotionPagerAdapter = new PromotionPagerAdapter(items.get(position).getPromos(), activity);
            holder1.pager.setAdapter(promotionPagerAdapter);
        } else if (getItemViewType(position) == 5) {
            Log.d("TitledToolsAdapter", "onBindViewHolder: IMAGE_TYPE");
            ImageCardHolder imageCardHolder = (ImageCardHolder) holder;
            // Only the title is bound here. The tap behaviour comes from the holder constructor,
            // which forwards to the section's click listener.
            imageCardHolder.titleView.setText(items.get(position).getTitle());
        } else if (getItemViewType(position) == 10) {
            Log.d("TitledToolsAdapter", "onBindViewHolder: APP_INFO_SOCIAL");

            // The app info row is filled in its constructor; nothing in it depends on position.
            AppInfoHolder infoHolder = (AppInfoHolder) holder;

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 3)
            return new TitleRecyclerHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_title_and_recycler_view, parent, false));

        else if (viewType == 4)
            return new PromoPagerHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_promo_view_pager, parent, false));
        else if (viewType == 5) {
            return new ImageCardHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_card, parent, false));
        } else if (viewType == 6) {
            return new WhatsAppStatusHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_whatsapp_status_preview, parent, false));
        } else if (viewType == 7) {
            return new DirectChatHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_direct_chat_message, parent, false));
        } else if (viewType == 8) {
            return new AutoSenderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_automatically_sender, parent, false));
        } else if (viewType == 9) {
            return new PrivacyHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_privacy, parent, false));
        } else if (viewType == 10) {
            return new AppInfoHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_app_info_social_profile, parent, false));
        } else if (viewType == 12) {
            return new ChatReportHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report_tool_view, parent, false));
        } else if (viewType == 11) {
            return new WhatsWebHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report_tool_view, parent, false));
        } else if (viewType == 13) {
            return new FunnyToolHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report_tool_view, parent, false));
        } else if (viewType == 14) {
            return new QuickReplyHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quick_reply_tool_view, parent, false));
        } else if (viewType == 15) {
            return new OurAppAdHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_our_app_ad, parent, false));
        } else if (viewType == 16) {
            return new UnlockGrowthHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_unlock_growth, parent, false));
        } else if (viewType == 17) {
            return new HomeToolHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_tools_item, parent, false));
        } else if (viewType == 18) {
            return new ShareHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_share, parent, false));
        } else if (viewType == 19) {
            return new FunnyMessageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_funny_message, parent, false));
        } else if (viewType == 20) {
            return new DemoVideoHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_demo_video, parent, false));
        } else if (viewType == 21) {
            return new DiscoverChatHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_discover_chat, parent, false));
        } else if (viewType == 22) {
            return new BusinessToolsHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bussiness_tools, parent, false));
        } else {
            // every other type uses the titled recycler layout
            return new TitleRecyclerHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_title_and_recycler_view, parent, false));
        }
    }

    /**
     * Holder for the titled recycler layout, used by types 0 to 3 and unknown types. Only the ad
     * row uses adLayout.
     */
    public class TitleRecyclerHolder extends RecyclerView.ViewHolder {
        private TextView titleView, subtitleView;
        RecyclerView recyclerView;
        FrameLayout adLayout;

        public TitleRecyclerHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.txt_title);
            subtitleView = itemView.findViewById(R.id.txt_subtitle);
            recyclerView = itemView.findViewById(R.id.item_recycler_view);
            adLayout = itemView.findViewById(R.id.adLayout);
            // A tap goes to the section's own listener if it has one; the same condition decides
            // the arrow icon in bindHeader. Errors are printed and dropped. For example, a tap
            // arriving while the row has no position makes getAdapterPosition return -1, and
            // items.get then throws.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (items.get(getAdapterPosition()).getClickListener() != null) {
                            items.get(getAdapterPosition()).getClickListener().onClick(v);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Holds the view pager that each type 4 bind gives a fresh adapter.
     */
    public class PromoPagerHolder extends RecyclerView.ViewHolder {
        ViewPager pager;

        public PromoPagerHolder(View itemView) {
            super(itemView);
            pager = itemView.findViewById(R.id.autoScrollPromoViewPager);
        }
    }

    public class ImageCardHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView titleView;

        public ImageCardHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
            titleView = itemView.findViewById(R.id.txt_title);
            // Forwards taps the same way as the titled holder: the section's listener, if any,
            // receives the tap, and failures are printed.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (items.get(getAdapterPosition()).getClickListener() != null) {
                            items.get(getAdapterPosition()).getClickListener().onClick(v);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Status preview holder. Its grid layout, spacing and click handlers are set once here, while
     * onBindViewHolder swaps the grid's adapter and which state is visible.
     */
    public class WhatsAppStatusHolder extends RecyclerView.ViewHolder {
        private TextView titleView, subtitleView, seeAllView;
        private TextView checkStatusView;
        private View noStatusView;
        private TextView noStatusText;
        /**
         * A field initializer, which Java runs after super(itemView) returns, so itemView is
         * already set when findViewById is called.
         */
        RecyclerView recyclerView = itemView.findViewById(R.id.item_recycler_view);
        private ProgressBar progressBar;

        public WhatsAppStatusHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.txt_title);
            subtitleView = itemView.findViewById(R.id.txt_subtitle);
            seeAllView = itemView.findViewById(R.id.seeAllTextView);
            checkStatusView = itemView.findViewById(R.id.checkForNewStatus);
            noStatusView = itemView.findViewById(R.id.noStatusFoundView);
            noStatusText = itemView.findViewById(R.id.noStatusFoundText);
            // Three columns with 4 dp spacing, matching the span count and the adapter column
            // count used when binding.
            recyclerView.addItemDecoration(new SpacingItemDecoration(3, DialogHelper.dpToPx(4), false));
            recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
            progressBar = itemView.findViewById(R.id.progressBar);
            // The saved-status card opens the saver screen flagged for saved items; see
            // openSavedStatus.
            itemView.findViewById(R.id.statusSavedCard).setOnClickListener(this::openSavedStatus);
            checkStatusView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the tapped row's folder-access flag. Without access, SocialAppLauncher
                    // opens the messaging app; with access, the file permission dialog is shown.
                    // Each path logs its own event first.
                    if (!items.get(getAdapterPosition()).hasFolderAccess()) {
                        AnalyticsLogger.logEvent(activity, "CheckForNewStatusClicked", null);
                        SocialAppLauncher.INSTANCE.openWhatsApp(activity);
                    } else {
                        AnalyticsLogger.logEvent(activity, "showFilePermissionDialog", null);
                        RequestFilePermissionDialog.INSTANCE.show(activity, false, (dialog, which) -> onPermissionDialogDismiss(dialog, which));
                    }
                }

                // Dismiss callback for the permission dialog. It does nothing, so closing the
                // dialog leaves the row unchanged until its next bind.
                private static void onPermissionDialogDismiss(DialogInterface dialog, int which) {

                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap anywhere else on the row logs the tool event and opens the status
                    // saver screen. The host activity gets the result under request code 303.
                    AnalyticsLogger.logEvent(activity,
                            AnalyticsEvent.WhatsAppStatusTools.name(), null);

                    final Intent intent = new Intent(activity, WhatsAppStatusSaverActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivityForResult(intent, 303);
                }
            });
        }

        /**
         * Opens the same saver screen as the row tap, but with the saved-status extra set to true.
         * It starts from the view's context and uses no request code.
         */
        private void openSavedStatus(View view) {
            AnalyticsLogger.logEvent(activity, "SavedStatusHome", null);
            Intent intent = new Intent(activity, WhatsAppStatusSaverActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(BundleKey.IS_SAVED_STATUS.name(), true);
            itemView.getContext().startActivity(intent);
        }
    }

    /**
     * Direct chat row. It takes a typed number, a country code and an account choice, and opens a
     * chat with that number through ShareHelper. Its state lives in the views and in the adapter's
     * accountLabel.
     */
    public class DirectChatHolder extends RecyclerView.ViewHolder {
        private TextView titleView, sendByView, seeAllView;
        private TextView countryCodeView;
        private TextView sendByFilterView;
        private EditText phoneField;
        private FloatingActionButton sendButton;
        RelativeLayout chatLayout;
        LinearLayout optionLayout;
        View layout;
        View countryCodeLayout;

        public DirectChatHolder(View itemView) {
            super(itemView);
            optionLayout = itemView.findViewById(R.id.directChatOptionLayout);
            chatLayout = itemView.findViewById(R.id.directChatLayout);
            titleView = itemView.findViewById(R.id.txt_title);
            sendByView = itemView.findViewById(R.id.sendByTextView);
            seeAllView = itemView.findViewById(R.id.seeAllTextView);
            layout = itemView.findViewById(com.stripe.android.R.id.layout);
            phoneField = itemView.findViewById(R.id.edt_phone);
            countryCodeView = itemView.findViewById(R.id.country_code_text_view);
            countryCodeLayout = itemView.findViewById(R.id.ll_country_code);
            sendButton = itemView.findViewById(R.id.directChatSendButton);
            sendByFilterView = itemView.findViewById(R.id.sendByFilterView);
            // Reads the same preference chain as the adapter constructor, so the code is right
            // even before the first bind. Each bind then overwrites it with countryCode.
            countryCodeView.setText(PreferenceUtils.getString(activity, PreferenceKey.COUNTRY_CODE.toString(), PreferenceUtils.getString(activity, SettingKey.DEFAULT_COUNTRY_CODE.name(), "+91")));
            countryCodeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyticsLogger.logEvent(activity, "ChangeCountryCodeHomeClicked", null);
                    // Picks a new country code in a separate screen. The host activity receives
                    // the result under request code 1; setCountryCode is the way to push a new
                    // value into this adapter.
                    activity.startActivityForResult(new Intent(activity, CountryCodeSelectionActivity.class), 1);
                }
            });
            // Three seconds after the holder is created, both the chat layout and the option
            // layout are hidden, whether or not the user has touched them.
            chatLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    chatLayout.setVisibility(View.GONE);
                    optionLayout.setVisibility(View.GONE);
                }
            }, 3000L);
            phoneField.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Tints the send button with the primary colour once any text is present, and
                    // grey again when the field is emptied. Typing one digit turns it primary;
                    // deleting that digit turns it grey.
                    if (s.length() > 0) {
                        // runOnUiThread runs the block at once when it is already called on the
                        // main thread, which is where text watcher callbacks arrive.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                sendButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.colorPrimary)));
                            }
                        });
                    } else {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                sendButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.md_grey_500)));
                            }
                        });
                    }
                }
            });
            sendButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checks the input before sending. Empty input shows the missing-number error,
                    // fewer than five characters shows the invalid-number error, and only five or
                    // more characters go on.
                    if (!TextUtils.isEmpty(phoneField.getText().toString())) {
                        if (phoneField.getText().toString().length() >= 5) {
                            AnalyticsLogger.logEvent(activity, "DirectChatHomeSendClicked", null);
                            // The number is the shown code followed by the typed digits, so +91
                            // and 9876543210 give +919876543210. The business flag is re-read from
                            // preferences at tap time rather than taken from accountLabel.
                            ShareHelper.shareToWhatsAppNumber(activity, countryCodeView.getText().toString() + phoneField.getText().toString(), "", PreferenceUtils.getBoolean(activity, ScreenExtra.IS_WA_BUSINESS_SELECTED_FOR_MESSAGE.toString(), false));
                        } else {
                            phoneField.setError(activity.getString(R.string.incorret_number));
                        }
                    } else {
                        phoneField.setError(activity.getString(R.string.phone_numbers_missing));
                    }
                }
            });

            // Starts the shared zoom animation as each holder is built.
            sendButton.startAnimation(zoomAnimation);

            // A row tap opens the full direct chat screen, prefilled with whatever is typed,
            // possibly nothing, under request code 1.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyticsLogger.logEvent(activity,
                            AnalyticsEvent.DirectChatTools.name(), null);
                    final Intent intent = new Intent(activity, DirectChatActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra(MessageExtra.PHONE_NUMBER.name(), phoneField.getText().toString());
                    activity.startActivityForResult(intent, 1);
                }
            });

            // Flips between the two labels. The shown text is compared with the non-business
            // label, the matching boolean is saved, and both the adapter field and the view are
            // updated so later binds agree.
            sendByFilterView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (sendByFilterView.getText().equals("WhatsApp")) {
                        accountLabel = "WA Business";
                        PreferenceUtils.putBoolean(activity, ScreenExtra.IS_WA_BUSINESS_SELECTED_FOR_MESSAGE.toString(), true);
                    } else {
                        PreferenceUtils.putBoolean(activity, ScreenExtra.IS_WA_BUSINESS_SELECTED_FOR_MESSAGE.toString(), false);
                        accountLabel = "WhatsApp";
                    }
                    sendByFilterView.setText(accountLabel);
                }
            });
        }
    }

    /**
     * Auto sender row. description and demoCard are only touched when they are non-null, and
     * nothing in this holder assigns them.
     */
    public class AutoSenderHolder extends RecyclerView.ViewHolder {

        public TextView description;
        public CardView startCard, demoCard;

        public AutoSenderHolder(View itemView) {
            super(itemView);
            startCard = itemView.findViewById(R.id.startNowBtn);
            // The start button opens the campaign screen; a missing activity is caught and
            // ignored.
            startCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(activity, CampaignStartActivity.class);
                    try {
                        activity.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                    }
                    return;
                }
            });
            // The first row tap logs and opens the campaign screen, then replaces both this row
            // listener and the start button listener, so from then on either tap opens a store
            // page instead. If the launch throws, the replacement is skipped and the next tap
            // tries the campaign screen again.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    AnalyticsLogger.logEvent(activity, AnalyticsEvent.BulkAutoMaticSenderTools.name(), null);
                    Intent intent = new Intent(activity, CampaignStartActivity.class);
                    try {
                        activity.startActivity(intent);
                        if (description != null) {
                            // Fills the feature bullets as HTML: fromHtml turns the entity into a
                            // bullet and the strong tags into bold text.
                            description.setText(Html.fromHtml("&#8226; Auto save <strong>new contact</strong><br>&#8226; Export <strong>WhatsApp contact</strong><br>&#8226; Utilise contact for <strong>business growth </strong>"));
                        }
                        if (demoCard != null) {
                            demoCard.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    AnalyticsLogger.logEvent(activity, "WhatsSaveDemoVideoClicked", null);
                                    // The demo link comes from a stored preference and is an empty
                                    // string when unset.
                                    AppUtils.openExternalLink(activity, PreferenceUtils.getString(activity, PreferenceUtils.AppPrefKey.whatssave_demo_url.toString(), ""));
                                }
                            });
                        }
                        startCard.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // A market URI targets the store app. If no app handles it, the
                                // exception is swallowed and nothing opens.
                                Intent intent = new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("market://details?id=com.example.contactsaver"));
                                try {
                                    AnalyticsLogger.logEvent(activity, "WhatsSaveClicked", null);
                                    activity.startActivity(intent);
                                } catch (android.content.ActivityNotFoundException anfe) {
                                }
                                return;
                            }
                        });
                        itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Uses the same store intent as the start button, so after the
                                // first tap the row and the button behave alike.
                                Intent intent = new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("market://details?id=com.example.contactsaver"));
                                try {
                                    AnalyticsLogger.logEvent(activity, "WhatsSaveClicked", null);
                                    activity.startActivity(intent);
                                } catch (android.content.ActivityNotFoundException anfe) {
                                }
                            }
                        });

                    } catch (ActivityNotFoundException e) {
                    }
                    return;
                }
            });
        }


    }

    /**
     * Privacy row built from its layout alone; it has no fields, no listeners and no bind branch.
     */
    public class PrivacyHolder extends RecyclerView.ViewHolder {

        public PrivacyHolder(View itemView) {
            super(itemView);


        }

    }

    /**
     * App info row. It shows the version line, opens the website in a Custom Tab, and opens the
     * social profiles through SocialAppLauncher, with each profile tap logging its own contact
     * event.
     */
    private class AppInfoHolder extends RecyclerView.ViewHolder {
        public AppInfoHolder(View itemView) {
            super(itemView);
            TextView version = itemView.findViewById(R.id.version);
            // Builds the text as the version string resource, a colon and a space, then the app's
            // version name.
            version.setText(itemView.getResources().getString(R.string.version)
                    + ": "
                    + AppUtils.getAppVersionName(activity));

            itemView.findViewById(R.id.website).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    // The tab's colour is black in the dark theme and the primary colour
                    // otherwise; it is resolved through ContextCompat before being handed to the
                    // builder.
                    builder.f(ContextCompat.getColor(activity, AppContext.isDarkTheme() ? R.color.black : R.color.colorPrimary));
                    CustomTabsIntent customTabsIntent = builder.build();
                    customTabsIntent.launchUrl(activity, Uri.parse("https://www.sampleapp.example"));
                }
            });
            itemView.findViewById(R.id.instagram).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Analytics.logEvent(activity, "InstagramContactUs", null);
                    SocialAppLauncher.INSTANCE.openInstagramProfile(activity, "sampleapp.official");
                }
            });

            // A second button opens the same profile and logs the same event name, so taps on both
            // are counted together.
            itemView.findViewById(R.id.followOnInsta).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Analytics.logEvent(activity, "InstagramContactUs", null);
                    SocialAppLauncher.INSTANCE.openInstagramProfile(activity, "sampleapp.official");
                }
            });

            TextView followTextInfo = itemView.findViewById(R.id.followTextInfo);
            // Joins two string resources as HTML, with the second on a new line in smaller text.
            followTextInfo.setText(Html.fromHtml(activity.getString(R.string.follow_us_on_instagrams) + " <br><small>" + activity.getString(R.string.to_learn_more_tricks_and_tools) + "</small>"));

            itemView.findViewById(R.id.facebook).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Analytics.logEvent(activity, "FacebookContactUs", null);
                    SocialAppLauncher.INSTANCE.openFacebookProfile(activity, "sampleapp.page");
                }
            });

            itemView.findViewById(R.id.twitter).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Analytics.logEvent(activity, "TwitterContactUs", null);
                    SocialAppLauncher.INSTANCE.openTwitterProfile(activity, "SampleAppNews");
                }
            });
        }
    }

    /**
     * Report tool row, type 12, on the shared report layout. It sets its own icon, title, feature
     * bullets and start text, and makes the demo link view visible.
     */
    public class ChatReportHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView titleView;
        TextView bodyView;
        TextView startNowView;
        LinearLayout watchDemoView;

        public ChatReportHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.media_ad);
            titleView = itemView.findViewById(R.id.tool_title);
            bodyView = itemView.findViewById(R.id.categoryItem_body);
            startNowView = itemView.findViewById(R.id.startNowTextView);
            watchDemoView = itemView.findViewById(R.id.watchDemoView);
            watchDemoView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.drawable.ic_whatsapp_chat_report);
            titleView.setText(activity.getString(R.string.get_whatsapp_chat_report));
            bodyView.setText(Html.fromHtml("&#8226; Active time of chat<strong></strong><br>&#8226; Media Shared<br>&#8226; Activity day, week, month<br>&#8226; Sentiment analysis<br>&#8226; Most used words"));
            startNowView.setText(activity.getString(R.string.generate_chat_report));
            // The start text opens the report screen without logging, while a tap on the rest of
            // the row logs the tool event first.
            startNowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, PrineNorActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    itemView.getContext().startActivity(intent);
                }
            });
            watchDemoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The demo link is read from preferences, with a built-in default used when
                    // nothing is stored.
                    AppUtils.openExternalLink(activity, PreferenceUtils.getString(activity, PreferenceUtils.AppPrefKey.wt_report_demo.toString(), "https://youtu.be/5n8_tU-fumM"));
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    AnalyticsLogger.logEvent(activity, AnalyticsEvent.GetWhatsAppChatReportTools.name(), null);
                    Intent intent = new Intent(activity, PrineNorActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    v.getContext().startActivity(intent);
                }
            });
        }
    }

    /**
     * Web client row, type 11, on the shared report layout. Of its views, only the whole row gets
     * a tap handler.
     */
    public class WhatsWebHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView titleView;
        TextView bodyView;
        TextView startNowView;
        ImageView startNowImage;

        public WhatsWebHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.media_ad);
            titleView = itemView.findViewById(R.id.tool_title);
            bodyView = itemView.findViewById(R.id.categoryItem_body);
            imageView.setImageResource(R.drawable.ic_web_view_hand);
            startNowView = itemView.findViewById(R.id.startNowTextView);
            startNowImage = itemView.findViewById(R.id.startNowImageView);

            // Title and bullets are HTML, so fromHtml produces the bold and small text and the
            // bullet entities.
            titleView.setText(Html.fromHtml("<strong>Use WhatsWeb <small>( Multiple Account )</small></strong>"));
            bodyView.setText(Html.fromHtml("&#8226; Use multiple login<br>&#8226; Use multiple whatsApp<br>&#8226; Scan QR Code to Start<br>"));
            startNowView.setText(activity.getString(R.string.open_whatsweb));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, WhatsWebViewActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    v.getContext().startActivity(intent);
                }
            });
        }
    }

    /**
     * Funny message row, type 13, on the shared report layout. Both the start text and the row
     * open the funny messages screen, and only the row tap logs.
     */
    public class FunnyToolHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView titleView;
        TextView bodyView;
        TextView startNowView;

        public FunnyToolHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.media_ad);
            titleView = itemView.findViewById(R.id.tool_title);
            bodyView = itemView.findViewById(R.id.categoryItem_body);
            imageView.setImageResource(R.drawable.clown);
            titleView.setText(activity.getString(R.string.funny_message));
            bodyView.setText(Html.fromHtml("&#8226; Stylish Message<br>&#8226; Flip It<br>&#8226; Text Repeater<br>&#8226; Send Empty Message"));
            startNowView = itemView.findViewById(R.id.startNowTextView);
            startNowView.setText("🤪 YoY! Lets Do it");
            startNowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, FunnyTextMessagesActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    itemView.getContext().startActivity(intent);
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyticsLogger.logEvent(activity, AnalyticsEvent.FunnyMessageTools.name(), null);
                    Intent intent = new Intent(activity, FunnyTextMessagesActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    v.getContext().startActivity(intent);
                }
            });
        }
    }

    /**
     * Quick reply row (type 14). The list has no adapter until the load finishes and
     * showQuickReplies runs.
     */
    public class QuickReplyHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView startNowView;
        RecyclerView replyList;
        CardView startCard;
        /**
         * Collects what showQuickReplies adds, either the stored replies or the six defaults, and
         * is then handed to the adapter.
         */
        List<QuickReply> replies = new ArrayList<>();
        /**
         * Six fallback messages, used when the store returns nothing or the load fails.
         */
        String defaultReplies[] = {"Hi, How are you?", "Where are you?", "When will you reach?", "I have reached home.", "Have you had dinner?", "Where will we meet?"};
        CardView addCard;

        public QuickReplyHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tool_title);
            startNowView = itemView.findViewById(R.id.startNowTextView);
            replyList = itemView.findViewById(R.id.quickReplyRecylerView);
            replyList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
            // One adapter per holder, shared by the add-reply dialog callback and the load result.
            // A reply saved from the dialog therefore goes into the same adapter that the list
            // shows after loading.
            QuickReplyAdapter adapter = new QuickReplyAdapter(activity);
            titleView.setText(activity.getString(R.string.quick_reply));
            startCard = itemView.findViewById(R.id.StartNowView);
            addCard = itemView.findViewById(R.id.addNewCardView);
            addCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the add-reply dialog. A non-null saved reply is appended to the
                    // adapter; a null one is ignored.
                    QuickReplyDialogFragment.newInstance(new QuickReplyFragment.OnReplySavedListener() {
                        @Override
                        public void onReplySaved(QuickReply reply) {
                            if (reply != null) {
                                adapter.addReply(reply);
                            }

                        }
                    }, null).show(activity.getSupportFragmentManager(), "Dialog Fragment");
                }
            });
            startCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The start card opens the full quick reply screen.
                    Intent intent = new Intent(activity, QuickReplyActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    itemView.getContext().startActivity(intent);
                }
            });

            // load saved replies in the background, then show them on the main thread
            ol.i_2.c(this::loadQuickReplies).j(fm.a_2.b()).e(ql.a_2.a()).h(quickReplies -> {
                // A successful load passes the stored list, while the error handler below passes
                // null. Null makes showQuickReplies use the defaults, so the list is filled in
                // both cases.
                showQuickReplies(adapter, quickReplies);
            }, new tl.c_2<Throwable>() {
                @Override
                public void b(Throwable throwable) throws Exception {
                    showQuickReplies(adapter, null);
                }
            });
        }

        /**
         * Builds a repository on the host activity and returns its stored replies. It runs through
         * the chain above, and any exception it throws reaches that chain's error handler.
         */
        private ArrayList loadQuickReplies() throws Exception {
            QuickReplyRepository quickReplyRepository = new QuickReplyRepository(activity);
            return quickReplyRepository.getQuickReplies();
        }

        /**
         * Non-empty input is copied into replies; null or empty input adds one QuickReply per
         * default message, six entries for the six strings. The adapter receives the list and is
         * attached only at this point, so the list stays blank until this runs. It appends to
         * replies and is called once per holder.
         */
        private void showQuickReplies(QuickReplyAdapter adapter, ArrayList quickReplies) throws Exception {
            try {
                if (quickReplies != null && quickReplies.size() > 0) {
                    replies.addAll(quickReplies);
                } else {
                    for (int position = 0; position < defaultReplies.length; position++) {
                        QuickReply quickReply = new QuickReply();
                        quickReply.setMessage(defaultReplies[position]);
                        replies.add(quickReply);
                    }
                }
                adapter.setReplies(replies);
                replyList.setAdapter(adapter);
            } catch (Exception ex) {
                // A failure while filling is printed, and the list may be left without an adapter.
                ex.printStackTrace();
            }
        }
    }

    /**
     * Promotion card holder. It sets the fixed app image and a done icon on the action image, and
     * it adds no listeners and has no bind branch.
     */
    public class OurAppAdHolder extends RecyclerView.ViewHolder {
        public TextView subtitleView, titleView, seeAllView, watchNowView;
        public ImageView imageView, actionImage;
        public CardView watchDemoCard, startNowCard;
        public TextView actionText;

        public OurAppAdHolder(View itemView) {
            super(itemView);
            subtitleView = itemView.findViewById(R.id.txt_subtitle);
            titleView = itemView.findViewById(R.id.txt_title);
            watchDemoCard = itemView.findViewById(R.id.watchDemoView);
            startNowCard = itemView.findViewById(R.id.StartNowView);
            imageView = itemView.findViewById(R.id.imageView);
            imageView.setImageResource(R.drawable.ic_whatssave);
            seeAllView = itemView.findViewById(R.id.seeAllTextView);
            watchNowView = itemView.findViewById(R.id.watchNowText);
            actionImage = itemView.findViewById(R.id.actionImage);
            actionImage.setImageResource(R.drawable.ic_done_24);
            actionText = itemView.findViewById(R.id.actionText);
        }
    }

    /**
     * Upgrade card holder with fixed title and subtitle text; the card button gets no listener
     * here.
     */
    public class UnlockGrowthHolder extends RecyclerView.ViewHolder {
        TextView titleView, subtitleView;
        CardView upgradeCard;
        ImageView bgImage;

        public UnlockGrowthHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.unlockGrowthTitleTv);
            subtitleView = itemView.findViewById(R.id.unlockGrowthSubTitleTv);
            upgradeCard = itemView.findViewById(R.id.upgradePremiumCardBtn);
            bgImage = itemView.findViewById(R.id.unlockGrowthBgImg);
            titleView.setText(Html.fromHtml("Unlock Growth"));
            subtitleView.setText(Html.fromHtml("and reach on most trusted app"));
        }
    }

    /**
     * Holder for home tool items that only looks up its three views; nothing in this adapter sets
     * their content.
     */
    public class HomeToolHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView descriptionView;
        ImageView imageView;

        public HomeToolHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.homeToolTitle);
            descriptionView = itemView.findViewById(com.stripe.android.link.R.id.description);
            imageView = itemView.findViewById(R.id.homeToolImg);

        }
    }

    /**
     * Share card holder that only looks up its views; no text or listener is set here.
     */
    public class ShareHolder extends RecyclerView.ViewHolder {

        TextView titleView, subtitleView;
        CardView shareCard;
        ImageView shareImage;

        public ShareHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.bulkMessageMainTitle);
            subtitleView = itemView.findViewById(R.id.shareSubTitleTv);
            shareCard = itemView.findViewById(R.id.shareNowCardBtn);
            shareImage = itemView.findViewById(R.id.shareWithFriendsImg);
        }
    }

    /**
     * Funny message card holder whose views are looked up and nothing more.
     */
    private class FunnyMessageHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        TextView titleView, subtitleView;
        CardView cardButton;

        public FunnyMessageHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.funnyImage);
            titleView = itemView.findViewById(R.id.funnyTitle);
            subtitleView = itemView.findViewById(R.id.funnySubTitle);
            cardButton = itemView.findViewById(R.id.funnyCardBtn);
        }
    }

    /**
     * Demo video card holder whose image and title are looked up and nothing more.
     */
    private class DemoVideoHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        TextView titleView;

        public DemoVideoHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.demoImage);
            titleView = itemView.findViewById(R.id.demoTitle);
        }
    }

    /**
     * Discover chat card holder with a Lottie animation view. The views are looked up only; no
     * animation is set or started here.
     */
    private class DiscoverChatHolder extends RecyclerView.ViewHolder {

        TextView titleView, subtitleView;
        LottieAnimationView animationView;
        CardView cardButton;

        public DiscoverChatHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.discoverChatTitle);
            subtitleView = itemView.findViewById(R.id.discoverChatSubTitle);
            animationView = itemView.findViewById(R.id.lottie);
            cardButton = itemView.findViewById(R.id.discoverChatCardBtn);
        }
    }


    /**
     * Business tools card that shows fixed text.
     */
    private class BusinessToolsHolder extends RecyclerView.ViewHolder {

        // Declare the UI elements
        TextView titleView;
        TextView totalView;
        ImageView imageView;

        public BusinessToolsHolder(@NonNull View itemView) {
            super(itemView);
            // Initialize the UI elements
            titleView = itemView.findViewById(R.id.captionTitle);
            totalView = itemView.findViewById(R.id.totalContactTv);
            imageView = itemView.findViewById(R.id.captionImg);

            // Set the title and total text
            titleView.setText("Contacts");
            // The total is a fixed figure inside the HTML, coloured by the font tag, and is not
            // computed from any contact data.
            totalView.setText(Html.fromHtml("Total <font color='#01A368'>2344</font>"));
        }
    }

}
