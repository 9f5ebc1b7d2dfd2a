/*
 * Assigns MainActivity's seven bound views from the inflated layout and loads the main_title
 * string array into TITLES, which setupTabs indexes alongside tabIcons.
 */
package com.gartanex.vr.goddess.mvp.ui.activity;

import android.content.Context;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gartanex.vr.goddess.R;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // A lookup throws, with the quoted field name, when an id is absent or has another type, so
    // every id must exist in activity_main.
    target.tlNavigation = Utils.findRequiredViewAsType(source, R.id.tl_navigation, "field 'tlNavigation'", TabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    // rootView is declared as a plain View, so the untyped lookup needs no cast; it still throws
    // when the id is missing.
    target.rootView = Utils.findRequiredView(source, R.id.root, "field 'rootView'");
    target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'ivUserAvatar'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);

    // TITLES comes from resources rather than the view tree, so the source view's context is
    // enough.
    Context context = source.getContext();
    target.TITLES = context.getResources().getStringArray(R.array.main_title);
  }

  @Override
  public void unbind() {
  }
}
