/*
 * Stand-in for the Bramelio payment plugin's channel types (com.bramelio.plugin, billing SDK not
 * available here), with the channel codes the app's pay-method tags use ("12", "13", "1310").
 */
package com.bramelio.plugin.conf.code;

public enum TRANS_TYPE {
    UPMP("11"), ALIPAY("12"), WECHAT_PLUGIN_PAY("13"), WECHAT_WAPORBANK_PAY("1310"), BAIDU_PAY("14"), QQ_PAY("15");

    private final String code;

    TRANS_TYPE(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
