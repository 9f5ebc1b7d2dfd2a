/*
 * Shows one issue's detail screen. It has a header image, three tabs (pictures, video and
 * comments) in a ViewPager, and a comment bar. initViews takes the issue id and the starting
 * CardAction from a URI query or from intent extras and passes the id to the presenter. initData
 * sets up the toolbar, pager and tabs and records the view. The presenter answers through the
 * IssueDetailView callbacks. showIssueDetail fills the header and pushes the issue into each
 * fragment, while the comment callbacks re-enable the input bar. commentType and replyCommentId
 * together decide whether the bar's text is sent as a new comment or as a reply.
 */
package com.gartanex.vr.goddess.mvp.ui.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import com.gartanex.vr.goddess.AppComponent;
import com.gartanex.vr.goddess.BaseActivity;
import com.gartanex.vr.goddess.IssueDetailModule;
import com.bumptech.glide.Glide;
import com.gartanex.vr.goddess.IssueDetailActivityComponent;
import com.gartanex.vr.goddess.IssueDetailPresenter;
import com.gartanex.vr.goddess.R;
import com.gartanex.vr.goddess.UserManager;
import com.gartanex.vr.goddess.mvp.model.entity.CardAction;
import com.gartanex.vr.goddess.mvp.model.entity.CommentResult;
import com.gartanex.vr.goddess.mvp.model.entity.IssueDetail;
import com.gartanex.vr.goddess.mvp.ui.adapter.TabFragmentAdapter;
import com.gartanex.vr.goddess.mvp.ui.fragment.IssueDetailCommentFragment;
import com.gartanex.vr.goddess.mvp.ui.fragment.IssueDetailPictureFragment;
import com.gartanex.vr.goddess.mvp.ui.fragment.IssueDetailVideoFragment;
import com.gartanex.vr.goddess.mvp.ui.widget.EmptyView;
import com.gartanex.vr.goddess.mvp.view.IssueDetailView;
import com.gartanex.vr.goddess.utils.ActivityLauncher;
import com.gartanex.vr.goddess.utils.VrToast;

/**
 * <p>Description: 期号详情 </p>
 *
 */

