package com.gartanex.vr.goddess;

import dagger.internal.Preconditions;

/**
 * Null checks of the Builders and factories: NullPointerException on null, else the value.
 */
public final class Checks {
    private Checks() { }

    public static <T> T nonNull(T reference) {
        return Preconditions.checkNotNull(reference);
    }

    public static <T> T nonNull(T reference, String errorMessage) {
        return Preconditions.checkNotNull(reference, errorMessage);
    }
}
