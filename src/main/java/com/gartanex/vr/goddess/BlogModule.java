/*
 * Stores one BlogCategoryView and returns it unchanged on every request, whereas provideModel
 * creates a new BlogCategoryModel on each call.
 */
package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.view.BlogCategoryView;

/**
 * <p>Description  : 博客模块.</p>
 */

public class BlogModule {
    private BlogCategoryView view;

    public BlogModule(BlogCategoryView view) {
        this.view = view;
    }

    public BlogCategoryView provideView() {
        return this.view;
    }

    public BlogCategoryContract provideModel() {
        return new BlogCategoryModel();
    }
}
