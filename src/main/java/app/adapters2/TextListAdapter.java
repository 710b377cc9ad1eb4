/*
 * Shows an array of strings with the row icon hidden. A tap shares the text as plain text through
 * ShareHelper, or in pick mode returns it under "result" with RESULT_OK and finishes the activity.
 * setItems installs one array as both the shown and the full set. filter rebuilds the shown array
 * by case-insensitive substring match and redraws. The one-argument constructor leaves pickMode
 * false.
 */
package app.adapters2;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R;

import java.util.ArrayList;
import java.util.Locale;

import app.share.ShareHelper;

public class TextListAdapter extends RecyclerView.Adapter<TextListAdapter.TextViewHolder> {

    /**
     * Shown and full arrays both start empty, so getItemCount is 0 until setItems is called.
     */
    private String[] items = new String[0];
    private String[] allItems = new String[0];
    private int iconRes;
    private Activity activity;
    private boolean pickMode;

    public TextListAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    String query = "";
    /**
     * Reused buffer. toArray below copies it into a new array, so clearing it on the next call
     * leaves items untouched.
     */
    ArrayList<String> filtered = new ArrayList<>();

    public void filter(String newText) {
        // Both the query and each item are lowercased, so "SMILE" matches "keep smiling".
        newText = newText.toLowerCase(Locale.getDefault());
        query = newText;
        items = new String[0];
        filtered.clear();
        // An empty query restores the full array.
        if (newText.length() == 0) {
            items = allItems;
        } else {
            for (int x = 0; x < allItems.length; x++) {
                if (allItems[x].toLowerCase().contains(newText))
                    filtered.add(allItems[x]);
            }
            items = filtered.toArray(new String[filtered.size()]);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull TextViewHolder holder, final int position) {
        holder.textView.setText(items[position]);
        // Hidden on every bind, so recycled rows never show an icon.
        holder.iconView.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads items at click time, after any refilter and rebind, for the position this
                // row was bound to.
                if (!pickMode)
                    ShareHelper.shareTextPlain(activity, items[position], false);
                else {
                    Intent intent = new Intent();
                    intent.putExtra("result", items[position]);
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                }
            }
        });
    }

    @NonNull
    @Override
    public TextViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_icon,
                parent,
                false);
        return new TextViewHolder(view);
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    /**
     * Sends no notification. CategoryPagerAdapter calls notifyDataSetChanged itself after using
     * this.
     */
    public void setItems(String[] items) {
        this.items = items;
        allItems = items;
    }

    public TextListAdapter(Activity activity, boolean pickMode) {
        this.activity = activity;
        this.pickMode = pickMode;
    }

    public static class TextViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;
        private ImageView iconView;

        public TextViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.loginTv);
            iconView = itemView.findViewById(R.id.imageView);
        }
    }
}
