/*
 * Declares the home screen's Retrofit GET calls. Each takes the full request URL at call time
 * through @Url and returns a Call whose body is converted to the named response type.
 */
package com.evmetro.home.network;

import com.evmetro.home.model.AlertResponse;
import com.evmetro.home.model.CTAResponse;
import com.evmetro.home.model.PromotionResponse;
import com.evmetro.home.model.ToolsOrganizer;
import com.evmetro.home.model.VideoResponse;
import com.evmetro.home.model.WhatsWebConfigResponse;
import com.google.gson.JsonElement;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface HomeApiInterface {

    @GET
    Call<ToolsOrganizer> getHomeTools(@Url String url);

    @GET
    Call<PromotionResponse> getPromotion(@Url String url);

    @GET
    Call<CTAResponse> getCta(@Url String url);

    @GET
    Call<AlertResponse> checkAlert(@Url String url);

    /**
     * JsonElement leaves the country-code body as a raw Gson tree for the caller to read.
     */
    @GET
    Call<JsonElement> getCountryCode(@Url String url);

    @GET
    Call<VideoResponse> getDemoVideoJson(@Url String url);

    @GET
    Call<WhatsWebConfigResponse> getWhatsWebConfig(@Url String url);
}
