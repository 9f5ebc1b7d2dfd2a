/*
 * Opens IssueDetailActivity with an issue id and a CardAction that picks the starting tab, and
 * walks each tab against the test server: pictures leading to the gallery, the video preview and
 * the download gate, charging or buying for an unbought issue, comments and replies, then
 * favourite and share. Every test opens the page through open, which holds the server's store lock
 * while the activity is built so the pages lay out before any detail arrives. setUp resets
 * DownloadTaskManager and calls init on its instance, so each test starts with a freshly
 * initialised manager. serverIssue reads the issue back through IssueModel to check what the
 * server stored.
 */
package com.gartanex.vr.goddess.mvp.ui.activity;

import static com.gartanex.vr.goddess.mvp.ui.activity.GirlDetailActivityTest.menuIconColor;
import static com.gartanex.vr.goddess.mvp.ui.activity.GirlDetailActivityTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.gartanex.vr.goddess.DownloadTaskManager;
import com.gartanex.vr.goddess.IssueModel;
import com.gartanex.vr.goddess.R;
import com.gartanex.vr.goddess.Result;
import com.gartanex.vr.goddess.TestServer;
import com.gartanex.vr.goddess.mvp.model.entity.CardAction;
import com.gartanex.vr.goddess.mvp.model.entity.IssueDetail;
import com.gartanex.vr.goddess.mvp.ui.widget.BuySingleIssueLayout;
import com.gartanex.vr.goddess.utils.PreferenceUtils;
import com.media.player.videolib.VrPlayerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

