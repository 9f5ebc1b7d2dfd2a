/*
 * Sets up a LoginActivity's presenter. The UserInfoPresenter provider from the constructor is held
 * in a final field, and injectMembers, after its null check, forwards the activity and provider to
 * BaseActivity_MembersInjector.injectPresenter.
 */
package com.gartanex.vr.goddess.mvp.ui.activity;

import com.gartanex.vr.goddess.BaseActivity_MembersInjector;
import dagger.MembersInjector;
import javax.inject.Provider;
import com.gartanex.vr.goddess.UserInfoPresenter;

public final class LoginActivityMembersInjector
    implements MembersInjector<LoginActivity> {
  private final Provider<UserInfoPresenter> presenterProvider;

  public LoginActivityMembersInjector(Provider<UserInfoPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<UserInfoPresenter> presenterProvider) {
    return new LoginActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    if (instance == null) {
      // A null activity is refused here with a NullPointerException rather than handed to the base
      // injector.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
