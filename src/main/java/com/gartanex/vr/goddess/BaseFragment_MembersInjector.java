/*
 * Assigns a presenter to a BaseFragment's mPresenter field, taking a value from the provider on
 * each call. The instance method rejects a null fragment with NullPointerException. The static
 * injectPresenter helper assigns without that check.
 */
package com.gartanex.vr.goddess;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector<T extends ViewLifecycle>
    implements MembersInjector<BaseFragment<T>> {
  private final Provider<T> presenterProvider;

  public BaseFragment_MembersInjector(Provider<T> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(BaseFragment<T> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = presenterProvider.get();
  }

  public static <T extends ViewLifecycle> void injectPresenter(
      BaseFragment<T> instance, Provider<T> presenterProvider) {
    instance.mPresenter = presenterProvider.get();
  }
}
