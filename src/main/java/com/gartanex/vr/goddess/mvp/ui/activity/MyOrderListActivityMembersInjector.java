/*
 * Injects an OrderListPresenter into a MyOrderListActivity. It stores the provider at construction
 * and, in injectMembers, throws for a null activity before passing the activity and provider to
 * BaseActivity_MembersInjector.injectPresenter.
 */
package com.gartanex.vr.goddess.mvp.ui.activity;

import com.gartanex.vr.goddess.BaseActivity_MembersInjector;
import dagger.MembersInjector;
import com.gartanex.vr.goddess.OrderListPresenter;
import javax.inject.Provider;

public final class MyOrderListActivityMembersInjector
    implements MembersInjector<MyOrderListActivity> {
  private final Provider<OrderListPresenter> presenterProvider;

  public MyOrderListActivityMembersInjector(Provider<OrderListPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory equivalent to the constructor; it returns the instance typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<MyOrderListActivity> create(
      Provider<OrderListPresenter> presenterProvider) {
    return new MyOrderListActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyOrderListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
