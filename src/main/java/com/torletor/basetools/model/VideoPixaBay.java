/*
 * Gson model for one video hit. Each field is bound to the JSON key in its @SerializedName: counts
 * and ids are ints, links, tags and names are strings, and a nested Videos object holds the
 * renditions. Getters and setters read and write the fields directly, with no checks or
 * conversion. A key missing from the JSON leaves an int at 0 and a reference at null. toString
 * gives a debug dump of every field.
 */
package com.torletor.basetools.model;

import com.google.gson.annotations.SerializedName;

public class VideoPixaBay {

    @SerializedName("comments")
    private int comments;

    @SerializedName("downloads")
    private int downloads;

    @SerializedName("duration")
    private int duration;

    @SerializedName("favorites")
    private int favorites;

    @SerializedName("id")
    private int id;

    @SerializedName("likes")
    private int likes;

    @SerializedName("pageURL")
    private String pageURL;

    /**
     * picture_id is declared as a String, unlike the int ids around it.
     */
    @SerializedName("picture_id")
    private String pictureId;

    /**
     * The JSON user_id lands here, but its accessors are named getProfileIdOfUser and
     * setProfileIdOfUser rather than after the field.
     */
    @SerializedName("user_id")
    private int userId;

    @SerializedName("tags")
    private String tags;

    @SerializedName("type")
    private String type;

    @SerializedName("user")
    private String user;

    @SerializedName("userImageURL")
    private String userImageURL;

    @SerializedName("videos")
    private Videos videos;

    @SerializedName("views")
    private int views;

    public int getComments() {
        return comments;
    }

    public int getDownloads() {
        return downloads;
    }

    public int getDuration() {
        return duration;
    }

    public int getFavorites() {
        return favorites;
    }

    public int getId() {
        return id;
    }

    public int getLikes() {
        return likes;
    }

    public String getPageURL() {
        return pageURL;
    }

    public String getPictureId() {
        return pictureId;
    }

    /**
     * Returns the user_id value, so a search for getUserId will not find this accessor.
     */
    public int getProfileIdOfUser() {
        return userId;
    }

    public String getTags() {
        return tags;
    }

    public String getType() {
        return type;
    }

    public String getUser() {
        return user;
    }

    public String getUserImageURL() {
        return userImageURL;
    }

    public Videos getVideos() {
        return videos;
    }

    public int getViews() {
        return views;
    }

    public void setComments(int comments){
        this.comments = comments;
    }

    public void setDownloads(int downloads){
        this.downloads = downloads;
    }

    public void setDuration(int duration){
        this.duration = duration;
    }

    public void setFavorites(int favorites){
        this.favorites = favorites;
    }

    public void setId(int id){
        this.id = id;
    }

    public void setLikes(int likes){
        this.likes = likes;
    }

    public void setPageURL(String pageURL){
        this.pageURL = pageURL;
    }

    public void setPictureId(String pictureId){
        this.pictureId = pictureId;
    }

    public void setProfileIdOfUser(int userId){
        this.userId = userId;
    }

    public void setTags(String tags){
        this.tags = tags;
    }

    public void setType(String type){
        this.type = type;
    }

    public void setUser(String user){
        this.user = user;
    }

    public void setUserImageURL(String userImageURL){
        this.userImageURL = userImageURL;
    }

    public void setVideos(Videos videos){
        this.videos = videos;
    }

    public void setViews(int views){
        this.views = views;
    }

    /**
     * Labels use the JSON key names, such as picture_id and user_id, rather than the Java names.
     * Every value is wrapped in single quotes, ints included, so favorites 3 prints as favorites =
     * '3'. videos prints through Videos.toString, and a null nested object shows as 'null'.
     */
    @Override
    public String toString(){
        return
                "VideoPixaBay{" +
                        "favorites = '" + favorites + '\'' +
                        ",userImageURL = '" + userImageURL + '\'' +
                        ",comments = '" + comments + '\'' +
                        ",videos = '" + videos + '\'' +
                        ",picture_id = '" + pictureId + '\'' +
                        ",type = '" + type + '\'' +
                        ",tags = '" + tags + '\'' +
                        ",duration = '" + duration + '\'' +
                        ",downloads = '" + downloads + '\'' +
                        ",user_id = '" + userId + '\'' +
                        ",pageURL = '" + pageURL + '\'' +
                        ",id = '" + id + '\'' +
                        ",user = '" + user + '\'' +
                        ",views = '" + views + '\'' +
                        ",likes = '" + likes + '\'' +
                        "}";
    }
}
