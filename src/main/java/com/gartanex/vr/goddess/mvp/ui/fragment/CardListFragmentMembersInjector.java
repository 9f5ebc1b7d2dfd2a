package com.gartanex.vr.goddess.mvp.ui.fragment;

import com.gartanex.vr.goddess.BaseFragment_MembersInjector;
import com.gartanex.vr.goddess.CardListPresenter;
import com.gartanex.vr.goddess.aba;
import com.gartanex.vr.goddess.abf;

public final class CardListFragmentMembersInjector implements aba<CardListFragment> {
  private final abf<CardListPresenter> presenterProvider;

  public CardListFragmentMembersInjector(abf<CardListPresenter> presenterProvider) {
    // This assert runs only when assertions are enabled. Otherwise a null provider is stored
    // unchecked.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static aba<CardListFragment> create(
      abf<CardListPresenter> presenterProvider) {
    return new CardListFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void a(CardListFragment instance) {
    // A null instance always fails here, whatever the assertion setting.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
