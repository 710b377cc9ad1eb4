package com.torletor.basetools.model;

import com.google.gson.annotations.SerializedName;

/**
 * One Pixabay image hit, as read from ImageModelResponse's "hits".
 */
public class ImagePixaBay {

    @SerializedName("webformatURL")
    private String webformatURL;

    @SerializedName("largeImageURL")
    private String largeImageURL;

    public String getWebformatURL() {
        return webformatURL;
    }

    public String getLargeImageURL() {
        return largeImageURL;
    }
}
