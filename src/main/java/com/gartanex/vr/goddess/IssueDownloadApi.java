package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.model.entity.DownloadUrl;

public interface IssueDownloadApi {
    @akb(a = "/vr/issue/download")
    aiw<DownloadUrl> getDownloadUrl(@ajn aci data);
}
