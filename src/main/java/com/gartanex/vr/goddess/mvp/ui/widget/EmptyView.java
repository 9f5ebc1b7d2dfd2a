/*
 * Shows an icon and message for an error kind and, once a listener is set, a retry button. The
 * kind comes from the errorType XML attribute or from setErrorType. It indexes errorIcons and
 * errorMsgs together, so the two must line up by position. Inflating and binding happen before the
 * first setErrorType, since that call needs the bound views and the string array.
 */
package com.gartanex.vr.goddess.mvp.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gartanex.vr.goddess.R;

/**
 * <p>描述：空布局</p>
 */
public class EmptyView extends LinearLayout {
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_msg)
    TextView tvMsg;

    /**
     * Filled by the binding class from R.array.error_msg, so it is null until ButterKnife.bind
     * runs.
     */
    @BindArray(R.array.error_msg)
    String[] errorMsgs;

    private int errorType;
    private RetryListener retryListener;

    // 错误提示图标
    int[] errorIcons = {R.mipmap.bg_no_wifi, R.mipmap.bg_empty_data, R.mipmap.bg_other_error};

    /**
     * Both shorter constructors chain into the three-argument one, so the setup runs once.
     */
    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs, defStyleAttr);
    }

    private void initAttributes(AttributeSet attrs, int defStyleAttr) {
        // The styled attributes must be read before inflation, and the TypedArray is recycled
        // right after.
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs,
                R.styleable.EmptyView, defStyleAttr, 0);
        try {
            // Reads the errorType attribute with a default of 0; if reading throws,
            // errorType stays 0.
            errorType = typedArray.getInt(R.styleable.EmptyView_errorType, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        typedArray.recycle();
        LayoutInflater.from(getContext()).inflate(R.layout.empty_view, this, true);
        ButterKnife.bind(this);
        setErrorType(errorType);
    }

    @OnClick(R.id.btn_retry)
    public void retry() {
        if (retryListener != null) {
            retryListener.onRetry();
        }
    }

    public void setErrorText(String errorText) {
        tvMsg.setText(errorText);
    }

    /**
     * Valid values are 0 to 2, the size of errorIcons, and error_msg needs at least as many
     * entries. A value out of range throws ArrayIndexOutOfBoundsException.
     */
    public void setErrorType(int errorType) {
        ivImage.setImageResource(errorIcons[errorType]);
        tvMsg.setText(errorMsgs[errorType]);
    }

    /**
     * Setting a listener, even null, makes the retry button visible. This class never hides it
     * again.
     */
    public void setRetryListener(RetryListener retryListener) {
        this.retryListener = retryListener;
        findViewById(R.id.btn_retry).setVisibility(VISIBLE);
    }

    public interface RetryListener {
        void onRetry();
    }
}
