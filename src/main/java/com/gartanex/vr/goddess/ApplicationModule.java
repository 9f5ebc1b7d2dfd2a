package com.gartanex.vr.goddess;

import android.app.Application;

public class ApplicationModule {

    private MyApplication application;

    /**
     * No null check here; ApplicationFactory passes the result through Preconditions.checkNotNull
     * instead.
     */
    public ApplicationModule(MyApplication application) {
        this.application = application;
    }

    Application provideApplication() {
        return application;
    }

}
