/*
 * Drives ProfileActivity for the user held by UserManager. A start without a login asks for one
 * first. A logged-in start shows the nickname, the VIP state and the cache size, and changes the
 * nickname and the avatar at TestServer. The avatar path runs through the gallery picker or the
 * camera, then ClipPictureActivity, then an upload, with each activity result handed back through
 * the shadow's receiveResult. DownloadTaskManager is reset and initialised again before every
 * test, so logout can be shown to clear only the tasks that test added.
 */
package com.gartanex.vr.goddess.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.gartanex.vr.goddess.DownloadTaskManager;
import com.gartanex.vr.goddess.MyApplication;
import com.gartanex.vr.goddess.R;
import com.gartanex.vr.goddess.TestServer;
import com.gartanex.vr.goddess.UserManager;
import com.gartanex.vr.goddess.mvp.model.entity.UserInfo;
import com.gartanex.vr.goddess.mvp.ui.widget.ClipImageLayout;
import com.gartanex.vr.goddess.mvp.ui.widget.UpdateDialogView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

/** The profile of the stored user: nickname, avatar, VIP state, its rows, the cache, the update check, logout. */
@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {

    /**
     * Cast to MyApplication for its DAO session, which is used to check the database tables after
     * logout.
     */
    private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestServer.get();
        DownloadTaskManager.reset();
        DownloadTaskManager.getInstance().init();
    }

    private static MaterialDialog dialog() {
        // Returns null until some dialog has been shown, so callers click first.
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    /** Clicks, then lets the main looper run (the rows' DebouncingOnClickListener re-enables clicks there). */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void loggedOutItAsksToLogInFirst() {
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        // 103 is the profile's login request code. A cancelled login finishes the profile, while
        // an OK result keeps it open and shows the new user.
        assertEquals(103, login.requestCode);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请先登录", LoginActivityTest.toast());
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_CANCELED, null);
        assertTrue(activity.isFinishing());

        activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        login = shadowOf(activity).getNextStartedActivityForResult();
        // The user is stored before the OK result is delivered, since the profile reads
        // UserManager when the result arrives.
        TestServer.login("13900008200");
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_OK, null);
        assertFalse(activity.isFinishing());
        assertEquals("用户8200", text(activity, R.id.tv_nickname));
    }

    @Test
    public void showsTheStoredUserAndChangesNicknameAndAvatarAtTheServer() throws Exception {
        TestServer.login("13900008201");
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        assertEquals("用户8201", text(activity, R.id.tv_nickname));
        // A user without VIP sees the not-VIP line, no VIP row, and the open-membership label on
        // the charge button.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_not_vip).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_vip).getVisibility());
        assertEquals("开通会员", text(activity, R.id.btn_charge));

        activity.findViewById(R.id.tv_nickname).performClick();
        dialog().getInputEditText().setText("一二三四五六七八九");
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        // Nine characters are refused on the device with an error on the dialog's input, and the
        // dialog stays open. Three characters are accepted and sent to the server.
        assertEquals("昵称过长", dialog().getInputEditText().getError().toString());
        dialog().getInputEditText().setText("新名字");
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        TestServer.await(() -> text(activity, R.id.tv_nickname).equals("新名字"));
        assertEquals("新名字", UserManager.getInstance().getUserInfo().getNickname());

        // avatar: gallery -> crop screen (cancelled: pick again) -> crop -> upload
        File picture = new File(app.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A 300 by 200 PNG in the cache folder is the picture handed back by the gallery.
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        tapAvatarSource(activity, 1); // gallery
        ShadowActivity.IntentForResult gallery = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        // 999 is the crop request code. Cancelling the crop screen, whose cancel button offers to
        // pick again, leads back to the gallery picker rather than ending the flow.
        assertEquals(999, crop.requestCode);
        ClipPictureActivity clip = Robolectric.buildActivity(ClipPictureActivity.class, crop.intent).setup().get();
        assertEquals("重新选择图片", text(clip, R.id.btn_cancle));
        clip.findViewById(R.id.btn_cancle).performClick();
        shadowOf(activity).receiveResult(crop.intent, shadowOf(clip).getResultCode(), null);
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());

        Uri media = Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"); // the media store's first picture
        ByteArrayOutputStream stored = new ByteArrayOutputStream();
        // The crop screen writes its result into the media store, so a stream registered at that
        // uri catches the bytes. The same bytes are later served back as input for the upload.
        shadowOf(app.getContentResolver()).registerOutputStream(media, stored);
        clip = Robolectric.buildActivity(ClipPictureActivity.class, crop.intent).setup().get();
        ClipImageLayout layout = clip.findViewById(R.id.ll_photo);
        TestServer.await(() -> layout.getZoomImageView().getDrawable() != null);
        // The zoom view holds a bitmap scaled from 300 down to 100 pixels wide.
        assertEquals(100, ((BitmapDrawable) layout.getZoomImageView().getDrawable()).getBitmap().getWidth()); // a third
        clip.findViewById(R.id.btn_ok).performClick();
        TestServer.await(clip::isFinishing);
        Intent result = shadowOf(clip).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(clip).getResultCode());
        assertEquals(media, result.getData());
        shadowOf(app.getContentResolver()).registerInputStream(media, new ByteArrayInputStream(stored.toByteArray()));
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, result);
        // The upload is done once the stored icon url points under an avatar path, and then the
        // success toast is read.
        TestServer.await(() -> UserManager.getInstance().getUserInfo().getIconUrl().contains("/avatar/"));
        assertEquals("资料修改成功!", LoginActivityTest.toast());
    }

    /** Opens the avatar dialog and taps its row: 0 the camera, 1 the gallery. */
    private static void tapAvatarSource(ProfileActivity activity, int row) {
        activity.findViewById(R.id.ll_avatar).performClick();
        // The dialog's item list is laid out by hand at 400 by 400, since nothing has run a layout
        // pass on it, and findViewHolderForAdapterPosition needs bound holders.
        RecyclerView items = dialog().getRecyclerView();
        items.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        items.layout(0, 0, 400, 400);
        items.findViewHolderForAdapterPosition(row).itemView.performClick();
    }

    @Test
    public void cancelledCameraOpensNoCropAndDropsItsEmptyPicture() {
        TestServer.login("13900008203");
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        tapAvatarSource(activity, 0); // camera
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        // The camera is told to write to a uri made beforehand. On cancel, no crop is started and
        // that uri is deleted, so no empty picture is left behind.
        Uri photo = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertTrue(shadowOf(app.getContentResolver()).getDeletedUris().contains(photo));
    }

    @Test
    public void cropScreenClosesWithAMessageOnAPictureItCannotRead() {
        Uri noFile = Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/7"); // no file path behind it
        ClipPictureActivity clip = Robolectric.buildActivity(ClipPictureActivity.class, new Intent().setData(noFile)).setup().get();
        // The crop screen finishes during setup when it cannot read the picture, with a
        // read-failure toast.
        assertTrue(clip.isFinishing());
        assertEquals("图片读取失败", LoginActivityTest.toast());
    }

    @Test
    public void cropScreenHandsBackNoPictureWhenTheMediaStoreRefusesIt() throws Exception {
        File picture = new File(app.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ClipPictureActivity clip = Robolectric.buildActivity(ClipPictureActivity.class, new Intent().setData(Uri.fromFile(picture))).setup().get();
        ClipImageLayout layout = clip.findViewById(R.id.ll_photo);
        TestServer.await(() -> layout.getZoomImageView().getDrawable() != null);
        // The stream accepts writes but fails on close. The crop screen still finishes, but its
        // result intent carries no data uri.
        shadowOf(app.getContentResolver()).registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), new OutputStream() {
            @Override
            public void write(int b) {
            }

            @Override
            public void close() throws IOException {
                throw new IOException("no space left");
            }
        });
        clip.findViewById(R.id.btn_ok).performClick();
        TestServer.await(clip::isFinishing);
        assertNull(shadowOf(clip).getResultIntent().getData());
    }

    @Test
    public void interruptedCallPermissionRequestPlacesNoCall() {
        TestServer.login("13900008204");
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        click(activity, R.id.ll_service);
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(1001, shadowOf(activity).getLastRequestedPermission().requestCode);
        shadowOf(activity).getNextStartedActivity(); // the permission request itself
        // An empty grant array, as an interrupted request delivers, must not start a call.
        activity.onRequestPermissionsResult(1001, new String[]{Manifest.permission.CALL_PHONE}, new int[0]);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void vipStateCacheUpdateAndRowsOfAVipUser() throws Exception {
        UserInfo.Data.UserInfoEntity vip = new UserInfo.Data.UserInfoEntity();
        vip.setNickname("会员");
        vip.setVip(true);
        vip.setVipExpireDate(4102488000000L); // 2100-01-01 12:00 UTC
        UserInfo info = new UserInfo();
        info.setData(new UserInfo.Data());
        info.getData().setUserInfo(vip);
        // The VIP user and token are saved only through UserManager, so the profile shows them
        // without a login at the server.
        UserManager.getInstance().saveUserInfo(info);
        UserManager.getInstance().saveToken("local-vip");
        File cached = new File(app.getCacheDir(), "cached.bin");
        // A 2048-byte file in the cache folder shows as 2.0KB (2048 / 1024 = 2.0). Clearing
        // deletes it and the size reads 0B.
        Files.write(cached.toPath(), new byte[2048]);

        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_vip).getVisibility());
        assertEquals("2100.01.01", text(activity, R.id.tv_vip_expire));
        assertEquals("续费会员", text(activity, R.id.btn_charge));
        assertEquals("2.0KB", text(activity, R.id.tv_cache_size));
        click(activity, R.id.ll_clear_cache);
        assertEquals("0B", text(activity, R.id.tv_cache_size));
        assertFalse(cached.exists());

        // The new-version marker appears once the update check comes back. Only then does tapping
        // check-update open the dialog with an UpdateDialogView.
        TestServer.await(() -> activity.findViewById(R.id.tv_new_version).getVisibility() == View.VISIBLE);
        click(activity, R.id.ll_check_update);
        assertTrue(dialog().isShowing());
        assertTrue(dialog().getCustomView() instanceof UpdateDialogView);

        // Each row holds the view to click, the activity it must start and the extra_page_type it
        // must carry, or null for none.
        Object[][] rows = {{R.id.btn_charge, ChargeActivity.class, null}, {R.id.tv_my_order, MyOrderListActivity.class, null},
                {R.id.tv_my_girl, MyFavouriteActivity.class, "girl"}, {R.id.tv_my_favourite, MyFavouriteActivity.class, "issue"},
                {R.id.tv_settings, SettingsActivity.class, null}, {R.id.ll_bind_account, BindThirdPartyAccountActivity.class, null}};
        for (Object[] row : rows) {
            click(activity, (Integer) row[0]);
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(((Class<?>) row[1]).getName(), started.getComponent().getClassName());
            assertEquals(row[2], started.getStringExtra("extra_page_type"));
        }

        // With the call permission granted, confirming the service dialog starts an ACTION_CALL
        // right away.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        click(activity, R.id.ll_service);
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4000000000", call.getDataString());
    }

    @Test
    public void logoutClearsTheUserAndDownloadTasks() {
        TestServer.login("13900008202");
        // DownloadManagerActivityTest.task builds a task, so logout has one to clear.
        DownloadTaskManager.getInstance().addTask(DownloadManagerActivityTest.task(1, 1000));
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        activity.findViewById(R.id.btn_logout).performClick();
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(activity.isFinishing());
        assertFalse(UserManager.getInstance().isLoggedIn());
        // Logout empties both the user table and the download task table, not just the state held
        // in memory.
        assertEquals(0, app.getDaoSession().getUserDao().count());
        assertTrue(DownloadTaskManager.getInstance().getAllTasks().isEmpty());
        assertEquals(0, app.getDaoSession().getDownloadTaskItemDao().count());

        // A MainActivity built after logout shows the login hint in its drawer header.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("请登录", text(main, R.id.tv_user_name));
    }
}
