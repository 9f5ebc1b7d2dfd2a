/*
 * Base activity that inflates the subclass layout, binds views with ButterKnife, and has the
 * subclass inject dependencies from the application's component. It then runs initViews and
 * initData and starts the presenter. isHomeAsUp sets the action bar's up arrow, and choosing that
 * arrow finishes the activity; the event still reaches the superclass afterwards. PushAgent is
 * notified at the end of every creation.
 */
package com.gartanex.vr.goddess;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import butterknife.ButterKnife;

import com.umeng.message.PushAgent;

public abstract class BaseActivity<T extends ViewLifecycle> extends AppCompatActivity {

    protected T mPresenter;
    MyApplication mApp;

    protected abstract void injectComponent(AppComponent appComponent);
    protected abstract int getLayoutId();
    protected abstract void initViews();
    protected abstract void initData();
    protected boolean isHomeAsUp() {return false;}

    private void setupComponent() {
        mApp = (MyApplication) MyApplication.getAppContext();
        injectComponent(mApp.getAppComponent());
    }

    protected void startPresenter() {
        if(mPresenter != null) {
            mPresenter.onStart();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        setupComponent();
        initViews();
        initData();
        // Themes without an action bar return null here, and then the home-as-up flag is never
        // applied.
        if(getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(isHomeAsUp());
        }
        startPresenter();
        //开启友盟推送
        PushAgent.getInstance(this).onAppStart();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if(itemId == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
