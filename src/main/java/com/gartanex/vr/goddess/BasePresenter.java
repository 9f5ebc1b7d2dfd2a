/*
 * Presenter base that is the ApiCallback for its own model: an error shows the view's error state,
 * a success hides loading, and onDestroy cancels the model, then clears both references.
 */
package com.gartanex.vr.goddess;

/**
 * Presenter的基类,负责绑定model层和view层
 */
public class BasePresenter<V extends MvpView, M extends Cancelable, T> implements ApiCallback<T>, ViewLifecycle{

    /**
     * 对应的view
     */
    protected V view;

    /**
     * 对应的model
     */
    protected M model;

    public BasePresenter(V view, M model) {
        this.view = view;
        this.model = model;
    }

    @Override
    public void onError() {
        // view is null after onDestroy, so a callback that arrives later does nothing.
        if (null != view) {
            view.showError();
        }
    }

    @Override
    public void onSuccess(T result) {
        if (null != view) {
            view.hideLoading();
        }
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {
        // 取消model并释放model和view的引用
        if (null != model) {
            model.cancel();
            model = null;
        }
        this.view = null;
    }
}
