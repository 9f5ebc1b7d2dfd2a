/*
 * A CompoundLayout that a click can only check. Unchecking comes from setChecked, for example when
 * a RadioLayoutGroup selects a sibling.
 */
package com.syvador.compoundlayout;

import android.content.Context;

/**
 * 选中不可取消
 */
public class RadioLayout extends CompoundLayout{
    public RadioLayout(Context context) {
        super(context);
    }

    @Override
    public void toggle() {
        // Toggling only from unchecked means a checked item cannot be unchecked by toggling.
        if (!isChecked()) {
            super.toggle();
        }
    }
}
