package com.evmetro.whatsweb;

import android.util.Log;

import com.evmetro.R;
import com.evmetro.home.model.WhatsWebConfigResponse;
import app.util2.AppUtils;
import com.torletor.basetools.util.PrefsHelper;
import app.util2.ProgressDialogUtils;

import java.util.Locale;

import io.reactivex.android.schedulers.AndroidSchedulers;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class WhatsWebConfigCallback implements Callback<WhatsWebConfigResponse> {
        final WhatsWebViewActivity outer;
        final boolean loadWeb;

        WhatsWebConfigCallback(WhatsWebViewActivity whatsWebViewActivity, boolean loadWeb) {
            outer=whatsWebViewActivity;
            this.loadWeb=loadWeb;
        }

        @Override
        public void onResponse(Call<WhatsWebConfigResponse> call, Response<WhatsWebConfigResponse> response) {
            if (response != null && response.body() != null) {
                final WhatsWebConfigResponse body = response.body();
                try {
                    // Stores the remote scripts off the main thread, then loads the page if asked to.
                    f.c.e_2.g(() -> {
                        PrefsHelper.putString(outer.activity, "userAgent", body.getUserAgent());
                        PrefsHelper.putString(outer.activity, "checkIfGalleryOpened", body.getCheckIfGalleryIsOpened());
                        PrefsHelper.putString(outer.activity, "checkIfGalleryIsOpened", body.getCheckIfGalleryIsOpened());
                        PrefsHelper.putString(outer.activity, "reArrangeGallaryUI", body.getReArrangeGallaryUI());
                        PrefsHelper.putString(outer.activity, "reArragngeStatusUI", body.getReArragngeStatusUI());
                        PrefsHelper.putString(outer.activity, "closeCrossBtn", body.getCloseCrossBtn());
                        PrefsHelper.putString(outer.activity, "closestatusCrossBtn", body.getClosestatusCrossBtn());
                        PrefsHelper.putString(outer.activity, "statusImageDownload", body.getStatusImageDaownload());
                        PrefsHelper.putString(outer.activity, "statusVideoDownload", body.getStatusVideoDownload());
                        PrefsHelper.putString(outer.activity, "mediaDownload", body.getMediaDownloadScript());
                        PrefsHelper.putString(outer.activity, "keyshowimgbutton", body.getShowimagebutton());
                        PrefsHelper.putString(outer.activity, "keyshowvideobutton", body.getShowvidebutton());
                        return Boolean.TRUE;
                    }).n(f.c.s.i_2.b()).h(AndroidSchedulers.mainThread()).k(b -> {
                        if (b && loadWeb) {
                            ProgressDialogUtils.dismissProgress();
                            try {
                                String placecode = Locale.getDefault().getLanguage();
                                outer.setupWebView("https://web.whatsapp.com/\ud83c\udf10/" + placecode);
                            } catch (Exception e) {
                                ProgressDialogUtils.dismissProgress();
                                e.printStackTrace();

                                AppUtils.showToast(outer.activity, outer.getString(R.string.went_wrong));
                                outer.finish();
                            }
                        }
                    }, throwable -> ProgressDialogUtils.dismissProgress());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailure(Call<WhatsWebConfigResponse> call, Throwable t) {
            Log.e("WhatsWebViewActivity", "onFailure: " + t);
        }
    }
