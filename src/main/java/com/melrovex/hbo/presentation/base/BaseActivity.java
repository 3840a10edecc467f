/*
 * Runs every screen's setup in a fixed order: layout, view binding, presenter creation and attach,
 * then the subclass's setUpViews. This order means setUpViews can use bound views and
 * getPresenter(). onDestroy dismisses the dialog and then detaches the presenter. The class also
 * implements BaseView: it reuses one non-cancelable ProgressDialog, shows toasts through
 * ToastUtils and checks connectivity.
 */
package com.melrovex.hbo.presentation.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.melrovex.hbo.R;
import com.melrovex.hbo.presentation.helpers.networking.Connectivity;
import com.melrovex.hbo.presentation.helpers.networking.ToastUtils;

/**
 * Base of every screen: sets the layout, binds the views, attaches the presenter, then lets the
 * screen set itself up.
 */
public abstract class BaseActivity<P extends MvpPresenter> extends AppCompatActivity implements BaseView {

    /**
     * Null when createPresenter returns null; subclasses then must not call getPresenter()
     * methods.
     */
    private P presenter;
    /**
     * Created on first use and reused, so repeated show calls update one dialog.
     */
    private ProgressDialog progressDialog;

    protected abstract int getLayout();

    protected abstract P createPresenter();

    protected abstract void setUpViews();

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        setUpViews();
    }

    @Override
    protected void onDestroy() {
        // Dismisses the dialog before the window goes away, so it is not left attached to a
        // destroyed activity.
        hideLoadingIndicator();
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    public P getPresenter() {
        return presenter;
    }

    public void setToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    public void setToolbarwithBack(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        // The null check covers a toolbar that gave no action bar; the back click listener is
        // still set.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    public void setToolbarTitle(String title) {
        // Without an action bar the title falls back to the activity title.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        } else {
            setTitle(title);
        }
    }

    public void setToolbarTitle(int titleResId) {
        setToolbarTitle(getString(titleResId));
    }

    public void showToast(String message, boolean isLong) {
        Toast.makeText(this, message, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoadingIndicator() {
        showLoadingIndicator(getString(R.string.please_wait));
    }

    @Override
    public void showLoadingIndicator(int messageResId) {
        showLoadingIndicator(getString(messageResId));
    }

    @Override
    public void showLoadingIndicator(String message) {
        // A dialog is never shown for an activity that is finishing, so late presenter calls do
        // nothing here.
        if (isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
        }
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    @Override
    public void hideLoadingIndicator() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(this, message);
    }

    @Override
    public void showMessage(int messageResId) {
        ToastUtils.showToast(this, messageResId);
    }

    @Override
    public boolean isNetworkAvailable(boolean withMessage) {
        boolean connected = Connectivity.isConnected(this);
        // Returns the connectivity state either way; the toast appears only when offline and
        // withMessage is true.
        if (!connected && withMessage) {
            ToastUtils.showToast(this, R.string.no_internet_connection);
        }
        return connected;
    }

    @Override
    public boolean isNetworkAvailable() {
        return isNetworkAvailable(false);
    }
}
