/*
 * Plan selection screen with yearly and lifetime options shown as two tappable layouts. The choice
 * exists only as background drawables. Tapping one gives it the selected background and gives the
 * other the plain round one. The radio group gets a listener that ignores changes.
 */
package com.torletor.basetools.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torletor.basetools.R;

import java.util.HashMap;

public final class PremiumSelectionActivity extends BaseActivity {
    private HashMap viewCache;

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
        this.setContentView(R.layout.activity_whats_tool_premium);
        ((ConstraintLayout)this.findCachedViewById(R.id.yearlyLayout)).performClick();
        ((ConstraintLayout)this.findCachedViewById(R.id.yearlyLayout)).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ((ConstraintLayout)PremiumSelectionActivity.this.findCachedViewById(R.id.yearlyLayout)).setBackgroundResource(R.drawable.yearly_selection);
                ((ConstraintLayout)PremiumSelectionActivity.this.findCachedViewById(R.id.lifeTimeLayout)).setBackgroundResource(R.drawable.round);
            }
        });
        ((ConstraintLayout)this.findCachedViewById(R.id.lifeTimeLayout)).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ((ConstraintLayout)PremiumSelectionActivity.this.findCachedViewById(R.id.yearlyLayout)).setBackgroundResource(R.drawable.round);
                ((ConstraintLayout)PremiumSelectionActivity.this.findCachedViewById(R.id.lifeTimeLayout)).setBackgroundResource(R.drawable.yearly_selection);
            }
        });
        ((RadioGroup)this.findCachedViewById(R.id.yearlyRg)).setOnCheckedChangeListener(NoOpCheckedChangeListener.INSTANCE);
    }
}
