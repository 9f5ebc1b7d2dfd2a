/*
 * Holds one picture's URL, id and view count as plain fields with getters and setters. Unset
 * values read as null or 0.
 */
package com.gartanex.vr.goddess.mvp.model.entity;

import com.gartanex.vr.goddess.CardBase;

public class PeriodDetailPicture extends CardBase {

    private String pictureUrl;
    private int pictureId;
    private int viewedCount;

    public String getPictureUrl() {
        return pictureUrl;
    }

    public int getPictureId() {
        return pictureId;
    }

    public int getViewedCount() {
        return viewedCount;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public void setPictureId(int pictureId) {
        this.pictureId = pictureId;
    }

    public void setViewedCount(int viewedCount) {
        this.viewedCount = viewedCount;
    }

    /**
     * A picture with only an id of 7 set prints as PeriodDetailPicture{pictureUrl='null',
     * pictureId=7, viewedCount=0}.
     */
    @Override
    public String toString() {
        return "PeriodDetailPicture{" +
                "pictureUrl='" + pictureUrl + '\'' +
                ", pictureId=" + pictureId +
                ", viewedCount=" + viewedCount +
                '}';
    }
}
