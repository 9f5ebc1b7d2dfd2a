/*
 * Lets a signed-in user pick a VIP plan and a payment channel, then pays through the Bramelio
 * plugin. setVipItems builds one radio row per plan and checks the first; each selection copies
 * that plan's name, amount, id and type into shared state, while the payment-method group sets the
 * channel. The commit button fills the remaining presign fields, signs them and passes item, type
 * and presign to the presenter; showPayData receives the pay parameter and order id and starts the
 * plugin, whose outcome arrives in onBramelioTransResult. preSignUtil must exist before any of
 * these listeners fire.
 */
package com.gartanex.vr.goddess.mvp.ui.activity;

import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bramelio.plugin.api.BramelioPlugin;
import com.bramelio.plugin.manager.route.dto.ResponseParams;
import com.bramelio.plugin.manager.route.impl.ReceivePayResult;
import com.bramelio.plugin.utils.PreSignMessageUtil;
import com.bramelio.plugin.view.BramelioLoading;
import com.syvador.compoundlayout.RadioLayoutGroup;
import com.syvador.compoundlayout.RadioLayout;
import com.gartanex.vr.goddess.AppComponent;
import com.gartanex.vr.goddess.BaseActivity;
import com.gartanex.vr.goddess.ChargeActivityComponent;
import com.gartanex.vr.goddess.PayModule;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import com.gartanex.vr.goddess.MyApplication;
import com.gartanex.vr.goddess.R;
import com.gartanex.vr.goddess.UserManager;
import com.gartanex.vr.goddess.VipPresenter;
import com.gartanex.vr.goddess.mvp.model.entity.IPayData;
import com.gartanex.vr.goddess.mvp.model.entity.UserInfo;
import com.gartanex.vr.goddess.mvp.model.entity.VipItem;
import com.gartanex.vr.goddess.mvp.ui.widget.VipTypeRadioLayout;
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
 * 充值页面
 */
