package com.gartanex.vr.goddess.mvp.ui.widget;

import static com.gartanex.vr.goddess.mvp.ui.activity.ChargeActivityTest.awaitToast;
import static com.gartanex.vr.goddess.mvp.ui.activity.ChargeActivityTest.commit;
import static com.gartanex.vr.goddess.mvp.ui.activity.ChargeActivityTest.lastOrder;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BuySingleIssueLayoutTest {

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

        ViewGroup channels = commit(layout.findViewById(R.id.btn_commit));
        assertEquals(Arrays.asList("issue", 2, false), Arrays.asList(lastOrder().get("itemType"), lastOrder().get("itemId"),
                lastOrder().get("paid")));
        TestServer.get().markOrderPaid((String) lastOrder().get("orderId"));
        BramelioPlugin.setTestAnswer("00");
        channels.getChildAt(1).performClick();
        awaitToast("购买成功！");
        layout.findViewById(R.id.iv_close).performClick();
        assertEquals(Arrays.asList("purchased", "close"), events);
    }
}
