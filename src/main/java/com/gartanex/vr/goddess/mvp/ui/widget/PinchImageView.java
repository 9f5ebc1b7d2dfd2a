/*
 * Keeps one Matrix as the only record of zoom and pan. fitImage resets it to a centred fit
 * whenever the picture or the view size changes. The gesture callbacks then post scale and
 * translation onto it and push it back with setImageMatrix. Touches go first to the scale
 * detector; the one-finger detector sees them only while no pinch is running.
 */
package com.gartanex.vr.goddess.mvp.ui.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView whose picture fits the view at first and then zooms with two fingers and moves
 * with one. A single tap is passed on as a click.
 */
public class PinchImageView extends ImageView {
    /**
     * Accumulated transform. Changes are post-multiplied, so each gesture applies in view
     * coordinates on top of the earlier ones.
     */
    private Matrix imageMatrix;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public PinchImageView(Context context) {
        this(context, null);
    }

    public PinchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageMatrix = new Matrix();
        // The MATRIX scale type is required, otherwise ImageView ignores setImageMatrix.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Each factor is relative to the previous event, so postScale compounds them: 1.1
                // twice gives 1.21 in total, around the fingers' midpoint.
                imageMatrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(),
                        detector.getFocusX(), detector.getFocusY());
                setImageMatrix(imageMatrix);
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // The distances are last minus current position, so negating them makes the
                // picture follow the finger.
                imageMatrix.postTranslate(-distanceX, -distanceY);
                setImageMatrix(imageMatrix);
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Waits until the tap is known not to start a double tap before reporting the
                // click.
                return performClick();
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Refits on every new picture, which also discards any zoom or pan the user had.
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // Scrolling is held back during a pinch, so two-finger movement is not also read as a pan.
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        // Always consumes the touch, so the following MOVE and UP events keep arriving.
        return true;
    }

    /**
     * Scales the picture to fit the view, centred. Runs again for each new picture or size.
     */
    private void fitImage() {
        Drawable drawable = getDrawable();
        // The super constructor may set a picture before the matrix exists.
        if (imageMatrix == null || drawable == null || getWidth() == 0 || getHeight() == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        // CENTER keeps the aspect ratio, scales by the smaller of the width and height ratios and
        // centres the rest. A 2000x1000 picture in a 1000x1000 view gets scale 0.5 and a y offset
        // of 250.
        imageMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        setImageMatrix(imageMatrix);
    }
}
