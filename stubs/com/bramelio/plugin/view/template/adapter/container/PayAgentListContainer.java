/*
 * Stand-in for the Bramelio payment plugin's channel list container (com.bramelio.plugin, billing
 * SDK not available here): its show view holds one row (logo, name) per channel; tapping a row
 * reports the channel's code to the select listener.
 */
package com.bramelio.plugin.view.template.adapter.container;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bramelio.plugin.view.template.adapter.model.PayAgentDataList;
import com.bramelio.plugin.view.template.adapter.model.PayAgentItem;
import com.bramelio.plugin.view.template.layout.TemplateAdapter;

public class PayAgentListContainer {
    private final LinearLayout showView;

    public PayAgentListContainer(Context context, PayAgentDataList data, final TemplateAdapter.SelectListener listener) {
        showView = new LinearLayout(context);
        showView.setOrientation(LinearLayout.VERTICAL);
        int padding = Math.round(12 * context.getResources().getDisplayMetrics().density);
        for (final PayAgentItem item : data.getItems()) {
            LinearLayout row = new LinearLayout(context);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padding, padding, padding, padding);
            ImageView logo = new ImageView(context);
            logo.setImageDrawable(item.getLogo());
            TextView name = new TextView(context);
            name.setPadding(padding, 0, 0, 0);
            name.setText(item.getName());
            row.addView(logo);
            row.addView(name);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onSelect(item.getCode());
                }
            });
            showView.addView(row);
        }
    }

    public View getShowView() {
        return showView;
    }
}
