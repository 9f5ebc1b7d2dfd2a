/*
 * Keeps the DownloadUrlView it is built with and supplies it, along with a new DownloadUrlModel
 * typed as DownloadContract, to the DownloadUrl factories.
 */
package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.view.DownloadUrlView;

public class DownloadUrlModule {
    private DownloadUrlView view;

    public DownloadUrlModule(DownloadUrlView view){
        this.view = view;
    }

    public DownloadUrlView getView(){
        return view;
    }

    public DownloadContract createModel() {
        return new DownloadUrlModel();
    }

}
