/*
 * Base fragment that inflates its layout once and keeps the root view across onCreateView calls,
 * so ButterKnife binding and initViews run only on the first inflation. Injection and initData
 * wait until onActivityCreated, when the host activity's application can be reached. onDestroy
 * tells the presenter to tear down and then drops both the presenter and the root view, so a later
 * creation inflates afresh.
 */
package com.gartanex.vr.goddess;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public abstract  class BaseFragment<T extends ViewLifecycle> extends Fragment {

    protected T mPresenter;
    protected MyApplication mApp;
    protected View mRootView;

    protected abstract void injectComponent(AppComponent appComponent);
    protected abstract int getLayoutId();
    protected abstract void initViews(View parent);
    protected abstract void initData();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d("BaseFragment", "onActivityCreated");
        mApp = (MyApplication) getActivity().getApplication();
        injectComponent(mApp.getAppComponent());
        initData();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("BaseFragment", "onCreate");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.d("BaseFragment", "onCreateView");
        // While the fragment has not been destroyed, a recreated view reuses this cached root and
        // does not bind views or call initViews again.
        if(mRootView == null) {
            mRootView = inflater.inflate(getLayoutId(), container, false);
            ButterKnife.bind(this, mRootView);
            initViews(mRootView);
        }
        return mRootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter = null;
        }
        mRootView = null;
    }
}
