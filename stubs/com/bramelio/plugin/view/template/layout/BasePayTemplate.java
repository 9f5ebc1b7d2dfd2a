/*
 * Stand-in for the Bramelio payment plugin's page template (com.bramelio.plugin, billing SDK not
 * available here): a dialog over the paying Activity with the order's name, number and amount at
 * the top and the body a subclass adds below (PayMethodUI: the channel list). Cancelling the dialog
 * is reported to the template adapter's select listener.
 */
package com.bramelio.plugin.view.template.layout;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bramelio.plugin.view.res.LogoResource;

public class BasePayTemplate {

    protected Activity context;
    protected SizeUtil sizeUtil;
    protected DrawableLoader drawableLoader;

    private final String mhtOrderNo;
    private final String mhtOrderName;
    private final String payAmount;
    private TemplateAdapter adapter;
    private FrameLayout bodyTopBottomLayout;
    private Dialog dialog;

    /** payAmount in fen; the app id is not shown. */
    public BasePayTemplate(Activity context, String appId, String mhtOrderNo, String mhtOrderName, String payAmount) {
        this.context = context;
        this.mhtOrderNo = mhtOrderNo;
        this.mhtOrderName = mhtOrderName;
        this.payAmount = payAmount;
        sizeUtil = new SizeUtil(context);
        drawableLoader = new DrawableLoader(sizeUtil);
    }

    /** Adds the frame that subclasses fill (getBodyTopBottomLayout()). */
    protected void addBody(LinearLayout content, boolean hsandface) {
        bodyTopBottomLayout = new FrameLayout(context);
        content.addView(bodyTopBottomLayout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    public FrameLayout getBodyTopBottomLayout() {
        return bodyTopBottomLayout;
    }

    public void setAdaper(TemplateAdapter adapter) {
        this.adapter = adapter;
    }

    public void show() {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        int padding = sizeUtil.dipToPx(16);
        TextView head = new TextView(context);
        head.setPadding(padding, padding, padding, padding);
        head.setText(mhtOrderName + "\n订单号：" + mhtOrderNo + "\n￥" + String.format("%.2f", Integer.parseInt(payAmount) / 100.0));
        content.addView(head);
        addBody(content, false);
        dialog = new Dialog(context);
        dialog.setContentView(content);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                adapter.getSelectListener().onCancel();
            }
        });
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public static class SizeUtil {
        private final float density;

        SizeUtil(Context context) {
            density = context.getResources().getDisplayMetrics().density;
        }

        public int dipToPx(int dip) {
            return Math.round(dip * density);
        }
    }

    /** Logos are placeholder squares in the logo's colour. */
    public static class DrawableLoader {
        private final SizeUtil sizeUtil;

        DrawableLoader(SizeUtil sizeUtil) {
            this.sizeUtil = sizeUtil;
        }

        public Drawable getDrawable(LogoResource logo, int widthDip, int heightDip) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(logo.color);
            drawable.setSize(sizeUtil.dipToPx(widthDip), sizeUtil.dipToPx(heightDip));
            return drawable;
        }
    }
}
