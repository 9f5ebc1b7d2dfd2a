/*
 * Selection is driven by the children. A CompoundLayout calls onChildChecked when it becomes
 * checked, and addView does the same for a child that is added already checked. onChildChecked
 * then clears every other CompoundLayout and reports the id, so ids must exist before any report,
 * which addView ensures.
 */
package com.syvador.compoundlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Keeps exactly one checkable child (CompoundLayout) checked: checking one unchecks the others and reports the
 * checked child's id to the listener. Children added without an id get a generated one.
 */
public class RadioLayoutGroup extends LinearLayout {
    private OnCheckedChangeListener listener;

    public RadioLayoutGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child.getId() == View.NO_ID) {
            // Ids are needed because the listener reports the checked child by its id.
            child.setId(View.generateViewId());
        }
        super.addView(child, index, params);
        // A child added already checked wins over an earlier checked one, since this call unchecks
        // the rest.
        if (child instanceof CompoundLayout && ((CompoundLayout) child).isChecked()) {
            onChildChecked((CompoundLayout) child);
        }
    }

    void onChildChecked(CompoundLayout checkedChild) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Siblings are cleared through setChecked(false), which reports nothing, so the
            // listener fires once per selection.
            if (child != checkedChild && child instanceof CompoundLayout) {
                ((CompoundLayout) child).setChecked(false);
            }
        }
        if (listener != null) {
            listener.onCheckedChanged(this, checkedChild.getId());
        }
    }

    /**
     * The layout params of the group's children.
     */
    public static class LayoutParams extends LinearLayout.LayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(RadioLayoutGroup group, int checkedId);
    }
}
