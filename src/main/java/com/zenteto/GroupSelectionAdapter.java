/*
 * Shows groups as rows in a fast-scrolling RecyclerView, reusing the contact row layout and
 * holder. Each row shows the group name, its member count, a colored letter tile with up to two
 * initials, and a button whose label depends on selection mode. Click listeners are created on
 * every bind with the row's position. openGroupDetail logs an event and starts the group detail
 * screen for a result. getSectionName gives the fast-scroll bubble the same initials as the tile.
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

import com.zenteto.analytics.AnalyticsEvent;
import com.zenteto.analytics.AnalyticsHelper;
import com.zenteto.constants.ColorPalette;
import com.zenteto.constants.MessageExtra;
import com.zenteto.db.Group;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class GroupSelectionAdapter extends RecyclerView.Adapter<ContactViewHolder> implements FastScrollRecyclerView.SectionedAdapter {
    /**
     * Backing list for the rows. It starts empty and nothing in this class adds to it, so the item
     * count stays 0 until another class fills it.
     */
    List<Group> groups = new ArrayList<>();

    /**
     * Boxed flag that is unboxed in onBindViewHolder, so it must not be set to null.
     */
    Boolean selectionMode = false;
    Activity activity;

    public GroupSelectionAdapter(Activity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public ContactViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_contact_selection, viewGroup, false);
        return new ContactViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ContactViewHolder holder, final int position) {
        final Group group = groups.get(position);
        holder.nameTextView.setText(group.getName());
        holder.subtitleTextView.setText(group.getCount() + " members");

        holder.userImageView.setVisibility(View.GONE);
        holder.roundedLetterView.setVisibility(View.VISIBLE);
        holder.roundedLetterView.setTitleText(getGroupInitials(position) + "");
        // The palette index wraps every 12 rows, so position 13 uses COLORS[1]. COLORS therefore
        // needs at least 12 entries.
        holder.roundedLetterView.setBackgroundColor(Color.parseColor(ColorPalette.COLORS[position % 12]));

        holder.getSelectButton().setVisibility(View.VISIBLE);
        holder.checkBox.setVisibility(View.GONE);
        // Both branches set the button text and the overflow visibility, so a recycled holder
        // never keeps the other mode's state.
        if (selectionMode) {
            holder.getSelectButton().setText("Manage");
            holder.moreImageView.setVisibility(View.GONE);

        } else {
            holder.moreImageView.setImageResource(R.drawable.ic_more_vert);
            holder.getSelectButton().setText("Select");
            holder.moreImageView.setVisibility(View.VISIBLE);

        }
        // The listeners are replaced on every bind so each one captures this row's current
        // position.
        holder.moreImageView.setOnClickListener(new SelectItemClickListener(this, holder, position));
        holder.userImageCardView.setOnClickListener(new ItemClickListener(this, holder, position));
        holder.itemView.setOnClickListener(new SelectGroupClickListener(this, holder, position));
    }

    final void openGroupDetail(ContactViewHolder holder, int position) {
        AnalyticsHelper.logEvent(activity, AnalyticsEvent.GroupDetailClicked.name(), null);
        Intent intent = new Intent(holder.itemView.getContext(), GroupDetailActivity.class);
        intent.putExtra(MessageExtra.GROUP_ID.name(), groups.get(position).getId());
        // Request code 1234 identifies this launch when the result comes back to the activity.
        activity.startActivityForResult(intent, 1234);
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    public CharSequence getGroupInitials(int position) {
        // Takes the first two characters of the name, or the only one for a one-character name,
        // and returns * for an empty name. For example, "Family" gives "Fa" and "X" gives "X".
        return groups.get(position).getName().length() > 0 ? groups.get(position).getName().substring(0, (groups.get(position).getName().length() < 2 ? 1 : 2)) + "" : "*";
    }

    /**
     * Only stores the flag. No notify call is made here, so rows show the new mode only after the
     * caller triggers a rebind.
     */
    public void setSelectionMode(Boolean selectionMode) {
        this.selectionMode = selectionMode;
    }

    @Override
    public String getSectionName(int position) {
        return getGroupInitials(position).toString();
    }

}
