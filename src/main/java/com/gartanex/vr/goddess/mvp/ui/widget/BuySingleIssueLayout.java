/*
 * Shows one issue's title and price and runs its purchase. On commit it fills a pre-sign message
 * from the issue and a fresh order number, then hands it to the presenter, which calls back into
 * the PayView methods here. showPayData gets the signed string and order id and starts the payment
 * plugin, which reports back through onBramelioTransResult. On success the saved order id goes
 * back to the presenter, and hideLoading3 informs the listener. payMessageUtil is shared by every
 * step: its channel is set by the radio group, its order fields by startPayment, and its reserved
 * text is read again in showPayData.
 */
package com.gartanex.vr.goddess.mvp.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bramelio.plugin.api.BramelioPlugin;
import com.bramelio.plugin.manager.route.dto.ResponseParams;
import com.bramelio.plugin.manager.route.impl.ReceivePayResult;
import com.bramelio.plugin.utils.PreSignMessageUtil;
import com.bramelio.plugin.view.BramelioLoading;
import com.gartanex.vr.goddess.MyApplication;
import com.gartanex.vr.goddess.R;
import com.gartanex.vr.goddess.ReportContract;
import com.gartanex.vr.goddess.VipPayModel;
import com.gartanex.vr.goddess.VipPresenter;
import com.gartanex.vr.goddess.mvp.model.entity.IPayData;
import com.gartanex.vr.goddess.mvp.model.entity.IssueDetail;
import com.gartanex.vr.goddess.mvp.model.entity.VipItem;
import com.gartanex.vr.goddess.mvp.ui.activity.ChargeActivity;
import com.gartanex.vr.goddess.mvp.view.PayView;
import com.gartanex.vr.goddess.utils.FormatUtils;
import com.gartanex.vr.goddess.utils.VrToast;
import com.tencent.mm.opensdk.constants.Build;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Purchase panel for one issue. Commit builds a pre-sign message, the presenter returns signed
 * data to showPayData, the plugin pays, and its result arrives in onBramelioTransResult.
 */
public class BuySingleIssueLayout extends LinearLayout implements RadioGroup.OnCheckedChangeListener, ReceivePayResult, PayView {
    /**
     * Callbacks to the host: onClose from the close icon, onPurchased from hideLoading3.
     */
    public interface IssueListener {
        void onClose();

