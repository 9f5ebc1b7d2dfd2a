/*
 * Builds the first tutorial page by inflating its layout into this LinearLayout and wiring the
 * next button to the supplied listener.
 */
package com.gartanex.vr.goddess.player;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.gartanex.vr.goddess.R;

public class TutorialPageView extends LinearLayout {

    private NextListener listener;

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_player_tutorial_1, this, true);
        findViewById(R.id.btn_next).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a null listener the button does nothing.
                if (listener != null) {
                    listener.onNext();
                }
            }
        });
    }

    public TutorialPageView(Context context, NextListener listener) {
        super(context);
        this.listener = listener;
        // The click handler reads the listener field at click time, so inflating after storing it
        // is not required for correctness.
        init();
    }

    public interface NextListener {
        void onNext();
    }
}
