/*
 * Connects ProfileActivity to its layout. The constructor looks up each annotated view and stores
 * it in the matching activity field, then gives eight rows a debounced click listener that
 * forwards to the activity's onClick. Those eight row views are kept in fields so that unbind can
 * detach their listeners and drop the references; the activity's own fields stay as they were set.
 * A view that is missing or has the wrong type fails in the Utils lookups during construction, and
 * the error message names the field or method. unbind may run only once.
 */
package com.gartanex.vr.goddess.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import com.gartanex.vr.goddess.R;
import butterknife.internal.Utils;

/**
 * Binds ProfileActivity's views and routes clicks on the listed rows to its onClick.
 */
public class ProfileActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which also uses it as the flag that binding is
     * still active.
     */
    private ProfileActivity target;

    /**
     * The row views are kept only so unbind can remove their listeners.
     */
    private View viewBindAccount;
    private View viewCheckUpdate;
    private View viewClearCache;
    private View viewMyFavourite;
    private View viewMyGirl;
    private View viewMyOrder;
    private View viewService;
    private View viewSettings;

    @UiThread
    public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
        this.target = target;

        // Each string names the field in the error that a failed lookup raises.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        target.tvVipExpire = Utils.findRequiredViewAsType(source, R.id.tv_vip_expire, "field 'tvVipExpire'", TextView.class);
        target.tvNotVip = Utils.findRequiredViewAsType(source, R.id.tv_not_vip, "field 'tvNotVip'", TextView.class);
        target.llVip = Utils.findRequiredViewAsType(source, R.id.ll_vip, "field 'llVip'", LinearLayout.class);
        target.btnCharge = Utils.findRequiredViewAsType(source, R.id.btn_charge, "field 'btnCharge'", Button.class);
        target.btnLogout = Utils.findRequiredViewAsType(source, R.id.btn_logout, "field 'btnLogout'", Button.class);
        target.llAvatar = Utils.findRequiredViewAsType(source, R.id.ll_avatar, "field 'llAvatar'", LinearLayout.class);
        target.pbCacheProgress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'pbCacheProgress'", ProgressBar.class);
        target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tvCacheSize'", TextView.class);
        target.tvVerName = Utils.findRequiredViewAsType(source, R.id.tv_vername, "field 'tvVerName'", TextView.class);
        target.tvNewVersion = Utils.findRequiredViewAsType(source, R.id.tv_new_version, "field 'tvNewVersion'", TextView.class);

        // The same forwarding listener goes on all eight rows, and the activity's onClick switches
        // on the view id. btn_charge, btn_logout, tv_nickname and ll_avatar are not bound here,
        // because the activity sets their listeners itself.
        viewMyOrder = Utils.findRequiredView(source, R.id.tv_my_order, "method 'onClick'");
        // Clicks go through DebouncingOnClickListener.doClick before reaching the activity.
        viewMyOrder.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        viewMyGirl = Utils.findRequiredView(source, R.id.tv_my_girl, "method 'onClick'");
        viewMyGirl.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        viewMyFavourite = Utils.findRequiredView(source, R.id.tv_my_favourite, "method 'onClick'");
        viewMyFavourite.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        viewSettings = Utils.findRequiredView(source, R.id.tv_settings, "method 'onClick'");
        viewSettings.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        viewClearCache = Utils.findRequiredView(source, R.id.ll_clear_cache, "method 'onClick'");
        viewClearCache.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        viewCheckUpdate = Utils.findRequiredView(source, R.id.ll_check_update, "method 'onClick'");
        viewCheckUpdate.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        viewService = Utils.findRequiredView(source, R.id.ll_service, "method 'onClick'");
        viewService.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        viewBindAccount = Utils.findRequiredView(source, R.id.ll_bind_account, "method 'onClick'");
        viewBindAccount.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // Because target is nulled below, a second unbind throws instead of touching the views
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Each listener is removed before its field is nulled, so no view keeps an anonymous
        // listener that captures the activity.
        viewMyOrder.setOnClickListener(null);
        viewMyOrder = null;
        viewMyGirl.setOnClickListener(null);
        viewMyGirl = null;
        viewMyFavourite.setOnClickListener(null);
        viewMyFavourite = null;
        viewSettings.setOnClickListener(null);
        viewSettings = null;
        viewClearCache.setOnClickListener(null);
        viewClearCache = null;
        viewCheckUpdate.setOnClickListener(null);
        viewCheckUpdate = null;
        viewService.setOnClickListener(null);
        viewService = null;
        viewBindAccount.setOnClickListener(null);
        viewBindAccount = null;
    }
}
