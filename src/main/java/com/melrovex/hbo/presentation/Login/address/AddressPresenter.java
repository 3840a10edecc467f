/*
 * Runs the address step of sign-up: it validates a RegisterRequestData field by field, resolves a
 * pin code to an address, registers the user and uploads a base64 photo, all through asynchronous
 * ApiRequestHandler callbacks that report back to the view. saveAddress does no checks of its own
 * and leaves field validation to checkValidations. A User is written to the SessionManager, and
 * the view sent to the dashboard, only after registration succeeds. Pin code lookups end by
 * closing the view's progress dialog, which getPincodeData does not open itself.
 */
package com.melrovex.hbo.presentation.Login.address;

import android.text.TextUtils;
import android.util.Log;

import com.melrovex.hbo.R;
import com.melrovex.hbo.api.ApiRequestHandler;
import com.melrovex.hbo.api.model.User;
import com.melrovex.hbo.api.request.ImageUpload.ImageUploadRequestData;
import com.melrovex.hbo.api.request.ImageUpload.ImageUploadResponseData;
import com.melrovex.hbo.api.request.base.ErrorResponseData;
import com.melrovex.hbo.api.request.base.Request;
import com.melrovex.hbo.api.request.register.RegisterRequestData;
import com.melrovex.hbo.api.request.register.RegisterResponseData;
import com.melrovex.hbo.presentation.Login.address.addresspojo.AddressFromPinCode;
import com.melrovex.hbo.presentation.base.BasePresenter;
import com.melrovex.hbo.presentation.helpers.manager.SessionManager;
import com.melrovex.hbo.util.PicUtils;

import java.io.File;

public class AddressPresenter extends BasePresenter<AddressContract.View> implements AddressContract.Presenter {
    private static final String TAG = "AddressPresenter";

    @Override
    public void getPincodeData(String pincode) {

        ApiRequestHandler.getPincodeResponse(pincode, new Request.RequestDelegate<AddressFromPinCode>() {
            @Override
            public void onSuccess(AddressFromPinCode pincodeResponse) {
                // The dialog is closed before any branch, so a response whose s is neither 0 nor 1
                // still unblocks the screen but shows no message.
                getView().cancelProgressDialog();
                if (pincodeResponse != null) {

                    // s: 1 means the pincode was found, 0 means it was rejected with message m
                    if (pincodeResponse.s == 1) {
                        getView().getAddressFromPinCodeSuccess(pincodeResponse.d);

                    } else if (pincodeResponse.s == 0) {
                        getView().getAddressFromPinCodeFailure(pincodeResponse.m);
                    }

                } else {
                    getView().getAddressFromPinCodeFailure(R.string.server_issue);
                }

            }

            @Override
            public void onError(ErrorResponseData data) {
                // A non-null error body is treated as an unknown pin code and a null one as a
                // server problem, the same as the null-success branch above.
                getView().cancelProgressDialog();
                if (data != null) {
                    getView().getAddressFromPinCodeFailure(R.string.error_checkout_pincode_not_found);
                } else {
                    getView().getAddressFromPinCodeFailure(R.string.server_issue);
                }


            }

            @Override
            public void onFailed(Throwable throwable) {
                getView().hideLoadingIndicator();
                getView().showMessage(R.string.error_try_again);
            }
        });
    }


    @Override
    public void saveAddress(RegisterRequestData requestData) {
        getView().showLoadingIndicator();

        ApiRequestHandler.registerUser(requestData, new Request.RequestDelegate<RegisterResponseData>() {
            @Override
            public void onSuccess(RegisterResponseData data) {
                // The stored User is built from the submitted request, not from the response, and
                // is marked OTP-verified with an address added; it is saved before gotoDashboard
                // is called.
                User user = new User();
                user.setMobile(requestData.getMobile());
                user.setName(requestData.getName());
                user.setEmail(requestData.getEmail());

                user.setOtpVerified(true);
                user.setAddedAddress(true);

                SessionManager.getInstance().saveUserDetails(user);

                getView().hideLoadingIndicator();
                getView().gotoDashboard();
            }

            @Override
            public void onError(ErrorResponseData data) {
                getView().hideLoadingIndicator();
                getView().handleError(data);
            }

            @Override
            public void onFailed(Throwable e) {
                getView().hideLoadingIndicator();
                getView().showMessage(R.string.error_try_again);
            }
        });

    }

