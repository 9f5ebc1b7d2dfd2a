/*
 * Stand-in for the Bramelio payment plugin's divider above the channel list (com.bramelio.plugin,
 * billing SDK not available here): a plain light grey strip.
 */
package com.bramelio.plugin.view;

import android.content.Context;
import android.view.View;

public class PaySelectDivider extends View {
    public PaySelectDivider(Context context) {
        super(context);
        setBackgroundColor(0xFFDDDDDD);
    }
}