public class ChargeActivity extends BaseActivity<VipPresenter> implements RadioGroup.OnCheckedChangeListener,
        ReceivePayResult, RadioLayoutGroup.OnCheckedChangeListener, UserManager.AppManagerListener, PayView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rg_pay_method)
    RadioGroup rgPayMethod;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.rlg_vip_type)
    RadioLayoutGroup rlgVipType;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_vip_expire)
    TextView tvVipExpire;
    @BindView(R.id.ll_vip)
    LinearLayout llVip;
    @BindView(R.id.tv_not_vip)
    TextView tvNotVip;
    /**
     * Plugin instance set up in initData and reused by showPayData to launch each payment.
     */
    private BramelioPlugin payPlugin;
    /**
     * Created in initViews and filled piecemeal: the channel by the method group, name and amount
     * by plan selection, and everything else by fillPayParams at commit.
     */
    private PreSignMessageUtil preSignUtil;
    private UserInfo.Data.UserInfoEntity userInfo;
    private BramelioLoading loading;
    /**
     * Set by plan selection and sent with the order request; it stays null until a plan is
     * checked.
     */
    private String itemId;
    private String itemType;
    /**
     * Order id from the last showPayData, reported back to the presenter when the plugin reports
     * success.
     */
    private String orderId;

    /**
     * 填充预签名参数，订单名称与金额在选择会员类型时设置
     */
    private void fillPayParams(String orderNo, String orderStartTime) {
        // Overwrites every listed field on each commit, so values from an earlier order never
        // carry over; mhtOrderName, mhtOrderAmt and payChannelType are not touched here.
        preSignUtil.appId = "YOUR_BRAMELIO_APP_ID";
        preSignUtil.mhtOrderNo = orderNo;
        preSignUtil.mhtOrderDetail = "这是啥字段？";
        preSignUtil.mhtOrderStartTime = orderStartTime;
        preSignUtil.notifyUrl = "通知URL";
        preSignUtil.mhtOrderType = "01";
        preSignUtil.mhtCurrencyType = "156";
        preSignUtil.mhtOrderTimeOut = "3600";
        preSignUtil.mhtCharset = "UTF-8";
        preSignUtil.mhtReserved = "这是啥字段？";
        preSignUtil.consumerId = "456123";
        preSignUtil.mhtSubAppId = "YOUR_WECHAT_APP_ID";
        preSignUtil.consumerName = "ccc";
    }

    /**
     * 选中会员类型后更新样式、订单名称、金额与总价
     */
    @Override
    public void onCheckedChanged(RadioLayoutGroup group, int checkedId) {
        // -1 arrives when the group is cleared, and there is then no plan to copy.
        if (checkedId == -1) {
            return;
        }
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            RadioLayout child = (RadioLayout) group.getChildAt(i);
            // Each row built in setVipItems holds its VipTypeRadioLayout at child 0 and its plan
            // in the tag, so these casts depend on that structure.
            VipTypeRadioLayout radioLayout = (VipTypeRadioLayout) child.getChildAt(0);
            if (child.getId() == checkedId) {
                radioLayout.setSelectedStyle();
                VipItem.VipItemEntity vipItemEntity = (VipItem.VipItemEntity) child.getTag();
                preSignUtil.mhtOrderName = vipItemEntity.getTitle();
                // The amount is sent as the string form of getPrice(); for example, a price of
                // 3000 becomes "3000", while the visible total uses the separate price text.
                preSignUtil.mhtOrderAmt = vipItemEntity.getPrice() + "";
                tvTotal.setText(vipItemEntity.getPriceText());
                itemId = vipItemEntity.getItemId() + "";
                itemType = vipItemEntity.getItemType();
            } else {
                radioLayout.setUnselectedStyle();
            }
        }
    }

    @Override
    public void showPayData(IPayData iPayData) {
        String param = iPayData.getData().getIpayParam();
        orderId = iPayData.getData().getOrderId();
        // The dialog is closed here and then handed to the plugin, which may show it again with
        // its own messages.
        loading.dismiss();
        // Each copy of the reserved value inside the returned parameter is replaced by its
        // URL-encoded form; for example, a value "a b" would become "a+b". An empty value is
        // skipped.
        if (!TextUtils.isEmpty(preSignUtil.mhtReserved)) {
            if (param.contains(preSignUtil.mhtReserved)) {
                param = param.replace(preSignUtil.mhtReserved, URLEncoder.encode(preSignUtil.mhtReserved));
            }
        }
        Log.i("TAG", param);
        payPlugin.setCustomLoading(loading)
                .setCallResultReceiver(this)
                .pay(param);
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        ChargeActivityComponent.builder()
                .appComponent(appComponent)
                .module(new PayModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(String message) {
        // Shows a fixed text in place of the given message and closes the spinner.
        VrToast.showMessage("出现未知错误，请稍候购买");
        loading.dismiss();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showEmpty() {
        VrToast.showMessage("出现未知错误，请稍候购买");
        loading.dismiss();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showError() {
        VrToast.showMessage(R.string.network_error);
        loading.dismiss();
    }

    @Override
    protected boolean isHomeAsUp() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_charge;
    }

    @Override
    protected void initViews() {
        userInfo = UserManager.getInstance().getUserInfo();
        preSignUtil = new PreSignMessageUtil();
        // Default channel "12" until the user picks a payment method.
        preSignUtil.payChannelType = "12";
    }

    @Override
    protected void initData() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        rlgVipType.setOnCheckedChangeListener(this);
        rgPayMethod.setOnCheckedChangeListener(this);
        payPlugin = BramelioPlugin.getInstance().init(this);
        payPlugin.unCkeckEnvironment();
        // Wraps the plugin's default dialog so every message it shows passes through
        // LoadingWrapper's filter.
        loading = new LoadingWrapper(payPlugin.getDefaultLoading());
        // Without stored user info, the header keeps its layout defaults.
        if (userInfo!=null){
            tvNickname.setText(userInfo.getNickname());
            if (TextUtils.isEmpty(userInfo.getIconUrl())) {
                ivAvatar.setImageResource(R.mipmap.ic_default_avatar);
            } else {
                // Disk caching is off, so a changed avatar at the same URL is fetched fresh.
                Glide.with(this)
                        .load(userInfo.getIconUrl())
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(ivAvatar);
            }
            // Both views compare the current time with the expire time in milliseconds: once now
            // passes it, the VIP block hides and the not-VIP note shows; at exactly the expire
            // millisecond, the user still counts as VIP.
            llVip.setVisibility(System.currentTimeMillis() > userInfo.getVipExpireDate() ? View.GONE : View.VISIBLE);
            tvNotVip.setVisibility(System.currentTimeMillis() > userInfo.getVipExpireDate() ? View.VISIBLE : View.GONE);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA);
            // Shows the expire date as yyyy.MM.dd, whereas refreshVipExpire later writes a day
            // count into the same view.
            tvVipExpire.setText(sdf.format(new Date(userInfo.getVipExpireDate())));
        }


    }

    @Override
    public void hideLoading3() {
        VrToast.showMessage("付款成功！");
        // Registers this screen with UserManager so its AppManagerListener callbacks, such as
        // refreshVipExpire, reach it.
        UserManager.getInstance().setListener(this);
    }

    @Override
    public void refreshVipExpire() {
        userInfo = UserManager.getInstance().getUserInfo();
        // Remaining time in milliseconds; a past expiry shows "0", otherwise
        // FormatUtils.formatDays renders it. For example, an expiry two days ahead gives about
        // 172,800,000.
        long diff = userInfo.getVipExpireDate() - System.currentTimeMillis();
        tvVipExpire.setText(diff<0?"0":FormatUtils.formatDays(diff));
    }

    @Override
    public void onVipStatusChanged() {

    }

    @Override
    public void onBackPressed() {
        // While an order or payment is in progress, Back only closes the dialog and keeps the
        // screen open.
        if (loading.isShowing()) {
            loading.dismiss();
        } else {
            finish();
        }
    }

    @OnClick(R.id.btn_commit)
    void onBtnCommitClick() {
        loading.setLoadingMsg("正在生成订单");
        loading.show();
        /** 订单编号为当前时间戳 */
        String orderNo = Long.toString(System.currentTimeMillis());
        /** 订单起始时间为当前时间，yyyyMMddHHmmss 格式 */
        String orderStartTime = new SimpleDateFormat("yyyyMMddHHmmss",
                Locale.CHINA).format(new Date());
        // Parameters must be filled before generatePreSignMessage. Order name and amount come from
        // the last selection in onCheckedChanged.
        fillPayParams(orderNo, orderStartTime);
        // The signature covers whatever the fields hold at this moment, so fillPayParams and the
        // latest plan and channel selections must all come first.
        String preSign = preSignUtil.generatePreSignMessage();
        // itemId and itemType come from the last plan selection.
        mPresenter.showDialog(itemId, itemType, "bramelio", preSign);
    }

    @Override
    public void setVipItems(List<VipItem.VipItemEntity> vipItems) {
        RadioLayoutGroup.LayoutParams layoutParams = new RadioLayoutGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        for (VipItem.VipItemEntity item : vipItems) {
            RadioLayout layout = new RadioLayout(this);
            layout.setBackground(getResources().getDrawable(R.drawable.vip_type_background_selector));
            layout.setLayoutParams(layoutParams);
            layout.setPadding(10, 10, 10, 10);
            layout.addView(new VipTypeRadioLayout(this, item));
            layout.setTag(item);
            rlgVipType.addView(layout);
        }
        // Expects at least one plan; checking the first gives a default selection before the
        // commit button is enabled.
        RadioLayout child = (RadioLayout) rlgVipType.getChildAt(0);
        child.setChecked(true);
        findViewById(R.id.btn_commit).setEnabled(true);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each radio button stores its channel code as a string in its tag.
        RadioButton radioButton = (RadioButton) findViewById(group.getCheckedRadioButtonId());
        preSignUtil.payChannelType = (String) radioButton.getTag();
        if (preSignUtil.payChannelType.equals("13")) {
            // When "13" is chosen but WeChat is missing or its API is below PAY_SUPPORTED_SDK_INT,
            // "10" is appended, so the code becomes "1310".
            boolean isWXAppInstalledAndSupported = MyApplication.wxApi.isWXAppInstalled() && MyApplication.wxApi.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT;
            if (!isWXAppInstalledAndSupported) {
                preSignUtil.payChannelType += "10";
            }
        }
    }

    @Override
    public void onBramelioTransResult(ResponseParams responseParams) {
        // Only "00" counts as success, and the presenter then gets the order id; any other code
        // only shows a failure toast.
        if (responseParams.respCode.equals("00")) {
            mPresenter.showMessage(orderId);
        } else {
            VrToast.showMessage("交易失败，请稍候重试！");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Delegates to the plugin's own loading dialog but controls which messages it may show.
     */
    public static class LoadingWrapper implements BramelioLoading {

        private BramelioLoading delegate;

        public LoadingWrapper(BramelioLoading loading) {
            delegate = loading;
        }

        @Override
        public void dismiss() {
            delegate.dismiss();
        }

        @Override
        public boolean isShowing() {
            return delegate.isShowing();
        }

        @Override
        public void setLoadingMsg(String msg) {
            // Only these two texts pass through; any other message, whatever its source, is shown
            // as "正在生成订单".
            if ("正在查询交易结果...".equals(msg) || "正在退出QQ支付".equals(msg)) {
                delegate.setLoadingMsg(msg);
            } else {
                delegate.setLoadingMsg("正在生成订单");
            }
        }

        @Override
        public Object show() {
            delegate.show();
            // Returns the wrapper rather than the delegate's result, so callers keep the message
            // filtering.
            return this;
        }
    }
}
