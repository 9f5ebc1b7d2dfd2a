/*
 * Wraps a girl's detail response, in which msg and rc sit beside a Data payload that pairs a
 * GirlInfo profile with a list of cards. The cards list is typed as CardItem, so it can mix card
 * subclasses such as CardSingleImage or CardVideo, and a caller must check the concrete type
 * before reading subclass fields. GirlInfo holds the profile's id, counts, texts, image URLs and a
 * favorite flag. All three classes only store and return values, and each toString nests the inner
 * objects' toString output.
 */
package com.gartanex.vr.goddess.mvp.model.entity;

import com.gartanex.vr.goddess.CardBase;
import com.gartanex.vr.goddess.CardItem;

import java.util.List;

public class GirlDetail extends CardBase {

    private String msg;
    /**
     * data is null until set, so getData().getGirlInfo() throws NullPointerException on an object
     * whose payload was never filled.
     */
    private Data data;
    private int rc;

    public Data getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getRc() {
        return rc;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRc(int rc) {
        this.rc = rc;
    }

    @Override
    public String toString() {
        return "GirlDetail{" +
                "msg='" + msg + '\'' +
                ", data=" + data +
                ", rc=" + rc +
                '}';
    }

    public static class Data extends CardBase {

        private GirlInfo girlInfo;
        /**
         * Stored by reference; the list is neither copied nor checked for null entries.
         */
        private List<CardItem> cards;

        public List<CardItem> getCards() {
            return cards;
        }

        public GirlInfo getGirlInfo() {
            return girlInfo;
        }

        public void setCards(List<CardItem> cards) {
            this.cards = cards;
        }

        public void setGirlInfo(GirlInfo girlInfo) {
            this.girlInfo = girlInfo;
        }

        @Override
        public String toString() {
            // Prints cards before girlInfo, the reverse of the field order.
            return "Data{" +
                    "cards=" + cards +
                    ", girlInfo=" + girlInfo +
                    '}';
        }
    }

    /**
     * Profile block of the detail payload; its counts default to 0, its strings to null and
     * hasFavorite to false when never set.
     */
    public static class GirlInfo extends CardBase {

        private int girlId;
        /**
         * views and favorites are plain ints that this class never changes on its own; setting
         * hasFavorite does not adjust favorites.
         */
        private int views;
        private int favorites;
        private String subTitle;
        private String girlName;
        private String title;
        private String girlAvatar;
        /**
         * bgUrl, imgUrl and girlAvatar are three separate image fields, each set on its own.
         */
        private String bgUrl;
        private String imgUrl;
        private String desc;
        private boolean hasFavorite;

        public String getBgUrl() {
            return bgUrl;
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

        public String getImgUrl() {
            return imgUrl;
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

        /**
         * The boolean getter puts the is prefix on the field name, giving isHasFavorite, so
         * bean-style tools see a property named hasFavorite.
         */
        public boolean isHasFavorite() {
            return hasFavorite;
        }

        public void setBgUrl(String bgUrl) {
            this.bgUrl = bgUrl;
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

        public void setHasFavorite(boolean hasFavorite) {
            this.hasFavorite = hasFavorite;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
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
            return "GirlInfo{" +
                    "girlId=" + girlId +
                    ", views=" + views +
                    ", favorites=" + favorites +
                    ", subTitle='" + subTitle + '\'' +
                    ", girlName='" + girlName + '\'' +
                    ", title='" + title + '\'' +
                    ", girlAvatar='" + girlAvatar + '\'' +
                    ", bgUrl='" + bgUrl + '\'' +
                    ", imgUrl='" + imgUrl + '\'' +
                    ", desc='" + desc + '\'' +
                    ", hasFavorite=" + hasFavorite +
                    '}';
        }
    }
}
