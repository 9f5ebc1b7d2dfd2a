package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.model.entity.DownloadUrl;

/**
 * DownloadContract ：下载地址获取 Model 层接口
 * MVP pattern
 */

public interface DownloadContract extends Cancelable {

    /**
     * DownloadUrlModel sends id as "issueId".
     */
    void loadDownloadUrl(final ApiCallback<DownloadUrl> callback, int id);
}
