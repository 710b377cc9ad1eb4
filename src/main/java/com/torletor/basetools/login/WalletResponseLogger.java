/*
 * A Retrofit callback that only logs. It logs the failure message, or the body when one is
 * present. Retrofit gives a null body for non-2xx responses, so those are logged nothing.
 */
package com.torletor.basetools.login;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class WalletResponseLogger implements Callback<String> {
    WalletResponseLogger() {
    }

    @Override
    public void onFailure(Call<String> call, Throwable throwable) {
        Log.d("OptionActivity", "onFailure: " + throwable.getMessage());
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.body() != null) {
            Log.d("OptionActivity", "onResponse Body Status: " + response.body());
        }
    }
}
