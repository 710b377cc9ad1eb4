/*
 * Retrofit interface for the profile endpoint: GET returns a TrueProfile and POST sends one as the
 * request body. Both pass the caller's Authorization header value through unchanged.
 */
package com.obromex.android.sdk.network;

import com.obromex.android.sdk.TrueProfile;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface ProfileService {
  @GET("profile")
  Call<TrueProfile> fetchProfile(@Header("Authorization") String authorization);

  @POST("profile") Call<JSONObject> createProfile(
      @Header("Authorization") String authorization, @Body TrueProfile profileDetails);
}
