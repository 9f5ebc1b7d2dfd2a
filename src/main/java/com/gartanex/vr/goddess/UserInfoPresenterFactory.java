/*
 * Produces UserInfoPresenter instances for dependency injection. On each get it takes a view and a
 * model from the providers, constructs a presenter with them and runs the members injector on it
 * before returning it. The static create method just builds the factory from the three
 * collaborators.
 */
package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.view.UserProfileView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserInfoPresenterFactory implements Factory<UserInfoPresenter> {
  private final MembersInjector<UserInfoPresenter> membersInjector;

  private final Provider<UserProfileView> viewProvider;

  private final Provider<LoginContract> modelProvider;

  public UserInfoPresenterFactory(
      MembersInjector<UserInfoPresenter> membersInjector,
      Provider<UserProfileView> viewProvider,
      Provider<LoginContract> modelProvider) {
    // The null checks apply only with assertions enabled; without them a null argument is kept as
    // given.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public UserInfoPresenter get() {
    return createPresenter();
  }

  public static Factory<UserInfoPresenter> create(
      MembersInjector<UserInfoPresenter> membersInjector,
      Provider<UserProfileView> viewProvider,
      Provider<LoginContract> modelProvider) {
    return new UserInfoPresenterFactory(membersInjector, viewProvider, modelProvider);
  }

  public UserInfoPresenter createPresenter() {
    // Neither provider's value is kept, so each call can pair a presenter with a different view or
    // model.
    return MembersInjectors.injectMembers(
        membersInjector, new UserInfoPresenter(viewProvider.get(), modelProvider.get()));
  }
}
