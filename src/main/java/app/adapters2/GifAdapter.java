/*
 * Shows each ToolItem's title next to a GIF loaded through DialogHelper.helper.loadGif. Tapping a
 * row starts the Intent the item supplies, using the row view's context. Titles and GIFs are set
 * per bind. The click listener is set once per holder and looks up the item at click time.
 */
package app.adapters2;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R;

import app.util2.DialogHelper;
import model.ToolItem;

import java.util.List;

public class GifAdapter extends RecyclerView.Adapter<GifAdapter.GifViewHolder> {

    /**
     * Held by reference, so the row count and click lookups follow the caller's list.
     */
    private List<ToolItem> tools;

    public GifAdapter(Activity activity, List<ToolItem> tools) {
        this.tools = tools;
    }

    @Override
    public int getItemCount() {
        return tools.size();
    }

    @Override
    public void onBindViewHolder(GifViewHolder holder, int position) {
        holder.titleView.setText(tools.get(position).getTitle());
        // Called on every bind so a recycled ImageView is given the GIF of the item it now shows.
        DialogHelper.helper.loadGif(tools.get(position).getGif(), holder.gifView);
    }

    @Override
    public GifViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gif_card, parent, false);
        return new GifViewHolder(view);
    }

    public class GifViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private ImageView gifView;

        public GifViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.txt_title);
            gifView = itemView.findViewById(R.id.iv_gif);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item is looked up by its current adapter position at click time, not by
                    // a captured index.
                    itemView.getContext().startActivity(tools.get(getAdapterPosition()).getIntent());
                }
            });
        }
    }
}
