/*
 * Shows the signed-in user's profile and carries out its actions: changing the nickname or avatar,
 * logging out, clearing the cache, updating the app, buying membership and calling the service
 * line. initViews sends a logged-out user to login under request 103. initData wires the click
 * listeners and asks the presenter for the cache size and an upgrade check, and the presenter
 * answers through showCacheSize, showUpgradeInfo, showUpToDate and showUserInfo. A new avatar goes
 * from openCamera or openGallery to ClipPictureActivity and returns as request 999, whose bitmap
 * is passed to the presenter's uploadAvatar; a nickname change uses the same call with a null
 * bitmap. The userInfo field mirrors UserManager's copy, and refreshProfileView paints the screen
 * from it.
 */
package com.gartanex.vr.goddess.mvp.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.gartanex.vr.goddess.AppComponent;
import com.gartanex.vr.goddess.BaseActivity;
import com.gartanex.vr.goddess.DownloadTaskManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import com.gartanex.vr.goddess.AppUpgradeModule;
import com.gartanex.vr.goddess.ProfileActivityComponent;
import com.gartanex.vr.goddess.ProfilePresenter;
import com.gartanex.vr.goddess.R;
import com.gartanex.vr.goddess.UserManager;
import com.gartanex.vr.goddess.utils.ActivityLauncher;
import com.gartanex.vr.goddess.utils.FormatUtils;
import com.gartanex.vr.goddess.utils.VrToast;
import com.gartanex.vr.goddess.mvp.model.entity.AppConfig;
import com.gartanex.vr.goddess.mvp.model.entity.UserInfo;
import com.gartanex.vr.goddess.mvp.ui.widget.UpdateDialogView;
import com.gartanex.vr.goddess.mvp.view.AppUpgradeView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * onClick serves both the four views given this listener in initData and the eight rows that the
 * ButterKnife binding forwards to it.
 */
