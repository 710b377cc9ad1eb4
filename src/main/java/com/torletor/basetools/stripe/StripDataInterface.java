/*
 * Declares Retrofit calls to a payment API's customer, ephemeral key and payment intent endpoints.
 * Each call returns an untyped Object body and sends the Authorization header value exactly as the
 * caller passes it.
 */
package com.torletor.basetools.stripe;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface StripDataInterface {
    /**
     * Posts with no body; only the Authorization header is sent, despite the JSON content type.
     */
    @Headers({"Content-Type:application/json; charset=UTF-8"})
    @POST("/v1/customers")
    Call<Object> getCustomerDetails(
            @Header("Authorization") String key
    );

    /**
     * Sends the customer id as a form field, with an explicit API version header.
     */
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @FormUrlEncoded
    @POST("/v1/ephemeral_keys")
    Call<Object> getEphericalKey(
            @Header("Authorization") String key,
            @Header("Stripe-Version") String strip,
            @Field("customer") String customer
    );


    /**
     * Amount and currency go as form strings; passing "true" as the last argument sends
     * automatic_payment_methods[enabled]=true.
     */
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @FormUrlEncoded
    @POST("/v1/payment_intents")
    Call<Object> getClientSecret(
            @Header("Authorization") String key,
            @Header("Stripe-Version") String strip,
            @Field("customer") String customer,
            @Field("amount") String amount,
            @Field("currency") String currency,
            @Field("automatic_payment_methods[enabled]") String automatic_payment_methods
    );

}
