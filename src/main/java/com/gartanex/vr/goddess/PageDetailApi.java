package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.model.entity.Page;

public interface PageDetailApi {
    @akb(a = "/vr/page/get_detail")
    aiw<Page> getPageDetail(@ajn aci data);
}
