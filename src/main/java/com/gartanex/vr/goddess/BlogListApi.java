package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.model.entity.Page;

public interface BlogListApi {
    @akb(a = "/vr/blog/article/get_list")
    aiw<Page> getBlogList(@ajn aci data);
}
