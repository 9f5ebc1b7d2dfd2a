/*
 * Stand-in for the Bramelio payment plugin's shadowed frame (com.bramelio.plugin, billing SDK not
 * available here): a FrameLayout whose shadow is the platform's elevation with an outline.
 */
package com.bramelio.plugin.view.shadow;

import android.content.Context;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

public class ShadowFrameLayout extends FrameLayout {
    private ShadowShape shape = ShadowShape.rect;
    private ShadowDepth depth = ShadowDepth.z_depth2;
    private ShadowDepthStyle depthStyle = ShadowDepthStyle.z_depth2;

    public ShadowFrameLayout(Context context) {
        super(context);
    }

    public void setShape(ShadowShape shape) {
        this.shape = shape;
    }

    public void setDepth(ShadowDepth depth) {
        this.depth = depth;
    }

    public void setDepthStyle(ShadowDepthStyle depthStyle) {
        this.depthStyle = depthStyle;
    }

    public void initShadow() {
        setOutlineProvider(shape == ShadowShape.rect ? ViewOutlineProvider.BOUNDS : ViewOutlineProvider.BACKGROUND);
    }

    public void refreshShadow() {
        float density = getResources().getDisplayMetrics().density;
        setElevation(depth.dp * density);
        setTranslationZ(depthStyle.dp * density);
    }
}
