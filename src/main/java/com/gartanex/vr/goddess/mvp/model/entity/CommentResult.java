/*
 * Read-only envelope with getters only; Data adds no fields beyond whatever CardBase holds.
 */
package com.gartanex.vr.goddess.mvp.model.entity;

import com.gartanex.vr.goddess.CardBase;

/**
 * Envelope with msg, rc and a Data part; only the presence of data is checked.
 */
public class CommentResult extends CardBase {
    private String msg;
    private int rc;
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

    public static class Data extends CardBase {
    }
}
