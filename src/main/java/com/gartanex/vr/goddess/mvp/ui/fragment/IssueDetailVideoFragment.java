/*
 * Shows one video issue and drives its download button through buy, download, downloading, paused,
 * retry and play-by-glass modes. bindIssueInfo fills the views and picks the mode from an existing
 * download task's state or, with no task, from whether the issue is limited-free or the logged-in
 * user is a VIP or has bought it. Users without access go through an optional charge prompt and
 * then a buy dialog, whose purchase callback rebinds the button to start a download. While
 * resumed, the fragment listens to DownloadTaskManager and switches to play-by-glass or retry when
 * the bound issue's task changes. Playing a downloaded file first waits on a UserManager callback
 * to re-check VIP status, then falls back to the server's bought and limited-free flags.
 */
package com.gartanex.vr.goddess.mvp.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.gartanex.vr.goddess.ApiCallback;
import com.gartanex.vr.goddess.AppComponent;
import com.gartanex.vr.goddess.BaseFragment;
import com.gartanex.vr.goddess.DownloadTaskManager;
import com.gartanex.vr.goddess.DownloadTaskManager.DownloadTaskListener;
import com.gartanex.vr.goddess.R;
import com.gartanex.vr.goddess.UserManager;
import com.bumptech.glide.Glide;
import com.gartanex.vr.goddess.IssueModel;
import com.gartanex.vr.goddess.database.DownloadTaskItem;
import com.gartanex.vr.goddess.mvp.model.entity.IssueDetail;
import com.gartanex.vr.goddess.mvp.ui.activity.LoginActivity;
import com.gartanex.vr.goddess.mvp.ui.widget.BuySingleIssueLayout;
import com.gartanex.vr.goddess.utils.ActivityLauncher;
import com.gartanex.vr.goddess.utils.NetworkUtils;
import com.gartanex.vr.goddess.utils.PreferenceUtils;
import com.gartanex.vr.goddess.utils.VrToast;

import java.util.Locale;

public class IssueDetailVideoFragment extends BaseFragment implements DownloadTaskListener {
    @BindView(R.id.btn_play_by_phone)
    Button btnPlayByPhone;

    @BindView(R.id.btn_download)
    Button btnDownload;

    @BindView(R.id.iv_limited_free)
    ImageView ivLimitedFree;

    @BindView(R.id.btn_play_by_glass)
    Button btnPlayByGlass;

