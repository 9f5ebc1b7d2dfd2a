/*
 * The result may be any VideoDisplayConfig subtype, such as AspectRatioConfig.
 */
package com.gartanex.vr.goddess;

/**
 * Hands out the display configuration for a projection type.
 */
public interface AspectRatioProvider {
    VideoDisplayConfig createAspectRatio(int type);
}
