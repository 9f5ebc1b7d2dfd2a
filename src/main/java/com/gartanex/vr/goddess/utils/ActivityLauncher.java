/*
 * Starts the app's screens from any Context. Each static method builds an explicit Intent for one
 * activity, packs its arguments as string-keyed extras and calls startActivity. The receiving
 * activity must read the same keys, so renaming a key here quietly breaks that screen.
 * startUnityPlayer works differently: it shows a progress dialog, copies the video on a background
 * thread, and starts the player from the main looper only after the copy.
 */
package com.gartanex.vr.goddess.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.afollestad.materialdialogs.MaterialDialog;
import com.media.player.videolib.VrPlayerActivity;
import com.gartanex.vr.goddess.mvp.model.entity.CardAction;
import com.gartanex.vr.goddess.mvp.model.entity.GirlDetail;
import com.gartanex.vr.goddess.mvp.model.entity.IssueDetail;
import com.gartanex.vr.goddess.mvp.ui.activity.BindPhoneActivity;
import com.gartanex.vr.goddess.mvp.ui.activity.BindThirdPartyAccountActivity;
import com.gartanex.vr.goddess.mvp.ui.activity.ChargeActivity;
import com.gartanex.vr.goddess.mvp.ui.activity.DownloadActionActivity;
import com.gartanex.vr.goddess.mvp.ui.activity.GalleryActivity;
import com.gartanex.vr.goddess.mvp.ui.activity.GirlDetailActivity;
import com.gartanex.vr.goddess.mvp.ui.activity.IssueDetailActivity;
import com.gartanex.vr.goddess.mvp.ui.activity.MyFavouriteActivity;
import com.gartanex.vr.goddess.mvp.ui.activity.MyOrderListActivity;
import com.gartanex.vr.goddess.mvp.ui.activity.SettingsActivity;
import com.gartanex.vr.goddess.mvp.ui.activity.ShareActivity;
import com.gartanex.vr.goddess.mvp.ui.activity.WebViewActivity;
import com.gartanex.vr.goddess.player.UnityPlayerActivity;

import java.io.Serializable;
import java.util.List;
import java.util.Locale;

/**
 * 集中启动各个 Activity
 */
public class ActivityLauncher
{
    public static void startSettings(Context context)
    {
        context.startActivity(new Intent(context, SettingsActivity.class));
    }

    public static void startGirlDetail(Context context, final int id)
    {
        Intent intent = new Intent(context, GirlDetailActivity.class);
        // The id goes in as an int extra, so the detail screen has to read it back as an int.
        intent.putExtra("extra_girl_id", id);
        context.startActivity(intent);
    }

    public static void startIssueDetail(Context context, final int issueId, CardAction action)
    {
        Intent intent = new Intent(context, IssueDetailActivity.class);
        intent.putExtra("extra_issue_id", issueId);
        // CardAction is put as an extra, which compiles only because it is Serializable or
        // Parcelable; it travels beside the issue id.
        intent.putExtra("extra_action", action);
        context.startActivity(intent);
    }

    public static void startGallery(Context context, int position, List<IssueDetail.Data.IssueInfo.GalleryImg> data)
    {
        Intent intent = new Intent(context, GalleryActivity.class);
        // The cast picks the Serializable overload of putExtra. It throws ClassCastException if
        // the List implementation passed in is not serializable, and the elements are written with
        // the list, so they must be serializable too.
        intent.putExtra("extra_picture_list", (Serializable) data);
        // position is sent as given; nothing here keeps it within the bounds of data.
        intent.putExtra("extra_position", position);
        context.startActivity(intent);
    }

    public static void startShare(Context context, GirlDetail.GirlInfo detail)
    {
        Intent intent = new Intent(context, ShareActivity.class);
        // For a girl named A with subtitle B the title reads "VR女神-A-B"; string concatenation
        // turns a null name or subtitle into the text "null".
        String title = "VR女神-" + detail.getGirlName() + "-" + detail.getSubTitle();
        // The only argument is a %s, so Locale.CHINA does not change the output; the name is
        // simply inserted into the sentence.
        String desc = String.format(Locale.CHINA, "我在VR女神发现了一枚女神『%s』，赶快跟我一起来看看吧", detail.getGirlName());
        intent.putExtra("extra_title", title);
        intent.putExtra("extra_desc", desc);
        context.startActivity(intent);
    }

