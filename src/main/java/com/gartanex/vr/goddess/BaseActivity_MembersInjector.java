/*
 * Assigns a presenter to a BaseActivity's mPresenter field, taking a value from the provider on
 * each call. The instance method throws NullPointerException for a null activity. The static
 * injectPresenter helper performs no such check before assigning.
 */
package com.gartanex.vr.goddess;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector<T extends ViewLifecycle>
    implements MembersInjector<BaseActivity<T>> {
  private final Provider<T> presenterProvider;

  public BaseActivity_MembersInjector(Provider<T> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(BaseActivity<T> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = presenterProvider.get();
  }

  public static <T extends ViewLifecycle> void injectPresenter(
      BaseActivity<T> instance, Provider<T> presenterProvider) {
    instance.mPresenter = presenterProvider.get();
  }
}
