/*
 * Holds the contacts currently picked and shows each one as a row with a zoom-in animation, a name
 * and a photo. Each mutating method changes the adapter's own list and sends the matching
 * RecyclerView notification. Tapping a row goes through SelectionItemClickListener, which first
 * tells the ContactRemoveListener and then removes the row by position.
 */
package com.zenteto;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zenteto.model.ContactModel;
import app.campaign.ContactPhotoLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SelectionContactsAdapter extends RecyclerView.Adapter<SelectionContactsAdapter.SelectionViewHolder> {
    private final Context context;
    private final ContactRemoveListener removeListener;
    private final ArrayList<ContactModel> contacts;
    private final String logTag;

    public SelectionContactsAdapter(Context context, ContactRemoveListener onRemoveSelection) {
        super();
        this.context = context;
        this.removeListener = onRemoveSelection;
        this.contacts = new ArrayList<>();
        this.logTag = "SelectionContactsA";
    }

    /**
     * Replaces the whole list. Elements are copied into the adapter's own list, so later changes
     * to the argument list are not seen.
     */
    public final void setContacts(List<? extends ContactModel> contact) {
        this.contacts.clear();
        this.contacts.addAll(contact);
        this.notifyDataSetChanged();
    }

    public final void addContact(ContactModel contact) {
        this.contacts.add(contact);
        // New contacts go to the end, so the inserted position is size - 1 after adding.
        this.notifyItemInserted(this.contacts.size() - 1);
    }

    /**
     * Returns the backing list itself, so a caller that edits it must notify the adapter.
     */
    public final ArrayList<ContactModel> getContacts() {
        return this.contacts;
    }

    public final ContactRemoveListener getRemoveListener() {
        return this.removeListener;
    }

    @Override
    public void onBindViewHolder(SelectionContactsAdapter.SelectionViewHolder holder, int position) {
        ContactModel contact = this.contacts.get(position);
        // A fresh animation is loaded on each bind, including rebinds of recycled rows.
        holder.itemLayout.setAnimation(AnimationUtils.loadAnimation(this.context, R.anim.zoom_in));
        holder.nameView.setText(contact.getName());
        // The photo is loaded synchronously on each bind. A null result falls back to the default
        // avatar, so a recycled row never keeps the previous contact's photo.
        Bitmap photo = ContactPhotoLoader.INSTANCE.loadContactPhoto(context, contact.getContactId());
        CircleImageView avatarView = holder.avatarView;
        if (photo != null) {
            avatarView.setImageBitmap(photo);
        } else {
            avatarView.setImageResource(R.drawable.avatar_contact);
        }

    }

    @Override
    public SelectionContactsAdapter.SelectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View contactView = LayoutInflater.from(this.context).inflate(R.layout.select_contact_user_item, parent, false);
        return new SelectionContactsAdapter.SelectionViewHolder(contactView);
    }

    @Override
    public int getItemCount() {
        return this.contacts.size();
    }

    public final void removeContact(int position) {
        int size = getItemCount();
        // Out-of-range positions, such as -1 or an index past the end, are logged and ignored
        // instead of throwing.
        if (position >= 0 && size > position) {
            this.contacts.remove(position);
            this.notifyItemRemoved(position);
            Log.d(this.logTag, "onRemove: " + position);
        } else {
            Log.d(this.logTag, "onRemove: Faailed");
        }

    }

    public final void removeContactByKey(int key) {
        if (this.contacts.size() > 0) {
            Log.d(this.logTag, "onRemoveBySearch: " + key);
            int index = 0;
            // Stays -1 when no contact matches, which skips the removal.
            int posToRemove = -1;

            Iterator<ContactModel> iterator = this.contacts.iterator();
            while (iterator.hasNext()) {
                ContactModel contact = iterator.next();
                // Comparing with the int key unboxes getKey(), so every contact here needs a
                // non-null key.
                if (contact.getKey() == key) {
                    Log.d(this.logTag, "onRemoveBySearch: position Found " + index + " Size: " + this.contacts.size());
                    // There is no break, so when several contacts share the key the last match
                    // wins. For example, keys [5, 7, 5] with key 5 remove index 2.
                    posToRemove = index;
                }
                ++index;
            }

            // Removal happens after the loop, because removing from the list while its iterator is
            // in use would throw ConcurrentModificationException.
            if (posToRemove >= 0) {
                this.contacts.remove(posToRemove);
                this.notifyItemRemoved(posToRemove);
            }
        }

    }

    public final void clearContacts() {
        this.contacts.clear();
        this.notifyDataSetChanged();
    }

    /**
     * Inner holder, so it can refer to its adapter. It looks up the avatar, name and layout views
     * once, at creation.
     */
    public final class SelectionViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView avatarView;
        public TextView nameView;
        public ConstraintLayout itemLayout;
        // Owning adapter, used by the item click listener
        final SelectionContactsAdapter adapter = SelectionContactsAdapter.this;

        public SelectionViewHolder(View itemView) {
            super(itemView);
            View userIconView = itemView.findViewById(R.id.userIcon);
            this.avatarView = (CircleImageView)userIconView;
            View userNameView = itemView.findViewById(R.id.userNameTv);
            this.nameView = (TextView)userNameView;
            View itemLayoutView = itemView.findViewById(R.id.itemLayout);
            this.itemLayout = (ConstraintLayout)itemLayoutView;
            // The listener is attached once per holder and reads the holder's position at click
            // time, so it stays correct after rows shift.
            itemView.setOnClickListener(new SelectionItemClickListener(this));
        }
    }
}
