/*
 * Makes UserProfileModule.getView available as a dagger Factory of UserProfileView. A null view
 * fails Preconditions.checkNotNull with a NullPointerException, so the module must be built with a
 * non-null view before get() is used.
 */
package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.view.UserProfileView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Raw Factory; create() exposes it as Factory<UserProfileView> by unchecked
 * conversion.
 */
public final class UserProfileViewFactory implements Factory {
    private final UserProfileModule module;

    public UserProfileViewFactory(UserProfileModule module) {
        assert module != null;
        this.module = module;
    }

    public UserProfileView provideView() {
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<UserProfileView> create(UserProfileModule module) {
        return new UserProfileViewFactory(module);
    }

    @Override
    public Object get() {
        // Each call returns the module's current view object; nothing is kept here.
        return provideView();
    }
}
