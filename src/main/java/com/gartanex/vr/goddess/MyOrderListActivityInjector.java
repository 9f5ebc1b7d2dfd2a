/*
 * What MyOrderListActivityComponent.Builder.build() returns; it only injects a
 * MyOrderListActivity.
 */
package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.ui.activity.MyOrderListActivity;

public interface MyOrderListActivityInjector {
    void inject(MyOrderListActivity myOrderListActivity);
}
