/*
 * Retrofit interface: one GET to relative path "api", parsed into a Gson JsonObject.
 */
package com.torletor.basetools.login;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.GET;

public interface GetCountryApi {

    @GET("api")
    Call<JsonObject> getApi();
}
