/*
 * Injects a GirlDetailPresenter into a GirlDetailActivity. create simply calls the constructor,
 * which keeps the provider, and injectMembers checks the activity for null before passing both to
 * BaseActivity_MembersInjector.injectPresenter.
 */
package com.gartanex.vr.goddess.mvp.ui.activity;

import com.gartanex.vr.goddess.BaseActivity_MembersInjector;
import com.gartanex.vr.goddess.GirlDetailPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class GirlDetailActivityMembersInjector
    implements MembersInjector<GirlDetailActivity> {
  private final Provider<GirlDetailPresenter> presenterProvider;

  public GirlDetailActivityMembersInjector(Provider<GirlDetailPresenter> presenterProvider) {
    // As an assert, this is active only when assertions are enabled; otherwise a null provider
    // passes through.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GirlDetailActivity> create(
      Provider<GirlDetailPresenter> presenterProvider) {
    return new GirlDetailActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GirlDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
