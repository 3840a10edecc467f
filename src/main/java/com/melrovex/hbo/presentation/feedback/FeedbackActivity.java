package com.melrovex.hbo.presentation.feedback;

import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrovex.hbo.R;
import com.melrovex.hbo.presentation.base.BaseActivity;
import com.melrovex.hbo.presentation.base.ViewUtil;
import com.melrovex.hbo.presentation.helpers.networking.ToastUtils;

public class FeedbackActivity extends BaseActivity<FeedbackPresenter>
        implements FeedbackContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.edtFeedbackText)
    EditText edtFeedbackText;
    @BindView(R.id.txtThanks)
    TextView txtThanks;
    @BindView(R.id.btnAddFeedback)
    Button btnAddFeedback;

    /**
     * called on child activity to initialize the views (view represented by xml layout)
     */
    @Override
    protected void setUpViews() {
        setToolbarwithBack(toolbar);
        setToolbarTitle(getString(R.string.feedback));
        // The thanks label starts hidden.
        txtThanks.setVisibility(android.view.View.GONE);
    }
    /**
     * returns the layout xml file represented by child activity
     *
     * @return xml layout
     */
    @Override
    protected int getLayout() {
        return R.layout.activity_feedback;
    }

    /**
     * creates presenter for MVP/MVC architecture
     *
     * @return the feedback presenter
     */
    @Override
    protected FeedbackPresenter createPresenter() {
        return new FeedbackPresenter();
    }

    /**
     * for handling showing messages
     *
     * @param message string message
     */
    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(this,message);
    }
    /**
     * for handling showing messages
     *
     * @param messageId integer message resource
     */
    @Override
    public void showMessage(int messageId) {
        ToastUtils.showToast(this,messageId);
    }

    @OnClick(R.id.btnAddFeedback) public void onSubmitFeedback(){
        // A button labelled with the ok string acts as a close button; any other label submits the
        // typed text.
        if(btnAddFeedback.getText().toString().equals(getString(R.string.ok)))
            finish();
        else
        {
            // Input that is only whitespace counts as empty and gets a prompt. When text is
            // submitted, the trimmed text is sent.
            if(TextUtils.isEmpty(edtFeedbackText.getText().toString().trim()))
                showMessage(R.string.please_enter_feedback);
            else {
                ViewUtil.hideKeyboard(this);
                getPresenter().addFeedback(edtFeedbackText.getText().toString().trim());
            }
        }
    }

    @Override
    public void onFeedbackAdded() {
        // The presenter calls this only when the server reports success. It closes the screen.
        finish();
    }
}
