/*
 * Tests the charge screen against TestServer and the BramelioPlugin payment plugin. Plans come
 * from the server, and commit creates an order there and opens the plugin's channel dialog. The
 * answer the plugin gives decides whether the screen asks the server to confirm payment.
 * BramelioPlugin.setTestAnswer fixes that answer for every later payment until resetPlugin clears
 * it after each test. The static helpers find the plugin's dialog by searching its view tree, read
 * channel names and the server's last order, and wait for toasts.
 */
package com.gartanex.vr.goddess.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bramelio.plugin.api.BramelioPlugin;
import com.bramelio.plugin.view.template.layout.PayAgentListView;
import com.gartanex.vr.goddess.R;
import com.gartanex.vr.goddess.TestServer;
import com.gartanex.vr.goddess.UserManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ChargeActivityTest {

    /**
     * The test answer is static in the plugin, so it is cleared after every test; otherwise a "00"
     * set in one test would pay in the next.
     */
    @After
    public void resetPlugin() {
        BramelioPlugin.setTestAnswer(null);
    }

    @Test
    public void chargeOrdersThroughThePluginAndStaysUnpaid() {
        ChargeActivity activity = start("13900000701", true);
        ViewGroup plans = activity.findViewById(R.id.rlg_vip_type);
        // Two plans arrive, and the first is selected at start with its price as the total.
        assertEquals(2, plans.getChildCount());
        assertEquals("￥15.00", text(activity, R.id.tv_total));
        assertEquals(UserManager.getInstance().getUserInfo().getNickname(), text(activity, R.id.tv_nickname));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_not_vip).getVisibility());
        // Tapping the second plan changes the total to that plan's price.
        plans.getChildAt(1).performClick();
        assertEquals("￥128.00", text(activity, R.id.tv_total));

        ViewGroup channels = commit(activity.findViewById(R.id.btn_commit));
        // no WeChat or QQ app on this device: their channels are not offered
        assertEquals(Arrays.asList("银联支付", "支付宝", "百度钱包"), names(channels));
        // The order commit created is for the second plan: item type vip, id 2.
        assertEquals("vip", lastOrder().get("itemType"));
        assertEquals(2, lastOrder().get("itemId"));
        // With no test answer set, paying through the second channel fails and the order stays
        // unpaid at the server.
        channels.getChildAt(1).performClick();
        awaitToast("交易失败，请稍候重试！");
        assertEquals(false, lastOrder().get("paid"));
        assertFalse(UserManager.getInstance().getUserInfo().isVip());
    }

    @Test
    public void paidAnswerChecksTheOrderAndRefreshesTheUser() {
        ChargeActivity activity = start("13900000702", true);
        ViewGroup channels = commit(activity.findViewById(R.id.btn_commit));
        // Marking the order paid before the plugin answers "00" lets the server's check accept it.
        TestServer.get().markOrderPaid((String) lastOrder().get("orderId"));
        BramelioPlugin.setTestAnswer("00");
        channels.getChildAt(0).performClick();
        awaitToast("付款成功！");
        // The user is loaded again after payment. The wait ends when the expiry field shows the
        // value the server now gives.
        TestServer.await(() -> "29".equals(text(activity, R.id.tv_vip_expire)));
        assertTrue(UserManager.getInstance().getUserInfo().isVip());
    }

    @Test
    public void errorPaths() {
        // server error: no user, the order is refused
        ChargeActivity guest = start(null, true);
        // The order count taken before the click shows afterwards that the refused request created
        // nothing.
        int orders = TestServer.get().orders().size();
        guest.findViewById(R.id.btn_commit).performClick();
        awaitToast("出现未知错误，请稍候购买");
        assertEquals(orders, TestServer.get().orders().size());
        // No channel dialog was opened.
        assertNull(payDialogList());

        // plugin cancel
        ChargeActivity activity = start("13900000703", true);
        commit(activity.findViewById(R.id.btn_commit));
        // Cancelling the plugin's dialog counts as a failed payment.
        ShadowDialog.getLatestDialog().cancel();
        awaitToast("交易失败，请稍候重试！");

        // a paid answer for an unpaid order: the server's check refuses it
        BramelioPlugin.setTestAnswer("00");
        // A second order from the same screen; its first channel gets "00" while the server still
        // has the order unpaid.
        commit(activity.findViewById(R.id.btn_commit)).getChildAt(0).performClick();
        awaitToast("出现未知错误，请稍候购买");
        assertEquals(false, lastOrder().get("paid"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_not_vip).getVisibility());

        // no plan chosen: without network no plans arrive and commit stays off
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline to the screen.
        shadowOf(cm).setActiveNetworkInfo(null);
        // Does not wait for plans, since none will come.
        ChargeActivity offline = start(null, false);
        awaitToast("网络错误，请稍后重试");
        assertFalse(offline.findViewById(R.id.btn_commit).isEnabled());
        assertEquals(0, ((ViewGroup) offline.findViewById(R.id.rlg_vip_type)).getChildCount());
    }

    /** Starts the screen as ActivityLauncher.startCharge does (no extras), optionally waiting for the plans. */
    private static ChargeActivity start(String phone, boolean awaitPlans) {
        // A null phone skips the login, leaving whatever user UserManager already holds.
        if (phone != null) {
            TestServer.login(phone);
        }
        // Clears earlier toasts, so a caller's wait cannot match one left from before the screen
        // started.
        ShadowToast.reset();
        ChargeActivity activity = Robolectric.buildActivity(ChargeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChargeActivity.class)).setup().get();
        // Commit is enabled only once the plans are loaded, so its state marks the end of loading.
        if (awaitPlans) {
            TestServer.await(() -> activity.findViewById(R.id.btn_commit).isEnabled());
        }
        return activity;
    }

    /** Clicks commit, waits for the payment plugin's channel list and returns its rows. */
    public static ViewGroup commit(View commit) {
        ShadowToast.reset();
        // The dialog shown before the click is remembered. The wait then ends only on a new,
        // showing dialog that holds the plugin's list, not on an old one.
        Dialog before = ShadowDialog.getLatestDialog();
        commit.performClick();
        TestServer.await(() -> ShadowDialog.getLatestDialog() != before && payDialogList() != null);
        ListView list = payDialogList();
        // The adapter's first item is a ViewGroup whose children are the channel rows; it is built
        // here through getView.
        return (ViewGroup) list.getAdapter().getView(0, null, list);
    }

    public static Map<String, Object> lastOrder() {
        // Orders come in the order the server recorded them; this throws IndexOutOfBoundsException
        // when there are none.
        List<Map<String, Object>> orders = TestServer.get().orders();
        return orders.get(orders.size() - 1);
    }

    public static void awaitToast(String text) {
        TestServer.await(() -> ShadowToast.getLatestToast() != null && text.equals(((TextView) ShadowToast.getLatestToast()
                .getView().findViewById(android.R.id.message)).getText().toString()));
    }

    public static List<String> names(ViewGroup rows) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            // The channel name is the second child of each row.
            names.add(((TextView) ((ViewGroup) rows.getChildAt(i)).getChildAt(1)).getText().toString());
        }
        return names;
    }

    private static ListView payDialogList() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Null when no dialog has been shown or the latest one is no longer showing, as after a
        // cancel.
        return dialog == null || !dialog.isShowing() ? null : find(dialog.getWindow().getDecorView());
    }

    /**
     * Depth-first search for the plugin's PayAgentListView. The loop condition checks for
     * ViewGroup on each pass, so a leaf view ends its branch with null.
     */
    private static ListView find(View view) {
        if (view instanceof PayAgentListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String text(ChargeActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
