package com.gartanex.vr.goddess;

import dagger.internal.Factory;

/**
 * A module-provision factory: get() hands out what the module provides.
 */
public interface InstanceProvider<T> extends Factory<T> {
}
