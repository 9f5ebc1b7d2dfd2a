package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.view.UserInfoView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * <p>Description  : BindPhoneViewFactory.</p>
 */

public final class BindPhoneViewFactory implements Factory<UserInfoView> {
    private final BindPhoneModule module;

    public BindPhoneViewFactory(BindPhoneModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<UserInfoView> create(
            BindPhoneModule module) {
        return new BindPhoneViewFactory(module);
    }

    /**
     * Returns the single view held by the module; a null passed to BindPhoneModule's constructor
     * surfaces only here, through Preconditions.checkNotNull.
     */
    @Override
    public UserInfoView get() {
        return Preconditions.checkNotNull(module.provideView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
