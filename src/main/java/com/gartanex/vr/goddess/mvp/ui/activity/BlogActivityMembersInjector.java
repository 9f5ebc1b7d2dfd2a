/*
 * Injects a presenter into a BlogActivity. The constructor or create stores a
 * BlogCategoryPresenter provider, and each injectMembers call rejects a null activity and then
 * passes the activity and that provider to BaseActivity_MembersInjector.injectPresenter.
 */
package com.gartanex.vr.goddess.mvp.ui.activity;

import com.gartanex.vr.goddess.BaseActivity_MembersInjector;
import dagger.MembersInjector;
import javax.inject.Provider;
import com.gartanex.vr.goddess.BlogCategoryPresenter;

public final class BlogActivityMembersInjector
    implements MembersInjector<BlogActivity> {
  private final Provider<BlogCategoryPresenter> presenterProvider;

  public BlogActivityMembersInjector(Provider<BlogCategoryPresenter> presenterProvider) {
    // Java skips assert statements unless assertions are enabled, so a null provider may be stored
    // here unnoticed.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BlogActivity> create(
      Provider<BlogCategoryPresenter> presenterProvider) {
    return new BlogActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BlogActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
