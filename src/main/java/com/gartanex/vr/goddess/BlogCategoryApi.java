package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.model.entity.BlogCategory;

public interface BlogCategoryApi {
    @akb(a = "/vr/blog/article/get_category")
    aiw<BlogCategory> getBlogCategories(@ajn aci data);
}
