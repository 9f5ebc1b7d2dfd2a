/*
 * Shows a swipeable, full-screen gallery of images passed in the launching intent, starting at a
 * given position. initViews reads the image list and start index, and initData depends on that
 * having happened, since the adapter and setCurrentItem read images and currentPosition.
 * ImagePagerAdapter inflates one zoomable page per image and loads it with Glide, showing a
 * spinner or error text. Page scrolls update the current index and counter and send a view report
 * for that image. Tapping an image toggles the controls; the download button fetches the current
 * image on a background thread, writes it as a JPEG under the public Pictures folder and asks the
 * media scanner to index it.
 */
package com.gartanex.vr.goddess.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.Snackbar;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import retrofit2.Call;
import retrofit2.Callback;
import com.gartanex.vr.goddess.ApiClient;
import retrofit2.Response;
import com.gartanex.vr.goddess.AppComponent;
import com.gartanex.vr.goddess.BaseActivity;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.gartanex.vr.goddess.InterestApi;
import com.gartanex.vr.goddess.R;
import com.gartanex.vr.goddess.RequestParams;
import com.gartanex.vr.goddess.UserManager;
import com.gartanex.vr.goddess.mvp.model.entity.IssueDetail;
import com.gartanex.vr.goddess.mvp.model.entity.UniResult;
import com.gartanex.vr.goddess.mvp.ui.widget.PinchImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class GalleryActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.tv_indexer)
    TextView tvIndex;
    @BindView(R.id.ll_action)
    LinearLayout llAction;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_download)
    ImageView ivDownload;
    /**
     * Number of images, set in initViews and used as the counter's total.
     */
    private int imageCount;
    /**
     * Starts as the index from the intent, then follows onPageScrolled; downloadImage fetches the
     * image at this index.
     */
    private int currentPosition;

    /**
     * Sends a 'view' interest report for one image along with the user's token. Both callbacks are
     * empty and any exception while building the request is swallowed, so outcomes never reach the
     * user.
     */
    private void reportImageView(int imageId) {
        try {
            JSONObject entity = RequestParams.buildRequestParams();
            entity.put("targetId", imageId);
            entity.put("actionType", "view");
            entity.put("targetType", "img");
            entity.put("token", UserManager.getInstance().getToken());
            ApiClient.getInstance().createService(InterestApi.class).submitInterest(RequestParams.buildJsonBody(entity.toString())).enqueue(new Callback<UniResult>() {
                @Override
                public void onResponse(Call<UniResult> call, Response<UniResult> response) {

                }

                @Override
                public void onFailure(Call<UniResult> call, Throwable t) {

                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Builds one page per image on demand; the page key is the inflated layout itself, which
     * isViewFromObject compares by identity.
     */
    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The cast relies on the root of item_gallery being a FrameLayout, since
            // instantiateItem returns that root.
            container.removeView((FrameLayout) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated without a parent and added to the container below; returning the same view
            // makes it the page key.
            View itemLayout = LayoutInflater.from(container.getContext()).inflate(R.layout.item_gallery, null);
            final PinchImageView pinchImageView = (PinchImageView) itemLayout.findViewById(R.id.piv);
            final ProgressBar progressBar = (ProgressBar) itemLayout.findViewById(R.id.pb);
            final TextView errorView = (TextView) itemLayout.findViewById(R.id.error);
            // The Glide callbacks switch the overlays: start shows the spinner, success hides both
            // spinner and error text, and failure shows the error text.
            Glide.with(GalleryActivity.this).load(images.get(position).getImgUrl()).into(new GlideDrawableImageViewTarget(pinchImageView) {
                @Override
                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> transition) {
                    super.onResourceReady(resource, transition);
                    pinchImageView.setImageDrawable(resource);
                    progressBar.setVisibility(View.GONE);
                    errorView.setVisibility(View.GONE);
                }

                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    super.onLoadFailed(e, errorDrawable);
                    progressBar.setVisibility(View.GONE);
                    errorView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onLoadStarted(Drawable placeholder) {
                    super.onLoadStarted(placeholder);
                    progressBar.setVisibility(View.VISIBLE);
                    errorView.setVisibility(View.GONE);
                }
            });

            container.addView(itemLayout);

            // Taps on the image reach GalleryActivity.onClick, which toggles the controls.
            pinchImageView.setOnClickListener(GalleryActivity.this);
            return itemLayout;
        }
    }

    /**
     * onClick uses this value before flipping it, so the first tap hides the controls (false gives
     * GONE) and the second shows them again.
     */
    private boolean controlsVisible = false;

    private List<IssueDetail.Data.IssueInfo.GalleryImg> images;
    LinkedList<PinchImageView> pinchImageViews = new LinkedList<>();

    @Override
    protected void injectComponent(AppComponent appComponent) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gallery;
    }

    @Override
    protected void initData() {
        ivBack.setOnClickListener(this);
        ivDownload.setOnClickListener(this);
        ImagePagerAdapter adapter = new ImagePagerAdapter();
        vpContent.setAdapter(adapter);
        vpContent.addOnPageChangeListener(this);
        // Runs after setAdapter so the requested start page exists.
        vpContent.setCurrentItem(currentPosition);
        vpContent.setOnClickListener(this);
        // Hides the status and navigation bars in sticky immersive mode, so they reappear only
        // briefly after an edge swipe.
        vpContent.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    @Override
    protected void initViews() {
        // The list extra is required: without it images is null and size() throws.
        images = (List<IssueDetail.Data.IssueInfo.GalleryImg>) getIntent().getSerializableExtra("extra_picture_list");
        imageCount = images.size();
        // The start index defaults to 0 when the extra is absent.
        currentPosition = getIntent().getIntExtra("extra_position", 0);
    }

    @Override
    public void onClick(View v) {
        // Image taps toggle the controls; other views are told apart by id, and any view other
        // than the two buttons, such as the pager, matches no case and does nothing.
        if (v instanceof PinchImageView) {
            llAction.setVisibility(controlsVisible ? View.VISIBLE : View.GONE);
            tvIndex.setVisibility(controlsVisible ? View.VISIBLE : View.GONE);
            controlsVisible = !controlsVisible;
        } else {
            switch (v.getId()) {
                case R.id.iv_download:
                    // Downloads the page last recorded by onPageScrolled.
                    downloadImage(images.get(currentPosition).getImgUrl());
                    break;
                case R.id.iv_back:
                    finish();
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Called repeatedly during a swipe, and a report is sent on each call; e.g. at position 2
        // of 10 images the counter reads '3/10'.
        currentPosition = position;
        tvIndex.setText(String.format(Locale.CHINA, "%d/%d", (currentPosition + 1), imageCount));
        reportImageView(images.get(position).getImgId());
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void downloadImage(final String url) {
        // Network and file work run on a new thread, keeping them off the UI thread; each tap
        // starts its own thread.
        new Thread() {
            @Override
            public void run() {
                try {
                    // A new OkHttpClient is created for each download, and the request carries a
                    // Referer header.
                    okhttp3.Response response = new OkHttpClient().newCall(new Request.Builder().url(url).header("Referer", "http://media.example").build()).execute();
                    try {
                        Bitmap bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                        saveBitmap(bitmap);
                    } finally {
                        response.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Snackbar.make(vpContent, "图片下载出错!", Snackbar.LENGTH_SHORT).show();
                }

            }
        }.start();
    }

    private void saveBitmap(Bitmap bitmap) throws IOException {
        // Saves into a subfolder of the public Pictures directory, which mkdirs creates if it is
        // missing.
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/VR女神/";
        // The file name is the current time in milliseconds plus '.jpg'.
        String fileName = path + System.currentTimeMillis() + ".jpg";
        new File(path).mkdirs();
        File file = new File(fileName);
        file.createNewFile();
        FileOutputStream out = new FileOutputStream(file);
        try {
            // Quality 100 is the highest JPEG setting; a null bitmap throws here and is handled by
            // the catch below.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (Exception e) {
            // An undecodable download (null bitmap) or a failed write leaves no file behind.
            file.delete();
            throw e;
        } finally {
            out.close();
        }

        // Reached only after a successful write; the broadcast asks the media scanner to index the
        // new file so it appears in gallery apps.
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scanIntent.setData(Uri.fromFile(new File(fileName)));
        sendBroadcast(scanIntent);
        Snackbar.make(vpContent, "图片下载完成! 路径：" + fileName, Snackbar.LENGTH_LONG).show();
    }
}
