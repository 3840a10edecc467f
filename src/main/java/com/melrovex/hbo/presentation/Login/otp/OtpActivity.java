/*
 * Drives OTP login for one mobile number: setUpViews reads the number, chains the four
 * single-digit fields and requests a code straight away. Each edit moves focus forward, hides the
 * error and re-checks whether confirm may be enabled. Confirm sends the number with the joined
 * digits to the presenter. The OtpContract.View methods set progress, the resend countdown and
 * errors, and lead on to registration or the splash screen. The fields mobile and timer are shared
 * across these methods, and onDestroy cancels the countdown.
 */
package com.melrovex.hbo.presentation.Login.otp;

import android.content.Intent;
import android.os.CountDownTimer;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrovex.hbo.R;
import com.melrovex.hbo.api.request.base.ErrorResponseData;
import com.melrovex.hbo.api.request.otp.OtpRequestData;
import com.melrovex.hbo.api.request.register.RegisterRequestData;
import com.melrovex.hbo.api.request.verifyOtp.OtpVerifyRequestData;
import com.melrovex.hbo.presentation.Login.SplashScreenActivity;
import com.melrovex.hbo.presentation.UnAuthorization.ErrorResponseActivity;
import com.melrovex.hbo.presentation.base.BaseActivity;
import com.melrovex.hbo.presentation.helpers.customViews.MelrovexButton;
import com.melrovex.hbo.presentation.helpers.customViews.ProximaNovaTextViewBold;
import com.melrovex.hbo.presentation.helpers.customViews.ProximaNovaTextViewRegular;
import com.melrovex.hbo.presentation.helpers.manager.SessionManager;
import com.melrovex.hbo.util.Utilitis;

import java.util.Locale;

/**
 * Asks the server for an OTP for the mobile in extra "data", takes the four digits and verifies
 * them. After verification the splash screen reads the config with the new token and opens what
 * the server's answer calls for; a registration form filled before login is sent first.
 */
public class OtpActivity extends BaseActivity<OtpPresenter> implements OtpContract.View {

