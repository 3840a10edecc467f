/*
 * Links the presenter and the bound views to the fragment's view and not to the fragment itself.
 * onViewCreated binds, then creates and attaches a new presenter and calls setUpViews.
 * onDestroyView dismisses the dialog, detaches the presenter and unbinds. A fragment whose view is
 * recreated therefore gets a new presenter each time.
 */
package com.melrovex.hbo.presentation.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melrovex.hbo.R;
import com.melrovex.hbo.presentation.helpers.networking.Connectivity;
import com.melrovex.hbo.presentation.helpers.networking.ToastUtils;

/**
 * Base of every fragment: once its view exists, binds it, attaches the presenter (none is allowed)
 * and lets the fragment set itself up. Presenters may answer after the fragment has left its
 * activity, so everything here tolerates a null activity.
 */
public abstract class BaseFragment<P extends MvpPresenter> extends Fragment implements BaseView {

    private P presenter;
    /**
     * Kept so onDestroyView can clear the bound fields; it is set to null afterwards so it is not
     * unbound twice.
     */
    private Unbinder unbinder;
    private ProgressDialog progressDialog;

    protected abstract P createPresenter();

    protected abstract void setUpViews();

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // A new presenter is made on every view creation and replaces the one detached in
        // onDestroyView.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        setUpViews();
    }

    @Override
    public void onDestroyView() {
        // Dismisses the dialog first, then detaches the presenter so it stops calling this view,
        // then clears the bindings.
        hideLoadingIndicator();
        if (presenter != null) {
            presenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    public P getPresenter() {
        return presenter;
    }

    public void showProgressLoader(String message) {
        // Without an activity there is no context for the dialog, so the call is ignored.
        if (getActivity() == null) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setCancelable(false);
        }
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    @Override
    public void showLoadingIndicator() {
        // getString needs the fragment to be attached, which is why the message is looked up only
        // after this check.
        if (getActivity() != null) {
            showProgressLoader(getString(R.string.please_wait));
        }
    }

    @Override
    public void showLoadingIndicator(String message) {
        // The activity check in showProgressLoader applies here as well.
        showProgressLoader(message);
    }

    @Override
    public void showLoadingIndicator(int messageResId) {
        if (getActivity() != null) {
            showProgressLoader(getString(messageResId));
        }
    }

    @Override
    public void hideLoadingIndicator() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showMessage(String message) {
        if (getActivity() != null) {
            ToastUtils.showToast(getActivity(), message);
        }
    }

    @Override
    public void showMessage(int messageResId) {
        if (getActivity() != null) {
            ToastUtils.showToast(getActivity(), messageResId);
        }
    }

    @Override
    public boolean isNetworkAvailable(boolean withMessage) {
        // A detached fragment reports offline without a toast, so callers skip their requests.
        if (getActivity() == null) {
            return false;
        }
        boolean connected = Connectivity.isConnected(getActivity());
        if (!connected && withMessage) {
            ToastUtils.showToast(getActivity(), R.string.no_internet_connection);
        }
        return connected;
    }

    @Override
    public boolean isNetworkAvailable() {
        return isNetworkAvailable(false);
    }
}
