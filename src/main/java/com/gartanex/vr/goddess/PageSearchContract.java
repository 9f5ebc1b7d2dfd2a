package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.model.entity.Page;

/**
 * PageSearchContract ：分页搜索 Model 层接口
 * MVP pattern
 */

public interface PageSearchContract extends Cancelable {

    /**
     * type comes before pageNo, in the order of loadPageList's categoryId and pageNum.
     */
    void searchPages(final ApiCallback<Page> callback, int type, int pageNo);
}
