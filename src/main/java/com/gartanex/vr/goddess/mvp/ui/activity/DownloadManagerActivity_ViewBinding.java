/*
 * Connects DownloadManagerActivity's view fields to the views in its layout and clears them again.
 * The constructor looks up each view by id and type, failing with an exception if one is missing
 * or of the wrong type. unbind nulls the same fields and may run only once.
 */
package com.gartanex.vr.goddess.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gartanex.vr.goddess.R;
import butterknife.internal.Utils;
import com.gartanex.vr.goddess.mvp.ui.widget.EmptyView;

import de.hdodenhof.circleimageview.CircleImageView;

public class DownloadManagerActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value marks the bindings as already
     * cleared.
     */
    private DownloadManagerActivity target;
    @UiThread
    public DownloadManagerActivity_ViewBinding(DownloadManagerActivity target, View source) {
        this.target = target;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rvDownloadItems = Utils.findRequiredViewAsType(source, R.id.rv_downloading_items, "field 'rvDownloadItems'", RecyclerView.class);
        target.civUserAvatar = Utils.findRequiredViewAsType(source, R.id.civ_user_avatar, "field 'civUserAvatar'", CircleImageView.class);
        target.tvUserNickname = Utils.findRequiredViewAsType(source, R.id.tv_user_nickname, "field 'tvUserNickname'", TextView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.ll_empty_view, "field 'emptyView'", EmptyView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        DownloadManagerActivity target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.toolbar = null;
        target.rvDownloadItems = null;
        target.civUserAvatar = null;
        target.tvUserNickname = null;
        target.emptyView = null;
    }
}
