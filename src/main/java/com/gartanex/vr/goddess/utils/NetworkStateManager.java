/*
 * A single eagerly created instance owns the listener list. handleResponse passes one response
 * object to every registered listener in registration order. Nothing here is synchronized.
 */
package com.gartanex.vr.goddess.utils;

import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.util.ArrayList;
import java.util.List;

/**
 * Not a network watcher: relays the WeChat auth responses that WXEntryActivity receives to the
 * screens that listen (registered between their onCreate and onDestroy).
 */
public class NetworkStateManager {

    private static final NetworkStateManager instance = new NetworkStateManager();

    private final List<NetworkStateListener> listeners = new ArrayList<>();

    public static NetworkStateManager getInstance() {
        return instance;
    }

    public void registerListener(NetworkStateListener listener) {
        // Registering the same listener twice has no effect, so it is told only once per response.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregisterListener(NetworkStateListener listener) {
        // Removing a listener that was never registered changes nothing.
        listeners.remove(listener);
    }

    public void handleResponse(BaseResp resp) {
        // A copy, so a listener may unregister while it is told.
        for (NetworkStateListener listener : new ArrayList<>(listeners)) {
            listener.onWxResponse(resp);
        }
    }

    public interface NetworkStateListener {
        void onWxResponse(BaseResp resp);
    }
}
