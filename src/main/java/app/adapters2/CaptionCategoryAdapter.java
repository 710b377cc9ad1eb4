/*
 * Lists the quote category names from QuoteLibrary, one row per name, in either night or day
 * styling. Tapping a row loads that category's quotes: every quote for the first row, otherwise
 * the string array at array id position - 1. The quotes are shuffled, copied into an ArrayList and
 * passed to CaptionListActivity.launch. The row count comes from the category names, so names and
 * array ids must stay aligned, with name n + 1 matching array id n.
 */
package app.adapters2;

import com.evmetro.quotes.QuoteLibrary;
import android.app.Activity;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.evmetro.ui.activity.CaptionListActivity;
import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.util2.AppUtils;

public class CaptionCategoryAdapter extends RecyclerView.Adapter<CaptionCategoryAdapter.CaptionCategoryViewHolder> {

    /**
     * Overwritten on every bind from the current configuration, so it tracks the latest uiMode
     * rather than holding a fixed value.
     */
    int nightMode = 0;
    private ArrayList<String> categories = new ArrayList<>();
    private Activity activity;

    public CaptionCategoryAdapter(Activity activity) {
        this.activity = activity;
    }


    @Override
    public int getItemCount() {
        // Same source as the titles in bind, so every position has a name to show.
        return QuoteLibrary.getCategoryNames().length;
    }

    @Override
    public void onBindViewHolder(@NonNull CaptionCategoryViewHolder holder, int position) {
        holder.bind(position);
    }

    @NonNull
    @Override
    public CaptionCategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.activity).inflate(R.layout.view_caption_category, parent, false);
        return new CaptionCategoryViewHolder(view);
    }

    class CaptionCategoryViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private CardView cardView;

        public CaptionCategoryViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.loginTv);
            cardView = itemView.findViewById(R.id.frame_layout);
        }


        public void bind(final int position) {
            // Masking uiMode with UI_MODE_NIGHT_MASK keeps only the night bits, which are then
            // compared with UI_MODE_NIGHT_YES.
            nightMode = activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            if (nightMode == Configuration.UI_MODE_NIGHT_YES) {
                titleView.setTextColor(activity.getResources().getColor(R.color.white));
            }
            titleView.setText(QuoteLibrary.getCategoryNames()[position]);
            // The listener captures the bind-time position. A recycled holder gets a fresh
            // listener on its next bind.
            itemView.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The check passes for position 0 (-1 is below any length) and skips
                            // taps past the array ids. With 3 ids, positions 0 to 3 launch and
                            // position 4 fails 3 < 3. An ArrayIndexOutOfBoundsException raised
                            // inside is caught and the tap then does nothing.
                            try {
                                // Title 0 is "All", every quote; title n reads caption array
                                // id n - 1, as the category pager does.
                                if (position - 1 < QuoteLibrary.getArrayIds().length) {
                                    List<String> captions = Arrays.asList(position == 0 ? QuoteLibrary.loadQuotes(activity.getResources())
                                            : activity.getResources().getStringArray(QuoteLibrary.getArrayIds()[position - 1]));
                                    // Arrays.asList returns a fixed-size list, which
                                    // Collections.shuffle can still reorder because it only swaps
                                    // elements.
                                    Collections.shuffle(captions);
                                    // Copies the shuffled order into a resizable ArrayList for the
                                    // launch call.
                                    ArrayList<String> shuffledCaptions = new ArrayList<>();
                                    for (int i = 0;
                                                    i < captions.size();
                                                    i++) {
                                        shuffledCaptions.add(captions.get(i));
                                    }
                                    CaptionListActivity.launch(activity,
                                            shuffledCaptions,
                                            0,
                                            R.drawable.ic_action_chrome_reader_mode);
                                }
                            } catch (ArrayIndexOutOfBoundsException es) {

                            }
                        }
                    });
        }

    }
}
