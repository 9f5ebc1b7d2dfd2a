/*
 * Receives one page of CardItem entries plus a next-page number, beside MvpView's methods.
 */
package com.gartanex.vr.goddess.mvp.view;

import com.gartanex.vr.goddess.CardItem;
import com.gartanex.vr.goddess.MvpView;

import java.util.List;

public interface ItemPageView extends MvpView {
    void showItemPage(List<CardItem> items, int nextPage);
}
