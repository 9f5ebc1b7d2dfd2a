/*
 * Abstract tab fragment: subclasses must report pageCount, and restoreState keeps the given bundle
 * in a private field, replacing any earlier one.
 */
package com.gartanex.vr.goddess;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Base of the tab fragments: tells its page count and takes back a saved state bundle.
 */
public abstract class BaseTabFragment extends Fragment {
    private Bundle dataBundle;

    public BaseTabFragment() {
    }

    public abstract int pageCount();

    public void restoreState(Bundle dataBundle) {
        this.dataBundle = dataBundle;
    }
}
