/*
 * Holds a video card: cover URL, girl name and avatar, title, duration, view and favorite counts,
 * issue id and data URL. Like the image cards it only stores values; they go in through setters
 * and come out unchanged through getters, and nothing checks them.
 */
package com.gartanex.vr.goddess.mvp.model.entity;

import com.gartanex.vr.goddess.CardItem;

public class CardVideo extends CardItem {

    /**
     * A single cover URL string, unlike the URL list on the image cards.
     */
    private String videoCoverUrl;
    private String girlName;
    private String girlAvatar;
    private String title;
    /**
     * An int whose unit is not stated in this class; it defaults to 0 when never set.
     */
    private int videoDuration;
    private int views;
    private int favorites;
    /**
     * issueId stays 0 until set, so a 0 here cannot be told apart from a missing value.
     */
    private int issueId;
    private String dataUrl;

    public String getDataUrl() {
        return dataUrl;
    }

    public int getFavorites() {
        return favorites;
    }

    public String getGirlAvatar() {
        return girlAvatar;
    }

    public String getGirlName() {
        return girlName;
    }

    public int getIssueId() {
        return issueId;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoCoverUrl() {
        return videoCoverUrl;
    }

    public int getVideoDuration() {
        return videoDuration;
    }

    public int getViews() {
        return views;
    }

    public void setDataUrl(String dataUrl) {
        this.dataUrl = dataUrl;
    }

    public void setFavorites(int favorites) {
        this.favorites = favorites;
    }

    public void setGirlAvatar(String girlAvatar) {
        this.girlAvatar = girlAvatar;
    }

    public void setGirlName(String girlName) {
        this.girlName = girlName;
    }

    public void setIssueId(int issueId) {
        this.issueId = issueId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoCoverUrl(String videoCoverUrl) {
        this.videoCoverUrl = videoCoverUrl;
    }

    public void setVideoDuration(int videoDuration) {
        this.videoDuration = videoDuration;
    }

    public void setViews(int views) {
        this.views = views;
    }

    @Override
    public String toString() {
        // Labels videoDuration as duration, so log output shows duration=... rather than the field
        // name.
        return "CardVideo{" +
                "videoCoverUrl='" + videoCoverUrl + '\'' +
                ", girlName='" + girlName + '\'' +
                ", girlAvatar='" + girlAvatar + '\'' +
                ", title='" + title + '\'' +
                ", duration=" + videoDuration +
                ", views=" + views +
                ", favorites=" + favorites +
                ", issueId=" + issueId +
                ", dataUrl='" + dataUrl + '\'' +
                '}';
    }
}
