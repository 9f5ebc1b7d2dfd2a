package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.model.entity.Page;

/**
 * PageListContract ：分页列表 Model 层接口
 * MVP pattern
 */

public interface PageListContract extends Cancelable {

    /**
     * Loads page pageNum of category categoryId. The result arrives through callback.
     */
    void loadPageList(final ApiCallback<Page> callback, int categoryId, int pageNum);
}
