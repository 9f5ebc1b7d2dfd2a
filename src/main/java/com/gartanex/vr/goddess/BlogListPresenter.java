/*
 * Pages through a category's item list. refresh, loadFirstPage and loadNextPage set loadMode and
 * pageIndex, and requestPage sends those with categoryId to the model. The reply comes back to
 * onSuccess, which passes the cards to the view with the current loadMode. loadMode is read when
 * the reply arrives, not when the request is sent. So if a second request starts before the first
 * reply lands, that reply is shown with the second request's mode.
 */
package com.gartanex.vr.goddess;

import com.gartanex.vr.goddess.mvp.model.entity.Page;
import com.gartanex.vr.goddess.mvp.view.ItemListView;
import com.gartanex.vr.goddess.utils.Logger;

public class BlogListPresenter extends BasePresenter<ItemListView, PageListContract, Page> implements ApiCallback <Page>, FavoriteContract {

    // 0 = refresh, 1 = first page, 2 = next page; handed to the view with the items
    private int loadMode;
    private int categoryId = 0;
    /**
     * Zero-based page number. refresh and loadFirstPage reset it to 0, and each loadNextPage
     * raises it by one.
     */
    private int pageIndex;

    public BlogListPresenter(ItemListView view,PageListContract model) {
        super(view,model);
    }

    private void requestPage() {

        model.loadPageList(this,categoryId,pageIndex);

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
            view.showItems(page.getData().getCards(), loadMode);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        Logger.debug("BlogListFragment: %s", "BlogListPresenterImpl");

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

    public void loadNextPage() {

        loadMode = 2;
        pageIndex++;
        requestPage();
    }

}
