package com.torletor.basetools.model;

import com.google.gson.annotations.SerializedName;

/**
 * The "medium" rendition of a Pixabay video (Videos).
 */
public class Medium {

    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }
}
