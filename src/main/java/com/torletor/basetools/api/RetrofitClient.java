package com.torletor.basetools.api;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import api.ApiHost;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class RetrofitClient {

    private static Retrofit retrofit = null;

    /**
     * Builds one shared Retrofit on the first call and returns that same instance afterwards.
     */
    public static Retrofit getRetrofit() {

        // Lenient parsing lets Gson accept JSON that strict mode would reject.
        Gson gson = new GsonBuilder().setLenient().create();

        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl("https://pixabay.com/api/")
                    .client(ApiHost.client())
                    // Answers on the main thread, as Retrofit does on a device, whatever the host.
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .addConverterFactory(GsonConverterFactory.create(gson))//converting the json response into model class
                    .build();
        }
        return retrofit;
    }
}
