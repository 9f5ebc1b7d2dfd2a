package com.gartanex.vr.goddess;

/**
 * view的核心接口
 */
public interface MvpView {

    /**
     * 显示提示信息
     *
     * @param message 提示信息
     */
    void showMessage(String message);

    /**
     * 隐藏正在加载视图
     */
    void hideLoading();

    /**
     * 显示正在加载视图
     */
    void showLoading();

    /**
     * 显示空的提示视图
     */
    void showEmpty();

    /**
     * 显示错误的提示视图
     */
    void showError();
}