/** An issue's page as ActivityLauncher.startIssueDetail opens it, against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class IssueDetailActivityTest {

    @Before
    public void setUp() {
        TestServer.get();
        DownloadTaskManager.reset();
        DownloadTaskManager.getInstance().init();
    }

    /**
     * Returns only once the title text is non-empty, which shows the detail has loaded.
     */
    private static IssueDetailActivity open(int issueId, CardAction action) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IssueDetailActivity.class)
                .putExtra("extra_issue_id", issueId).putExtra("extra_action", action);
        IssueDetailActivity a;
        // As on a device with any network delay, the pager lays out its pages before the detail arrives:
        // the server's store stays locked until the activity is shown.
        synchronized (ReflectionHelpers.getField(TestServer.get(), "store")) {
            a = Robolectric.buildActivity(IssueDetailActivity.class, intent).setup().get();
        }
        TestServer.await(() -> ((TextView) a.findViewById(R.id.tv_title)).getText().length() > 0);
        return a;
    }

    private static View row(RecyclerView rv, int position) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // lets the list lay out its rows
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Class name of the next started activity; Robolectric removes it from the queue, so a second
     * call sees the one after.
     */
    private static String started(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Issue info as the server now holds it, read the same way serverGirl reads a girl.
     */
    private static IssueDetail.Data.IssueInfo serverIssue(int id) {
        Result<IssueDetail> r = new Result<>();
        new IssueModel().loadIssueDetail(r, id);
        return r.await().value.getData().getIssueInfo();
    }

    @Test
    public void picturesTabOpensGalleryAtTappedPicture() {
        // JUMP_TO_GALLERY opens on tab 0, where issue 1 has four pictures.
        IssueDetailActivity a = open(1, CardAction.JUMP_TO_GALLERY);
        assertEquals("第1期 教室午后", a.getSupportActionBar().getTitle());
        assertEquals(0, ((ViewPager) a.findViewById(R.id.htab_viewpager)).getCurrentItem());
        RecyclerView rv = a.findViewById(R.id.rv);
        assertEquals(4, rv.getAdapter().getItemCount());
        // Tapping row 1 passes position 1 and the whole list of four to GalleryActivity.
        row(rv, 1).performClick();
        Intent gallery = shadowOf(a).getNextStartedActivity();
        assertEquals(GalleryActivity.class.getName(), gallery.getComponent().getClassName());
        assertEquals(1, gallery.getIntExtra("extra_position", -1));
        assertEquals(4, ((List<?>) gallery.getSerializableExtra("extra_picture_list")).size());
    }

    @Test
    public void videoTabPlaysPreviewAndDownloadsFreeIssueAfterLogin() {
        // JUMP_TO_VIDEO opens on tab 1.
        IssueDetailActivity a = open(1, CardAction.JUMP_TO_VIDEO);
        assertEquals(1, ((ViewPager) a.findViewById(R.id.htab_viewpager)).getCurrentItem());
        // Phone play starts VrPlayerActivity with the preview file URL as its intent data.
        a.findViewById(R.id.btn_play_by_phone).performClick();
        Intent play = shadowOf(a).getNextStartedActivity();
        assertEquals(VrPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(TestServer.get().baseUrl() + "/files/preview/1.mp4", play.getDataString());

        Button download = a.findViewById(R.id.btn_download);
        download.performClick(); // logged out: login first, for a result
        assertEquals("请先登录", toast());
        // Login is started for a result, so the page learns of it through receiveResult below.
        ShadowActivity.IntentForResult login = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        TestServer.login("13900000201");
        // The result is delivered only after the server login, so the page gets it as a finished
        // login before the second tap.
        shadowOf(a).receiveResult(login.intent, Activity.RESULT_OK, new Intent());

        download.performClick(); // limited free: everybody logged in may download
        Intent action = shadowOf(a).getNextStartedActivity();
        assertEquals(DownloadActionActivity.class.getName(), action.getComponent().getClassName());
        assertEquals(1, ((IssueDetail.Data.IssueInfo) action.getSerializableExtra("extra_download")).getItemId());
        // Once the download action starts, the button's text and disabled state show the download
        // under way.
        assertEquals("下载中", download.getText().toString());
        assertFalse(download.isEnabled());
    }

    @Test
    public void unboughtIssueOffersChargeOrBuyingWithReminderUntilDeclined() {
        // Logged in before opening, so the first tap goes straight to the offer dialog.
        TestServer.login("13900000301");
        IssueDetailActivity a = open(2, CardAction.JUMP_TO_VIDEO);
        Button download = a.findViewById(R.id.btn_download);
        download.performClick();
        // The reminder dialog: its positive button opens ChargeActivity and leaves the reminder
        // on.
        MaterialDialog alert = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("开通会员可观看全部视频", alert.getContentView().getText().toString());
        alert.getActionButton(DialogAction.POSITIVE).performClick(); // charge VIP
        assertEquals(ChargeActivity.class.getName(), started(a));
        assertTrue(PreferenceUtils.isChargeAlertEnabled(a));

        download.performClick();
        alert = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Ticking the prompt box before the negative button turns the reminder preference off, and
        // the buy dialog for this issue follows.
        alert.setPromptCheckBoxChecked(true); // don't remind again
        alert.getActionButton(DialogAction.NEGATIVE).performClick(); // buy this issue
        assertFalse(PreferenceUtils.isChargeAlertEnabled(a));
        MaterialDialog buy = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("第2期 图书馆", ((TextView) buy.getCustomView().findViewById(R.id.tv_title)).getText().toString());
        // The close icon in the custom view dismisses the buy dialog.
        buy.getCustomView().findViewById(R.id.iv_close).performClick();
        assertFalse(buy.isShowing());

        download.performClick(); // no reminder any more: straight to buying
        assertTrue(((MaterialDialog) ShadowDialog.getLatestDialog()).getCustomView() instanceof BuySingleIssueLayout);
        assertNull(shadowOf(a).getNextStartedActivity()); // nothing downloads an unbought issue
    }

    @Test
    public void commentsListedThenCommentAndReplyAfterLoginWithSensitiveWordsRefused() {
        // The pager is also set to page 2 directly, without a smooth scroll, before the comment
        // bar is checked.
        IssueDetailActivity a = open(1, CardAction.JUMP_TO_COMMENT);
        ((ViewPager) a.findViewById(R.id.htab_viewpager)).setCurrentItem(2, false);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_comment).getVisibility());
        RecyclerView rv = a.findViewById(R.id.rv_comment);
        // Issue 1 starts with one comment that has one reply.
        assertEquals(1, rv.getAdapter().getItemCount());
        View first = row(rv, 0);
        assertEquals("拍得真好！", ((TextView) first.findViewById(R.id.tv_comment)).getText().toString());
        assertEquals(1, ((ViewGroup) first.findViewById(R.id.ll_reply)).getChildCount());

        EditText input = a.findViewById(R.id.et_comment);
        View send = a.findViewById(R.id.iv_post_comment);
        input.setText("好看");
        send.performClick(); // logged out: login first
        assertEquals("请先登录！", toast());
        assertEquals(LoginActivity.class.getName(), started(a));

        TestServer.login("13900000401");
        // A text the server refuses: the input is disabled while the post is under way and enabled
        // again with the refusal toast when the answer comes.
        input.setText("这是badword");
        send.performClick();
        assertFalse(input.isEnabled());
        TestServer.await(input::isEnabled);
        assertEquals("评论内容中含有敏感词，请检查", toast());

        // An accepted comment goes to the top of the list and the input is cleared.
        input.setText("好看");
        send.performClick();
        TestServer.await(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals("评论成功！", toast());
        assertEquals("", input.getText().toString());
        assertEquals("好看", ((TextView) row(rv, 0).findViewById(R.id.tv_comment)).getText().toString());

        // The older comment is now at row 1; tapping it switches the input to reply mode with a
        // hint naming that comment's author.
        row(rv, 1).findViewById(R.id.tv_comment).performClick(); // reply to the first comment
        assertEquals("回复小明", input.getHint().toString());
        input.setText("spam");
        send.performClick(); // a refused reply gives the input back too
        TestServer.await(input::isEnabled);
        input.setText("谢谢");
        send.performClick();
        TestServer.await(() -> "回复成功！".equals(toast()));
        // Waits for the reply to show under that comment; the server's copy holds it at comments
        // index 1, replies index 1.
        TestServer.await(() -> ((ViewGroup) row(rv, 1).findViewById(R.id.ll_reply)).getChildCount() == 2);
        assertEquals("谢谢", serverIssue(1).getComments().get(1).getReplies().get(1).getContent());

        assertEquals("说点什么…", input.getHint().toString()); // after a reply, a new text is a comment again
        input.setText("再来一条");
        send.performClick();
        // The third comment confirms the reply left the input in comment mode.
        TestServer.await(() -> rv.getAdapter().getItemCount() == 3);
        assertEquals("评论成功！", toast());
    }

    @Test
    public void favouriteAfterLoginTogglesAtServerAndShareCarriesTitle() {
        // JUMP_TO_ISSUE on issue 2, which starts unfavourited.
        IssueDetailActivity a = open(2, CardAction.JUMP_TO_ISSUE);
        shadowOf(a).clickMenuItem(R.id.action_favourite); // logged out: login first
        assertEquals("请先登录", toast());
        assertEquals(LoginActivity.class.getName(), started(a));

        TestServer.login("13900000501");
        shadowOf(a).clickMenuItem(R.id.action_favourite);
        TestServer.await(() -> "收藏成功！".equals(toast()));
        assertTrue(serverIssue(2).isHasFavorite());
        // The favourite icon turns 0xFFF44336 once the server confirms.
        assertEquals(0xFFF44336, menuIconColor(a.findViewById(R.id.htab_toolbar)));

        shadowOf(a).clickMenuItem(R.id.action_share);
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        // The share title is the issue's name without the issue-number prefix the buy dialog
        // shows.
        assertEquals("图书馆", share.getStringExtra("extra_title"));
    }
}
