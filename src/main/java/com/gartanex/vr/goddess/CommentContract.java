/*
 * Declares no members of its own and only extends ViewLifecycle.
 */
package com.gartanex.vr.goddess;

public interface CommentContract extends ViewLifecycle {
}
