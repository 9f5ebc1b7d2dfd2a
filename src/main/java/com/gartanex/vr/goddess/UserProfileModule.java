/*
 * Stores the UserProfileView for UserProfileViewFactory and creates a new LoginModel2, typed as
 * LoginContract, on each createModel call.
 */
package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.view.UserProfileView;

public class UserProfileModule {
    private UserProfileView view;

    public UserProfileModule(UserProfileView view){
        this.view = view;
    }

    UserProfileView getView() {
        return view;
    }

    LoginContract createModel() {
        return new LoginModel2();
    }

}
