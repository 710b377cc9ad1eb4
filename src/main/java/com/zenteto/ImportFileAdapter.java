/*
 * Lists imported contact files, held as Group objects, with the same row layout, section labels
 * and coloured initials headers as the group list. Icon and card taps always open
 * ImportedContactActivity for that file. A tap on the row itself opens it only in manageMode.
 * Otherwise the row tap returns the file as SELECTED_IMPORT with RESULT_OK and finishes the
 * activity. The caller fills groups and sets manageMode.
 */
package com.zenteto;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import analytics.Analytics;
import analytics.AnalyticsEvent;
import api.ColorPalette;
import com.zenteto.constants.ScreenExtra;
import com.zenteto.constants.MessageExtra;

import app.ui.CampaignIcons;
import app.ui.binding.GroupItemBinding;

import com.zenteto.db.Group;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ImportFileAdapter extends RecyclerView.Adapter<GroupAdapter.GroupViewHolder> implements FastScrollRecyclerView.SectionedAdapter {
    List<Group> groups = new ArrayList<>();
    /**
     * Read at bind time for labels and again at click time for the row tap. setManageMode does not
     * rebind, and a null value fails on unboxing.
     */
    private Boolean manageMode = false;

    Activity activity;

    private void openImportDetail(final GroupAdapter.GroupViewHolder holder, final int position) {
        Intent intent = new Intent(holder.itemView.getContext(), ImportedContactActivity.class);
        // Sends the whole Group as the IMPORTED_FILE_ID extra; the result returns under request
        // code 1234.
        intent.putExtra(MessageExtra.IMPORTED_FILE_ID.name(), groups.get(position));
        activity.startActivityForResult(intent, 1234);
    }

    @Override
    public String getSectionName(int position) {
        return getInitials(position).toString();
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    public ImportFileAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Same rule as for section names: "Leads" gives "Le", "X" gives "X", and an empty name gives
     * "*".
     */
    public CharSequence getInitials(int position) {
        return (groups.get(position).getName().length() > 0 ?
                groups.get(position).getName().substring(0, groups.get(position).getName().length() >= 2 ? 2:1) + "" : "*");
    }


    public void onBindViewHolder(@NonNull final GroupAdapter.GroupViewHolder holder, final int position) {

            Group group = groups.get(position);
            holder.nameText.setText(group.getName());
            if (group.getCount() != null) {
                // The count is shown as stored, so 5 shows "5 members". A null count leaves a
                // recycled row's earlier text in place.
                int imported = group.getCount();
                holder.countText.setText(imported + " members");
            }

            holder.subtitleView.setVisibility(View.GONE);
            holder.headerView.setVisibility(View.VISIBLE);
            holder.headerView.setTitleText(getInitials(position) + "");
            // Position 13 uses palette entry 1, since colours repeat every 12 rows.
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

            // These two taps ignore manageMode and always open the detail screen.
            holder.selectIcon.setOnClickListener(view -> {
                openImportDetail(holder, position);
            });

            holder.cardView.setOnClickListener(view -> {
                openImportDetail(holder, position);
            });

            // Only this handler branches on manageMode, using the position captured at bind time.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (manageMode) {
                        openImportDetail(holder, position);
                    }
                    else {
                        Analytics.logEvent(activity, AnalyticsEvent.SelectImportClick.name(), null);
                        Log.d("TAG", "onClickImportFileAdapter: " + groups.get(position).getContactsList());
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra(ScreenExtra.SELECTED_IMPORT.name(), groups.get(position));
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
