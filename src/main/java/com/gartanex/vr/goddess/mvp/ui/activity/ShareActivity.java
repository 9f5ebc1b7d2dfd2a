/*
 * Builds a WeChat text request from the launching intent's extras and hands it to the shared API
 * object held by MyApplication. The activity sets no layout and closes as soon as the attempt is
 * made.
 */
package com.gartanex.vr.goddess.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import com.gartanex.vr.goddess.MyApplication;
import com.gartanex.vr.goddess.utils.VrToast;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;

/**
 * Shares a girl or an issue on WeChat: extra_title and extra_desc go out as a text message through
 * the app's WeChat API, then the screen closes. WeChat's answer arrives in WXEntryActivity.
 */
public class ShareActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String desc = getIntent().getStringExtra("extra_desc");
        // The description is both the body of the text object and message.description, so both
        // carry the same string.
        WXMediaMessage message = new WXMediaMessage(new WXTextObject(desc));
        message.title = getIntent().getStringExtra("extra_title");
        message.description = desc;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = message;
        // A false return means the request was not sent; only then is the toast shown.
        if (!MyApplication.wxApi.sendReq(req)) {
            VrToast.showMessage("请安装微信！");
        }
        // finish runs on both paths, so the screen never stays open after the attempt.
        finish();
    }
}
