package com.zenteto.constant;

import java.util.HashMap;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The campaign backend behind api.ApiClient (users, campaigns, contact batches), next to the
 * talrenix_app/upload_file and edit_file endpoints that ApiRepository posts CSV files to.
 * Campaigns and contact batches are kept per firebase_id, under their "title".
 */
public interface SaveBackendApi {

    @POST("talrenix_app/user_upsert")
    Call<Object> userUpsert(@Body HashMap<String, Object> user);

    @POST("talrenix_app/save_campaign")
    Call<Object> saveCampaign(@Body HashMap<String, Object> campaign);

    @GET("talrenix_app/get_campaign")
    Call<Object> getCampaign(@Query("firebase_id") String firebaseId);

    @GET("talrenix_app/campaign_count")
    Call<Object> getCampaignCount(@Query("firebase_id") String firebaseId);

    @DELETE("talrenix_app/delete_campaign")
    Call<Object> deleteCampaign(@Query("firebase_id") String firebaseId, @Query("title") String campaignName);

    @POST("talrenix_app/save_data")
    Call<Object> saveData(@Body HashMap<String, Object> data);

    @GET("talrenix_app/get_data")
    Call<Object> getData(@Query("firebase_id") String firebaseId);

    @DELETE("talrenix_app/delete_contact")
    Call<Object> deleteContact(@Query("firebase_id") String firebaseId, @Query("batch_name") String batchName);

    /** Reads back a stored CSV file by the URL the upload answered with. */
    @GET
    Call<ResponseBody> fetchCsvData(@Url String url);
}
