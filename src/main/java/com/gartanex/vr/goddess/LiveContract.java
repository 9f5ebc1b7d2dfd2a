/*
 * Adds no methods; implementers need only satisfy ViewLifecycle itself.
 */
package com.gartanex.vr.goddess;

public interface LiveContract extends ViewLifecycle {
}
