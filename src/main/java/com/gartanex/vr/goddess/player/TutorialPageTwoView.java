/*
 * Builds in code a vertical layout holding one centred 完成 button, whose click calls the listener
 * passed to the constructor.
 */
package com.gartanex.vr.goddess.player;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * The second tutorial page. Its button reports that the tutorial is complete.
 */
public class TutorialPageTwoView extends LinearLayout {

    public TutorialPageTwoView(Context context, final OnCompleteListener listener) {
        super(context);
        setOrientation(VERTICAL);
        // Centres the button both ways within the page.
        setGravity(Gravity.CENTER);
        Button btnComplete = new Button(context);
        btnComplete.setText("完成");
        btnComplete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null listener makes the button do nothing.
                if (listener != null) {
                    listener.onComplete();
                }
            }
        });
        addView(btnComplete, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public interface OnCompleteListener {
        void onComplete();
    }
}
