/*
 * Model operations for one girl's page: load its detail, mark it as a favorite, and record a view,
 * each keyed by an integer id.
 */
package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.model.entity.GirlDetail;
import com.gartanex.vr.goddess.mvp.model.entity.UniResult;

/**
 * GirlContract ：女神详情 Model 层接口
 * MVP pattern
 */

public interface GirlContract extends Cancelable {

    void loadGirlDetail(final ApiCallback<GirlDetail> callback, int gid);

    void favoriteGirl(final ApiCallback<UniResult> callback, int id);

    void recordView(int gid);
}
