/*
 * Receives a list of CardItem entries together with a next-page number, beside MvpView's methods.
 */
package com.gartanex.vr.goddess.mvp.view;

import com.gartanex.vr.goddess.CardItem;
import com.gartanex.vr.goddess.MvpView;

import java.util.List;

public interface ItemListView extends MvpView {
    void showItems(List<CardItem> items, int nextPage);
}
