package com.torletor.basetools.model;

import com.google.gson.annotations.SerializedName;

/**
 * The "small" rendition of a Pixabay video (Videos).
 */
public class Small {

    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }
}
