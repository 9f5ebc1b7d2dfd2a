/*
 * Lists download tasks, one row per DownloadTaskItem, and lets the user pause, resume, restart,
 * delete or play each one. bindItemViewHolder fills the icon, title, size progress and speed, then
 * uses the item's state code to pick one of five show*State methods, which set the visible widgets
 * and the action icon. The action icon and delete button call DownloadTaskManager with the item's
 * url as the task key. The play button requires a login and then runs checkAndPlay, which checks
 * VIP status, or the issue's free or bought status, before launching the player.
 */
package com.gartanex.vr.goddess.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.gartanex.vr.goddess.ApiCallback;
import com.gartanex.vr.goddess.DownloadTaskManager;
import com.bumptech.glide.Glide;
import com.gartanex.vr.goddess.IssueModel;
import com.gartanex.vr.goddess.R;
import com.gartanex.vr.goddess.UserManager;
import com.gartanex.vr.goddess.database.DownloadTaskItem;
import com.gartanex.vr.goddess.mvp.model.entity.IssueDetail;
import com.gartanex.vr.goddess.mvp.ui.activity.LoginActivity;
import com.gartanex.vr.goddess.utils.ActivityLauncher;
import com.gartanex.vr.goddess.utils.FormatUtils;
import com.gartanex.vr.goddess.utils.VrToast;

import java.util.List;
import java.util.Locale;

public class DownloadManagerRecyclerViewAdapter extends RecyclerView.Adapter {

    /**
     * Backing list; setItems replaces it, and getItemCount and bindItemViewHolder read it directly
     * by position.
     */
    private List<DownloadTaskItem> items;

    public DownloadManagerRecyclerViewAdapter(List<DownloadTaskItem> items) {
        this.items = items;
    }

