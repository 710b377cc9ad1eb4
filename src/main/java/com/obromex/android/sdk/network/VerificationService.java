/*
 * Retrofit interface with two POST calls, create and verify. Each sends its model as the body,
 * puts the string parameter in an appKey header, and gets back an untyped string-keyed map.
 */
package com.obromex.android.sdk.network;

import com.obromex.android.sdk.models.CreateInstallationModel;
import com.obromex.android.sdk.models.VerifyInstallationModel;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface VerificationService {

  @POST("create") Call<Map<String, Object>> createInstallation(@Header("appKey") String authorization, @Body CreateInstallationModel analyticsModel);

  @POST("verify") Call<Map<String, Object>> verifyInstallation(@Header("appKey") String authorization, @Body VerifyInstallationModel analyticsModel);
}
