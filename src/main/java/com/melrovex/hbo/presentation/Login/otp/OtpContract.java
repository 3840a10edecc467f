/*
 * Defines the calls between the OTP screen and its presenter. The presenter requests codes,
 * verifies them and registers the user through the API. It drives the view through the View
 * callbacks for progress, the timer, errors, resend and navigation.
 */
package com.melrovex.hbo.presentation.Login.otp;

import com.melrovex.hbo.api.request.base.ErrorResponseData;
import com.melrovex.hbo.api.request.otp.OtpRequestData;
import com.melrovex.hbo.api.request.register.RegisterRequestData;
import com.melrovex.hbo.api.request.verifyOtp.OtpVerifyRequestData;
import com.melrovex.hbo.presentation.base.BaseView;

public class OtpContract {

    public interface Presenter {
        void requestOtp(OtpRequestData otpRequestData);

        void verifyOtp(OtpVerifyRequestData otpRequestData);

        void saveAddress(RegisterRequestData requestData);
    }

    public interface View extends BaseView {
        void toggleProgress(boolean show);

        void startTimer();

        void gotoDashboard();

        /**
         * errorMessage is a string resource id; OtpPresenter passes R.string.otp_error_otp_invalid
         * here.
         */
        void toggleError(boolean show, int errorMessage);

        void toggleConfirmAction();

        void toggleResendView(boolean show);

        void launchRegistrationActivity();

        void handleError(ErrorResponseData errorResponseData);

        void toggleTimer(boolean show);
    }
}
