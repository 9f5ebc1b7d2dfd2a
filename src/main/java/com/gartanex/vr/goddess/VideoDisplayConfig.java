package com.gartanex.vr.goddess;

/**
 * Base type of the video display configurations an AspectRatioProvider returns.
 */
public class VideoDisplayConfig {
}