        void onPurchased();
    }

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rg_pay_method)
    RadioGroup rgPayMethod;

    private IssueListener listener;
    private IssueDetail.Data.IssueInfo issueInfo;

    /**
     * issueId is the item id as text and issueType is always "issue"; both are passed to the
     * presenter on each commit.
     */
    private String issueId;
    private String issueType;
    /**
     * Set only in showPayData. It stays null until the first order comes back, and it is what
     * onBramelioTransResult reports on success.
     */
    private String orderId;

    private ReportContract payPresenter;
    /**
     * loading对话框
     */
    private BramelioLoading loadingDialog;
    /**
     * 支付请求数据组织类
     */
    private PreSignMessageUtil payMessageUtil;
    /**
     * 支付插件
     */
    private BramelioPlugin bramelioPlugin;

    /**
     * issueInfo must be non-null, because initView reads its price, title and item id right away.
     */
    public BuySingleIssueLayout(Context context, IssueDetail.Data.IssueInfo issueInfo, IssueListener listener) {
        super(context);
        this.issueInfo = issueInfo;
        this.listener = listener;
        initView();
    }

    /**
     * Fills the order fields of payMessageUtil. It must run before generatePreSignMessage, as
     * onBtnCommitClick does. The amount is the price turned to text by concatenation.
     * payChannelType is not touched here, so the radio group's last choice stays.
     */
    private void startPayment(String orderId, String orderTime) {
        payMessageUtil.mhtOrderName = "单期购买";
        payMessageUtil.mhtOrderAmt = issueInfo.getPrice() + "";
        payMessageUtil.appId = "YOUR_BRAMELIO_APP_ID";
        payMessageUtil.mhtOrderNo = orderId;
        payMessageUtil.mhtOrderDetail = "这是啥字段？";
        payMessageUtil.mhtOrderStartTime = orderTime;
        payMessageUtil.mhtReserved = "这是啥字段？";
        payMessageUtil.notifyUrl = "通知URL";
        payMessageUtil.mhtOrderType = "01";
        payMessageUtil.mhtCurrencyType = "156";
        payMessageUtil.mhtOrderTimeOut = "3600";
        payMessageUtil.mhtCharset = "UTF-8";
        payMessageUtil.consumerId = "456123";
        payMessageUtil.mhtSubAppId = "YOUR_WECHAT_APP_ID";
        payMessageUtil.consumerName = "ccc";
    }

    private void initView() {
        // The layout is attached to this view first, because ButterKnife.bind can only find the
        // bound views once they are children.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_buy_single_issue, this, true);
        ButterKnife.bind(this);
        tvPrice.setText(String.format("￥%s", FormatUtils.formatVersion(issueInfo.getPrice())));
        tvTitle.setText(issueInfo.getTitle());
        ivClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClose();
                }
            }
        });

        issueId = issueInfo.getItemId() + "";
        issueType = "issue";

        // Prepares the plugin once per panel; the same instance is used later for pay.
        bramelioPlugin = BramelioPlugin.getInstance().init(getContext());
        bramelioPlugin.unCkeckEnvironment();

        payMessageUtil = new PreSignMessageUtil();
        // Default channel code until the user changes the radio selection.
        payMessageUtil.payChannelType = "12";

        // Passing this as the view routes the presenter's results to showMessage, showError and
        // showPayData here.
        payPresenter = new VipPresenter(this, new VipPayModel());

        // Shown on commit and dismissed in showPayData, or in showMessage or showError when the
        // order fails.
        loadingDialog = new ChargeActivity.LoadingWrapper(bramelioPlugin.getDefaultLoading());

        // 注册监听
        rgPayMethod.setOnCheckedChangeListener(this);
    }

    @Override
    public void showMessage(String message) {
        VrToast.showMessage(message);
        loadingDialog.dismiss();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError() {
        VrToast.showMessage(R.string.network_error);
        loadingDialog.dismiss();
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void setVipItems(List<VipItem.VipItemEntity> vipItems) {

    }

    @Override
    public void showPayData(IPayData iPayData) {
        // The signed parameter string and the order id both come from the server reply. The order
        // id must be saved here for onBramelioTransResult.
        String mhtOrderSign = iPayData.getData().getIpayParam();
        orderId = iPayData.getData().getOrderId();
        loadingDialog.dismiss();
        // Each raw occurrence of the reserved text is replaced with its URL-encoded form. For
        // example, "a b" becomes "a+b". If the signed string has no raw copy, it is sent as it is.
        if (!TextUtils.isEmpty(payMessageUtil.mhtReserved)) {
            // 将参数中的mhtReserved替换为URL编码后的值
            if (mhtOrderSign.contains(payMessageUtil.mhtReserved)) {
                String encodedReserved = URLEncoder.encode(payMessageUtil.mhtReserved);
                mhtOrderSign = mhtOrderSign.replace(payMessageUtil.mhtReserved, encodedReserved);
            }
        }
        Log.i("TAG", mhtOrderSign);
        bramelioPlugin.setCallResultReceiver(this).pay(mhtOrderSign);
    }

    /**
     * Reports success to the user and then to the listener. This method does not touch the loading
     * dialog.
     */
    @Override
    public void hideLoading3() {
        VrToast.showMessage("购买成功！");
        // 成功回调
        if (listener != null) {
            listener.onPurchased();
        }
    }

    @OnClick(R.id.btn_commit)
    void onBtnCommitClick() {
        loadingDialog.setLoadingMsg("正在生成订单");
        loadingDialog.show();
        // The order number is the current epoch time in milliseconds, such as "1700000000000". Two
        // commits in the same millisecond would get the same number.
        String mhtOrderNo = Long.toString(System.currentTimeMillis());
        // The format gives 14 digits, year down to second. The fixed locale keeps those digits the
        // same on any device language.
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
        String mhtOrderStartTime = df.format(new Date());
        startPayment(mhtOrderNo, mhtOrderStartTime);
        payPresenter.showDialog(issueId, issueType, "bramelio", payMessageUtil.generatePreSignMessage());
    }

    /**
     * Each RadioButton in the group must carry a String tag holding its channel code, and a button
     * must be checked, or the cast or equals call fails.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        RadioButton button = (RadioButton) findViewById(group.getCheckedRadioButtonId());
        payMessageUtil.payChannelType = (String) button.getTag();
        //判断用户是否安装微信客户端
        if (payMessageUtil.payChannelType.equals("13")) {
            // The check passes only if the app is installed and its API level is at least the
            // pay-supported level. Otherwise "13" becomes "1310".
            boolean isWXSupport = MyApplication.wxApi.isWXAppInstalled() && MyApplication.wxApi.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT;
            //微信不可用时在渠道类型后追加"10"
            if (!isWXSupport) {
                payMessageUtil.payChannelType = payMessageUtil.payChannelType + "10";
            }
        }
    }

    @Override
    public void onBramelioTransResult(ResponseParams responseParams) {
        // A code of "00" counts as success. Any other code only shows a toast, and orderId is
        // kept.
        if (responseParams.respCode.equals("00")) {
            payPresenter.showMessage(orderId);
        } else {
            VrToast.showMessage("交易失败，请稍候重试！");
        }
    }
}
