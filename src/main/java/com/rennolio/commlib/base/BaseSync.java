package com.rennolio.commlib.base;

/**
 * View callbacks every screen offers its presenter; BaseActivity and BaseFragment implement them.
 */
public interface BaseSync {
    void showToast(String toast);

    void showLoadingDialog(String text);

    void cancleLoadingDialog();

    void showErrorDialog(String message);

    void onSubmitSuccess(Object result);

    void finishWithRefresh();

    void finishActivity();
}
