/*
 * Stand-in for the Bramelio payment plugin's channel list data (com.bramelio.plugin, billing SDK not
 * available here): the available channels; a null entry (a channel not available) is left out.
 */
package com.bramelio.plugin.view.template.adapter.model;

import java.util.ArrayList;
import java.util.List;

public class PayAgentDataList {
    private final List<PayAgentItem> items = new ArrayList<PayAgentItem>();

    public void addItem(PayAgentItem item) {
        if (item != null) {
            items.add(item);
        }
    }

    public List<PayAgentItem> getItems() {
        return items;
    }
}
