/*
 * Shows ToolItems as tiles with a title and icon. When the list has at least six items, the first
 * six rows get their own background and a tinted icon background; every other row gets a plain
 * border. A tap logs an analytics event named by the tool and starts an activity by the tool's
 * action. If the tapped position differs from the previous tap, it also asks the host
 * SpaceHomeActivity to check whether to show an interstitial.
 */
package app.adapters2;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evmetro.home.SpaceHomeActivity;
import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R;

import java.util.List;

import analytics.AnalyticsLogger;
import model.ToolItem;

public class ToolsAdapter extends RecyclerView.Adapter<ToolsAdapter.ToolViewHolder> {

    private List<ToolItem> tools;
    private Activity activity;

    Animation zoomAnimation;
    /**
     * Indexed by row position together with tintColors. Both arrays have six entries, so only
     * positions 0 to 5 can be styled.
     */
    int[] backgroundRes = new int[]{
            R.drawable.tools_bg1,
            R.drawable.tools_bg2,
            R.drawable.tools_bg3,
            R.drawable.tools_bg4,
            R.drawable.tools_bg5,
            R.drawable.tools_bg6
    };

    /**
     * Color.parseColor reads these as #AARRGGBB, so they share one alpha byte and differ only in
     * RGB.
     */
    String[] tintColors = new String[]{
            "#603BE23B",
            "#6000796B",
            "#6069F0AE",
            "#602F80ED",
            "#60F44336",
            "#607C07C3"
    };
    private boolean compact;

    public ToolsAdapter(Activity activity, List<ToolItem> tools, boolean compact) {
        this.tools = tools;
        this.activity = activity;
        zoomAnimation = AnimationUtils.loadAnimation(activity, R.anim.zoom_80_100);
        this.compact = compact;
    }

    @Override
    public int getItemCount() {
        return tools.size();
    }

    @Override
    public void onBindViewHolder(ToolViewHolder holder, int position) {
        ToolItem toolBarItem = tools.get(position);
        holder.titleView.setText(toolBarItem.getTitle());
        holder.iconView.setImageResource(toolBarItem.getIconRes());
        holder.iconView.setVisibility(View.VISIBLE);
        // With 8 tools, positions 0 to 5 are styled and 6 to 7 get the border. With 5 tools, every
        // row gets the border.
        if (tools.size() >= 6 && position < tintColors.length) {
            // SRC_ATOP paints the tint only over the opaque pixels of the icon's background
            // drawable.
            holder.iconView.getBackground()
                    .setColorFilter(Color.parseColor(tintColors[position]),
                            PorterDuff.Mode.SRC_ATOP);
            holder.cardView.setBackgroundResource(backgroundRes[position]);
        } else {
            // Resets the background so a recycled holder drops any styled background from an
            // earlier position.
            holder.cardView.setBackgroundResource(R.drawable.ic_tool_bar_border);
        }
    }

    @Override
    public ToolViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_tools, parent, false);
        return new ToolViewHolder(view);
    }

    /**
     * Adapter-wide last tapped position, starting at 0. A first tap on row 0 therefore triggers no
     * interstitial check.
     */
    private int selectedPosition = 0;

    public class ToolViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private ImageView iconView;
        private FrameLayout cardView;

        public ToolViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.txt_title);
            iconView = itemView.findViewById(R.id.iv_icon);
            cardView = itemView.findViewById(R.id.card_view);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tool is resolved from the current adapter position at click time, since
                    // this listener is set once per holder.
                    ToolItem tool = tools.get(getAdapterPosition());
                    // log toolbar names
                    AnalyticsLogger.logEvent(activity,
                            tool.getEventName(),
                            null);
                    // visit the target
                    Intent intent = new Intent();
                    // The intent carries only an action, so the system resolves the target
                    // activity from that action.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setAction(tool.getAction());
                    itemView.getContext().startActivity(intent);

                    // show interstitial
                    if (selectedPosition != getAdapterPosition()) {
                        // If the host activity is not a SpaceHomeActivity, the cast throws. The
                        // exception is caught and printed, and the click handling carries on. Taps
                        // on rows 2, 2, 3 check for an interstitial on the first and third tap
                        // only.
                        try {
                            ((SpaceHomeActivity) activity).checkAndShowInterstitial();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    selectedPosition = getAdapterPosition();

                }
            });
        }

    }

}
