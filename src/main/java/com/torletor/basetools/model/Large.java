package com.torletor.basetools.model;

import com.google.gson.annotations.SerializedName;

/**
 * The "large" rendition of a Pixabay video (Videos).
 */
public class Large {

    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }
}
