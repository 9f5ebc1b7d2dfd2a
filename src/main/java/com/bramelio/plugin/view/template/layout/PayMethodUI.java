/*
 * Builds a payment screen that adds a shadowed list of payment channels below the base template's
 * body. The constructor stores a comma-separated channel string. When the base template calls
 * addBody, a divider and a shadow frame holding the list are added to the layout returned by
 * getBodyTopBottomLayout. Each "code|name" entry becomes a list row only when MessageCache reports
 * that channel's plugin is installed, and for some channels that the host app is installed and its
 * version is supported. setAdatpter must be called before the body is built, because building the
 * list reads the stored adapter's select listener.
 */
package com.bramelio.plugin.view.template.layout;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.bramelio.plugin.conf.code.TRANS_TYPE;
import com.bramelio.plugin.manager.cache.MessageCache;
import com.bramelio.plugin.view.PaySelectDivider;
import com.bramelio.plugin.view.res.LogoResource;
import com.bramelio.plugin.view.shadow.ShadowDepth;
import com.bramelio.plugin.view.shadow.ShadowDepthStyle;
import com.bramelio.plugin.view.shadow.ShadowFrameLayout;
import com.bramelio.plugin.view.shadow.ShadowShape;
import com.bramelio.plugin.view.template.adapter.PayAgentListAdapter;
import com.bramelio.plugin.view.template.adapter.container.PayAgentListContainer;
import com.bramelio.plugin.view.template.adapter.model.PayAgentDataList;
import com.bramelio.plugin.view.template.adapter.model.PayAgentItem;

import java.lang.reflect.Field;
import java.util.Objects;

