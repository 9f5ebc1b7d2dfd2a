/*
 * Stores the IssueDetailView for IssueDetailViewFactory and makes a new IssueModel, typed as
 * IssueContract, whenever createModel is called.
 */
package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.view.IssueDetailView;

public class IssueDetailModule {
    private IssueDetailView view;

    public IssueDetailModule(IssueDetailView view){
        this.view = view;
    }

    IssueDetailView getView() {
        return view;
    }

    IssueContract createModel() {
        return new IssueModel();
    }

}
