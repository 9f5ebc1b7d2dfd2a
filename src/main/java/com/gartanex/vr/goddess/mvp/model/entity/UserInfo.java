/*
 * Holds a user's session result: an envelope with a message and numeric code whose Data pairs a
 * token string with a UserInfoEntity. That entity carries the profile fields: nickname, icon URL,
 * VIP level, VIP flag and expiry value, and three flags for linked accounts. As in the other
 * envelopes, setters only store, getters only return, and toString prints the nested objects
 * through their own toString.
 */
package com.gartanex.vr.goddess.mvp.model.entity;

import com.gartanex.vr.goddess.CardBase;

public class UserInfo extends CardBase {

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
        return "UserInfo{" +
                "msg='" + msg + '\'' +
                ", data=" + data +
                ", rc=" + rc +
                '}';
    }

    /**
     * Keeps the token and the profile side by side. Setting one does not change the other, so
     * either can be null while the other is set.
     */
    public static class Data extends CardBase {

        /**
         * toString prints this token in full, so any text built from a UserInfo or its Data
         * contains it.
         */
        private String token;
        private UserInfoEntity userInfo;

        public String getToken() {
            return token;
        }

        public UserInfoEntity getUserInfo() {
            return userInfo;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setUserInfo(UserInfoEntity userInfo) {
            this.userInfo = userInfo;
        }

        @Override
        public String toString() {
            return "Data{" +
                    "token='" + token + '\'' +
                    ", userInfo=" + userInfo +
                    '}';
        }

        /**
         * Unset flags read as false and unset numbers as 0, so a profile that was never filled in
         * looks like a non-VIP user at level 0.
         */
        public static class UserInfoEntity extends CardBase {

            private String userId;
            private String iconUrl;
            private String nickname;
            /**
             * Held as long, unlike the int counters elsewhere in this package, so it can hold
             * values above 2,147,483,647.
             */
            private long vipExpireDate;
            private int vipLevel;
            /**
             * The getter is isVip and the setter setVip, so the property name seen through the
             * accessors is vip.
             */
            private boolean isVip;
            private boolean bindWechat;
            private boolean bindQQ;
            private boolean hasTelephone;

            public String getIconUrl() {
                return iconUrl;
            }

            public String getNickname() {
                return nickname;
            }

            public long getVipExpireDate() {
                return vipExpireDate;
            }

            public int getVipLevel() {
                return vipLevel;
            }

            public boolean isBindQQ() {
                return bindQQ;
            }

            public boolean isBindWechat() {
                return bindWechat;
            }

            public boolean isHasTelephone() {
                return hasTelephone;
            }

            public boolean isVip() {
                return isVip;
            }

            public void setBindQQ(boolean bindQQ) {
                this.bindQQ = bindQQ;
            }

            public void setBindWechat(boolean bindWechat) {
                this.bindWechat = bindWechat;
            }

            public void setHasTelephone(boolean hasTelephone) {
                this.hasTelephone = hasTelephone;
            }

            public void setIconUrl(String iconUrl) {
                this.iconUrl = iconUrl;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            /**
             * The field is assigned without "this." because the parameter vip does not hide the
             * field isVip.
             */
            public void setVip(boolean vip) {
                isVip = vip;
            }

            public void setVipExpireDate(long vipExpireDate) {
                this.vipExpireDate = vipExpireDate;
            }

            public void setVipLevel(int vipLevel) {
                this.vipLevel = vipLevel;
            }

            /**
             * Prints userId first, then the telephone flag and the other profile fields, with the
             * two linked-account flags last.
             */
            @Override
            public String toString() {
                return "UserInfoEntity{" +
                        "userId='" + userId + '\'' +
                        ", hasTelephone=" + hasTelephone +
                        ", iconUrl='" + iconUrl + '\'' +
                        ", nickname='" + nickname + '\'' +
                        ", vipExpireDate=" + vipExpireDate +
                        ", vipLevel=" + vipLevel +
                        ", isVip=" + isVip +
                        ", bindWechat=" + bindWechat +
                        ", bindQQ=" + bindQQ +
                        '}';
            }
        }
    }
}
