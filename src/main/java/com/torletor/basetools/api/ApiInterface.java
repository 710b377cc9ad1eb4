/*
 * Declares one Retrofit GET call whose full address is passed at call time through @Url, with the
 * reply parsed as a PurchaseProductResponse.
 */
package com.torletor.basetools.api;

import com.torletor.basetools.model.PurchaseProductResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface ApiInterface {

    @GET
    Call<PurchaseProductResponse> getPremiumPurchaseValidation(
            @Url String url
    );
}
