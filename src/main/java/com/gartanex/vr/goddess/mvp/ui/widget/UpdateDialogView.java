/*
 * Shows a new version's name and description, downloads its APK to a version-named file, checks
 * the file's MD5 and opens the system installer. startUpdate installs an already present matching
 * file or calls downloadApk. Download work runs off the main thread and posts messages to a
 * main-looper handler. Message 2 carries progress, 0 the finished file and 1 a failure. The
 * handler updates the progress bar and routes results to handleDownload or UpdateCallback.
 * ignoreVersion records this version code in the default shared preferences.
 */
package com.gartanex.vr.goddess.mvp.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartanex.vr.goddess.R;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import com.gartanex.vr.goddess.mvp.model.entity.AppConfig;
import com.gartanex.vr.goddess.utils.DownloadDirectory;
import com.gartanex.vr.goddess.utils.FileUtils;
import com.gartanex.vr.goddess.utils.VrToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

public class UpdateDialogView extends LinearLayout {

    @BindView(R.id.tv_vername)
    TextView tvVername;
    @BindView(R.id.tv_update_desc)
    TextView tvUpdateDesc;
    @BindView(R.id.pb_progress)
    ProgressBar pbProgress;

    private AppConfig.AppUpgradeInfo upgradeInfo;
    private UpdateCallback callback;
    private DownloadHandler handler;
    private File apkFile;

    public UpdateDialogView(Context context, AppConfig.AppUpgradeInfo appUpgradeInfo, UpdateCallback callback) {
        super(context);
        this.upgradeInfo = appUpgradeInfo;
        this.callback = callback;

        // Binding the handler to the main looper lets network callbacks update views and call back
        // on the main thread.
        handler = new DownloadHandler(Looper.getMainLooper());
        // This is the same path downloadApk writes to. startUpdate can therefore reuse a file from
        // an earlier download.
        apkFile = new File(getApkPath(appUpgradeInfo.getVername()));

        initViews();
    }

    /**
     * Runs on the main thread for message 0. A missing file shows a toast and reports onFailed; an
     * existing file reports onReady and goes to installApk, which checks its MD5 and reports
     * onFailed on a mismatch.
     */
    private void handleDownload(File apkFile) {
        this.apkFile = apkFile;
        if (!apkFile.exists()) {
            VrToast.showMessage("下载失败，请重试！");
            pbProgress.setVisibility(GONE);
            pbProgress.setIndeterminate(true);

            if (callback != null) {
                callback.onFailed();
            }
        } else {
            pbProgress.setVisibility(GONE);
            if (callback != null) {
                callback.onReady();
            }
            installApk();
        }
    }

