/*
 * The checked flag is the only state. setChecked updates it, rebuilds the drawable state and, on
 * becoming checked, calls into a RadioLayoutGroup parent, which unchecks the siblings. A click
 * goes through performClick into toggle, which subclasses may override.
 */
package com.syvador.compoundlayout;

import android.content.Context;
import android.widget.Checkable;
import android.widget.FrameLayout;

/**
 * 可选中的布局: a tap toggles it; the checked state shows as the drawable state "checked", and a
 * RadioLayoutGroup parent hears when it becomes checked.
 */
public class CompoundLayout extends FrameLayout implements Checkable {
    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};
    private boolean checked;

    public CompoundLayout(Context context) {
        super(context);
        // Clickable, so taps reach performClick even without a listener.
        setClickable(true);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        // The early return on no change stops recursion: the group's setChecked(false) on siblings
        // does not loop back.
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        refreshDrawableState();
        // Only becoming checked is reported; unchecking is silent.
        if (checked && getParent() instanceof RadioLayoutGroup) {
            ((RadioLayoutGroup) getParent()).onChildChecked(this);
        }
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    public boolean performClick() {
        // Toggles before the click listener runs, so the listener already sees the new state.
        toggle();
        return super.performClick();
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved for state_checked before merging.
        int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (checked) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }
}
