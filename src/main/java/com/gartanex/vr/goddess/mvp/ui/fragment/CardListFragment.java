/*
 * Shows a mixed list of card types, each drawn by its own registered binder, in a pull-to-refresh
 * list that asks for the next page when scrolling stops on its last item. Once the fragment is
 * visible, the page type from its arguments goes to the presenter as the category id. The
 * presenter answers through showItemPage with a load mode. isLoading and hasMore gate paging. Each
 * state callback except hideLoading sets the progress bar and the empty view together, and retries
 * from the empty view either restart or refresh the presenter.
 */
package com.gartanex.vr.goddess.mvp.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.gartanex.vr.goddess.AppComponent;
import com.gartanex.vr.goddess.BaseFragment;
import com.gartanex.vr.goddess.CardItem;
import com.gartanex.vr.goddess.CardListFragmentComponent;
import com.gartanex.vr.goddess.ItemPageModule;
import com.gartanex.vr.goddess.CardListPresenter;
import com.gartanex.vr.goddess.R;
import com.gartanex.vr.goddess.mvp.model.entity.CardBanner;
import com.gartanex.vr.goddess.mvp.model.entity.CardBlog;
import com.gartanex.vr.goddess.mvp.model.entity.CardGirl;
import com.gartanex.vr.goddess.mvp.model.entity.CardLimitedFree;
import com.gartanex.vr.goddess.mvp.model.entity.CardSingleImage;
import com.gartanex.vr.goddess.mvp.model.entity.CardTripleImages;
import com.gartanex.vr.goddess.mvp.model.entity.CardVideo;
import com.gartanex.vr.goddess.mvp.model.entity.Footer;
import com.gartanex.vr.goddess.mvp.ui.adapter.LoadMoreAdapter;
import com.gartanex.vr.goddess.mvp.ui.adapter.viewholder.CardBannerViewHolder;
import com.gartanex.vr.goddess.mvp.ui.adapter.viewholder.CardBlogViewHolder;
import com.gartanex.vr.goddess.mvp.ui.adapter.viewholder.CardGirlViewHolder;
import com.gartanex.vr.goddess.mvp.ui.adapter.viewholder.CardLimitedFreeViewHolder;
import com.gartanex.vr.goddess.mvp.ui.adapter.viewholder.CardSingleImagesViewHolder;
import com.gartanex.vr.goddess.mvp.ui.adapter.viewholder.CardTripleImagesViewHolder;
import com.gartanex.vr.goddess.mvp.ui.adapter.viewholder.CardVideoViewHolder;
import com.gartanex.vr.goddess.mvp.ui.adapter.viewholder.FooterBinder;
import com.gartanex.vr.goddess.mvp.ui.widget.EmptyView;
import com.gartanex.vr.goddess.mvp.view.ItemPageView;
import com.gartanex.vr.goddess.utils.Logger;

import java.util.List;

public class CardListFragment extends BaseFragment<CardListPresenter> implements EmptyView.RetryListener, ItemPageView {

    /**
     * These view fields are package-private because CardListFragment_ViewBinding, in the same
     * package, assigns them from the layout and later clears them.
     */
    @BindView(R.id.rv_cards)
    RecyclerView rvCards;
    @BindView(R.id.srl_layout)
    SwipeRefreshLayout srlLayout;
    @BindView(R.id.pb_bar)
    ProgressBar pbBar;
    @BindView(R.id.ll_empty_view)
    EmptyView emptyView;

    /**
     * Created in initRecyclerView, with one binder registered for each card class and one for the
     * Footer.
     */
    private LoadMoreAdapter mAdapter;
    /**
     * While true, the scroll listener requests no page. The listener and showEmpty set it;
     * showItemPage mode 2, hideLoading, showLoading, showMessage and showError clear it.
     */
    private boolean isLoading = false;
    /**
     * A short page clears this; a refresh sets it back to true, so a full first page pages again.
     */
    private boolean hasMore = true;

