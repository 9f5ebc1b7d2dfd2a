/*
 * Read-only order page: getData().getOrders() yields the OrderEntity list, and every field has a
 * getter but no setter.
 */
package com.gartanex.vr.goddess.mvp.model.entity;

import com.gartanex.vr.goddess.CardBase;

import java.util.List;

/**
 * Envelope with msg, rc and a Data part holding one page of the user's orders.
 */
public class Order extends CardBase {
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
        private List<OrderEntity> orders;

        /**
         * Returns the list itself, or null when it was never filled.
         */
        public List<OrderEntity> getOrders() {
            return orders;
        }
    }

    /**
     * One order; price is in fen.
     */
    public static class OrderEntity extends CardBase {
        private String orderId;
        private String itemName;
        /**
         * For example, 1990 fen is 19.90 yuan.
         */
        private int price;
        private String datetime;
        /**
         * datetime and status are plain strings and are passed on here without parsing.
         */
        private String status;

        public String getOrderId() {
            return orderId;
        }

        public String getItemName() {
            return itemName;
        }

        public int getPrice() {
            return price;
        }

        public String getDatetime() {
            return datetime;
        }

        public String getStatus() {
            return status;
        }
    }
}
