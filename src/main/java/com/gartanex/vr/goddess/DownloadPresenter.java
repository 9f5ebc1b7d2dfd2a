package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.model.entity.DownloadUrl;
import com.gartanex.vr.goddess.mvp.view.DownloadUrlView;

public class DownloadPresenter extends BasePresenter<DownloadUrlView, DownloadContract, DownloadUrl> implements ApiCallback <DownloadUrl>, FollowContract{

    public DownloadPresenter(DownloadUrlView view,DownloadContract model) {
        super(view,model);
    }

    public void requestDownloadUrl(int issueId) {

        // This presenter is the callback, so the reply arrives in onSuccess below.
        model.loadDownloadUrl(this,issueId);

    }

    @Override
    public void onSuccess(DownloadUrl url) {
        super.onSuccess(url);

        // A null reply, a non-zero rc and missing data each go to showMessage. Only a complete
        // reply reaches showDownloadUrl.
        if (url == null) {
            view.showMessage("");
        } else if (url.getRc() != 0) {
            view.showMessage(url.getMsg());
        }else if (url.getData() == null){
            view.showMessage("");
        } else {
            view.showDownloadUrl(url);
        }
    }
}
