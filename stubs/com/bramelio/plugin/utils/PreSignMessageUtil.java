/*
 * Stand-in for the Bramelio payment plugin's pre-sign message builder (com.bramelio.plugin, billing
 * SDK not available here): the set fields as "key=value" pairs in key order, joined by '&'.
 */
package com.bramelio.plugin.utils;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.TreeMap;

public class PreSignMessageUtil {
    public String appId, mhtOrderNo, mhtOrderName, mhtOrderType, mhtCurrencyType, mhtOrderAmt, mhtOrderDetail,
            mhtOrderStartTime, notifyUrl, mhtCharset, mhtOrderTimeOut, mhtReserved, consumerId, consumerName,
            payChannelType, mhtSubAppId;

    public String generatePreSignMessage() {
        Map<String, Object> set = new TreeMap<String, Object>();
        try {
            for (Field field : PreSignMessageUtil.class.getFields()) {
                Object value = field.get(this);
                if (value != null && !"".equals(value)) {
                    set.put(field.getName(), value);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        StringBuilder message = new StringBuilder();
        for (Map.Entry<String, Object> entry : set.entrySet()) {
            message.append(message.length() == 0 ? "" : "&").append(entry.getKey()).append('=').append(entry.getValue());
        }
        return message.toString();
    }
}
