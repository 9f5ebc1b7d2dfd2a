/*
 * Holds the UserInfoView given at construction and returns that same instance on every request,
 * while each model request builds a new LoginModel.
 */
package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.view.UserInfoView;

/**
 * <p>Description  : 绑定手机Module.</p>
 */

public class BindPhoneModule {
    private UserInfoView view;

    public BindPhoneModule(
            UserInfoView view
    ) {
        this.view = view;
    }

    UserInfoView provideView() {
        return this.view;
    }

    AccountContract provideModel() {
        return new LoginModel();
    }
}
