/*
 * Adds no members; implementers need only what ViewLifecycle declares.
 */
package com.gartanex.vr.goddess;

public interface ShareContract extends ViewLifecycle {
}
