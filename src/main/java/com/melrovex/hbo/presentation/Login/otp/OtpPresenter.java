/*
 * Runs the OTP login flow against ApiRequestHandler and reports each outcome to the attached view.
 * requestOtp asks the server to send a code and starts the countdown on success. verifyOtp checks
 * the code, stores the session token and an OTP-verified user, then opens registration.
 * saveAddress registers the user and marks the address as added before opening the dashboard.
 * Every method shows the loading indicator first, and every callback path hides it again;
 * OtpPresenter keeps no fields of its own.
 */
package com.melrovex.hbo.presentation.Login.otp;

import com.melrovex.hbo.BuildConfig;
import com.melrovex.hbo.R;
import com.melrovex.hbo.api.ApiRequestHandler;
import com.melrovex.hbo.api.model.User;
import com.melrovex.hbo.api.request.base.ErrorResponseData;
import com.melrovex.hbo.api.request.base.Request;
import com.melrovex.hbo.api.request.otp.OtpRequestData;
import com.melrovex.hbo.api.request.otp.OtpResponseData;
import com.melrovex.hbo.api.request.register.RegisterRequestData;
import com.melrovex.hbo.api.request.register.RegisterResponseData;
import com.melrovex.hbo.api.request.verifyOtp.OtpVerifyRequestData;
import com.melrovex.hbo.api.request.verifyOtp.OtpVerifyResponseData;
import com.melrovex.hbo.presentation.base.BasePresenter;
import com.melrovex.hbo.presentation.helpers.manager.SessionManager;

public class OtpPresenter extends BasePresenter<OtpContract.View> implements OtpContract.Presenter {
    @Override
    public void requestOtp(OtpRequestData otpRequestData) {
        getView().showLoadingIndicator();
        ApiRequestHandler.requestOtp(otpRequestData, new Request.RequestDelegate<OtpResponseData>() {
            @Override
            public void onSuccess(OtpResponseData responseData) {
                // Success means getIsSuccess() returns exactly 1; any other value shows the
                // server's own message instead.
                if (responseData.getIsSuccess() == 1) {
                    // Only debug builds display the code from the response as a message.
                    if (BuildConfig.BUILD_TYPE.equals("debug")) {
                        getView().showMessage(responseData.data.getOtp());
                    }
                    getView().startTimer();
                } else {
                    getView().showMessage(responseData.getMessage());
                    getView().toggleProgress(false);
                }
                // Runs on both branches, so the resend view is hidden whether or not a code was
                // sent.
                getView().toggleResendView(false);
                getView().hideLoadingIndicator();
            }

            @Override
            public void onError(ErrorResponseData errorResponseData) {
                // Server errors and transport failures both show the same generic retry message
                // and leave the resend view unchanged.
                getView().hideLoadingIndicator();
                getView().showMessage(R.string.error_try_again);
            }

            @Override
            public void onFailed(Throwable t) {
                getView().hideLoadingIndicator();
                getView().showMessage(R.string.error_try_again);
            }
        });
    }

    @Override
    public void verifyOtp(OtpVerifyRequestData otpRequestData) {

        getView().showLoadingIndicator();
        // The countdown is stopped before the request goes out, so it does not keep running while
        // the code is being checked.
        getView().toggleTimer(false);

        ApiRequestHandler.verifyOtp(otpRequestData, new Request.RequestDelegate<OtpVerifyResponseData>() {
            @Override
            public void onSuccess(OtpVerifyResponseData otpVerifyResponseData) {
                if (otpVerifyResponseData.getIsSuccess() == 1) {
                    // The token is saved before the user record, and the mobile number comes from
                    // the request, not the response.
                    SessionManager.getInstance().saveSessionDetailToken(otpVerifyResponseData.getData().getToken());
                    User user = new User();
                    user.setMobile(otpRequestData.getMobile());
                    user.setOtpVerified(true);
                    SessionManager.getInstance().saveUserDetails(user);
                    getView().launchRegistrationActivity();
                } else {
                    // A rejected code shows an inline error through toggleError and offers resend;
                    // the error paths below use showMessage instead.
                    getView().toggleError(true, R.string.otp_error_otp_invalid);
                    getView().toggleResendView(true);
                }
                getView().hideLoadingIndicator();
            }

            @Override
            public void onError(ErrorResponseData errorResponseData) {
                getView().hideLoadingIndicator();
                getView().showMessage(R.string.otp_error_otp_invalid);
                getView().toggleResendView(true);
            }

            @Override
            public void onFailed(Throwable t) {
                getView().hideLoadingIndicator();
                getView().showMessage(R.string.otp_error_otp_invalid);
                getView().toggleResendView(true);
            }
        });
    }

    @Override
    public void saveAddress(RegisterRequestData requestData) {

        getView().showLoadingIndicator();
        ApiRequestHandler.registerUser(requestData, new Request.RequestDelegate<RegisterResponseData>() {
            @Override
            public void onSuccess(RegisterResponseData registerResponseData) {
                // The response body is not read, so reaching onSuccess counts as a completed
                // registration. A new User is built from the request's mobile number with both
                // flags set.
                User user = new User();
                user.setMobile(requestData.getMobile());
                user.setOtpVerified(true);
                user.setAddedAddress(true);
                SessionManager.getInstance().saveUserDetails(user);
                getView().hideLoadingIndicator();
                getView().gotoDashboard();
            }

            @Override
            public void onError(ErrorResponseData errorResponseData) {
                getView().hideLoadingIndicator();
                // Server errors pass the parsed body to the view's handleError, while transport
                // failures below only show a generic message.
                getView().handleError(errorResponseData);
            }

            @Override
            public void onFailed(Throwable t) {
                getView().hideLoadingIndicator();
                getView().showMessage(R.string.error_try_again);

            }
        });
    }
}
