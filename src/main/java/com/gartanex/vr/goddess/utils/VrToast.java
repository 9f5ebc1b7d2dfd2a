/*
 * Builds toasts from a custom layout holding a message and an optional icon, and shows them from
 * any thread. createCustom inflates the layout, sets the text, shows or removes the icon and sets
 * the duration; the resource-id overload resolves the text first and delegates. Both showMessage
 * overloads post creation and display to the main looper, using the application context, a long
 * duration and no icon.
 */
package com.gartanex.vr.goddess.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.gartanex.vr.goddess.MyApplication;
import com.gartanex.vr.goddess.R;

public class VrToast extends Toast {

    public VrToast(Context context) {
        super(context);
    }

    public static VrToast createCustom(Context context, int resId, int duration, boolean showIcon) {
        return createCustom(context, context.getResources().getText(resId), duration, showIcon);
    }

    @TargetApi(7)
    public static VrToast createCustom(Context context, CharSequence text, int duration, boolean showIcon) {
        VrToast result = new VrToast(context);
        LayoutInflater inflate = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflate.inflate(R.layout.widget_vr_toast, null);
        TextView tv = (TextView) view.findViewById(android.R.id.message);
        tv.setText(text);
        View icon = view.findViewById(android.R.id.icon);
        // GONE rather than INVISIBLE, so a hidden icon takes no room in the layout.
        icon.setVisibility(showIcon ? View.VISIBLE : View.GONE);
        result.setView(view);
        result.setDuration(duration);
        return result;
    }

    public static void showMessage(final int resId){

        // Posting to the main looper lets background threads call this; the view is also inflated
        // inside run, so it is built on the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                createCustom(MyApplication.getAppContext(), resId, Toast.LENGTH_LONG, false).show();
            }
        });
    }

    public static void showMessage(final CharSequence msg){
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                createCustom(MyApplication.getAppContext(), msg, Toast.LENGTH_LONG, false).show();
            }
        });
    }
}
