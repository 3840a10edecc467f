/*
 * Asks for a mobile number and, once it passes a length check, opens the OTP screen with that
 * number; a link opens registration instead. The number travels to OtpActivity as an intent extra.
 */
package com.melrovex.hbo.presentation.Login;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrovex.hbo.R;
import com.melrovex.hbo.presentation.Login.address.RegisterHboActivity;
import com.melrovex.hbo.presentation.Login.otp.OtpActivity;
import com.melrovex.hbo.presentation.base.BaseActivity;
import com.melrovex.hbo.presentation.base.BasePresenter;
import com.melrovex.hbo.presentation.helpers.networking.ToastUtils;

public class MobNumberActivity extends BaseActivity<BasePresenter> {

    @BindView(R.id.mEdittextEmailuserOrGuestUser)
    EditText mmMobile;
    @BindView(R.id.mButtonLogin)
    Button mButtonLogin;
    @BindView(R.id.register)
    TextView txtRegister;

    @Override
    protected int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter.AppPresenter();
    }

    @Override
    protected void setUpViews() {
        mmMobile = (EditText)findViewById(R.id.mEdittextEmailuserOrGuestUser);
        mButtonLogin = (Button) findViewById(R.id.mButtonLogin);
        // Registration opens without any check on the number field.
        txtRegister.setOnClickListener(view -> {
            startActivity(new Intent(MobNumberActivity.this,RegisterHboActivity.class));
        });
    }

    @OnClick(R.id.mButtonLogin)
    public void onProceed(View view) {
        // Only the trimmed length is checked, not the characters: "987654321" (9) is rejected,
        // while any 10 or more characters pass, including inner spaces.
        if(mmMobile.getText().toString().trim().length()<10) {
            ToastUtils.showToast(getApplicationContext(),"Enter Valid Number");
        } else {
            Intent intent=new Intent(getApplicationContext(), OtpActivity.class);
            // OtpActivity receives the trimmed number under the key "data".
            intent.putExtra("data",mmMobile.getText().toString().trim());
            startActivity(intent);
        }
    }
}
