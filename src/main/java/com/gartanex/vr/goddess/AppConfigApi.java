package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.model.entity.AppConfig;

public interface AppConfigApi {
    @akb(a = "/vr/app/get_config")
    aiw<AppConfig> getAppConfig(@ajn aci data);
}
