/*
 * Shows the message passed in the "error_message" intent extra under a toolbar, and closes the
 * screen when OK is tapped.
 */
package com.melrovex.hbo.presentation.Login;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrovex.hbo.R;
import com.melrovex.hbo.presentation.base.BaseActivity;
import com.melrovex.hbo.presentation.base.BasePresenter;
import com.melrovex.hbo.presentation.helpers.customViews.MelrovexButton;

public class ApprovalPendingActivity extends BaseActivity<BasePresenter> {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btnOk)
    MelrovexButton btnOk;
    @BindView(R.id.txtMessage)
    TextView txtMessage;

    @Override
    protected int getLayout() {
        return R.layout.activity_approval_pending;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter.AppPresenter();
    }

    @Override
    protected void setUpViews() {
        setToolbar(toolbar);
        setToolbarTitle(R.string.app_name);
        // Appending "" turns a missing extra into the text null instead of passing null to
        // setText.
        txtMessage.setText(getIntent().getStringExtra("error_message") + "");

    }

    @OnClick(R.id.btnOk)
    public void onClick(View view) {
        // Closing the activity returns to whatever screen launched it.
        finish();
    }
}
