/*
 * Builds the home and explore tool lists and feeds home-screen data to a HomeView. refreshTools
 * parses a built-in layout document and passes it to loadTools, which empties the two static lists
 * before handing the work to HomeSectionTask. addToolsByKeys resolves tool keys through
 * ToolCardCache. Demo videos are read from a database cache entry and, when the network is
 * available, also requested from a remote JSON file. Because homeTools and exploreTools are
 * static, every instance and the static getters share the same two lists, and addStatusTools edits
 * them in place.
 */
package com.evmetro.home.repository;

import android.os.Bundle;
import android.util.Log;

import com.evmetro.home.contract.HomeView;
import com.evmetro.home.model.ToolKey;
import com.evmetro.home.model.ToolsOrganizer;
import com.evmetro.home.model.VideoResponse;
import com.evmetro.home.network.HomeApiInterface;
import com.evmetro.model.ToolModel;
import com.evmetro.share.GsonHolder;
import app.util2.AppUtils;
import com.zenteto.db.CtaEntry;
import com.zenteto.db.GroupDatabase;
import com.zenteto.model.Country;
import com.google.firebase.messaging.FirebaseMessaging;
import com.torletor.basetools.AppConfig;
import com.torletor.basetools.api.ApiClient;
import com.torletor.basetools.settings.SettingKey;
import com.torletor.basetools.util.PrefsHelper;

