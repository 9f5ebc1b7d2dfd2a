/*
 * Stand-in for the Bramelio payment plugin's channel entry (com.bramelio.plugin, billing SDK not
 * available here): logo, name and code of one pay channel of a PayAgentDataList.
 */
package com.bramelio.plugin.view.template.adapter.model;

import android.graphics.drawable.Drawable;

public class PayAgentItem {
    private final Drawable logo;
    private final String name;
    private final String code;

    public PayAgentItem(PayAgentDataList list, Drawable logo, String name, String code) {
        this.logo = logo;
        this.name = name;
        this.code = code;
    }

    public Drawable getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
