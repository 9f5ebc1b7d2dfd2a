/*
 * View callbacks for showing a GirlDetail and reporting a favorite change or a favorite error.
 */
package com.gartanex.vr.goddess.mvp.view;

import com.gartanex.vr.goddess.MvpView;
import com.gartanex.vr.goddess.mvp.model.entity.GirlDetail;

public interface GirlDetailView extends MvpView {
    void showGirlDetail(GirlDetail girlDetail);

    void showFavoriteChanged();

    void showFavoriteError();
}
