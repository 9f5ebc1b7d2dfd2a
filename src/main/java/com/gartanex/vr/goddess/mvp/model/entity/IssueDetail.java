/*
 * Holds the detail of one item as plain nested value objects: an outer envelope carries a text
 * message, a numeric code and a Data holder. Data wraps one IssueInfo, which holds the item's
 * flags, counters, text and URLs plus two lists, one of Comment objects and one of GalleryImg
 * objects. Each Comment in turn holds a list of Reply objects. No class here checks, converts or
 * derives a value: every setter stores what it is given and every getter returns it. Each toString
 * appends nested objects through their own toString, so printing the outer object prints the whole
 * tree.
 */
package com.gartanex.vr.goddess.mvp.model.entity;

import com.gartanex.vr.goddess.CardBase;

import java.util.List;

/**
 * Outer envelope with msg, data and rc. Until a setter runs, a field keeps the Java default (null
 * for msg and data, 0 for rc), so a reader cannot tell a code of 0 from one that was never set.
 */
public class IssueDetail extends CardBase {

    private String msg;
    /**
     * Null until setData is called, so a chain such as getData().getIssueInfo() must check each
     * step for null.
     */
    private Data data;
    private int rc;

    public String getMsg() {
        return msg;
    }

    public Data getData() {
        return data;
    }

