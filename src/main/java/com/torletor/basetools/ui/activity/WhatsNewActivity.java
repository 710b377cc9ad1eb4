/*
 * Presents a one-off announcement of new tools as a bulleted list. The action card and the close
 * text both save WHATS_NEW_SHOWN as true and finish. The close icon only goes back, without saving
 * the flag.
 */
package com.torletor.basetools.ui.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.torletor.basetools.R;
import com.torletor.basetools.settings.SettingKey;
import com.torletor.basetools.utils.PreferenceHelper;

import java.util.HashMap;

public final class WhatsNewActivity extends BaseActivity {

    /**
     * Maps view ids to views for findCachedView and is created on first lookup.
     */
    private HashMap viewCache;

    // Looks up a view once and keeps it for later calls.
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        // A null result, whether never looked up or cached as null, repeats findViewById.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_whats_new);

        ImageView closeImageView = (ImageView) findCachedView(R.id.closeImageView);
        closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onBackPressed();
            }
        });

        TextView titleTextView = (TextView) findCachedView(R.id.titleTextView);
        titleTextView.setText("Bulk Forwarding got these new tools");
        TextView subtitleTextView = (TextView) findCachedView(R.id.subtitleTextView);
        // Html.fromHtml turns the br tags into line breaks; the bullets are Unicode escapes, and
        // all the text is fixed in code.
        subtitleTextView.setText(Html.fromHtml("\u2022 Import contact csv<br>" +
                "\u2022 Group Selection up tp 1,00,000<br>" +
                "\u2022 Direct Files Sharing <br>" +
                "\u2022 Personalized Naming & Style <br>" +
                "\u2022 Contact Selection up to 1,00,000  <br>" +
                " \u2022 Contact, Group, Import Selection together <br>" +
                "\u2022 Overall design and performance improvement <br>"));

        // Both buttons call markShownAndFinish, so the flag is saved before the screen closes.
        CardView actionButton = (CardView) findCachedView(R.id.actionButton);
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                markShownAndFinish();
            }
        });

        TextView dismissButton = (TextView) findCachedView(R.id.closeButton);
        dismissButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                markShownAndFinish();
            }
        });

    }

    /**
     * Stores the flag with the enum constant's name as the key, so renaming that constant would
     * leave earlier saved values under a key no longer used.
     */
    private final void markShownAndFinish() {
        PreferenceHelper.putBoolean(activity, SettingKey.WHATS_NEW_SHOWN.name(), true);
        finish();
    }
}
