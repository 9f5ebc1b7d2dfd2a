/*
 * Fills UpdateDialogView's three annotated fields by finding each view by id under source. Each
 * lookup must match the given type. unbind sets those fields back to null and drops the target.
 */
package com.gartanex.vr.goddess.mvp.ui.widget;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gartanex.vr.goddess.R;
import butterknife.internal.Utils;

public class UpdateDialogView_ViewBinding implements Unbinder {
  private UpdateDialogView target;

  @UiThread
  public UpdateDialogView_ViewBinding(UpdateDialogView target, View source) {
    this.target = target;

    target.tvVername = Utils.findRequiredViewAsType(source, R.id.tv_vername, "field 'tvVername'", TextView.class);
    target.tvUpdateDesc = Utils.findRequiredViewAsType(source, R.id.tv_update_desc, "field 'tvUpdateDesc'", TextView.class);
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'pbProgress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    UpdateDialogView target = this.target;
    // Clearing target makes unbind single-use. A second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVername = null;
    target.tvUpdateDesc = null;
    target.pbProgress = null;
  }
}
