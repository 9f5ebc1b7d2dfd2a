/*
 * Stacks a zoomable image and a border mask at full size and gives both the same horizontal inset.
 * getClippedBitmap returns what the image view clips, and the image setters pass straight through
 * to it. Any later inset change is pushed to both children so they stay in line.
 */
package com.gartanex.vr.goddess.mvp.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RelativeLayout;

/**
 * <p>描述：裁剪布局</p>
 */
public class ClipImageLayout extends RelativeLayout {
    private ZoomImageView zoomImageView;
    private BorderMaskView borderMaskView;
    // 裁剪框区域内边距
    private int horizontalPadding = 10;

    /**
     * Order matters: the image is added first, so the mask added after it draws on top.
     */
    public ClipImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        zoomImageView = new ZoomImageView(context);
        borderMaskView = new BorderMaskView(context);
        // 默认 高宽均为 MATCH_PARENT
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        this.addView(zoomImageView, lp);
        this.addView(borderMaskView, lp);
        // 计算padding的px
        horizontalPadding = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, (float) horizontalPadding, getResources()
                        .getDisplayMetrics());
        zoomImageView.setHorizontalPadding(horizontalPadding);
        borderMaskView.setHorizontalPadding(horizontalPadding);
    }

    /**
     * 对外公布设置边距的方法
     *
     * @param mHorizontalPadding padding值
     */
    public void setHorizontalPadding(int mHorizontalPadding) {
        // Unlike the constructor, this uses the value as given with no dp conversion, so callers
        // pass pixels.
        this.horizontalPadding = mHorizontalPadding;
        zoomImageView.setHorizontalPadding(mHorizontalPadding);
        borderMaskView.setHorizontalPadding(mHorizontalPadding);
    }

    /**
     * 裁切图片
     *
     * @return 返回裁切后的Bitmap
     */
    public Bitmap getClippedBitmap() {
        // Works on whatever image was last set on zoomImageView.
        return zoomImageView.clip();
    }

    public void setImageBitmap(Bitmap bitmap) {
        zoomImageView.setImageBitmap(bitmap);
    }

    public ZoomImageView getZoomImageView() {
        return zoomImageView;
    }

    public void setImageDrawable(Drawable drawable) {
        zoomImageView.setImageDrawable(drawable);
    }

}
