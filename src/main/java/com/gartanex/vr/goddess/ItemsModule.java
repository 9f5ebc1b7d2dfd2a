/*
 * Keeps an ItemsView for ItemsViewFactory and builds a new PageModel as the PageContract on every
 * createModel call.
 */
package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.view.ItemsView;

public class ItemsModule {
    private ItemsView view;

    public ItemsModule(ItemsView view){
        this.view = view;
    }

    ItemsView getView() {
        return view;
    }

    PageContract createModel() {
        return new PageModel();
    }

}
