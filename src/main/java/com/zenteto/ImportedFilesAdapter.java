/*
 * RecyclerView adapter that lists imported contact files, each row with a short letter badge, a
 * member count and a Select or Manage button, and that supplies fast-scroll section names. The
 * hosting activity fills importedFiles and may switch manageMode. onBindViewHolder reads both, so
 * a change shows only after the rows are rebound. Each bound row gets three click listeners that
 * hold the adapter, the holder and the bind-time position. In manage mode,
 * ContactItemClickListener calls back into openImportedFile.
 */
package com.zenteto;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenteto.constants.ColorPalette;
import com.zenteto.constants.MessageExtra;
import com.zenteto.db.ImportedFile;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ImportedFilesAdapter extends RecyclerView.Adapter<ContactViewHolder> implements FastScrollRecyclerView.SectionedAdapter {
    /**
     * Backing list, read by position for the count, binding, section titles and the click
     * listeners; it starts empty.
     */
    List<ImportedFile> importedFiles = new ArrayList<>();
    Activity activity;
    /**
     * Boxed flag that is unboxed at bind and click time, so a null passed to setManageMode fails
     * there.
     */
    Boolean manageMode = false;

    public ImportedFilesAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Starts ImportedContactActivity with the file's id under IMPORTED_FILE_ID, using request code
     * 1234 on the hosting activity so that the result goes back to it.
     */
    final void openImportedFile(ContactViewHolder holder, int position) {
        Intent intent = new Intent(holder.itemView.getContext(), ImportedContactActivity.class);
        intent.putExtra(MessageExtra.IMPORTED_FILE_ID.name(), this.importedFiles.get(position).getImportedFileId());
        this.activity.startActivityForResult(intent, 1234);
    }

    @Override
    public String getSectionName(int position) {
        return this.getSectionTitle(position).toString();
    }

    public int getItemCount() {
        return this.importedFiles.size();
    }

    /**
     * Returns the first two characters of the name, or one if the name has a single character, or
     * "*" when it is empty: "Leads" gives "Le", "A" gives "A". The fast-scroll bubble and the row
     * badge both use it.
     */
    public CharSequence getSectionTitle(int position) {
        int end;

        StringBuilder builder = new StringBuilder();
        String title;
        if (this.importedFiles.get(position).getName().length() > 0) {
            title = this.importedFiles.get(position).getName();
            if (this.importedFiles.get(position).getName().length() >= 2) {
                end = 2;
            } else {
                end = 1;
            }

            title = title.substring(0, end);
        } else {
            title = ("*");
        }

        StringBuilder result = builder.append(title).append("");
        return result.toString();
    }

    public void onBindViewHolder(ContactViewHolder holder, int position) {
        ImportedFile file = this.importedFiles.get(position);
        holder.nameTextView.setText(file.getName());
        holder.subtitleTextView.setText(file.getCount() + " members");
        holder.userImageView.setVisibility(View.GONE);
        holder.letterView.setVisibility(View.VISIBLE);
        holder.letterView.setTitleText("" + this.getSectionTitle(position));
        // The badge color cycles through the first 12 ColorPalette entries by position, so row 13
        // reuses index 1; the palette needs at least 12 entries.
        holder.letterView.setBackgroundColor(Color.parseColor(ColorPalette.COLORS[position % 12]));
        holder.getSelectButton().setVisibility(View.VISIBLE);
        holder.expiredCheckBox.setVisibility(View.GONE);
        // Manage mode labels the button Manage and hides the overflow icon; otherwise the button
        // reads Select and the overflow icon shows.
        if (this.manageMode) {
            holder.getSelectButton().setText("Manage");
            holder.moreImageView.setVisibility(View.GONE);
        } else {

            holder.moreImageView.setImageResource(R.drawable.ic_more_vert);
            holder.getSelectButton().setText("Select");
            holder.moreImageView.setVisibility(View.VISIBLE);
        }

        // All three listeners are built anew on every bind, so each carries the position from the
        // latest bind of its row.
        holder.moreImageView.setOnClickListener(new ItemDeleteClickListener(this, holder, position));
        holder.userImageCardView.setOnClickListener(new ItemRemoveClickListener(this, holder, position));
        holder.itemView.setOnClickListener(new ContactItemClickListener(this, holder, position));
    }

    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContactViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact_selection, parent, false));
    }

    public void setManageMode(Boolean manageMode) {
        this.manageMode = manageMode;
    }
}
