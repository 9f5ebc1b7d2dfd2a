/*
 * Stores one article entry as a CardItem with flat fields: ids, title and short description, view
 * count, cover and detail URLs, category and author, and two date strings. The fields have package
 * access, and the methods are plain getters and setters with no checks. The object does no
 * loading, formatting or date handling.
 */
package com.gartanex.vr.goddess.mvp.model.entity;

import com.gartanex.vr.goddess.CardItem;

/**
 * 动态列表
 */

public class CardBlog extends CardItem {
    /**
     * articleId, views, categoryId and authorId are ints and read 0 until set.
     */
    int articleId;
    String title;
    String shortDesc;
    int views;
    String coverUrl;
    /**
     * The category is stored as a name plus an id, like BlogCategoryEntity, but the two are set
     * separately and nothing keeps them consistent.
     */
    String categoryName;
    int categoryId ;
    int authorId ;
    /**
     * The author is stored both as authorId and as authorName, and neither is derived from the
     * other.
     */
    String authorName;
    String detailUrl;
    /**
     * Both dates are kept as raw strings, with no format parsed or checked, so ordering them as
     * text may not match ordering by time.
     */
    String lastModified;
    String createDate;

    public int getArticleId() {
        return articleId;
    }

    public int getAuthorId() {
        return authorId;
    }

    public String getAuthorName() {
        return authorName;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public String getLastModified() {
        return lastModified;
    }

    public String getShortDesc() {
        return shortDesc;
    }

    public String getTitle() {
        return title;
    }

    public int getViews() {
        return views;
    }

    public void setArticleId(int articleId) {
        this.articleId = articleId;
    }

    public void setAuthorId(int authorId) {
        this.authorId = authorId;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public void setLastModified(String lastModified) {
        this.lastModified = lastModified;
    }

    public void setShortDesc(String shortDesc) {
        this.shortDesc = shortDesc;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setViews(int views) {
        this.views = views;
    }

    @Override
    public String toString() {
        // Lists all twelve fields, with strings quoted and a null string printed as 'null'.
        return "CardBlog{" +
                "articleId=" + articleId +
                ", title='" + title + '\'' +
                ", shortDesc='" + shortDesc + '\'' +
                ", views=" + views +
                ", coverUrl='" + coverUrl + '\'' +
                ", categoryName='" + categoryName + '\'' +
                ", categoryId=" + categoryId +
                ", authorId=" + authorId +
                ", authorName='" + authorName + '\'' +
                ", detailUrl='" + detailUrl + '\'' +
                ", lastModified='" + lastModified + '\'' +
                ", createDate='" + createDate + '\'' +
                '}';
    }
}
