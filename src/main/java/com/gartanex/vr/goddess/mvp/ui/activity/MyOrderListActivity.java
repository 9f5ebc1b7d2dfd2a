/*
 * Shows the user's orders in a paged list with pull-to-refresh. The presenter loads pages and
 * reports back through OrderListView, and showOrders uses the mode to decide whether to replace or
 * append. Two flags shared by the callbacks and the scroll listener gate paging: loading blocks a
 * second request while one is running, and hasMore stops requests after a short page. Swiping
 * calls refresh, retry calls loadInitial, and stopping at the end of the list calls loadMore.
 */
package com.gartanex.vr.goddess.mvp.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.gartanex.vr.goddess.AppComponent;
import com.gartanex.vr.goddess.BaseActivity;
import com.gartanex.vr.goddess.MyOrderListActivityComponent;
import com.gartanex.vr.goddess.OrderListModule;
import com.gartanex.vr.goddess.OrderListPresenter;
import com.gartanex.vr.goddess.R;
import com.gartanex.vr.goddess.mvp.model.entity.Order;
import com.gartanex.vr.goddess.mvp.ui.adapter.OrderListAdapter;
import com.gartanex.vr.goddess.mvp.ui.widget.EmptyView;
import com.gartanex.vr.goddess.mvp.view.OrderListView;

import java.util.List;

public class MyOrderListActivity extends BaseActivity<OrderListPresenter> implements OrderListView {

  /**
   * Set by showEmpty and by the scroll listener before loadMore. Cleared by hideLoading and by an
   * append in showOrders.
   */
  private boolean loading = false;
  /**
   * Starts true, is reset to true by showOrders mode 1, and becomes false after a page of fewer
   * than 20.
   */
  private boolean hasMore = true;
  private OrderListAdapter adapter;
  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.rv_cards) RecyclerView rvCards;
  @BindView(R.id.srl_layout) SwipeRefreshLayout srlLayout;
  @BindView(R.id.pb_bar) ProgressBar pbBar;
  @BindView(R.id.ll_empty_view) EmptyView mEmptyView;

  /**
   * 显示无数据提示
   */
  @Override public void showLoading() {
    // Shows the empty view in error type 1; unlike showEmpty, it leaves the loading flag alone.
    mEmptyView.setVisibility(View.VISIBLE);
    mEmptyView.setErrorType(1);
  }

  /**
   * 隐藏加载框
   */
  @Override public void hideLoading() {
    // Clearing loading here lets the scroll listener request another page.
    loading = false;
    pbBar.setVisibility(View.GONE);
  }

  /**
   * 显示提示视图
   *
   * @param message 未使用
   */
  @Override public void showMessage(String message) {
    mEmptyView.setVisibility(View.VISIBLE);
    mEmptyView.setErrorType(2);
  }

  @Override protected void injectComponent(AppComponent appComponent) {
    MyOrderListActivityComponent.builder()
        .appComponent(appComponent)
        .module(new OrderListModule(this))
        .build()
        .inject(this);
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_my_order_list;
  }

  @Override protected boolean isHomeAsUp() {
    return true;
  }

  @Override protected void initViews() {
  }

  @Override protected void initData() {
    // Uses the layout's toolbar as the action bar.
    setSupportActionBar(toolbar);
    setupRefreshLayout();
    setupRecyclerView();
  }

  /**
   * Mode 0 reveals the refresh layout and replaces the list. Mode 1 stops the refresh spinner,
   * replaces the list and pages again. Mode 2 clears loading and appends the next page. Every mode
   * then goes through the page-size check below.
   */
  @Override public void showOrders(List<Order.OrderEntity> items, int mode) {
    switch (mode) {
      case 0:
        srlLayout.setVisibility(View.VISIBLE);
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
        break;
      case 1:
        srlLayout.setRefreshing(false);
        hasMore = true;
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
        break;
      case 2:
        loading = false;
        adapter.addItems(items);
        adapter.notifyDataSetChanged();
        break;
    }
    // 该页已经加载完成
    if (items.size() < 20) {
      hasMore = false;
    }
  }

  @Override public void showEmpty() {
    // Marks a load in progress so the scroll listener will not also call loadMore, and swaps the
    // empty view for the progress bar.
    loading = true;
    pbBar.setVisibility(View.VISIBLE);
    mEmptyView.setVisibility(View.GONE);
  }

  @Override public void showError() {
    mEmptyView.setVisibility(View.VISIBLE);
    mEmptyView.setErrorType(0);
    mEmptyView.setRetryListener(new EmptyView.RetryListener() {
      @Override public void onRetry() {
        // Retry starts over with loadInitial rather than continuing with loadMore.
        mPresenter.loadInitial();
      }
    });
  }

  private void setupRefreshLayout() {
    srlLayout.setColorSchemeResources(android.R.color.holo_red_light,
        android.R.color.holo_orange_light, android.R.color.holo_green_light,
        android.R.color.holo_blue_light);
    srlLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override public void onRefresh() {
        // The spinner keeps turning until showOrders is called with mode 1.
        mPresenter.refresh();
      }
    });
  }

  private void setupRecyclerView() {
    // Starts with no items; showOrders fills it later.
    adapter = new OrderListAdapter(null);
    rvCards.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    rvCards.setHasFixedSize(true);
    rvCards.setAdapter(adapter);
    rvCards.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (hasMore) {
          RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
          // The cast relies on the LinearLayoutManager set in setupRecyclerView.
          int lastItemPosition =
              ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
          int visibleItemCount = layoutManager.getChildCount();
          int lastItemIndex = layoutManager.getItemCount() - 1;

          // 停止滑动且已到最后一项时加载下一页
          if (!loading && visibleItemCount > 0 && newState == RecyclerView.SCROLL_STATE_IDLE && lastItemPosition >= lastItemIndex) {
            loading = true;
            mPresenter.loadMore();
          }
        }
      }
    });
  }
}
