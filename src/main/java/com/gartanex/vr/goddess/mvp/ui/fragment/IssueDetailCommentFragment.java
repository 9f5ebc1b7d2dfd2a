/*
 * Shows an issue's comments in a vertical list with dividers and passes taps on comments and
 * replies to an optional listener. initViews must run first, because it creates the adapter that
 * showComments fills from the issue info. The adapter's rows get an avatar, name, date and text,
 * plus one ReplyLayout per reply added to the row's reply container. Clicks from rows go through
 * dispatchCommentClick and dispatchReplyClick, which drop the event when no listener is set.
 */
package com.gartanex.vr.goddess.mvp.ui.fragment;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartanex.vr.goddess.AppComponent;
import com.gartanex.vr.goddess.BaseFragment;
import com.gartanex.vr.goddess.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;
import com.gartanex.vr.goddess.R;
import com.gartanex.vr.goddess.mvp.model.entity.IssueDetail;
import com.gartanex.vr.goddess.mvp.ui.widget.ReplyLayout;

import java.util.List;

public class IssueDetailCommentFragment extends BaseFragment {
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;

    /**
     * Created in initViews, so it is null until the views are set up.
     */
    private ItemGirlDetailCommentAdapter commentAdapter;

    /**
     * May stay null, in which case comment and reply taps are ignored.
     */
    private CommentActionListener listener;

