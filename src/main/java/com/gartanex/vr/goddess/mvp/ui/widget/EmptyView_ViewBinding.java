/*
 * Binds EmptyView's image and message views, sends retry-button clicks to EmptyView.retry, and
 * loads the error_msg string array into errorMsgs. unbind clears the two views and the click
 * listener. errorMsgs stays set.
 */
package com.gartanex.vr.goddess.mvp.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import com.gartanex.vr.goddess.R;
import butterknife.internal.Utils;

public class EmptyView_ViewBinding implements Unbinder {
  private EmptyView target;

  private View btnRetry;

  @UiThread
  public EmptyView_ViewBinding(final EmptyView target, View source) {
    this.target = target;

    View view;
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    // The retry click is routed through DebouncingOnClickListener into EmptyView.retry.
    view = Utils.findRequiredView(source, R.id.btn_retry, "method 'retry'");
    btnRetry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.retry();
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    // The array is read through the source view's resources, so it follows that context's
    // configuration, such as its language.
    target.errorMsgs = res.getStringArray(R.array.error_msg);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmptyView target = this.target;
    // Calling unbind twice throws, since target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvMsg = null;

    btnRetry.setOnClickListener(null);
    btnRetry = null;
  }
}
