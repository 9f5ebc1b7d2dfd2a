/*
 * An empty interface whose only content is what ViewLifecycle declares.
 */
package com.gartanex.vr.goddess;

public interface FollowContract extends ViewLifecycle{
}
