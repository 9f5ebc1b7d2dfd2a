/*
 * Wraps a response with a message, an integer rc and a nested Data payload that holds a video
 * download URL and a video key. The outer object and Data are plain holders, and the outer
 * toString embeds Data's own toString.
 */
package com.gartanex.vr.goddess.mvp.model.entity;

import com.gartanex.vr.goddess.CardBase;

public class DownloadUrl extends CardBase {
    private String msg;
    /**
     * data stays null until setData is called, and toString then prints data=null.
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
        return "DownloadUrl{" +
                "msg='" + msg + '\'' +
                ", data=" + data +
                ", rc=" + rc +
                '}';
    }

    /**
     * The two strings are stored independently; nothing links the key to the URL.
     */
    public static class Data extends CardBase {
        private String videoDownloadUrl;
        private String videoKey;

        public String getVideoDownloadUrl() {
            return videoDownloadUrl;
        }

        public String getVideoKey() {
            return videoKey;
        }

        public void setVideoDownloadUrl(String videoDownloadUrl) {
            this.videoDownloadUrl = videoDownloadUrl;
        }

        public void setVideoKey(String videoKey) {
            this.videoKey = videoKey;
        }

        @Override
        public String toString() {
            return "Data{" +
                    "videoDownloadUrl='" + videoDownloadUrl + '\'' +
                    ", videoKey='" + videoKey + '\'' +
                    '}';
        }
    }
}
