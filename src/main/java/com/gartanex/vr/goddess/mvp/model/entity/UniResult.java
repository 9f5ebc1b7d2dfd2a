/*
 * Holds a result that has only a message and a numeric code, the same two fields that the other
 * envelopes here carry next to their data.
 */
package com.gartanex.vr.goddess.mvp.model.entity;

import com.gartanex.vr.goddess.CardBase;

/**
 * rc defaults to 0 and msg to null until set.
 */
public class UniResult extends CardBase {

    private String msg;
    private int rc;

    public String getMsg() {
        return msg;
    }

    public int getRc() {
        return rc;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRc(int rc) {
        this.rc = rc;
    }

    @Override
    public String toString() {
        return "UniResult{" +
                "msg='" + msg + '\'' +
                ", rc=" + rc +
                '}';
    }
}
