/*
 * Stand-in for the Bramelio payment plugin's result receiver (com.bramelio.plugin, billing SDK not
 * available here); see BramelioPlugin.
 */
package com.bramelio.plugin.manager.route.impl;

import com.bramelio.plugin.manager.route.dto.ResponseParams;

public interface ReceivePayResult {
    void onBramelioTransResult(ResponseParams responseParams);
}
