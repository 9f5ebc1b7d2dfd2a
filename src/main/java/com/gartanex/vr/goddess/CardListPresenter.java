/*
 * Pages through card results by searching the model. refresh, loadFirstPage and loadNextPage set
 * loadMode and pageIndex, requestPage calls searchPages with those and categoryId, and onSuccess
 * hands the cards to the view with the current loadMode. onStart runs refresh once a view is
 * attached. So setCategoryId must be called before onStart for the first request to use it.
 */
package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.model.entity.Page;
import com.gartanex.vr.goddess.mvp.view.ItemPageView;
import com.gartanex.vr.goddess.utils.Logger;

public class CardListPresenter extends BasePresenter<ItemPageView, PageSearchContract, Page> implements ApiCallback <Page>, CommentContract {

    // 0 = refresh, 1 = first page, 2 = next page; handed to the view with the items
    private int loadMode;
    /**
     * Stays 0 until setCategoryId sets it, and is read only when a page is requested.
     */
    private int categoryId;
    private int pageIndex;

    public CardListPresenter(ItemPageView view,PageSearchContract model) {
        super(view,model);
    }

    private void requestPage() {

        model.searchPages(this,categoryId,pageIndex);
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }


    @Override
    public void onSuccess(Page page) {

        super.onSuccess(page);

        // The fragment's onDestroy clears the view, and a reply arriving after it is dropped.
        if (view == null) {
            return;
        } else if (page == null) {
            view.showMessage("");
        } else if (page.getRc() != 0) {
            view.showMessage(page.getMsg());
        } else if (page.getData() == null) {
            view.showMessage("");
        } else if (page.getData().getCards() == null) {
            view.showMessage("");
        } else if (page.getData().getCards().size() == 0) {
            view.showLoading();
        } else {
            view.showItemPage(page.getData().getCards(), loadMode);
        }
    }

    @Override
    public void onStart() {

        super.onStart();

        Logger.debug("CardListFragment: %s", "CardListPresenterImpl");

        if (view != null) {
            refresh();
        }

    }

    public void refresh() {
        loadMode = 0;
        pageIndex = 0;
        requestPage();
    }

    public void loadFirstPage() {

        loadMode = 1;
        pageIndex = 0;
        requestPage();

    }

    /**
     * Example: after refresh, pageIndex is 0. Two calls here then request pages 1 and 2, both with
     * loadMode 2.
     */
    public void loadNextPage() {

        loadMode = 2;
        pageIndex++;
        requestPage();

    }

}
