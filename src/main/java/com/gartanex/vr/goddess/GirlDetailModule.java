/*
 * Stores the GirlDetailView for GirlDetailViewFactory and makes a new GirlModel, typed as
 * GirlContract, each time createModel is called.
 */
package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.view.GirlDetailView;

public class GirlDetailModule {
    private GirlDetailView view;

    public GirlDetailModule(GirlDetailView view){
        this.view = view;
    }

    GirlDetailView getView() {
        return view;
    }

    GirlContract createModel() {
        return new GirlModel();
    }

}
