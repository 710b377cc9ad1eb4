/*
 * Receives an auth id token, then posts the stored parameter map to the wallet-increment endpoint
 * with that token. The reply is handed to WalletResponseLogger. The map is fixed at construction
 * and sent unchanged.
 */
package com.torletor.basetools.login;

import android.util.Log;

import com.torletor.basetools.AuthTokenCallback;
import com.torletor.basetools.PostDataInterface;

import api.ApiClient;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Retrofit;

public final class WalletIncrementer implements AuthTokenCallback {
	final HashMap params;

	WalletIncrementer(HashMap hashMap) {
		this.params = hashMap;
	}

	@Override
	public void onTokenReceived(String str) {
		Log.d("OptionActivity", "idToken applyResellerKey received");
		PostDataInterface postDataInterface;
		Retrofit retrofit;
		Call<String> postWalletIncrement;
		retrofit = ApiClient.Companion.getOrCreateRetrofit();
		// A null at any step leaves later steps null, so no request is sent and nothing is logged
		// beyond the line above.
		if (retrofit != null) {
			postDataInterface = retrofit.create(PostDataInterface.class);
		} else {
			postDataInterface = null;
		}
		if (postDataInterface != null) {
			postWalletIncrement = postDataInterface.postWalletIncrement(str, this.params);
		} else {
			postWalletIncrement = null;
		}
		if (postWalletIncrement != null) {
			// enqueue runs the call asynchronously. The callback is the only place its outcome is
			// observed.
			postWalletIncrement.enqueue(new WalletResponseLogger());
		}
	}
}
