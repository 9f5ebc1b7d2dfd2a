/*
 * Adds nothing to ViewLifecycle; it is an empty extension of it.
 */
package com.gartanex.vr.goddess;

public interface FavoriteContract extends ViewLifecycle {
}
