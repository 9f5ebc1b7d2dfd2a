package com.gartanex.vr.goddess;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

/**
 * Runs the injector on a new instance and returns that instance.
 */
public final class InjectionHelper {
    private InjectionHelper() { }

    public static <T> T injectMembers(MembersInjector<T> membersInjector, T instance) {
        return MembersInjectors.injectMembers(membersInjector, instance);
    }
}
