/*
 * Checks the building blocks the screens rest on, each hosted in a plain activity: the radio
 * group, the load-more adapter's footer, the empty view's retry, the limited-free card's rotating
 * titles and the auto-scrolling pager. Time-driven behaviour is tested by moving the main looper's
 * clock with `idleFor`. Attach and detach are tested by swapping the activity's content view.
 */
package com.gartanex.vr.goddess.mvp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.gartanex.vr.goddess.CardItem;
import com.gartanex.vr.goddess.R;
import com.gartanex.vr.goddess.mvp.model.entity.CardBlog;
import com.gartanex.vr.goddess.mvp.model.entity.CardLimitedFree;
import com.gartanex.vr.goddess.mvp.model.entity.Footer;
import com.gartanex.vr.goddess.mvp.ui.adapter.LoadMoreAdapter;
import com.gartanex.vr.goddess.mvp.ui.adapter.viewholder.CardLimitedFreeViewHolder;
import com.gartanex.vr.goddess.mvp.ui.widget.AutoScrollViewPager;
import com.gartanex.vr.goddess.mvp.ui.widget.EmptyView;
import com.syvador.compoundlayout.RadioLayoutGroup;
import com.syvador.compoundlayout.RadioLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/** Rules of the list and widget building blocks that the screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    /**
     * JUnit makes a new instance per test, so each test gets its own created, started and resumed
     * host activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void radioGroupKeepsExactlyOneCheckedRow() {
        RadioLayoutGroup group = new RadioLayoutGroup(activity, null);
        final List<Integer> reported = new ArrayList<>();
        // Records each id the group reports, so duplicate or missing reports show in the final
        // list.
        group.setOnCheckedChangeListener((g, checkedId) -> reported.add(checkedId));
        RadioLayout first = new RadioLayout(activity);
        RadioLayout second = new RadioLayout(activity);
        group.addView(first);
        group.addView(second);
        // Checking `first` reports it, and clicking `second` moves the check and reports it. The
        // second click changes nothing and reports nothing, so exactly two ids are expected.
        first.setChecked(true);
        second.performClick();
        assertTrue(second.isChecked());
        assertFalse(first.isChecked());
        second.performClick(); // a checked row stays checked
        assertTrue(second.isChecked());
        assertEquals(Arrays.asList(first.getId(), second.getId()), reported);
    }

    @Test
    public void loadMoreAdapterKeepsItsFooterLast() {
        LoadMoreAdapter adapter = new LoadMoreAdapter();
        CardItem a = new CardBlog();
        CardItem b = new CardBlog();
        CardItem c = new CardBlog();
        // After these calls the items are a, b, c and then the footer at index 3.
        adapter.replaceItems(Arrays.asList(a, b));
        adapter.addItemsBeforeFooter(Arrays.asList(c));
        assertEquals(Arrays.asList(a, b, c), adapter.getItems().subList(0, 3));
        assertTrue(adapter.getItems().get(3) instanceof Footer);
        // `hideFooter` drops the footer, so the count falls to 3.
        adapter.hideFooter();
        assertEquals(3, adapter.getItemCount());
        // `removeFooter` on a list without a footer must not remove c. `showFooter` then appends a
        // footer again.
        adapter.removeFooter(); // no footer: the last card stays
        assertEquals(3, adapter.getItemCount());
        adapter.showFooter();
        assertTrue(adapter.getItems().get(3) instanceof Footer);
    }

    @Test
    public void emptyViewShowsItsStateAndRetries() {
        EmptyView view = new EmptyView(activity);
        activity.setContentView(view); // attached, so ButterKnife's click debouncer can enable clicks again
        String[] messages = activity.getResources().getStringArray(R.array.error_msg);
        // The error type indexes `R.array.error_msg`: type 1 shows entry 1 and makes the retry
        // button visible.
        view.setErrorType(1);
        TextView message = view.findViewById(R.id.tv_msg);
        assertEquals(messages[1], message.getText().toString());
        final int[] retries = {0};
        view.setRetryListener(() -> retries[0]++);
        View retry = view.findViewById(R.id.btn_retry);
        assertEquals(View.VISIBLE, retry.getVisibility());
        retry.performClick();
        // The click runs through ButterKnife's debouncer, and idling runs what it posted, so the
        // listener has been called exactly once.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, retries[0]);
    }

    /** A limited-free card with one issue per id, its text "t" + id. */
    private static CardLimitedFree limitedFree(int... ids) {
        // Sets the count to the number of issues, so the card and its list always agree.
        List<CardLimitedFree.LimitedFreeIssue> issues = new ArrayList<>();
        for (int id : ids) {
            CardLimitedFree.LimitedFreeIssue issue = new CardLimitedFree.LimitedFreeIssue();
            issue.setIssueId(id);
            issue.setText("t" + id);
            issues.add(issue);
        }
        CardLimitedFree card = new CardLimitedFree();
        card.setLimitedFreeCnt(ids.length);
        card.setLimitedIssues(issues);
        return card;
    }

    private RecyclerView limitedFreeList(MultiTypeAdapter adapter, CardLimitedFree... cards) {
        // Registers the view holder before setting items, since each item type needs a binder.
        // Attaching and idling lets the list lay out, so its rows exist as children.
        adapter.register(CardLimitedFree.class, new CardLimitedFreeViewHolder());
        adapter.setItems(Arrays.asList((Object[]) cards));
        RecyclerView rv = new RecyclerView(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(adapter);
        activity.setContentView(rv);
        shadowOf(Looper.getMainLooper()).idle();
        return rv;
    }

    /** Lets the 5 s switch of the titles run and plays its leave animation to the end (nothing draws here). */
    private static void switchTitles(ViewSwitcher titles) {
        // Robolectric never draws, so the out animation would never end on its own. Asking for a
        // transformation 1000 ms after it started runs it past its end, and the last idle runs
        // anything that end posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        titles.getOutAnimation().setStartTime(SystemClock.uptimeMillis());
        titles.getOutAnimation().getTransformation(SystemClock.uptimeMillis() + 1000, new Transformation());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void limitedFreeCardOpensTheShownIssueAndTakesAShorterCard() {
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        RecyclerView rv = limitedFreeList(adapter, limitedFree(1, 2, 3));
        View card = rv.getChildAt(0);
        ViewSwitcher titles = (ViewSwitcher) card.findViewById(R.id.vs_title);
        // Two switches on issues 1, 2 and 3. The click must then open the issue whose title is
        // shown, which is checked against the `extra_issue_id` of the started intent.
        switchTitles(titles);
        switchTitles(titles);
        card.performClick();
        assertEquals(((TextView) titles.getCurrentView()).getText().toString(),
                "t" + shadowOf(activity).getNextStartedActivity().getIntExtra("extra_issue_id", 0));

        // The rotation has moved on while the new card has only two issues. After two more
        // switches the title shown must be the new card's first issue, t4.
        adapter.setItems(Arrays.asList((Object) limitedFree(4, 5))); // fewer issues than the rotation reached
        adapter.notifyDataSetChanged();
        shadowOf(Looper.getMainLooper()).idle();
        titles = (ViewSwitcher) rv.getChildAt(0).findViewById(R.id.vs_title);
        switchTitles(titles);
        switchTitles(titles);
        assertEquals("t4", ((TextView) titles.getCurrentView()).getText().toString());
    }

    @Test
    public void limitedFreeTitlesSwitchOncePerIntervalAndOnlyWhileAttached() {
        // Two cards with two issues each. After 5 s the second card shows child 1, one switch per
        // interval.
        RecyclerView rv = limitedFreeList(new MultiTypeAdapter(), limitedFree(1, 2), limitedFree(3, 4));
        ViewSwitcher last = (ViewSwitcher) rv.getChildAt(1).findViewById(R.id.vs_title);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertEquals(1, last.getDisplayedChild());
        // Once detached, a further 5 s leaves the title where it was, so the switching stops off
        // screen.
        activity.setContentView(new FrameLayout(activity)); // the list leaves the screen
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertEquals(1, last.getDisplayedChild());
        activity.setContentView(rv);
        // Reattached, the next interval switches once more and wraps back to child 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertEquals(0, last.getDisplayedChild());
    }

    @Test
    public void autoScrollPagerPagesOnAfterACancelledTouchAndOnlyWhileAttached() {
        // Three pages, starting at item 0, which the auto-scroll moves through every 3 s.
        AutoScrollViewPager pager = new AutoScrollViewPager(activity);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        activity.setContentView(pager);
        long now = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // A touch normally pauses auto-scroll. The cancel must resume it just as an up would, so
        // paging continues to item 1.
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 10, 10, 0)); // a scrolling parent took the gesture
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(1, pager.getCurrentItem());
        activity.setContentView(new FrameLayout(activity)); // the pager leaves the screen
        // Detached, the pager stays on item 1. After it is reattached it pages on to item 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(1, pager.getCurrentItem());
        activity.setContentView(pager);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(2, pager.getCurrentItem());
    }
}
