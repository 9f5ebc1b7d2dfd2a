package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.model.entity.IPayData;
import com.gartanex.vr.goddess.mvp.model.entity.PayResult;
import com.gartanex.vr.goddess.mvp.model.entity.VipItem;

public interface VipOrderApi {
    @akb(a = "/vr/user/get_vip_items")
    aiw<VipItem> getVipItems(@ajn aci data);

    @akb(a = "/vr/order/apply")
    aiw<IPayData> applyOrder(@ajn aci data);

    @akb(a = "/vr/order/check")
    aiw<PayResult> checkOrder(@ajn aci data);
}
