/*
 * Builds one reply row entirely in the constructor from a single Reply: content on top, time
 * below, in a vertical layout. The listener is captured once, and nothing can be changed after
 * construction.
 */
package com.gartanex.vr.goddess.mvp.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartanex.vr.goddess.mvp.model.entity.IssueDetail;

/**
 * One reply row under a comment: "name 回复 name: text" and its time. A deleted reply shows a grey
 * note and takes no clicks; a tap on any other is reported with the reply.
 */
public class ReplyLayout extends LinearLayout {

    public ReplyLayout(Context context, final IssueDetail.Data.IssueInfo.Reply reply, final OnReplyClickListener listener) {
        super(context);
        setOrientation(VERTICAL);
        TextView tvContent = new TextView(context);
        TextView tvTime = new TextView(context);
        if (reply.isDeleted()) {
            tvContent.setText("该回复已被删除");
            tvContent.setTextColor(Color.GRAY);
        } else {
            String names = TextUtils.isEmpty(reply.getToUserNickname()) ? reply.getUserNickname()
                    : reply.getUserNickname() + " 回复 " + reply.getToUserNickname();
            // With no addressee only the author is shown, as "A: hi"; otherwise "A 回复 B: hi".
            // TextUtils.isEmpty treats null as empty.
            tvContent.setText(names + ": " + reply.getContent());
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null listener is allowed; the tap is then ignored.
                    if (listener != null) {
                        listener.onReplyClick(reply);
                    }
                }
            });
        }
        // The time is shown for deleted replies as well.
        tvTime.setText(reply.getTimeText());
        tvTime.setTextColor(Color.GRAY);
        addView(tvContent);
        addView(tvTime);
    }

    public interface OnReplyClickListener {
        void onReplyClick(IssueDetail.Data.IssueInfo.Reply reply);
    }
}
