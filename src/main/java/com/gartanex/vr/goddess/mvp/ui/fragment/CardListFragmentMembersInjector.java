/*
 * Injects a CardListFragment by handing its presenter provider to the shared base-fragment
 * injection routine, so the fragment gets its CardListPresenter the same way every BaseFragment
 * subclass does. The provider is captured once at construction and reused for each injectMembers
 * call.
 */
package com.gartanex.vr.goddess.mvp.ui.fragment;

import com.gartanex.vr.goddess.BaseFragment_MembersInjector;
import com.gartanex.vr.goddess.CardListPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class CardListFragmentMembersInjector implements MembersInjector<CardListFragment> {
  private final Provider<CardListPresenter> presenterProvider;

  public CardListFragmentMembersInjector(Provider<CardListPresenter> presenterProvider) {
    // The assert runs only when JVM assertions are enabled, so a null provider can otherwise reach
    // injectPresenter unchecked.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CardListFragment> create(
      Provider<CardListPresenter> presenterProvider) {
    return new CardListFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CardListFragment instance) {
    // A null fragment fails fast here rather than inside the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
