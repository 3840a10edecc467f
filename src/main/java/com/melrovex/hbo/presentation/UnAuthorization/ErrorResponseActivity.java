/*
 * Shows a single message screen: the text from the launching intent's "param2" extra appears under
 * a toolbar, and the OK button closes the activity. It has no logic of its own, so it uses the
 * base app presenter.
 */
package com.melrovex.hbo.presentation.UnAuthorization;

import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.melrovex.hbo.R;
import com.melrovex.hbo.presentation.base.BaseActivity;
import com.melrovex.hbo.presentation.base.BasePresenter;
import com.melrovex.hbo.presentation.base.MvpPresenter;
import com.melrovex.hbo.presentation.helpers.customViews.MelrovexButton;
import com.melrovex.hbo.presentation.helpers.customViews.ProximaNovaTextViewRegular;

public class ErrorResponseActivity extends BaseActivity {


    private static final String ARG_PARAM2 = "param2";


    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.txtMessage)
    ProximaNovaTextViewRegular txtMessage;
    @BindView(R.id.btnOk)
    MelrovexButton btnOk;

    private String mParam2;


    @Override
    protected int getLayout() {
        return R.layout.activity_error_response;
    }


    @Override
    protected void setUpViews() {
        setToolbar(toolbar);
        // Without the extra, txtMessage keeps whatever text the layout gives it.
        if (getIntent().hasExtra(ARG_PARAM2)) {
            mParam2 = getIntent().getStringExtra(ARG_PARAM2);
            txtMessage.setText(mParam2);
        }
        setToolbarTitle("CV Style Partner");
        // finish() closes only this screen, returning to the activity that launched it.
        btnOk.setOnClickListener(view -> finish());
    }

    @Override
    protected MvpPresenter createPresenter() {
        return new BasePresenter.AppPresenter();
    }


}
