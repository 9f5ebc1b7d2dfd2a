/*
 * Drives the VIP purchase screen. onStart loads the item list into onSuccess, and showDialog asks
 * the model to create a payment and hands the result to showPayData. showMessage(orderId) asks the
 * model to check that order's pay result. The two payment calls use their own callbacks, so only
 * the item list reaches onSuccess.
 */
package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.model.entity.IPayData;
import com.gartanex.vr.goddess.mvp.model.entity.PayResult;
import com.gartanex.vr.goddess.mvp.model.entity.VipItem;
import com.gartanex.vr.goddess.mvp.view.PayView;

public class VipPresenter extends BasePresenter<PayView, VipPayContract, VipItem> implements ApiCallback <VipItem>,ReportContract{
    public VipPresenter(PayView view,VipPayContract model) {
        super(view,model);
    }

    @Override
    public void onSuccess(VipItem vipItem) {
        super.onSuccess(vipItem);

        if (vipItem == null) {
            view.showMessage("");
        } else if (vipItem.getRc() != 0) {
            view.showMessage(vipItem.getMsg());
        } else if (vipItem.getData() == null) {
            view.showMessage("");
        } else if (vipItem.getData().getItemInfos() == null) {
            view.showMessage("");
        } else if (vipItem.getData().getItemInfos().size() == 0) {
            // An empty item list calls showLoading instead of setVipItems.
            view.showLoading();
        } else {
            view.setVipItems(vipItem.getData().getItemInfos());
        }
    }

    /**
     * Sends orderId to the model's checkPayResult rather than showing text. A reply with rc 0 and
     * non-null data calls hideLoading3, and a request failure calls showError.
     */
    @Override
    public void showMessage(String orderId) {
        model.checkPayResult(new ApiCallback<PayResult>() {
            @Override
            public void onSuccess(PayResult payResult) {
                if (payResult == null) {
                    view.showMessage("");
                } else if (payResult.getRc() != 0) {
                    view.showMessage(payResult.getMsg());
                } else if (payResult.getData()== null) {
                    view.showMessage("");
                } else {
                    view.hideLoading3();
                }
            }

            @Override
            public void onError() {
                view.showError();
            }
        },orderId);
    }

    /**
     * Passes the four strings to createPayment in the same order. Only a reply with rc 0 and
     * non-null data reaches showPayData, which receives the whole reply.
     */
    @Override
    public void showDialog(String payType,String itemCode,String paying,String payUser) {
        model.createPayment(new ApiCallback<IPayData>() {
            @Override
            public void onSuccess(IPayData data) {
                if (data == null) {
                    view.showMessage("");
                } else if (data.getRc() != 0) {
                    view.showMessage(data.getMsg());
                } else if (data.getData() == null) {
                    view.showMessage("");
                } else {
                    view.showPayData(data);
                }
            }

            @Override
            public void onError() {
                view.showError();
            }
        },payType,itemCode,paying,payUser);
    }

    /**
     * The view check guards loadVipItems, whose reply calls view methods.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (view != null){
            loadVipItems();
        }
    }

    public void loadVipItems() {
        model.loadVipList(this);
    }
}
