/*
 * Drives the blog, web page, gallery, feedback, my-orders and settings screens under Robolectric
 * against TestServer, each started with the extras the app passes. Network loss is simulated by
 * setting the shadow ConnectivityManager's active network to null, then restored with the info
 * saved in setUp. Lists are driven without touch: pull calls the SwipeRefreshLayout's refresh
 * listener directly, and dragEnds feeds RecyclerView a drag followed by idle, which the load-more
 * tests rely on. Results are read as a user sees them (adapter counts, empty-view messages,
 * toasts) and from what the server recorded.
 */
package com.gartanex.vr.goddess.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.gartanex.vr.goddess.IssueModel;
import com.gartanex.vr.goddess.R;
import com.gartanex.vr.goddess.Result;
import com.gartanex.vr.goddess.TestServer;
import com.gartanex.vr.goddess.UserManager;
import com.gartanex.vr.goddess.VipPayModel;
import com.gartanex.vr.goddess.mvp.model.entity.IPayData;
import com.gartanex.vr.goddess.mvp.model.entity.IssueDetail;
import com.gartanex.vr.goddess.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.Map;

/** Blog, web page, gallery, feedback, my orders and settings, each started as the app starts it. */
@RunWith(RobolectricTestRunner.class)
public class ContentScreensTest {

    /**
     * The connectivity service, whose shadow lets a test go offline and come back.
     */
    private ConnectivityManager cm;
    /**
     * The network info present when each test starts, kept so an offline test can restore it
     * exactly.
     */
    private NetworkInfo online;

    @Before
    public void setUp() {
        TestServer.get();
        cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        online = cm.getActiveNetworkInfo();
    }

    /**
     * Throws if no toast has been shown, so callers wait for one first.
     */
    private static String toastText() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Returns the empty view's message while it is visible, otherwise null, which means the
     * content itself is showing.
     */
    private static String emptyText(View root) {
        View empty = root.findViewById(R.id.ll_empty_view);
        return empty.getVisibility() == View.VISIBLE ? ((TextView) empty.findViewById(R.id.tv_msg)).getText().toString() : null;
    }

    /** Lets a list come to rest after a drag, as the scroll listener sees the end of a swipe. */
    private static void dragEnds(RecyclerView rv) {
        // setScrollState is reached through reflection. Going DRAGGING then IDLE makes scroll
        // listeners see a finished drag without any touch events.
        ReflectionHelpers.callInstanceMethod(rv, "setScrollState", ClassParameter.from(int.class, RecyclerView.SCROLL_STATE_DRAGGING));
        ReflectionHelpers.callInstanceMethod(rv, "setScrollState", ClassParameter.from(int.class, RecyclerView.SCROLL_STATE_IDLE));
    }

    private static void pull(View root) {
        SwipeRefreshLayout srl = (SwipeRefreshLayout) root.findViewById(R.id.srl_layout);
        // The spinner is turned on first, as a real pull does, so the screen stopping it
        // afterwards can be observed.
        srl.setRefreshing(true);
        // The listener is read from the layout's private field and called directly, running the
        // same refresh a pull gesture would.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(srl, "mListener").onRefresh();
    }

    private static View page(BlogActivity activity, int position) {
        // getItem returns the fragment for that tab; its view is null until the pager has created
        // it.
        return ((FragmentPagerAdapter) activity.mViewPager.getAdapter()).getItem(position).getView();
    }

    @Test
    public void blogShowsCategoryTabsWithArticlesAndOpensOne() {
        BlogActivity activity = Robolectric.buildActivity(BlogActivity.class, new Intent()).setup().get();
        // The tabs come from the server's categories, two of them here.
        TestServer.await(() -> activity.tabLayout.getTabCount() == 2);
        assertEquals("摄影技巧", activity.tabLayout.getTabAt(0).getText().toString());
        assertEquals("幕后花絮", activity.tabLayout.getTabAt(1).getText().toString());
        final View first = page(activity, 0);
        final RecyclerView rv = (RecyclerView) first.findViewById(R.id.rv_cards);
        // Waits for data and layout together: two items in the adapter and at least one child
        // view, since a click later needs a laid-out row.
        TestServer.await(() -> rv.getAdapter().getItemCount() == 2 && rv.getChildCount() > 0);

        pull(first); // pull to refresh: the same page again, spinner stopped
        TestServer.await(() -> !((SwipeRefreshLayout) first.findViewById(R.id.srl_layout)).isRefreshing());
        assertEquals(2, rv.getAdapter().getItemCount());
        dragEnds(rv); // a short page was the last one: no further page, no footer row
        TestServer.await(() -> true);
        // The count is unchanged after the drag, so no extra page was requested.
        assertEquals(2, rv.getAdapter().getItemCount());

        // Switching tabs loads the second category, which has one article.
        activity.mViewPager.setCurrentItem(1);
        final View second = page(activity, 1);
        TestServer.await(() -> ((RecyclerView) second.findViewById(R.id.rv_cards)).getAdapter().getItemCount() == 1);

        // Tapping the first article opens WebViewActivity with its URL and title as extras.
        rv.getChildAt(0).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The URL is the server's page for the article id, for example one ending in
        // /blog/12.html.
        assertTrue(web.getStringExtra("extra_url").matches("http://.*/blog/\\d+\\.html"));
        assertEquals(((TextView) rv.getChildAt(0).findViewById(R.id.tv_title)).getText().toString(), web.getStringExtra("extra_title"));
    }

