package com.gartanex.vr.goddess.mvp.ui.widget;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gartanex.vr.goddess.R;
import com.gartanex.vr.goddess.ViewFinder;

/**
 * Fills UpdateDialogView's bound fields from the inflated view. The ids and types here must match
 * the fields and layout_update_dialog.
 */
public class UpdateDialogView_ViewBinding implements Unbinder {
  private UpdateDialogView target;

  @UiThread
  public UpdateDialogView_ViewBinding(UpdateDialogView target, View source) {
    this.target = target;

    target.tvVername = ViewFinder.findRequiredViewAsType(source, R.id.tv_vername, "field 'tvVername'", TextView.class);
    target.tvUpdateDesc = ViewFinder.findRequiredViewAsType(source, R.id.tv_update_desc, "field 'tvUpdateDesc'", TextView.class);
    target.pbProgress = ViewFinder.findRequiredViewAsType(source, R.id.pb_progress, "field 'pbProgress'", ProgressBar.class);
  }

}
