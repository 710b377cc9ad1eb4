package com.torletor.basetools;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The backend's wallet endpoint (api.ApiClient's base URL): adds "balance" to the wallet of
 * "ownerId", authorised by the caller's Firebase ID token.
 */
public interface PostDataInterface {

    @POST("talrenix_app/wallet_increment")
    Call<String> postWalletIncrement(@Header("Authorization") String token, @Body HashMap<String, String> params);
}