    public int getRc() {
        return rc;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setRc(int rc) {
        this.rc = rc;
    }

    /**
     * String concatenation turns a null reference into the text "null". For example, msg "ok", no
     * data and rc 0 give IssueDetail{msg='ok', data=null, rc=0}.
     */
    @Override
    public String toString() {
        return "IssueDetail{" +
                "msg='" + msg + '\'' +
                ", data=" + data +
                ", rc=" + rc +
                '}';
    }

    /**
     * Single-field holder between the envelope and the item, so reaching the item always takes two
     * steps: getData() then getIssueInfo().
     */
    public static class Data extends CardBase {

        private IssueInfo issueInfo;

        public IssueInfo getIssueInfo() {
            return issueInfo;
        }

        public void setIssueInfo(IssueInfo issueInfo) {
            this.issueInfo = issueInfo;
        }

        /**
         * Prints issueInfo through IssueInfo.toString, or "null" when it was never set.
         */
        @Override
        public String toString() {
            return "Data{" +
                    "issueInfo=" + issueInfo +
                    '}';
        }

        /**
         * All fields of one item. Unset numbers read as 0, unset flags as false, and unset strings
         * and lists as null.
         */
        public static class IssueInfo extends CardBase {
            private boolean hasBuy;
            private boolean isLimitedFree;
            private String cover;
            /**
             * Stored apart from galleryImgs: nothing here keeps this count equal to the size of
             * that list.
             */
            private int gallerySize;
            /**
             * A plain number kept separately from videoDurationText. No code here converts one
             * into the other, so the two can disagree if only one is set.
             */
            private int videoDuration;
            private String itemType;
            private boolean hasFavorite;
            private String videoDurationText;
            private int price;
            private String videoTitle;
            private int itemId;
            private int favorites;
            private String videoPreviewUrl;
            private String title;
            private int views;
            private String videoDesc;
            private String videoCoverUrl;
            /**
             * setComments keeps the caller's list itself rather than a copy, so later changes to
             * that list show through getComments.
             */
            private List<Comment> comments;
            /**
             * Same reference handling as comments: setGalleryImgs stores the given list as is.
             */
            private List<GalleryImg> galleryImgs;

            public boolean isHasBuy() {
                return hasBuy;
            }

            public void setHasBuy(boolean hasBuy) {
                this.hasBuy = hasBuy;
            }

            /**
             * The getter drops the field's "is" prefix and the setter is named setLimitedFree, so
             * code that finds properties from accessor names sees a property called limitedFree.
             */
            public boolean isLimitedFree() {
                return isLimitedFree;
            }

            /**
             * The field is assigned without "this." because the parameter is named limitedFree,
             * which does not hide the field isLimitedFree.
             */
            public void setLimitedFree(boolean limitedFree) {
                isLimitedFree = limitedFree;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public int getGallerySize() {
                return gallerySize;
            }

            public void setGallerySize(int gallerySize) {
                this.gallerySize = gallerySize;
            }

            public int getVideoDuration() {
                return videoDuration;
            }

            public void setVideoDuration(int videoDuration) {
                this.videoDuration = videoDuration;
            }

            public String getItemType() {
                return itemType;
            }

            public void setItemType(String itemType) {
                this.itemType = itemType;
            }

            public boolean isHasFavorite() {
                return hasFavorite;
            }

            public void setHasFavorite(boolean hasFavorite) {
                this.hasFavorite = hasFavorite;
            }

            public String getVideoDurationText() {
                return videoDurationText;
            }

            public void setVideoDurationText(String videoDurationText) {
                this.videoDurationText = videoDurationText;
            }

            public int getPrice() {
                return price;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public String getVideoTitle() {
                return videoTitle;
            }

            public void setVideoTitle(String videoTitle) {
                this.videoTitle = videoTitle;
            }

            public int getItemId() {
                return itemId;
            }

            public void setItemId(int itemId) {
                this.itemId = itemId;
            }

            public int getFavorites() {
                return favorites;
            }

            public void setFavorites(int favorites) {
                this.favorites = favorites;
            }

            public String getVideoPreviewUrl() {
                return videoPreviewUrl;
            }

            public void setVideoPreviewUrl(String videoPreviewUrl) {
                this.videoPreviewUrl = videoPreviewUrl;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getViews() {
                return views;
            }

            public void setViews(int views) {
                this.views = views;
            }

            public String getVideoDesc() {
                return videoDesc;
            }

            public void setVideoDesc(String videoDesc) {
                this.videoDesc = videoDesc;
            }

            public String getVideoCoverUrl() {
                return videoCoverUrl;
            }

            public void setVideoCoverUrl(String videoCoverUrl) {
                this.videoCoverUrl = videoCoverUrl;
            }

            public List<Comment> getComments() {
                return comments;
            }

            public void setComments(List<Comment> comments) {
                this.comments = comments;
            }

            public List<GalleryImg> getGalleryImgs() {
                return galleryImgs;
            }

            public void setGalleryImgs(List<GalleryImg> galleryImgs) {
                this.galleryImgs = galleryImgs;
            }

            /**
             * Fields print in this fixed order, which differs from the order they are declared in.
             * The two lists print through their elements' own toString methods.
             */
            @Override
            public String toString() {
                return "IssueInfo{" +
                        "itemId=" + itemId +
                        ", itemType='" + itemType + '\'' +
                        ", title='" + title + '\'' +
                        ", videoPreviewUrl='" + videoPreviewUrl + '\'' +
                        ", price=" + price +
                        ", videoTitle='" + videoTitle + '\'' +
                        ", cover='" + cover + '\'' +
                        ", gallerySize=" + gallerySize +
                        ", videoDuration=" + videoDuration +
                        ", videoDurationText='" + videoDurationText + '\'' +
                        ", videoDesc='" + videoDesc + '\'' +
                        ", favorites=" + favorites +
                        ", videoCoverUrl='" + videoCoverUrl + '\'' +
                        ", views=" + views +
                        ", comments=" + comments +
                        ", galleryImgs=" + galleryImgs +
                        ", hasFavorite=" + hasFavorite +
                        ", hasBuy=" + hasBuy +
                        '}';
            }

            /**
             * One answer under a comment. It has the same author fields as Comment plus the toUser
             * fields for the user being answered. It holds no list of its own, so nesting stops at
             * Comment then Reply.
             */
            public static class Reply extends CardBase {

                private String userAvatar;
                private String content;
                /**
                 * The accessors are isDeleted and setDeleted, so the property name seen through
                 * them is deleted.
                 */
                private boolean isDeleted;
                /**
                 * Held as int, so it covers only values up to 2,147,483,647. timeText is a
                 * separate string that no code here derives from this number.
                 */
                private int timestamp;
                private int commentId;
                private String timeText;
                /**
                 * The three toUser fields are plain strings set one by one. Nothing here keeps
                 * them consistent with each other.
                 */
                private String toUserId;
                private String userNickname;
                private String userId;
                private String toUserNickname;
                private String toUserAvatar;

                public String getUserAvatar() {
                    return userAvatar;
                }

                public void setUserAvatar(String userAvatar) {
                    this.userAvatar = userAvatar;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public boolean isDeleted() {
                    return isDeleted;
                }

                public void setDeleted(boolean deleted) {
                    // The assignment needs no "this." because the parameter is named deleted, not
                    // isDeleted.
                    isDeleted = deleted;
                }

                public int getTimestamp() {
                    return timestamp;
                }

                public void setTimestamp(int timestamp) {
                    this.timestamp = timestamp;
                }

                public int getCommentId() {
                    return commentId;
                }

                public void setCommentId(int commentId) {
                    this.commentId = commentId;
                }

                public String getTimeText() {
                    return timeText;
                }

                public void setTimeText(String timeText) {
                    this.timeText = timeText;
                }

                public String getToUserId() {
                    return toUserId;
                }

                public void setToUserId(String toUserId) {
                    this.toUserId = toUserId;
                }

                public String getUserNickname() {
                    return userNickname;
                }

                public void setUserNickname(String userNickname) {
                    this.userNickname = userNickname;
                }

                public String getUserId() {
                    return userId;
                }

                public void setUserId(String userId) {
                    this.userId = userId;
                }

                public String getToUserNickname() {
                    return toUserNickname;
                }

                public void setToUserNickname(String toUserNickname) {
                    this.toUserNickname = toUserNickname;
                }

                public String getToUserAvatar() {
                    return toUserAvatar;
                }

                public void setToUserAvatar(String toUserAvatar) {
                    this.toUserAvatar = toUserAvatar;
                }

                /**
                 * Prints commentId first, then content and the author and target fields, with
                 * isDeleted last.
                 */
                @Override
                public String toString() {
                    return "Reply{" +
                            "commentId=" + commentId +
                            ", content='" + content + '\'' +
                            ", timeText='" + timeText + '\'' +
                            ", timestamp=" + timestamp +
                            ", userAvatar='" + userAvatar + '\'' +
                            ", userNickname='" + userNickname + '\'' +
                            ", userId='" + userId + '\'' +
                            ", toUserAvatar='" + toUserAvatar + '\'' +
                            ", toUserNickname='" + toUserNickname + '\'' +
                            ", toUserId='" + toUserId + '\'' +
                            ", isDeleted=" + isDeleted +
                            '}';
                }
            }

            /**
             * One comment on the item. It has the author fields shared with Reply and a list of
             * Reply objects under it.
             */
            public static class Comment extends CardBase {

                private String userAvatar;
                private String content;
                private boolean isDeleted;
                private int timestamp;
                private int commentId;
                private String timeText;
                private String userNickname;
                private String userId;
                /**
                 * Null until setReplies is called. setReplies stores the caller's list itself, so
                 * later changes to that list are seen here.
                 */
                private List<Reply> replies;

                public String getUserAvatar() {
                    return userAvatar;
                }

                public void setUserAvatar(String userAvatar) {
                    this.userAvatar = userAvatar;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public boolean isDeleted() {
                    return isDeleted;
                }

                /**
                 * Uses the same naming as Reply: the field isDeleted is exposed through isDeleted
                 * and setDeleted.
                 */
                public void setDeleted(boolean deleted) {
                    isDeleted = deleted;
                }

                public int getTimestamp() {
                    return timestamp;
                }

                public void setTimestamp(int timestamp) {
                    this.timestamp = timestamp;
                }

                public int getCommentId() {
                    return commentId;
                }

                public void setCommentId(int commentId) {
                    this.commentId = commentId;
                }

                public String getTimeText() {
                    return timeText;
                }

                public void setTimeText(String timeText) {
                    this.timeText = timeText;
                }

                public String getUserNickname() {
                    return userNickname;
                }

                public void setUserNickname(String userNickname) {
                    this.userNickname = userNickname;
                }

                public String getUserId() {
                    return userId;
                }

                public void setUserId(String userId) {
                    this.userId = userId;
                }

                public List<Reply> getReplies() {
                    return replies;
                }

                public void setReplies(List<Reply> replies) {
                    this.replies = replies;
                }

                /**
                 * Prints replies last through each Reply's toString, so one comment with two
                 * replies prints both Reply texts inside it.
                 */
                @Override
                public String toString() {
                    return "Comment{" +
                            "commentId=" + commentId +
                            ", content='" + content + '\'' +
                            ", timeText='" + timeText + '\'' +
                            ", timestamp=" + timestamp +
                            ", userAvatar='" + userAvatar + '\'' +
                            ", userNickname='" + userNickname + '\'' +
                            ", userId='" + userId + '\'' +
                            ", isDeleted=" + isDeleted +
                            ", replies=" + replies +
                            '}';
                }
            }

            /**
             * One image of the item's gallery: its id, URL and its own favorite and view counts,
             * each defaulting to 0 until set.
             */
            public static class GalleryImg extends CardBase {

                private int imgFavorites;
                private int imgViews;
                private int imgId;
                private String imgUrl;

                public int getImgFavorites() {
                    return imgFavorites;
                }

                public void setImgFavorites(int imgFavorites) {
                    this.imgFavorites = imgFavorites;
                }

                public int getImgViews() {
                    return imgViews;
                }

                public void setImgViews(int imgViews) {
                    this.imgViews = imgViews;
                }

                public int getImgId() {
                    return imgId;
                }

                public void setImgId(int imgId) {
                    this.imgId = imgId;
                }

                public String getImgUrl() {
                    return imgUrl;
                }

                public void setImgUrl(String imgUrl) {
                    this.imgUrl = imgUrl;
                }

                /**
                 * Prints the three counters and the id before the URL. A missing URL prints as
                 * imgUrl='null'.
                 */
                @Override
                public String toString() {
                    return "GalleryImg{" +
                            "imgFavorites=" + imgFavorites +
                            ", imgViews=" + imgViews +
                            ", imgId=" + imgId +
                            ", imgUrl='" + imgUrl + '\'' +
                            '}';
                }
            }

        }
    }
}
