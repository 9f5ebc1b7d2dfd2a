/*
 * Receives one list of CardItem entries with no paging number attached.
 */
package com.gartanex.vr.goddess.mvp.view;

import com.gartanex.vr.goddess.CardItem;
import com.gartanex.vr.goddess.MvpView;

import java.util.List;

public interface ItemsView extends MvpView {
    void showItems(List<CardItem> items);
}
