/*
 * Declares Retrofit calls to the app's backend: creating an admin token, starting and verifying a
 * login session, and fetching the FAQ list from a URL given at call time. Each method returns a
 * Call for the caller to run, and header values and bodies are sent as given.
 */
package com.torletor.basetools.wtbApi;

import com.torletor.basetools.model.AdminResponse;
import com.torletor.basetools.model.initiateOtpless.InitiateResponsse;
import com.torletor.basetools.model.otpless.VerifyResponse;

import com.torletor.basetools.model.FaqModel;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface WtbApiInterface {

    /**
     * Sends the map as the request body, with the given key in the authorization header.
     */
    @POST("/wta/login/create-token")
    Call<AdminResponse> adminData(
            @Header("authorization") String key,
            @Body HashMap<String, String> hashMap
    );

    /**
     * Sends the app credentials as appId and appSecret headers, with the map as a JSON body.
     */
    @Headers({"Content-Type:application/json"})
    @POST("/v1/client/user/session/userdata")
    Call<VerifyResponse> loginVerifyOtpLess(
            @Header("appId") String appId,
            @Header("appSecret") String appSecret,
            @Body HashMap<String, String> hashMap

    );

    @Headers({"Content-Type:application/json"})
    @POST("/v1/client/user/session/initiate")
    Call<InitiateResponsse> loginWithWhatsApp(
            @Header("appId") String key,
            @Body HashMap<String, String> stringHashMap
    );

    /**
     * The FAQ list, a JSON array at a full URL.
     */
    @GET
    Call<List<FaqModel>> fetchFaq(@Url String url);

}
