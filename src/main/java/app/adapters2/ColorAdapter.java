/*
 * Binds a caller-supplied list of PieSlice items to view_color_name rows. Each row shows the
 * slice's color in a card, its name, and its angle converted to a whole percent by formatPercent.
 * The list is held by reference, so the row count follows its current size.
 */
package app.adapters2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.evmetro.ui.custom_view.PieSlice;
import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R;

import java.util.ArrayList;

/**
 * Shows each PieSlice as a swatch with its name and its angle as a percentage. The name and
 * percentage text are tinted with the item's own color.
 */
public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ColorViewHolder> {

    private Context context;
    /**
     * Not copied: changes the caller makes show up after the RecyclerView is notified.
     */
    private ArrayList<PieSlice> colors;

    public ColorAdapter(Context context, ArrayList<PieSlice> colors) {
        this.context = context;
        this.colors = colors;
    }


    @Override
    public int getItemCount() {
        return colors.size();
    }

    /**
     * Defers to the base class, so all rows share one view type and one layout.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * The int cast truncates toward zero: 90° gives 25%, 100° gives 27% (27.77 cut down), and 360°
     * gives 100%. Because of this the percents of several slices can sum to less than 100.
     */
    String formatPercent(float degree) {
        int percent = (int) ((degree / (float) 360) * (float) 100);
        return String.valueOf(percent) + "%";
    }

    @Override
    public void onBindViewHolder(@NonNull ColorViewHolder holder, int position) {
        holder.colorView.setCardBackgroundColor(colors.get(position).getColor());
        holder.nameView.setText(colors.get(position).getName());
        holder.percentView.setText(formatPercent(colors.get(position).getAngle()));
        // Name and percent text use the same color as the swatch card.
        holder.nameView.setTextColor(colors.get(position).getColor());
        holder.percentView.setTextColor(colors.get(position).getColor());
    }

    @NonNull
    @Override
    public ColorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_color_name, parent, false);
        return new ColorViewHolder(view);
    }

    class ColorViewHolder extends RecyclerView.ViewHolder {
        CardView colorView;
        TextView nameView, percentView;

        public ColorViewHolder(View itemView) {
            super(itemView);
            colorView = itemView.findViewById(R.id.color_view);
            nameView = itemView.findViewById(R.id.text_view);
            percentView = itemView.findViewById(R.id.percentage_text_view);
        }
    }
}
