/*
 * Gson model for a response whose "hits" array becomes a list of VideoPixaBay items, each of which
 * holds its renditions in a nested Videos object.
 */
package com.torletor.basetools.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VideoModelResponse {
    @SerializedName("hits")
    List<VideoPixaBay> videoPixaBayList;

    public List<VideoPixaBay> getVideoPixaBayList() {
        return videoPixaBayList;
    }

    public void setVideoPixaBayList(List<VideoPixaBay> videoPixaBayList) {
        this.videoPixaBayList = videoPixaBayList;
    }

}