    /**
     * Tells the user that VIP access has lapsed. The positive button opens the charge screen
     * through ActivityLauncher, and the negative one only dismisses the dialog.
     */
    private void showVipExpiredDialog(final Context context){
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
                            case POSITIVE:
                                ActivityLauncher.startCharge(context);
                                break;
                            case NEGATIVE:
                                dialog.dismiss();
                                break;
                        }
                    }
                })
                .build()
                .show();
    }

    /**
     * Decides whether a downloaded video may play. A spinner dialog is shown, then a UserManager
     * listener is registered; the dialog is dismissed only from that listener's callbacks, never
     * from this method itself.
     */
    private void checkAndPlay(final Context context, final DownloadTaskItem item){
        final MaterialDialog dialog = new MaterialDialog.Builder(context)
                .progress(true, 100)
                .content(R.string.video_processing)
                .build();
        dialog.show();

        UserManager.getInstance().setListener(new UserManager.AppManagerListener() {
            @Override
            public void refreshVipExpire() {
                // A VIP user plays at once; anyone else falls through to a per-issue check,
                // fetched with the item's issue id.
                if(UserManager.getInstance().getUserInfo().isVip()){
                    dialog.dismiss();
                    playVideo(context, item);
                }else{
                    IssueModel issueModel = new IssueModel();
                    issueModel.loadIssueDetail(new ApiCallback<IssueDetail>() {
                        @Override
                        public void onError() {
                            VrToast.showMessage(R.string.can_not_verify);
                            dialog.dismiss();
                        }

                        @Override
                        public void onSuccess(IssueDetail detail) {
                            dialog.dismiss();
                            // Every level of the response must be non-null; otherwise the result
                            // counts as unverifiable, just like a network error.
                            if(detail != null && detail.getData() != null && detail.getData().getIssueInfo() != null){
                                // Playback is allowed when the issue is limited-free or already
                                // bought; otherwise the user is offered the charge dialog.
                                if(detail.getData().getIssueInfo().isLimitedFree() || detail.getData().getIssueInfo().isHasBuy()){
                                    playVideo(context, item);
                                }else{
                                    showVipExpiredDialog(context);
                                }
                            }else{
                                VrToast.showMessage(R.string.can_not_verify);
                            }
                        }
                    }, item.getIssueId());
                }
            }

            @Override
            public void onVipStatusChanged() {
                VrToast.showMessage(R.string.can_not_verify);
                dialog.dismiss();
            }
        });
    }

    /**
     * Asks for confirmation before deleting the task and its downloaded file, both identified by
     * url. One callback serves both buttons, but only POSITIVE calls deleteTask, so cancel
     * triggers no action.
     */
    private void showDeleteDialog(final Context context, final String url){
        MaterialDialog.SingleButtonCallback callback = new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                switch(which){
                    case POSITIVE:
                        DownloadTaskManager.getInstance().deleteTask(url);
                        break;
                }
            }
        };
        new MaterialDialog.Builder(context)
                .title("确定删除该任务与所下载的文件？")
                .positiveColor(Color.RED)
                .positiveText("删除")
                .negativeColor(Color.GRAY)
                .negativeText("取消")
                .onPositive(callback)
                .onNegative(callback)
                .show();
    }

    /**
     * Look for codes 0 and 7: an opaque retry icon, with the progress bar and size text shown and
     * play and speed hidden. The listener set here only fades the icon, and bindItemViewHolder
     * replaces it after this call.
     */
    private void showRetryState(final ViewHolder holder){
        holder.ivAction.setAlpha(1.0f);
        holder.ivAction.setImageResource(R.mipmap.ic_retry);
        holder.ivAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.ivAction.setAlpha(0.0f);
            }
        });
        holder.pbProgress.setVisibility(View.VISIBLE);
        holder.tvProgress.setVisibility(View.VISIBLE);
        holder.tvPlay.setVisibility(View.GONE);
        holder.tvSpeed.setVisibility(View.GONE);

    }
    /**
     * Paused look: an opaque pause icon, with progress, size and speed text visible and the play
     * button hidden.
     */
    private void showPausedState(final ViewHolder holder){
        holder.ivAction.setAlpha(1.0f);
        holder.ivAction.setImageResource(R.mipmap.ic_pause);
        holder.ivAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.ivAction.setAlpha(0.0f);
            }
        });
        holder.pbProgress.setVisibility(View.VISIBLE);
        holder.tvProgress.setVisibility(View.VISIBLE);
        holder.tvPlay.setVisibility(View.GONE);
        holder.tvSpeed.setVisibility(View.VISIBLE);
    }
    /**
     * Idle look: the action icon is transparent with its listener cleared, size and speed text are
     * hidden, and only the progress bar and play button remain.
     */
    private void showIdleState(final ViewHolder holder){
        holder.ivAction.setAlpha(0.0f);
        holder.ivAction.setOnClickListener(null);
        holder.pbProgress.setVisibility(View.VISIBLE);
        holder.tvProgress.setVisibility(View.GONE);
        holder.tvPlay.setVisibility(View.VISIBLE);
        holder.tvSpeed.setVisibility(View.GONE);
    }
    /**
     * Downloading look: the action icon is made fully transparent but can still be tapped, since
     * alpha does not affect touch handling; progress, size and speed are visible and play is
     * hidden.
     */
    private void showDownloadingState(final ViewHolder holder){
        holder.ivAction.setAlpha(0.0f);
        holder.ivAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.ivAction.setAlpha(1.0f);
                holder.ivAction.setImageResource(R.mipmap.ic_pause);
            }
        });
        holder.pbProgress.setVisibility(View.VISIBLE);
        holder.tvProgress.setVisibility(View.VISIBLE);
        holder.tvPlay.setVisibility(View.GONE);
        holder.tvSpeed.setVisibility(View.VISIBLE);
    }
    /**
     * Same layout as downloading, except the speed text is overwritten with a waiting label,
     * replacing the speed set during binding.
     */
    private void showWaitingState(final ViewHolder holder){
        holder.ivAction.setAlpha(0.0f);
        holder.ivAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.ivAction.setAlpha(1.0f);
                holder.ivAction.setImageResource(R.mipmap.ic_pause);
            }
        });
        holder.pbProgress.setVisibility(View.VISIBLE);
        holder.tvProgress.setVisibility(View.VISIBLE);
        holder.tvPlay.setVisibility(View.GONE);
        holder.tvSpeed.setVisibility(View.VISIBLE);
        holder.tvSpeed.setText("等待中");
    }

    /**
     * Opens the player with the task's file path and title.
     */
    private void playVideo(Context context, DownloadTaskItem item){
        ActivityLauncher.startUnityPlayer(context, item.getFilePath(), item.getTitle());
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent without attaching keeps the layout's root layout params and
        // leaves the RecyclerView to add the row itself.
        View viewItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_download_task, parent, false);
        return new ViewHolder(viewItem);
    }

    public void bindItemViewHolder(final ViewHolder holder, int position) {
        final DownloadTaskItem item = items.get(position);

        // Glide fetches the task icon asynchronously, bound to the row's context.
        Glide.with(holder.itemView.getContext())
                .load(item.getIconUrl())
                .into(holder.ivIcon);

        holder.tvTitle.setText(item.getTitle());
        // Listeners are set again on every bind because holders are recycled; each one captures
        // the item at this position.
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteDialog(holder.itemView.getContext() ,item.getUrl());
            }
        });
        // Shows downloaded size over total size, each formatted by FormatUtils.formatFileSize and
        // joined with a slash.
        String progress = String.format(Locale.CHINA, "%s/%s",
                FormatUtils.formatFileSize(item.getSoFarSize()),
                FormatUtils.formatFileSize(item.getTotalSize()));
        holder.tvProgress.setText(progress);
        holder.pbProgress.setProgress(item.getProgress());
        holder.tvPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-out user gets a log-in prompt and LoginActivity is started from the
                // row's context; only logged-in users reach the VIP and purchase check.
                if(!UserManager.getInstance().isLoggedIn()){
                    VrToast.showMessage("请先登录");
                    Intent intent = new Intent(holder.itemView.getContext(), LoginActivity.class);
                    holder.itemView.getContext().startActivity(intent);
                }else {
                    checkAndPlay(holder.itemView.getContext(), item);
                }
            }
        });
        // Speed text is set before the switch, so showWaitingState can still override it with its
        // waiting label.
        holder.tvSpeed.setText(item.getSpeed());
        // the row's look follows the task's download state code
        switch(item.getState()){
            // Codes 0 and 7 share the retry look, and 4 to 6 share the downloading look. A code
            // outside 0 to 7 calls no state method, so a recycled row keeps the visibility left by
            // its previous item.
            case 0:
            case 7:
                showRetryState(holder);
                break;
            case 1:
                showIdleState(holder);
                break;
            case 2:
                showPausedState(holder);
                break;
            case 3:
                showWaitingState(holder);
                break;
            case 4:
            case 5:
            case 6:
                showDownloadingState(holder);
                break;
        }

        // Because it is set after the switch, this listener replaces whatever the state method
        // attached, including the null from showIdleState. The state is read from the captured
        // item when tapped, not from the value used above.
        holder.ivAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch(item.getState()){
                    // Code 0 restarts the task, while 2 and 7 resume it, even though 7 is drawn
                    // with the retry look; code 1 and unknown codes do nothing.
                    case 0:
                        DownloadTaskManager.getInstance().restartTask(item.getUrl());
                        // Calling a state method here also installs that method's own fade-only
                        // listener, so until the row is bound again a further tap runs that
                        // listener instead of this switch.
                        showDownloadingState(holder);
                        break;
                    case 2:
                    case 7:
                        DownloadTaskManager.getInstance().resumeTask(item.getUrl());
                        showDownloadingState(holder);
                        break;
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        ((ImageView)v).setImageResource(R.mipmap.ic_pause);
                        DownloadTaskManager.getInstance().pauseTask(item.getUrl());
                        showPausedState(holder);
                        break;
                }
            }
        });
    }

    /**
     * Swaps in a new list and redraws every row, since notifyDataSetChanged reports no finer
     * change.
     */
    public void setItems(List<DownloadTaskItem> items){
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this adapter's ViewHolder.
        bindItemViewHolder((ViewHolder)holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }



    /**
     * Row holder whose annotated fields ButterKnife fills in the constructor from the row view.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_progress)
        TextView tvProgress;
        @BindView(R.id.tv_play)
        TextView tvPlay;
        @BindView(R.id.pb_progress)
        ProgressBar pbProgress;
        @BindView(R.id.iv_action)
        ImageView ivAction;
        @BindView(R.id.tv_speed)
        TextView tvSpeed;
        public ViewHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
