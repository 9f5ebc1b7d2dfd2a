/*
 * Keeps a mixed list of cards that can end with a Footer item, which marks a load-more state. The
 * loading flag is true after showFooter and false after hideFooter or removeFooter.
 * addItemsBeforeFooter needs the footer to be the last item. replaceItems always ends the new list
 * with a fresh footer.
 */
package com.gartanex.vr.goddess.mvp.ui.adapter;

import com.gartanex.vr.goddess.CardItem;
import com.gartanex.vr.goddess.mvp.model.entity.Footer;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class LoadMoreAdapter extends MultiTypeAdapter {

    protected boolean loading;

    public LoadMoreAdapter() {
        super();
    }

    public void showFooter() {
        loading = true;
        ((List) getItems()).add(new Footer());
        notifyItemInserted(getItemCount() - 1);
    }

    /**
     * This removes whatever item is last, without checking its type as removeFooter does, and then
     * redraws the whole list.
     */
    public void hideFooter() {
        loading = false;
        getItems().remove(getItemCount() - 1);
        notifyDataSetChanged();
    }

    /**
     * Removes the last item only when it is a Footer, so a list without one keeps its last card.
     */
    public void removeFooter() {
        loading = false;
        int last = getItemCount() - 1;
        if (last >= 0 && getItems().get(last) instanceof Footer) {
            getItems().remove(last);
            notifyItemRemoved(last);
        }
    }

    /**
     * The cards are appended after any footer, and no change notification is sent from here.
     */
    public void addItems(List<CardItem> items) {
        ((List) getItems()).addAll(items);
    }

    public void replaceItems(List<CardItem> items) {
        List<Object> tempItems = new ArrayList<>();
        tempItems.addAll(items);
        tempItems.add(new Footer());
        setItems(tempItems);
    }

    /**
     * Inserts just before the last item. For example, with five items and the footer at index 4,
     * the new cards take index 4 onward and the footer moves to the end. An empty list gives index
     * -1, which throws.
     */
    public void addItemsBeforeFooter(List<CardItem> items) {
        List tempItems = getItems();
        tempItems.addAll(tempItems.size() - 1, items);
    }
}
