package com.melrovex.hbo.presentation.base;

/**
 * What every presenter may call on its view; BaseActivity and BaseFragment implement it.
 */
public interface BaseView {

    void showLoadingIndicator();

    void showLoadingIndicator(String message);

    void showLoadingIndicator(int messageResId);

    void hideLoadingIndicator();

    void showMessage(String message);

    void showMessage(int messageResId);

    boolean isNetworkAvailable(boolean withMessage);

    boolean isNetworkAvailable();
}
