/*
 * Moves and shrinks a circular avatar image as a Toolbar scrolls inside a CoordinatorLayout.
 * CoordinatorLayout calls layoutDependsOn to pick which sibling to follow, then calls
 * onDependentViewChanged each time that Toolbar moves. Both cast the child to CircleImageView and
 * forward to helper methods. The first update caches the toolbar's starting position, its half
 * height, and the avatar's size and centre. Later updates compare the toolbar's current Y with the
 * cached start to measure how far the header has collapsed.
 */
package com.gartanex.vr.goddess.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.View;

import com.gartanex.vr.goddess.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AvatarImageBehavior extends CoordinatorLayout.Behavior
{
    private Context       context;
    private int           toolbarY;
    private int           avatarSize;
    private int           toolbarHalfHeight;
    private int           targetOffset;
    private int           centerX;
    private float         avatarPadding;
    private float         collapseRatio;
    private float         avatarMargin;
    private float         titleMargin;
    private float         imageWidth;
    private float         collapsedMargin;
    private float         initialToolbarY;
    private float         spacingNormal;
    private float         extraOffset;

    /**
     * Dimensions come from the AvatarImageBehavior styleable by index: 0 padding, 1 margin, 2
     * extra offset, 3 title margin, 4 collapsed margin. A missing attribute reads as 0, and with
     * null attrs all of them stay 0.
     */
    public AvatarImageBehavior(Context context, AttributeSet attrs)
    {
        this.context = context;
        if (attrs != null)
        {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AvatarImageBehavior);
            avatarMargin = ta.getDimension(1, 0);
            collapsedMargin = ta.getDimension(4, 0);
            titleMargin = ta.getDimension(3, 0);
            extraOffset = ta.getDimension(2, 0);
            avatarPadding = ta.getDimension(0, 0);
            // The TypedArray has to be recycled after reading so the shared instance can be
            // reused.
            ta.recycle();
        }
        init();
        spacingNormal = context.getResources().getDimension(R.dimen.spacing_normal);
    }

    private void init()
    {
        loadImageWidth();
    }

    /**
     * Each metric is captured once. A field still at 0 is read from the current views, so values
     * are fixed by the first pass in which they are non-zero. A real value of 0, such as a toolbar
     * at Y 0, is read again on every call.
     */
    private void updateLayoutMetrics(CircleImageView child, final View dependency)
    {
        if (toolbarY == 0)
        {
            toolbarY = (int) dependency.getY();
        }
        if (toolbarHalfHeight == 0)
        {
            toolbarHalfHeight = dependency.getHeight() / 2;
        }
        if (avatarSize == 0)
        {
            avatarSize = child.getHeight();
        }
        if (centerX == 0)
        {
            centerX = (int) (child.getX() + child.getWidth() / 2);
        }
        if (targetOffset == 0)
        {
            // The target left inset is the material content inset plus half the avatar padding,
            // both in pixels.
            targetOffset = context.getResources().getDimensionPixelOffset(R.dimen.abc_action_bar_content_inset_material) + (int) avatarPadding / 2;
        }
        if (initialToolbarY == 0)
        {
            initialToolbarY = dependency.getY();
        }
        if (collapseRatio == 0)
        {
            // collapseRatio is the scroll ratio below which shrinking starts. With avatar height
            // 100, padding 40, toolbarY 200 and half height 28: 60 / (2 × 172) gives about 0.174.
            collapseRatio = (child.getHeight() - avatarPadding) / (2 * (toolbarY - toolbarHalfHeight));
        }
    }

    private void loadImageWidth()
    {
        imageWidth = context.getResources().getDimension(R.dimen.image_width);
    }

    public boolean dependsOnToolbar(CoordinatorLayout parent, CircleImageView child, View dependency)
    {
        return dependency instanceof Toolbar;
    }

    //相关操作在这里进行。更新逻辑处
    public boolean updateAvatarPosition(CoordinatorLayout parent, CircleImageView child, View dependency)
    {
        updateLayoutMetrics(child, dependency);
        // ratio is 1 with the toolbar at its start and falls toward 0 as the toolbar scrolls up.
        // initialToolbarY is truncated to an int before the division.
        float ratio = dependency.getY() / (int) initialToolbarY;
        if(ratio < collapseRatio)
        {
            // progress rises from 0 at collapseRatio to 1 when ratio reaches 0; with collapseRatio
            // 0.2 and ratio 0.1 it is 0.5.
            float progress = (collapseRatio - ratio) / collapseRatio;
            float centerXOffset = (child.getHeight() / 2) + progress * (centerX - targetOffset);
            float currentYOffset = (child.getHeight() / 2) + (1 - ratio) * (toolbarY - toolbarHalfHeight);
            child.setX(centerX - centerXOffset);
            child.setY(toolbarY - currentYOffset);
            //随折叠进度缩小头像
            float shrinkPercent = (avatarSize - avatarPadding) * progress;
            CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
            lp.width = (int) (avatarSize - shrinkPercent);
            lp.height = (int) (avatarSize - shrinkPercent);
            child.setLayoutParams(lp);
        }
        else
        {
            // Above the threshold only Y follows the toolbar, and the avatar gets back its full
            // cached size after a collapse.
            float currentYOffset = (avatarSize / 2) + (1 - ratio) * (toolbarY - toolbarHalfHeight);
            child.setX(centerX - child.getWidth() / 2);
            child.setY(toolbarY - currentYOffset);
            CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
            lp.width = avatarSize;
            lp.height = avatarSize;
            child.setLayoutParams(lp);
        }
        // Returning true tells CoordinatorLayout that the child's position or size changed.
        return true;
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency)
    {
        // Because of the cast, the behavior can only sit on a CircleImageView; any other view
        // throws ClassCastException.
        return dependsOnToolbar(parent, (CircleImageView) child, dependency);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency)
    {
        return updateAvatarPosition(parent, (CircleImageView) child, dependency);
    }
}
