/*
 * Shows each ToolItem's title on a card. A tap forwards the click to the item's own click
 * listener, looked up by the holder's current adapter position. Every bind calls stretch, which
 * touches the layout params only when the RecyclerView uses FlexboxLayoutManager.
 */
package app.adapters2;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.card.MaterialCardView;
import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R;

import java.util.List;

import model.ToolItem;

public class CardTextAdapter extends RecyclerView.Adapter<CardTextAdapter.CardTextViewHolder> {

    /**
     * Held by reference. The row count and click lookups always read the caller's current list.
     */
    private List<ToolItem> tools;
    private Activity activity;

    public CardTextAdapter(Activity activity, List<ToolItem> tools) {
        this.tools = tools;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return tools.size();
    }

    @Override
    public void onBindViewHolder(CardTextViewHolder holder, int position) {
        holder.titleView.setText(tools.get(position).getTitle());
        // Reapplied on every bind because a holder's layout params can be replaced when the view
        // is laid out again.
        holder.stretch();
    }

    @Override
    public CardTextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_text_tools, parent, false);
        return new CardTextViewHolder(view);
    }

    public class CardTextViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private MaterialCardView cardView;

        public CardTextViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.loginTv);
            cardView = itemView.findViewById(R.id.cardView);
            // Set once per holder rather than per bind. The item is resolved at click time, so a
            // reused holder always acts on the item it currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tools.get(getAdapterPosition()).getClickListener()
                            .onClick(v);
                }
            });
        }

        public void stretch() {

            // getLayoutParams can be null before the view is attached, and the instanceof check
            // below is false for null, so that case is skipped.
            ViewGroup.LayoutParams layoutParams =
                    itemView
                            .getLayoutParams();
            // Takes effect only when the item's layout params come from FlexboxLayoutManager. Any
            // other layout is left unchanged.
            if (layoutParams instanceof FlexboxLayoutManager.LayoutParams) {
                // set stretch properties.
                FlexboxLayoutManager.LayoutParams flexboxLp
                        = (FlexboxLayoutManager.LayoutParams) itemView.getLayoutParams();

                flexboxLp.f(1.0f);
                flexboxLp.e(1);
            }
        }
    }
}
