/*
 * Declares Retrofit calls for image and video searches. Fixed query parameters are written into
 * each path, and the rest are added through @Query. The paths are relative, so they resolve
 * against the base URL that RetrofitClient sets.
 */
package com.torletor.basetools.api;

import com.torletor.basetools.model.ImageModelResponse;
import com.torletor.basetools.model.VideoModelResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface ApiInterfaceForPixabay {

    /**
     * Trending asks for editors' choice photos at least 500 pixels wide, ten per page, and page
     * picks which ten.
     */
    @GET("?key=YOUR_PIXABAY_API_KEY&image_type=photo&min_width=500&per_page=10&editors_choice=true")
    @Headers({"Accept: application/json","Content-Type: application/json"})
    Call<ImageModelResponse> getCategoryImagesForTrending(
            @Query("page") int page
    );

    /**
     * Category browsing asks for photos at least 1000 pixels wide, 18 per page.
     */
    @GET("?key=YOUR_PIXABAY_API_KEY&image_type=photo&min_width=1000&per_page=18")
    @Headers({"Accept: application/json","Content-Type: application/json"})
    Call<ImageModelResponse> getCategoryImages(
            @Query("category") String q,
            @Query("page") int page
    );

    /**
     * There is no page parameter, so a search returns only the first 18 results.
     */
    @GET("?key=YOUR_PIXABAY_API_KEY&image_type=photo&min_width=1000&per_page=18")
    @Headers({"Accept: application/json","Content-Type: application/json"})
    Call<ImageModelResponse> getSearchImages(
            @Query("q") String q
    );

    /**
     * The videos/ prefix sends this call to the video endpoint under the same base.
     */
    @GET("videos/?key=YOUR_PIXABAY_API_KEY")
    @Headers({"Accept: application/json","Content-Type: application/json"})
    Call<VideoModelResponse> getVideoForTrending(
            @Query("q") String q
    );
}
