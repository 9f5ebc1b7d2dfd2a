/*
 * Shows blog posts grouped by category in a swipeable tab pager, with a progress bar and an empty
 * or error view driven by the presenter's callbacks. Dagger injection supplies the presenter,
 * startPresenter asks it to load, and showBlogCategory turns the result into one list fragment per
 * category plus a matching tab title. Fragments must be attached to the pager before the tabs are
 * built, because the tab strip reads its tabs from the pager's adapter. The error view offers a
 * retry, which repeats the same presenter load.
 */
package com.gartanex.vr.goddess.mvp.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.gartanex.vr.goddess.AppComponent;
import com.gartanex.vr.goddess.BaseActivity;
import com.gartanex.vr.goddess.BlogActivityComponent;
import com.gartanex.vr.goddess.BlogCategoryPresenter;
import com.gartanex.vr.goddess.BlogModule;
import com.gartanex.vr.goddess.R;
import com.gartanex.vr.goddess.mvp.model.entity.BlogCategory;
import com.gartanex.vr.goddess.mvp.ui.adapter.TabFragmentAdapter;
import com.gartanex.vr.goddess.mvp.ui.fragment.BlogListFragment;
import com.gartanex.vr.goddess.mvp.ui.widget.EmptyView;
import com.gartanex.vr.goddess.mvp.view.BlogCategoryView;

import java.util.ArrayList;
import java.util.List;

public class BlogActivity extends BaseActivity<BlogCategoryPresenter> implements BlogCategoryView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.container)
    ViewPager mViewPager;
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.ll_empty_view)
    EmptyView emptyView;
    @BindView(R.id.pb_progress)
    ProgressBar pbProgress;

    private TabFragmentAdapter adapter;

    @Override
    protected void injectComponent(AppComponent appComponent) {
        // BlogModule receives this activity, so the injected presenter can call back into the
        // BlogCategoryView methods on it.
        BlogActivityComponent.builder()
                .appComponent(appComponent)
                .blogModule(new BlogModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void startPresenter() {
        // Skips loading when injection left no presenter.
        if (mPresenter != null) {
            mPresenter.onStart();
        }
    }

    @Override
    protected boolean isHomeAsUp() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_blog;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void showBlogCategory(BlogCategory blogCategory) {
        // Expects the response to carry data and a category list; an empty list yields a pager
        // with no pages and no tabs.
        List<BlogCategory.BlogCategoryEntity> categories = blogCategory.getData().getCategories();
        // Order matters: setupTabs needs the adapter that setupFragments installs on the pager.
        setupFragments(categories);
        setupTabs(categories);
    }

    private void setupFragments(List<BlogCategory.BlogCategoryEntity> categories) {
        // A new adapter on each call replaces any earlier pages rather than appending to them.
        adapter = new TabFragmentAdapter(getSupportFragmentManager());
        for (int i = 0; i < categories.size(); i++) {
            BlogListFragment fragment = new BlogListFragment();
            Bundle bundle = new Bundle();
            // Each fragment learns its category only through this argument; for example,
            // categories with ids 3 and 7 give two pages, and the first reads 3.
            bundle.putInt("arg_category_id", categories.get(i).getCategoryId());
            fragment.setArguments(bundle);
            adapter.addFragment(fragment);
        }
        mViewPager.setAdapter(adapter);
    }

    private void setupTabs(List<BlogCategory.BlogCategoryEntity> categories) {
        List<String> titles = new ArrayList<>();
        for (BlogCategory.BlogCategoryEntity entity : categories) {
            titles.add(entity.getCategoryName());
        }
        // Creates one tab per adapter page; the loop then overwrites each tab's text, so tab i
        // gets category i's name in the same order as the fragments.
        tabLayout.setupWithViewPager(mViewPager);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            tabLayout.getTabAt(i).setText(titles.get(i));
        }
    }

    @Override
    public void showMessage(String message) {
        emptyView.setVisibility(View.VISIBLE);
        // Unlike showError, this attaches no retry listener.
        emptyView.setErrorType(2);
    }

    @Override
    public void showLoading() {
        pbProgress.setVisibility(View.VISIBLE);
        // Hides any earlier empty or error view so it does not sit under the spinner.
        emptyView.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        pbProgress.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
    }

    @Override
    public void showEmpty() {
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError() {
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setErrorType(0);
        // Retry calls onStart directly rather than through startPresenter, so it skips the null
        // check on the presenter.
        emptyView.setRetryListener(new EmptyView.RetryListener() {
            @Override
            public void onRetry() {
                mPresenter.onStart();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
