/*
 * Keeps one view reference between attachView and detachView. getView() returns null after detach,
 * so code that may run after the screen is gone should check isViewAttached() first.
 */
package com.melrovex.hbo.presentation.base;

public class BasePresenter<V extends BaseView> implements MvpPresenter<V> {

    private V view;

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    public V getView() {
        return view;
    }

    public boolean isViewAttached() {
        return view != null;
    }

    /**
     * Presenter for screens that make no request of their own.
     */
    public static class AppPresenter extends BasePresenter {
    }
}
