/*
 * Draws a translucent black mask over the whole view except for a centered square, then outlines
 * that square with a thin border. The square's side is the view width minus twice the horizontal
 * padding, and the square sits at the vertical middle. The size and offset are recomputed from the
 * current view size and padding on every draw.
 */
package com.gartanex.vr.goddess.mvp.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class BorderMaskView extends View {

    private Paint paint;
    private int horizontalPadding;
    private int verticalOffset;
    private int squareSize;

    private int borderColor = Color.WHITE;
    /**
     * Starts as 1 dp and is converted to pixels in the constructor. The stroke uses the converted
     * value.
     */
    private int borderWidth = 1;

    public BorderMaskView(Context context) {
        this(context, null);
    }

    public BorderMaskView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public BorderMaskView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The int cast truncates. For example, at a density of 2.75, 1 dp becomes 2.75 and is
        // stored as 2 px.
        borderWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP
                , borderWidth
                , getResources().getDisplayMetrics());

        paint = new Paint();
        paint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Worked example: with a width of 1080 and padding of 140, the square is 800. With a
        // height of 1920, the offset is (1920 - 800) / 2 = 560.
        squareSize = getWidth() - horizontalPadding * 2;
        verticalOffset = (getHeight() - squareSize) / 2;

        paint.setColor(Color.parseColor("#aa000000"));
        paint.setStyle(Paint.Style.FILL);
        // Four rectangles make the mask: full-height strips on the left and right, then top and
        // bottom strips only between them. No area is painted twice, so the translucency stays
        // even.
        canvas.drawRect(0,
                0,
                horizontalPadding,
                getHeight(),
                paint);
        canvas.drawRect(getWidth() - horizontalPadding,
                0,
                getWidth(),
                getHeight(),
                paint);
        canvas.drawRect(horizontalPadding, 0,
                getWidth() - horizontalPadding,
                verticalOffset,
                paint);
        canvas.drawRect(horizontalPadding, getHeight() - verticalOffset,
                getWidth() - horizontalPadding,
                getHeight(),
                paint);

        // The same Paint is switched to stroke style. A stroke is centered on the rectangle edge,
        // so half its width overlaps the mask.
        paint.setColor(borderColor);
        paint.setStrokeWidth(borderWidth);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(horizontalPadding,
                verticalOffset,
                getWidth() - horizontalPadding,
                getHeight() - verticalOffset,
                paint);

    }

    /**
     * 设置绘制边框的左右边距
     */
    public void setHorizontalPadding(int horizontalPadding) {
        // The value is read only in onDraw. It applies at the next redraw.
        this.horizontalPadding = horizontalPadding;
    }

}
