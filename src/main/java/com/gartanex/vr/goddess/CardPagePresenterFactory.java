/*
 * Builds CardPagePresenter instances for dependency injection. Each get call draws a view and a
 * model from their providers and constructs a presenter from them. It then passes the presenter
 * through the members injector before returning it. The static create method only wraps the three
 * collaborators in a new factory.
 */
package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.view.ItemsView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CardPagePresenterFactory implements Factory<CardPagePresenter> {
  private final MembersInjector<CardPagePresenter> membersInjector;

  private final Provider<ItemsView> viewProvider;

  private final Provider<PageContract> modelProvider;

  public CardPagePresenterFactory(
      MembersInjector<CardPagePresenter> membersInjector,
      Provider<ItemsView> viewProvider,
      Provider<PageContract> modelProvider) {
    // Assertions run only when the runtime has them enabled; otherwise a null argument is stored
    // without complaint.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public CardPagePresenter get() {
    return createPresenter();
  }

  public static Factory<CardPagePresenter> create(
      MembersInjector<CardPagePresenter> membersInjector,
      Provider<ItemsView> viewProvider,
      Provider<PageContract> modelProvider) {
    return new CardPagePresenterFactory(membersInjector, viewProvider, modelProvider);
  }

  /**
   * Both providers are queried on every call, so each presenter gets whatever view and model they
   * supply at that moment.
   */
  public CardPagePresenter createPresenter() {
    return MembersInjectors.injectMembers(
        membersInjector, new CardPagePresenter(viewProvider.get(), modelProvider.get()));
  }
}
