/*
 * Provides a MyFavouriteActivity with a CardPagePresenter. The provider passed to the constructor,
 * directly or through create, is stored once, and each injectMembers call checks for a null
 * activity and then delegates to BaseActivity_MembersInjector.injectPresenter.
 */
package com.gartanex.vr.goddess.mvp.ui.activity;

import com.gartanex.vr.goddess.BaseActivity_MembersInjector;
import com.gartanex.vr.goddess.CardPagePresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class MyFavouriteActivityMembersInjector
    implements MembersInjector<MyFavouriteActivity> {
  private final Provider<CardPagePresenter> presenterProvider;

  public MyFavouriteActivityMembersInjector(Provider<CardPagePresenter> presenterProvider) {
    // Evaluated only when assertions are enabled, so a null provider is otherwise accepted.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyFavouriteActivity> create(
      Provider<CardPagePresenter> presenterProvider) {
    return new MyFavouriteActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyFavouriteActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
