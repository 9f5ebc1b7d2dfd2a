package com.gartanex.vr.goddess;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

/**
 * An injector that injects nothing, for presenters without injected members.
 */
public final class NoOpInjector {
    private NoOpInjector() { }

    public static <T> MembersInjector<T> noOp() {
        return MembersInjectors.noOp();
    }
}
