/*
 * Lists caption categories by name from QuoteLibrary; tapping a row opens a shuffled caption list
 * for that category through RandomCaptionClickListener. QuoteLibrary.getCategoryNames() gives both
 * the row count and the titles, and each holder reaches the adapter's activity to read resources
 * and to hand it to its listener.
 */
package com.evmetro.ui.adapter;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.evmetro.R;
import com.evmetro.quotes.QuoteLibrary;

import java.util.ArrayList;

public class CaptionCategoryAdapter extends RecyclerView.Adapter<CaptionCategoryAdapter.CategoryViewHolder> {
    /**
     * Night-mode bits of the current configuration. They are recomputed on every bind and shared
     * by all holders.
     */
    int uiMode = 0;
    Activity activity;
    private ArrayList<String> itemList = new ArrayList<>();

    public CaptionCategoryAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return QuoteLibrary.getCategoryNames().length;
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        holder.bind(position);
    }

    @NonNull
    @Override
    public CaptionCategoryAdapter.CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.view_caption_category, parent, false);
        return new CaptionCategoryAdapter.CategoryViewHolder(view);
    }

    /**
     * Holder for one category row. As an inner class it reads the adapter's activity and uiMode
     * directly.
     */
    class CategoryViewHolder extends RecyclerView.ViewHolder {
        private TextView titleTextView;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            this.titleTextView = (TextView) itemView.findViewById(com.talrenix.filesharing.R.id.loginTv);
            CardView cardView = (CardView) itemView.findViewById(R.id.frame_layout);
        }

        // the adapter this holder belongs to
        CaptionCategoryAdapter getOwnerAdapter() {
            // The qualified this lets RandomCaptionClickListener, which holds only the holder,
            // reach the adapter's activity.
            return CaptionCategoryAdapter.this;
        }

        public void bind(final int position) {
            // Masking with UI_MODE_NIGHT_MASK keeps only the night bits, so a night configuration
            // yields UI_MODE_NIGHT_YES; in any other mode the text color stays as the layout sets
            // it.
            uiMode = activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            if (uiMode == Configuration.UI_MODE_NIGHT_YES) {
                titleTextView.setTextColor(activity.getResources().getColor(R.color.white));
            }
            this.titleTextView.setText(QuoteLibrary.getCategoryNames()[position]);
            // Each bind creates a new listener that carries this row's position.
            this.itemView.setOnClickListener(new RandomCaptionClickListener(this, position));
        }
    }
}
