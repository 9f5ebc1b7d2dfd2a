/*
 * Holds the PayView for PayViewFactory and returns a new VipPayModel as the VipPayContract from
 * each createModel call.
 */
package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.view.PayView;

public class PayModule {
    private PayView view;

    public PayModule(PayView view){
        this.view = view;
    }

    public PayView getView(){
        return view;
    }

    public VipPayContract createModel(){
        return new VipPayModel();
    }
}