/**
 * <p>支付方式选择界面，主体下方显示支付渠道列表</p>
 */
 public class PayMethodUI extends BasePayTemplate {
	/**
	 * Set only through setAdatpter; the list build later takes its select listener from here.
	 */
	private TemplateAdapter adapter = null;

	/**
	 * Raw channel list of comma-separated "code|name" entries; it is parsed only when the list
	 * view is initialised.
	 */
	private String agentData;
	public PayMethodUI(Activity context, String appId, String mhtOrderNo,
			String mhtOrderName, String payAmount, String agentList) {
		super(context, appId, mhtOrderNo, mhtOrderName, payAmount);
			this.agentData = agentList;
	}
	/**
	 * 在主体下方添加支付方式列表
	 * 
	 * @param content
	 */
	@Override
	protected void addBody(LinearLayout content, boolean hsandface) {
		// The base body is built first; the channel list is then added into the layout the base
		// class exposes.
		super.addBody(content, hsandface);
		addPaySelectList(this.getBodyTopBottomLayout());

	}
	private void addPaySelectList(FrameLayout switchContent) {
        // 8dp is used as left and right padding on the container, so the divider and list share
        // the same inset.
        int paddingLeftRight = sizeUtil.dipToPx(8);
        FrameLayout addBody = createShadowBody();

    	// The divider strip is 5dp tall with a 3dp top margin.
    	PaySelectDivider imgView = new PaySelectDivider(context);
    	FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, sizeUtil.dipToPx(5));
    	p.topMargin = sizeUtil.dipToPx(3);		
    	
    	PayAgentListView lv = new PayAgentListView(this, context);
    	initPayAgentListView(lv);
    	addBody.addView(lv);
    	switchContent.addView(imgView,p);
    	switchContent.setPadding(paddingLeftRight, 0, paddingLeftRight, 0);
    	switchContent.addView(addBody);
    }
    /**
     * For input "A|First,B|Second" the loop runs twice, giving code "A" with name "First" and code
     * "B" with name "Second". An entry without a '|' makes agentInfo[1] throw
     * ArrayIndexOutOfBoundsException.
     */
    private PayAgentDataList generatePayAgentShowData(String xpayAgent) {
		String[] agents = xpayAgent.split(",");
		PayAgentDataList result = new PayAgentDataList();
		MessageCache mc = MessageCache.getInstance();
		for(String agent : agents) {
			// 每项格式为 "渠道代码|渠道名称"
			String[] agentInfo = agent.split("\\|");
			String code = agentInfo[0];
			String name = agentInfo[1];
			
			// If no branch below matches, or the required checks fail, a stays null and that null
			// is still handed to result.addItem.
			PayAgentItem a = null;
			if(code.equals(TRANS_TYPE.UPMP.getCode())&& mc.isUpmpPayPluginInstalled()) {
				Drawable logo = drawableLoader.getDrawable(LogoResource.UPMP_LOGO, 40, 40);
				a = new PayAgentItem(Objects.requireNonNull(result), logo, name, code);
			}
			if(code.equals(TRANS_TYPE.ALIPAY.getCode()) && mc.isAlipayPluginInstalled()) {
				Drawable logo = drawableLoader.getDrawable(LogoResource.ALI_LOGO, 40, 40);
				a = new PayAgentItem(Objects.requireNonNull(result), logo, name, code);
			}
			// The two WeChat codes and the QQ code also need the host app installed and a
			// supported version; UPMP, Alipay and Baidu only need their plugin.
			if(code.equals(TRANS_TYPE.WECHAT_WAPORBANK_PAY.getCode()) && mc.isWechatWapPluginInstalled() && mc.isWechatInstalled() && mc.isWechatPaySupportVersion()) {
				Drawable logo = drawableLoader.getDrawable(LogoResource.WECHAT_LOGO, 40, 40);
				a = new PayAgentItem(Objects.requireNonNull(result), logo, name, code);
			}
			if(code.equals(TRANS_TYPE.WECHAT_PLUGIN_PAY.getCode()) && mc.isWechatPluginPluginInstalled() && mc.isWechatInstalled() && mc.isWechatPluginPaySupportVersion()) {
				Drawable logo = drawableLoader.getDrawable(LogoResource.WECHAT_LOGO, 40, 40);
				a = new PayAgentItem(Objects.requireNonNull(result), logo, name, code);
			}
			if(code.equals(TRANS_TYPE.BAIDU_PAY.getCode()) && mc.isBaiduPayPluginInstalled()) {
				Drawable logo = drawableLoader.getDrawable(LogoResource.BAIDU_LOGO, 40, 40);
				a = new PayAgentItem(Objects.requireNonNull(result), logo, name, code);
			}
			if(code.equals(TRANS_TYPE.QQ_PAY.getCode()) && mc.isQqPayPluginInstalled() && mc.isQqPayInstalled() && mc.isQqPaySupportVersion()) {
				Drawable logo = drawableLoader.getDrawable(LogoResource.QQ_LOGO, 40, 40);
				a = new PayAgentItem(Objects.requireNonNull(result), logo, name, code);
			}
			result.addItem(a);
		}
        return result;
    }

    private FrameLayout createShadowBody() {
        // A rectangular shadow at depth 2, filling its parent in both directions; initShadow is
        // called before refreshShadow.
        int width_down_height = 2;
        sizeUtil.dipToPx(width_down_height);
    	ShadowFrameLayout addBody = new ShadowFrameLayout(context);
    	FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
    	addBody.setShape(ShadowShape.rect);
    	addBody.setDepth(ShadowDepth.z_depth2);
    	addBody.setDepthStyle(ShadowDepthStyle.z_depth2);
    	addBody.initShadow();
    	addBody.refreshShadow();
    	addBody.setLayoutParams(params);
    	return addBody;
    }
    public void initPayAgentListView(ListView listView) {
		listView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
		listView.setDivider(null);
		listView.setBackgroundColor(Color.WHITE);
		listView.setDividerHeight(sizeUtil.dipToPx(12));
		listView.setDrawingCacheEnabled(false);
		listView.setVerticalScrollBarEnabled(false);
		listView.setFadingEdgeLength(0);
		listView.setVerticalFadingEdgeEnabled(true);
		listView.setFocusable(false);
		// A colour hint of 0 is transparent, so no solid colour is drawn behind rows while
		// scrolling.
		listView.setCacheColorHint(0);
		listView.setPadding(0, sizeUtil.dipToPx(8), 0, sizeUtil.dipToPx(8));
		// Data flows from the parsed items into a container bound to the stored select listener,
		// and then into the adapter the ListView uses.
		PayAgentDataList adapterData = generatePayAgentShowData(agentData);
		PayAgentListContainer container = new PayAgentListContainer(context, adapterData, this.adapter.getSelectListener());
		PayAgentListAdapter listAdapter = new PayAgentListAdapter(container);
		listView.setAdapter(listAdapter);
		FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		// The container's view and the list both get MATCH_PARENT in both directions.
		container.getShowView().setLayoutParams(p);
		listView.setLayoutParams(p);
		
		
		// 通过反射将列表上下边缘的拉伸光晕设为透明
		try {  
            // Reads the private top and bottom EdgeEffect fields of AbsListView so the overscroll
            // glow can be made invisible.
            Class<?> absListView = Class.forName(AbsListView.class.getName());
            Field mEdgeGlowTop = absListView.getDeclaredField("mEdgeGlowTop");  
            Field mEdgeGlowBottom = absListView.getDeclaredField("mEdgeGlowBottom");
            mEdgeGlowTop.setAccessible(true);
            mEdgeGlowBottom.setAccessible(true);
            
            Object edgeTop = mEdgeGlowTop.get(listView);
            Object edgeBottom = mEdgeGlowBottom.get(listView);
            
            // The edge object's runtime class is used, and the same mGlow and mEdge fields are
            // applied to the bottom edge as well.
            Class<?> edgeGlow = Class.forName(edgeTop.getClass().getName());
            Field mGlow = edgeGlow.getDeclaredField("mGlow");  
	        mGlow.setAccessible(true);
	        // Both edges get fully transparent drawables, so overscroll shows nothing while
	        // OVER_SCROLL_ALWAYS stays on.
	        mGlow.set(edgeTop, new ColorDrawable(Color.parseColor("#00000000")));
	        mGlow.set(edgeBottom, new ColorDrawable(Color.parseColor("#00000000")));
	        
	        Field mEdge = edgeGlow.getDeclaredField("mEdge");
	        mEdge.setAccessible(true);
	        mEdge.set(edgeTop, new ColorDrawable(Color.parseColor("#00000000")));
	        mEdge.set(edgeBottom, new ColorDrawable(Color.parseColor("#00000000")));
            
		}catch (Exception e) {
            // 反射失败时忽略
        }
		
    }
    /**
     * Passes the adapter to the base class and keeps its own reference for later list building.
     */
    public void setAdatpter(TemplateAdapter v) {
    	super.setAdaper(v);
    	adapter = v;
    }
}
