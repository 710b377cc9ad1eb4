/*
 * Holds a row's icon, name and info views, looked up once by id. bind fills the name and info from
 * a FileItem and chooses the icon. Folders are recognized by info text equal to "Folder", ignoring
 * case. Files get an icon from their lowercased name's extension, or a blank-page icon otherwise.
 */
package com.evmetro.filechooser;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evmetro.R;

public class FileViewHolder extends RecyclerView.ViewHolder {
    private ImageView iconView;
    private TextView nameView;
    private TextView infoView;

    public FileViewHolder(View itemView) {
        super(itemView);

        iconView = (ImageView) itemView.findViewById(R.id.folder_imageview);

        nameView = (TextView) itemView.findViewById(R.id.folder_name_text_view);
        infoView = (TextView) itemView.findViewById(R.id.info_text_view);
    }

    public void bind(FileItem item) {
        nameView.setText(item.getName());
        infoView.setText(item.getInfo());
        if (item != null) {
            // Despite its name, path holds the file name. Suffixes are checked on its lowercase
            // form, so "REPORT.PDF" gets the pdf icon.
            String path = item.getName();
            // Folder detection uses the info text FileChooser sets for directories, not isFolder.
            // A file's info starts with "file Size:" and never matches.
            if (item.getInfo().equalsIgnoreCase("folder")) {
                iconView.setImageResource(R.drawable.folder);
            } else if (path.toLowerCase().endsWith(".xls") ||
                    path.toLowerCase().endsWith(".xlsx")) {
                //xls
                iconView.setImageResource(R.drawable.xls);
            } else if (path.toLowerCase().endsWith(".doc") ||
                    path.toLowerCase().endsWith(".docx")) {

                iconView.setImageResource(R.drawable.doc);
            } else if (path.toLowerCase().endsWith(".ppt") ||
                    path.toLowerCase().endsWith(".pptx")) {
                //ppt

                iconView.setImageResource(R.drawable.ppt);
            } else if (path.toLowerCase().endsWith(".pdf")) {
                //pdf

                iconView.setImageResource(R.drawable.pdf);
            } else if (path.toLowerCase().endsWith(".apk")) {
                //android
                iconView.setImageResource(R.drawable.android32);
            } else if (path.toLowerCase().endsWith(".txt")) {
                //.txt file
                iconView.setImageResource(R.drawable.txt32);
            } else if (path.toLowerCase().endsWith(".jpg") || path.toLowerCase().endsWith(".jpeg")) {
                // JPG
                iconView.setImageResource(R.drawable.jpg32);
            } else if (path.toLowerCase().endsWith(".png")) {
                // PNG
                iconView.setImageResource(R.drawable.png32);
            } else if (path.toLowerCase().endsWith(".zip")) {
                //zip
                iconView.setImageResource(R.drawable.zip32);
            } else if (path.toLowerCase().endsWith(".rtf")) {
                //Rich Text file
                iconView.setImageResource(R.drawable.rtf32);
            } else if (path.toLowerCase().endsWith(".gif")) {
                //GIF
                iconView.setImageResource(R.drawable.gif32);
            } else {
                // Any extension not listed above, or a name without one, falls back to this icon.
                iconView.setImageResource(R.drawable.whitepage32);

            }
            nameView.setText(item.getName());
            infoView.setText(item.getInfo());
        }
    }
}