public class IssueDetailActivity extends BaseActivity<IssueDetailPresenter>
    implements ViewPager.OnPageChangeListener, IssueDetailCommentFragment.CommentActionListener, IssueDetailVideoFragment.LoginListener, IssueDetailView {

  /**
   * commentType is only ever set to one of these two elements, so equals against index 0 means
   * comment mode and index 1 means reply mode.
   */
  private static final String[] commentTypes = new String[] { "comment", "reply" };

  @BindView(R.id.htab_header) ImageView ivBgImage;

  @BindView(R.id.htab_toolbar) Toolbar toolbar;
  @BindView(R.id.htab_viewpager) ViewPager viewPager;

  @BindView(R.id.htab_tabs) TabLayout tabLayout;
  @BindView(R.id.htab_collapse_toolbar) CollapsingToolbarLayout collapsingToolbarLayout;
  /**
   * Indexed by tab position in initTabs next to tabIcons, so it needs an entry for each of the
   * three tabs.
   */
  @BindArray(R.array.girl_detail_title) String[] TITLES;
  @BindView(R.id.ll_comment) LinearLayout llComment;
  @BindView(R.id.et_comment) EditText etComment;

  @BindView(R.id.iv_post_comment) ImageView ivPostComment;
  @BindView(R.id.iv_show_emoji) ImageView ivShowEmoji;
  @BindView(R.id.ll_empty_view) EmptyView emptyView;

  /**
   * Picks the first tab in setupViewPager: JUMP_TO_GALLERY opens tab 0 and any other action opens
   * tab 1.
   */
  private CardAction cardAction = CardAction.JUMP_TO_GALLERY;
  /**
   * Stays null until showIssueDetail runs, so the share menu item does nothing before the detail
   * has loaded.
   */
  private IssueDetail.Data.IssueInfo issueInfo;

  /**
   * The three fragment fields are assigned only in createFragment, and the update methods
   * dereference them, so setupViewPager must have run before any detail is bound.
   */
  private IssueDetailPictureFragment pictureFragment;
  private IssueDetailVideoFragment videoFragment;
  private IssueDetailCommentFragment commentFragment;
  private int issueId;
  /**
   * Same order as createFragment: pictures at 0, video at 1, comments at 2.
   */
  private int[] tabIcons = new int[] {
      R.mipmap.ic_detail_tab_image,
      R.mipmap.ic_detail_tab_movie,
      R.mipmap.ic_detail_tab_comment,
  };

  private boolean hasFavorite = false;
  /**
   * Set to reply by onCommentClick and onReplyClick, and set back to comment by postComment and
   * after a successful send.
   */
  private String commentType = commentTypes[0];
  /**
   * Read only in reply mode. It holds the comment id of the clicked comment or reply.
   */
  private int replyCommentId;

  /**
   * Creates the page for a position and also keeps it in a field so that bindIssue can push data
   * into it later. The video and comment pages get this activity as their listener. A position
   * other than 0 to 2 returns null.
   */
  private Fragment createFragment(int pos) {
    switch (pos) {
      case 0:
        pictureFragment = new IssueDetailPictureFragment();
        return pictureFragment;
      case 1:
        videoFragment = new IssueDetailVideoFragment();
        videoFragment.setLoginListener(this);
        return videoFragment;
      case 2:
        commentFragment = new IssueDetailCommentFragment();
        commentFragment.setListener(this);
        return commentFragment;
    }
    return null;
  }

  private void setupViewPager(ViewPager viewPager) {
    TabFragmentAdapter adapter = new TabFragmentAdapter(getSupportFragmentManager());
    adapter.addFragment(createFragment(0));
    adapter.addFragment(createFragment(1));
    adapter.addFragment(createFragment(2));

    viewPager.setAdapter(adapter);
    // For example, an action other than JUMP_TO_GALLERY opens the screen on the video tab.
    viewPager.setCurrentItem(cardAction == CardAction.JUMP_TO_GALLERY ? 0 : 1);
    viewPager.addOnPageChangeListener(this);
    // With three pages, a limit of 3 keeps every fragment attached while another tab is shown.
    viewPager.setOffscreenPageLimit(3);
  }

  /**
   * Each fragment gets the same issueInfo. With null, the pictures tab shows empty and the video
   * tab retries.
   */
  private void bindIssue(IssueDetail.Data.IssueInfo issueInfo) {
    updatePicture(issueInfo);
    updateVideo(issueInfo);
    updateComment(issueInfo);
  }

  /**
   * Activity.isDestroyed exists from API 17, which the annotation marks. A null activity counts as
   * not destroyed.
   */
  @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1) private static boolean isActivityDestroyed(Activity activity) {
    return activity != null && activity.isDestroyed();
  }

  private void updatePicture(IssueDetail.Data.IssueInfo issueInfo) {
    if (issueInfo == null) {
      pictureFragment.showEmpty();
    } else {
      pictureFragment.showPictures(issueInfo);
    }
  }

  /**
   * Resetting the type here makes showCommentResult pick the comment wording for its toast.
   */
  private void postComment(String comment) {
    commentType = commentTypes[0];
    mPresenter.postComment(comment);
  }

  private void updateVideo(IssueDetail.Data.IssueInfo issueInfo) {
    if (issueInfo == null) {
      videoFragment.onRetry();
    } else {
      videoFragment.bindIssueInfo(issueInfo);
    }
  }

  private void postReply(String reply) {
    mPresenter.postReply(reply, replyCommentId);
  }

  private void updateComment(IssueDetail.Data.IssueInfo issueInfo) {
    commentFragment.showComments(issueInfo);
  }

  /**
   * Shows the reply hint with the nickname filled in, e.g. "回复Tom", and shows the keyboard for
   * the field, leaving one that is already open as it is.
   */
  private void showReplyInput(String nickName) {
    etComment.requestFocus();
    etComment.setHint(String.format("回复%s", nickName));
    etComment.requestFocus();
    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.showSoftInput(etComment, InputMethodManager.SHOW_IMPLICIT);
  }

  private void initTabs() {
    // Needs the tabs that tabLayout.setupWithViewPager creates. Each tab gets a custom view whose
    // icon and title come from tabIcons[i] and TITLES[i].
    for (int i = 0; i < tabLayout.getTabCount(); i++) {
      View view = LayoutInflater.from(this).inflate(R.layout.item_main_tab, null);
      ImageView icon = (ImageView) view.findViewById(R.id.iv_tab_icon);
      TextView title = (TextView) view.findViewById(R.id.tv_tab_title);
      icon.setImageResource(tabIcons[i]);
      title.setText(TITLES[i]);
      tabLayout.getTabAt(i).setCustomView(view);
    }
  }

  /**
   * Assumes the favourite action is menu item 0. If the menu is not inflated yet, getItem(0)
   * throws, and the catch turns the icon update into a no-op.
   */
  private void updateFavouriteIcon() {
    try {
      if (hasFavorite) {
        toolbar.getMenu().getItem(0).setIcon(R.mipmap.ic_favourite_red);
      } else {
        toolbar.getMenu().getItem(0).setIcon(R.mipmap.ic_favourite_white);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Every rc re-enables the input controls; only rc 10017 shows a message.
   */
  @Override public void showCommentError(int rc, String msg) {
    // Re-enables what sendComment disabled, so the user can edit and resend.
    ivPostComment.setEnabled(true);
    etComment.setEnabled(true);
    ivShowEmoji.setEnabled(true);
    if (rc == 10017) {
      VrToast.showMessage("评论内容中含有敏感词，请检查");
    }
  }

  /**
   * The controls are re-enabled for every rc. On rc 0 the comments reload, the text is cleared
   * and reply mode ends. On rc -1 a retry toast shows. Any other code keeps the text and shows no
   * toast.
   */
  @Override public void showCommentResult(CommentResult result) {
    ivPostComment.setEnabled(true);
    etComment.setEnabled(true);
    ivShowEmoji.setEnabled(true);
    // Runs before the rc check, so the keyboard closes on success and on failure alike.
    hideKeyboard();
    if (result.getRc() == 0) {
      mPresenter.loadComments();
      // commentType still shows whether this send was a reply, so the toast wording matches it.
      VrToast.showMessage(commentType.equals(commentTypes[0]) ? "评论成功！" : "回复成功！");
      etComment.getEditableText().clear();
      commentType = commentTypes[0];
      // Resets the hint that showReplyInput changed to the reply form.
      etComment.setHint("说点什么…");
    } else if (result.getRc() == -1) {
      VrToast.showMessage(commentType.equals(commentTypes[0]) ? "评论失败，请重试！" : "回复失败，请重试！");
    }
  }

  @Override public void onCommentClick(IssueDetail.Data.IssueInfo.Comment comment) {
    // Enters reply mode. The next send goes through postReply with this comment's id.
    commentType = commentTypes[1];
    replyCommentId = comment.getCommentId();
    showReplyInput(comment.getUserNickname());
  }

  @Override public void onReplyClick(IssueDetail.Data.IssueInfo.Reply reply) {
    // Same as onCommentClick, but the id and nickname come from the clicked reply.
    commentType = commentTypes[1];
    replyCommentId = reply.getCommentId();
    showReplyInput(reply.getUserNickname());
  }

  /**
   * Uses the first gallery image as the header; without pictures the header is not loaded. The
   * image load is skipped when the response arrives after the activity is destroyed.
   */
  @Override public void showIssueDetail(IssueDetail issueDetail) {
    // Assumes the response has data and issueInfo. The value is kept for sharing.
    issueInfo = issueDetail.getData().getIssueInfo();
    getSupportActionBar().setTitle(issueInfo.getTitle());

    // Glide.with(Activity) rejects a destroyed activity, so the check has to come first.
    if (!isActivityDestroyed(this) && issueInfo.getGalleryImgs() != null && !issueInfo.getGalleryImgs().isEmpty()) {
      Glide.with(this)
          .load(issueInfo.getGalleryImgs().get(0).getImgUrl())
          .placeholder(R.mipmap.bg_place_holder)
          .centerCrop()
          .into(ivBgImage);
    }

    // Takes the favourite state from the server. showFavoriteChanged flips it locally after that.
    hasFavorite = issueDetail.getData().getIssueInfo().isHasFavorite();
    updateFavouriteIcon();
    // The icon is updated before the fragments are bound, from the server's favourite flag.
    bindIssue(issueInfo);
  }

  @Override protected void injectComponent(AppComponent appComponent) {
    // Builds the injection graph from the app component and a module bound to this view, then
    // injects into this activity.
    IssueDetailActivityComponent.builder()
        .appComponent(appComponent)
        .module(new IssueDetailModule(this))
        .build()
        .inject(this);
  }

  //loading page
  @Override public void showMessage(String msg) {
    // msg is not shown. The empty view gets error type 2 and the comment controls are re-enabled.
    emptyView.setErrorType(2);
    ivPostComment.setEnabled(true);
    etComment.setEnabled(true);
    ivShowEmoji.setEnabled(true);
  }

  @Override public void hideLoading() {
    emptyView.setVisibility(View.GONE);
  }

  @Override public void showLoading() {
    emptyView.setVisibility(View.GONE);
    emptyView.setErrorType(1);
  }

  @Override public void showEmpty() {
    emptyView.setVisibility(View.GONE);
  }

  @Override public void showError() {
    emptyView.setVisibility(View.VISIBLE);
    emptyView.setErrorType(0);
    // Retry reloads only the comments through the presenter.
    emptyView.setRetryListener(new EmptyView.RetryListener() {
      @Override public void onRetry() {
        mPresenter.loadComments();
      }
    });
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_issue_detail;
  }

  @Override protected void initData() {
    setSupportActionBar(toolbar);
    getSupportActionBar().setTitle(R.string.app_name);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    setupViewPager(viewPager);
    // Creates the tab entries from the adapter, so initTabs must run after this line.
    tabLayout.setupWithViewPager(viewPager);
    initTabs();
    collapsingToolbarLayout.setTitleEnabled(false);
    mPresenter.recordView();
  }

  @Override protected boolean isHomeAsUp() {
    return true;
  }

  @Override protected void initViews() {
    // A URI takes priority over extras. For example "...?issueId=42" gives issueId 42, while a
    // missing or empty parameter leaves the presenter without an id. A non-numeric value makes
    // parseInt throw.
    Uri uri = getIntent().getData();
    if (uri != null) {
      String strId = uri.getQueryParameter("issueId");
      if (!TextUtils.isEmpty(strId)) {
        issueId = Integer.parseInt(strId);
        cardAction = CardAction.JUMP_TO_GALLERY;
        mPresenter.setIssueId(issueId);
      }
    } else if (getIntent() != null && getIntent().getExtras() != null) {
      Object type = getIntent().getExtras().get("extra_action");
      if (type instanceof CardAction) {
        cardAction = (CardAction) type;
      } else if (type instanceof String) {
        // A string action is an ordinal, so "1" selects the second CardAction constant. An
        // out-of-range index throws.
        cardAction = CardAction.values()[Integer.parseInt((String) type)];
      } else {
        cardAction = CardAction.JUMP_TO_GALLERY;
      }
      // Accepts an Integer or a numeric string. Anything else gives -1, which is still passed to
      // the presenter.
      Object objid = getIntent().getExtras().get("extra_issue_id");
      if (objid instanceof Integer) {
        issueId = (Integer)objid;
      } else if (objid instanceof String) {
        issueId = Integer.parseInt((String)objid);
      } else {
        issueId = -1;
      }
      mPresenter.setIssueId(issueId);
    } else {
      // With no URI and no extras, the presenter is never given an issue id.
      issueId = -1;
      cardAction = CardAction.JUMP_TO_GALLERY;
    }
  }

  @Override public void showFavoriteChanged() {
    // The toast is chosen from the state before the flip, so an issue that was already a favourite
    // reports that the favourite was removed.
    VrToast.showMessage(hasFavorite ? "取消收藏成功!" : "收藏成功！");
    hasFavorite = !hasFavorite;
    updateFavouriteIcon();
  }

  @Override public void showRequestError() {
    VrToast.showMessage(R.string.network_error);
    ivPostComment.setEnabled(true);
    etComment.setEnabled(true);
    ivShowEmoji.setEnabled(true);
  }

  @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    // position is the leftmost visible page while scrolling, so the bar appears only once page 2
    // is fully reached. On the way from 1 to 2 it reports 1.
    llComment.setVisibility(position == 2 ? View.VISIBLE : View.GONE);
  }

  @Override public void onPageSelected(int position) {

  }

  @Override public void onPageScrollStateChanged(int state) {

  }

  @Override public void onLoggedIn() {
    // Called by the video fragment after login, so the comments reload, presumably with the
    // now-logged-in user.
    mPresenter.loadComments();
  }

  @OnClick({ R.id.iv_post_comment, R.id.iv_show_emoji }) public void onClick(View view) {
    // The emoji button is bound here but has no branch, so a click on it falls to default and does
    // nothing.
    switch (view.getId()) {
      case R.id.iv_post_comment:
        sendComment();
        break;
      default:
        break;
    }
  }

  /**
   * The login check comes first, then a whitespace-only check. The untrimmed text is sent. The
   * controls stay disabled until the result or a failure (showCommentError, showRequestError,
   * showMessage) re-enables them.
   */
  private void sendComment() {
    //if has logged in
    if (!UserManager.getInstance().isLoggedIn()) {
      VrToast.showMessage("请先登录！");
      startActivity(new Intent(this, LoginActivity.class));
      return;
    }
    String comment = etComment.getEditableText().toString();
    if (TextUtils.isEmpty(comment.trim())) {
      VrToast.showMessage("回复内容不得为空");
      return;
    }
    ivPostComment.setEnabled(false);
    etComment.setEnabled(false);
    ivShowEmoji.setEnabled(false);
    // Any type other than comment is sent as a reply, using replyCommentId.
    if (commentType.equals(commentTypes[0])) {
      postComment(comment);
    } else {
      postReply(comment);
    }
  }

  private void hideKeyboard() {
    InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
    // Hides the keyboard only when etComment is the input method's active view. Focus moves to the
    // pager first, and the token comes from the newly focused view.
    if (imm.isActive(etComment)) {
      viewPager.requestFocus();
      imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.activity_menu_girl_detail, menu);
    return true;
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        finish();
        return true;
      case R.id.action_favourite:
        // Favouriting needs a login. The icon changes only when the presenter calls
        // showFavoriteChanged.
        if (!UserManager.getInstance().isLoggedIn()) {
          VrToast.showMessage("请先登录");
          startActivity(new Intent(this, LoginActivity.class));
        } else {
          mPresenter.likeIssue();
        }
        return true;
      case R.id.action_share:
        // Sharing does nothing until showIssueDetail has stored issueInfo.
        if (issueInfo != null) {
          ActivityLauncher.startShareIssue(this, issueInfo);
        }
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }
}
