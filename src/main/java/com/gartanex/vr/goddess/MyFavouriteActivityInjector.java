/*
 * The type MyFavouriteActivityComponent.Builder.build() returns; it only injects a
 * MyFavouriteActivity.
 */
package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.ui.activity.MyFavouriteActivity;

public interface MyFavouriteActivityInjector {
    void inject(MyFavouriteActivity myFavouriteActivity);
}
