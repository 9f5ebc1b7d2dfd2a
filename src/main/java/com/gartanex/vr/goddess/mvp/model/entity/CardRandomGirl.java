/*
 * Describes a card that lists several girls under a title. The outer class carries the title, a
 * count and a row size, and the nested RandomGirl holds each entry's name, avatar, id, views and
 * favorites. Both classes only store and return what their setters receive. The card's toString
 * prints the list through the list's own toString, which for standard lists calls each
 * RandomGirl's toString.
 */
package com.gartanex.vr.goddess.mvp.model.entity;

import com.gartanex.vr.goddess.CardBase;
import com.gartanex.vr.goddess.CardItem;

import java.util.List;

public class CardRandomGirl extends CardItem {

    private String title;
    /**
     * girlCnt is stored apart from girls and is not computed from the list's size, so a caller
     * that changes one must update the other itself.
     */
    private int girlCnt;
    private int rowSize;
    private List<RandomGirl> girls;

    public int getGirlCnt() {
        return girlCnt;
    }

    public List<RandomGirl> getGirls() {
        return girls;
    }

    public int getRowSize() {
        return rowSize;
    }

    public String getTitle() {
        return title;
    }

    public void setGirlCnt(int girlCnt) {
        this.girlCnt = girlCnt;
    }

    /**
     * Keeps the caller's list reference as is; later changes to that list are visible through
     * getGirls.
     */
    public void setGirls(List<RandomGirl> girls) {
        this.girls = girls;
    }

    public void setRowSize(int rowSize) {
        this.rowSize = rowSize;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "CardRandomGirl{" +
                "title='" + title + '\'' +
                ", girlCnt=" + girlCnt +
                ", rowSize=" + rowSize +
                ", girls=" + girls +
                '}';
    }

    /**
     * One entry of the card; its numeric fields read 0 and its strings null until set.
     */
    public static class RandomGirl extends CardBase {

        private String girlName;
        private String girlAvater;
        private int girlId;
        private int views;
        private int favorites;

        public int getFavorites() {
            return favorites;
        }

        public String getGirlAvater() {
            return girlAvater;
        }

        public int getGirlId() {
            return girlId;
        }

        public String getGirlName() {
            return girlName;
        }

        public int getViews() {
            return views;
        }

        public void setFavorites(int favorites) {
            this.favorites = favorites;
        }

        public void setGirlAvater(String girlAvater) {
            this.girlAvater = girlAvater;
        }

        public void setGirlId(int girlId) {
            this.girlId = girlId;
        }

        public void setGirlName(String girlName) {
            this.girlName = girlName;
        }

        public void setViews(int views) {
            this.views = views;
        }

        @Override
        public String toString() {
            return "RandomGirl{" +
                    "girlName='" + girlName + '\'' +
                    ", girlAvater='" + girlAvater + '\'' +
                    ", girlId=" + girlId +
                    ", views=" + views +
                    ", favorites=" + favorites +
                    '}';
        }
    }
}
