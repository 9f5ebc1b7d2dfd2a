package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.model.entity.UniResult;
import com.gartanex.vr.goddess.mvp.model.entity.UserInfo;
import com.gartanex.vr.goddess.mvp.view.UserInfoView;

public class BindAccountPresenter extends BasePresenter<UserInfoView, AccountContract, UserInfo> implements ApiCallback <UserInfo>,SessionContract{
    public BindAccountPresenter(UserInfoView view,AccountContract model) {
        super(view,model);
    }

    @Override
    public void onSuccess(UserInfo userInfo) {

        super.onSuccess(userInfo);

        // A reply after onDestroy finds no view and is dropped. Null is tested next because the
        // later branches call getRc and getData on it. A null result and missing data show the
        // same fixed text.
        if (view == null) {
            return;
        } else if (userInfo == null) {
            view.showMessage("绑定账号失败，请稍候重试");
        } else if (userInfo.getRc() != 0) {
            view.showMessage(userInfo.getMsg());
        } else if (userInfo.getData() == null) {
            view.showMessage("绑定账号失败，请稍候重试");
        } else {
            view.showUserInfo(userInfo);
        }
    }

    public void sendBindCode(String telephone) {

        // The reply is handled in this anonymous callback, not in onSuccess above. An rc of 0
        // calls showCodeSent, and any other rc or no reply calls showCodeSendFailed. Once
        // onDestroy has cleared the view, the reply is dropped.
        model.sendBindCode(new ApiCallback<UniResult>() {
            @Override
            public void onSuccess(UniResult uniResult) {
                if (view == null) {
                    return;
                } else if (uniResult != null && uniResult.getRc() == 0){
                    view.showCodeSent();
                }else {
                    view.showCodeSendFailed();
                }
            }
            @Override
            public void onError() {
                if (view != null) {
                    view.showError();
                }
            }
        },telephone);

    }

    public void bindAccount(String token,String telephone,String verifyCode,String bindType) {

        model.bindAccount(this,token,telephone,verifyCode,bindType);

    }
}
