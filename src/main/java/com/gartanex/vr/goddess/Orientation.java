/*
 * Orientations an AspectRatioConfig can carry; VERTICAL is the only value.
 */
package com.gartanex.vr.goddess;

public enum Orientation {
    VERTICAL
}
