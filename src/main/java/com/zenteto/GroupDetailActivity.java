package com.zenteto;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenteto.constants.MessageExtra;
import com.zenteto.db.Group;
import com.zenteto.db.GroupDatabase;
import com.zenteto.model.ContactModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.campaign.WhatsAppUtils;
import app.dao.NewContactGroup;
import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Creates a group (a name and some of the stored phone contacts) or, opened with GROUP_ID, edits
 * one. Saving writes GROUP_TABLE (count = members) and one NEW_CONTACT_IN_GROUP row per member,
 * then returns RESULT_OK.
 */
public class GroupDetailActivity extends DirectChatBaseActivity {
    private final List<ContactModel> contacts = new ArrayList<>();
    private final Set<Integer> memberIds = new HashSet<>();
    private final MemberAdapter memberAdapter = new MemberAdapter();
    private Group group;
    private EditText nameInput;
    private TextView countText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_details);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        nameInput = findViewById(R.id.groupNameInput);
        countText = findViewById(R.id.groupMemberCountText);
        RecyclerView list = findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(memberAdapter);
        findViewById(R.id.saveGroupButton).setOnClickListener(v -> saveGroup());

        int groupId = getIntent().getIntExtra(MessageExtra.GROUP_ID.name(), 0);
        getSupportActionBar().setTitle(groupId > 0 ? "Edit Group" : "New Group");
        GroupDatabase database = GroupDatabase.getInstance(this);
        Single.fromCallable(() -> {
            if (groupId > 0) {
                group = database.groupDao().getGroup(groupId).blockingGet();
                for (ContactModel member : database.groupContactDao().getContactsByGroupId(groupId).blockingGet()) {
                    memberIds.add(member.getId());
                }
            }
            return database.contactDao().getAll().blockingGet();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(all -> {
                    contacts.clear();
                    contacts.addAll(all);
                    if (group != null) nameInput.setText(group.getName());
                    memberAdapter.notifyDataSetChanged();
                    updateCount();
                }, Throwable::printStackTrace);
    }

    private void updateCount() {
        countText.setText(memberIds.size() + " members");
    }

    private void saveGroup() {
        String name = nameInput.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            WhatsAppUtils.showToast(this, "Enter a group name");
            return;
        }
        if (memberIds.isEmpty()) {
            WhatsAppUtils.showToast(this, getString(R.string.no_contact_selected_select_minimum_one_contact));
            return;
        }
        GroupDatabase database = GroupDatabase.getInstance(this);
        Completable.fromAction(() -> {
            int groupId;
            if (group == null) {
                database.groupDao().insert(new Group(null, memberIds.size(), name, null));
                groupId = database.groupDao().getGroupId(name);
            } else {
                group.setName(name);
                group.setCount(memberIds.size());
                database.groupDao().update(group);
                groupId = group.getId();
                List<NewContactGroup> old = new ArrayList<>();
                for (NewContactGroup row : database.newContactGroupDao().getAll()) {
                    if (row.getGroupId() != null && row.getGroupId() == groupId) old.add(row);
                }
                database.newContactGroupDao().deleteAll(old);
            }
            List<NewContactGroup> rows = new ArrayList<>();
            for (ContactModel contact : contacts) {
                if (memberIds.contains(contact.getId())) {
                    rows.add(new NewContactGroup(null, contact.getContactId(), contact.getId(), groupId));
                }
            }
            database.newContactGroupDao().insertAll(rows);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    WhatsAppUtils.showToast(this, "Group saved");
                    setResult(Activity.RESULT_OK);
                    finish();
                }, error -> WhatsAppUtils.showToast(this, "Failed to save! Try Again"));
    }

    private class MemberAdapter extends RecyclerView.Adapter<MemberAdapter.Row> {
        @NonNull
        @Override
        public Row onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Row(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact_selection, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Row holder, int position) {
            ContactModel contact = contacts.get(position);
            holder.row.nameTextView.setText(contact.getName());
            holder.row.subtitleTextView.setText(contact.getPhoneNumber());
            holder.row.getSelectButton().setVisibility(View.GONE);
            holder.row.moreImageView.setVisibility(View.GONE);
            CheckBox box = holder.row.checkBox;
            box.setOnCheckedChangeListener(null);
            box.setChecked(memberIds.contains(contact.getId()));
            box.setOnCheckedChangeListener((b, checked) -> {
                if (checked) memberIds.add(contact.getId());
                else memberIds.remove(contact.getId());
                updateCount();
            });
            holder.itemView.setOnClickListener(v -> box.toggle());
        }

        @Override
        public int getItemCount() {
            return contacts.size();
        }

        class Row extends RecyclerView.ViewHolder {
            final ContactViewHolder row;

            Row(View itemView) {
                super(itemView);
                row = new ContactViewHolder(itemView);
            }
        }
    }
}
