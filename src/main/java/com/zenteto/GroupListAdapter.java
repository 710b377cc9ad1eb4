/*
 * Shows contact groups in a RecyclerView, each row with a two-letter fast-scroll section label and
 * a coloured initials header. What a tap does depends on manageMode at click time. In manage mode
 * it opens GroupDetailActivity for that group. Otherwise it picks the group: it records the
 * contact count, adds the contacts to CampaignRepository and finishes the activity with the group
 * as the result. The caller fills groups and sets manageMode.
 */
package com.zenteto;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import analytics.Analytics;
import analytics.AnalyticsEvent;
import api.CampaignRepository;
import api.ColorPalette;
import com.zenteto.constants.ScreenExtra;
import com.zenteto.constants.MessageExtra;

import app.ui.CampaignIcons;
import app.ui.binding.GroupItemBinding;
import app.util2.PreferenceUtils;

import com.zenteto.db.Group;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class GroupListAdapter extends RecyclerView.Adapter<GroupAdapter.GroupViewHolder> implements FastScrollRecyclerView.SectionedAdapter {
    /**
     * Read when a row is bound, for the button label and icon, and again inside the click handler.
     * A change therefore affects taps at once but labels only after rows are rebound. A null value
     * fails on unboxing.
     */
    private Boolean manageMode = false;

    public List<Group> groups = new ArrayList<>();
    Activity activity;

    private void openGroupDetail(final GroupAdapter.GroupViewHolder holder, final int position) {
        Analytics.logEvent(activity, AnalyticsEvent.GroupDetailClicked.name(), null);
        Intent intent = new Intent(holder.itemView.getContext(), GroupDetailActivity.class);
        // The whole Group goes into the Intent as an extra, so Group must be Parcelable or
        // Serializable. The detail screen's result comes back to the activity under request code
        // 1234.
        intent.putExtra(MessageExtra.GROUP_ID.name(), groups.get(position));
        activity.startActivityForResult(intent, 1234);
    }

    @Override
    public String getSectionName(int position) {
        // The fast scroller shows the same one- or two-character label as the row header.
        return getInitials(position).toString();
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    public GroupListAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Takes the first two characters of the name, or one for a single-character name, and "*" for
     * an empty name. For example "Team" gives "Te" and "A" gives "A".
     */
    public CharSequence getInitials(int position) {
        return (groups.get(position).getName().length() > 0 ?
                groups.get(position).getName().substring(0, groups.get(position).getName().length() >= 2 ? 2:1) + "" : "*");
    }


    public void onBindViewHolder(@NonNull final GroupAdapter.GroupViewHolder holder, final int position) {

        Group group = groups.get(position);
        holder.nameText.setText(group.getName());

        if (group.getCount() != null) {
            // The shown count is one less than getCount(), so a count of 5 shows "4 members". When
            // getCount() is null, a recycled row keeps the text from its earlier binding.
            int groupMembers = group.getCount() - 1;
            holder.countText.setText(groupMembers + " members");
        }

        holder.subtitleView.setVisibility(View.GONE);
        holder.headerView.setVisibility(View.VISIBLE);
        holder.headerView.setTitleText(getInitials(position) + "");
        // The colour cycles through the first 12 palette entries by position, so position 13 uses
        // entry 1. parseColor throws if an entry is not a valid colour string.
        holder.headerView.setBackgroundColor(Color.parseColor(ColorPalette.colors[position % 12]));
        holder.getActionButton().setVisibility(View.VISIBLE);
        holder.checkBox.setVisibility(View.GONE);
        if (manageMode) {
            holder.getActionButton().setText("Manage");
            holder.selectIcon.setVisibility(View.GONE);
        } else {
            holder.selectIcon.setImageResource(CampaignIcons.selectIcon);
            holder.getActionButton().setText("Select");
            holder.selectIcon.setVisibility(View.VISIBLE);
        }
        // Icon and card taps are forwarded to itemView, so all three share the click handler
        // below.
        holder.selectIcon.setOnClickListener(view -> {
            holder.itemView.performClick();
        });
        holder.cardView.setOnClickListener(view -> {
            holder.itemView.performClick();
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (manageMode) {
                    // Position is the value captured at bind time, so rows must be rebound after
                    // groups changes.
                    openGroupDetail(holder, position);
                } else {
                    // getContactsList() must be non-null, or requireNonNull throws before anything
                    // is stored, appended or finished.
                    PreferenceUtils.putInt(view.getContext(), ScreenExtra.SELECTED_GROUP.name(), Objects.requireNonNull(groups.get(position).getContactsList()).size());
                    Analytics.logEvent(activity, AnalyticsEvent.SelectGroupClick.name(), null);

                    CampaignRepository.INSTANCE.appendContacts(Objects.requireNonNull(groups.get(position).getContactsList()));



                    // The calling screen receives the chosen group under SELECTED_GROUP with
                    // RESULT_OK.
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra(ScreenExtra.SELECTED_GROUP.name(), groups.get(position));
                    ((Activity) activity).setResult(Activity.RESULT_OK, resultIntent);
                    ((Activity) activity).finish();
                }
            }
        });
    }

    @NonNull
    @Override
    public GroupAdapter.GroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        GroupItemBinding itemBinding =
                GroupItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new GroupAdapter.GroupViewHolder(itemBinding);
    }

    public void setManageMode(Boolean manageMode) {
        this.manageMode = manageMode;
    }
}
