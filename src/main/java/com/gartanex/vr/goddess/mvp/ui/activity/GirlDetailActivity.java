/*
 * Activity screen that shows one girl's detail. An id from the launching intent is handed to the
 * injected presenter, which calls back showGirlDetail, showError, showFavoriteChanged and the
 * other view methods. showGirlDetail fills the header texts and three Glide images, sets the
 * favourite icon and replaces the card list held by a LoadMoreAdapter. As the collapsing app bar
 * scrolls, onOffsetChanged turns the offset into a fraction and three toggles fade the title
 * block, the toolbar name and the toolbar background. Each toggle is guarded by its own boolean,
 * so a fade starts only when the fraction crosses that toggle's threshold.
 */
package com.gartanex.vr.goddess.mvp.ui.activity;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.gartanex.vr.goddess.AppComponent;
import com.gartanex.vr.goddess.BaseActivity;
import com.gartanex.vr.goddess.GirlDetailActivityComponent;
import com.gartanex.vr.goddess.GirlDetailPresenter;
import com.gartanex.vr.goddess.GirlDetailModule;
import com.bumptech.glide.Glide;
import com.gartanex.vr.goddess.R;
import com.gartanex.vr.goddess.UserManager;
import com.gartanex.vr.goddess.mvp.model.entity.CardBlog;
import com.gartanex.vr.goddess.mvp.model.entity.CardGirl;
import com.gartanex.vr.goddess.mvp.model.entity.CardSingleImage;
import com.gartanex.vr.goddess.mvp.model.entity.CardTripleImages;
import com.gartanex.vr.goddess.mvp.model.entity.CardVideo;
import com.gartanex.vr.goddess.mvp.model.entity.Footer;
import com.gartanex.vr.goddess.mvp.model.entity.GirlDetail;
import com.gartanex.vr.goddess.mvp.ui.adapter.LoadMoreAdapter;
import com.gartanex.vr.goddess.mvp.ui.adapter.viewholder.CardBlogViewHolder;
import com.gartanex.vr.goddess.mvp.ui.adapter.viewholder.CardGirlViewHolder;
import com.gartanex.vr.goddess.mvp.ui.adapter.viewholder.CardSingleImagesViewHolder;
import com.gartanex.vr.goddess.mvp.ui.adapter.viewholder.CardTripleImagesViewHolder;
import com.gartanex.vr.goddess.mvp.ui.adapter.viewholder.CardVideoViewHolder;
import com.gartanex.vr.goddess.mvp.ui.adapter.viewholder.FooterBinder;
import com.gartanex.vr.goddess.mvp.ui.widget.EmptyView;
import com.gartanex.vr.goddess.mvp.ui.widget.MixtureTextView;
import com.gartanex.vr.goddess.mvp.view.GirlDetailView;
import com.gartanex.vr.goddess.utils.ActivityLauncher;
import com.gartanex.vr.goddess.utils.VrToast;

