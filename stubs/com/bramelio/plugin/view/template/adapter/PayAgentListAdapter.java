/*
 * Stand-in for the Bramelio payment plugin's channel list adapter (com.bramelio.plugin, billing SDK
 * not available here): the list's one item is the container's show view with the channel rows.
 */
package com.bramelio.plugin.view.template.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bramelio.plugin.view.template.adapter.container.PayAgentListContainer;

public class PayAgentListAdapter extends BaseAdapter {
    private final PayAgentListContainer container;

    public PayAgentListAdapter(PayAgentListContainer container) {
        this.container = container;
    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public Object getItem(int position) {
        return container;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return container.getShowView();
    }
}
