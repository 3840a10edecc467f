/*
 * A registration screen that collects name, pin code, city, state, full address and a photo, then
 * hands them to an AddressPresenter to validate and save. setUpViews wires the form, asks for
 * camera and storage permission and hooks focus changes. Leaving the pin code field with six
 * characters asks the presenter for city and state, which return through
 * getAddressFromPinCodeSuccess or one of the failure callbacks. A captured or picked photo is
 * size-checked, previewed and kept as Base64. The save button runs a network check, presenter
 * validation and then setUplodaedImageId, which builds the request from the fields and calls
 * saveAddress.
 */
package com.melrovex.hbo.presentation.Login.address;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrovex.hbo.R;
import com.melrovex.hbo.api.request.base.ErrorResponseData;
import com.melrovex.hbo.api.request.register.RegisterRequestData;
import com.melrovex.hbo.presentation.Login.address.addresspojo.Address;
import com.melrovex.hbo.presentation.Login.address.addresspojo.PinCodeAddress;
import com.melrovex.hbo.presentation.base.BaseActivity;
import com.melrovex.hbo.presentation.dashboard.DashboardContainerBottomNavActivity;
import com.melrovex.hbo.presentation.helpers.base.CommonUtils;
import com.melrovex.hbo.presentation.helpers.customViews.CraftsEditTextRegular;
import com.melrovex.hbo.presentation.helpers.manager.SessionManager;
import com.melrovex.hbo.presentation.helpers.networking.ToastUtils;
import com.melrovex.hbo.util.LogUtils;
import com.melrovex.hbo.util.PicUtils;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.squareup.picasso.Picasso;

import java.io.File;

/**
 * Implements the View side of AddressContract and is the shared focus listener for the form
 * fields; presenter calls go through the inherited getPresenter().
 */
public class RegistrationActivity extends BaseActivity<AddressPresenter> implements AddressContract.View, TextView.OnFocusChangeListener {