    @Override
    protected void injectComponent(AppComponent appComponent) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_girl_detail_comment;
    }

    @Override
    protected void initViews(View view) {
        // Starting with null items is allowed because getItemCount treats a null list as zero
        // rows.
        commentAdapter = new ItemGirlDetailCommentAdapter(null);
        rvComment.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rvComment.addItemDecoration(new DividerDecoration(ContextCompat.getDrawable(getActivity(), R.drawable.divider)));
        rvComment.setAdapter(commentAdapter);
    }

    @Override
    protected void initData() {

    }

    /**
     * Replaces any earlier listener; it can be set before or after comments are shown.
     */
    public void setListener(CommentActionListener listener) {
        this.listener =listener;
    }

    /**
     * 显示评论;评论为空时调用 showEmpty,数据缺失时调用 showLoadFailure
     */
    public void showComments(IssueDetail.Data.IssueInfo issueInfo) {
        // A null issue or a null comment list is treated as a failure, while a non-null list of
        // size zero is treated as empty.
        if (issueInfo == null || issueInfo.getComments() == null) {
            showLoadFailure();
        } else if (issueInfo.getComments().size() == 0) {
            showEmpty();
        } else {
            // The whole list is replaced and every row is rebound; no per-item change is reported.
            commentAdapter.setItems(issueInfo.getComments());
            commentAdapter.notifyDataSetChanged();
        }
    }

    private void showEmpty() {
    }

    private void showLoadFailure() {
    }

    public interface CommentActionListener {
        void onReplyClick(IssueDetail.Data.IssueInfo.Reply reply);

        void onCommentClick(IssueDetail.Data.IssueInfo.Comment comment);
    }

    public class ItemGirlDetailCommentAdapter extends BaseRecyclerAdapter<IssueDetail.Data.IssueInfo.Comment> {
        /**
         * Both colors are read once when the adapter is built, so getActivity() must be non-null
         * then, which holds when it is built in initViews.
         */
        private int disabledColor;
        private int normalColor;

        public ItemGirlDetailCommentAdapter(List<IssueDetail.Data.IssueInfo.Comment> items) {
            super(items);
            disabledColor = getActivity().getResources().getColor(R.color.textDisabled);
            normalColor = getActivity().getResources().getColor(R.color.textNormal);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createCommentHolder(parent, viewType);
        }

        /**
         * There is only one row type, so viewType is not used.
         */
        public CommentViewHolder createCommentHolder(ViewGroup parent, int viewType) {
            return new CommentViewHolder(createItemView(parent, R.layout.item_girl_detail_comment));
        }

        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            // The position indexes the current items list, which is non-null whenever getItemCount
            // reported rows.
            final IssueDetail.Data.IssueInfo.Comment comment = items.get(position);
            // A null or empty avatar URL shows the default image. Setting it explicitly also
            // replaces any avatar left on a recycled row.
            if (TextUtils.isEmpty(comment.getUserAvatar())) {
                ((CommentViewHolder) holder).ivAvatar.setImageResource(R.mipmap.ic_default_avatar);
            } else {
                Glide.with(getActivity())
                        .load(comment.getUserAvatar())
                        .into(((CommentViewHolder) holder).ivAvatar);
            }
            ((CommentViewHolder) holder).tvName.setText(comment.getUserNickname());
            ((CommentViewHolder) holder).tvComment.setText(comment.isDeleted() ? "该评论已被删除" : comment.getContent());
            ((CommentViewHolder) holder).tvComment.setTextColor(comment.isDeleted() ? disabledColor : normalColor);
            ((CommentViewHolder) holder).tvComment.setOnClickListener(comment.isDeleted() ? null : new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only reached for comments that are not deleted. Deleted comments get a null
                    // listener, which also removes a listener left from a recycled row.
                    dispatchCommentClick(comment);
                }
            });
            ((CommentViewHolder) holder).tvDate.setText(comment.getTimeText());
            ((CommentViewHolder) holder).llReply.removeAllViews();
            // The container was just cleared, so a recycled row never keeps earlier replies. Rows
            // without replies hide the container and stop here.
            if (comment.getReplies() == null || comment.getReplies().size() == 0) {
                ((CommentViewHolder) holder).llReply.setVisibility(View.GONE);
                return;
            }
            if (((CommentViewHolder) holder).llReply.getChildCount() == 0) {
                ((CommentViewHolder) holder).llReply.setVisibility(View.VISIBLE);
                // One ReplyLayout is added per reply in list order; for example, three replies
                // give three child views.
                for (IssueDetail.Data.IssueInfo.Reply reply : comment.getReplies()) {
                    // Reply taps are routed through the fragment so the null-listener check
                    // applies in one place.
                    View subView = new ReplyLayout(getContext(), reply, new ReplyLayout.OnReplyClickListener() {
                        @Override
                        public void onReplyClick(IssueDetail.Data.IssueInfo.Reply reply) {
                            dispatchReplyClick(reply);
                        }
                    });
                    ((CommentViewHolder) holder).llReply.addView(subView);
                }
            }
        }

        /*
            item_girl_detail_comment
         */
        public class CommentViewHolder extends RecyclerView.ViewHolder {
            /**
             * These fields are filled by ButterKnife.bind in the constructor below.
             */
            @BindView(R.id.iv_avatar)
            ImageView ivAvatar;
            @BindView(R.id.tv_name)
            TextView tvName;
            @BindView(R.id.tv_date)
            TextView tvDate;
            @BindView(R.id.tv_comment)
            TextView tvComment;
            @BindView(R.id.ll_reply)
            LinearLayout llReply;

            public CommentViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Events are dropped silently while no listener is set.
     */
    private void dispatchReplyClick(IssueDetail.Data.IssueInfo.Reply reply) {
        if (listener != null) {
            listener.onReplyClick(reply);
        }
    }

    private void dispatchCommentClick(IssueDetail.Data.IssueInfo.Comment comment) {
        if (listener != null) {
            listener.onCommentClick(comment);
        }
    }

    /**
     * Reserves a gap above every row except the first and paints the divider drawable into the gap
     * below each laid-out child except the last one.
     */
    private class DividerDecoration extends RecyclerView.ItemDecoration {
        private Drawable drawable;

        public DividerDecoration(Drawable drawable) {
            this.drawable = drawable;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Adapter position 0 gets no offset, so no divider appears above the top row. For a
            // drawable 2 px high, each later row is pushed down 2 px.
            if (parent.getChildAdapterPosition(view) != 0) {
                outRect.top = drawable.getIntrinsicHeight();
            }
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            super.onDraw(c, parent, state);
            // The divider spans the list's width inside its left and right padding.
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();
            final int childCount = parent.getChildCount();
            // Stops one short of the child count; for example, 5 laid-out children get 4 dividers.
            for (int i = 0; i < childCount - 1; i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                        .getLayoutParams();
                // The divider starts below the child's bottom margin, which is where the next
                // row's top offset leaves room for it.
                final int top = child.getBottom() + params.bottomMargin;
                final int bottom = top + drawable.getIntrinsicHeight();
                drawable.setBounds(left, top, right, bottom);
                drawable.draw(c);
            }
        }
    }
}
