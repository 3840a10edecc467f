/*
 * setUpViews binds the fields and locks the mobile field when both a session token and a user
 * exist. It then takes the preselected user type from the config and adds a pincode watcher.
 * Reaching six pincode characters asks AddressPresenter for the address, and its callbacks fill or
 * clear city and state. Saving builds a RegisterRequestData from the form and runs the presenter's
 * validation, which can name a failing field through showErrorField. It then either stores the
 * data and opens OtpActivity, or calls saveAddress. gotoDashboard, handleError and
 * cancelProgressDialog are the View callbacks that finish that flow.
 */
package com.melrovex.hbo.presentation.Login.address;

import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrovex.hbo.R;
import com.melrovex.hbo.api.model.User;
import com.melrovex.hbo.api.request.base.ErrorResponseData;
import com.melrovex.hbo.api.request.config.ConfigData;
import com.melrovex.hbo.api.request.register.RegisterRequestData;
import com.melrovex.hbo.presentation.Login.ApprovalPendingActivity;
import com.melrovex.hbo.presentation.Login.SplashScreenActivity;
import com.melrovex.hbo.presentation.Login.address.addresspojo.PinCodeAddress;
import com.melrovex.hbo.presentation.Login.otp.OtpActivity;
import com.melrovex.hbo.presentation.base.BaseActivity;
import com.melrovex.hbo.presentation.helpers.manager.SessionManager;
import com.melrovex.hbo.util.Utilitis;

import java.util.ArrayList;

/**
 * Registration of a home business owner: user type, profile questions and address with pincode
 * lookup. With a token (after OTP) it registers at once. Without one (opened from the landing or
 * mobile screen) it keeps the form and verifies the typed mobile by OTP first; OtpActivity then
 * sends the kept form.
 */
