/*
 * View callbacks for a list of VIP items, pay data as an IPayData, and hideLoading3, on top of
 * MvpView's methods.
 */
package com.gartanex.vr.goddess.mvp.view;

import com.gartanex.vr.goddess.MvpView;
import com.gartanex.vr.goddess.mvp.model.entity.IPayData;
import com.gartanex.vr.goddess.mvp.model.entity.VipItem;

import java.util.List;

public interface PayView extends MvpView {
    void setVipItems(List<VipItem.VipItemEntity> vipItems);

    void showPayData(IPayData payData);

    void hideLoading3();
}
