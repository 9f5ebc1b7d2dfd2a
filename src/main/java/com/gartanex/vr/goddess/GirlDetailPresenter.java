/*
 * Shows one girl's detail page and handles favoriting it. setGirlId stores the id that every
 * request below sends. onStart loads the detail through loadDetail and requestDetail, and the
 * reply arrives at onSuccess. likeGirl uses its own callback, and recordView sends the id with no
 * callback at all.
 */
package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.model.entity.GirlDetail;
import com.gartanex.vr.goddess.mvp.model.entity.UniResult;
import com.gartanex.vr.goddess.mvp.view.GirlDetailView;
import com.gartanex.vr.goddess.utils.Logger;

public class GirlDetailPresenter extends BasePresenter<GirlDetailView, GirlContract, GirlDetail> implements ApiCallback <GirlDetail>,LiveContract{

    /**
     * Stays 0 until setGirlId runs.
     */
    private int girlId;

    public GirlDetailPresenter(GirlDetailView view,GirlContract model) {
        super(view,model);
    }

    private void requestDetail() {

        model.loadGirlDetail(this,girlId);

    }

    public void setGirlId(int girlId) {
        this.girlId = girlId;
    }

    @Override
    public void onSuccess(GirlDetail detail) {
        super.onSuccess(detail);

        // A null reply and missing data show an empty message, and a non-zero rc shows the reply's
        // msg.
        if (detail == null) {
            view.showMessage("");
        } else if (detail.getRc() != 0) {
            view.showMessage(detail.getMsg());
        } else if (detail.getData() == null) {
            view.showMessage("");
        }   else {
            view.showGirlDetail(detail);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        Logger.debug("GirlDetailActivity: %s", "GirlDetailPresenterImpl");

        if (view != null) {
            loadDetail();
        }
    }

    /**
     * The body is empty and does not call super, so the base class's onDestroy does not run for
     * this presenter.
     */
    @Override
    public void onDestroy() {
    }


    public void likeGirl() {
        // The reply is handled here. An rc of 0 calls showFavoriteChanged, and a failed request calls
        // showFavoriteError rather than showError.
        model.favoriteGirl(new ApiCallback<UniResult>() {
            @Override
            public void onSuccess(UniResult uniResult) {
                if (uniResult == null) {
                    view.showMessage("");
                } else if (uniResult.getRc() != 0) {
                    view.showMessage(uniResult.getMsg());
                }else {
                    view.showFavoriteChanged();
                }
            }

            @Override
            public void onError() {
                view.showFavoriteError();
            }
        },girlId);
    }

    /**
     * No callback is passed, so this presenter sees no reply.
     */
    public void recordView() {
        model.recordView(girlId);
    }

    public void loadDetail() {

        requestDetail();

    }
}
