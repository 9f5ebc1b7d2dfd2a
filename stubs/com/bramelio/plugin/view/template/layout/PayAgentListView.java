/*
 * Stand-in for the Bramelio payment plugin's channel list view (com.bramelio.plugin, billing SDK not
 * available here): a plain ListView; the template needs nothing from it.
 */
package com.bramelio.plugin.view.template.layout;

import android.content.Context;
import android.widget.ListView;

public class PayAgentListView extends ListView {
    public PayAgentListView(BasePayTemplate template, Context context) {
        super(context);
    }
}
