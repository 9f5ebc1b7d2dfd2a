/*
 * Supplies a ChargeActivity with its presenter. A VipPresenter provider is captured once at
 * construction, and injectMembers, after refusing a null activity, hands the activity and provider
 * together to BaseActivity_MembersInjector.injectPresenter.
 */
package com.gartanex.vr.goddess.mvp.ui.activity;

import com.gartanex.vr.goddess.BaseActivity_MembersInjector;
import dagger.MembersInjector;
import javax.inject.Provider;
import com.gartanex.vr.goddess.VipPresenter;

public final class ChargeActivityMembersInjector
    implements MembersInjector<ChargeActivity> {
  private final Provider<VipPresenter> presenterProvider;

  public ChargeActivityMembersInjector(Provider<VipPresenter> presenterProvider) {
    // This check runs only when the JVM has assertions enabled; otherwise a null provider is
    // stored as is.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChargeActivity> create(
      Provider<VipPresenter> presenterProvider) {
    return new ChargeActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChargeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
