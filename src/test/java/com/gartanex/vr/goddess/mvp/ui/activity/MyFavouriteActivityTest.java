/*
 * Checks MyFavouriteActivity, which lists the logged-in user's favourite girls or favourite issues
 * depending on the extra_page_type extra. A test logs a user in at TestServer and marks favourites
 * through GirlModel and IssueModel. It then starts the screen with "girl" or "issue" and reads the
 * cards from its LoadMoreAdapter. A missing type, a missing login and an empty favourites list
 * each end on their own message.
 */
package com.gartanex.vr.goddess.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.gartanex.vr.goddess.GirlModel;
import com.gartanex.vr.goddess.IssueModel;
import com.gartanex.vr.goddess.R;
import com.gartanex.vr.goddess.Result;
import com.gartanex.vr.goddess.TestServer;
import com.gartanex.vr.goddess.mvp.model.entity.CardGirl;
import com.gartanex.vr.goddess.mvp.model.entity.CardSingleImage;
import com.gartanex.vr.goddess.mvp.model.entity.UniResult;
import com.gartanex.vr.goddess.mvp.ui.adapter.LoadMoreAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The user's favourite girls and issues from the server, as ProfileActivity starts the screen. */
@RunWith(RobolectricTestRunner.class)
public class MyFavouriteActivityTest {

    @Before
    public void setUp() {
        TestServer.get();
    }

    private static MyFavouriteActivity start(String type) {
        // A null type goes in as a null extra, which the screen answers by finishing with an error
        // toast.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyFavouriteActivity.class).putExtra("extra_page_type", type);
        return Robolectric.buildActivity(MyFavouriteActivity.class, intent).setup().get();
    }

    private static List<?> cards(MyFavouriteActivity activity) {
        RecyclerView list = activity.findViewById(R.id.rv_cards);
        // Waits for the first items, so an empty reply would never end this wait; the empty cases
        // are checked through the empty view instead.
        TestServer.await(() -> list.getAdapter().getItemCount() > 0);
        return ((LoadMoreAdapter) list.getAdapter()).getItems();
    }

    @Test
    public void listsTheUsersFavouriteGirlsAndIssues() {
        TestServer.login("13900008401");
        // Each Result collects one model call's reply, and await waits for it, so both favourites
        // exist at the server before the screen loads.
        Result<UniResult> girl = new Result<>(), issue = new Result<>();
        new GirlModel().favoriteGirl(girl, 2);
        new IssueModel().favoriteIssue(issue, 3);
        girl.await();
        issue.await();

        MyFavouriteActivity girls = start("girl");
        assertEquals("我喜欢的女神", girls.getTitle().toString());
        List<?> cards = cards(girls);
        assertEquals(1, cards.size());
        // Girl 2 comes back as a CardGirl with id 2, and issue 3 comes back as a CardSingleImage
        // with id 3.
        assertEquals(2, ((CardGirl) cards.get(0)).getGirlId());

        MyFavouriteActivity issues = start("issue");
        assertEquals("我收藏的", issues.getTitle().toString());
        cards = cards(issues);
        assertEquals(1, cards.size());
        assertEquals(3, ((CardSingleImage) cards.get(0)).getIssueId());
    }

    @Test
    public void noTypeNoLoginOrNoFavouritesShowTheirMessages() {
        MyFavouriteActivity none = start(null);
        assertTrue(none.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        // The error toast is posted to the main looper, so the looper idles before the toast is
        // read.
        assertEquals("哦？出现错误了！", LoginActivityTest.toast());

        View empty = start("girl").findViewById(R.id.ll_empty_view);
        TestServer.await(() -> empty.getVisibility() == View.VISIBLE); // the server asks for a login
        String[] messages = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.error_msg);
        // Without a login, the reply maps to entry 2, the third one, of the error_msg array.
        assertEquals(messages[2], ((TextView) empty.findViewById(R.id.tv_msg)).getText().toString());

        TestServer.login("13900008402");
        View none2 = start("girl").findViewById(R.id.ll_empty_view);
        TestServer.await(() -> none2.getVisibility() == View.VISIBLE);
        // A logged-in user with no favourites gets a message of its own rather than the error
        // text.
        assertEquals("居然没有任何关注，女神们好伤心ToT", ((TextView) none2.findViewById(R.id.tv_msg)).getText().toString());
    }
}
