/*
 * Opens GirlDetailActivity with a girl id and checks it against the test server: the name and
 * cards it shows, the view it records, favouriting before and after login, and the share it
 * starts. serverGirl reads the server's current state through GirlModel, so the test compares what
 * the page did with what the server then holds, not with the UI alone. toast and menuIconColor are
 * package-level so IssueDetailActivityTest reuses them.
 */
package com.gartanex.vr.goddess.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;
import android.widget.Toast;

import com.gartanex.vr.goddess.GirlModel;
import com.gartanex.vr.goddess.R;
import com.gartanex.vr.goddess.Result;
import com.gartanex.vr.goddess.TestServer;
import com.gartanex.vr.goddess.mvp.model.entity.GirlDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The girl's page as ActivityLauncher.startGirlDetail opens it, against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class GirlDetailActivityTest {

    /**
     * Idles the main looper first so a toast posted from a background result is shown; returns
     * null when no toast has been shown.
     */
    static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        Toast t = ShadowToast.getLatestToast();
        return t == null ? null : ((TextView) t.getView().findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Reads the solid colour of the first menu item's icon, which must be a GradientDrawable; it
     * is how the tests see the favourite state change.
     */
    static int menuIconColor(Toolbar toolbar) {
        return ((GradientDrawable) toolbar.getMenu().getItem(0).getIcon()).getColor().getDefaultColor();
    }

    /** The girl as the server now holds her, for the stored user. */
    static GirlDetail.GirlInfo serverGirl(int id) {
        // The model fills the Result, and await waits for that before the info is read.
        Result<GirlDetail> r = new Result<>();
        new GirlModel().loadGirlDetail(r, id);
        return r.await().value.getData().getGirlInfo();
    }

    @Test
    public void showsGirlAndCardsRecordsHerViewFavouritesAfterLoginAndShares() {
        TestServer.get();
        // Views are read before the page opens so the later wait can expect exactly one more.
        int views = serverGirl(2).getViews();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GirlDetailActivity.class)
                .putExtra("extra_girl_id", 2);
        GirlDetailActivity a = Robolectric.buildActivity(GirlDetailActivity.class, intent).setup().get();
        // The name appears only after the asynchronous load, hence the wait before counting cards.
        TestServer.await(() -> "苏晴".equals(((TextView) a.findViewById(R.id.tv_girl_name)).getText().toString()));
        assertEquals(8, ((RecyclerView) a.findViewById(R.id.rv_issue_list)).getAdapter().getItemCount()); // her 3 issues as picture and video cards, 2 other girls
        TestServer.await(() -> serverGirl(2).getViews() == views + 1); // recorded for girl 2, not for id 0

        // The same clickMenuItem call gives a login prompt here and a favourite after
        // TestServer.login below.
        shadowOf(a).clickMenuItem(R.id.action_favourite); // logged out: login first
        assertEquals("请先登录", toast());
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        TestServer.login("13900000101");
        Toolbar toolbar = a.findViewById(R.id.toolbar);
        // The icon starts white and differs from white once the server confirms the favourite.
        assertEquals(Color.WHITE, menuIconColor(toolbar));
        shadowOf(a).clickMenuItem(R.id.action_favourite);
        TestServer.await(() -> "收藏成功！".equals(toast()));
        assertTrue(serverGirl(2).isHasFavorite());
        assertFalse(Color.WHITE == menuIconColor(toolbar));

        shadowOf(a).clickMenuItem(R.id.action_share);
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        // extra_title is the exact text ShareActivity receives for this girl.
        assertEquals("VR女神-苏晴-旅拍", share.getStringExtra("extra_title"));
    }
}