public class GirlDetailActivity extends BaseActivity<GirlDetailPresenter> implements AppBarLayout
        .OnOffsetChangedListener, GirlDetailView {

    @BindView(R.id.tv_toolbar_girl_name)
    TextView tvToolbarGirlName;
    @BindView(R.id.tv_girl_name)
    TextView tvGirlName;
    @BindView(R.id.main_imageview_placeholder)
    ImageView ivBg;
    @BindView(R.id.tv_desc)
    MixtureTextView tvDesc;
    @BindView(R.id.civ_girl_avatar)
    ImageView ivGirlAvatar;
    @BindView(R.id.tv_fav_count)
    TextView tvFavCount;
    @BindView(R.id.tv_view_count)
    TextView tvViewCount;
    @BindView(R.id.iv_desc_avatar)
    ImageView ivDescAvatar;
    @BindView(R.id.rv_issue_list)
    RecyclerView rvGirlList;
    @BindView(R.id.ll_empty_view)
    EmptyView emptyView;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.main_appbar)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.main_linearlayout_title)
    LinearLayout mTitleContainer;

    private LoadMoreAdapter adapter;

    /**
     * Each fade flag mirrors what the last started animation left on screen, so the toggles
     * animate only on a change. titleContainerShown starts true because the header block is
     * visible before any scrolling, and initData makes the toolbar name transparent to match
     * toolbarNameShown = false.
     */
    private boolean toolbarNameShown = false;
    private boolean titleContainerShown = true;
    private boolean toolbarShown = false;
    /**
     * Set by showGirlDetail and null until the first successful load, which the share action
     * checks before using it.
     */
    private GirlDetail.GirlInfo girlInfo;
    /**
     * Parsed in initViews; -1 when the intent has no data and no usable extra.
     */
    private int girlId;
    /**
     * Local copy of the server's favourite flag, flipped on each successful toggle and used to
     * pick both the menu icon and the toast text.
     */
    private boolean isFavorite = false;

    private void toggleToolbarNameVisibility(float percentage) {

        // Shown once the bar is at least 90% collapsed; e.g. offset -360 of a 400 range gives 0.9
        // and fades the name in, while 0.85 leaves it hidden or fades it out.
        if (percentage >= 0.9f) {
            if (!toolbarNameShown) {
                fadeView(tvToolbarGirlName, 200, View.VISIBLE);
                toolbarNameShown = true;
            }
        } else {
            if (toolbarNameShown) {
                fadeView(tvToolbarGirlName, 200, View.INVISIBLE);
                toolbarNameShown = false;
            }
        }
    }

    private void toggleToolbarVisibility(float percentage) {
        // Same 0.9 threshold as the toolbar name, so the name and the background colour appear
        // together; the flag stops a new colour animation on every offset callback.
        if (percentage >= 0.9f) {
            if (!toolbarShown) {
                fadeBackgroundColor(mToolbar, 200, View.VISIBLE);
                toolbarShown = true;
            }
        } else {
            if (toolbarShown) {
                fadeBackgroundColor(mToolbar, 200, View.INVISIBLE);
                toolbarShown = false;
            }
        }
    }

    /**
     * 淡入淡出View
     */
    public static void fadeView(View v, long duration, int
            visibility) {
        AlphaAnimation animation;
        // Alpha runs 0→1 for VISIBLE and 1→0 for any other value.
        if (visibility == View.VISIBLE) {
            animation = new AlphaAnimation(0.0f, 1.0f);
        } else {
            animation = new AlphaAnimation(1.0f, 0.0f);
        }
        animation.setDuration(duration);
        // Fill-after keeps the final alpha once the animation ends; the view's visibility property
        // is never changed, so a faded-out view still takes up its space.
        animation.setFillAfter(true);
        v.startAnimation(animation);
    }

    private void toggleTitleContainerVisibility(float percentage) {

        // The title block hides earlier, at 80%, than the toolbar name appears, at 90%. Between
        // 0.8 and 0.9 neither is visible; e.g. offset -340 of 400 gives 0.85.
        if (percentage >= 0.8f) {
            if (titleContainerShown) {
                fadeView(mTitleContainer, 200, View.INVISIBLE);
                titleContainerShown = false;
            }
        } else {
            if (!titleContainerShown) {
                fadeView(mTitleContainer, 200, View.VISIBLE);
                titleContainerShown = true;
            }
        }
    }

    private void setupAdapter() {
        adapter = new LoadMoreAdapter();
        // Maps each card entity class to the holder that renders it; the cards from showGirlDetail
        // and the footer are drawn through these registrations.
        adapter.register(CardTripleImages.class, new CardTripleImagesViewHolder());
        adapter.register(CardSingleImage.class, new CardSingleImagesViewHolder());
        adapter.register(CardVideo.class, new CardVideoViewHolder());
        adapter.register(Footer.class, new FooterBinder());
        adapter.register(CardGirl.class, new CardGirlViewHolder());
        adapter.register(CardBlog.class, new CardBlogViewHolder());
        rvGirlList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager
                .VERTICAL, false));
        rvGirlList.setHasFixedSize(true);
        rvGirlList.setAdapter(adapter);
    }

    private void updateFavoriteIcon() {
        if (isFavorite) {
            // Relies on the favourite action being item 0 of the toolbar menu inflated in
            // initData; the icon is red when favourited and white otherwise.
            mToolbar.getMenu().getItem(0).setIcon(R.mipmap.ic_favourite_red);
        } else {
            mToolbar.getMenu().getItem(0).setIcon(R.mipmap.ic_favourite_white);
        }
    }

    public void fadeBackgroundColor(final View v, long duration, int
            visibility) {
        ValueAnimator animator;

        if (visibility == View
                .VISIBLE) {
            // Animates only the alpha byte of a fixed RGB colour, 0→255 to show and 255→0
            // otherwise. Every update repaints the background, so a run started midway jumps to
            // its start value.
            animator = ValueAnimator.ofInt(0, 255);
        } else {
            animator = ValueAnimator.ofInt(255, 0);
        }
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                v.setBackgroundColor(Color.argb((Integer) animation.getAnimatedValue(), 0x3F,
                        0x51, 0xB5));
            }
        });
        animator.setDuration(duration);
        animator.start();
    }

    @Override
    public void showGirlDetail(GirlDetail data) {
        // The same girlInfo object feeds the header, the favourite flag and later sharing.
        girlInfo = data.getData().getGirlInfo();

        tvToolbarGirlName.setText(girlInfo.getGirlName());

        tvDesc.setText(girlInfo.getDesc());

        tvGirlName.setText(girlInfo.getGirlName());
        // Concatenation turns the counts into text, so setText takes them as strings and not as
        // resource ids.
        tvFavCount.setText(girlInfo.getFavorites() + "");
        tvViewCount.setText(girlInfo.getViews() + "");

        Glide.with(this).load(girlInfo.getGirlAvatar()).centerCrop().into(ivGirlAvatar);
        // The background image loads without Glide's fade-in, while the description image shows a
        // placeholder until it arrives.
        Glide.with(this).load(girlInfo.getBgUrl()).dontAnimate().centerCrop().into(ivBg);
        Glide.with(this).load(girlInfo.getImgUrl()).centerCrop().placeholder(R.mipmap.bg_place_holder).into
                (ivDescAvatar);

        isFavorite = data.getData().getGirlInfo().isHasFavorite();

        updateFavoriteIcon();

        // The card list is replaced wholesale and the footer is hidden before notifyDataSetChanged
        // redraws every row.
        adapter.replaceItems(data.getData().getCards());
        adapter.hideFooter();
        adapter.notifyDataSetChanged();
    }

    @Override

    protected void injectComponent(AppComponent appComponent) {
        // Builds the component from the app-wide graph and a module bound to this view, then
        // inject(this) fills the activity's injected fields.
        GirlDetailActivityComponent.builder().appComponent(appComponent).module(new GirlDetailModule
                (this)).build().inject(this);
    }

    @Override
    public void showMessage(String message) {
        VrToast.showMessage(message);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {
        // showLoading and showError both reuse emptyView and differ only in the type code passed
        // to setErrorType.
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setErrorType(1);
    }

    @Override
    public void showEmpty() {
        emptyView.setVisibility(View.GONE);
    }

    @Override
    public void showError() {
        VrToast.showMessage(R.string.network_error);
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setErrorType(0);
        // Each error installs a listener whose retry asks the presenter to load the detail again.
        emptyView.setRetryListener(new EmptyView.RetryListener() {
            @Override
            public void onRetry() {
                mPresenter.loadDetail();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_girl_detail;
    }

    @Override
    protected void initData() {
        // The toolbar becomes the action bar with its titles blanked, because the name is shown
        // through tvToolbarGirlName instead.
        setSupportActionBar(this.mToolbar);
        setTitle("");
        mToolbar.setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mAppBarLayout.addOnOffsetChangedListener(this);
        mToolbar.inflateMenu(R.menu.activity_menu_girl_detail);

        // A zero-length fade-out makes the toolbar name transparent from the start.
        fadeView(tvToolbarGirlName, 0, View.INVISIBLE);
        setupAdapter();

    }

    @Override
    protected boolean isHomeAsUp() {
        return true;
    }

    @Override
    protected void initViews() {
        // The id comes from the URI query parameter girlId when the intent has data, otherwise
        // from extra_girl_id given as an Integer or a numeric String; anything else gives -1. If a
        // URI lacks the parameter, girlId keeps its current value, which is 0 on a new instance. A
        // non-numeric value makes Integer.parseInt throw NumberFormatException.
        Uri uri = getIntent().getData();
        if (uri != null) {
            String id = uri.getQueryParameter("girlId");
            if (!TextUtils.isEmpty(id)) {
                girlId = Integer.parseInt(id);
            }
        } else if (getIntent() != null && getIntent().getExtras() != null) {
            Object id = getIntent().getExtras().get("extra_girl_id");

            if (id instanceof Integer) {
                girlId = ((Integer) id).intValue();
            } else if (id instanceof String) {
                girlId = Integer.parseInt((String) id);
            } else {
                girlId = -1;
            }
        } else {
            girlId = -1;
        }

    }

    @Override
    protected void startPresenter() {
        // setGirlId runs before recordView and onStart, so both see the id from initViews; nothing
        // happens when mPresenter is null.
        if (mPresenter != null) {
            mPresenter.setGirlId(girlId);
            mPresenter.recordView();
            mPresenter.onStart();
        }
    }

    @Override
    public void showFavoriteChanged() {
        // The toast text is picked from the state before the flip, and then the flag and the icon
        // are toggled to match.
        VrToast.showMessage(isFavorite ? "取消收藏成功!" : "收藏成功！");
        isFavorite = !isFavorite;
        updateFavoriteIcon();
    }

    @Override
    public void showFavoriteError() {
        VrToast.showMessage("收藏失败！");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_menu_girl_detail, menu);
        return true;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // percentage is the collapsed fraction from 0 to 1, because the offset is 0 when the bar
        // is expanded and minus the total scroll range when it is fully collapsed.
        int maxScroll = appBarLayout.getTotalScrollRange();
        float percentage = (float) Math.abs(verticalOffset) / maxScroll;
        toggleTitleContainerVisibility(percentage);
        toggleToolbarNameVisibility(percentage);
        toggleToolbarVisibility(percentage);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.action_favourite) {
            // Favouriting needs a logged-in user. Otherwise a prompt is shown and LoginActivity is
            // opened, and the item is still reported as handled.
            if (UserManager.getInstance().isLoggedIn()) {
                mPresenter.likeGirl();
            } else {
                VrToast.showMessage("请先登录");
                startActivity(new Intent(this, LoginActivity.class));
            }
            return true;
        } else if (itemId == R.id.action_share) {
            // Sharing does nothing until showGirlDetail has set girlInfo.
            if (girlInfo != null) {
                ActivityLauncher.startShare(this, girlInfo);
            }
            return true;
        } else if (itemId == android.R.id.home) {
            // Home closes the screen and then still falls through to super.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
