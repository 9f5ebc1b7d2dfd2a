/*
 * Robolectric tests of BuySingleIssueLayout hosted in a bare Activity and driven by clicks on its
 * views. One test buys issue 2 end to end against TestServer, with the BramelioPlugin test answer
 * standing in for the payment result. The other checks that the loading dialog is dismissed when
 * the server refuses the order and again when there is no network. Helpers from ChargeActivityTest
 * submit the order, read the last order the server recorded and wait for a toast.
 */
package com.gartanex.vr.goddess.mvp.ui.widget;

import static com.gartanex.vr.goddess.mvp.ui.activity.ChargeActivityTest.awaitToast;
import static com.gartanex.vr.goddess.mvp.ui.activity.ChargeActivityTest.commit;
import static com.gartanex.vr.goddess.mvp.ui.activity.ChargeActivityTest.lastOrder;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bramelio.plugin.api.BramelioPlugin;
import com.gartanex.vr.goddess.R;
import com.gartanex.vr.goddess.TestServer;
import com.gartanex.vr.goddess.mvp.model.entity.IssueDetail;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BuySingleIssueLayoutTest {

    /**
     * The plugin answer is static, so the "00" set in buysOneIssue is cleared after every test and
     * cannot carry over into another one.
     */
    @After
    public void resetPlugin() {
        BramelioPlugin.setTestAnswer(null);
    }

    @Test
    public void buysOneIssue() {
        TestServer.login("13900000704");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        IssueDetail.Data.IssueInfo issue = new IssueDetail.Data.IssueInfo();
        issue.setItemId(2);
        issue.setTitle("第2期 图书馆");
        // The price is held in hundredths: 800 is shown as ￥8.00 on tv_price, as the first
        // assertion checks.
        issue.setPrice(800);
        final List<String> events = new ArrayList<>();
        BuySingleIssueLayout layout = new BuySingleIssueLayout(activity, issue, new BuySingleIssueLayout.IssueListener() {
            @Override
            public void onClose() {
                events.add("close");
            }

            @Override
            public void onPurchased() {
                events.add("purchased");
            }
        });
        activity.setContentView(layout);
        assertEquals("￥8.00", ((TextView) layout.findViewById(R.id.tv_price)).getText().toString());
        assertEquals("第2期 图书馆", ((TextView) layout.findViewById(R.id.tv_title)).getText().toString());

        // commit is given the commit button and returns a group whose second child is clicked
        // below as a payment channel. By then the server's last order must be an unpaid issue
        // order for item 2.
        ViewGroup channels = commit(layout.findViewById(R.id.btn_commit));
        assertEquals(Arrays.asList("issue", 2, false), Arrays.asList(lastOrder().get("itemType"), lastOrder().get("itemId"),
                lastOrder().get("paid")));
        // The server marks the order paid and the plugin is set to answer "00" before the channel
        // click, so the payment completes inside the test and the success toast must follow.
        TestServer.get().markOrderPaid((String) lastOrder().get("orderId"));
        BramelioPlugin.setTestAnswer("00");
        channels.getChildAt(1).performClick();
        awaitToast("购买成功！");
        layout.findViewById(R.id.iv_close).performClick();
        // The order of events matters here: onPurchased is expected before the onClose that comes
        // from the close icon.
        assertEquals(Arrays.asList("purchased", "close"), events);
    }

    @Test
    public void aRefusedOrFailedOrderClosesTheLoading() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        IssueDetail.Data.IssueInfo issue = new IssueDetail.Data.IssueInfo();
        issue.setItemId(2);
        BuySingleIssueLayout layout = new BuySingleIssueLayout(activity, issue, null);
        activity.setContentView(layout);
        layout.findViewById(R.id.btn_commit).performClick(); // no user: the server refuses the order
        // The latest dialog right after the first click is taken as the loading dialog. Both
        // failure cases below must leave it hidden.
        Dialog loading = ShadowDialog.getLatestDialog();
        awaitToast("请先登录");
        assertFalse(loading.isShowing());

        // With no active network, the second click must end in the network error toast instead of
        // the login toast.
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        layout.findViewById(R.id.btn_commit).performClick();
        awaitToast("网络错误，请稍后重试");
        assertFalse(loading.isShowing());
    }
}
