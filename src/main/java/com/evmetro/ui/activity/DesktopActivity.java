/*
 * Shows the desktop-app promotion screen. onCreate inflates the layout and wires six tappable
 * views: three open web addresses, one shares a download message, one opens the premium screen and
 * one goes back. View lookups go through getViewById, which keeps a per-activity map from id to
 * view so that repeated lookups skip findViewById.
 */
package com.evmetro.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.evmetro.R;
import app.util2.AppUtils;
import com.torletor.basetools.ui.activity.PremiumActivity;

import java.util.HashMap;

public final class DesktopActivity extends AppCompatActivity {
    /**
     * Created lazily on the first lookup. Keys are boxed resource ids and values are the views
     * found, so the cache lives as long as this activity.
     */
    private HashMap viewCache;

    // Looks up a view by id, caching the result.
    public View getViewById(final int i) {
        if (this.viewCache == null) {
            HashMap hashMap = new HashMap();
            this.viewCache = hashMap;
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        // A null from the map also covers an id that was looked up before but not found, because
        // null was stored for it, so such ids call findViewById again each time.
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view has to be set before any getViewById call. Otherwise findViewById
        // returns null and the setOnClickListener calls below throw a NullPointerException.
        setContentView(R.layout.activity_desktop);
        ((TextView) this.getViewById(R.id.download_btn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Opens the address with an ACTION_VIEW intent and lets the system pick a handler.
                // If no app can handle it, startActivity throws ActivityNotFoundException.
                DesktopActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://desktop.example/download")));
            }
        });
        ((TextView) this.getViewById(R.id.shareDownloadLink)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AppUtils.shareText(
                        DesktopActivity.this,
                        "Hey! Now you can run WhatsApp Campaign from desktop also. Download ExampleApp Desktop App from this link: \nhttps://desktop.example/download");
            }
        });
        ((TextView) this.getViewById(R.id.applyTrailVersion)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DesktopActivity.this.
                        startActivity(
                                new Intent("android.intent.action.VIEW",
                                        Uri.parse("https://forms.example/desktop-trial")));
            }
        });
        ((ImageView) this.getViewById(R.id.youTubVideo)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DesktopActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://video.example/desktop-demo")));
            }
        });
        ((TextView) this.getViewById(R.id.buyDesktop)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Intent intent = new Intent(DesktopActivity.this.getApplicationContext(), PremiumActivity.class);
                // 536870912 is Intent.FLAG_ACTIVITY_SINGLE_TOP, so a premium screen already at the
                // top of the task is reused instead of being stacked again.
                intent.setFlags(536870912);
                DesktopActivity.this.startActivity(intent);
            }
        });
        ((ImageView) this.getViewById(R.id.backDesktop)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                DesktopActivity.this.onBackPressed();
            }
        });
    }
}
