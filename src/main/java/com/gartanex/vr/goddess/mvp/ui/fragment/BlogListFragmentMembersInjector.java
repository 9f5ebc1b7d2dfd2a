package com.gartanex.vr.goddess.mvp.ui.fragment;

import com.gartanex.vr.goddess.BaseFragment_MembersInjector;
import com.gartanex.vr.goddess.BlogListPresenter;
import com.gartanex.vr.goddess.aba;
import com.gartanex.vr.goddess.abf;

public final class BlogListFragmentMembersInjector implements aba<BlogListFragment> {
  private final abf<BlogListPresenter> presenterProvider;

  public BlogListFragmentMembersInjector(abf<BlogListPresenter> presenterProvider) {
    // This assert runs only when assertions are enabled. Otherwise a null provider is stored
    // unchecked.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static aba<BlogListFragment> create(abf<BlogListPresenter> presenterProvider) {
    return new BlogListFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void a(BlogListFragment instance) {
    // A null instance always fails here, whatever the assertion setting.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
