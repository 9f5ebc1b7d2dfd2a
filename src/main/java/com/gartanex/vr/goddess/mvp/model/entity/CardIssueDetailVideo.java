/*
 * Stores the details of one video as a CardItem. The constructor tags every instance with
 * CardType.DETAIL_VIDEO, using the cardType field inherited from CardItem. The class holds titles,
 * counts, the full and preview video URLs, a thumbnail, an int price, a purchase flag, a
 * limited-free flag, and the ids of the video and its issue. The methods only store and return
 * values, so any choice between the preview and the full URL, or any check of price against
 * hasBuy, happens outside this class.
 */
package com.gartanex.vr.goddess.mvp.model.entity;

import com.gartanex.vr.goddess.CardItem;

/**
 * 视频详情
 */
public class CardIssueDetailVideo extends CardItem {
    /**
     * The field is named isLimitedFree, but its accessors are isLimitedFree() and
     * setLimitedFree(), so its property name differs from the field name.
     */
    private boolean isLimitedFree;
    private String thumbnail;
    private String title;
    private int viewCount;
    private int favCount;
    private String desc;
    private String videoUrl;
    /**
     * price is a bare int with no unit or currency set here, and it is 0 until set.
     */
    private int price;
    private int videoId;

    private String girlAvatar;
    private String girlName;
    /**
     * The getter for this field is isHasBuy(), the field name with an "is" prefix added.
     */
    private boolean hasBuy;
    private String previewVideoUrl;

    private int issueId;

    /**
     * Setting cardType here means an instance built with this constructor reports DETAIL_VIDEO
     * without the caller having to set it.
     */
    public CardIssueDetailVideo() {
        this.cardType = CardType.DETAIL_VIDEO;
    }

    public String getDesc() {
        return desc;
    }

    public int getFavCount() {
        return favCount;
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

    public String getPreviewVideoUrl() {
        return previewVideoUrl;
    }

    public int getPrice() {
        return price;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getTitle() {
        return title;
    }

    public int getVideoId() {
        return videoId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getViewCount() {
        return viewCount;
    }

    public boolean isHasBuy() {
        return hasBuy;
    }

    public boolean isLimitedFree() {
        return isLimitedFree;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setFavCount(int favCount) {
        this.favCount = favCount;
    }

    public void setGirlAvatar(String girlAvatar) {
        this.girlAvatar = girlAvatar;
    }

    public void setGirlName(String girlName) {
        this.girlName = girlName;
    }

    public void setHasBuy(boolean hasBuy) {
        this.hasBuy = hasBuy;
    }

    public void setIssueId(int issueId) {
        this.issueId = issueId;
    }

    public void setLimitedFree(boolean limitedFree) {
        // The parameter is named limitedFree, so it does not shadow the field, and the assignment
        // needs no "this.".
        isLimitedFree = limitedFree;
    }

    public void setPreviewVideoUrl(String previewVideoUrl) {
        this.previewVideoUrl = previewVideoUrl;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    @Override
    public String toString() {
        // The output leaves out isLimitedFree, previewVideoUrl and issueId, so those three values
        // never appear when the object is logged.
        return "CardIssueDetailVideo{" +
                "thumbnail='" + thumbnail + '\'' +
                ", title='" + title + '\'' +
                ", viewCount=" + viewCount +
                ", favCount=" + favCount +
                ", desc='" + desc + '\'' +
                ", videoUrl='" + videoUrl + '\'' +
                ", price=" + price +
                ", videoId=" + videoId +
                ", girlAvatar='" + girlAvatar + '\'' +
                ", girlName='" + girlName + '\'' +
                ", hasBuy=" + hasBuy +
                '}';
    }
}
