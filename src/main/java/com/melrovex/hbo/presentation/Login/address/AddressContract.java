/*
 * Declares the address step of registration as a view and presenter pair. The presenter validates
 * and submits RegisterRequestData, looks up an address by pin code and uploads a photo. The view
 * reports field errors, pin code results, upload state and navigation.
 */
package com.melrovex.hbo.presentation.Login.address;

import com.melrovex.hbo.api.request.base.ErrorResponseData;
import com.melrovex.hbo.api.request.register.RegisterRequestData;
import com.melrovex.hbo.presentation.Login.address.addresspojo.PinCodeAddress;
import com.melrovex.hbo.presentation.base.BaseView;

import java.io.File;

public class AddressContract {
    public interface View extends BaseView {
        boolean checkValidations(RegisterRequestData data);

        void showErrorField(String field);

        void gotoDashboard();

        void handleError(ErrorResponseData error);

        void getAddressFromPinCodeSuccess(PinCodeAddress address);

        /**
         * The two failure overloads differ in their argument: the int form takes a string resource
         * id, the String form a message sent by the server.
         */
        void getAddressFromPinCodeFailure(int errorMessage);

        void getAddressFromPinCodeFailure(String message);

        void cancelProgressDialog();

        void uploadImage();

        void setUplodaedImageId(String imageId);

    }

    public interface Presenter {
        void getPincodeData(String pinCode);

        void saveAddress(RegisterRequestData requestData);

        boolean checkValidations(RegisterRequestData data);

        void uploadPhoto(String encodedImage, String fileName);

        boolean validatePhotoSize(File file);
    }
}
