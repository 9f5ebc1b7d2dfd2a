/*
 * Plain stand-in for the Unity engine's player view (com.unity3d.player.UnityPlayer), a host engine
 * that is not here. It renders no scene: it holds the scene's two buttons (ids ui_back_button and
 * ui_settings_button of the host app), calls the activity's playerReady() once after the first
 * resume(), as the loaded scene does, and lists the UnitySendMessage calls it receives as text.
 * It takes no input events (injectEvent returns false).
 */
package com.unity3d.player;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.InputEvent;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class UnityPlayer extends FrameLayout {
    private static UnityPlayer current;

    private final Activity activity;
    private final TextView messages;
    private boolean ready;

    public UnityPlayer(Activity activity) {
        super(activity);
        this.activity = activity;
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        column.addView(button("ui_back_button", "返回"));
        column.addView(button("ui_settings_button", "设置"));
        messages = new TextView(activity);
        messages.setTextColor(Color.WHITE);
        column.addView(messages);
        addView(column);
        current = this;
    }

    private Button button(String idName, String text) {
        Button button = new Button(activity);
        button.setId(activity.getResources().getIdentifier(idName, "id", activity.getPackageName()));
        button.setText(text);
        return button;
    }

    /** Delivered to the current player on the main thread; shown as "object.method(argument)". */
    public static void UnitySendMessage(final String gameObject, final String method, final String argument) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (current != null) {
                    current.messages.append(gameObject + "." + method + "(" + argument + ")\n");
                }
            }
        });
    }

    public boolean injectEvent(InputEvent event) {
        return false;
    }

    /**
     * configurationChanged, windowFocusChanged and lowMemory do nothing here; Unity hands each to
     * the running player.
     */
    public void configurationChanged(Configuration newConfig) {
    }

    public void windowFocusChanged(boolean hasFocus) {
    }

    public void lowMemory() {
    }

    /**
     * Empty, so nothing halts; Unity's pause() suspends the player until resume().
     */
    public void pause() {
    }

    public void resume() {
        if (ready) {
            return;
        }
        ready = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (current != UnityPlayer.this) {
                    return;
                }
                try {
                    activity.getClass().getMethod("playerReady").invoke(activity);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        });
    }

    public void quit() {
        if (current == this) {
            current = null;
        }
    }
}
