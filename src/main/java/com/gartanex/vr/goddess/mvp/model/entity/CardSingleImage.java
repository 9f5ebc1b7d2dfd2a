/*
 * Holds one content card: a list of cover image URLs, the girl's name and avatar, a title, photo,
 * view and favorite counts, an issue id and a data URL. It stores values through setters and
 * returns them through getters, and toString prints every field for logging.
 */
package com.gartanex.vr.goddess.mvp.model.entity;

import com.gartanex.vr.goddess.CardItem;

import java.util.List;

public class CardSingleImage extends CardItem {

    private List<String> coverUrls;
    private String girlName;
    private String girlAvatar;
    private String title;
    /**
     * photoCount is set separately and is not derived from coverUrls, so it may differ from that
     * list's size.
     */
    private int photoCount;
    private int views;
    private int favorites;
    private int issueId;
    private String dataUrl;

    public List<String> getCoverUrls() {
        return coverUrls;
    }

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

    public int getPhotoCount() {
        return photoCount;
    }

    public String getTitle() {
        return title;
    }

    public int getViews() {
        return views;
    }

    /**
     * The list passed in is stored by reference, not copied.
     */
    public void setCoverUrls(List<String> coverUrls) {
        this.coverUrls = coverUrls;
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

    public void setPhotoCount(int photoCount) {
        this.photoCount = photoCount;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setViews(int views) {
        this.views = views;
    }

    @Override
    public String toString() {
        // Unset strings print as null here, for example girlName='null', because string
        // concatenation turns a null reference into the text null.
        return "CardSingleImage{" +
                "coverUrls=" + coverUrls +
                ", girlName='" + girlName + '\'' +
                ", girlAvatar='" + girlAvatar + '\'' +
                ", title='" + title + '\'' +
                ", photoCount=" + photoCount +
                ", views=" + views +
                ", favorites=" + favorites +
                ", issueId=" + issueId +
                ", dataUrl='" + dataUrl + '\'' +
                '}';
    }
}