    /**
     * Resend delay of 30 s with a tick every 1000 ms, so the label counts down from about 00:29 to
     * 00:00 before the resend action appears.
     */
    private static final long RESEND_AFTER_MS = 30000;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.footer_message)
    ProximaNovaTextViewRegular footerMessage;
    @BindView(R.id.contact_number)
    TextView contactNumber;
    @BindView(R.id.timer)
    ProximaNovaTextViewRegular timerText;
    @BindView(R.id.resend_action)
    ProximaNovaTextViewBold resendAction;
    @BindView(R.id.confirm)
    MelrovexButton confirm;
    @BindView(R.id.otp1)
    EditText otp1;
    @BindView(R.id.otp2)
    EditText otp2;
    @BindView(R.id.otp3)
    EditText otp3;
    @BindView(R.id.otp4)
    EditText otp4;
    @BindView(R.id.otp_input1)
    TextInputLayout otpInput1;
    @BindView(R.id.otp_input2)
    TextInputLayout otpInput2;
    @BindView(R.id.otp_input3)
    TextInputLayout otpInput3;
    @BindView(R.id.otp_input4)
    TextInputLayout otpInput4;
    @BindView(R.id.error_layout)
    TextView errorText;
    @BindView(R.id.progress_container)
    View progressLayout;

    /**
     * Read once from the extra "data"; used in both requests and matched against a pending
     * registration.
     */
    private String mobile;
    /**
     * Non-null only while a countdown exists; toggleTimer(false) cancels it and sets this back to
     * null.
     */
    private CountDownTimer timer;

    @Override
    protected int getLayout() {
        return R.layout.activity_otp;
    }

    @Override
    protected OtpPresenter createPresenter() {
        return new OtpPresenter();
    }

    @Override
    protected void setUpViews() {
        setToolbar(toolbar);
        setToolbarTitle(R.string.otp_title);
        mobile = getIntent().getStringExtra("data");
        contactNumber.setText(mobile);
        // Fields in typing order; each one's watcher gets the next field as its focus target.
        EditText[] fields = {otp1, otp2, otp3, otp4};
        for (int i = 0; i < fields.length; i++) {
            // The last field has no successor, so typing in otp4 leaves focus where it is.
            final EditText next = i + 1 < fields.length ? fields[i + 1] : null;
            fields[i].addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Focus only advances when a field holds exactly one character; deleting a
                    // digit (length 0) does not move focus back.
                    if (s.length() == 1 && next != null) next.requestFocus();
                    toggleError(false, R.string.otp_error_otp_invalid);
                    toggleConfirmAction();
                }
            });
        }
        // Sets the initial state of confirm before any typing, which is disabled while the fields
        // are empty.
        toggleConfirmAction();
        // Safe to call here because BaseActivity attaches the presenter before calling setUpViews.
        requestOtp();
    }

    private void requestOtp() {
        OtpRequestData data = new OtpRequestData();
        data.setMobile(mobile);
        getPresenter().requestOtp(data);
    }

    private String otp() {
        // The first toString makes this String concatenation, so the rest append their text;
        // digits "1", "2", "", "4" give "124".
        return otp1.getText().toString() + otp2.getText() + otp3.getText() + otp4.getText();
    }

    @OnClick(R.id.resend_action)
    void onResendClick() {
        // Clears any old error before a fresh code is asked for; the resend action itself stays as
        // it is.
        toggleError(false, R.string.otp_error_otp_invalid);
        requestOtp();
    }

    @OnClick(R.id.confirm)
    void onConfirmClick() {
        // Reached only when confirm is enabled, that is, when otp() has four characters.
        OtpVerifyRequestData data = new OtpVerifyRequestData();
        data.setMobile(mobile);
        data.setOtp(otp());
        getPresenter().verifyOtp(data);
    }

    @Override
    public void toggleProgress(boolean show) {
        progressLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void startTimer() {
        // Cancels any running countdown first so two timers never write to the same label.
        toggleTimer(false);
        timerText.setVisibility(View.VISIBLE);
        timer = new CountDownTimer(RESEND_AFTER_MS, 1000) {
            @Override
            public void onTick(long left) {
                // Integer division truncates: 29999 ms left shows "00:29", and 999 ms shows
                // "00:00".
                timerText.setText(String.format(Locale.US, "00:%02d", left / 1000));
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the timer label is swapped for the resend action.
                timerText.setVisibility(View.GONE);
                toggleResendView(true);
            }
        }.start();
    }

    @Override
    public void toggleTimer(boolean show) {
        // Only hiding cancels the countdown; show == true makes the label visible but starts
        // nothing.
        if (!show && timer != null) {
            timer.cancel();
            timer = null;
        }
        timerText.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void toggleResendView(boolean show) {
        resendAction.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void toggleError(boolean show, int errorMessage) {
        // The text is cleared when hidden, so a later show can never display a stale message.
        errorText.setText(show ? getString(errorMessage) : "");
        errorText.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void toggleConfirmAction() {
        // Enabled only when the joined digits are exactly four characters long; every watcher
        // calls this after each edit.
        confirm.setEnabled(otp().length() == 4);
    }

    /**
     * Called once the OTP is verified and the token saved. A registration form filled before
     * login (RegisterHboActivity without a token) is registered now for this number.
     */
    @Override
    public void launchRegistrationActivity() {
        RegisterRequestData pending = SessionManager.getInstance().getRegisterRequestData();
        // A stored form is sent only when it was filled for this same number; otherwise the form
        // is not sent and gotoDashboard discards it.
        if (pending != null && mobile.equals(pending.getMobile())) {
            getPresenter().saveAddress(pending);
        } else {
            gotoDashboard();
        }
    }

    /**
     * The splash screen reads the config with the new token: the dashboard, registration or KYC
     * opens as the server answers.
     */
    @Override
    public void gotoDashboard() {
        // Drops the stored form so a later login cannot send it again.
        SessionManager.getInstance().saveRegisterReqData(null);
        // NEW_TASK with CLEAR_TASK removes the login screens from the back stack, so Back from the
        // splash screen cannot return here.
        startActivity(new Intent(this, SplashScreenActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    @Override
    public void handleError(ErrorResponseData errorResponseData) {
        // ErrorResponseActivity is opened only when Utilitis.checkRegistration returns true; the
        // server message goes in extra "param2".
        if (Utilitis.checkRegistration(this, errorResponseData)) {
            startActivity(new Intent(this, ErrorResponseActivity.class).putExtra("param2", errorResponseData.getMessage()));
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so onTick and onFinish cannot touch views after destruction; super
        // then detaches the presenter.
        toggleTimer(false);
        super.onDestroy();
    }
}
