/*
 * Stores one profile card as a CardItem: a list of cover image URLs, an avatar URL and name, a
 * title, subtitle and description, view and favorite counts, a data URL and an int id. All fields
 * are private, with plain getters and setters that do no validation. Nothing in the class loads
 * the URLs or changes the counts.
 */
package com.gartanex.vr.goddess.mvp.model.entity;

import com.gartanex.vr.goddess.CardItem;

import java.util.List;

/**
 * 青春美女
 */
public class CardGirl extends CardItem {
    /**
     * The list is held and returned by reference with no copy, and it is null until set.
     */
    private List<String> coverUrls;
    private String girlAvatar;
    private String girlName;
    private String title;
    private String desc;
    /**
     * views and favorites are plain ints that start at 0. Nothing here increments them or stops
     * them going negative.
     */
    private int views;
    private int favorites;
    private String subTitle;
    /**
     * dataUrl is only stored; it is not fetched or checked.
     */
    private String dataUrl;
    private int girlId;

    public List<String> getCoverUrls() {
        return coverUrls;
    }

    public String getDataUrl() {
        return dataUrl;
    }

    public String getDesc() {
        return desc;
    }

    public int getFavorites() {
        return favorites;
    }

    public String getGirlAvatar() {
        return girlAvatar;
    }

    public int getGirlId() {
        return girlId;
    }

    public String getGirlName() {
        return girlName;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public int getViews() {
        return views;
    }

    public void setCoverUrls(List<String> coverUrls) {
        this.coverUrls = coverUrls;
    }

    public void setDataUrl(String dataUrl) {
        this.dataUrl = dataUrl;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setFavorites(int favorites) {
        this.favorites = favorites;
    }

    public void setGirlAvatar(String girlAvatar) {
        this.girlAvatar = girlAvatar;
    }

    public void setGirlId(int girlId) {
        this.girlId = girlId;
    }

    public void setGirlName(String girlName) {
        this.girlName = girlName;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setViews(int views) {
        this.views = views;
    }

    @Override
    public String toString() {
        // Prints all ten fields; coverUrls appears through List.toString.
        return "CardGirl{" +
                "coverUrls=" + coverUrls +
                ", girlAvatar='" + girlAvatar + '\'' +
                ", girlName='" + girlName + '\'' +
                ", title='" + title + '\'' +
                ", desc='" + desc + '\'' +
                ", views=" + views +
                ", favorites=" + favorites +
                ", subTitle='" + subTitle + '\'' +
                ", dataUrl='" + dataUrl + '\'' +
                ", girlId=" + girlId +
                '}';
    }
}
