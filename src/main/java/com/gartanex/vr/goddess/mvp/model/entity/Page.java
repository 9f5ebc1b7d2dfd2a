/*
 * Holds a page of cards as an envelope with a message, a numeric code and a Data holder whose only
 * content is a list of CardItem objects. Accessors only store and return values, and toString
 * prints the nested list through Data.
 */
package com.gartanex.vr.goddess.mvp.model.entity;

import com.gartanex.vr.goddess.CardItem;
import com.gartanex.vr.goddess.CardBase;

import java.util.List;

public class Page extends CardBase {

    private String msg;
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

    @Override
    public String toString() {
        return "Page{" +
                "msg='" + msg + '\'' +
                ", data=" + data +
                ", rc=" + rc +
                '}';
    }

    public static class Data extends CardBase{
        /**
         * Has no access modifier, so classes in this package can read and write it directly as
         * well as through getCards and setCards.
         */
        List<CardItem> cards;

        @Override
        public String toString() {
            return "Data{" +
                    "cards=" + cards +
                    '}';
        }

        public List<CardItem> getCards() {
            return cards;
        }

        /**
         * Stores the caller's list itself, so later changes to that list show through getCards.
         */
        public void setCards(List<CardItem> cards) {
            this.cards = cards;
        }
    }
}
