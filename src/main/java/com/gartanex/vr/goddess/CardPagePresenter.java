/*
 * Presenter that asks the page model for cards of a given type and reports the reply to an items
 * view. loadCards starts the request with the presenter itself as callback. onSuccess checks each
 * layer of the reply in turn and shows the cards only when the list is non-empty.
 */
package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.model.entity.Page;
import com.gartanex.vr.goddess.mvp.view.ItemsView;

public class CardPagePresenter extends BasePresenter<ItemsView, PageContract, Page> implements ApiCallback<Page>, CardPageContract  {
    public CardPagePresenter(ItemsView view, PageContract model) {
        super(view, model);
    }

    @Override
    public void onSuccess(Page data) {
        super.onSuccess(data);
        if(data == null) {
            view.showMessage("");
            return;
        }
        if(data.getRc() != 0) {
            view.showMessage(data.getMsg());
            return;
        }
        if(data.getData() == null) {
            view.showMessage("");
            return;
        }
        if(data.getData().getCards() == null) {
            view.showMessage("");
            return;
        }
        // An empty card list shows the loading state, not a message.
        if(data.getData().getCards().size() == 0) {
            view.showLoading();
            return;
        }
        view.showItems(data.getData().getCards());
    }

    public void loadCards(String type) {
        model.loadPageByType(this, type);
    }
}
