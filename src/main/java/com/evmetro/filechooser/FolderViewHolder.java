/*
 * Holds one row's icon, name and info views, which the constructor looks up once, and bind fills
 * them from a FileItem. If the info is "folder" in any case, bind shows the folder image.
 * Otherwise the lowercased name's extension picks a file-type image, with a plain page as the
 * fallback.
 */
package com.evmetro.filechooser;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evmetro.R;

public class FolderViewHolder extends RecyclerView.ViewHolder {
    private ImageView iconView;
    private TextView nameView;
    private TextView infoView;

    public FolderViewHolder(View itemView) {
        super(itemView);

        // Each of these ids must exist in the inflated row layout; a missing one leaves its field
        // null and bind fails on first use.
        iconView = (ImageView) itemView.findViewById(R.id.folder_imageview);
        nameView = (TextView) itemView.findViewById(R.id.folder_name_text_view);
        infoView = (TextView) itemView.findViewById(R.id.info_text_view);
    }

    public void bind(FileItem item) {

        nameView.setText(item.getName());

        infoView.setText(item.getInfo());

        if (item != null) {


            // The folder test reads the info text rather than the name, so a folder named
            // "report.pdf" still gets the folder icon.
            if (item.getInfo().equalsIgnoreCase("folder")) {

                iconView.setImageResource(R.drawable.folder);

            }
            else {

                // The name is lowercased before every suffix test, so "Budget.XLSX" matches
                // ".xlsx"; the old and new Office extensions share one icon.
                if (item.getName().toLowerCase().endsWith(".xls") || item.getName().toLowerCase().endsWith(".xlsx")) {

                    iconView.setImageResource(R.drawable.xls);
                }
                else if (item.getName().toLowerCase().endsWith(".doc") || item.getName().toLowerCase().endsWith(".docx")) {

                    iconView.setImageResource(R.drawable.doc);
                }
                else if (item.getName().toLowerCase().endsWith(".ppt") || item.getName().toLowerCase().endsWith(".pptx")) {

                    iconView.setImageResource(R.drawable.ppt);
                }
                else if (item.getName().toLowerCase().endsWith(".pdf")) {


                    iconView.setImageResource(R.drawable.pdf);
                }
                else if (item.getName().toLowerCase().endsWith(".apk")) {


                    iconView.setImageResource(R.drawable.android32);
                }
                else if (item.getName().toLowerCase().endsWith(".txt")) {


                    iconView.setImageResource(R.drawable.txt32);
                }
                else if (item.getName().toLowerCase().endsWith(".jpg") || item.getName().toLowerCase().endsWith(".jpeg")) {


                    // Both ".jpg" and ".jpeg" spellings map to the same image.
                    iconView.setImageResource(R.drawable.jpg32);
                }
                else if (item.getName().toLowerCase().endsWith(".png")) {


                    iconView.setImageResource(R.drawable.png32);
                }
                else if (item.getName().toLowerCase().endsWith(".zip")) {


                    iconView.setImageResource(R.drawable.zip32);
                }
                else if (item.getName().toLowerCase().endsWith(".rtf")) {


                    iconView.setImageResource(R.drawable.rtf32);
                }
                else if (item.getName().toLowerCase().endsWith(".gif")) {


                    iconView.setImageResource(R.drawable.gif32);
                }
                else  {

                    // A name with no listed extension, including one without a dot such as
                    // "README", shows the blank page icon.
                    iconView.setImageResource(R.drawable.whitepage32);
                }
            }

            nameView.setText(item.getName());
            infoView.setText(item.getInfo());
        }
    }

}