public class RegisterHboActivity extends BaseActivity<AddressPresenter>
        implements AddressContract.View, UserTypeAdapter.OnItemClickListener {

    /**
     * The profile questions block; its visibility decides whether requestData reads the four radio
     * groups.
     */
    @BindView(R.id.layHboData)
    LinearLayout layHboData;
    /**
     * A seller-info panel that the imgInfo tap shows and hides.
     */
    @BindView(R.id.laySellerInfo)
    RelativeLayout laySellerInfo;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.radioGroupGender)
    RadioGroup radioGroupGender;
    @BindView(R.id.radioGroupMarried)
    RadioGroup radioGroupMarried;
    @BindView(R.id.radioGroupChild)
    RadioGroup radioGroupChild;
    @BindView(R.id.radioGroupSelling)
    RadioGroup radioGroupSelling;
    @BindView(R.id.layScroll)
    ScrollView layScroll;
    @BindView(R.id.imgInfo)
    ImageView imgInfo;
    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.userTypeList)
    RecyclerView userTypeList;

    /**
     * Looked up with findViewById in setUpViews rather than bound, so they are null until
     * setUpViews has run.
     */
    TextInputLayout mTextInputFirstName, mTextInputMobileNumber, mTextInputPinCode, mTextInputCity,
            mTextInputState, mTextInputFullAddress;
    EditText mEditTextFirstName, mEditTextMobileNumber, mEditTextPinCode, mEditTextCity,
            mEditTextState, mEditTextFullAddress;

    /**
     * Empty until a selected config type or a list click sets it. Empty is not "hbo", so the
     * profile block starts hidden.
     */
    String userType = "";

    @Override
    protected int getLayout() {
        return R.layout.activity_register_hbo;
    }

    @Override
    protected AddressPresenter createPresenter() {
        return new AddressPresenter();
    }

    @Override
    protected void setUpViews() {
        setToolbar(toolbar);
        setToolbarTitle(R.string.register_action);
        mTextInputFirstName = findViewById(R.id.mTextInputFirstName);
        mTextInputMobileNumber = findViewById(R.id.mTextInputMobileNumber);
        mTextInputPinCode = findViewById(R.id.mTextInputPinCode);
        mTextInputCity = findViewById(R.id.mTextInputCity);
        mTextInputState = findViewById(R.id.mTextInputState);
        mTextInputFullAddress = findViewById(R.id.mTextInputFullAddress);
        mEditTextFirstName = findViewById(R.id.mEditTextFirstName);
        mEditTextMobileNumber = findViewById(R.id.mEditTextMobileNumber);
        mEditTextPinCode = findViewById(R.id.mEditTextPinCode);
        mEditTextCity = findViewById(R.id.mEditTextCity);
        mEditTextState = findViewById(R.id.mEditTextState);
        mEditTextFullAddress = findViewById(R.id.mEditTextFullAddress);

        // After OTP the number is the verified one; before it the user types it.
        User user = SessionManager.getInstance().getmUser();
        // Both the token and the user are needed; with only a token the field stays editable.
        if (SessionManager.getInstance().getToken() != null && user != null) {
            mEditTextMobileNumber.setText(user.getMobile());
            // The verified number cannot be edited, so requestData sends it back unchanged.
            mEditTextMobileNumber.setEnabled(false);
        }

        ConfigData config = SessionManager.getInstance().getConfigData();
        // A missing config or a missing type list gives an empty list. The adapter then shows no
        // rows and userType stays empty.
        ArrayList<ConfigData.Data.UserTypes> userTypes = config == null || config.getData().getUserTypes() == null
                ? new ArrayList<>() : config.getData().getUserTypes();
        // If more than one type is flagged selected, the last one in the list wins. With types a
        // and b both selected, userType ends as b.
        for (ConfigData.Data.UserTypes type : userTypes) {
            if (type.getSelected()) userType = type.getUserType();
        }
        userTypeList.setLayoutManager(new LinearLayoutManager(this));
        userTypeList.setAdapter(new UserTypeAdapter(userTypes, this));
        // Called here so the profile block matches the preselected type before any click.
        showHboData();

        mEditTextPinCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit clears the pincode error, even one that leaves the pincode invalid.
                mTextInputPinCode.setError(null);
                // Fires only when the text is exactly 6 characters and the network check passes.
                // Deleting back to 5 does not clear the city and state already filled.
                if (s.length() == 6 && isNetworkAvailable(true)) {
                    // In this class only cancelProgressDialog hides this indicator.
                    showLoadingIndicator();
                    getPresenter().getPincodeData(s.toString());
                }
            }
        });
    }

    @Override
    public void onItemClick(ArrayList<ConfigData.Data.UserTypes> userTypesArrayList, String typseString) {
        // The clicked type replaces the preselected one, and the block is shown or hidden to
        // match.
        userType = typseString;
        showHboData();
    }

    /** The profile questions concern home business owners only. */
    private void showHboData() {
        // The match ignores case, so "HBO" also shows the block; any other type, or an empty one,
        // hides it.
        layHboData.setVisibility("hbo".equalsIgnoreCase(userType) ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.imgInfo, R.id.mButtonSaveAddressButton})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.imgInfo:
                // Flips the info panel each tap: visible becomes gone, and anything else becomes
                // visible.
                laySellerInfo.setVisibility(laySellerInfo.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.mButtonSaveAddressButton:
                // Built before validation so the presenter checks exactly the values that would be
                // sent or kept.
                RegisterRequestData data = requestData();
                if (!checkValidations(data)) {
                    break;
                }
                // No token means the mobile is not yet verified. The form is kept in the session
                // and OtpActivity gets the typed mobile, and this branch makes no network check.
                if (SessionManager.getInstance().getToken() == null) {
                    SessionManager.getInstance().saveRegisterReqData(data);
                    startActivity(new Intent(this, OtpActivity.class).putExtra("data", data.getMobile()));
                } else if (isNetworkAvailable(true)) {
                    getPresenter().saveAddress(data);
                }
                break;
        }
    }

    private RegisterRequestData requestData() {
        RegisterRequestData data = new RegisterRequestData();
        data.setMobile(mEditTextMobileNumber.getText().toString().trim());
        data.setName(mEditTextFirstName.getText().toString());
        data.setPincode(mEditTextPinCode.getText().toString());
        data.setCity(mEditTextCity.getText().toString());
        data.setState(mEditTextState.getText().toString());
        data.setAddress(mEditTextFullAddress.getText().toString());
        data.setUserType(userType);
        // When the block is hidden, all four answers are left null, even if buttons were checked
        // earlier under another type.
        if (layHboData.getVisibility() == View.VISIBLE) {
            data.setGender(checked(radioGroupGender));
            data.setMarried(checked(radioGroupMarried));
            data.setChildren(checked(radioGroupChild));
            data.setSelling(checked(radioGroupSelling));
        }
        return data;
    }

    private String checked(RadioGroup group) {
        // An unchecked group returns -1 here, and findViewById finds no view for that id, so the
        // answer becomes null.
        RadioButton button = findViewById(group.getCheckedRadioButtonId());
        return button == null ? null : button.getText().toString();
    }

    @Override
    public boolean checkValidations(RegisterRequestData data) {
        // Validation lives entirely in the presenter; a false result stops the save before
        // anything is stored or sent.
        return getPresenter().checkValidations(data);
    }

    /** Shows the failed field's message under it (city and state come from the pincode) and scrolls to it. */
    @Override
    public void showErrorField(String field) {
        TextInputLayout input;
        int message;
        // These keys must match the ones the presenter's validation passes. An unknown key returns
        // before any error is cleared, so earlier errors stay visible.
        switch (field) {
            case "FirstName":
                input = mTextInputFirstName;
                message = R.string.Enter_First_Name;
                break;
            case "FirstNameInValid":
                input = mTextInputFirstName;
                message = R.string.Enter_Valid_First_Name;
                break;
            case "MobileInValid":
                input = mTextInputMobileNumber;
                message = R.string.Enter_Valid_Mobile_Number;
                break;
            case "PinCode":
                input = mTextInputPinCode;
                message = R.string.Enter_PinCode;
                break;
            case "PinCodeInvalid":
                input = mTextInputPinCode;
                message = R.string.Enter_Valid_PinCode;
                break;
            case "City":
                input = mTextInputCity;
                message = R.string.Enter_PinCode;
                break;
            case "State":
                input = mTextInputState;
                message = R.string.Enter_PinCode;
                break;
            case "Address":
                input = mTextInputFullAddress;
                message = R.string.Enter_Full_Address;
                break;
            case "AddressInvalid":
                input = mTextInputFullAddress;
                message = R.string.Enter_Valid_Full_Address;
                break;
            default:
                return;
        }
        // All six errors are cleared first, so only the newest failure shows.
        for (TextInputLayout each : new TextInputLayout[]{mTextInputFirstName, mTextInputMobileNumber,
                mTextInputPinCode, mTextInputCity, mTextInputState, mTextInputFullAddress}) {
            each.setError(null);
        }
        input.setError(getString(message));
        // input.getTop() is relative to its parent, so the parent's top is added. For example, a
        // parent at 400 and an input at 40 scroll to y 440.
        layScroll.smoothScrollTo(0, ((View) input.getParent()).getTop() + input.getTop());
    }

    @Override
    public void getAddressFromPinCodeSuccess(PinCodeAddress address) {
        // Fills the two fields the validation checks as City and State from the pincode lookup.
        mEditTextCity.setText(address.city);
        mEditTextState.setText(address.state);
    }

    @Override
    public void getAddressFromPinCodeFailure(int errorMessage) {
        // Resolves the string resource and hands it to the String overload, so both failures clear
        // city and state the same way.
        getAddressFromPinCodeFailure(getString(errorMessage));
    }

    @Override
    public void getAddressFromPinCodeFailure(String message) {
        showMessage(message);
        // Clearing both fields stops a city and state from an earlier pincode staying beside a
        // pincode that failed.
        mEditTextCity.setText("");
        mEditTextState.setText("");
    }

    @Override
    public void cancelProgressDialog() {
        hideLoadingIndicator();
    }

    /** Registered: the splash screen reads the config and opens what comes next (KYC first). */
    @Override
    public void gotoDashboard() {
        // NEW_TASK with CLEAR_TASK drops the registration and OTP screens from the back stack, so
        // back cannot return to this form.
        startActivity(new Intent(this, SplashScreenActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    /** A 401 whose message is not a known step is shown on the approval screen. */
    @Override
    public void handleError(ErrorResponseData error) {
        // Opens the approval screen only when checkRegistration returns true, passing the server
        // message under error_message. On false nothing more happens here.
        if (Utilitis.checkRegistration(this, error)) {
            startActivity(new Intent(this, ApprovalPendingActivity.class).putExtra("error_message", error.getMessage()));
        }
    }

    /** This form takes no photo. */
    @Override
    public void uploadImage() {
    }

    /**
     * This form has no image step, so a returned image id is not stored on the request.
     */
    @Override
    public void setUplodaedImageId(String imageId) {
    }
}
