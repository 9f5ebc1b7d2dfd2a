/*
 * Holds a list of purchasable VIP offers: an envelope with a message, a numeric code and a Data
 * holder whose itemInfos list holds VipItemEntity objects. Each entity stores an id, type, title,
 * a numeric price next to a separate price text, a validity number and a description. Nothing here
 * computes one value from another; toString prints nested objects through their own toString.
 */
package com.gartanex.vr.goddess.mvp.model.entity;

import com.gartanex.vr.goddess.CardBase;

import java.util.List;

public class VipItem extends CardBase {

    private String msg;
    private int rc;
    /**
     * Declared after msg and rc, and toString also prints it last, unlike the other envelopes
     * here, which print data between msg and rc.
     */
    private Data data;

    public String getMsg() {
        return msg;
    }

    public int getRc() {
        return rc;
    }

    public Data getData() {
        return data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRc(int rc) {
        this.rc = rc;
    }

    public void setData(Data data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "VipItem{" +
                "msg='" + msg + '\'' +
                ", rc=" + rc +
                ", data=" + data +
                '}';
    }

    /**
     * One offer. Its fields default to 0 or null until set.
     */
    public static class VipItemEntity extends CardBase {

        private int itemId;
        private String itemType;
        private String title;
        /**
         * price and priceText are set separately. No code here formats one from the other, so they
         * can disagree.
         */
        private int price;
        private String priceText;
        /**
         * A bare int whose unit is not fixed by this code.
         */
        private int validity;
        private String desc;

        public String getDesc() {
            return desc;
        }

        public int getItemId() {
            return itemId;
        }

        public String getItemType() {
            return itemType;
        }

        public int getPrice() {
            return price;
        }

        public String getPriceText() {
            return priceText;
        }

        public String getTitle() {
            return title;
        }

        public int getValidity() {
            return validity;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setItemId(int itemId) {
            this.itemId = itemId;
        }

        public void setItemType(String itemType) {
            this.itemType = itemType;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setPriceText(String priceText) {
            this.priceText = priceText;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setValidity(int validity) {
            this.validity = validity;
        }

        @Override
        public String toString() {
            return "VipItem{" +
                    "itemId=" + itemId +
                    ", itemType='" + itemType + '\'' +
                    ", title='" + title + '\'' +
                    ", price=" + price +
                    ", priceText='" + priceText + '\'' +
                    ", validity=" + validity +
                    ", desc='" + desc + '\'' +
                    '}';
        }
    }

    /**
     * The list holder for the offers. It extends no base class, unlike the other nested holders in
     * this package.
     */
    public static class Data {
        /**
         * Null until setItemInfos is called. The setter stores the caller's list itself rather
         * than a copy.
         */
        private List<VipItemEntity> itemInfos;

        public List<VipItemEntity> getItemInfos() {
            return itemInfos;
        }

        public void setItemInfos(List<VipItemEntity> itemInfos) {
            this.itemInfos = itemInfos;
        }

        /**
         * Prints each offer through VipItemEntity.toString inside the itemInfos text.
         */
        @Override
        public String toString() {
            return "Data{" +
                    "itemInfos=" + itemInfos +
                    '}';
        }
    }
}
