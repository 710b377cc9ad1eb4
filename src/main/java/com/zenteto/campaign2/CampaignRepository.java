/*
 * Handles campaign persistence for one CampaignCallback. Each public operation builds a call
 * chain, either over the GroupDatabase campaign DAO or over small action classes
 * (CampaignInsertAction, CampaignUpdateAction, CampaignUpdateRunnable). It pairs that chain with
 * handler objects that report to the stored CampaignCallback, to a CampaignUpdateCallback given by
 * the caller, or to a StringCallback. The database comes from groupDatabaseLazy, built from
 * CampaignDatabaseProvider.INSTANCE. Helper classes in the package reach the database and the
 * callback through the static groupDatabaseOf and callbackOf accessors, because the field and its
 * getter are private.
 */
package com.zenteto.campaign2;

import android.util.Log;

import com.zenteto.callbacks.CampaignCallback;
import com.zenteto.callbacks.CampaignUpdateCallback;
import com.zenteto.callbacks.StringCallback;
import com.zenteto.db.GroupDatabase;
import com.zenteto.db.campaign.Campaign;

import i.d0.d.n;

public final class CampaignRepository {
    static final i.i0.k_2[] delegatedProperties;

    private final CampaignCallback campaignCallback;

    public CampaignRepository(CampaignCallback campaignCallback) {
        this.campaignCallback = campaignCallback;
        this.tag = "CampaignRepository";
        this.groupDatabaseLazy = i.i_2.a(CampaignDatabaseProvider.INSTANCE);
    }

    /**
     * Used by CampaignUpdateRunnable to run DAO calls from outside this class.
     */
    public static final GroupDatabase groupDatabaseOf(CampaignRepository campaignRepository) {
        return campaignRepository.getGroupDatabase();
    }

    /**
     * May return null when the repository was built without a callback, which is why
     * CampaignErrorHandler checks for null.
     */
    public static final CampaignCallback callbackOf(CampaignRepository campaignRepository) {
        return campaignRepository.campaignCallback;
    }

    private final GroupDatabase getGroupDatabase() {
        i.h_2 lazy = groupDatabaseLazy;
        i.i0.k_2 property = delegatedProperties[0];
        return (GroupDatabase) lazy.getValue();
    }

    public final void saveCampaign(Campaign campaign) {
        n.f(campaign, "campaign");
        i.d0.d.b0 insertAction = new i.d0.d.b0();

        // One holder object, with a set to -1 first, goes to both CampaignInsertAction and
        // CampaignIdNotifier, so the two share whatever value it carries.
        insertAction.a = -1;
        g.c.a.b(new CampaignInsertAction(this, insertAction, campaign)).j(g.c.s.i_2.b()).e(io.reactivex.android.b.c.a()).h(new CampaignIdNotifier(this, insertAction), new CampaignLoadErrorHandler<>(this));
    }

    public final void fetchCampaign(long campaignId) {
        // The DAO's getCampaign result is handed to CampaignLoadedHandler and
        // CampaignLoadErrorNotifier, both bound to this repository.
        getGroupDatabase().campaignDao().getCampaign(campaignId).j(g.c.s.i_2.b()).f(io.reactivex.android.b.c.a()).h(new CampaignLoadedHandler<>(this), new CampaignLoadErrorNotifier<>(this));
    }

    public final String getTag() {
        return tag;
    }


    public final void fetchCountAsync(StringCallback listener) {
        n.f(listener, "campaignInterface");
        // The caller's listener is wrapped twice, once in CampaignLabelConsumer and once in
        // CampaignLabelErrorHandler, so both paths report to the same StringCallback.
        getGroupDatabase().campaignDao().getCountAsync().j(g.c.s.i_2.b()).f(io.reactivex.android.b.c.a()).h(new CampaignLabelConsumer<>(listener), new CampaignLabelErrorHandler<>(listener));

    }

    public final void saveCampaignAsync(Campaign campaign) {
        n.f(campaign, "campaign");
        // CampaignErrorHandler is the handler here, and on a Throwable it calls onComplete on the
        // stored CampaignCallback rather than a failure method.
        g.c.a.b(new CampaignUpdateAction(this, campaign)).j(g.c.s.i_2.b()).e(io.reactivex.android.b.c.a()).h(new CampaignIdReportAction(this, campaign), new CampaignErrorHandler<>(this));
    }

    public final void updateCampaign(Campaign campaign, CampaignUpdateCallback callback) {
        n.f(campaign, "campaign");
        Log.d(tag, "updateCampaign Called");
        // CampaignUpdateRunnable performs the DAO update, and CampaignProgressRunnable chooses
        // onFinished or onUpdated. The callback may be null, because both helpers check it before
        // use.
        g.c.a.b(new CampaignUpdateRunnable(this, campaign)).j(g.c.s.i_2.b()).e(io.reactivex.android.b.c.a()).h(new CampaignProgressRunnable(this, campaign, callback), new CampaignUpdateErrorHandler<>(callback));
    }

    // Bit 1 of mask leaves the callback out
    public CampaignRepository(CampaignCallback campaignCallback, int mask, i.d0.d.h_2 defaultConstruct) {
        // Only bit 1 counts: mask 1 or 3 builds the repository with a null callback, while mask 0
        // or 2 keeps the given one.
        this((mask & 1) != 0 ? null : campaignCallback);

    }

    static {
        // Builds a single entry describing the groupDatabase getter by name and JVM signature;
        // getGroupDatabase reads slot 0 of this array.
        i.i0.k_2[] properties = new i.i0.k_2[1];
        i.d0.d.w property = new i.d0.d.w(i.d0.d.d0.b(CampaignRepository.class), "groupDatabase", "getGroupDatabase()Lcom/zenteto/db/GroupDatabase;");
        i.d0.d.d0.g(property);
        properties[0] = property;
        delegatedProperties = properties;
    }

    private final String tag;
    private final i.h_2 groupDatabaseLazy;
}