    public static final String TAG = "AddNewAddressDialog";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txtPhotopUpload)
    TextView txtPhotopUpload;
    @BindView(R.id.imgPhoto)
    ImageView imgPhoto;
    @BindView(R.id.imgRemoveImage)
    ImageView imgRemoveImage;
    /**
     * These inputs are looked up by hand in setUpViews rather than bound by annotation, so they
     * stay null until setUpViews has run, and the callbacks below rely on that.
     */
    TextInputLayout mTextInputPinCode;
    TextInputLayout mTextInputCity;
    TextInputLayout mTextInputState;
    TextInputLayout mTextInputFullAddress;
    TextInputLayout mTextInputMobileNumber;
    LinearLayout mTextInputCityStateLayout;
    EditText mEditTextPinCode;
    CraftsEditTextRegular mEditTextCity;
    CraftsEditTextRegular mEditTextState;
    EditText mEditTextFullAddress;
    TextInputLayout mTextInputFirstName;
    TextInputLayout mTextInputLastName;
    CraftsEditTextRegular mEditTextFirstName;
    CraftsEditTextRegular mEditTextLastName;
    Button mButtonSaveAddressButton;
    int cursorPosition;

    /**
     * Address being edited. When it is null, the edit branch of onFocusChange compares against an
     * empty pin code, so any typed pin counts as changed.
     */
    Address storedAddress;

    boolean isNewAddressFlag = false;

    /**
     * Selects the edit branch of the pin code check in onFocusChange; when false, any
     * six-character pin left by focus goes straight to lookup.
     */
    boolean mEditFlag = false;

    /**
     * Set by the watcher on city and state on any text change, including text set in code, and
     * lets the edit branch run the pin lookup again even when the pin is unchanged.
     */
    private boolean hasChangedStateDetails;

    private ProgressDialog mProgressDialog;

    /**
     * Base64 of the accepted photo, null when none is chosen, after removal or after a failed size
     * check; it is sent as the image id on save.
     */
    String base64 = null;
    public static ObjectMapper objectMapper;

    public RegistrationActivity() {

    }

    @Override
    protected AddressPresenter createPresenter() {
        return new AddressPresenter();
    }

    @Override
    protected void setUpViews() {

        setToolbar(toolbar);
        setToolbarTitle("Register");


        // Request code 1 is matched in onRequestPermissionsResult, which closes the screen if
        // camera access is refused.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        mTextInputPinCode = (TextInputLayout) findViewById(R.id.mTextInputPinCode);
        mTextInputCity = (TextInputLayout) findViewById(R.id.mTextInputCity);
        mTextInputState = (TextInputLayout) findViewById(R.id.mTextInputState);
        mTextInputFullAddress = (TextInputLayout) findViewById(R.id.mTextInputFullAddress);
        mTextInputMobileNumber = (TextInputLayout) findViewById(R.id.mTextInputMobileNumber);

        mTextInputCityStateLayout = (LinearLayout) findViewById(R.id.mTextInputCityStateLayout);
        mEditTextPinCode = (EditText) findViewById(R.id.mEditTextPinCode);
        mEditTextCity = (CraftsEditTextRegular) findViewById(R.id.mEditTextCity);
        mEditTextState = (CraftsEditTextRegular) findViewById(R.id.mEditTextState);
        mEditTextFullAddress = (EditText) findViewById(R.id.mEditTextFullAddress);
        mButtonSaveAddressButton = (Button) findViewById(R.id.mButtonSaveAddressButton);
        mEditTextFirstName = (CraftsEditTextRegular) findViewById(R.id.mEditTextFirstName);
        mEditTextLastName = (CraftsEditTextRegular) findViewById(R.id.mEditTextLastName);
        mTextInputFirstName = (TextInputLayout) findViewById(R.id.mTextInputFirstName);
        mTextInputLastName = (TextInputLayout) findViewById(R.id.mTextInputLastName);

        isNewAddressFlag = true;
        // Forces the soft keyboard open as the form appears.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1);

        // Only afterTextChanged does anything: any edit of city or state marks the location
        // details as changed for the edit-mode pin check.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                hasChangedStateDetails = true;
            }
        };
        mEditTextCity.addTextChangedListener(textWatcher);
        mEditTextState.addTextChangedListener(textWatcher);

        // Created once here and dismissed by cancelProgressDialog, so that call needs setUpViews
        // to have run first.
        mProgressDialog = new ProgressDialog(this);

        // All six fields share onFocusChange, which clears their error and, for the pin code, may
        // start a lookup.
        mEditTextFirstName.setOnFocusChangeListener(this);
        mEditTextLastName.setOnFocusChangeListener(this);
        mEditTextCity.setOnFocusChangeListener(this);
        mEditTextState.setOnFocusChangeListener(this);

        mEditTextPinCode.setOnFocusChangeListener(this);
        mEditTextFullAddress.setOnFocusChangeListener(this);

        String dummyText = mEditTextFullAddress.getText().toString();
        CharSequence subText = dummyText.subSequence(cursorPosition, dummyText.length());

    }

    /**
     * Maps an error key to a numeric case, then shows the matching message on that field's input
     * layout. Keys must match exactly: an unknown key leaves type at -1 and changes nothing, while
     * a null key makes the string switch throw, which the catch logs. For example,
     * "PinCodeInvalid" becomes 6 and puts the valid-pin message under the pin code.
     */
    @Override
    public void showErrorField(String field) {
        try {
            int type = -1;
            switch (field) {
                case "FirstName":
                    type = 1;
                    break;
                case "FirstNameInValid":
                    type = 0;
                    break;
                case "LastNameInValid":
                    type = 2;
                    break;
                case "LastName":
                    type = 3;
                    break;
                case "AddressInvalid":
                    type = 4;
                    break;
                case "Address":
                    type = 5;
                    break;
                case "PinCodeInvalid":
                    type = 6;
                    break;
                case "PinCode":
                    type = 7;
                    break;
                case "City":
                    type = 8;
                    break;
                case "State":
                    type = 9;
                    break;
                case "MobileInValid":
                    type = 10;
                    break;
                case "Mobile":
                    type = 11;
                    break;
                case "Image":
                    type = 12;
                    break;

            }
            switch (type) {
                case 0:
                    mTextInputFirstName.setErrorEnabled(true);
                    mTextInputFirstName.setError(getResources().getString(R.string.Enter_Valid_First_Name));
                    break;
                case 1:
                    mTextInputFirstName.setErrorEnabled(true);
                    mTextInputFirstName.setError(getResources().getString(R.string.Enter_First_Name));
                    break;
                case 2:
                    mTextInputLastName.setErrorEnabled(true);
                    mTextInputLastName.setError(getResources().getString(R.string.Enter_Valid_Last_Name));
                    break;
                case 3:
                    mTextInputLastName.setErrorEnabled(true);
                    mTextInputLastName.setError(getResources().getString(R.string.Enter_Last_Name));
                    break;
                case 4:
                    mTextInputFullAddress.setErrorEnabled(true);
                    mTextInputFullAddress.setError(getResources().getString(R.string.Enter_Valid_Full_Address));
                    break;
                case 5:
                    mTextInputFullAddress.setErrorEnabled(true);
                    mTextInputFullAddress.setError(getResources().getString(R.string.Enter_Full_Address));
                    break;
                case 6:
                    mTextInputPinCode.setErrorEnabled(true);
                    mTextInputPinCode.setError(getResources().getString(R.string.Enter_Valid_PinCode));
                    break;
                case 7:
                    mTextInputPinCode.setErrorEnabled(true);
                    mTextInputPinCode.setError(getResources().getString(R.string.Enter_PinCode));
                    break;
                case 8:
                    mTextInputCity.setErrorEnabled(true);
                    // Focus moves to the city field so the missing entry is in view.
                    mEditTextCity.requestFocus();
                    mTextInputCity.setError(getResources().getString(R.string.Enter_PinCode));
                    break;
                case 9:
                    // A state error first clears any city error, so only one of the pair shows at
                    // a time.
                    mTextInputCity.setErrorEnabled(false);
                    mTextInputCity.setError(null);

                    mTextInputState.setErrorEnabled(true);
                    mTextInputState.setError(getResources().getString(R.string.Enter_PinCode));

                    break;
                case 10:
                    mTextInputMobileNumber.setErrorEnabled(true);
                    mTextInputMobileNumber.setError(getResources().getString(R.string.Enter_Valid_Mobile_Number));
                    break;
                case 11:
                    mTextInputMobileNumber.setErrorEnabled(true);
                    mTextInputMobileNumber.setError(getResources().getString(R.string.Enter_Valid_Mobile_Number));
                    break;
                case 12:
                    // A missing photo has no input layout to mark, so it is shown as a toast
                    // instead.
                    showMessage(getResources().getString(R.string.select_adhar_card_image));
                    break;
            }
        } catch (Exception e) {
            Log.e("Exception", "showErrorField: " + e);
        }
    }


    @Override
    public void handleError(ErrorResponseData errorResponseData) {

    }

    /**
     * Handles only request code 1 from setUpViews, and only the first grant result, the camera
     * entry, decides the outcome; an empty array, as on a cancelled request, also finishes the
     * activity.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 1) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            } else {
                // Without the permission the screen cannot be used.
                finish();
            }

        }
    }

    /**
     * Shows the city and state row and makes both fields editable, then fills them from the
     * lookup. With a non-blank city, both are set and locked, their errors are cleared and focus
     * moves to first name; otherwise both are emptied and focus goes to city for manual entry.
     * Setting the text fires the shared watcher, so hasChangedStateDetails becomes true on either
     * path.
     */
    @Override
    public void getAddressFromPinCodeSuccess(PinCodeAddress pinCodeAddress) {
        mEditTextCity.setFocusableInTouchMode(true);
        mEditTextCity.setFocusable(true);
        mEditTextState.setFocusableInTouchMode(true);
        mEditTextState.setFocusable(true);
        mTextInputCityStateLayout.setVisibility(View.VISIBLE);
        Log.d("Pincode", CommonUtils.convertPojoToString(pinCodeAddress));
        // A city made only of spaces counts as no result.
        if (pinCodeAddress.city != null && pinCodeAddress.city.trim().length() != 0) {
            mEditTextCity.setText(pinCodeAddress.city);
            mEditTextCity.setFocusable(false);
            mEditTextState.setText(pinCodeAddress.state);
            mEditTextState.setFocusable(false);
            mEditTextFirstName.requestFocus();
            mTextInputCity.setError(null);
            mTextInputState.setError(null);
        } else {
            mEditTextCity.setText("");
            mEditTextCity.requestFocus();
            mEditTextState.setText("");
        }
    }

    /**
     * Here error is handed to Toast as a string resource id. The recovery matches the String
     * overload: show the row, empty city and state, make both editable and focus city.
     */
    @Override
    public void getAddressFromPinCodeFailure(int error) {
        Toast.makeText(this, error, Toast.LENGTH_LONG).show();
        mTextInputCityStateLayout.setVisibility(View.VISIBLE);
        mEditTextCity.setText("");
        mEditTextCity.setFocusable(true);
        mEditTextCity.setFocusableInTouchMode(true);
        mEditTextCity.requestFocus();

        mEditTextState.setText("");
        mEditTextState.setFocusable(true);
        mEditTextState.setFocusableInTouchMode(true);
    }

    /**
     * Same recovery as the resource-id overload, but with the message given as text.
     */
    @Override
    public void getAddressFromPinCodeFailure(String error) {
        Toast.makeText(this, error, Toast.LENGTH_LONG).show();
        mTextInputCityStateLayout.setVisibility(View.VISIBLE);
        mEditTextCity.setText("");
        mEditTextCity.setFocusable(true);
        mEditTextCity.setFocusableInTouchMode(true);
        mEditTextCity.requestFocus();

        mEditTextState.setText("");
        mEditTextState.setFocusable(true);
        mEditTextState.setFocusableInTouchMode(true);
    }

    /**
     * Clears the error of whichever field gains or loses focus, except city, which clears only on
     * gaining focus. For the pin code it may also request a city and state lookup.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.mEditTextFirstName:
                mTextInputFirstName.setErrorEnabled(false);
                mTextInputFirstName.setError(null);
                break;
            case R.id.mEditTextLastName:
                mTextInputLastName.setErrorEnabled(false);
                mTextInputLastName.setError(null);
                break;
            case R.id.mEditTextCity:
                if (hasFocus) {
                    mTextInputCity.setErrorEnabled(false);
                    mTextInputCity.setError(null);
                }
                break;
            case R.id.mEditTextState:
                mTextInputState.setErrorEnabled(false);
                mTextInputState.setError(null);
                break;
            case R.id.mEditTextPinCode:
                mTextInputPinCode.setErrorEnabled(false);
                mTextInputPinCode.setError(null);
                // A lookup also needs the field to have lost focus and to hold exactly six
                // characters, so this length check only skips short entries. For example, typing
                // "123456" and moving to another field calls getPincodeData("123456"), while
                // "12345" does nothing.
                if (mEditTextPinCode.getText().toString().length() > 2) {
                    if (mEditFlag) {

                        String oldPinCode = "";
                        // In edit mode a lookup runs only if the pin differs from the stored
                        // address or city or state was edited; a stored address whose pincode is
                        // null skips the lookup.
                        if (storedAddress != null) {
                            oldPinCode = storedAddress.pincode;
                        }
                        if (oldPinCode != null && (!oldPinCode.equals(mEditTextPinCode.getText().toString()) || hasChangedStateDetails)) {
                            if (!mEditTextPinCode.hasFocus() && mEditTextPinCode.getText().toString().length() == 6) {
                                getPresenter().getPincodeData(mEditTextPinCode.getText().toString());
                                break;
                            }
                        }
                    } else if (!mEditTextPinCode.hasFocus() && mEditTextPinCode.getText().toString().length() == 6) {
                        getPresenter().getPincodeData(mEditTextPinCode.getText().toString());
                    }
                }
                break;
        }
    }

    /**
     * Copies a stored address into the six text fields; setting city and state this way also sets
     * hasChangedStateDetails through the watcher.
     */
    public void setView(Address address) {
        mEditTextFirstName.setText(address.firstName);
        mEditTextLastName.setText(address.lastName);
        mEditTextPinCode.setText(address.pincode);
        mEditTextCity.setText(address.city);
        mEditTextState.setText(address.state);
        mEditTextFullAddress.setText(address.address);

    }

    @Override
    public void cancelProgressDialog() {
        mProgressDialog.dismiss();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(this, message);
    }

    @Override
    public void showMessage(int resId) {
        ToastUtils.showToast(this, resId);
    }

    @OnClick({R.id.txtPhotopUpload, R.id.imgRemoveImage, R.id.imgPhoto, R.id.mButtonSaveAddressButton})

    public void OnClick(View v) {
        switch (v.getId()) {
            // Both the upload text and the preview open the camera-or-gallery chooser, whose
            // result arrives in onActivityResult.
            case R.id.txtPhotopUpload:
            case R.id.imgPhoto:
                PicUtils.showSelectCameraGalleryDialog(RegistrationActivity.this);
                break;
            // Removing the photo drops its Base64, so a later save sends a null image id, and
            // brings the upload prompt back.
            case R.id.imgRemoveImage:
                base64 = null;
                txtPhotopUpload.setVisibility(View.VISIBLE);
                imgPhoto.setVisibility(View.GONE);
                imgRemoveImage.setVisibility(View.GONE);
                break;

            // Save runs in order: network check, presenter validation of the current field text,
            // then building and sending the request. A failed validation stops before anything is
            // sent, and any exception is only logged.
            case R.id.mButtonSaveAddressButton:
                try {
                    if (isNetworkAvailable(true)) {
                        if (checkValidations(null)) {
                            setUplodaedImageId(base64);
                        }
                    }
                } catch (Exception e) {
                    Log.e("", "onClick: Exception" + e);
                }
                break;
        }
    }

    /**
     * Path of the last photo that passed the size check; uploadImage derives the upload file name
     * from it, and it is empty until a photo is accepted.
     */
    String imagePath="";
    /**
     * Reacts only to the camera, crop and pick request codes; PicUtils turns the result into a
     * file path, and a null path is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PicUtils.REQUEST_CAMERA ||
                requestCode == PicUtils.REQUEST_CROP ||
                requestCode == PicUtils.REQUEST_PICK) {
            String path = PicUtils.handleOnActivityResultPath(requestCode, resultCode, data, RegistrationActivity.this);

            if (path != null) {
                try {

                    // Registers the file with the media store; the callback only logs, and the
                    // rest of this method does not wait for it.
                    MediaScannerConnection.scanFile(this,
                            new String[]{path}, null,
                            new MediaScannerConnection.OnScanCompletedListener() {


                                public void onScanCompleted(String path, Uri uri) {
                                    LogUtils.logE("File " + path + " was scanned successfully: " + uri);
                                }

                            });

                    // The presenter decides whether the file size is acceptable; on rejection
                    // base64 is cleared and the size message is shown, so save sends no image.
                    if (getPresenter().validatePhotoSize(new File(path))) {
                        try {
                            imagePath=path;
                            txtPhotopUpload.setVisibility(View.GONE);
                            imgPhoto.setVisibility(View.VISIBLE);
                            imgRemoveImage.setVisibility(View.VISIBLE);
                            Picasso.with(this).load("file://" + path).into(imgPhoto);
                            base64 = PicUtils.encodeImage(path);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        base64 = null;
                        showMessage(R.string.select_max_size_2mb);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Builds the registration request from the current field text, the signed-in user's mobile
     * from SessionManager and the given image id, then saves through the presenter if the network
     * is up; the name takes only the first name field.
     */
    @Override
    public void setUplodaedImageId(String imageId) {

        RegisterRequestData registerRequestData = new RegisterRequestData();
        registerRequestData.setMobile(SessionManager.getInstance().getmUser().getMobile());
        registerRequestData.setCity(mEditTextCity.getText().toString());
        registerRequestData.setPincode(mEditTextPinCode.getText().toString());
        registerRequestData.setAddress(mEditTextFullAddress.getText().toString());
        registerRequestData.setName(mEditTextFirstName.getText().toString());
        registerRequestData.setState(mEditTextState.getText().toString());
        registerRequestData.setImageId(imageId);

        if (isNetworkAvailable(true))
            getPresenter().saveAddress(registerRequestData);
    }

    /**
     * Finishing after starting the dashboard removes registration from the back stack.
     */
    @Override
    public void gotoDashboard() {
        startActivity(new Intent(RegistrationActivity.this, DashboardContainerBottomNavActivity.class));
        finish();
    }

    /**
     * The argument is not read. The request is rebuilt from the fields with base64 as the image
     * id, so validation sees the same values that setUplodaedImageId sends next.
     */
    @Override
    public boolean checkValidations(RegisterRequestData registerRequestData) {

        RegisterRequestData request = new RegisterRequestData();
        request.setMobile(SessionManager.getInstance().getmUser().getMobile());
        request.setCity(mEditTextCity.getText().toString());
        request.setPincode(mEditTextPinCode.getText().toString());
        request.setAddress(mEditTextFullAddress.getText().toString());
        request.setName(mEditTextFirstName.getText().toString());
        request.setState(mEditTextState.getText().toString());
        request.setImageId(base64);
        return getPresenter().checkValidations(request);
    }

    /**
     * Sends the stored Base64 with a file name derived from imagePath; with no accepted photo,
     * base64 is null and imagePath is empty.
     */
    @Override
    public void uploadImage() {
        if (isNetworkAvailable(true))
            getPresenter().uploadPhoto(base64, PicUtils.getS3FileName(imagePath));
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_registration;
    }
}
