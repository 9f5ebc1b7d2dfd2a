/*
 * Holds the app configuration response as plain get/set classes. The outer object carries msg, an
 * int rc and a Data payload. Data nests splash image URLs (Config), upgrade information
 * (AppUpgradeInfo), an about-page URL and four per-page integers (PageConfig). Every class extends
 * CardBase, and none of them validates or initializes its fields, so objects stay null and numbers
 * stay 0 or false until set. The toString methods nest, so printing the outer object prints Data
 * and, through it, all three nested objects.
 */
package com.gartanex.vr.goddess.mvp.model.entity;

import com.gartanex.vr.goddess.CardBase;

import java.util.List;

/**
 * App配置数据
 */
public class AppConfig extends CardBase {
    /**
     * Upgrade details: a version name string, an integer version code, a download URL, a
     * description, a force flag and a file MD5 string. Nothing here compares them with the
     * installed version or checks the MD5.
     */
    static public class AppUpgradeInfo extends CardBase{
        private String vername;
        private int vercode;
        private String downloadUrl;
        private String updateDesc;
        private boolean forceUpdate;
        private String fileMd5;

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public String getFileMd5() {
            return fileMd5;
        }

        public String getUpdateDesc() {
            return updateDesc;
        }

        public int getVercode() {
            return vercode;
        }

        public String getVername() {
            return vername;
        }

        /**
         * The boolean getter uses the "is" prefix, while the field and setter use forceUpdate.
         */
        public boolean isForceUpdate() {
            return forceUpdate;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public void setFileMd5(String fileMd5) {
            this.fileMd5 = fileMd5;
        }

        public void setForceUpdate(boolean forceUpdate) {
            this.forceUpdate = forceUpdate;
        }

        public void setUpdateDesc(String updateDesc) {
            this.updateDesc = updateDesc;
        }

        public void setVercode(int vercode) {
            this.vercode = vercode;
        }

        public void setVername(String vername) {
            this.vername = vername;
        }

        /**
         * Prints every field, including the download URL and MD5, with strings quoted and a null
         * printed as 'null'.
         */
        @Override
        public String toString() {
            return "AppUpgradeInfo{" +
                    "vername='" + vername + '\'' +
                    ", vercode=" + vercode +
                    ", downloadUrl='" + downloadUrl + '\'' +
                    ", updateDesc='" + updateDesc + '\'' +
                    ", forceUpdate=" + forceUpdate +
                    ", fileMd5='" + fileMd5 + '\'' +
                    '}';
        }
    }

    static public class Config extends CardBase{
        /**
         * The list is stored and returned by reference with no copy, so a caller that changes the
         * returned list changes this object.
         */
        private List<String> splashImageUrls;

        public List<String> getSplashImageUrls() {
            return splashImageUrls;
        }

        public void setSplashImageUrls(List<String> splashImageUrls) {
            this.splashImageUrls = splashImageUrls;
        }

        @Override
        public String toString() {
            // Uses List.toString, so the URLs appear as [a, b] without quotes.
            return "Config{" +
                    "splashImageUrls=" + splashImageUrls +
                    '}';
        }
    }


    /**
     * Four independent int settings, one per page name. Each is 0 until set, and nothing here
     * gives meaning to any value.
     */
    static public class PageConfig extends CardBase{
        private int pageRecommend;
        private int pageVideo;
        private int pageBeauty;
        private int pageGallery;

        public int getPageBeauty() {
            return pageBeauty;
        }

        public int getPageGallery() {
            return pageGallery;
        }

        public int getPageRecommend() {
            return pageRecommend;
        }

        public int getPageVideo() {
            return pageVideo;
        }

        public void setPageBeauty(int pageBeauty) {
            this.pageBeauty = pageBeauty;
        }

        public void setPageGallery(int pageGallery) {
            this.pageGallery = pageGallery;
        }

        public void setPageRecommend(int pageRecommend) {
            this.pageRecommend = pageRecommend;
        }

        public void setPageVideo(int pageVideo) {
            this.pageVideo = pageVideo;
        }

        @Override
        public String toString() {
            return "PageConfig{" +
                    "pageRecommend=" + pageRecommend +
                    ", pageVideo=" + pageVideo +
                    ", pageBeauty=" + pageBeauty +
                    ", pageGallery=" + pageGallery +
                    '}';
        }
    }

    static public class Data extends CardBase{

        /**
         * All four payload fields are null until set, so callers reaching config, appUpgradeInfo
         * or pageConfig must handle null.
         */
        private  Config config;
        private AppUpgradeInfo appUpgradeInfo;
        private String aboutPageUrl;

        private PageConfig pageConfig;

        public String getAboutPageUrl() {
            return aboutPageUrl;
        }

        public AppUpgradeInfo getAppUpgradeInfo() {
            return appUpgradeInfo;
        }

        public Config getConfig() {
            return config;
        }

        public PageConfig getPageConfig() {
            return pageConfig;
        }

        public void setAboutPageUrl(String aboutPageUrl) {
            this.aboutPageUrl = aboutPageUrl;
        }

        public void setAppUpgradeInfo(AppUpgradeInfo appUpgradeInfo) {
            this.appUpgradeInfo = appUpgradeInfo;
        }

        public void setConfig(Config config) {
            this.config = config;
        }

        public void setPageConfig(PageConfig pageConfig) {
            this.pageConfig = pageConfig;
        }

        @Override
        public String toString() {
            // A null nested object prints as "null" instead of throwing, because string
            // concatenation handles null.
            return "Data{" +
                    "config=" + config +
                    ", appUpgradeInfo=" + appUpgradeInfo +
                    ", aboutPageUrl='" + aboutPageUrl + '\'' +
                    ", pageConfig=" + pageConfig +
                    '}';
        }
    }

    /**
     * msg and rc form the response envelope around data; rc defaults to 0 when never set.
     */
    private String msg;
    private int rc;
    private AppConfig.Data data;

    public AppConfig.Data getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getRc() {
        return rc;
    }

    public void setData(AppConfig.Data data) {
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
        return "AppConfig{" +
                "msg='" + msg + '\'' +
                ", rc=" + rc +
                ", data=" + data +
                '}';
    }
}
