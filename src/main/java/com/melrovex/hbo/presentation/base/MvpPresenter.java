package com.melrovex.hbo.presentation.base;

/**
 * A presenter is attached to its view when the screen is set up and detached when it is destroyed.
 */
public interface MvpPresenter<V extends BaseView> {

    void attachView(V view);

    void detachView();
}