    @BindView(R.id.iv_thumbnail)
    ImageView ivThumbnail;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_view_count)
    TextView tvViewCount;

    @BindView(R.id.tv_fav_count)
    TextView tvFavCount;

    @BindView(R.id.tv_desc)
    TextView tvDesc;

    /**
     * Set only by bindIssueInfo. Every click listener and onDownloadStateChanged read it, so none
     * of them has an issue to act on before that call.
     */
    private IssueDetail.Data.IssueInfo issueInfo;


    /**
     * Kept in a field because the buy layout's purchase and close callbacks must dismiss the
     * dialog that contains them.
     */
    private MaterialDialog buyDialog;
    private LoginListener loginListener;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_girl_detail_video;
    }

    @Override
    protected void initViews(View view) {
    }

    public void onRetry() {
    }

    @Override
    protected void injectComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    protected void initData() {
    }

    /**
     * Must run after the views are bound, since it dereferences every view field. Calling it again
     * fully re-evaluates the button mode.
     */
    public void bindIssueInfo(IssueDetail.Data.IssueInfo issueInfo) {
        this.issueInfo=issueInfo;
        Glide.with(getActivity()).load(issueInfo.getVideoCoverUrl())
                .into(ivThumbnail);
        tvTitle.setText(issueInfo.getTitle());
        tvDesc.setText(issueInfo.getVideoDesc());
        // The plain %d format gives no digit grouping, so 12345 is shown as "12345".
        tvViewCount.setText(String.format(Locale.CHINA, "%d", issueInfo.getViews()));
        tvFavCount.setText(String.format(Locale.CHINA, "%d", issueInfo.getFavorites()));
        btnPlayByPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone button always plays the online preview URL, whatever the download
                // state.
                ActivityLauncher.startVrPlayer(getActivity(), issueInfo.getVideoPreviewUrl(), issueInfo.getTitle());
            }
        });
        ivLimitedFree.setVisibility(issueInfo.isLimitedFree() ? View.VISIBLE : View.GONE);

        DownloadTaskItem task = DownloadTaskManager.getInstance().getTaskByItemId(issueInfo.getItemId());
        if ((task != null)) {
            //该任务已经建立
            switch (task.getState()) {
                // States 0 and 7 both offer a retry, state 1 offers local playback, state 2 shows
                // a disabled paused label, and any other value is treated as still downloading.
                case 0:
                case 7:
                    bindRetryButton();
                    break;
                case 1:
                    showPlayByGlassButton(task);
                    break;
                case 2:
                    showPausedState();
                    break;
                default:
                    showDownloadingState();
                    break;
            }
        } else {
            //该任务还没建立
            boolean isAuthorized = issueInfo.isLimitedFree()
                    || (UserManager.getInstance().isLoggedIn()
                    && (UserManager.getInstance().getUserInfo().isVip() || issueInfo.isHasBuy()));
            // Trace for a logged-in non-VIP who has not bought a non-free issue: false || (true &&
            // (false || false)) gives false, so the buy button is bound. A limited-free issue
            // grants access even with no login.
            boolean hasAuthority = isAuthorized;
            if (hasAuthority) {
                bindDownloadButton();
            } else {
                bindBuyButton();
            }
        }
    }

    /**
     * The play-by-glass button replaces the download button. The task is captured so the click
     * plays that exact file.
     */
    private void showPlayByGlassButton(final DownloadTaskItem task) {
        btnDownload.setVisibility(View.GONE);
        btnPlayByGlass.setVisibility(View.VISIBLE);
        btnPlayByGlass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkVipAndPlay(getActivity(), task);
            }
        });
    }

    /**
     * The indeterminate progress dialog stays up until one of the listener's callbacks dismisses
     * it. Playback happens only inside those callbacks, so the click itself never plays anything.
     */
    private void checkVipAndPlay(final Context context, final DownloadTaskItem task) {
        final MaterialDialog dialog = new MaterialDialog.Builder(context)
                .progress(true, 100)
                .content(R.string.video_processing)
                .build();
        dialog.show();
        UserManager.getInstance().setListener(new UserManager.AppManagerListener() {
            @Override
            public void refreshVipExpire() {
                // A current VIP plays at once. Anyone else needs the server to confirm that the
                // issue was bought or is limited-free.
                if (UserManager.getInstance().getUserInfo().isVip()) {
                    dialog.dismiss();
                    playLocalVideo(context, task);
                } else {
                    IssueModel issueModel = new IssueModel();
                    issueModel.loadIssueDetail(new ApiCallback<IssueDetail>() {
                        @Override
                        public void onSuccess(IssueDetail result) {
                            dialog.dismiss();
                            // Any null link in the result chain means access cannot be verified,
                            // so nothing plays.
                            if (result != null && result.getData() != null && result.getData().getIssueInfo() != null) {
                                if (result.getData().getIssueInfo().isHasBuy() || result.getData().getIssueInfo().isLimitedFree()) {
                                    playLocalVideo(context, task);
                                } else {
                                    showVipExpiredDialog(context);
                                }
                                VrToast.showMessage(R.string.vip_expired);
                            } else {
                                VrToast.showMessage(R.string.can_not_verify);
                            }
                        }

                        @Override
                        public void onError() {
                            VrToast.showMessage(R.string.can_not_verify);
                            dialog.dismiss();
                        }

                    }, task.getIssueId());
                }
            }

            @Override
            public void onVipStatusChanged() {
                VrToast.showMessage(R.string.can_not_verify);
                dialog.dismiss();
            }
        });
    }

    private void showVipExpiredDialog(final Context context) {
        new MaterialDialog.Builder(context)
                .title(R.string.remind)
                .content(R.string.vip_expired)
                .positiveText(R.string.charge)
                .positiveColor(context.getResources().getColor(R.color.colorAccent))
                .negativeText(R.string.i_know)
                .negativeColor(context.getResources().getColor(R.color.textLight))
                .onAny(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        switch (which) {
                            case NEGATIVE:
                                dialog.dismiss();
                                break;
                            case POSITIVE:
                                ActivityLauncher.startCharge(context);
                                break;
                        }
                    }
                })
                .build()
                .show();
    }

    private void playLocalVideo(Context context, DownloadTaskItem task) {
        // Plays the downloaded file from its local path, not the preview URL used by the phone
        // button.
        ActivityLauncher.startUnityPlayer(context, task.getFilePath(), task.getTitle());
    }


    private void showChargeDialog(final IssueDetail.Data.IssueInfo issueInfo) {
        // The prompt appears only while the charge-alert preference is enabled. Otherwise the user
        // goes straight to the buy dialog.
        if (PreferenceUtils.isChargeAlertEnabled(getActivity())) {
            new MaterialDialog.Builder(getActivity())
                    .title(R.string.remind)
                    .content(R.string.alert_content)
                    .positiveText(R.string.alert_charge)
                    .positiveColor(Color.RED)
                    .negativeText(R.string.alert_no_charge)
                    .negativeColor(Color.GRAY)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // Either button stores the inverse of the "don't ask again" checkbox,
                            // so ticking it turns off future prompts.
                            PreferenceUtils.setChargeAlertEnabled(getActivity(), !dialog.isPromptCheckBoxChecked());
                            dialog.dismiss();
                            ActivityLauncher.startCharge(getActivity());
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            PreferenceUtils.setChargeAlertEnabled(getActivity(), !dialog.isPromptCheckBoxChecked());
                            dialog.dismiss();
                            showBuyDialog(issueInfo);
                        }
                    })
                    .checkBoxPromptRes(R.string.dont_ask_again, false, null)
                    .show();
        } else {
            showBuyDialog(issueInfo);
        }
    }

    /**
     * The button keeps the normal download label even though tapping it leads to payment, not a
     * download.
     */
    private void bindBuyButton() {
        btnDownload.setEnabled(true);
        btnDownload.setText(R.string.video_download);
        btnDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkUtils.isNetworkAvailable(getActivity())) {
                    if (UserManager.getInstance().isLoggedIn()) {
                        showChargeDialog(issueInfo);
                    } else {
                        VrToast.showMessage("请先登录");
                        // Request code 101 is matched in onActivityResult. There, a successful
                        // login is only passed to loginListener, and this button is not rebound.
                        startActivityForResult(new Intent(getActivity(), LoginActivity.class), 101);
                    }
                } else {
                    VrToast.showMessage(R.string.network_error);
                }
            }
        });
    }

    private void showBuyDialog(final IssueDetail.Data.IssueInfo issueInfo) {
        buyDialog = new MaterialDialog.Builder(getActivity())
                .customView(new BuySingleIssueLayout(getActivity(), issueInfo, new BuySingleIssueLayout.IssueListener() {
                    @Override
                    public void onPurchased() {
                        // After a purchase, the same button is rewired to start the download. Its
                        // label is unchanged, so the mode is visible only through the new click
                        // behavior.
                        btnDownload.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (NetworkUtils.isNetworkAvailable(getActivity())) {
                                    if (UserManager.getInstance().isLoggedIn()) {
                                        startDownload(issueInfo);
                                        showDownloadingState();
                                    } else {
                                        VrToast.showMessage("请先登录");
                                        startActivityForResult(new Intent(getActivity(), LoginActivity.class), 101);
                                    }
                                } else {
                                    VrToast.showMessage(R.string.network_error);
                                }
                            }
                        });
                        buyDialog.dismiss();
                    }

                    @Override
                    public void onClose() {
                        buyDialog.dismiss();
                    }
                }), false)
                .build();
        buyDialog.show();
    }

    /**
     * This is the same network and login flow as the retry button, used when access is already
     * granted and no task exists.
     */
    private void bindDownloadButton() {
        btnDownload.setEnabled(true);
        btnDownload.setText(R.string.video_download);
        btnDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkUtils.isNetworkAvailable(getActivity())) {
                    if (UserManager.getInstance().isLoggedIn()) {
                        startDownload(issueInfo);
                        showDownloadingState();
                    } else {
                        VrToast.showMessage("请先登录");
                        startActivityForResult(new Intent(getActivity(), LoginActivity.class), 101);
                    }
                } else {
                    VrToast.showMessage(R.string.network_error);
                }
            }
        });
    }

    /**
     * The flow matches bindDownloadButton, but the error label signals that a previous task ended
     * in state 0 or 7.
     */
    private void bindRetryButton() {
        btnDownload.setEnabled(true);
        btnDownload.setText(R.string.video_download_error);
        btnDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkUtils.isNetworkAvailable(getActivity())) {
                    if (UserManager.getInstance().isLoggedIn()) {
                        startDownload(issueInfo);
                        showDownloadingState();
                    } else {
                        VrToast.showMessage("请先登录");
                        startActivityForResult(new Intent(getActivity(), LoginActivity.class), 101);
                    }
                } else {
                    VrToast.showMessage(R.string.network_error);
                }
            }
        });
    }

    private void startDownload(IssueDetail.Data.IssueInfo issueInfo) {
        // Only starts the download action. Later progress reaches the UI through
        // onDownloadStateChanged.
        ActivityLauncher.startDownloadAction(getActivity(), issueInfo);

    }

    /**
     * Disabling the button prevents starting a second download while one runs. It is re-enabled
     * only when another binding method runs.
     */
    private void showDownloadingState() {
        btnDownload.setText(R.string.video_download_downloading);
        btnDownload.setEnabled(false);
    }

    /**
     * The paused state is also disabled, so a paused download cannot be resumed from this screen.
     */
    private void showPausedState() {
        btnDownload.setText(R.string.video_download_paused);
        btnDownload.setEnabled(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 101:
                // Only a successful login result for request 101 reaches the listener. Cancelled
                // logins are ignored.
                if (resultCode == Activity.RESULT_OK) {
                    if (loginListener != null) {
                        loginListener.onLoggedIn();
                    }
                }
                break;
        }
    }

    /**
     * Holds a single listener, and a later call replaces it. It is the only way the host learns
     * about a login started here.
     */
    public void setLoginListener(LoginListener loginListener) {
        this.loginListener = loginListener;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The listener is registered only while the fragment is resumed, so state changes during a
        // pause are missed until bindIssueInfo runs again.
        DownloadTaskManager.getInstance().removeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        DownloadTaskManager.getInstance().addListener(this);
    }

    @Override
    public void onDownloadStateChanged(String key) {
        // The key is looked up as a download URL. Events with no matching task, before any issue
        // is bound, or for another issue are ignored.
        DownloadTaskItem task = DownloadTaskManager.getInstance().findTaskByUrl(key);
        if (task != null) {
            if (issueInfo != null && task.getIssueId() == issueInfo.getItemId()) {
                // Only state 1 and states 0 and 7 change the UI here, so a paused or running state
                // leaves the button as it was.
                if (task.getState() == 1) {
                    showPlayByGlassButton(task);
                } else if (task.getState() == 7 || task.getState() == 0) {
                    bindRetryButton();
                }
            }
        }
    }

    /**
     * Called after the login screen returns RESULT_OK for a login started from one of the download
     * buttons.
     */
    public interface LoginListener {
        void onLoggedIn();
    }
}
