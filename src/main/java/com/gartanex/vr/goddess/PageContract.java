package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.model.entity.Page;

/**
 * PageContract ：按目标类型加载列表的 Model 层接口
 * MVP pattern
 */

public interface PageContract extends Cancelable {

    /**
     * type is sent as "targetType", for example "girl" or "issue".
     */
    void loadPageByType(final ApiCallback<Page> callback, String type);
}