    private void downloadApk(final String url) {
        pbProgress.setVisibility(VISIBLE);
        pbProgress.setIndeterminate(true);

        // The thread only builds and enqueues the request. enqueue runs the call on OkHttp's own
        // thread, so onResponse and onFailure also run off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Request request = new Request.Builder()
                        .url(url)
                        .header("Referer", "http://download.example")
                        .build();
                new OkHttpClient().newCall(request).enqueue(new Callback() {
                    @Override
                    public void onResponse(Call call, Response response) {
                        InputStream is = null;
                        FileOutputStream fos = null;
                        byte[] buf = new byte[2048];
                        File apkFile = new File(getApkPath(upgradeInfo.getVername()));
                        try {
                            is = response.body().byteStream();
                            // Percent example: for a total of 4,000,000 bytes with 1,000,000 read,
                            // sum * 1.0f / 4,000,000 * 100 gives 25. That value is posted as
                            // message 2.
                            long total = response.body().contentLength();
                            // Opens the file without append, so any earlier file at this path is
                            // replaced.
                            fos = new FileOutputStream(apkFile);
                            long sum = 0;
                            int len;
                            while ((len = is.read(buf)) != -1) {
                                fos.write(buf, 0, len);
                                sum += len;
                                // 2: progress update
                                handler.obtainMessage(2, (int) (sum * 1.0f / total * 100)).sendToTarget();
                            }
                            // Message 0 is posted only when the read loop ends normally. Any
                            // exception in the try block, including one from reading the body,
                            // posts message 1 instead.
                            fos.flush();
                            // 0: download finished
                            handler.obtainMessage(0, apkFile).sendToTarget();
                        } catch (final Exception e) {
                            // 1: download failed
                            handler.sendEmptyMessage(1);
                        } finally {
                            // Each stream is closed in its own try, so a failure closing one still
                            // lets the other close. Close errors are dropped.
                            try {
                                if (is != null) is.close();
                            } catch (IOException e) {
                            }
                            try {
                                if (fos != null) fos.close();
                            } catch (IOException e) {
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A call that fails before any response is reported the same way as a
                        // failure while reading.
                        handler.sendEmptyMessage(1);
                    }
                });
            }
        }).start();
    }

    private String getApkPath(String version) {
        // Builds the download directory path plus a fixed name prefix, the version name and
        // ".apk". Different versions therefore never share a file.
        return DownloadDirectory.getDownloadPath() + "/VR女神-v" + version + ".apk";
    }


    private void initViews() {
        // Inflates into this view, then binds. Binding must run before the bound TextViews are
        // used below.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_update_dialog, this, true);
        ButterKnife.bind(this);

        tvVername.setText(String.format(Locale.CHINA, "版本号: %s", upgradeInfo.getVername()));
        tvUpdateDesc.setText(upgradeInfo.getUpdateDesc());
        // Tints the spinner shown while the download size is not yet known.
        pbProgress.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
    }


    /**
     * If an APK for this version already exists with the expected MD5, the download is skipped;
     * any other file there (say, one left by a broken download) is downloaded over.
     */
    public void startUpdate() {
        // TextUtils.equals compares without throwing on null. A missing or changed file falls
        // through to a fresh download.
        if (apkFile != null && apkFile.exists() && TextUtils.equals(FileUtils.md5(apkFile), upgradeInfo.getFileMd5())) {
            if (callback != null) {
                callback.onReady();
            }
            installApk();
        } else {
            downloadApk(upgradeInfo.getDownloadUrl());
        }
    }

    public void ignoreVersion() {
        // Saves the version code under "ignored_version". apply writes the change asynchronously.
        PreferenceManager.getDefaultSharedPreferences(getContext())
                .edit()
                .putInt("ignored_version", upgradeInfo.getVercode())
                .apply();
    }

    public void installApk() {
        // The hash is computed again here, so both the reuse path and the post-download path
        // verify the file. An empty hash also counts as a failure.
        String fileMD5 = FileUtils.md5(apkFile);
        if (!TextUtils.isEmpty(fileMD5) && fileMD5.equals(upgradeInfo.getFileMd5())) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(getContext(),
                        "com.gartanex.vr.goddess.fileprovider", apkFile);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(apkFile);
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            // NEW_TASK lets startActivity work even when the view's context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        } else {
            VrToast.showMessage(R.string.update_verify_fail);
            if (callback != null) {
                callback.onFailed();
            }
        }
    }

    /**
     * onReady fires just before installApk runs. After a download, onFailed can still follow it if
     * the MD5 check fails. onFailed also reports network or read errors and a missing file.
     */
    public interface UpdateCallback {
        void onReady();

        void onFailed();
    }

    private class DownloadHandler extends Handler {

        public DownloadHandler(Looper mainLooper) {
            super(mainLooper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The codes match those posted in downloadApk: 0 for finished, 1 for failed, 2 for
            // progress.
            switch (msg.what) {
                case 0: {
                    // download finished
                    handleDownload((File) msg.obj);
                    break;
                }
                case 1: {
                    // download failed
                    if (callback != null) {
                        callback.onFailed();
                    }
                    break;
                }
                case 2: {
                    // progress update
                    pbProgress.setIndeterminate(false);
                    // obj is the boxed int percent from downloadApk. The first progress message
                    // also switches the bar out of indeterminate mode.
                    pbProgress.setProgress((Integer) msg.obj);
                    break;
                }
            }
        }
    }
}
