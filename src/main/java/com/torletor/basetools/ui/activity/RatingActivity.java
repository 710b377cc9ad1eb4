/*
 * Screen asking the user to rate the app. Close goes back, and the rate card opens this app's
 * store listing through a market URI. The rate card then goes back in the same way.
 */
package com.torletor.basetools.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.torletor.basetools.R;

import java.util.HashMap;

public final class RatingActivity extends BaseActivity {
    private HashMap viewCache;

    /**
     * Caches views by id on first lookup; a missing view is stored as null and looked up again
     * next time.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_rating);
        ((ImageView)this.findCachedViewById(R.id.closeImageView)).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                RatingActivity.this.onBackPressed();
            }
        });
        ((CardView)this.findCachedViewById(R.id.rateUsView)).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + RatingActivity.this.getPackageName()));
                    RatingActivity.this.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                RatingActivity.this.onBackPressed();
            }
        });
    }
}
