/*
 * Gives a ProfileActivity its ProfilePresenter. The provider is stored in a final field when the
 * injector is built, and injectMembers rejects a null activity before handing the activity and
 * provider to BaseActivity_MembersInjector.injectPresenter.
 */
package com.gartanex.vr.goddess.mvp.ui.activity;

import com.gartanex.vr.goddess.BaseActivity_MembersInjector;
import dagger.MembersInjector;
import javax.inject.Provider;
import com.gartanex.vr.goddess.ProfilePresenter;

public final class ProfileActivityMembersInjector
    implements MembersInjector<ProfileActivity> {
  private final Provider<ProfilePresenter> presenterProvider;

  public ProfileActivityMembersInjector(Provider<ProfilePresenter> presenterProvider) {
    // Because this guard is an assert, it runs only with assertions enabled and does not stop a
    // null provider otherwise.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProfileActivity> create(
      Provider<ProfilePresenter> presenterProvider) {
    return new ProfileActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ProfileActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
