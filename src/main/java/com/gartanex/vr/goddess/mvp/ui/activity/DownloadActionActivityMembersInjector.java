/*
 * Wires a DownloadPresenter into a DownloadActionActivity. The provider given to the constructor
 * or to the static create factory is kept in a final field and reused on every injectMembers call,
 * which throws NullPointerException for a null activity before delegating to
 * BaseActivity_MembersInjector.injectPresenter.
 */
package com.gartanex.vr.goddess.mvp.ui.activity;

import com.gartanex.vr.goddess.BaseActivity_MembersInjector;
import com.gartanex.vr.goddess.DownloadPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class DownloadActionActivityMembersInjector
    implements MembersInjector<DownloadActionActivity> {
  private final Provider<DownloadPresenter> presenterProvider;

  public DownloadActionActivityMembersInjector(Provider<DownloadPresenter> presenterProvider) {
    // Checked only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DownloadActionActivity> create(
      Provider<DownloadPresenter> presenterProvider) {
    return new DownloadActionActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DownloadActionActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
