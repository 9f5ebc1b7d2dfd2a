/*
 * Shows one category of blog cards in a pull-to-refresh list that asks for the next page when
 * scrolling stops on its last item. Once the fragment is visible, the presenter gets the category
 * id and starts loading. It answers through showItems with a load mode that says whether the page
 * replaces the list or extends it. Two flags, isLoading and hasMore, are shared by the scroll
 * listener and the presenter callbacks: the listener requests a page only when neither flag blocks
 * it, and the callbacks reset them. A retry from the error view asks the presenter to refresh.
 */
package com.gartanex.vr.goddess.mvp.ui.fragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.gartanex.vr.goddess.AppComponent;
import com.gartanex.vr.goddess.BaseFragment;
import com.gartanex.vr.goddess.BlogListFragmentComponent;
import com.gartanex.vr.goddess.BlogListModule;
import com.gartanex.vr.goddess.BlogListPresenter;
import com.gartanex.vr.goddess.CardItem;
import com.gartanex.vr.goddess.ItemClickSupport;
import com.gartanex.vr.goddess.R;
import com.gartanex.vr.goddess.mvp.model.entity.CardBlog;
import com.gartanex.vr.goddess.mvp.model.entity.Footer;
import com.gartanex.vr.goddess.mvp.ui.activity.WebViewActivity;
import com.gartanex.vr.goddess.mvp.ui.adapter.LoadMoreAdapter;
import com.gartanex.vr.goddess.mvp.ui.adapter.viewholder.CardBlogViewHolder;
import com.gartanex.vr.goddess.mvp.ui.adapter.viewholder.FooterBinder;
import com.gartanex.vr.goddess.mvp.ui.widget.EmptyView;
import com.gartanex.vr.goddess.mvp.view.ItemListView;
import com.gartanex.vr.goddess.utils.Logger;

import java.util.List;

