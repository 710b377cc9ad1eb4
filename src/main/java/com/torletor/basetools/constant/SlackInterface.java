package com.torletor.basetools.constant;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Lead webhooks used by leads.LeadReporter: two Slack incoming webhooks (base
 * https://hooks.slack.com/) and the sheet script, whose full URL the caller builds.
 */
public interface SlackInterface {

    @POST("services/DATA_WEBHOOK_ID")
    Call<Object> postDataInSlack(@Body HashMap<String, Object> data);

    @POST("services/LEAD_WEBHOOK_ID")
    Call<Object> postLeadDataInSlack(@Body HashMap<String, Object> lead);

    @GET
    Call<Object> sendExcelData(@Url String url);
}
