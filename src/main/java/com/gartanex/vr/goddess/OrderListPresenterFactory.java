/*
 * Dagger factory for OrderListPresenter: get() delegates to createPresenter, which takes one view
 * from viewProvider and one model from modelProvider, constructs the presenter with them and runs
 * membersInjector over it through MembersInjectors.injectMembers. No instance is cached, so each
 * get() yields a new presenter.
 */
package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.view.OrderListView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OrderListPresenterFactory implements Factory<OrderListPresenter> {
  private final MembersInjector<OrderListPresenter> membersInjector;

  private final Provider<OrderListView> viewProvider;

  private final Provider<OrderContract> modelProvider;

  public OrderListPresenterFactory(
      MembersInjector<OrderListPresenter> membersInjector,
      Provider<OrderListView> viewProvider,
      Provider<OrderContract> modelProvider) {
    // These asserts only fire when assertions are enabled; otherwise null providers are stored and
    // fail later in createPresenter.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public OrderListPresenter get() {
    return createPresenter();
  }

  public static Factory<OrderListPresenter> create(
      MembersInjector<OrderListPresenter> membersInjector,
      Provider<OrderListView> viewProvider,
      Provider<OrderContract> modelProvider) {
    return new OrderListPresenterFactory(membersInjector, viewProvider, modelProvider);
  }

  public OrderListPresenter createPresenter() {
    return MembersInjectors.injectMembers(
        membersInjector, new OrderListPresenter(viewProvider.get(), modelProvider.get()));
  }
}
