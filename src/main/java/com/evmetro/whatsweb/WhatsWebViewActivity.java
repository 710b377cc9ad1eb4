/*
 * Hosts one fragment screen. It sets up the action bar with an up arrow, a title and a black or
 * white background chosen from the night mode setting. It then puts the fragment into
 * fragmentContainer, passing it the "scheduleTime" flag from the launching intent.
 */
package com.evmetro.whatsweb;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.evmetro.R;
import app.home.WhatsWebFragment;
import com.torletor.basetools.ui.activity.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

public final class WhatsWebViewActivity extends BaseActivity {
	/**
	 * Holds only the night bits of uiMode; any value other than UI_MODE_NIGHT_YES, including
	 * undefined, gives the white bar.
	 */
	private int nightModeFlags;

	@Override
	public void onBackPressed() {
		// The fragment was added to the back stack, so super only pops it and would leave an empty
		// screen; finish closes the activity in the same back press.
		super.onBackPressed();
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_layout);
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null)
			actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar = getSupportActionBar();
		if (actionBar != null)
			actionBar.setTitle("Whatsweb");
		Resources resources = getResources();
		Intrinsics.checkNotNullExpressionValue(resources, "this.resources");
		// night mode bits of the ui mode
		nightModeFlags = (Configuration.UI_MODE_NIGHT_MASK & resources.getConfiguration().uiMode);
		if (nightModeFlags == Configuration.UI_MODE_NIGHT_YES) {
			actionBar = getSupportActionBar();
			if (actionBar != null)
				actionBar.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, android.R.color.black)));
		} else {
			actionBar = getSupportActionBar();
			if (actionBar != null)
				actionBar.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, android.R.color.white)));
		}
		Intent intent = getIntent();
		// scheduleTime is null only when there is no intent; a missing extra gives false.
		Boolean scheduleTime = intent != null ? Boolean.valueOf(intent
				.getBooleanExtra("scheduleTime", false)) : null;
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		Intrinsics.checkNotNullExpressionValue(transaction, "supportFragmentManager.beginTransaction()");
		transaction.replace(R.id.fragmentContainer, WhatsWebFragment.Companion.create2(scheduleTime),
				"Whatsweb");
		// fade transition
		transaction.setTransition(4099);
		transaction.addToBackStack("Whatsweb");
		transaction.commit();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		Intrinsics.checkNotNullParameter(item, "item");
		// The up arrow is handled like the back key, so it also closes the activity; the result of
		// super is still returned.
		if (item.getItemId() == android.R.id.home)
			onBackPressed();
		return super.onOptionsItemSelected(item);
	}
}
