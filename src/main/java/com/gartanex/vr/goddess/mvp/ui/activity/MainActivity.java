/*
 * Home screen: a ViewPager of four CardListFragment pages tied to a TabLayout with custom icon
 * tabs, plus a navigation drawer whose slide pushes the content aside and a header showing the
 * logged-in user. initData wires all of this, then checkUpgrade fetches the app config, caches it
 * in AppConfigManager and may show an update dialog. The cached config decides the page types used
 * by setupViewPager and the about-page URL. onResume re-reads UserManager so the header follows
 * logins made elsewhere. Leaving takes a second back press within two seconds.
 */
package com.gartanex.vr.goddess.mvp.ui.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.umeng.analytics.MobclickAgent;
import com.gartanex.vr.goddess.ApiCallback;
import com.gartanex.vr.goddess.AppComponent;
import com.gartanex.vr.goddess.AppConfigManager;
import com.gartanex.vr.goddess.BaseActivity;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import com.gartanex.vr.goddess.MyApplication;
import com.gartanex.vr.goddess.R;
import com.gartanex.vr.goddess.SettingsModel;
import com.gartanex.vr.goddess.UserManager;
import com.gartanex.vr.goddess.mvp.model.entity.AppConfig;
import com.gartanex.vr.goddess.mvp.model.entity.UserInfo;
import com.gartanex.vr.goddess.mvp.ui.adapter.TabFragmentAdapter;
import com.gartanex.vr.goddess.mvp.ui.fragment.CardListFragment;
import com.gartanex.vr.goddess.mvp.ui.widget.UpdateDialogView;
import com.gartanex.vr.goddess.utils.VrToast;

