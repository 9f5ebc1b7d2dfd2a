/*
 * Gives a FeedbackActivity its ReportPresenter through a stored provider. injectMembers fails fast
 * on a null activity and otherwise delegates to BaseActivity_MembersInjector.injectPresenter with
 * the activity and provider.
 */
package com.gartanex.vr.goddess.mvp.ui.activity;

import com.gartanex.vr.goddess.BaseActivity_MembersInjector;
import dagger.MembersInjector;
import javax.inject.Provider;
import com.gartanex.vr.goddess.ReportPresenter;

public final class FeedbackActivityMembersInjector
    implements MembersInjector<FeedbackActivity> {
  private final Provider<ReportPresenter> presenterProvider;

  public FeedbackActivityMembersInjector(Provider<ReportPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FeedbackActivity> create(
      Provider<ReportPresenter> presenterProvider) {
    return new FeedbackActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FeedbackActivity instance) {
    if (instance == null) {
      // Throwing here, before delegating, keeps a null activity from reaching the shared base
      // injector.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