public class BlogListFragment extends BaseFragment<BlogListPresenter>
        implements ItemListView, ItemClickSupport.OnItemClickListener {

    /**
     * These view fields are package-private because BlogListFragment_ViewBinding, in the same
     * package, assigns them from the layout and later clears them.
     */
    @BindView(R.id.rv_cards)
    RecyclerView rvCards;
    @BindView(R.id.srl_layout)
    SwipeRefreshLayout srlLayout;
    @BindView(R.id.pb_bar)
    ProgressBar pbBar;
    @BindView(R.id.ll_empty_view)
    EmptyView mEmptyView;


    /**
     * Created in initRecyclerView, with binders registered only for Footer and CardBlog items.
     */
    private LoadMoreAdapter mAdapter;
    /**
     * While true, the scroll listener requests no page. The listener and showEmpty set it;
     * showItems mode 2 and hideLoading clear it.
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
                // The refresh spinner keeps turning until showItems runs with mode 1, the only
                // branch that stops it.
                mPresenter.loadFirstPage();
            }
        });
    }

    private void initRecyclerView() {

        mAdapter = new LoadMoreAdapter();
        mAdapter.register(Footer.class, new FooterBinder());
        mAdapter.register(CardBlog.class,new CardBlogViewHolder());
        rvCards.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvCards.setHasFixedSize(true);
        rvCards.setAdapter(mAdapter);


        // load the next page once the list comes to rest on its last item
        rvCards.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When hasMore is false the last page was short, so scrolling requests nothing
                // until a refresh sets it back.
                if (hasMore) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    int lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    int visibleItemCount = layoutManager.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    // Fires when scrolling stops with at least one child laid out and the last
                    // visible position at or past the final item. For example, with 20 items a
                    // visible position of 19 gives 19 >= 20 - 1 and sends a request; position 18
                    // does not.
                    if (!isLoading && visibleItemCount > 0 && newState == RecyclerView.SCROLL_STATE_IDLE
                            && lastVisibleItemPosition >= totalItemCount - 1) {
                        // The flag is set before the request, so further idle states are ignored
                        // until showItems mode 2 or hideLoading clears it.
                        isLoading = true;
                        if (mAdapter != null) {
                            // The footer is added before the request; showItems removes it when
                            // the page arrives or when the page is short.
                            mAdapter.showFooter();
                        }
                        mPresenter.loadNextPage();
                    }
                }
            }
        });
    }

    @Override
    protected void initViews(View view) {
        initSwipeRefresh();
        initRecyclerView();
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes the adapter's item list directly. The item there is cast to CardBlog,
        // and its detail URL and title are passed to WebViewActivity under the keys "extra_url"
        // and "extra_title".
        CardBlog cardItem = (CardBlog) mAdapter.getItems().get(position);
        Intent it = new Intent(getActivity(), WebViewActivity.class);
        it.putExtra("extra_url",cardItem.getDetailUrl());
        it.putExtra("extra_title",cardItem.getTitle());
        startActivity(it);
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        // Builds the component from the app component and a module given this fragment as the
        // view, then injects this fragment's fields. initData and setUserVisibleHint depend on the
        // resulting presenter.
        BlogListFragmentComponent.builder()
                .appComponent(appComponent)
                .blogListModule(new BlogListModule(this)).build().inject(this);
    }

    @Override
    public void showMessage(String msg) {
        // Shows the empty view with error type 2 and leaves the list as it is.
        mEmptyView.setVisibility(View.VISIBLE);
        mEmptyView.setErrorType(2);
    }

    @Override
    public void showItems(List<CardItem> items, int loadMode) {
        // Mode 0 shows the list and replaces its items. Mode 1 stops the refresh spinner, replaces
        // them and pages again. Mode 2 appends a page. Any other value only reaches the page-size
        // check.
        switch (loadMode) {
            case 0:
                // This is the only place in this class that hides the empty view shown by
                // showLoading, showMessage or showError.
                mEmptyView.setVisibility(View.GONE);
                srlLayout.setVisibility(View.VISIBLE);
                mAdapter.setItems(items);
                mAdapter.notifyDataSetChanged();
                break;
            case 1:
                srlLayout.setRefreshing(false);
                // hasMore is reset before the page-size check below, so a full refreshed page
                // re-enables paging and a short one clears it again.
                hasMore = true;
                mAdapter.setItems(items);
                mAdapter.notifyDataSetChanged();
                break;
            case 2:
                // Ends the request started by the scroll listener. The footer is dropped before
                // appending, so the new items follow the old ones directly.
                isLoading = false;
                mAdapter.removeFooter();
                mAdapter.addItems(items);
                mAdapter.notifyDataSetChanged();
                break;
        }

        // A page holds up to 20 items, and a shorter one in any mode counts as the last. For
        // example, 20 items keep hasMore; 7 items remove the footer and clear hasMore.
        if (items.size() < 20) {//加载完毕
            mAdapter.removeFooter();
            hasMore = false;
        }

    }

    @Override
    public void hideLoading() {
        // Clearing isLoading lets the scroll listener request again after the presenter reports a
        // load finished.
        isLoading = false;
        pbBar.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        // Shows the empty view with error type 1; the list and progress bar are left as they are.
        mEmptyView.setVisibility(View.VISIBLE);
        mEmptyView.setErrorType(1);
    }


    @Override
    public void showEmpty() {
        // Marks a load as running, so scrolling requests nothing while the progress bar shows.
        isLoading = true;
        pbBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError() {
        mEmptyView.setVisibility(View.VISIBLE);
        mEmptyView.setErrorType(0);
        // Retry asks the presenter to refresh. The empty view stays visible until showItems mode 0
        // hides it.
        mEmptyView.setRetryListener(new EmptyView.RetryListener() {
            @Override
            public void onRetry() {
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
        // Loads only if the fragment is already visible; otherwise setUserVisibleHint starts the
        // load once it becomes visible.
        if(getUserVisibleHint()){
            int categoryId = getArguments().getInt("arg_category_id");
            mPresenter.setCategoryId(categoryId);
            mPresenter.onStart();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Logger.debug("setUserVisibleHint -- isVisibleToUser = %s" + isVisibleToUser);

        // The hint can arrive while mPresenter is still null, and the load then waits for
        // initData. Each later time the fragment becomes visible, the id is read again and onStart
        // runs again.
        if (isVisibleToUser && mPresenter != null) {
            int categoryId = getArguments().getInt("arg_category_id");
            mPresenter.setCategoryId(categoryId);
            mPresenter.onStart();
        }
    }

}