    private void initSwipeRefresh() {
        srlLayout.setColorSchemeResources(
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light, android.R.color.holo_blue_light);
        srlLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner keeps turning until showItemPage runs with mode 1, the only branch
                // that stops it.
                mPresenter.loadFirstPage();
            }
        });
    }

    private void initRecyclerView() {

        mAdapter = new LoadMoreAdapter();
        mAdapter.register(CardBanner.class, new CardBannerViewHolder());
        mAdapter.register(CardTripleImages.class, new CardTripleImagesViewHolder());
        mAdapter.register(CardSingleImage.class, new CardSingleImagesViewHolder());
        mAdapter.register(CardVideo.class, new CardVideoViewHolder());
        mAdapter.register(Footer.class, new FooterBinder());
        mAdapter.register(CardGirl.class, new CardGirlViewHolder());
        mAdapter.register(CardBlog.class,new CardBlogViewHolder());
        mAdapter.register(CardLimitedFree.class, new CardLimitedFreeViewHolder());
        rvCards.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvCards.setHasFixedSize(true);
        rvCards.setAdapter(mAdapter);


        // load the next page once the list comes to rest on its last item
        rvCards.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When hasMore is false the last page was short, so nothing is requested until a
                // refresh sets it back.
                if (hasMore) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    int lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    int visibleItemCount = layoutManager.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    // For example, after two full pages there are 40 items: a visible position of
                    // 39 gives 39 >= 40 - 1 and sends a request, while position 38 does not.
                    if (!isLoading && visibleItemCount > 0 && newState == RecyclerView.SCROLL_STATE_IDLE
                            && lastVisibleItemPosition >= totalItemCount - 1) {
                        // Set before the request, so repeated idle states send no second request
                        // while one is pending.
                        isLoading = true;
                        if (mAdapter != null) {
                            // The footer shows while the page loads; showItemPage removes it on
                            // arrival or on a short page.
                            mAdapter.showFooter();
                        }
                        mPresenter.loadNextPage();
                    }
                }
            }
        });
    }

    @Override
    public void onRetry() {
        // This retry comes from the empty view set up by showLoading. It restarts the presenter
        // with onStart, whereas the retry from showError calls refresh.
        mPresenter.onStart();
    }

    @Override
    protected void initViews(View view) {
        initSwipeRefresh();
        initRecyclerView();
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        // The module receives this fragment as the view, and inject fills the fragment's fields
        // that initData and setUserVisibleHint rely on.
        CardListFragmentComponent.builder()
                .appComponent(appComponent)
                .module(new ItemPageModule(this)).build().inject(this);
    }

    @Override
    public void showMessage(String msg) {
        // Ends any pending page request and hides the progress bar, so scrolling can request
        // again, then shows the empty view with error type 2.
        isLoading = false;
        pbBar.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setErrorType(2);
    }

    @Override
    public void showItemPage(List<CardItem> items, int loadMode) {
        // Mode 0 shows the list and replaces its items. Mode 1 stops the refresh spinner, replaces
        // them and pages again. Mode 2 appends a page. Any other value only reaches the page-size
        // check.
        switch (loadMode) {
            case 0:
                // This branch makes the list visible but leaves the empty view's visibility
                // unchanged.
                srlLayout.setVisibility(View.VISIBLE);
                mAdapter.setItems(items);
                mAdapter.notifyDataSetChanged();
                break;
            case 1:
                srlLayout.setRefreshing(false);
                // hasMore is reset before the page-size check below, so only a short refreshed
                // page turns paging off.
                hasMore = true;
                mAdapter.setItems(items);
                mAdapter.notifyDataSetChanged();
                break;
            case 2:
                // Clears the pending request and drops the footer before appending, so the new
                // page follows the previous items directly.
                isLoading = false;
                mAdapter.removeFooter();
                mAdapter.addItems(items);
                mAdapter.notifyDataSetChanged();
                break;
        }

        // A page holds up to 20 items, and a shorter one in any mode ends paging. For example, 20
        // items keep hasMore, while 12 items remove the footer and clear it.
        if (items.size() < 20) {//加载完毕
            mAdapter.removeFooter();
            hasMore = false;
        }

    }

    @Override
    public void hideLoading() {
        isLoading = false;
        pbBar.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        // Shows the empty view with error type 1 and makes this fragment its retry listener, so a
        // retry goes to onRetry.
        isLoading = false;
        pbBar.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setRetryListener(this);
        emptyView.setErrorType(1);
    }


    @Override
    public void showEmpty() {
        // Marks loading so scrolling requests nothing while the progress bar is up and the empty
        // view is hidden.
        isLoading = true;
        pbBar.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
    }

    @Override
    public void showError() {
        isLoading = false;
        pbBar.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setErrorType(0);
        emptyView.setRetryListener(new EmptyView.RetryListener() {
            @Override
            public void onRetry() {
                // The progress bar appears and the empty view hides right away, before the refresh
                // result arrives.
                pbBar.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                mPresenter.refresh();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_card_list;
    }

    @Override
    protected void initData() {
        if(getUserVisibleHint()){
            // The page type argument is what this fragment passes to setCategoryId.
            int pageType = getArguments().getInt("arg_page_type");
            mPresenter.setCategoryId(pageType);
            mPresenter.onStart();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Logger.debug("setUserVisibleHint -- isVisibleToUser = %s" + isVisibleToUser);

        // The hint can arrive while mPresenter is still null, and the load then waits for
        // initData. Each later visible hint reads the page type again and calls onStart again.
        if (isVisibleToUser && mPresenter != null) {
            int pageType = getArguments().getInt("arg_page_type");
            mPresenter.setCategoryId(pageType);
            mPresenter.onStart();
        }
    }

}
