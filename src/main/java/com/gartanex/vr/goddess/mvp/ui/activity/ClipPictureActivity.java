package com.gartanex.vr.goddess.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;

import com.gartanex.vr.goddess.ImageCompressor;
import com.gartanex.vr.goddess.OnCompressListener;
import com.gartanex.vr.goddess.R;
import com.gartanex.vr.goddess.mvp.ui.widget.ClipImageLayout;
import com.gartanex.vr.goddess.utils.ImageUtils;
import com.gartanex.vr.goddess.utils.VrToast;

import java.io.File;

/**
 * 裁剪图片的Activity
 */
public class ClipPictureActivity extends Activity implements View.OnClickListener
{

	/**
	 * 裁剪View
	 */
	private ClipImageLayout clipLayout;
	private int action;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_clip_pic);
		clipLayout = (ClipImageLayout) findViewById(R.id.ll_photo);
		Intent intent = getIntent();
		Uri uri = intent.getData();
		try {

			// Above API 19 a different resolver maps the content Uri to a file path.
			String path = Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT?ImageUtils.getRealPath(this,uri):ImageUtils.getRealPathLegacy(this,uri);
			File file = new File(path);
			// The image is compressed first. The clip view receives a bitmap only in onSuccess; an
			// error says so and closes the screen, so no empty clip can be saved.
			ImageCompressor.with(this).load(file).setQuality(3).setListener(new OnCompressListener() {
				@Override
				public void onStart() {

				}

				@Override
				public void onSuccess(File file) {
					Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
					clipLayout.setImageBitmap(bitmap);
				}
				@Override
				public void onError(Throwable e) {
					VrToast.showMessage("图片读取失败");
					finish();
				}
			}).compress();
		} catch (Exception e) {
			VrToast.showMessage("图片读取失败");
			finish();
		}

		findViewById(R.id.btn_ok).setOnClickListener(this);
		Button btnCancle = (Button) findViewById(R.id.btn_cancle);
		btnCancle.setOnClickListener(this);
		if (intent != null) {
			// action defaults to 0, which changes neither the button label nor the cancel result
			// code.
			action = intent.getIntExtra("action", 0);
			// 102：重新选择图片，101：重新拍摄图片
			if (action == 102) {
				btnCancle.setText("重新选择图片");
			}else if(action == 101){
				btnCancle.setText("重新拍摄图片");
			}
		}

	}

	// 保存结果 开启异步线程
	private class SaveTask extends android.os.AsyncTask<String, Void, Intent>
	{

		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
		}

		@Override
		protected Intent doInBackground(String... params)
		{

			return buildResult(params);
		}

		@Override
		protected void onPostExecute(Intent result)
		{
			finishWithResult(result);
		}

		protected Intent buildResult(String... params)
		{
			Intent data = new Intent();
			// Runs on the background thread. saveClippedImage writes to MediaStore, and its Uri
			// becomes the result data.
			data.setData(saveClippedImage());
			return data;
		}

		protected void finishWithResult(Intent result)
		{
			super.onPostExecute(result);
			setResult(RESULT_OK, result);
			finish();
		}

	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.btn_ok:
			// Saving runs off the main thread. The activity finishes in onPostExecute, once the
			// Uri exists.
			new SaveTask().execute();
			break;
		case R.id.btn_cancle:
            if (action == 102) {
                // Cancel returns the action itself as the result code, so the caller knows whether
                // to re-pick or re-shoot. Any other action finishes with the default result.
                setResult(102);
            }else if(action == 101){
                setResult(101);
            }

			finish();
			break;
		}
	}



	private Uri saveClippedImage()
	{
		Bitmap bitmap = clipLayout.getClippedBitmap();
		// insertImage returns the new image's Uri as a string, or null when the store refuses it;
		// then the result carries no Uri. The title and description are left null.
		String url = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, null, null);
		return url == null ? null : Uri.parse(url);
	}

	/**
	 * The caller's onActivityResult gets RESULT_OK with the clipped image Uri (no Uri if it could
	 * not be stored), 101 or 102 on cancel, or RESULT_CANCELED if the picture could not be read.
	 */
	public static void start(Activity activity, Uri uri, int requestCode, int action)
	{
		Intent intent = new Intent(activity, ClipPictureActivity.class);
		intent.setData(uri);
		intent.putExtra("action", action);
		activity.startActivityForResult(intent, requestCode);
	}

}
