/*
 * Only holds OnItemClickListener, which receives the clicked view and its position.
 */
package com.gartanex.vr.goddess;

import android.view.View;

/**
 * Item click callback for list rows.
 */
public class ItemClickSupport {
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
