/*
 * Keeps the ItemListView passed in and hands back that same instance each time, while every
 * provideModel call constructs a new CategoryPageModel.
 */
package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.view.ItemListView;

/**
 * <p>Description  : 博客List模块.</p>
 */

public class BlogListModule {
    private ItemListView view;

    public BlogListModule(ItemListView view) {
        this.view = view;
    }

    public ItemListView provideView() {
        return this.view;
    }

    public PageListContract provideModel() {
        return new CategoryPageModel();
    }
}