public class ProfileActivity extends BaseActivity<ProfilePresenter> implements View.OnClickListener, AppUpgradeView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_vip_expire)
    TextView tvVipExpire;
    @BindView(R.id.tv_not_vip)
    TextView tvNotVip;
    @BindView(R.id.ll_vip)
    LinearLayout llVip;
    @BindView(R.id.btn_charge)
    Button btnCharge;
    @BindView(R.id.btn_logout)
    Button btnLogout;
    @BindView(R.id.ll_avatar)
    LinearLayout llAvatar;
    @BindView(R.id.pb_progress)
    ProgressBar pbCacheProgress;
    @BindView(R.id.tv_cache_size)
    TextView tvCacheSize;
    @BindView(R.id.tv_vername)
    TextView tvVerName;
    @BindView(R.id.tv_new_version)
    TextView tvNewVersion;

    /**
     * Holds the update dialog built by showUpdateDialog. The UpdateCallback methods reach its
     * buttons through this field, so it must be assigned before an update can start.
     */
    private MaterialDialog dialog;

    /**
     * Read by showUpdateDialog without a null check, so that method is only called from the
     * check-update row once this is known to be non-null.
     */
    private AppConfig.AppUpgradeInfo upgradeInfo;
    /**
     * Re-read from UserManager on the login result, on resume and after a profile save. Null makes
     * refreshProfileView hide the logout button and leave everything else untouched.
     */
    private UserInfo.Data.UserInfoEntity userInfo;
    /**
     * Set by openCamera before the capture starts. Request 101 in onActivityResult either hands it
     * to cropping or deletes its entry.
     */
    private Uri photoUri;

    /**
     * Confirming logs out through UserManager, clears DownloadTaskManager and finishes this
     * screen; the cancel button only closes the dialog.
     */
    private void showLogoutDialog() {
        new MaterialDialog.Builder(this)
                .title("退出登录")
                .content("退出登录后，将无法享受到收藏、观看付费视频、评论等服务")
                .positiveColor(Color.GRAY)
                .positiveText("退出")
                .negativeColor(Color.RED)
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        UserManager.getInstance().logout();
                        DownloadTaskManager.getInstance().clear();
                        ProfileActivity.this.finish();
                    }
                })
                .show();
    }

    private void showNicknameDialog() {
        new MaterialDialog.Builder(this)
                .title("修改昵称")
                .input("请输入1-8个字符", "", new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {

                    }
                })
                .positiveText("确认")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Accepts 1 to 8 characters. Nine characters set an error and leave the
                        // dialog open, an empty field does the same, and "abc" is sent to
                        // uploadAvatar with a null bitmap before the dialog is dismissed by hand.
                        String nickname = dialog.getInputEditText().getEditableText().toString();
                        if (nickname.length() > 8) {
                            dialog.getInputEditText().setError("昵称过长");
                        } else if (nickname.length() == 0) {
                            dialog.getInputEditText().setError("未填写昵称");
                        } else {
                            mPresenter.uploadAvatar(nickname, null);
                            dialog.dismiss();
                        }
                    }
                })
                .negativeText("取消").onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                dialog.dismiss();
            }
        }).autoDismiss(false).show();
    }

    private void showAvatarDialog() {
        new MaterialDialog.Builder(this)
                .title("修改头像")
                .items(R.array.pickup_way)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        // Positions follow R.array.pickup_way: 0 opens the camera, 1 the gallery,
                        // and any other position does nothing.
                        switch (which) {
                            case 0:
                                openCamera();
                                break;
                            case 1:
                                openGallery();
                                break;
                        }
                    }
                }).show();
    }

    /**
     * The MediaStore entry is created first and stored in photoUri, since the capture writes into
     * EXTRA_OUTPUT and onActivityResult needs the same URI for request 101.
     */
    private void openCamera() {
        photoUri = createImageUri();
        Intent intent = new Intent();
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(intent, 101);
    }

    private void openGallery() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, 102);
    }

    private Uri createImageUri() {
        // The current milliseconds make each display name distinct; the returned URI points to the
        // new row in external images.
        String name = "boreWbImg" + System.currentTimeMillis();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, name);
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name + ".jpeg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        return getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    private void showUpdateDialog() {

        final UpdateDialogView updateDialogView = new UpdateDialogView(this, upgradeInfo, new UpdateDialogView.UpdateCallback() {

            @Override
            public void onReady() {
                // Download finished: the positive button is enabled again and relabelled for
                // installing.
                dialog.getActionButton(DialogAction.POSITIVE).setEnabled(true);
                dialog.getActionButton(DialogAction.POSITIVE).setText(R.string.install);
                dialog.getActionButton(DialogAction.POSITIVE).setTextColor(getResources().getColor(R.color.colorAccent));
            }

            @Override
            public void onFailed() {
                // Download failed: the button gets back its original label, so pressing it runs
                // startUpdate again.
                dialog.getActionButton(DialogAction.POSITIVE).setEnabled(true);
                dialog.getActionButton(DialogAction.POSITIVE).setText(R.string.update_confirm);
                dialog.getActionButton(DialogAction.POSITIVE).setTextColor(getResources().getColor(R.color.colorAccent));
            }
        });

        MaterialDialog.SingleButtonCallback callback = new MaterialDialog.SingleButtonCallback() {

            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                // The parameter named dialog shadows the field here. Positive locks its own button
                // and hides the negative one until onReady or onFailed re-enables it.
                if (which == DialogAction.POSITIVE) {

                    dialog.getActionButton(DialogAction.POSITIVE).setEnabled(false);
                    dialog.getActionButton(DialogAction.POSITIVE).setTextColor(getResources().getColor(R.color.textLight));
                    dialog.getActionButton(DialogAction.NEGATIVE).setVisibility(View.GONE);
                    updateDialogView.startUpdate();
                } else {
                    // Negative marks this version as ignored through UpdateDialogView and closes
                    // the dialog.
                    updateDialogView.ignoreVersion();
                    dialog.dismiss();
                }
            }
        };

        MaterialDialog.Builder builder = new MaterialDialog.Builder(this)
                .customView(updateDialogView, false)
                .autoDismiss(false)
                .canceledOnTouchOutside(false)
                .cancelable(false)
                .positiveText(R.string.update_confirm)
                .positiveColor(getResources().getColor(R.color.colorAccent))
                .negativeColor(getResources().getColor(R.color.textLight))
                .onAny(callback);

        // A forced update never gets the ignore button, and cancelable(false) from the builder
        // stays in effect, so back press cannot close it.
        if (!upgradeInfo.isForceUpdate()) {
            builder.negativeText(R.string.update_ignore);
            builder.cancelable(true);
        }
        // Assigned before show so the UpdateCallback methods find the built dialog when the
        // download reports back.
        dialog = builder.build();
        dialog.show();
    }

    private void showCallServiceDialog() {
        new MaterialDialog.Builder(this).title(com.gartanex.vr.goddess.R.string.remind)
                .content(com.gartanex.vr.goddess.R.string.call_service)
                .negativeText(com.gartanex.vr.goddess.R.string.cancel)
                .positiveText(com.gartanex.vr.goddess.R.string.call)
                .onAny(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Only the positive button places the call; either button closes the
                        // dialog.
                        if (which == DialogAction.POSITIVE) {
                            callService();
                        }
                        dialog.dismiss();
                    }
                }).build().show();
    }

    private void callService() {
        try {
            // Without CALL_PHONE the permission is requested under code 1001, and the call resumes
            // in onRequestPermissionsResult. Any exception thrown on this path ends in a toast.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.CALL_PHONE},
                        1001);
            } else {
                startActivity(new Intent(
                        Intent.ACTION_CALL,
                        Uri.parse("tel:" + getResources().getString(com.gartanex.vr.goddess.R.string.service_phone))
                ));
            }
        } catch (Exception e) {
            VrToast.showMessage("无法拨打电话");
        }
    }

    @Override
    public void showCacheSize(long size) {
        // The formatted size replaces the spinner in the same place.
        tvCacheSize.setVisibility(View.VISIBLE);
        pbCacheProgress.setVisibility(View.GONE);
        tvCacheSize.setText(FormatUtils.formatFileSize(size));
    }

    @Override
    public void showUpgradeInfo(AppConfig.AppUpgradeInfo info) {
        // A stored info makes the check-update row open the update dialog. showUpToDate clears it
        // again.
        this.upgradeInfo = info;
        tvNewVersion.setVisibility(View.VISIBLE);
        tvVerName.setVisibility(View.GONE);
    }

    @Override
    public void showUserInfo(UserInfo info) {
        // The presenter's reply after uploadAvatar. The info is saved first and then read back
        // from UserManager, so the screen shows what UserManager holds.
        VrToast.showMessage("资料修改成功!");
        UserManager.getInstance().saveUserInfo(info);
        userInfo = UserManager.getInstance().getUserInfo();
        refreshProfileView();
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        // The AppUpgradeModule receives this activity, which implements AppUpgradeView.
        ProfileActivityComponent.builder()
                .appComponent(appComponent)
                .module(new AppUpgradeModule(this))
                .build().inject(this);
    }

    @Override
    public void showMessage(String message) {
        VrToast.showMessage(message);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showError() {
        VrToast.showMessage(R.string.network_error);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_profile;
    }

    @Override
    protected void initData() {

        // The up arrow is handled in onOptionsItemSelected, which finishes the screen.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Uses whatever userInfo holds at this point; with null it only hides the logout button.
        refreshProfileView();

        // These four views take this listener directly; the remaining rows are wired by the
        // ButterKnife binding.
        btnCharge.setOnClickListener(this);
        btnLogout.setOnClickListener(this);
        tvNickname.setOnClickListener(this);
        llAvatar.setOnClickListener(this);

        // Both answers arrive later, through showCacheSize and through showUpgradeInfo or
        // showUpToDate.
        mPresenter.loadCacheSize();
        mPresenter.checkUpgrade();
        // A versionName of "1.2" is shown as "v1.2". If the package lookup throws, the text view
        // is left unchanged.
        try {
            String versionName = getPackageManager().getPackageInfo(
                    getPackageName(), 0).versionName;
            tvVerName.setText(String.format("v%s", versionName));
        } catch (Exception e) {

        }
    }

    @Override
    protected boolean isHomeAsUp() {
        return true;
    }

    @Override
    protected void initViews() {
        // A logged-out user goes to login under request 103. Its result either closes this screen
        // or loads the new user.
        if (!UserManager.getInstance().isLoggedIn()) {
            VrToast.showMessage("请先登录");
            startActivityForResult(new Intent(this, LoginActivity.class), 103);
        } else {
            userInfo = UserManager.getInstance().getUserInfo();
            // The listener is cleared only on the logged-in path; the cast picks the
            // AppManagerListener overload for the null argument.
            UserManager.getInstance().setListener((UserManager.AppManagerListener) null);
        }
    }

    /**
     * VIP counts as active while the current epoch milliseconds do not exceed getVipExpireDate, so
     * an expiry equal to now still counts. The same comparison chooses the VIP row, the not-VIP
     * label and the charge button text.
     */
    void refreshProfileView() {
        if (userInfo != null) {
            tvNickname.setText(userInfo.getNickname());
            if (TextUtils.isEmpty(userInfo.getIconUrl())) {
                ivAvatar.setImageResource(R.mipmap.ic_default_avatar);
            } else {
                // The disk cache is skipped, so each refresh loads the URL again rather than
                // reusing a stored copy.
                Glide.with(this)
                        .load(userInfo.getIconUrl())
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(ivAvatar);
            }
            llVip.setVisibility(System.currentTimeMillis() > userInfo.getVipExpireDate() ? View.GONE : View.VISIBLE);
            tvNotVip.setVisibility(System.currentTimeMillis() > userInfo.getVipExpireDate() ? View.VISIBLE : View.GONE);
            // The expiry date is written even when its row is hidden.
            tvVipExpire.setText(new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA).format(new Date(userInfo.getVipExpireDate())));
            btnCharge.setText(System.currentTimeMillis() > userInfo.getVipExpireDate() ? "开通会员" : "续费会员");
            btnLogout.setVisibility(View.VISIBLE);
        } else {
            btnLogout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showUpToDate() {
        upgradeInfo = null;
    }

    // 101: camera, 102: gallery, 103: login, 999: cropped picture
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful capture sends photoUri to cropping under 999, with 101 passed along as the
        // source.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            ClipPictureActivity.start(this, photoUri, 999, requestCode);
        } else if (requestCode == 101 && photoUri != null) {
            // Nothing was taken, so the empty entry made by createImageUri is removed.
            getContentResolver().delete(photoUri, null, null);
        } else if (requestCode == 102) {
            // A cancelled pick returns null data, and then nothing happens.
            if (data != null) {
                ClipPictureActivity.start(this, data.getData(), 999, requestCode);
            }
        } else if (requestCode == 103) {
            // Leaving login without success closes the profile screen as well.
            if (resultCode != RESULT_OK) {
                finish();
            } else {
                userInfo = UserManager.getInstance().getUserInfo();
                refreshProfileView();
            }
        }
        // Kept apart from the chain above because 999 arrives as its own result, after a crop. The
        // cropped URI is decoded and uploaded with no nickname; a result without a readable picture
        // says so.
        if (requestCode == 999 && resultCode == 101) {
            // Crop result codes 101 and 102 reopen the matching picker. They equal the source
            // request codes passed as the fourth argument of ClipPictureActivity.start.
            openCamera();
        } else if (requestCode == 999 && resultCode == 102) {
            openGallery();
        }
        if (requestCode == 999 && resultCode == RESULT_OK) {
            try {
                // Null data makes this line throw inside the try, which ends in the failure toast.
                Uri uri = data.getData();
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                mPresenter.uploadAvatar(null, bitmap);
            } catch (Throwable e) {
                VrToast.showMessage("头像修改失败");
            }
        }
    }

    @Override
    @OnClick({R.id.tv_my_order, R.id.tv_my_girl, R.id.tv_my_favourite, R.id.tv_settings, R.id.ll_clear_cache, R.id.ll_check_update, R.id.ll_service, R.id.ll_bind_account})
    public void onClick(View view) {
        // Receives the four ids wired in initData and the eight listed in @OnClick.
        switch (view.getId()) {
            case R.id.tv_my_order:
                ActivityLauncher.startMyOrderList(this);
                break;
            case R.id.tv_my_girl:
                ActivityLauncher.startMyFavourite(this, "girl");
                break;
            case R.id.tv_my_favourite:
                ActivityLauncher.startMyFavourite(this, "issue");
                break;
            case R.id.tv_settings:
                ActivityLauncher.startSettings(llAvatar.getContext());
                break;
            case R.id.ll_clear_cache:
                VrToast.showMessage("缓存已清空");
                // The label is set to 0B at once, without waiting for the presenter to report a
                // new size.
                mPresenter.clearCache();
                tvCacheSize.setText("0B");
                break;
            case R.id.ll_check_update:
                // upgradeInfo is null both before the check answers and after showUpToDate, so
                // both cases show the up-to-date toast.
                if (upgradeInfo == null) {
                    VrToast.showMessage(R.string.up_to_date);
                } else {
                    showUpdateDialog();
                }
                break;
            case R.id.ll_service:
                showCallServiceDialog();
                break;
            case R.id.btn_charge:
                ActivityLauncher.startCharge(this);
                break;
            case R.id.btn_logout:
                showLogoutDialog();
                break;
            case R.id.ll_avatar:
                showAvatarDialog();
                break;
            case R.id.tv_nickname:
                showNicknameDialog();
                break;
            case R.id.ll_bind_account:
                ActivityLauncher.startBindThirdParty(this);
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        switch (item.getItemId()) {
            // The toolbar's up arrow closes the screen; every other item goes to the superclass.
            case android.R.id.home:
                finish();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    /**
     * Reached after the request made in callService. The call is only placed when results came back
     * and every one is granted; an interrupted request returns none.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1001) {
            // An empty result array leaves this false, and a single denied entry turns it false.
            boolean isAgree = grantResults.length > 0;
            for (int state : grantResults) {
                if (state != PackageManager.PERMISSION_GRANTED) {
                    isAgree = false;
                    break;
                }
            }
            if (isAgree) {
                startActivity(new Intent(
                        Intent.ACTION_CALL,
                        Uri.parse("tel:" + getResources().getString(com.gartanex.vr.goddess.R.string.service_phone))
                ));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the user when the screen returns without repainting it; the next
        // refreshProfileView call uses the new value.
        this.userInfo = UserManager.getInstance().getUserInfo();
    }
}
