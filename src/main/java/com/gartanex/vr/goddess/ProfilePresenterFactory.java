/*
 * Supplies ProfilePresenter objects to dependency injection. Every get constructs a presenter from
 * a freshly drawn view and model and runs the members injector over it before handing it back. The
 * static create method does nothing more than build a factory around its three arguments.
 */
package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.view.AppUpgradeView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ProfilePresenterFactory implements Factory<ProfilePresenter> {
  private final MembersInjector<ProfilePresenter> membersInjector;

  private final Provider<AppUpgradeView> viewProvider;

  private final Provider<SettingsContract> modelProvider;

  public ProfilePresenterFactory(
      MembersInjector<ProfilePresenter> membersInjector,
      Provider<AppUpgradeView> viewProvider,
      Provider<SettingsContract> modelProvider) {
    // These checks run only when assertions are enabled at runtime, so null arguments can
    // otherwise get through.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public ProfilePresenter get() {
    return createPresenter();
  }

  public static Factory<ProfilePresenter> create(
      MembersInjector<ProfilePresenter> membersInjector,
      Provider<AppUpgradeView> viewProvider,
      Provider<SettingsContract> modelProvider) {
    return new ProfilePresenterFactory(membersInjector, viewProvider, modelProvider);
  }

  public ProfilePresenter createPresenter() {
    // The view and the model providers are both asked for a value each time a presenter is built.
    return MembersInjectors.injectMembers(
        membersInjector, new ProfilePresenter(viewProvider.get(), modelProvider.get()));
  }
}
