/*
 * Butter Knife binding for GirlDetailActivity. The constructor looks up each annotated view in
 * source by id, casts it to the field's type and stores it on the activity, and unbind clears
 * those fields again. The binding keeps a reference to the activity until unbind, which can
 * succeed only once.
 */
package com.gartanex.vr.goddess.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gartanex.vr.goddess.R;
import butterknife.internal.Utils;
import com.gartanex.vr.goddess.mvp.ui.widget.EmptyView;
import com.gartanex.vr.goddess.mvp.ui.widget.MixtureTextView;

public class GirlDetailActivity_ViewBinding implements Unbinder {
    private GirlDetailActivity target;

    @UiThread
    public GirlDetailActivity_ViewBinding(GirlDetailActivity target, View source) {
        this.target = target;

        // Every lookup is required; Butter Knife throws IllegalStateException, naming the given
        // field, when the view is missing or has another type.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.main_appbar, "field 'mAppBarLayout'", AppBarLayout.class);
        target.tvToolbarGirlName = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_girl_name, "field 'tvToolbarGirlName'", TextView.class);
        target.tvGirlName = Utils.findRequiredViewAsType(source, R.id.tv_girl_name, "field 'tvGirlName'", TextView.class);
        target.mTitleContainer = Utils.findRequiredViewAsType(source, R.id.main_linearlayout_title, "field 'mTitleContainer'", LinearLayout.class);
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.main_imageview_placeholder, "field 'ivBg'", ImageView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", MixtureTextView.class);
        target.ivGirlAvatar = Utils.findRequiredViewAsType(source, R.id.civ_girl_avatar, "field 'ivGirlAvatar'", ImageView.class);
        target.tvFavCount = Utils.findRequiredViewAsType(source, R.id.tv_fav_count, "field 'tvFavCount'", TextView.class);
        target.tvViewCount = Utils.findRequiredViewAsType(source, R.id.tv_view_count, "field 'tvViewCount'", TextView.class);
        target.ivDescAvatar = Utils.findRequiredViewAsType(source, R.id.iv_desc_avatar, "field 'ivDescAvatar'", ImageView.class);
        target.rvGirlList = Utils.findRequiredViewAsType(source, R.id.rv_issue_list, "field 'rvGirlList'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.ll_empty_view, "field 'emptyView'", EmptyView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GirlDetailActivity target = this.target;
        // Clearing target first makes a second unbind fail with IllegalStateException instead of
        // running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each view field drops the activity's references to the inflated views once
        // unbinding is done.
        target.mToolbar = null;
        target.mAppBarLayout = null;
        target.tvToolbarGirlName = null;
        target.tvGirlName = null;
        target.mTitleContainer = null;
        target.ivBg = null;
        target.tvDesc = null;
        target.ivGirlAvatar = null;
        target.tvFavCount = null;
        target.tvViewCount = null;
        target.ivDescAvatar = null;
        target.rvGirlList = null;
        target.emptyView = null;
    }
}
