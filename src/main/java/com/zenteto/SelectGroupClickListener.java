package com.zenteto;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zenteto.analytics.AnalyticsEvent;
import com.zenteto.analytics.AnalyticsLogger;
import com.zenteto.constants.ScreenExtra;
import com.zenteto.db.Group;
import com.zenteto.db.GroupDatabase;

import java.util.ArrayList;

import api.CampaignRepository;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * A tap on a group row: in manage mode it opens the group; otherwise the group's members join the
 * campaign's chosen contacts (api.CampaignRepository, as GroupListAdapter's select did), then the
 * group is handed back under SELECTED_GROUP (RESULT_OK) and the list closes.
 */
final class SelectGroupClickListener implements View.OnClickListener {
    private final GroupSelectionAdapter adapter;
    private final ContactViewHolder holder;
    private final int position;

    SelectGroupClickListener(GroupSelectionAdapter adapter, ContactViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.selectionMode) {
            adapter.openGroupDetail(holder, position);
        } else {
            AnalyticsLogger.logEvent(adapter.activity, AnalyticsEvent.SelectGroupClick.name(), null);
            final Group group = adapter.groups.get(position);
            GroupDatabase.getInstance(adapter.activity).groupContactDao().getContactsByGroupId(group.getId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(members -> {
                        CampaignRepository.INSTANCE.appendContacts(new ArrayList<>(members));
                        handBack(group);
                    }, error -> handBack(group));
        }
    }

    private void handBack(Group group) {
        Intent result = new Intent();
        result.putExtra(ScreenExtra.SELECTED_GROUP.name(), group);
        adapter.activity.setResult(Activity.RESULT_OK, result);
        adapter.activity.finish();
    }
}
