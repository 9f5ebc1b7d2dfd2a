/*
 * A banner card: a CardItem holding a list of BannerInfo entries. Each entry has an id, an image
 * URL, a data URL, a CardAction type and a string actionParam. The fields have package access, so
 * code in the same package can read or write them without going through the accessors. Nothing
 * here carries out an action or reads actionParam.
 */
package com.gartanex.vr.goddess.mvp.model.entity;

import com.gartanex.vr.goddess.CardBase;
import com.gartanex.vr.goddess.CardItem;

import java.util.List;

/**
 * Banner卡片
 */
public class CardBanner extends CardItem {
    static public class BannerInfo extends CardBase{
        int bannerId;
        String actionParam;
        /**
         * Null until set. It is not checked against actionParam, so any pairing of the two is kept
         * as given.
         */
        CardAction actionType;
        String imgUrl;
        String dataUrl;

        public String getActionParam() {
            return actionParam;
        }

        public CardAction getActionType() {
            return actionType;
        }

        public int getBannerId() {
            return bannerId;
        }

        public String getDataUrl() {
            return dataUrl;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setActionParam(String actionParam) {
            this.actionParam = actionParam;
        }

        public void setActionType(CardAction actionType) {
            this.actionType = actionType;
        }

        public void setBannerId(int bannerId) {
            this.bannerId = bannerId;
        }

        public void setDataUrl(String dataUrl) {
            this.dataUrl = dataUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        @Override
        public String toString() {
            return "BannerInfo{" +
                    "bannerId=" + bannerId +
                    ", actionParam='" + actionParam + '\'' +
                    ", actionType=" + actionType +
                    ", imgUrl='" + imgUrl + '\'' +
                    ", dataUrl='" + dataUrl + '\'' +
                    '}';
        }
    }

    /**
     * Held by reference and null until set; the getter returns the same list object.
     */
    List<BannerInfo> bannerInfos;

    public List<BannerInfo> getBannerInfos() {
        return bannerInfos;
    }

    public void setBannerInfos(List<BannerInfo> bannerInfos) {
        this.bannerInfos = bannerInfos;
    }

    @Override
    public String toString() {
        // The label is "Banner{", not the class name, which matters when searching logs for this
        // card.
        return "Banner{" +
                "bannerInfos=" + bannerInfos +
                '}';
    }
}
