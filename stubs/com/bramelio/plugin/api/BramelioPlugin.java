/*
 * Stand-in for the Bramelio payment plugin (com.bramelio.plugin, a billing SDK that can't be had
 * here). Its pay flow shows the plugin's channel list (PayMethodUI) for the order in the pay
 * parameter; no channel can be reached from here, so picking one answers "01" (not paid) and
 * closing the list answers "02" (cancelled). It never answers "00" (paid) by itself: only a test's
 * own call of setTestAnswer(..) changes the answer. Paying is decided by the server's order check.
 */
package com.bramelio.plugin.api;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bramelio.plugin.conf.code.TRANS_TYPE;
import com.bramelio.plugin.manager.cache.MessageCache;
import com.bramelio.plugin.manager.route.dto.ResponseParams;
import com.bramelio.plugin.manager.route.impl.ReceivePayResult;
import com.bramelio.plugin.view.BramelioLoading;
import com.bramelio.plugin.view.template.layout.PayMethodUI;
import com.bramelio.plugin.view.template.layout.TemplateAdapter;

import java.util.HashMap;
import java.util.Map;

public class BramelioPlugin {

    /** The channels this plugin offers, as "code|name" pairs. */
    private static final String AGENTS = TRANS_TYPE.UPMP.getCode() + "|银联支付," + TRANS_TYPE.ALIPAY.getCode() + "|支付宝,"
            + TRANS_TYPE.WECHAT_PLUGIN_PAY.getCode() + "|微信支付," + TRANS_TYPE.WECHAT_WAPORBANK_PAY.getCode() + "|微信网页支付,"
            + TRANS_TYPE.BAIDU_PAY.getCode() + "|百度钱包," + TRANS_TYPE.QQ_PAY.getCode() + "|QQ钱包";

    private static BramelioPlugin instance;
    private static String testAnswer;

    private Context context;
    private BramelioLoading loading;
    private ReceivePayResult receiver;

    public static synchronized BramelioPlugin getInstance() {
        if (instance == null) {
            instance = new BramelioPlugin();
        }
        return instance;
    }

    /** Test hook, set only by a test's own call: the respCode answered when a channel is picked (null: "01"). */
    public static void setTestAnswer(String respCode) {
        testAnswer = respCode;
    }

    public BramelioPlugin init(Context context) {
        this.context = context;
        loading = null;
        MessageCache.getInstance().setContext(context);
        return this;
    }

    /** There is no environment check in this stand-in to switch off. */
    public void unCkeckEnvironment() {
    }

    public BramelioLoading getDefaultLoading() {
        final ProgressDialog dialog = new ProgressDialog(context);
        return new BramelioLoading() {
            @Override
            public void dismiss() {
                dialog.dismiss();
            }

            @Override
            public boolean isShowing() {
                return dialog.isShowing();
            }

            @Override
            public void setLoadingMsg(String msg) {
                dialog.setMessage(msg);
            }

            @Override
            public Object show() {
                dialog.show();
                return dialog;
            }
        };
    }

    public BramelioPlugin setCustomLoading(BramelioLoading loading) {
        this.loading = loading;
        return this;
    }

    public BramelioPlugin setCallResultReceiver(ReceivePayResult receiver) {
        this.receiver = receiver;
        return this;
    }

    /** payParam: "key=value&..." as the server signed it; the last value of a key counts. */
    public void pay(String payParam) {
        Map<String, String> p = new HashMap<String, String>();
        for (String pair : payParam.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                p.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        final ReceivePayResult target = receiver;
        final BramelioLoading queryLoading = loading != null ? loading : getDefaultLoading();
        final PayMethodUI ui = new PayMethodUI((Activity) context, p.get("appId"), p.get("mhtOrderNo"),
                p.get("mhtOrderName"), p.get("mhtOrderAmt"), AGENTS);
        ui.setAdatpter(new TemplateAdapter(new TemplateAdapter.SelectListener() {
            @Override
            public void onSelect(String code) {
                ui.dismiss();
                queryLoading.setLoadingMsg("正在查询交易结果...");
                queryLoading.show();
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        queryLoading.dismiss();
                        answer(target, testAnswer != null ? testAnswer : "01");
                    }
                });
            }

            @Override
            public void onCancel() {
                answer(target, "02");
            }
        }));
        ui.show();
    }

    private static void answer(ReceivePayResult target, String respCode) {
        ResponseParams result = new ResponseParams();
        result.respCode = respCode;
        target.onBramelioTransResult(result);
    }
}
