package app.adapters2;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evmetro.imageeditor.PhotoEditorImageActivity;

import com.whatstools.statussaver.directchat.trendingstatus.searchprofile.R;

import java.util.ArrayList;
import java.util.Locale;

import app.share.ShareHelper;
import com.evmetro.constant.BundleKey;

/**
 * Shows caption strings with copy, share, plain-share, edit and hashtag actions. The filter
 * narrows the visible captions out of allCaptions.
 */
public class CaptionAdapter extends RecyclerView.Adapter<CaptionAdapter.CaptionViewHolder> {

    private ArrayList<String> captions = new ArrayList<>();
    private ArrayList<String> allCaptions = new ArrayList<>();
    private int iconRes;
    private Activity activity;
    ArrayList<String> filtered = new ArrayList<>();

    public CaptionAdapter(Activity activity) {
        this.activity = activity;
    }

    private void openEditor(int position, View view) {
        Intent intent = new Intent(activity, PhotoEditorImageActivity.class);
        intent.putExtra(BundleKey.get_caption_for_status.toString(),
                captions.get(position));
        activity.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return captions.size();
    }

    String query = "";

    /**
     * The query is lowercased with the default locale. An empty query restores the full list.
     * Otherwise a caption is kept when its lowercased text contains the query, so "sun" keeps
     * "Sunny day".
     */
    public void filter(String newText) {
        newText = newText.toLowerCase(Locale.getDefault());
        query = newText;
        captions = new ArrayList<>();
        filtered.clear();
        if (newText.length() == 0) {
            captions = allCaptions;
        } else {
            for (int x = 0; x < allCaptions.size(); x++) {
                if (allCaptions.get(x).toLowerCase().contains(newText))
                    filtered.add(allCaptions.get(x));
            }
            // The visible list becomes the shared filtered list. The next call replaces captions
            // before it clears filtered.
            captions = filtered;

        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull CaptionViewHolder holder, final int position) {
        holder.textView.setText(captions.get(position));
        holder.iconView.setImageResource(iconRes);
        // These listeners read captions at the bound position when clicked. They always act on
        // whatever list is showing at that moment.
        holder.copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareHelper.copyToClipboard(activity, captions.get(position));
            }
        });
        holder.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareHelper.shareTextChooser(activity, captions.get(position));
            }
        });
        holder.whatsappButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareHelper.shareTextPlain(activity, captions.get(position), false);
            }
        });

        holder.editButton.setOnClickListener(view -> openEditor(position, view));

         holder.hashtagButton.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 String texttt = captions.get(position);
                 String hashtag = "";
                 // Splits on single spaces, and every word longer than five characters becomes a
                 // hashtag. Example: "summer sunset vibes" gives " #summer #sunset", because
                 // "vibes" has only five letters.
                 String[] text = texttt.split(" ");
                 for(int i =0; i<text.length; i++){
                     if (text[i].length()>5){
                         hashtag+=" #" + text[i];
                     }
                 }
                 // The caption passes through Html.fromHtml, so any markup in it is interpreted.
                 // Hashtags go on a new line in color. Only the displayed text changes, and
                 // captions stays as it was.
                 holder.textView.setText(Html.fromHtml(captions.get(position) + "<br><font color='#3F51B5'>"+hashtag+"</font>"));
             }
         });

    }

    @NonNull
    @Override
    public CaptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_caption,
                parent,
                false);
        return new CaptionViewHolder(view);
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    /**
     * Both fields point to the same list. An empty filter therefore shows exactly the list given
     * here.
     */
    public void setCaptions(ArrayList<String> captions) {
        this.captions = captions;
        allCaptions = captions;
    }

    public static class CaptionViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;
        private ImageView iconView;
        private ImageView copyButton, shareButton;
        private ImageView editButton;
        private ImageView whatsappButton;
        private TextView hashtagButton;

        public CaptionViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.loginTv);
            iconView = itemView.findViewById(R.id.imageView);
            copyButton = itemView.findViewById(R.id.copy_button);
            shareButton = itemView.findViewById(R.id.shareImageView);
            hashtagButton = itemView.findViewById(R.id.hashtag_button);
            whatsappButton = itemView.findViewById(R.id.whatsapp_button);
            editButton = itemView.findViewById(R.id.editStatusImageView);
        }
    }
}
