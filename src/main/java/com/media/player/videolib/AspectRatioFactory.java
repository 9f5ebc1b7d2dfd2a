/*
 * Maps an integer type code to a display config: code 9611 gives a vertical config with ratio
 * 0.745, and every other code returns null.
 */
package com.media.player.videolib;

import com.gartanex.vr.goddess.AspectRatioConfig;
import com.gartanex.vr.goddess.AspectRatioProvider;
import com.gartanex.vr.goddess.Orientation;
import com.gartanex.vr.goddess.VideoDisplayConfig;

public class AspectRatioFactory implements AspectRatioProvider {
    @Override
    public VideoDisplayConfig createAspectRatio(int aspectRatioType) {
        AspectRatioConfig aspectRatioConfig = null;
        switch (aspectRatioType) {
            case 9611:
                aspectRatioConfig = new AspectRatioConfig(0.745f, Orientation.VERTICAL);
        }
        return aspectRatioConfig;
    }
}
