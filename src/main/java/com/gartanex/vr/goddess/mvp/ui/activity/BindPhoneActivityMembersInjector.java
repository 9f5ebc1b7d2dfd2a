/*
 * create or the constructor wraps a BindAccountPresenter provider. injectMembers checks the
 * activity, then hands it with that provider to BaseActivity_MembersInjector.
 */
package com.gartanex.vr.goddess.mvp.ui.activity;

import com.gartanex.vr.goddess.BaseActivity_MembersInjector;
import dagger.MembersInjector;
import javax.inject.Provider;
import com.gartanex.vr.goddess.BindAccountPresenter;

/**
 * Gives a BindPhoneActivity its BindAccountPresenter through the shared base-activity injection
 * step.
 */
public final class BindPhoneActivityMembersInjector
    implements MembersInjector<BindPhoneActivity> {
  /**
   * Stored as a provider, not a presenter; this class never calls get on it.
   */
  private final Provider<BindAccountPresenter> presenterProvider;

  public BindPhoneActivityMembersInjector(Provider<BindAccountPresenter> presenterProvider) {
    // Runs only with assertions enabled; a null provider is otherwise kept as is.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BindPhoneActivity> create(
      Provider<BindAccountPresenter> presenterProvider) {
    // Each call makes a new injector around the given provider.
    return new BindPhoneActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BindPhoneActivity instance) {
    // Refuses a null activity with a NullPointerException before injecting.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself is passed on, so when and how often get runs is up to injectPresenter.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
