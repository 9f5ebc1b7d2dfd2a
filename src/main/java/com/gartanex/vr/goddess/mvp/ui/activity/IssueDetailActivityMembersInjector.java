/*
 * Hands an IssueDetailActivity its presenter. It keeps an IssueDetailPresenter provider from
 * construction and, on each injectMembers call, rejects a null activity and then calls
 * BaseActivity_MembersInjector.injectPresenter with the activity and that provider.
 */
package com.gartanex.vr.goddess.mvp.ui.activity;

import com.gartanex.vr.goddess.BaseActivity_MembersInjector;
import com.gartanex.vr.goddess.IssueDetailPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class IssueDetailActivityMembersInjector
    implements MembersInjector<IssueDetailActivity> {
  private final Provider<IssueDetailPresenter> presenterProvider;

  public IssueDetailActivityMembersInjector(Provider<IssueDetailPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<IssueDetailActivity> create(
      Provider<IssueDetailPresenter> presenterProvider) {
    return new IssueDetailActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(IssueDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is passed on rather than a presenter, so this class never calls get on it
    // itself.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
