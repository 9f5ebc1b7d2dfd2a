package com.gartanex.vr.goddess.mvp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.gartanex.vr.goddess.CardItem;
import com.gartanex.vr.goddess.R;
import com.gartanex.vr.goddess.mvp.model.entity.CardBlog;
import com.gartanex.vr.goddess.mvp.model.entity.Footer;
import com.gartanex.vr.goddess.mvp.ui.adapter.LoadMoreAdapter;
import com.gartanex.vr.goddess.mvp.ui.widget.EmptyView;
import com.syvador.compoundlayout.RadioLayoutGroup;
import com.syvador.compoundlayout.b;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Rules of the list and widget building blocks that the screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void radioGroupKeepsExactlyOneCheckedRow() {
        RadioLayoutGroup group = new RadioLayoutGroup(activity, null);
        final List<Integer> reported = new ArrayList<>();
        group.setOnCheckedChangeListener((g, checkedId) -> reported.add(checkedId));
        b first = new b(activity);
        b second = new b(activity);
        group.addView(first);
        group.addView(second);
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
        adapter.replaceItems(Arrays.asList(a, b));
        adapter.addItemsBeforeFooter(Arrays.asList(c));
        assertEquals(Arrays.asList(a, b, c), adapter.getItems().subList(0, 3));
        assertTrue(adapter.getItems().get(3) instanceof Footer);
        adapter.hideFooter();
        assertEquals(3, adapter.getItemCount());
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
        view.setErrorType(1);
        TextView message = view.findViewById(R.id.tv_msg);
        assertEquals(messages[1], message.getText().toString());
        final int[] retries = {0};
        view.setRetryListener(() -> retries[0]++);
        View retry = view.findViewById(R.id.btn_retry);
        assertEquals(View.VISIBLE, retry.getVisibility());
        retry.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, retries[0]);
    }
}