    public static void startDownloadAction(Context context, IssueDetail.Data.IssueInfo data)
    {
        Intent intent = new Intent(context, DownloadActionActivity.class);
        // The whole IssueInfo object travels as one extra, so it must be Serializable or
        // Parcelable.
        intent.putExtra("extra_download", data);
        context.startActivity(intent);
    }

    public static void startMyFavourite(Context context, String pageType)
    {
        Intent intent = new Intent(context, MyFavouriteActivity.class);
        intent.putExtra("extra_page_type", pageType);
        context.startActivity(intent);
    }

    public static void startWebView(Context context, String title, String url)
    {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("extra_url", url);
        intent.putExtra("extra_title", title);
        context.startActivity(intent);
    }

    public static void startBindPhone(Context context, String token, String avatar, String nickname)
    {
        Intent intent = new Intent(context, BindPhoneActivity.class);
        intent.putExtra("extra_user_avatar", avatar);
        intent.putExtra("extra_user_nickname", nickname);
        // The token goes with the two profile fields, so the bind screen gets all three in one
        // Intent; a null argument just stores a null extra.
        intent.putExtra("extra_token", token);
        context.startActivity(intent);
    }

    public static void startCharge(Context context)
    {
        context.startActivity(new Intent(context, ChargeActivity.class));
    }

    public static void startShareIssue(Context context, IssueDetail.Data.IssueInfo issue)
    {
        Intent intent = new Intent(context,ShareActivity.class);
        // Unlike startShare, the title is the issue's video title alone, with no prefix, and the
        // description is a fixed sentence.
        intent.putExtra("extra_title",issue.getVideoTitle());
        intent.putExtra("extra_desc","此女神的表演真是让我的敬佩有如涛涛江水连绵不绝，又有如黄河泛滥，一发而不可收拾...");
        context.startActivity(intent);
    }

    /**
     * The player receives the path of a copy in internal storage, not filePath itself.
     */
    public static void startUnityPlayer(final Context context, final String filePath, final String title)
    {
        // An indeterminate progress dialog, from progress(true, 0), stays up while the copy runs.
        final MaterialDialog dialog = new MaterialDialog.Builder(context)
                .progress(true, 0)
                .content("正在准备播放")
                .build();
        dialog.show();
        // A plain new thread does the copy so large video files do not block the main thread.
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                // Every call uses this same path, so each launch overwrites the copy made by the
                // one before.
                final String tmpFilePath = context.getFilesDir().getPath() + "/tmp";
                // copyFileByPath handles its own exceptions, so control always goes on to the
                // native call and the post below.
                FileUtils.copyFileByPath(filePath, tmpFilePath);
                // The copy's path is passed to the native Fed.e, and the flow continues whatever
                // that call returns.
                Fed.e(tmpFilePath);
                // Dismissing the dialog and starting the activity are posted to the main looper
                // because they touch the UI. A screen destroyed meanwhile (left or rotated) has
                // taken the dialog's window with it, so that dialog is not dismissed.
                new Handler(Looper.getMainLooper()).post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // A Context that is not an Activity has no destroyed state, so for it the
                        // dialog is always dismissed.
                        if (!(context instanceof Activity) || !((Activity) context).isDestroyed())
                        {
                            dialog.dismiss();
                        }
                        Intent intent = new Intent(context, UnityPlayerActivity.class);
                        intent.putExtra("extra_file_path", tmpFilePath);
                        intent.putExtra("extra_title", title);
                        // The player starts even when the launching screen was destroyed; only the
                        // dismiss is skipped in that case.
                        context.startActivity(intent);
                    }
                });
            }
        }).start();
    }

    public static void startMyOrderList(Context context)
    {
        context.startActivity(new Intent(context, MyOrderListActivity.class));
    }

    public static void startVrPlayer(Context context,String url,String title)
    {
        Intent intent = new Intent(context, VrPlayerActivity.class);
        // The stream address goes in as the Intent's data Uri rather than as an extra. Uri.parse
        // throws on a null url and does not validate any other string.
        intent.setData(Uri.parse(url));
        context.startActivity(intent);
    }

    public static void startBindThirdParty(Context context)
    {
        context.startActivity(new Intent(context, BindThirdPartyAccountActivity.class));
    }
}
