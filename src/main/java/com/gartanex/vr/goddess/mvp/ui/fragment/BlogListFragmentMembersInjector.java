/*
 * Injects a BlogListFragment by handing its presenter provider to the shared base-fragment
 * injection routine, so the fragment gets its BlogListPresenter the same way every BaseFragment
 * subclass does. The provider is captured once at construction and reused for each injectMembers
 * call.
 */
package com.gartanex.vr.goddess.mvp.ui.fragment;

import com.gartanex.vr.goddess.BaseFragment_MembersInjector;
import com.gartanex.vr.goddess.BlogListPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class BlogListFragmentMembersInjector implements MembersInjector<BlogListFragment> {
  private final Provider<BlogListPresenter> presenterProvider;

  public BlogListFragmentMembersInjector(Provider<BlogListPresenter> presenterProvider) {
    // The assert runs only when JVM assertions are enabled, so a null provider can otherwise reach
    // injectPresenter unchecked.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BlogListFragment> create(Provider<BlogListPresenter> presenterProvider) {
    return new BlogListFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BlogListFragment instance) {
    // A null fragment fails fast here rather than inside the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
