/*
 * View callback that receives a DownloadUrl entity, alongside MvpView's inherited methods.
 */
package com.gartanex.vr.goddess.mvp.view;

import com.gartanex.vr.goddess.MvpView;
import com.gartanex.vr.goddess.mvp.model.entity.DownloadUrl;

public interface DownloadUrlView extends MvpView {
    void showDownloadUrl(DownloadUrl downloadUrl);
}
