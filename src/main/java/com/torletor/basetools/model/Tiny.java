package com.torletor.basetools.model;

import com.google.gson.annotations.SerializedName;

/**
 * The "tiny" rendition of a Pixabay video (Videos).
 */
public class Tiny {

    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }
}