    @Override
    public boolean checkValidations(RegisterRequestData data) {


        // Fields are checked in a fixed order (name, mobile, pin code, city, state, address), and
        // only the first failure is reported through showErrorField. Lengths are measured after
        // trimming, so input made only of spaces passes TextUtils.isEmpty but fails the length
        // check.
        try {
            if (!TextUtils.isEmpty(data.getName())) {

                // Example: a name of "A  " trims to length 1, which is below 2, so
                // FirstNameInValid is shown and the remaining fields are not checked.
                if (data.getName().trim().length() < 2) {
                    getView().showErrorField("FirstNameInValid");
                    return false;
                }


            } else {
                getView().showErrorField("FirstName");
                return false;

            }

            if (!TextUtils.isEmpty(data.getMobile())) {
                if (data.getMobile().trim().length() < 10) {
                    getView().showErrorField("MobileInValid");
                    return false;
                }

            } else {
                // An empty mobile reports the same MobileInValid key as a short one, while name
                // and pin code have separate keys for the empty case.
                getView().showErrorField("MobileInValid");
                return false;

            }

            if (!TextUtils.isEmpty(data.getPincode())) {
                // Example: " 5600 " trims to "5600", length 4, so PinCodeInvalid is shown; only
                // the minimum length is enforced, with no check for digits or an upper limit.
                if (data.getPincode().trim().length() < 6) {
                    Log.i(TAG, "checkValidations: PINCODE LESS");
                    getView().showErrorField("PinCodeInvalid");

                    return false;
                }

            } else {
                getView().showErrorField("PinCode");
                return false;

            }

            // City and state only need to be non-empty; no trim or length check applies to them.
            if (!TextUtils.isEmpty(data.getCity())) {


            } else {
                getView().showErrorField("City");
                return false;

            }

            if (!TextUtils.isEmpty(data.getState())) {


            } else {
                getView().showErrorField("State");
                return false;

            }

            if (!TextUtils.isEmpty(data.getAddress())) {
                // The address must reach 11 characters once trimmed; a 10-character value such as
                // "12 Main Rd" fails with AddressInvalid.
                if (data.getAddress().trim().length() < 11) {
                    getView().showErrorField("AddressInvalid");
                    return false;
                }

            } else {
                getView().showErrorField("Address");
                return false;

            }

            return true;
        } catch (Exception e) {
            // A null data argument, for instance, throws on the first getter and ends up here,
            // returning false without any field error being shown.
            Log.i(TAG, "updateAddress: Exception" + e.getMessage());
            return false;
        }
    }

    @Override
    public void uploadPhoto(String encodedImage, String fileName) {
        // encodedImage is only checked for being non-empty.
        if (validatePhoto(encodedImage)) {
            ImageUploadRequestData requestData = new ImageUploadRequestData();
            requestData.setImage(encodedImage);
            // The fileName argument is sent as the request's name.
            requestData.setName(fileName);

            getView().showLoadingIndicator();

            ApiRequestHandler.uploadImage(requestData, new Request.RequestDelegate<ImageUploadResponseData>() {
                @Override
                public void onSuccess(ImageUploadResponseData responseData) {
                    // Success goes straight to the dashboard, and the response body is not read.
                    getView().gotoDashboard();

                }

                @Override
                public void onError(ErrorResponseData errorResponseData) {

                    getView().showMessage(R.string.error_try_again);
                    getView().hideLoadingIndicator();
                }

                @Override
                public void onFailed(Throwable throwable) {
                    getView().showMessage(R.string.error_try_again);
                    getView().hideLoadingIndicator();

                }
            });
        }
    }

    /**
     * Only emptiness is checked: null or "" shows the literal prompt and stops uploadPhoto before
     * any request is sent or loading indicator is shown.
     */
    private boolean validatePhoto(String image_encoded_base_64) {
        if (TextUtils.isEmpty(image_encoded_base_64)) {
            getView().showMessage("Please Select Image");
            return false;
        }
        return true;
    }

    @Override
    public boolean validatePhotoSize(File file) {
        // Size rules live entirely in PicUtils.checkValidFileSize, and uploadPhoto does not call
        // this method itself.
        return PicUtils.checkValidFileSize(file);
    }
}
