package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.model.entity.Page;

public interface FavoriteApi {
    @akb(a = "/vr/user/my_favorite")
    aiw<Page> getFavorites(@ajn aci data);
}
