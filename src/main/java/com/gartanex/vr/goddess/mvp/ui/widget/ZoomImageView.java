/*
 * Renders the whole view, with the current zoom and pan, into a bitmap and cuts a square out of
 * it. The caller sets horizontalPadding to match the frame.
 */
package com.gartanex.vr.goddess.mvp.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * The zoomable picture under the crop frame of ClipImageLayout. clip() returns what lies inside
 * the square frame: as wide as the view minus both horizontal paddings, centred vertically.
 */
public class ZoomImageView extends PinchImageView {
    private int horizontalPadding;

    public ZoomImageView(Context context) {
        super(context);
    }

    public void setHorizontalPadding(int horizontalPadding) {
        this.horizontalPadding = horizontalPadding;
    }

    public Bitmap clip() {
        // A full-view ARGB_8888 bitmap captures exactly what is on screen, the matrix transform
        // included.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        // For example, width 1080 with padding 40 gives size 1000, cut from x 40 and y (height -
        // 1000)/2.
        int size = getWidth() - horizontalPadding * 2;
        return Bitmap.createBitmap(bitmap, horizontalPadding, (getHeight() - size) / 2, size, size);
    }
}
