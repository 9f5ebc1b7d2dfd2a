/*
 * Holds a user's profile, account binding flags, VIP state and login token as a plain data object
 * with getters and setters. It has no key field of its own.
 */
package com.gartanex.vr.goddess.database;

/**
 * <b>用户信息</b>
 */
public class User {

    private boolean bindQQ;  //是否绑定qq
    private boolean bindWechat;  //是否绑定微信
    private boolean hasTelephone;  //是否绑定手机
    private String iconUrl;  //icon地址
    private boolean isVip;  //是否是vip用户
    private String nickname;  //昵称
    private String token;  //登录令牌
    private long vipExpireDate;  //vip过期时间
    private int vipLevel;  //vip等级

    /**
     * Leaves every boolean false, vipExpireDate and vipLevel 0, and the strings null.
     */
    public User() {}

    /**
     * Parameter order differs from field order: hasTelephone, iconUrl, nickname, vipExpireDate,
     * vipLevel, token, isVip, bindWechat, bindQQ. The three trailing booleans can be swapped
     * silently, since the compiler cannot tell them apart.
     */
    public User(boolean hasTelephone, String iconUrl, String nickname, long vipExpireDate, int vipLevel, String token, boolean isVip, boolean bindWechat, boolean bindQQ) {

        this.bindQQ = bindQQ;
        this.bindWechat = bindWechat;
        this.hasTelephone = hasTelephone;
        this.iconUrl = iconUrl;
        this.isVip = isVip;
        this.nickname = nickname;
        this.token = token;
        this.vipExpireDate = vipExpireDate;
        this.vipLevel = vipLevel;
    }

    public boolean getBindQQ() {
        return bindQQ;
    }

    public boolean getBindWechat() {
        return bindWechat;
    }

    public boolean getHasTelephone() {
        return hasTelephone;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    /**
     * Boolean getters use the get prefix with the full field name, as in getIsVip, not isVip or
     * isIsVip.
     */
    public boolean getIsVip() {
        return isVip;
    }

    public String getNickname() {
        return nickname;
    }

    public String getToken() {
        return token;
    }

    public long getVipExpireDate() {
        return vipExpireDate;
    }

    public int getVipLevel() {
        return vipLevel;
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

    public void setIsVip(boolean isVip) {
        this.isVip = isVip;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setVipExpireDate(long vipExpireDate) {
        this.vipExpireDate = vipExpireDate;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

}
