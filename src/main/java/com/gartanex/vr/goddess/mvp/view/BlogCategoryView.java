/*
 * View callback receiving one loaded BlogCategory, beside MvpView's inherited methods.
 */
package com.gartanex.vr.goddess.mvp.view;

import com.gartanex.vr.goddess.MvpView;
import com.gartanex.vr.goddess.mvp.model.entity.BlogCategory;

public interface BlogCategoryView extends MvpView {
    void showBlogCategory(BlogCategory category);
}
