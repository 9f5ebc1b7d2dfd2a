/*
 * Holds a message and an integer rc with getters, setters and a toString that prints both; rc
 * reads 0 until set.
 */
package com.gartanex.vr.goddess.mvp.model.entity;

import com.gartanex.vr.goddess.CardBase;

public class Feedback extends CardBase {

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
        return "Feedback{" +
                "msg='" + msg + '\'' +
                ", rc=" + rc +
                '}';
    }
}
