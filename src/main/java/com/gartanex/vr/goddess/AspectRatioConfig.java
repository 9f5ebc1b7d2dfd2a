/*
 * An immutable VideoDisplayConfig subtype: ratio and orientation are final and are set only
 * through the constructor.
 */
package com.gartanex.vr.goddess;

/**
 * A display configuration given by its aspect ratio and orientation.
 */
public class AspectRatioConfig extends VideoDisplayConfig {
    private final float ratio;
    private final Orientation orientation;

    public AspectRatioConfig(float ratio, Orientation orientation) {
        this.ratio = ratio;
        this.orientation = orientation;
    }
}