    @Test
    public void blogErrorViewsRetryReloads() {
        // Offline before the screen starts, so its first request fails and the whole screen shows
        // its empty view.
        shadowOf(cm).setActiveNetworkInfo(null);
        BlogActivity activity = Robolectric.buildActivity(BlogActivity.class, new Intent()).setup().get();
        View root = activity.findViewById(android.R.id.content);
        TestServer.await(() -> "网络不可用".equals(emptyText(root)));
        shadowOf(cm).setActiveNetworkInfo(online);
        // The retry button sits in the activity's own empty view, separate from each list's.
        activity.emptyView.findViewById(R.id.btn_retry).performClick();
        TestServer.await(() -> activity.tabLayout.getTabCount() == 2);
        // The screen-level empty view is hidden again once the tabs load.
        assertEquals(null, emptyText(root));

        // a list that fails shows its own error view; its retry loads the list again
        View list = page(activity, 0);
        TestServer.await(() -> ((RecyclerView) list.findViewById(R.id.rv_cards)).getAdapter().getItemCount() == 2);
        // Going offline only after the list loaded, so only the refresh fails and the list's own
        // empty view appears.
        shadowOf(cm).setActiveNetworkInfo(null);
        pull(list);
        TestServer.await(() -> "网络不可用".equals(emptyText(list)));
        shadowOf(cm).setActiveNetworkInfo(online);
        list.findViewById(R.id.btn_retry).performClick();
        TestServer.await(() -> emptyText(list) == null);
        // The retry loads the full page again.
        assertEquals(2, ((RecyclerView) list.findViewById(R.id.rv_cards)).getAdapter().getItemCount());
    }

    @Test
    public void webViewShowsUrlUnderTitle() {
        String url = TestServer.get().baseUrl() + "/about.html";
        Intent intent = new Intent().putExtra("extra_url", url).putExtra("extra_title", "关于我们");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("关于我们", activity.getTitle().toString());
        assertEquals("关于我们", activity.getSupportActionBar().getTitle().toString());
        // The WebView is the first child of the content frame; its shadow records the URL it was
        // told to load.
        WebView webView = (WebView) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void gallerySwipesTogglesReportsViewsAndSaves() throws Exception {
        Result<IssueDetail> detail = new Result<>();
        // Loads issue 2 through the app's own model; await blocks until the request completes.
        new IssueModel().loadIssueDetail(detail, 2);
        List<IssueDetail.Data.IssueInfo.GalleryImg> imgs = detail.await().value.getData().getIssueInfo().getGalleryImgs();
        // View count of the third image before the screen opens, to detect the count the swipe
        // adds.
        final int viewsBefore = imgs.get(2).getImgViews();
        // Position 1 is zero-based, so the counter should read "2/n".
        Intent intent = new Intent().putExtra("extra_picture_list", (java.io.Serializable) imgs).putExtra("extra_position", 1);
        GalleryActivity activity = Robolectric.buildActivity(GalleryActivity.class, intent).setup().get();
        TestServer.await(() -> ("2/" + imgs.size()).equals(activity.tvIndex.getText().toString()));
        assertEquals(1, activity.vpContent.getCurrentItem());

        // Jumps to the third image without animation, so the page change is handled at once.
        activity.vpContent.setCurrentItem(2, false); // a swipe
        TestServer.await(() -> ("3/" + imgs.size()).equals(activity.tvIndex.getText().toString()));
        // Polls the server until the third image's view count has grown past the saved value.
        TestServer.await(() -> {
            Result<IssueDetail> after = new Result<>();
            new IssueModel().loadIssueDetail(after, 2);
            return after.await().value.getData().getIssueInfo().getGalleryImgs().get(2).getImgViews() > viewsBefore;
        });

        // Child 0 is one of the pages the pager holds; tapping its picture toggles the overlay.
        View picture = activity.vpContent.getChildAt(0).findViewById(R.id.piv);
        // One tap hides the action row and the counter, and the next tap shows both again.
        picture.performClick();
        assertEquals(View.GONE, activity.llAction.getVisibility());
        assertEquals(View.GONE, activity.tvIndex.getVisibility());
        picture.performClick();
        assertEquals(View.VISIBLE, activity.llAction.getVisibility());
        assertEquals(View.VISIBLE, activity.tvIndex.getVisibility());

        // Saved pictures go into a VR女神 folder inside the shared Pictures directory.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "VR女神");
        activity.ivDownload.performClick();
        // Waits for exactly one file with content, so the folder must be empty when the test
        // starts.
        TestServer.await(() -> dir.list() != null && dir.list().length == 1 && new File(dir, dir.list()[0]).length() > 0);
        assertTrue(dir.list()[0].endsWith(".jpg"));
    }

    @Test
    public void feedbackIsSubmittedThenClosesAndEmptyTextIsRefused() {
        int before = TestServer.get().feedbacks().size();
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class, new Intent()).setup().get();
        ((EditText) activity.findViewById(R.id.et_contact)).setText("qq 12345");
        // Only the contact is filled, so the local check refuses the form and nothing reaches the
        // server.
        activity.findViewById(R.id.btn_submit).performClick();
        TestServer.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("请描述问题的具体表现", toastText());
        assertEquals(before, TestServer.get().feedbacks().size());

        ((EditText) activity.findViewById(R.id.et_title)).setText("卡顿");
        ((EditText) activity.findViewById(R.id.et_content)).setText("视频播放卡顿");
        activity.findViewById(R.id.btn_submit).performClick();
        TestServer.await(activity::isFinishing);
        assertEquals("感谢您的反馈！", toastText());
        // The entry this submit added sits at the index equal to the old count.
        Map<String, String> sent = TestServer.get().feedbacks().get(before);
        assertEquals("qq 12345", sent.get("contact"));
        assertEquals("卡顿", sent.get("title"));
        assertEquals("视频播放卡顿", sent.get("desc"));
    }

