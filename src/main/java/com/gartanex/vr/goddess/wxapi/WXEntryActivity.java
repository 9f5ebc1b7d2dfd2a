/*
 * Receives callbacks from the WeChat Open SDK after a share or login request. onCreate creates and
 * registers the API object, then hands the launching intent to handleIntent so the SDK reports
 * through onReq or onResp on this instance. Share results become toast messages, login results go
 * to NetworkStateManager, and both close the activity.
 */
package com.gartanex.vr.goddess.wxapi;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.gartanex.vr.goddess.R;
import com.gartanex.vr.goddess.utils.Logger;
import com.gartanex.vr.goddess.utils.VrToast;
import com.gartanex.vr.goddess.utils.NetworkStateManager;

public class WXEntryActivity extends AppCompatActivity implements
		IWXAPIEventHandler {

	private IWXAPI api;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login_action);

	    // The same app ID string must be used here and in registerApp.
	    api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
        // Runs after api is assigned, so the handler callbacks can rely on it.
        api.handleIntent(getIntent(), this);
	}

	@Override
	public void onReq(BaseReq req) {
		Logger.debug("onReq");
	}

	@Override
	public void onResp(BaseResp resp) {
	    if (resp instanceof SendMessageToWX.Resp){
	        // Codes not listed here show no toast, but the activity still finishes.
	        switch (resp.errCode){
                // ERR_BAN falls through and shares the denied message with ERR_AUTH_DENIED.
                case BaseResp.ErrCode.ERR_BAN:
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    VrToast.showMessage("分享被拒绝");
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    VrToast.showMessage("分享成功");
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    VrToast.showMessage("您取消了分享");
                    break;
            }
			finish();
	    }else
		if (resp instanceof SendAuth.Resp){
			NetworkStateManager.getInstance().handleResponse(resp);
			finish();
		}

	}
}
