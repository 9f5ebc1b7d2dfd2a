/*
 * Exercises the app's start and its main feed under Robolectric against TestServer. SplashActivity
 * sends the user either to LoginActivity or to MainActivity, and MainActivity builds four tabbed
 * card lists from the page ids in AppConfig. The tests tap cards, load further pages, pull to
 * refresh, and work the drawer, the menu, the back key and the update dialog. startMain builds a
 * MainActivity and waits until the first tab's list has children. list, card, tap and emptyText
 * find a tab's RecyclerView, lay out a card, take the intent a tap started and read the empty
 * view's message. AppConfigManager and FileProvider hold static state, so setUp clears both before
 * every test.
 */
package com.gartanex.vr.goddess.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.FileProvider;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.gartanex.vr.goddess.ApiClient;
import com.gartanex.vr.goddess.AppConfigManager;
import com.gartanex.vr.goddess.R;
import com.gartanex.vr.goddess.TestServer;
import com.gartanex.vr.goddess.UserManager;
import com.gartanex.vr.goddess.mvp.model.entity.AppConfig;
import com.gartanex.vr.goddess.mvp.model.entity.CardAction;
import com.gartanex.vr.goddess.mvp.model.entity.CardGirl;
import com.gartanex.vr.goddess.utils.DownloadDirectory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import me.drakeet.multitype.MultiTypeAdapter;
import okhttp3.OkHttpClient;