public class MainActivity extends BaseActivity implements View.OnClickListener {
  @BindView(R.id.tl_navigation)
  TabLayout tlNavigation;
  @BindView(R.id.vp_content)
  ViewPager vpContent;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.drawer_layout)
  DrawerLayout drawer;
  @BindView(R.id.root)
  View rootView;
  @BindView(R.id.iv_user_avatar)
  ImageView ivUserAvatar;
  @BindView(R.id.tv_user_name)
  TextView tvUserName;
  /**
   * setupTabs reads this by index together with tabIcons, so both need an entry for every tab.
   */
  @BindArray(R.array.main_title)
  String[] TITLES;

  /**
   * Order must match the pages added in setupViewPager and the TITLES entries.
   */
  private int tabIcons[] = {
          R.mipmap.ic_tab_recommend,
          R.mipmap.ic_tab_photos,
          R.mipmap.ic_tab_videos,
          R.mipmap.ic_tab_girls
  };

  private MaterialDialog updateDialog;

  /**
   * Previous content offset, used only below Honeycomb as the start of the next zero-length
   * animation.
   */
  private float lastDrawerOffset;
  private UserInfo.Data.UserInfoEntity currentUser;
  /**
   * Time of the back press that showed the exit hint; starting at 0 means the first press always
   * shows it.
   */
  private long lastBackPressTime = 0;

  private CardListFragment createCardListFragment(int pageType) {
    CardListFragment cardListFragment = new CardListFragment();
    Bundle bundle = new Bundle();

    // The page type travels as the "arg_page_type" argument, so it survives fragment recreation.
    bundle.putInt("arg_page_type", pageType);
    cardListFragment.setArguments(bundle);

    return cardListFragment;
  }

  private void refreshUserInfo() {
    if (UserManager.getInstance().isLoggedIn()) {
      currentUser = UserManager.getInstance().getUserInfo();

      tvUserName.setText(currentUser.getNickname());

      // An empty icon URL falls back to the bundled default avatar. Otherwise Glide loads the URL
      // with disk caching off, so the image is not served from Glide's disk cache.
      if (TextUtils.isEmpty(currentUser.getIconUrl())) {
        ivUserAvatar.setImageResource(R.mipmap.ic_default_avatar);
      } else {
        Glide.with(this).load(currentUser.getIconUrl()).diskCacheStrategy(DiskCacheStrategy.NONE).into(ivUserAvatar);
      }
    } else {
      tvUserName.setText("请登录");
      ivUserAvatar.setImageResource(R.mipmap.ic_default_avatar);
    }
  }

  private void setupViewPager(ViewPager vpMain) {
    TabFragmentAdapter adapter = new TabFragmentAdapter(getSupportFragmentManager());
    AppConfig appConfig = AppConfigManager.getInstance().getAppConfig();

    // Without a cached config, e.g. before checkUpgrade has stored one, fixed page types 8001 to
    // 8004 are used. Otherwise the config supplies them in recommend, gallery, video, beauty
    // order.
    if (appConfig == null) {
      adapter.addFragment(createCardListFragment(8001));
      adapter.addFragment(createCardListFragment(8002));
      adapter.addFragment(createCardListFragment(8003));
      adapter.addFragment(createCardListFragment(8004));
    } else {
      adapter.addFragment(createCardListFragment(appConfig.getData().getPageConfig().getPageRecommend()));
      adapter.addFragment(createCardListFragment(appConfig.getData().getPageConfig().getPageGallery()));
      adapter.addFragment(createCardListFragment(appConfig.getData().getPageConfig().getPageVideo()));
      adapter.addFragment(createCardListFragment(appConfig.getData().getPageConfig().getPageBeauty()));
    }

    vpMain.setAdapter(adapter);
  }

  private void showUpdateDialog(final AppConfig.AppUpgradeInfo upgradeInfo) {
    // These callbacks use the updateDialog field, which is set below once the dialog is built.
    final UpdateDialogView updateDialogView = new UpdateDialogView(this, upgradeInfo, new UpdateDialogView.UpdateCallback() {
      @Override
      public void onReady() {
        updateDialog.getActionButton(DialogAction.POSITIVE).setEnabled(true);
        updateDialog.getActionButton(DialogAction.POSITIVE).setText(R.string.install);
        updateDialog.getActionButton(DialogAction.POSITIVE).setTextColor(getResources().getColor(R.color.colorAccent));
      }

      @Override
      public void onFailed() {
        VrToast.showMessage(R.string.update_fail);

        // Restores the positive button to its confirm label so the update can be retried.
        updateDialog.getActionButton(DialogAction.POSITIVE).setEnabled(true);
        updateDialog.getActionButton(DialogAction.POSITIVE).setText(R.string.update_confirm);
        updateDialog.getActionButton(DialogAction.POSITIVE).setTextColor(getResources().getColor(R.color.colorAccent));
      }
    });

    MaterialDialog.SingleButtonCallback listener = new MaterialDialog.SingleButtonCallback() {
      @Override
      public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        // Positive disables and greys itself, hides the negative button and starts the update;
        // negative calls ignoreVersion and closes the dialog.
        if (which == DialogAction.POSITIVE) {
          dialog.getActionButton(DialogAction.POSITIVE).setEnabled(false);
          dialog.getActionButton(DialogAction.POSITIVE).setTextColor(getResources().getColor(R.color.textLight));
          dialog.getActionButton(DialogAction.NEGATIVE).setVisibility(View.GONE);

          updateDialogView.startUpdate();
        } else {
          updateDialogView.ignoreVersion();

          dialog.dismiss();
        }
      }
    };

    // autoDismiss(false) stops button presses from closing the dialog, so only the listener's
    // dismiss closes it; it starts out non-cancelable.
    MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(this)
            .customView(updateDialogView, false)
            .autoDismiss(false)
            .canceledOnTouchOutside(false)
            .cancelable(false)
            .positiveText(R.string.update_confirm)
            .positiveColor(getResources().getColor(R.color.colorAccent))
            .negativeColor(getResources().getColor(R.color.textLight))
            .onAny(listener);

    // A forced update gets no ignore button and cannot be cancelled. Otherwise the negative button
    // is added and back may cancel the dialog; touches outside still do not.
    if (!upgradeInfo.isForceUpdate()) {
      dialogBuilder.negativeText(R.string.update_ignore);
      dialogBuilder.cancelable(true);
    }

    updateDialog = dialogBuilder.build();
    updateDialog.show();
  }

  private void setupTabs() {
    // Set icon for tabs
    for (int i = 0; i < tlNavigation.getTabCount(); ++i) {
      // Each tab gets its own inflated item_main_tab view with the icon and title at the same
      // index; the tabs must already exist from setupWithViewPager.
      View view = LayoutInflater.from(this).inflate(R.layout.item_main_tab, null);
      ImageView ivIcon = (ImageView) view.findViewById(R.id.iv_tab_icon);
      TextView tvTitle = (TextView) view.findViewById(R.id.tv_tab_title);

      ivIcon.setImageResource(tabIcons[i]);
      tvTitle.setText(TITLES[i]);

      tlNavigation.getTabAt(i).setCustomView(view);
    }
  }

  private void checkUpgrade() {
    new SettingsModel().loadAppConfig(new ApiCallback<AppConfig>() {
      @Override
      public void onError() {

      }

      @Override
      public void onSuccess(AppConfig appConfig) {
        // The config is stored only when rc is 0 and data is present; the installed versionCode is
        // then compared with the advertised vercode.
        if (appConfig != null && appConfig.getRc() == 0 && appConfig.getData() != null) {
          AppConfigManager.getInstance().setAppConfig(appConfig);
          // Any failure here, such as absent upgrade info or an unknown package, is swallowed, so
          // no dialog appears.
          try {
            PackageInfo pinfo = MyApplication.getAppContext().getPackageManager().getPackageInfo(MyApplication
                    .getAppContext().getPackageName(), 0);
            int versionCode = pinfo.versionCode;
            int newVercode = appConfig.getData().getAppUpgradeInfo().getVercode();

            if (newVercode > versionCode) {
              // The dialog is skipped when "ignored_version" equals the new code, and -1 means
              // nothing was ignored. E.g. installed 5 and offered 7: ignored 7 shows nothing,
              // ignored 6 shows the dialog.
              int ignoredVersion = PreferenceManager.getDefaultSharedPreferences(MainActivity.this).getInt("ignored_version", -1);

              if (ignoredVersion != newVercode) {
                showUpdateDialog(appConfig.getData().getAppUpgradeInfo());
              }
            }
          } catch (Exception e) {
            //Ignore
          }
        }
      }
    });
  }

  @Override
  protected void injectComponent(AppComponent appComponent) {

  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_main;
  }

  @Override
  public void initData() {
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayShowTitleEnabled(false);

    ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R
            .string.navigation_drawer_close) {
      @Override
      public void onDrawerSlide(View drawerView, float slideOffset) {
        super.onDrawerSlide(drawerView, slideOffset);

        // The content moves by the drawer's visible width, e.g. a 600 px drawer at offset 0.5
        // shifts it 300 px.
        float moveFactor = (drawerView.getWidth() * slideOffset);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
          rootView.setTranslationX(moveFactor);
        } else {
          // Below Honeycomb there is no translation property, so a zero-duration animation from
          // the last offset with fillAfter holds the view at the new position.
          TranslateAnimation anim = new TranslateAnimation(lastDrawerOffset, moveFactor, 0, 0);
          anim.setDuration(0);
          anim.setFillAfter(true);

          rootView.startAnimation(anim);
          lastDrawerOffset = moveFactor;
        }
      }
    };

    drawer.addDrawerListener(toggle);
    // syncState sets the toolbar indicator to match the drawer's current open or closed state.
    toggle.syncState();

    final NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);

    navigationView.findViewById(R.id.tv_blog).setOnClickListener(this);
    navigationView.findViewById(R.id.tv_about_us).setOnClickListener(this);
    navigationView.findViewById(R.id.tv_my).setOnClickListener(this);
    navigationView.findViewById(R.id.tv_feedback).setOnClickListener(this);

    // Posting runs the resize after the current layout pass; the width becomes three quarters of
    // the screen, e.g. 1080 px gives 810.
    navigationView.post(new Runnable() {
      @Override
      public void run() {
        ViewGroup.LayoutParams p = navigationView.getLayoutParams();

        p.width = getResources().getDisplayMetrics().widthPixels * 3 / 4;

        navigationView.setLayoutParams(p);
      }
    });

    tvUserName.setOnClickListener(this);
    ivUserAvatar.setOnClickListener(this);

    // The adapter must be set before setupWithViewPager so tabs are created from its pages, and
    // setupTabs needs those tabs.
    setupViewPager(vpContent);
    tlNavigation.setupWithViewPager(vpContent);
    setupTabs();
    refreshUserInfo();

    // Runs last, so a config it stores only affects pages and the about link used after this
    // point.
    checkUpgrade();
  }

  @Override
  protected void initViews() {

  }

  @Override
  public void onBackPressed() {
    DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
    if (drawer.isDrawerOpen(GravityCompat.START)) {
      drawer.closeDrawer(GravityCompat.START);
    } else if (System.currentTimeMillis() - lastBackPressTime > 2000) {
      VrToast.showMessage(R.string.exit_hint);
      lastBackPressTime = System.currentTimeMillis();
    } else {
      super.onBackPressed();
    }
  }

    @Override
    public void onClick(View v) {
        // The drawer closes before any navigation, including clicks on the header name and avatar.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);

        switch (v.getId()) {
            case R.id.tv_blog:
                startActivity(new Intent(this, BlogActivity.class));
                break;
            case R.id.tv_feedback:
                startActivity(new Intent(this, FeedbackActivity.class));
                break;
            case R.id.tv_about_us:
                // About us does nothing until a config is cached, because its URL comes from the
                // config.
                if (AppConfigManager.getInstance().getAppConfig() == null) {
                    break;
                }
                Intent intent = new Intent(this, WebViewActivity.class);

                intent.putExtra("extra_title", "关于我们");

                intent.putExtra("extra_url", AppConfigManager.getInstance().getAppConfig().getData().getAboutPageUrl());

                startActivity(intent);
                break;
            case R.id.tv_my:
            // The drawer's "my" entry, the header name and the avatar all open the profile.
            case R.id.tv_user_name:
            case R.id.iv_user_avatar:
                startActivity(new Intent(this, ProfileActivity.class));
                break;
            default:
        }
    }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.activity_menu_main, menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.action_download_manager) {
      startActivity(new Intent(this, DownloadManagerActivity.class));
    }

    // The download manager item still falls through to the default handling.
    return super.onOptionsItemSelected(item);
  }

  @Override
  protected void onPause() {
    super.onPause();

    // Paired with MobclickAgent.onResume so the analytics library can track time on this screen.
    MobclickAgent.onPause(this);
  }

  @Override
  public void onResume() {
    super.onResume();

    MobclickAgent.onResume(this);

    // Refreshing on each resume picks up logins or logouts done in other activities.
    currentUser = UserManager.getInstance().getUserInfo();

    refreshUserInfo();
  }
}
