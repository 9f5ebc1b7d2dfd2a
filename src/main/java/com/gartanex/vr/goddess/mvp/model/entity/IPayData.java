/*
 * Wraps a response with msg, rc and a Data payload that holds an order id and an ipayParam string;
 * both classes are plain holders.
 */
package com.gartanex.vr.goddess.mvp.model.entity;

import com.gartanex.vr.goddess.CardBase;

public class IPayData extends CardBase {

    private String msg;
    private int rc;
    /**
     * data stays null until set, and toString then prints data=null after msg and rc.
     */
    private Data data;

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
        return "IPayData{" +
                "msg='" + msg + '\'' +
                ", rc=" + rc +
                ", data=" + data +
                '}';
    }

    /**
     * orderId and ipayParam are plain strings stored as given, with no format checks; an unset one
     * reads null and prints as ipayParam='null'.
     */
    public static class Data extends CardBase {

        private String orderId;
        private String ipayParam;

        public String getIpayParam() {
            return ipayParam;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setIpayParam(String ipayParam) {
            this.ipayParam = ipayParam;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        @Override
        public String toString() {
            return "Data{" +
                    "orderId='" + orderId + '\'' +
                    ", ipayParam='" + ipayParam + '\'' +
                    '}';
        }
    }
}
