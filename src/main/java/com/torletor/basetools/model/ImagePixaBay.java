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

    @SerializedName("user")
    private String user;

    @SerializedName("userImageURL")
    private String userImageURL;

    @SerializedName("likes")
    private int likes;

    @SerializedName("favorites")
    private int favorites;

    public String getWebformatURL() {
        return webformatURL;
    }

    public String getLargeImageURL() {
        return largeImageURL;
    }

    public String getUser() {
        return user;
    }

    public String getUserImageURL() {
        return userImageURL;
    }

    public int getLikes() {
        return likes;
    }

    public int getFavorites() {
        return favorites;
    }
}