/** The start through the launcher and the main feed: tabs, cards, paging, drawer, menu, update dialog, back. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        TestServer.get();
        AppConfigManager.getInstance().setAppConfig(null); // none held at a cold start
        // FileProvider keeps the roots of the first test's files folder; each test has its own
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }

    /**
     * Returns the controller rather than the activity, so tests can still drive the lifecycle. It
     * waits for tab 0's list to have children, so callers start after the first page of cards has
     * been bound.
     */
    private static ActivityController<MainActivity> startMain() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        RecyclerView rv = list(controller.get(), 0);
        TestServer.await(() -> rv.getChildCount() > 0);
        return controller;
    }

    private static RecyclerView list(MainActivity activity, int tab) {
        // The tab's fragment comes from the pager adapter's getItem, and its view must already
        // exist, so the tab has to have been created before this is called.
        View page = ((FragmentPagerAdapter) activity.vpContent.getAdapter()).getItem(tab).getView();
        return (RecyclerView) page.findViewById(R.id.rv_cards);
    }

    /** The card at a position, scrolled into the list and laid out. */
    private static View card(RecyclerView rv, int position) {
        // Nothing here runs a layout pass on its own. After scrolling, the list is measured and
        // laid out by hand at its current size; without that, findViewHolderForAdapterPosition
        // would find no holder for a position not yet bound.
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(rv.getHeight(), View.MeasureSpec.EXACTLY));
        rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getBottom());
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String emptyText(RecyclerView rv) {
        // The empty view sits beside the SwipeRefreshLayout that wraps the list, two parents up. A
        // null result means the empty view is hidden.
        View empty = ((View) rv.getParent().getParent()).findViewById(R.id.ll_empty_view);
        return empty.getVisibility() == View.VISIBLE ? text(empty, R.id.tv_msg) : null;
    }

    private static String toastText() {
        // Unlike LoginActivityTest.toast, this throws if no toast exists, so callers check
        // getLatestToast first or know that one was shown.
        return text(ShadowToast.getLatestToast().getView(), android.R.id.message);
    }

    /** Taps the view and returns the intent of the screen it started (null if none). */
    private static Intent tap(MainActivity activity, View view) {
        view.performClick();
        // getNextStartedActivity removes the intent from the shadow's queue, so each tap sees only
        // what it started itself.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertIssue(Intent intent, int issueId, CardAction action) {
        // An issue target is IssueDetailActivity, carrying the issue id and a CardAction that
        // picks the video or the gallery view. A missing id reads as 0 and fails the match.
        assertEquals(IssueDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(issueId, intent.getIntExtra("extra_issue_id", 0));
        assertEquals(action, intent.getSerializableExtra("extra_action"));
    }

    @Test
    public void launcherSendsLoggedOutUserToLoginForResultAndPhoneLoginOpensMainOnce() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // The splash starts LoginActivity for a result instead of finishing, so the test waits for
        // a started-for-result entry. The next assertion checks that the same intent also shows up
        // as the plain next started activity.
        TestServer.await(() -> shadowOf(splash).peekNextStartedActivityForResult() != null);
        Intent request = shadowOf(splash).getNextStartedActivity();
        assertEquals(request, shadowOf(splash).getNextStartedActivityForResult().intent);
        assertEquals(LoginActivity.class.getName(), request.getComponent().getClassName());
        assertFalse(splash.isFinishing());

        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class, request);
        // Setting the calling activity before setup makes LoginActivity see the splash as its
        // caller, as startActivityForResult would.
        shadowOf(controller.get()).setCallingActivity(splash.getComponentName());
        LoginActivity login = controller.setup().get();
        ((TextView) login.findViewById(R.id.et_phone)).setText("13900009002");
        login.findViewById(R.id.tv_send_sms).performClick();
        TestServer.await(() -> TestServer.get().lastVerifyCode("13900009002") != null);
        ((TextView) login.findViewById(R.id.et_sms)).setText(TestServer.get().lastVerifyCode("13900009002"));
        login.findViewById(R.id.btn_login).performClick();
        TestServer.await(login::isFinishing);
        // MainActivity is opened as soon as the phone login succeeds, before any result reaches
        // the splash.
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // Hands LoginActivity's own result code and data back to the splash under the request it
        // made, and that is what makes the splash finish.
        shadowOf(splash).receiveResult(request, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity()); // the login opened MainActivity, the splash does not again
    }

    @Test
    public void launcherLoadsConfigAndReachesMainFeedWithServerCards() {
        TestServer.login("13900009003"); // a logged-in user goes straight to the main feed
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        TestServer.await(splash::isFinishing);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The server's config carries 8001 as the recommend page id. Finding it here shows the
        // splash stored the config before it started MainActivity.
        assertEquals(8001, AppConfigManager.getInstance().getAppConfig().getData().getPageConfig().getPageRecommend());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        String[] titles = {"推荐", "图集", "视频", "女神"};
        for (int i = 0; i < 4; i++) {
            // Tab titles are read from each tab's custom view, not from the TabLayout's own text.
            assertEquals(titles[i], text(main.tlNavigation.getTabAt(i).getCustomView(), R.id.tv_tab_title));
        }
        RecyclerView rv = list(main, 0);
        TestServer.await(() -> rv.getChildCount() > 0);
        // The first page holds 20 cards, the same count that comes back after a pull refresh in
        // the paging test.
        assertEquals(20, rv.getAdapter().getItemCount());
        assertEquals("林小雨 · 限时免费", text(card(rv, 1), R.id.tv_title));
    }

    @Test
    public void tabsFollowConfiguredPageIdsAndListsShowTheirErrors() {
        // The config maps tab positions to page ids. Tab 0 loads page 8004, which should give
        // three CardGirl cards; tab 1 gets 9999, which the server refuses; tab 2 gets 8003.
        AppConfig config = new AppConfig();
        config.setData(new AppConfig.Data());
        config.getData().setPageConfig(new AppConfig.PageConfig());
        config.getData().getPageConfig().setPageRecommend(8004);
        config.getData().getPageConfig().setPageGallery(9999);
        config.getData().getPageConfig().setPageVideo(8003);
        config.getData().getPageConfig().setPageBeauty(8002);
        AppConfigManager.getInstance().setAppConfig(config);
        MainActivity activity = startMain().get();
        RecyclerView beauty = list(activity, 0);
        assertEquals(3, beauty.getAdapter().getItemCount());
        assertTrue(((MultiTypeAdapter) beauty.getAdapter()).getItems().get(0) instanceof CardGirl);

        activity.vpContent.setCurrentItem(1); // unknown page: the server's refusal
        RecyclerView unknown = list(activity, 1);
        // The refusal appears as the load-failed message in the empty view, and no cards are
        // shown.
        TestServer.await(() -> "加载失败".equals(emptyText(unknown)));

        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // With the active network cleared, the video tab reports that no network is available at
        // once, without a request, so no await is needed.
        shadowOf(cm).setActiveNetworkInfo(null);
        activity.vpContent.setCurrentItem(2);
        RecyclerView video = list(activity, 2);
        assertEquals("网络不可用", emptyText(video));
        // The saved network info is put back before the retry. The retry then loads eight cards
        // and hides the empty view.
        shadowOf(cm).setActiveNetworkInfo(online);
        ((View) video.getParent().getParent()).findViewById(R.id.btn_retry).performClick();
        TestServer.await(() -> video.getChildCount() > 0);
        assertNull(emptyText(video));
        assertEquals(8, video.getAdapter().getItemCount());
        AppConfigManager.getInstance().setAppConfig(null);
    }

    @Test
    public void everyCardTypeShowsItsDataAndTapOpensItsTarget() {
        MainActivity activity = startMain().get();
        RecyclerView rv = list(activity, 0);

        // Card 0 is a banner pager with three pages: an issue opened as video, a girl, and a web
        // page.
        ViewPager banner = (ViewPager) card(rv, 0).findViewById(R.id.vp_content);
        assertEquals(3, banner.getAdapter().getCount());
        assertIssue(tap(activity, banner.getChildAt(0)), 1, CardAction.JUMP_TO_VIDEO);
        Intent girl = tap(activity, banner.getChildAt(1));
        assertEquals(GirlDetailActivity.class.getName(), girl.getComponent().getClassName());
        assertEquals(2, girl.getIntExtra("extra_girl_id", 0));
        // The pager keeps only nearby pages as children, so after an unanimated jump to page 2 the
        // web page is taken as the last child rather than by index.
        banner.setCurrentItem(2, false);
        Intent web = tap(activity, banner.getChildAt(banner.getChildCount() - 1));
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("VR女神", web.getStringExtra("extra_title"));
        assertTrue(web.getStringExtra("extra_url").endsWith("/blog/1.html"));

        assertIssue(tap(activity, card(rv, 1)), 1, CardAction.JUMP_TO_GALLERY); // limited free

        View single = card(rv, 2);
        assertEquals("第1期 教室午后", text(single, R.id.tv_title));
        assertEquals("林小雨", text(single, R.id.tv_girl_name));
        assertEquals("4张图片", text(single, R.id.tv_picture_count));
        assertIssue(tap(activity, single), 1, CardAction.JUMP_TO_GALLERY);

        View triple = card(rv, 3);
        assertEquals("第2期 图书馆", text(triple, R.id.tv_title));
        assertEquals("5张图片", text(triple, R.id.tv_picture_count));
        ViewGroup media = (ViewGroup) triple.findViewById(R.id.media_view);
        // Tapping the last picture inside the three-picture card opens that card's issue, 2, as a
        // gallery.
        assertIssue(tap(activity, media.getChildAt(media.getChildCount() - 1)), 2, CardAction.JUMP_TO_GALLERY);

        // Positions 10 and 18 are where the first page places a video card and a girl card, so
        // they depend on the order the server sends.
        View video = card(rv, 10);
        assertEquals("第1期 教室午后", text(video, R.id.tv_title));
        assertEquals("01:35", text(video, R.id.tv_video_length));
        assertIssue(tap(activity, video), 1, CardAction.JUMP_TO_VIDEO);

        View girlCard = card(rv, 18);
        assertEquals("林小雨", text(girlCard, R.id.tv_girl_name));
        assertEquals("清新校园", text(girlCard, R.id.tv_title));
        assertEquals("写真 · 视频", text(girlCard, R.id.tv_subtitle));
        assertEquals(1, tap(activity, girlCard).getIntExtra("extra_girl_id", 0));
    }

    @Test
    public void restingOnLastCardLoadsNextPageAndAgainAfterAPullRefresh() {
        MainActivity activity = startMain().get();
        final RecyclerView rv = list(activity, 0);
        restOnLastCard(rv);
        // Resting on the last card first appends one loading row, giving 21 = 20 + 1. The next
        // page then replaces that row with four cards, giving 24.
        assertEquals(21, rv.getAdapter().getItemCount()); // the "loading more" row
        TestServer.await(() -> rv.getAdapter().getItemCount() == 24); // a short last page

        View blog = card(rv, 21); // newest article first
        assertEquals("海边拍摄花絮", text(blog, R.id.tv_title));
        assertEquals("2024-05-20", text(blog, R.id.tv_date));
        // Position 21 is the first card of the second page, a blog article, and tapping it opens
        // its page in WebViewActivity.
        Intent web = tap(activity, blog);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("extra_url").endsWith("/blog/3.html"));

        SwipeRefreshLayout srl = (SwipeRefreshLayout) ((View) rv.getParent());
        srl.setRefreshing(true);
        // setRefreshing(true) alone does not notify the listener, so the listener is fetched by
        // reflection and called directly. The list then resets to the first page of 20.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(srl, "mListener").onRefresh();
        TestServer.await(() -> !srl.isRefreshing());
        assertEquals(20, rv.getAdapter().getItemCount());
        restOnLastCard(rv); // the refreshed list pages again
        TestServer.await(() -> rv.getAdapter().getItemCount() == 24);
    }

    @Test
    public void aPageArrivingAfterTheFeedClosedIsDropped() throws InterruptedException {
        ActivityController<MainActivity> controller = startMain();
        SwipeRefreshLayout srl = (SwipeRefreshLayout) list(controller.get(), 0).getParent();
        // Starts a refresh so that a page request is in flight while the activity is being closed.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(srl, "mListener").onRefresh();
        // ApiClient's static okHttpClient is read by reflection only to watch its dispatcher.
        OkHttpClient client = ReflectionHelpers.getStaticField(ApiClient.class, "okHttpClient");
        // Waits until the dispatcher has no running calls, which means the reply has been handed
        // on and is queued for the main thread.
        while (client.dispatcher().runningCallsCount() > 0) {
            Thread.sleep(10); // the reply then waits on the main thread
        }
        // The activity is destroyed before the queued reply runs, and idling then delivers it to a
        // closed feed. The test passes as long as nothing throws.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void restOnLastCard(RecyclerView rv) {
        // Lays out the last card, then drives the list's scroll state from dragging to idle
        // through the hidden setScrollState. That idle-after-drag on the last card is what the
        // feed answers by loading the next page, as the counts above show.
        card(rv, rv.getAdapter().getItemCount() - 1);
        ReflectionHelpers.callInstanceMethod(rv, "setScrollState", ClassParameter.from(int.class, RecyclerView.SCROLL_STATE_DRAGGING));
        ReflectionHelpers.callInstanceMethod(rv, "setScrollState", ClassParameter.from(int.class, RecyclerView.SCROLL_STATE_IDLE));
    }

    @Test
    public void drawerShowsUserOrLoginHintAndOpensItsScreens() {
        ActivityController<MainActivity> controller = startMain();
        MainActivity activity = controller.get();
        // While logged out, the drawer header shows the login hint.
        assertEquals("请登录", activity.tvUserName.getText().toString());
        // The about-us entry only opens with a config held, so the test waits for the config
        // before tapping it.
        TestServer.await(() -> AppConfigManager.getInstance().getAppConfig() != null);

        assertEquals(BlogActivity.class.getName(), tap(activity, activity.findViewById(R.id.tv_blog)).getComponent().getClassName());
        Intent about = tap(activity, activity.findViewById(R.id.tv_about_us));
        assertEquals(WebViewActivity.class.getName(), about.getComponent().getClassName());
        assertEquals("关于我们", about.getStringExtra("extra_title"));
        assertTrue(about.getStringExtra("extra_url").endsWith("/about.html"));
        assertEquals(ProfileActivity.class.getName(), tap(activity, activity.findViewById(R.id.tv_my)).getComponent().getClassName());
        assertEquals(ProfileActivity.class.getName(), tap(activity, activity.tvUserName).getComponent().getClassName());
        assertEquals(FeedbackActivity.class.getName(), tap(activity, activity.findViewById(R.id.tv_feedback)).getComponent().getClassName());
        AppConfigManager.getInstance().setAppConfig(null); // no config held: about us stays
        assertNull(tap(activity, activity.findViewById(R.id.tv_about_us)));

        String nickname = TestServer.login("13900009001").getData().getUserInfo().getNickname();
        // The header is only re-read on resume, so a pause and resume is needed before it shows
        // the new nickname or, after logout, the hint again.
        controller.pause().resume();
        assertEquals(nickname, activity.tvUserName.getText().toString());
        UserManager.getInstance().logout();
        controller.pause().resume();
        assertEquals("请登录", activity.tvUserName.getText().toString());
    }

    @Test
    public void menuOpensDownloadManagerAndBackTwiceExits() {
        MainActivity activity = startMain().get();
        // clickMenuItem calls the options-item handler directly, without showing a menu.
        shadowOf(activity).clickMenuItem(R.id.action_download_manager);
        assertEquals(DownloadManagerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.drawer.openDrawer(GravityCompat.START, false);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowToast.reset(); // toasts of the page loads
        activity.onBackPressed(); // an open drawer is closed (animated), no hint, no exit
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getLatestToast());
        assertFalse(activity.isFinishing());
        activity.drawer.closeDrawer(GravityCompat.START, false);

        // With the drawer closed, the first back press only shows the exit hint. A second press
        // right after it finishes the activity.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("再按一次退出", toastText());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void updateDialogDownloadsNewVersionOrIgnoresIt() {
        MainActivity activity = startMain().get();
        // The update dialog appears by itself once the config with upgrade info has arrived,
        // offering version 1.1.
        TestServer.await(() -> ShadowDialog.getLatestDialog() != null);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("版本号: 1.1", text(dialog.getCustomView(), R.id.tv_vername));
        assertEquals("忽略此版本", dialog.getActionButton(DialogAction.NEGATIVE).getText().toString());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // After the download, the positive button changes to install and an ACTION_VIEW intent
        // with the APK MIME type is started.
        TestServer.await(() -> "安装".equals(dialog.getActionButton(DialogAction.POSITIVE).getText().toString()));
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());

        // A second MainActivity shows a new dialog. Ignoring it closes the dialog and stores the
        // offered version code, 2, under ignored_version in the default preferences.
        startMain();
        TestServer.await(() -> ShadowDialog.getLatestDialog() != dialog);
        MaterialDialog second = (MaterialDialog) ShadowDialog.getLatestDialog();
        second.getActionButton(DialogAction.NEGATIVE).performClick();
        assertFalse(second.isShowing());
        assertEquals(2, PreferenceManager.getDefaultSharedPreferences(activity).getInt("ignored_version", -1));

        AppConfigManager.getInstance().setAppConfig(null);
        startMain(); // the ignored version is not offered again
        TestServer.await(() -> AppConfigManager.getInstance().getAppConfig() != null);
        // The latest dialog is still the second one, so no new dialog was shown once the config
        // was loaded again.
        assertEquals(second, ShadowDialog.getLatestDialog());
    }

    @Test
    public void updateReportsABadApkAsFailedAndDownloadsOverABrokenOne() throws Exception {
        MainActivity activity = startMain().get();
        TestServer.await(() -> ShadowDialog.getLatestDialog() != null);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        AppConfig.AppUpgradeInfo upgrade = AppConfigManager.getInstance().getAppConfig().getData().getAppUpgradeInfo();
        String md5 = upgrade.getFileMd5();
        upgrade.setFileMd5("0"); // the downloaded file does not match
        ShadowToast.reset();
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // A checksum mismatch shows a failure toast and puts the button back to its update label,
        // so the user can try again.
        TestServer.await(() -> ShadowToast.getLatestToast() != null && "更新失败".equals(toastText()));
        assertEquals("立即更新", dialog.getActionButton(DialogAction.POSITIVE).getText().toString());

        upgrade.setFileMd5(md5);
        Files.write(new File(DownloadDirectory.getDownloadPath() + "/VR女神-v1.1.apk").toPath(), new byte[100]); // a broken download
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // With the right checksum restored, the 100-byte file at the APK's path does not pass, so
        // the click downloads the APK again and ends on install.
        TestServer.await(() -> "安装".equals(dialog.getActionButton(DialogAction.POSITIVE).getText().toString()));
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
    }
}
