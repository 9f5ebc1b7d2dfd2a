/*
 * Fills LoginActionActivity's qqPkgNames field from the qq_pkg_names string array resource; no
 * views are bound, so unbind has nothing to release.
 */
package com.gartanex.vr.goddess.mvp.ui.activity;

import android.content.Context;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.gartanex.vr.goddess.R;

public class LoginActionActivity_ViewBinding implements Unbinder {
  @Deprecated
  @UiThread
  public LoginActionActivity_ViewBinding(LoginActionActivity target, View source) {
    // Only the view's Context is needed, so this constructor delegates.
    this(target, source.getContext());
  }

  @UiThread
  public LoginActionActivity_ViewBinding(LoginActionActivity target, Context context) {
    target.qqPkgNames = context.getResources().getStringArray(R.array.qq_pkg_names);
  }

  @Override
  public void unbind() {
  }
}
