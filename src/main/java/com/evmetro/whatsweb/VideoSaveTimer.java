/*
 * Counts down after a video save; on finish, it shows FileSaveDialog's Open and Ok buttons and the
 * downloaded status. Ticks do nothing.
 */
package com.evmetro.whatsweb;

import android.os.CountDownTimer;
import android.view.View;

import com.evmetro.R;

class VideoSaveTimer extends CountDownTimer {
	final FileSaveDialog dialog;

	VideoSaveTimer(FileSaveDialog dialog, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.dialog = dialog;
	}

	@Override
	public void onFinish() {
		dialog.buttonLayout.setVisibility(View.VISIBLE);
		dialog.txtStatus.setText(dialog.context.getString(R.string.downloaded));
	}

	@Override
	public void onTick(long millisUntilFinished) {
	}
}
