/*
 * Computes text lines against the current child rectangles in one routine, drawText, which serves
 * both as a measuring pass (null canvas) and as the real draw. onLayout runs it after the children
 * are placed, stores the resulting bottom in textBottom and posts a new layout when that value
 * changed. onMeasure then uses textBottom to grow the view. The cycle settles because the next
 * layout yields the same bottom and posts nothing.
 */
package com.gartanex.vr.goddess.mvp.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout whose text flows around its children: each line takes the width left beside
 * the children it passes, and the view grows to the height of the text.
 */
public class MixtureTextView extends RelativeLayout {
    /**
     * Shared by measuring and drawing, so both passes break lines identically.
     */
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";
    /**
     * Height the text needs, taken from the last layout pass; zero until the first onLayout.
     */
    private int textBottom;

    public MixtureTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ViewGroups skip onDraw by default; without this call the text would never be drawn.
        setWillNotDraw(false);
        textPaint.setColor(Color.DKGRAY);
        // 14sp converted to pixels for the current display density.
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                getResources().getDisplayMetrics()));
    }

    public void setText(String text) {
        // Null becomes empty, so drawText can call length and indexOf without checks.
        this.text = text == null ? "" : text;
        // A layout is requested, not only a redraw, because the new text may need a different
        // height.
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // Only grows the view: if the children already need more height than the text, the
        // measured height stays. EXACTLY specs are kept as given.
        if (heightMode != MeasureSpec.EXACTLY && textBottom > getMeasuredHeight()) {
            // With AT_MOST the text may be clipped at the offered size: textBottom 900 against a
            // limit of 600 gives 600, while UNSPECIFIED takes the full 900.
            int height = heightMode == MeasureSpec.AT_MOST
                    ? Math.min(textBottom, MeasureSpec.getSize(heightMeasureSpec)) : textBottom;
            setMeasuredDimension(getMeasuredWidth(), height);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The children's places are known only now; measure again when the text needs another height.
        int bottom = drawText(null);
        if (bottom != textBottom) {
            textBottom = bottom;
            // Posted so the new layout runs after the current pass has finished.
            post(new Runnable() {
                @Override
                public void run() {
                    requestLayout();
                }
            });
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawText(canvas);
    }

    /**
     * Lays the text out line by line beside the children, drawing it when canvas is not null.
     *
     * @return the bottom of the last line, bottom padding included
     */
    private int drawText(Canvas canvas) {
        Paint.FontMetricsInt fm = textPaint.getFontMetricsInt();
        int lineHeight = fm.descent - fm.ascent;
        int y = getPaddingTop();
        int start = 0;
        // Each turn of the loop handles one line band, lineHeight pixels tall, starting at y.
        while (start < text.length()) {
            int left = getPaddingLeft();
            int right = getWidth() - getPaddingRight();
            boolean blocked = false;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // A child counts only if it overlaps the band from y to y+lineHeight vertically.
                if (child.getVisibility() == GONE || child.getBottom() <= y || child.getTop() >= y + lineHeight) {
                    continue;
                }
                blocked = true;
                // A child on the left half pushes the line start right, one on the right half
                // pulls the line end left.
                if (child.getLeft() + child.getRight() < getWidth()) {
                    // left+right < width means the child's centre lies left of the view's centre.
                    left = Math.max(left, child.getRight());
                } else {
                    right = Math.min(right, child.getLeft());
                }
            }
            // A band whose gap is narrower than one line height is skipped: y advances and no
            // characters are consumed. A line with no child beside it is always used, however
            // narrow.
            if (blocked && right - left < lineHeight) {
                y += lineHeight;
                continue;
            }
            int newline = text.indexOf('\n', start);
            int end = newline < 0 ? text.length() : newline;
            // breakText measures forward from start up to the next newline and returns how many
            // characters fit in the free width; a negative width is clamped to 0.
            int count = textPaint.breakText(text, start, end, true, Math.max(right - left, 0), null);
            // Forces progress when not even one character fits, so the loop cannot spin; that
            // character then runs past the gap.
            if (count == 0 && end > start) {
                count = 1;
            }
            if (canvas != null) {
                // The baseline is y minus ascent (ascent is negative), which puts the top of the
                // glyphs at y.
                canvas.drawText(text, start, start + count, left, y - fm.ascent, textPaint);
            }
            start += count;
            // Consumes the newline itself so the next line starts after it; an empty paragraph
            // still takes one line.
            if (start == newline) {
                start++;
            }
            y += lineHeight;
        }
        // With empty text the loop never runs, and the result is just the two paddings.
        return y + getPaddingBottom();
    }
}
