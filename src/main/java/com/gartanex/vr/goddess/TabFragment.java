/*
 * Fixes the BaseTabFragment page count at two, and offers a constructor that feeds a Bundle
 * straight into the base class's restoreState right after super().
 */
package com.gartanex.vr.goddess;

import android.os.Bundle;

/**
 * <p>Description  : TabFragment.</p>
 */

public final class TabFragment extends BaseTabFragment {

    public TabFragment() {
        super();
    }

    public TabFragment(Bundle dataBundle) {
        super();
        super.restoreState(dataBundle);
    }


    @Override
    public final int pageCount() {
        return 2;
    }

    @Override
    public final void restoreState(Bundle dataBundle) {
        super.restoreState(dataBundle);
    }
}
