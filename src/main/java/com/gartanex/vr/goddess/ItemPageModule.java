/*
 * Holds the ItemPageView and, for each createModel call, builds a new AppPageModel exposed as
 * PageSearchContract.
 */
package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.view.ItemPageView;

public class ItemPageModule{
    private ItemPageView view;

    public ItemPageModule(ItemPageView view){
        this.view = view;
    }

    public ItemPageView getView() {
        return view;
    }

    public PageSearchContract createModel(){
        return new AppPageModel();
    }

}
