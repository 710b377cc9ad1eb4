package com.zenteto;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.opencsv.CSVReader;
import com.zenteto.constants.MessageExtra;
import com.zenteto.db.GroupDatabase;
import com.zenteto.db.ImportedContact;
import com.zenteto.db.ImportedFile;
import com.zenteto.model.ContactModel;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.campaign.WhatsAppUtils;
import app.util2.ProgressDialogUtils;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Imports a contacts CSV (columns: phone number with country code, then an optional name) as one
 * imported file: the contacts go into the phone-contact table, linked to a new row of
 * Imported_files_table. Opened with IMPORTED_FILE_ID it lists the contacts of that import instead.
 */
public class ImportedContactActivity extends DirectChatBaseActivity {
    private static final int PICK_CSV = 7001;

    private final List<ContactModel> contacts = new ArrayList<>();
    private final ContactRowAdapter contactAdapter = new ContactRowAdapter();
    private TextView statusText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imported_contact);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        statusText = findViewById(R.id.importStatusText);
        RecyclerView list = findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(contactAdapter);
        findViewById(R.id.pickFileButton).setOnClickListener(v -> openCsvPicker());

        long importedFileId = getIntent().getLongExtra(MessageExtra.IMPORTED_FILE_ID.name(), 0L);
        if (importedFileId > 0) {
            getSupportActionBar().setTitle("Imported Contacts");
            findViewById(R.id.pickFileButton).setVisibility(View.GONE);
            showImport(importedFileId);
        } else {
            getSupportActionBar().setTitle("New Import");
            openCsvPicker();
        }
    }

    private void openCsvPicker() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("text/*");
        startActivityForResult(intent, PICK_CSV);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_CSV && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            importCsv(data.getData());
        }
    }

    private void showImport(long importedFileId) {
        findViewById(R.id.progress_bar).setVisibility(View.VISIBLE);
        GroupDatabase.getInstance(this).importedContactDao().getContactsByImportId(importedFileId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ImportedContactsConsumer(this), Throwable::printStackTrace);
    }

    static void setImportCount(ImportedContactActivity activity, int count) {
        activity.statusText.setText("Contacts: " + count);
    }

    static void showImportedContacts(ImportedContactActivity activity, List<ContactModel> list) {
        activity.contacts.clear();
        activity.contacts.addAll(list);
        activity.contactAdapter.notifyDataSetChanged();
    }

    /** Reads the file, stores the import, then hands RESULT_OK back to the imports list. */
    private void importCsv(Uri uri) {
        ProgressDialogUtils.showProgress(this, "Importing Contacts...Please wait");
        String fileName = displayName(uri);
        Single.fromCallable(() -> {
            List<ContactModel> parsed;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                parsed = parseCsv(new CSVReader(new InputStreamReader(in)).readAll());
            }
            if (!parsed.isEmpty()) saveImport(fileName, parsed);
            return parsed;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(parsed -> {
                    ProgressDialogUtils.dismissProgress(null);
                    if (parsed.isEmpty()) {
                        WhatsAppUtils.showToast(this, "No phone numbers found in the file");
                        return;
                    }
                    WhatsAppUtils.showToast(this, parsed.size() + " contacts imported");
                    setImportCount(this, parsed.size());
                    showImportedContacts(this, parsed);
                    setResult(Activity.RESULT_OK);
                }, error -> {
                    ProgressDialogUtils.dismissProgress(null);
                    WhatsAppUtils.showToast(this, "Something went wrong! Please try again");
                });
    }

    /**
     * Rows of the sheet: number (with country code) first, name second. A first row holding no
     * digit is a header; rows without a number are skipped. Blanks, dashes and brackets are
     * dropped from the number, "+" is kept.
     */
    static List<ContactModel> parseCsv(List<String[]> rows) {
        List<ContactModel> parsed = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            String[] row = rows.get(i);
            if (row.length == 0 || row[0] == null) continue;
            String number = row[0].replaceAll("[\\s\\-()]", "");
            if (!number.matches("\\+?\\d{5,}")) continue;
            String name = row.length > 1 && !TextUtils.isEmpty(row[1].trim()) ? row[1].trim() : "";
            ContactModel contact = new ContactModel();
            contact.setPhoneNumber(number);
            contact.setName(name);
            parsed.add(contact);
        }
        return parsed;
    }

    private void saveImport(String fileName, List<ContactModel> parsed) {
        GroupDatabase database = GroupDatabase.getInstance(this);
        ImportedFile importedFile = new ImportedFile(null, (long) parsed.size(), fileName, System.currentTimeMillis());
        long importedFileId = database.importedFileDao().insert(importedFile);
        database.contactDao().insertAll(parsed);
        // The contacts get their ids on insert; they are matched back by number.
        Map<String, Integer> idsByNumber = new HashMap<>();
        for (ContactModel stored : database.contactDao().getAll().blockingGet()) {
            idsByNumber.put(stored.getPhoneNumber(), stored.getId());
        }
        List<ImportedContact> links = new ArrayList<>();
        for (ContactModel contact : parsed) {
            Integer id = idsByNumber.get(contact.getPhoneNumber());
            if (id == null) continue;
            contact.setId(id);
            links.add(new ImportedContact(0, importedFileId, (long) id));
        }
        database.importedContactDao().insertAll(links);
    }

    private String displayName(Uri uri) {
        try (Cursor cursor = getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (index >= 0 && cursor.getString(index) != null) return cursor.getString(index);
            }
        } catch (Exception ignored) {
        }
        String last = uri.getLastPathSegment();
        return last != null ? last : "Imported contacts";
    }

    private class ContactRowAdapter extends RecyclerView.Adapter<ContactRowAdapter.Row> {
        @NonNull
        @Override
        public Row onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Row(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_imported_contact, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Row holder, int position) {
            ContactModel contact = contacts.get(position);
            holder.name.setText(contact.getName());
            holder.number.setText(contact.getPhoneNumber());
        }

        @Override
        public int getItemCount() {
            return contacts.size();
        }

        class Row extends RecyclerView.ViewHolder {
            final TextView name;
            final TextView number;

            Row(View itemView) {
                super(itemView);
                name = itemView.findViewById(R.id.contactNameText);
                number = itemView.findViewById(R.id.contactNumberText);
            }
        }
    }
}
