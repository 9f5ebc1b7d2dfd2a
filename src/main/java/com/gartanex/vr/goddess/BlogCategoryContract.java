package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.model.entity.BlogCategory;

/**
 * BlogCategoryContract ：专栏分类 Model 层接口
 * MVP pattern
 */

public interface BlogCategoryContract extends Cancelable {

    /**
     * Results come only through callback, because the method returns nothing.
     */
    void loadBlogCategories(final ApiCallback<BlogCategory> callback);
}
