package com.gartanex.vr.goddess;

import dagger.internal.Preconditions;

/**
 * Null check of the module-provision factories: NullPointerException on null, else the value.
 */
public final class NullChecks {
    private NullChecks() { }

    public static <T> T checkNotNull(T reference, String errorMessage) {
        return Preconditions.checkNotNull(reference, errorMessage);
    }
}
