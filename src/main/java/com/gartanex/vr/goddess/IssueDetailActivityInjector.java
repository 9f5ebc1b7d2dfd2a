/*
 * What IssueDetailActivityComponent.Builder.build() returns; it only injects an
 * IssueDetailActivity.
 */
package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.ui.activity.IssueDetailActivity;

public interface IssueDetailActivityInjector {
    void inject(IssueDetailActivity issueDetailActivity);
}