    @Test
    public void feedbackRefusedByServerStaysOpen() {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class, new Intent()).setup().get();
        ((CompoundButton) activity.findViewById(R.id.cb_anonymous)).setChecked(true);
        ((EditText) activity.findViewById(R.id.et_content)).setText("   "); // not empty here, blank at the server (rc 10002)
        activity.findViewById(R.id.btn_submit).performClick();
        TestServer.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("出现错误无法提交，请稍候再试", toastText());
        // The screen stays open, so the user can edit and try again.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void myOrdersPageWithLoadMoreAndRefresh() {
        TestServer.login("13900006001");
        // Creates 21 orders, one more than the first page holds, so loading more must fetch
        // exactly one row.
        for (int i = 0; i < 21; i++) {
            Result<IPayData> order = new Result<>();
            // Plan "1" of type vip, the plan the first row shows as 月度会员 at ￥15.00.
            new VipPayModel().createPayment(order, "1", "vip", "bramelio", "");
            assertNotNull(order.await().value.getData().getOrderId());
        }
        MyOrderListActivity activity = Robolectric.buildActivity(MyOrderListActivity.class, new Intent()).setup().get();
        RecyclerView rv = activity.rvCards;
        // The first page holds 20 rows.
        TestServer.await(() -> rv.getAdapter().getItemCount() == 20 && rv.getChildCount() > 0);
        View row = rv.getChildAt(0);
        assertEquals("月度会员", ((TextView) row.findViewById(R.id.tv_order_title)).getText().toString());
        assertEquals("￥15.00", ((TextView) row.findViewById(R.id.tv_price)).getText().toString());
        assertEquals("未支付", ((TextView) row.findViewById(R.id.tv_order_status)).getText().toString());

        // Scrolls to the last row and idles 100 ms so layout settles before the drag ends at the
        // bottom.
        rv.scrollToPosition(19);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        dragEnds(rv);
        // Load more appends the 21st order.
        TestServer.await(() -> rv.getAdapter().getItemCount() == 21);
        pull(activity.findViewById(android.R.id.content));
        TestServer.await(() -> !activity.srlLayout.isRefreshing());
        // Refresh replaces the list with the first page again, back to 20 rows.
        assertEquals(20, rv.getAdapter().getItemCount());
        assertEquals(null, emptyText(activity.findViewById(android.R.id.content)));
    }

    @Test
    public void myOrdersEmptyAndServerError() {
        // No login happens in this test before this screen starts.
        MyOrderListActivity loggedOut = Robolectric.buildActivity(MyOrderListActivity.class, new Intent()).setup().get();
        TestServer.await(() -> "加载失败".equals(emptyText(loggedOut.findViewById(android.R.id.content)))); // rc 10001

        TestServer.login("13900006002");
        MyOrderListActivity none = Robolectric.buildActivity(MyOrderListActivity.class, new Intent()).setup().get();
        TestServer.await(() -> "暂无数据".equals(emptyText(none.findViewById(android.R.id.content))));
        // The progress bar is hidden once the empty result is shown.
        assertEquals(View.GONE, none.pbBar.getVisibility());
        // An empty list leaves the user logged in.
        assertTrue(UserManager.getInstance().isLoggedIn());
    }

    @Test
    public void settingsSwitchesChargeReminderBackOn() {
        Context app = RuntimeEnvironment.getApplication();
        PreferenceUtils.setChargeAlertEnabled(app, false); // "don't ask again" on the video page
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class, new Intent()).setup().get();
        CompoundButton sw = (CompoundButton) activity.findViewById(R.id.sw_charge_alert);
        // The switch starts from the stored setting, which is off here.
        assertFalse(sw.isChecked());
        // One tap turns it on and writes the setting back.
        sw.performClick();
        assertTrue(PreferenceUtils.isChargeAlertEnabled(app));
    }
}
