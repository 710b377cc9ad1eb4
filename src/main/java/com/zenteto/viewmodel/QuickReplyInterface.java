/*
 * Retrofit GET request whose full address is given at call time through @Url, returning a Call for
 * a TemplateResponse.
 */
package com.zenteto.viewmodel;

import com.zenteto.model.TemplateResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface QuickReplyInterface {


    @GET
    Call<TemplateResponse> fetchTemplate(@Url String url);
}
