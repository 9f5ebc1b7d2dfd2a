/*
 * Model operations for VIP purchase: list the items on sale, create a payment order for an item,
 * and check the result of an order by its id.
 */
package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.model.entity.IPayData;
import com.gartanex.vr.goddess.mvp.model.entity.PayResult;
import com.gartanex.vr.goddess.mvp.model.entity.VipItem;

/**
 * VipPayContract ：VIP 充值 Model 层接口
 * MVP pattern
 */

public interface VipPayContract extends Cancelable {

    void loadVipList(final ApiCallback<VipItem> callback);

    void createPayment(final ApiCallback<IPayData> callback, String itemId, String itemType, String platform, String ipayParam);

    void checkPayResult(final ApiCallback<PayResult> callback, String orderId);
}
