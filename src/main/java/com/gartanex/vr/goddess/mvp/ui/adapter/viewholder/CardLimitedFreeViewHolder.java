package com.gartanex.vr.goddess.mvp.ui.adapter.viewholder;

import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartanex.vr.goddess.R;
import com.gartanex.vr.goddess.mvp.model.entity.CardAction;
import com.gartanex.vr.goddess.mvp.model.entity.CardLimitedFree;
import com.gartanex.vr.goddess.utils.ActivityLauncher;

import me.drakeet.multitype.ItemViewBinder;

/**
 * Binds a CardLimitedFree card whose title rotates between the two children of a ViewSwitcher. The
 * handler, holder, card and index live in binder fields, so each bind overwrites them and the
 * rotation follows the most recently bound holder.
 */
public class CardLimitedFreeViewHolder extends ItemViewBinder<CardLimitedFree, CardLimitedFreeViewHolder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {

        // A Handler built with no arguments posts to the creating thread's Looper. The first created
        // holder makes it and later ones reuse it, so one task runs for the binder.
        if (handler == null) {
            handler = new Handler();
        }
        // The first switch fires 5000 ms after creation (the attach listener below queues it
        // again). The task then reposts itself until it stops or is removed; removing first keeps
        // a single run queued.
        handler.removeCallbacks(autoSwitchTask);
        handler.postDelayed(autoSwitchTask, 5000);

        final View view = inflater.inflate(R.layout.card_limited_free, parent, false);
        // The task stops when the rotating card leaves the window (its list scrolled away or its
        // screen closed) and starts again when a card comes back.
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                handler.removeCallbacks(autoSwitchTask);
                if (issueCount != 0) {
                    handler.postDelayed(autoSwitchTask, 5000);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (viewHolder != null && viewHolder.itemView == v) {
                    handler.removeCallbacks(autoSwitchTask);
                }
            }
        });
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final CardLimitedFree cardData) {

        // The switch listener and the auto-switch task read these fields rather than the bind
        // arguments.
        viewHolder = holder;
        card = cardData;
        // A new card starts its rotation from its first issue.
        issueIndex = 0;
        // The listener wraps issueIndex back to 0 when it reaches this count. For example, a count
        // of 3 cycles 0, 1, 2, 0.
        issueCount = card.getLimitedFreeCnt();

        // Moves the outgoing title 100 px up in absolute pixels over 800 ms. fillAfter keeps it at
        // the end position instead of snapping back.
        TranslateAnimation leaveAnimation = new TranslateAnimation(0, 0, 0, -100);
        leaveAnimation.setDuration(800);
        leaveAnimation.setFillAfter(true);
        leaveAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        leaveAnimation.setAnimationListener(textSwitchListener);

        // Starts the incoming title 100 px below and ends at rest, so both titles move upward
        // together.
        TranslateAnimation enterAnimation = new TranslateAnimation(0, 0, 100, 0);
        enterAnimation.setDuration(800);
        enterAnimation.setFillAfter(true);
        enterAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        leaveAnimation.setAnimationListener(textSwitchListener);

        // The ViewSwitcher plays these on every showNext() call.
        holder.vsTitle.setInAnimation(enterAnimation);
        holder.vsTitle.setOutAnimation(leaveAnimation);

        // Null and empty lists both skip this, so the view keeps whatever text it already held.
        if (cardData.getLimitedIssues() != null && cardData.getLimitedIssues().size() > 0) {
            holder.tvTitle.setText(card.getLimitedIssues().get(0).getText());
            holder.tvTitle.setTag(0);
        }
        // Inside this branch the size is already above 1, so the ternary always picks index 1.
        if (cardData.getLimitedIssues() != null && cardData.getLimitedIssues().size() > 1) {
            holder.tvTitle1.setText(card.getLimitedIssues().get(cardData.getLimitedIssues().size() > 1 ? 1 : 0).getText());
            holder.tvTitle1.setTag(1);
        }

        // Each title view carries the index of its issue as its tag, so a tap opens the issue
        // whose title is shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityLauncher.startIssueDetail(holder.itemView.getContext(),
                        cardData.getLimitedIssues().get((Integer) holder.vsTitle.getCurrentView().getTag()).getIssueId(), CardAction.JUMP_TO_GALLERY);
            }
        });

        // With no issues, cancels any pending run of the task on this handler.
        if (issueCount == 0) {
            handler.removeCallbacks(autoSwitchTask);
        }
    }

    /**
     * Reset by each bind and wrapped below, so it stays in [0, issueCount).
     */
    private int issueIndex = 0;
    private int issueCount = 0;
    private Animation.AnimationListener textSwitchListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {

            // Put the current issue's text and index into the view that is shown next, then advance
            // the index
            if (viewHolder.vsTitle.getNextView().getId() == R.id.tv_title) {
                viewHolder.tvTitle.setText(card.getLimitedIssues().get(issueIndex).getText());
                viewHolder.tvTitle.setTag(issueIndex);
                issueIndex ++;
                // Wraps to the first issue after the last one.
                if (issueIndex == issueCount) {
                    issueIndex = 0;
                }
            } else {
                viewHolder.tvTitle1.setText(card.getLimitedIssues().get(issueIndex).getText());
                viewHolder.tvTitle1.setTag(issueIndex);
                issueIndex ++;
                if (issueIndex == issueCount) {
                    issueIndex = 0;
                }
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };

    private Handler handler;
    private ViewHolder viewHolder;
    private CardLimitedFree card;

    // Switches the title every 5 seconds unless there is only one free issue
    private Runnable autoSwitchTask = new Runnable() {
        @Override
        public void run() {
            if (card.getLimitedFreeCnt() != 1) {
                viewHolder.vsTitle.showNext();
                // Reposting from inside run() keeps the 5 s cadence. removeCallbacks in the bind
                // cancels the pending post.
                handler.postDelayed(this, 5000);
            }
        }
    };

    /**
     * Static, so it holds no reference to the binder. Its fields are package-visible so the
     * generated binding can assign them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.vs_title)
        ViewSwitcher vsTitle;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_title1)
        TextView tvTitle1;

        public ViewHolder(View view) {
            super(view);
            // Assigns the @BindView fields from this item view.
            ButterKnife.bind(this, view);
        }
    }

}
