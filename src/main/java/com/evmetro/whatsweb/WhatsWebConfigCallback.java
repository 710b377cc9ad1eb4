/*
 * Handles the Retrofit reply that carries a remote web config. With a non-null body, it builds a
 * Single from a ConfigCallable, runs it on the io scheduler, and delivers the result to
 * BooleanResultConsumer or ThrowableConsumer on the Android main thread, passing this callback to
 * each. saveConfig copies the body's strings into preferences, and loadWebSafely opens the web
 * view in the device language. A transport failure is logged and, like onConfigError, hides the
 * progress bar.
 */
package com.evmetro.whatsweb;

import android.util.Log;
import android.view.View;

import com.evmetro.R;
import com.evmetro.home.model.WhatsWebConfigResponse;
import app.home.WhatsWebFragment;
import app.util2.AppUtils;
import com.torletor.basetools.util.PrefsHelper;

import java.util.Locale;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WhatsWebConfigCallback implements Callback<WhatsWebConfigResponse> {
        /**
         * Every method reaches the activity, progress bar and web view through this fragment.
         */
        final WhatsWebFragment outer;
        /**
         * When false, loadWebSafely does nothing, so the progress bar is not hidden on that path.
         */
        final boolean loadWeb;

        public WhatsWebConfigCallback(WhatsWebFragment whatsWebFragment, boolean loadWeb) {
            outer=whatsWebFragment;
            this.loadWeb=loadWeb;
        }

        @Override
        public void onResponse(Call<WhatsWebConfigResponse> call, Response<WhatsWebConfigResponse> response) {
            // Retrofit leaves body() null for HTTP error codes, so those replies change nothing
            // and leave the progress bar as it was.
            if (response != null && response.body() != null) {
                final WhatsWebConfigResponse body = response.body();
                try {
                    // Stores the remote scripts off the main thread, then loads the page if asked to.
                    Single.fromCallable(new ConfigCallable(this, body)).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BooleanResultConsumer(this, loadWeb), new ThrowableConsumer(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Writes twelve preference entries, storing each value as received, and returns TRUE
         * unless a write throws.
         */
        public Boolean saveConfig(WhatsWebConfigResponse body) {
            PrefsHelper.putString(outer.getBaseActivity(), "userAgent", body.getUserAgent());
            PrefsHelper.putString(outer.getBaseActivity(), "checkIfGalleryOpened", body.getCheckIfGalleryIsOpened());
            PrefsHelper.putString(outer.getBaseActivity(), "checkIfGalleryIsOpened", body.getCheckIfGalleryIsOpened());
            PrefsHelper.putString(outer.getBaseActivity(), "reArrangeGallaryUI", body.getReArrangeGallaryUI());
            PrefsHelper.putString(outer.getBaseActivity(), "reArragngeStatusUI", body.getReArragngeStatusUI());
            PrefsHelper.putString(outer.getBaseActivity(), "closeCrossBtn", body.getCloseCrossBtn());
            PrefsHelper.putString(outer.getBaseActivity(), "closestatusCrossBtn", body.getClosestatusCrossBtn());
            PrefsHelper.putString(outer.getBaseActivity(), "statusImageDownload", body.getStatusImageDaownload());
            PrefsHelper.putString(outer.getBaseActivity(), "statusVideoDownload", body.getStatusVideoDownload());
            PrefsHelper.putString(outer.getBaseActivity(), "mediaDownload", body.getMediaDownloadScript());
            PrefsHelper.putString(outer.getBaseActivity(), "keyshowimgbutton", body.getShowimagebutton());
            PrefsHelper.putString(outer.getBaseActivity(), "keyshowvideobutton", body.getShowvidebutton());
            return Boolean.TRUE;
        }

        public void loadWebSafely(boolean loadWeb, Boolean saved) {
            // saved is unboxed here, so a null Boolean would throw a NullPointerException.
            if (saved && loadWeb) {
                hideProgress();
                try {
                    // A device set to French gives "fr", which becomes the last path segment.
                    String languageCode = Locale.getDefault().getLanguage();
                    outer.setupWebView("https://web.whatsapp.com/\ud83c\udf10/" + languageCode);
                } catch (Exception e) {
                    hideProgress();
                    e.printStackTrace();
                    AppUtils.showToast(outer.getBaseActivity(), outer.getString(R.string.went_wrong));
                    outer.getBaseActivity().finish();
                }
            }
        }

        /**
         * The throwable is ignored.
         */
        public void onConfigError(Throwable throwable) {
            hideProgress();
        }

        private void hideProgress() {
            if (outer.getProgressBar() != null)
                outer.getProgressBar().setVisibility(View.GONE);
        }

        @Override
        public void onFailure(Call<WhatsWebConfigResponse> call, Throwable t) {
            // Called for transport errors such as timeouts or no network, not for HTTP error
            // codes.
            Log.e("WhatsWebViewActivity", "onFailure: " + t);
            onConfigError(t);
        }
    }
