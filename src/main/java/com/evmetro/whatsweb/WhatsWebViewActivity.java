package com.evmetro.whatsweb;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.j2;

import com.evmetro.R;
import com.evmetro.home.fragments.WhatsWebFragment;
import com.torletor.basetools.ui.activity.BaseActivity;

import i.d0.d.n;

public final class WhatsWebViewActivity extends BaseActivity {
	private int nightModeFlags2;

	@Override
	public void onBackPressed() {
		// The activity finishes after super's handling, so a single back press leaves this screen.
		super.onBackPressed();
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_layout);
		androidx.appcompat.app.a actionBar = getSupportActionBar();
		if (actionBar != null)
			actionBar.u(true);
		actionBar = getSupportActionBar();
		if (actionBar != null)
			actionBar.B("Whatsweb");
		Resources resources = getResources();
		n.b(resources, "this.resources");
		// night mode bits of the ui mode; 32 means night mode is on
		nightModeFlags2 = (0x30 & resources.getConfiguration().uiMode);
		// The action bar is black in night mode and white otherwise.
		if (nightModeFlags2 == 32) {
			actionBar = getSupportActionBar();
			if (actionBar != null)
				actionBar.r(new ColorDrawable(androidx.core.content.b.d(this, android.R.color.black)));
		} else {
			actionBar = getSupportActionBar();
			if (actionBar != null)
				actionBar.r(new ColorDrawable(androidx.core.content.b.d(this, android.R.color.white)));
		}
		Intent intent = getIntent();
		// scheduleTime is null only when there is no intent. A missing extra gives false.
		Boolean scheduleTime = intent != null ? Boolean.valueOf(intent
				.getBooleanExtra("scheduleTime", false)) : null;
		j2 transaction = getSupportFragmentManager().n();
		n.b(transaction, "supportFragmentManager.beginTransaction()");
		transaction.u(R.id.fragmentContainer, WhatsWebFragment.Companion.newInstance(scheduleTime),
				"Whatsweb");
		// fade transition
		transaction.A(4099);
		transaction.h("Whatsweb");
		transaction.j();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		n.f(item, "item");
		// The action bar's up arrow arrives as android.R.id.home and is handled as a back press.
		if (item.getItemId() == android.R.id.home)
			onBackPressed();
		return super.onOptionsItemSelected(item);
	}
}
