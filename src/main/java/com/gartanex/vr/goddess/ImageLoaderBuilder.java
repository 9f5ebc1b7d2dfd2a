/*
 * Assembles the AppComponent: get a builder, pass it a non-null ApplicationModule, then call
 * build. build creates an ApplicationComponent whose Application provider comes from
 * ApplicationFactory.
 */
package com.gartanex.vr.goddess;

import android.app.Application;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Builds the application component from the ApplicationModule (it loads no images).
 */
public final class ImageLoaderBuilder {
    private ApplicationModule module;

    private ImageLoaderBuilder() { }

    public static ImageLoaderBuilder getInstance() {
        // Returns a new builder on every call, not a shared instance.
        return new ImageLoaderBuilder();
    }

    public ImageLoaderBuilder module(ApplicationModule module) {
        // A null module is refused here with a NullPointerException.
        this.module = Preconditions.checkNotNull(module);
        return this;
    }

    public AppComponent build() {
        // Calling build before module fails with IllegalStateException naming the module class.
        if (module == null) {
            throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
        }
        return new ApplicationComponent(this);
    }

    private static final class ApplicationComponent implements AppComponent {
        private final Provider<Application> applicationProvider;

        private ApplicationComponent(ImageLoaderBuilder builder) {
            this.applicationProvider = ApplicationFactory.create(builder.module);
        }
    }
}
