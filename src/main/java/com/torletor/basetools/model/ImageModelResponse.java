/*
 * Gson model for a response whose "hits" array becomes a list of ImagePixaBay items; the list
 * stays null if the key is absent.
 */
package com.torletor.basetools.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ImageModelResponse {
    @SerializedName("hits")
    List<ImagePixaBay> imageModelList;

    public List<ImagePixaBay> getImageModelList() {
        return imageModelList;
    }

    public void setImageModelList(List<ImagePixaBay> imageModelList) {
        this.imageModelList = imageModelList;
    }

}
