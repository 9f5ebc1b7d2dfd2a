/*
 * Shows a vertical card list of the user's liked or collected items, chosen by the
 * "extra_page_type" intent extra. The value "girl" picks the liked-goddess title and empty text,
 * and any other non-empty value picks the collection ones. initViews asks the injected presenter
 * to load cards for that type. The presenter answers through the ItemsView callbacks, which
 * replace the adapter contents or toggle the progress bar and the empty view. An empty or missing
 * type ends the activity right away.
 */
package com.gartanex.vr.goddess.mvp.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.gartanex.vr.goddess.AppComponent;
import com.gartanex.vr.goddess.BaseActivity;
import com.gartanex.vr.goddess.CardItem;
import com.gartanex.vr.goddess.CardPagePresenter;
import com.gartanex.vr.goddess.MyFavouriteActivityComponent;
import com.gartanex.vr.goddess.ItemsModule;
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
import com.gartanex.vr.goddess.mvp.view.ItemsView;
import com.gartanex.vr.goddess.utils.VrToast;

import java.util.List;

public class MyFavouriteActivity extends BaseActivity<CardPagePresenter> implements ItemsView {

  /**
   * Assigned by MyFavouriteActivity_ViewBinding from the activity_card_list layout and set back to
   * null on unbind.
   */
  @BindView(R.id.rv_cards) RecyclerView rvCards;
  @BindView(R.id.pb_bar) ProgressBar pbBar;
  @BindView(R.id.ll_empty_view) EmptyView mEmptyView;
  /**
   * 当前页面的标题
   */
  private String title;
  /**
   * Created in setupRecyclerView, so showItems depends on initData having run first.
   */
  private LoadMoreAdapter adapter;

  /**
   * 显示无数据提示
   */
  @Override public void showLoading() {
    // Despite its name, this shows the empty view in error type 1 with a no-data text instead of a
    // spinner. The text depends on the same page type that initViews checked.
    mEmptyView.setVisibility(View.VISIBLE);
    mEmptyView.setErrorType(1);
    String datatype = getIntent().getStringExtra("extra_page_type");
    if (datatype.equals("girl")){
      mEmptyView.setErrorText("居然没有任何关注，女神们好伤心ToT");
    } else {
      mEmptyView.setErrorText("期期都精彩，快去收藏吧！");
    }
  }

  /**
   * 隐藏加载框
   */
  @Override public void hideLoading() {
    // Only the progress bar is hidden; the empty view keeps whatever state the other callbacks
    // gave it.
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
    MyFavouriteActivityComponent.builder()
        .appComponent(appComponent)
        .module(new ItemsModule(this))
        .build()
        .inject(this);
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_card_list;
  }

  @Override protected boolean isHomeAsUp() {
    return true;
  }

  @Override protected void initViews() {
    // An empty or missing type shows a toast and finishes the activity. The return skips the load
    // and leaves title null.
    String pageType = getIntent().getStringExtra("extra_page_type");
    if (TextUtils.isEmpty(pageType)) {
      VrToast.showMessage("哦？出现错误了！");
      finish();
      return;
    }
    // The load starts before title is chosen, and title is only read later by setTitle in
    // initData.
    mPresenter.loadCards(pageType);
    if (pageType.equals("girl")){
      title = "我喜欢的女神";
    } else {
      title = "我收藏的";
    }
  }

  @Override protected void initData() {
    setTitle(title);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    setupRecyclerView();
  }

  @Override public void showItems(List<CardItem> items) {
    // Replaces the whole list and hides the footer, because this screen never pages.
    // notifyDataSetChanged then redraws every row.
    adapter.replaceItems(items);
    adapter.hideFooter();
    adapter.notifyDataSetChanged();
  }

  @Override public void showEmpty() {
    // Here showEmpty makes the progress bar visible, and hideLoading is what hides it again.
    pbBar.setVisibility(View.VISIBLE);
  }

  @Override public void showError() {
    mEmptyView.setVisibility(View.VISIBLE);
    // Error type 0 comes with a retry listener. The listener rereads the page type from the intent
    // and runs the same load as initViews.
    mEmptyView.setErrorType(0);
    mEmptyView.setRetryListener(new EmptyView.RetryListener() {
      @Override public void onRetry() {
        String pageType = getIntent().getStringExtra("extra_page_type");
        mPresenter.loadCards(pageType);
      }
    });
  }

  private void setupRecyclerView() {
    // Maps each card entity class to the view holder that draws it. Footer is registered alongside
    // the cards, and showItems hides it.
    adapter = new LoadMoreAdapter();
    adapter.register(CardBanner.class, new CardBannerViewHolder());
    adapter.register(CardTripleImages.class, new CardTripleImagesViewHolder());
    adapter.register(CardSingleImage.class, new CardSingleImagesViewHolder());
    adapter.register(CardVideo.class, new CardVideoViewHolder());
    adapter.register(Footer.class, new FooterBinder());
    adapter.register(CardGirl.class, new CardGirlViewHolder());
    adapter.register(CardBlog.class, new CardBlogViewHolder());
    adapter.register(CardLimitedFree.class, new CardLimitedFreeViewHolder());

    // A vertical, non-reversed list. setHasFixedSize tells RecyclerView that content changes do
    // not alter the view's own size.
    rvCards.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    rvCards.setHasFixedSize(true);
    rvCards.setAdapter(adapter);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    // The up arrow enabled in initData ends the activity; the item is still passed to the
    // superclass in every case.
    if (item.getItemId() == android.R.id.home) {
      finish();
    }
    return super.onOptionsItemSelected(item);
  }
}
