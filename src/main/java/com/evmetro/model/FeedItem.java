package com.evmetro.model;

import com.torletor.basetools.model.ImagePixaBay;
import com.torletor.basetools.model.VideoPixaBay;

/**
 * One row of the trending feed: type 0 text (quote), 1 Pixabay image, 2 Pixabay video.
 * TrendingPostsFragment writes category/title/imageUrl; TrendingFeedAdapter reads them as the
 * row's subtitle, user name and profile image.
 */
public class FeedItem {
    private int type;
    private String category;
    private ImagePixaBay image;
    private VideoPixaBay video;
    private String appVersion;
    private String title;
    private String imageUrl;
    private String text;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getSubtitle() {
        return category;
    }

    public ImagePixaBay getImage() {
        return image;
    }

    public void setImage(ImagePixaBay image) {
        this.image = image;
    }

    public VideoPixaBay getVideo() {
        return video;
    }

    public void setVideo(VideoPixaBay video) {
        this.video = video;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUserName() {
        return title;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getProfileImageUrl() {
        return imageUrl;
    }

    public String getText() {
        return text;
    }
}
