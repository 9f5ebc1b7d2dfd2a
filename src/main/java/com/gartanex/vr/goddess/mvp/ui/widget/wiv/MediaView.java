/*
 * setMedias rebuilds the row from scratch on every call, with one equally weighted ImageView per
 * URL, each capturing its own index for clicks. onMeasure derives the height from the width, so no
 * fixed layout height is needed. The click listener is read at tap time, so it may be set before
 * or after the pictures.
 */
package com.gartanex.vr.goddess.mvp.ui.widget.wiv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * A row of 1..n pictures of equal width, loaded with Glide. Several pictures are square, a single
 * one is twice as wide as high. A tap on a picture reports its position.
 */
public class MediaView extends LinearLayout {
    private OnMediaClickListener onMediaClickListener;

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setMedias(ArrayList<String> medias) {
        // Old image views are removed first, so repeated calls do not pile up.
        removeAllViews();
        for (int i = 0; i < medias.size(); i++) {
            final int position = i;
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onMediaClickListener != null) {
                        onMediaClickListener.onMediaClick(v, position);
                    }
                }
            });
            // Width 0 with weight 1 splits the row evenly among all pictures.
            addView(imageView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            Glide.with(getContext()).load(medias.get(i)).centerCrop().into(imageView);
        }
    }

    public void setOnMediaClickListener(OnMediaClickListener onMediaClickListener) {
        this.onMediaClickListener = onMediaClickListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // Divides by at least 2. One picture gives width/2, so it is twice as wide as high;
            // three give width/3, so each cell is square. With no children the height is still
            // width/2.
            int height = MeasureSpec.getSize(widthMeasureSpec) / Math.max(getChildCount(), 2);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public interface OnMediaClickListener {
        void onMediaClick(View v, int position);
    }
}