import h.b0.d.l;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class HomeRepository {
    /**
     * Receives screen updates: refreshTools calls hideLoading on it, and presenterOf exposes it to
     * code outside the instance.
     */
    private final HomeView presenter;
    static final h.f0.i_2[] properties;
    public static final ToolListProvider companion;
    /**
     * Static, so all instances share one home list; loadTools clears it, and addToolsByKeys and
     * addStatusTools add to it.
     */
    private static final ArrayList<ToolModel> homeTools;
    private static final ArrayList<ToolModel> exploreTools;
    /**
     * Holds the GroupDatabase source created in the constructor; getGroupDatabase2 reads its value
     * on each call.
     */
    private final h.g_2 groupDatabaseLazy;

    static {
        h.f0.i_2[] propertyArray = new h.f0.i_2[1];
        h.b0.d.r groupDatabaseProperty = new h.b0.d.r(h.b0.d.x.b(HomeRepository.class), "groupDatabase",
                "getGroupDatabase()Lcom/zenteto/db/GroupDatabase;");
        h.b0.d.x.f(groupDatabaseProperty);
        propertyArray[0] = groupDatabaseProperty;
        properties = propertyArray;
        companion = new ToolListProvider(null);
        homeTools = new ArrayList<>();
        exploreTools = new ArrayList<>();
    }

    /**
     * Linear scan from the start that returns the first index whose country name code passes the
     * comparison with countryCode. It returns 0 both for a hit at the head and for no match, so
     * callers cannot tell the two apart; an empty list also gives 0.
     */
    private final int findCountryIndexOf(ArrayList<Country> phoneCodeList, String countryCode) {
        int i = 0;

        for(int size = phoneCodeList.size(); i < size; ++i) {
            Object country = phoneCodeList.get(i);
            l.b(country, "phoneCodeList[i]");
            if (l.a(((Country)country).getCountryNameCode(), countryCode)) {
                return i;
            }
        }
        return 0;
    }

    public final void refreshTools(String accountType) {
        l.f(accountType, "accountType");
        // Loading is hidden before parsing starts, so the view leaves its loading state even if
        // parsing or loading fails afterwards.
        this.presenter.hideLoading();
        // Built-in layout: for each account type (personal, business, both) it lists tool keys for
        // the home and explore sections in display order, and one key may appear in both sections,
        // such as medium_native_ad.
        String jsonFile = "{\n" +
                "\t\"personal\": {\n" +
                "\t\t\"home\": [\n" +
                "\n" +
                "\t\t\t\"most_used_tool\",\n" +
                "\t\t\t\"direct_chat\",\n" +
                "\t\t\t\"medium_native_ad\",\n" +
                "\t\t\t\"status\",\n" +
                "\t\t\t\"bottom_cta\"\n" +
                "\t\t],\n" +
                "\t\t\"explore\": [\n" +
                "\t\t\t\"chat_analysis\",\n" +
                "\t\t\t\"caption_quick_reply\",\n" +
                "\t\t\t\"funny_chat\",\n" +
                "\t\t\t\"medium_native_ad\",\n" +
                "\t\t\t\"bulk_sender\",\n" +
                "\t\t\t\"learn_demo_video\"\n" +
                "\t\t]\n" +
                "\t},\n" +
                "\t\"business\": {\n" +
                "\t\t\"home\": [\n" +
                "\t\t\t\"bulk_sender\",\n" +
                "\t\t\t\"direct_chat\",\n" +
                "\t\t\t\"learn_demo_video\",\n" +
                "\t\t\t\"medium_native_ad\",\n" +
                "\t\t\t\"bottom_cta\"\n" +
                "\t\t],\n" +
                "\t\t\"explore\": [\n" +
                "\t\t\t\"most_used_tool\",\n" +
                "\t\t\t\"status\",\n" +
                "\t\t\t\"chat_analysis\",\n" +
                "\t\t\t\"caption_quick_reply\",\n" +
                "\t\t\t\"funny_chat\",\n" +
                "\t\t\t\"medium_native_ad\"\n" +
                "\n" +
                "\t\t]\n" +
                "\t},\n" +
                "\t\"both\": {\n" +
                "\t\t\"home\": [\n" +
                "\t\t\t\"bulk_sender\",\n" +
                "\t\t\t\"direct_chat\",\n" +
                "\t\t\t\"most_used_tool\",\n" +
                "\n" +
                "\t\t\t\"learn_demo_video\",\n" +
                "\t\t\t\"medium_native_ad\",\n" +
                "\t\t\t\"status\",\n" +
                "\t\t\t\"bottom_cta\"\n" +
                "\t\t],\n" +
                "\t\t\"explore\": [\n" +
                "\t\t\t\"most_used_tool\",\n" +
                "\t\t\t\"chat_analysis\",\n" +
                "\t\t\t\"caption_quick_reply\",\n" +
                "\t\t\t\"funny_chat\",\n" +
                "\t\t\t\"medium_native_ad\"\n" +
                "\n" +
                "\t\t]\n" +
                "\t}\n" +
                "}";
        // The document is parsed into ToolsOrganizer on every call; accountType does not select a
        // section here but is passed on to loadTools.
        ToolsOrganizer toolKeyFrameworkMapper = GsonHolder.Companion.getGson().fromJson(jsonFile, ToolsOrganizer.class);
        this.loadTools(accountType, toolKeyFrameworkMapper);
    }

    /**
     * VideoRowInsertConsumer, built with the database and ctaEntry, and InsertErrorLogger2 are
     * attached to the countByKey(accountType) query.
     */
    private final void loadToolsFromDb(GroupDatabase groupDatabase, CtaEntry ctaEntry, String accountType) {
        f.c.k_2 observable = groupDatabase.jsonCacheDao().countByKey(accountType).k(f.c.s.i_2.b()).f(f.c.s.i_2.b());
        int shift = 2 >> 2;
        observable.i(new VideoRowInsertConsumer<>(groupDatabase, ctaEntry), InsertErrorLogger2.INSTANCE);
    }

    /**
     * Resolves each key through ToolCardCache and appends the matching ToolModel. A null key list,
     * a key missing from the cache or a key mapped to null adds nothing, and a key listed twice
     * adds the tool twice. Example: home keys [status, direct_chat] with only direct_chat cached
     * adds one home entry.
     */
    private final void addToolsByKeys(List<String> homeToolsKeys, List<String> exploreToolsKeys) {
        if (homeToolsKeys != null) {
            for (String key : homeToolsKeys) {
                ToolCardCache cache = ToolCardCache.instance;
                if (cache.getCache().containsKey(key)) {
                    ToolModel tool = (ToolModel) cache.getCache().get(key);
                    if (tool != null) {
                        homeTools.add(tool);
                    }
                }
            }
        }

        // Same rules as the home loop, but writing to exploreTools.
        if (exploreToolsKeys != null) {
            for (String key : exploreToolsKeys) {
                ToolCardCache cache = ToolCardCache.instance;
                if (cache.getCache().containsKey(key)) {
                    ToolModel tool = (ToolModel) cache.getCache().get(key);
                    if (tool != null) {
                        exploreTools.add(tool);
                    }
                }
            }
        }

    }

    private final void loadTools(String accountType, ToolsOrganizer toolPOJO) {
        // Emptied first because addToolsByKeys only appends to these lists, so entries from an
        // earlier load would otherwise remain.
        homeTools.clear();
        exploreTools.clear();
        // HomeSectionTask receives accountType and the parsed layout; HomeRefreshAction and
        // FetchErrorHandler, both bound to this repository, are attached as the chain's two
        // callbacks.
        f.c.a.b(new HomeSectionTask(this, accountType, toolPOJO)).j(f.c.s.i_2.b()).e(io.reactivex.android.b.c.a())
                .h(new HomeRefreshAction(this), new FetchErrorHandler<>(this));
    }

    /**
     * Creates the API service from the shared client and requests the demo video file;
     * VideoResponseCallback, bound to this repository, receives the reply asynchronously.
     */
    private final void fetchDemoVideos() {
        Object service = ApiClient.getClient().create(HomeApiInterface.class);

        l.b(service, "ApiClient.getClient().cr\u2026ace::class.java\n        )");

        HomeApiInterface api = (HomeApiInterface)service;
        String url = "https://raw.githubusercontent.com/example-org/example-repo/master/prod/home/demo_video.json";
        api.getDemoVideoJson(url).enqueue(new VideoResponseCallback(this));
    }

    public final void loadDemoVideos(String accountType) {
        l.f(accountType, "accountType");
        GroupDatabase groupDatabase = this.getGroupDatabase2();
        l.b(groupDatabase, "groupDatabase");
        // The cached entry under the key video_json is read first; CachedVideoConsumer and
        // DefaultVideoErrorConsumer, both bound to this repository, are its two callbacks.
        groupDatabase.jsonCacheDao().getByKey("video_json").k(f.c.s.i_2.b()).f(io.reactivex.android.b.c.a())
                .i(new CachedVideoConsumer<>(this), new DefaultVideoErrorConsumer<>(this));
        // The remote request starts only when the network is available, while the cache read above
        // is set up regardless.
        if (AppUtils.isNetworkAvailable(AppConfig.getAppContext())) {
            fetchDemoVideos();
        }
    }

    private final void processVideoResponse(VideoResponse response) {
        // VideoBundleAction wraps the response; ShowVideosAction, bound to this repository, is the
        // first callback and IgnoreErrorConsumer2 the second.
        f.c.a.b(new VideoBundleAction(response)).j(f.c.s.i_2.b()).e(io.reactivex.android.b.c.a())
                .h(new ShowVideosAction(this), IgnoreErrorConsumer2.INSTANCE);
    }

    public final void fetchCountryCode() {
        CharSequence savedCountryCode = PrefsHelper.getString(AppConfig.getAppContext(),
                SettingKey.DEFAULT_COUNTRY_CODE.name(), "");
        // A null or zero-length saved code counts as missing; any saved value stops the network
        // lookup, even one absent from the country list.
        boolean isMissing;
        if (savedCountryCode != null) {
            if (savedCountryCode.length() == 0) {
                isMissing = true;
            } else {
                isMissing = false;
            }
        } else {
            isMissing = true;
        }

        if (isMissing) {
            Object service = ApiClient.getClient().create(HomeApiInterface.class);
            l.b(service, "ApiClient.getClient().cr\u2026:class.java\n            )");
            HomeApiInterface api = (HomeApiInterface)service;
            String url = "https://iplist.cc/api";
            // CountryCodeCallback, bound to this repository, receives the reply asynchronously;
            // nothing is returned to the caller.
            api.getCountryCode(url).enqueue(new CountryCodeCallback(this));
        }

    }

    /**
     * Inserts every status media tool directly after the status entry in tools and tags each one
     * with a Bundle holding its 0-based order; a list without a status entry is left unchanged.
     */
    private final void insertStatusTools(ArrayList<ToolModel> statusMediaTools, ArrayList<ToolModel>  tools) {
        String tag = "HomeRepository";
        Log.d(tag, "updateStatusFor: statusMediaTools " + statusMediaTools.size() + " and tools  " + tools.size());
        boolean statusFound = false;
        int index = 0;
        int statusIndex = 0;

        Iterator<ToolModel> iterator = tools.iterator();

        // index counts only non-status items, so with a single status entry it equals that entry's
        // list position; continue skips the increment.
        while(iterator.hasNext()) {
            if (iterator.next().getType() == ToolKey.status) {
                Log.d(tag, "updateStatusFor: Status Found " + index);
                statusIndex = index;
                statusFound = true;
                continue;
            }

            ++index;
        }

        if (statusFound) {
            int position = 0;
            Iterator<ToolModel> statusIterator = statusMediaTools.iterator();

            while(statusIterator.hasNext()) {
                ToolModel tool = statusIterator.next();
                // The pre-increment places each media tool after the previous one. Example: tools
                // [A, B, status, C] give statusIndex 2, and media m0 and m1 go to 3 and 4, giving
                // [A, B, status, m0, m1, C] with bundle positions 0 and 1.
                ++statusIndex;
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                tool.setBundle(bundle);
                tools.add(statusIndex, tool);
                ++position;
                Log.d(tag, "updateStatusFor: Adding Status at  " + position);
            }
        }

        Log.d(tag, "updateStatusFor: statusMediaTools " + statusMediaTools.size() + " and tools  " + tools.size());
    }

    public final void subscribeToNotifications() {
        // The attempt is made only when the network is available. Any exception is caught, so
        // callers never see it, and only exceptions with a non-null message are handed to the call
        // below.
        try {
            if (AppUtils.isNetworkAvailable(AppConfig.getAppContext())) {
                FirebaseMessaging messaging = FirebaseMessaging.getInstance();

                l.b(messaging, "FirebaseMessaging.getInstance()");
                messaging.e().d(FcmTokenUploader.INSTANCE);
            }
        } catch (Exception e) {
            String errorMessage = e.getMessage();
            if (errorMessage != null) {
                com.google.firebase.crashlytics.e_2.a().c(errorMessage);
            }
        }

    }

    public final void resetData() {
        // The tool keys are registered again before ToolCardCache, which addToolsByKeys reads, is
        // refilled.
        ToolCardRegistry.INSTANCE.registerToolKeys();
        ToolCardCache.instance.populateCache();
    }

    /**
     * Removes one native ad entry from toolsList in place, and leaves a list without one
     * unchanged. Example: [A, ad, B] gives adPosition 1 and becomes [A, B].
     */
    public final void removeMediaAd(ArrayList<ToolModel> toolsList) {
        l.f(toolsList, "toolsList");
        boolean adFound = false;
        int adPosition = 0;
        int index = 0;

        Iterator<ToolModel> iterator = toolsList.iterator();

        // Same counting as insertStatusTools: index advances only on non-ad items, so a single ad
        // is found at its true position.
        while(iterator.hasNext()) {
            if (iterator.next().getType() == ToolKey.medium_native_ad) {
                adFound = true;
                adPosition = index;
                continue;
            }

            ++index;
        }

        if (adFound) {
            // The type is checked again so that the element removed at adPosition is always an ad
            // entry.
            if (toolsList.get(adPosition).getType() == ToolKey.medium_native_ad) {
                toolsList.remove(adPosition);
            }
        }

    }

    /**
     * The same ToolModel objects go into both shared lists. The second call sets a new Bundle on
     * each object, with the same position values, because both loops walk statusMediaTools in
     * order.
     */
    public final void addStatusTools(ArrayList<ToolModel> statusMediaTools) {
        l.f(statusMediaTools, "statusMediaTools");
        insertStatusTools(statusMediaTools, homeTools);
        insertStatusTools(statusMediaTools, exploreTools);
    }

    /**
     * These static forwarders expose private members and the two shared lists to code outside the
     * instance; the list getters return the live lists, not copies.
     */
    public static final int findCountryIndex(HomeRepository repository, ArrayList list, String countryCode) {
        return repository.findCountryIndexOf(list, countryCode);
    }

    public static final ArrayList getExploreTools() {
        return exploreTools;
    }

    public static final GroupDatabase groupDatabaseOf(HomeRepository repository) {
        return repository.getGroupDatabase2();
    }

    public static final HomeView presenterOf(HomeRepository repository) {
        return repository.presenter;
    }

    public static final ArrayList getHomeTools() {
        return homeTools;
    }

    public static final void loadToolsFromDbOf(HomeRepository repository, GroupDatabase groupDatabase, CtaEntry ctaEntry, String accountType) {
        repository.loadToolsFromDb(groupDatabase, ctaEntry, accountType);
    }

    public static final void addToolsByKeysOf(HomeRepository repository, List homeToolsKeys, List exploreToolsKeys) {
        repository.addToolsByKeys(homeToolsKeys, exploreToolsKeys);
    }

    public static final void processVideoResponseOf(HomeRepository repository, VideoResponse videoResponse) {
        repository.processVideoResponse(videoResponse);
    }

    public HomeRepository(HomeView homePresenter) {
        super();
       l.f(homePresenter, "homePresenter");
       this.presenter = homePresenter;
       // The database is not stored directly but reached through groupDatabaseLazy in
       // getGroupDatabase2.
       this.groupDatabaseLazy = h.h_2.a(GroupDatabaseProvider2.INSTANCE);
    }

    /**
     * Used by loadDemoVideos and groupDatabaseOf; it returns the value held by groupDatabaseLazy,
     * cast to GroupDatabase.
     */
    private final GroupDatabase getGroupDatabase2() {
        h.g_2 lazy = this.groupDatabaseLazy;
        h.f0.i_2 property = properties[0];
        return (GroupDatabase)lazy.getValue();
    }
}
