/*
 * Shows and edits the user's bank account details (holder name, account number, IFSC) and lets the
 * user attach photos of a cancelled cheque and a PAN card. setUpViews asks for camera and storage
 * access, requests the stored details from the presenter, and builds a camera/gallery bottom
 * sheet. showBankDetails fills the form and locks or unlocks it. Each upload tap sets imgType
 * before opening the sheet, and onActivityResult reads imgType to decide which preview and Base64
 * field receive the picked image. The submit button validates the fields and the cheque image
 * before handing a request to the presenter.
 */
package com.melrovex.hbo.presentation.dashboard.bankAccount;

import android.Manifest;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.CardView;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrovex.hbo.R;
import com.melrovex.hbo.api.model.GetPaymentTokenData;
import com.melrovex.hbo.api.model.GetPaymentUpdateStatus;
import com.melrovex.hbo.api.request.base.ErrorResponseData;
import com.melrovex.hbo.api.request.myBank.AddMyBankDetailsRequestData;
import com.melrovex.hbo.api.request.myBank.MyBankDetailResponseData;
import com.melrovex.hbo.api.request.payment.PaymentResponseData;
import com.melrovex.hbo.presentation.base.BaseFragment;
import com.melrovex.hbo.presentation.dashboard.mySales.ErrorListener;
import com.melrovex.hbo.presentation.helpers.networking.RequestCode;
import com.melrovex.hbo.presentation.helpers.networking.ToastUtils;
import com.melrovex.hbo.util.LogUtils;
import com.melrovex.hbo.util.PicUtils;
import com.squareup.picasso.Picasso;

import java.io.File;

/**
 * Serves as the View side of MyBankContract; createPresenter supplies the presenter that
 * getPresenter returns.
 */
public class MyBankAccountFragment extends BaseFragment<MyBankPresenter> implements MyBankContract.View {


    @BindView(R.id.txtIfsc)
    EditText txtIfsc;
    @BindView(R.id.txtName)
    EditText txtName;
    @BindView(R.id.txtNumber)
    EditText txtNumber;
    @BindView(R.id.txtUploadPan)
    TextView txtUploadPan;
    @BindView(R.id.txtEdit)
    TextView txtEdit;
    @BindView(R.id.txtUploadCancelChq)
    TextView txtCancelChq;
    @BindView(R.id.imgPhotoPan)
    ImageView imgPhotoPan;
    @BindView(R.id.imgRemoveImagePan)
    ImageView imgRemoveImagePan;
    @BindView(R.id.layImagePan)
    CardView layImagePan;
    @BindView(R.id.imgCancelChq)
    ImageView imgCancelChq;
    @BindView(R.id.layKyc)
    LinearLayout layKyc;
    @BindView(R.id.addBankDetails)
    Button addBankDetails;
    @BindView(R.id.imgRemoveCancelChq)
    ImageView imgRemoveCancelChq;
    @BindView(R.id.layImageCancelChq)
    CardView layImageCancelChq;

    /**
     * Camera/gallery chooser built once in setUpViews. It is hidden, not dismissed, after a
     * choice, so the same dialog is shown again for the next upload.
     */
    BottomSheetDialog bottomSheetDialog;
    /**
     * Bundle keys shared by newInstance and onCreate; the first holds a boolean, the second a
     * string.
     */
    private static final String ARG_PARAM1 = "isMyCollection";
    private static final String ARG_PARAM2 = "param2";

    private boolean isMyCollection;
    private String mParam2;
    /**
     * Names the image the next picker result belongs to: 11 for the cancelled cheque, 12 for the
     * PAN card. OnClick sets it before the sheet opens, and onActivityResult reads it.
     */
    int imgType;
    /**
     * Base64 text of each accepted image; null means no image is held, and uploadBankDetails
     * refuses to submit while base64CC is null.
     */
    String base64Pan;
    String base64CC = null;

    BottomSheetBehavior bottomSheetBehavior;
    /**
     * Host activity, cast in setUpViews; handleError forwards authorization failures to it.
     */
    ErrorListener errorListener;


    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MyBankAccountFragment.
     */
    public static MyBankAccountFragment newInstance(boolean param1, String param2) {
        // The arguments travel in the Bundle, so they are restored with the fragment; onCreate
        // reads them back under the same keys.
        MyBankAccountFragment fragment = new MyBankAccountFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment built without newInstance has no arguments, so the fields keep their
        // defaults, false and null.
        if (getArguments() != null) {
            isMyCollection = getArguments().getBoolean(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_my_account_details, container, false);
    }

    @Override
    protected void setUpViews() {
        // The permission prompt runs asynchronously; the rest of setup continues without waiting
        // for the user's answer.
        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        // Throws ClassCastException if the host activity does not implement ErrorListener.
        errorListener = (ErrorListener) getActivity();
        // Starts the details fetch before the sheet is built; showBankDetails is the View method
        // that fills the form from such a reply.
        getPresenter().getBankDetails();
        final View sheetView = getActivity().getLayoutInflater().inflate(R.layout.buttom_sheet_layout, null);
        bottomSheetDialog = new BottomSheetDialog(getActivity());
        bottomSheetDialog.setContentView(sheetView);
        // The behavior belongs to the container that BottomSheetDialog wraps the content in, so
        // the parent exists only after the setContentView call above.
        bottomSheetBehavior = BottomSheetBehavior.from((View) sheetView.getParent());
        bottomSheetBehavior.setBottomSheetCallback(bottomSheetCallback);
        TextView txtCamera = sheetView.findViewById(R.id.txtCamera);
        TextView txtGallery = sheetView.findViewById(R.id.txtGallery);
        // Both options hide the sheet and then launch the picker; imgType, set before the sheet
        // opened, still names which image is being replaced.
        txtCamera.setOnClickListener(v -> {
            bottomSheetDialog.hide();
            PicUtils.startCameraActivity(getActivity());
        });
        txtGallery.setOnClickListener(v -> {
            bottomSheetDialog.hide();
            PicUtils.startGalleryActivity(getActivity());
        });

    }

    /**
     * Bottom sheet callback; state changes and slides are ignored.
     */
    BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {

        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        }
    };

    @Override
    protected MyBankPresenter createPresenter() {
        return new MyBankPresenter();
    }

    /**
     * Fills the three fields and uses account-number length to decide whether details already
     * exist. More than 9 characters locks the form: for example, a 12-digit number shows the edit
     * link and hides the uploads. An empty or short number opens the form for entry.
     */
    @Override
    public void showBankDetails(MyBankDetailResponseData data) {
        txtIfsc.setText(data.getData().getIfscCode());
        txtName.setText(data.getData().getAccountHolderName());
        txtNumber.setText(data.getData().getAccountNumber());
        if (txtNumber.getText().toString().length() > 9) {
            disableEdit();
        } else {
            enableEdit();
        }
    }


    /**
     * Read-only mode: shows the edit link, hides the KYC uploads and the submit button, and stops
     * the three fields from taking focus or showing a cursor.
     */
    void disableEdit() {
        txtEdit.setVisibility(View.VISIBLE);
        layKyc.setVisibility(View.GONE);
        addBankDetails.setVisibility(View.GONE);
        txtIfsc.setFocusable(false);
        txtIfsc.setCursorVisible(false);

        txtNumber.setFocusable(false);
        txtNumber.setCursorVisible(false);

        txtName.setFocusable(false);
        txtName.setCursorVisible(false);
    }

    /**
     * setFocusable(false) in disableEdit also turns off focus in touch mode, so both are switched
     * back on here, along with enabled state and cursors.
     */
    void enableEdit() {
        txtEdit.setVisibility(View.GONE);
        layKyc.setVisibility(View.VISIBLE);
        txtName.setFocusableInTouchMode(true);
        txtNumber.setFocusableInTouchMode(true);
        txtIfsc.setFocusableInTouchMode(true);
        txtIfsc.setEnabled(true);
        txtNumber.setEnabled(true);
        txtName.setEnabled(true);
        txtIfsc.setFocusable(true);
        txtNumber.setFocusable(true);
        txtName.setFocusable(true);
        txtIfsc.setCursorVisible(true);
        txtNumber.setCursorVisible(true);
        txtName.setCursorVisible(true);
        txtName.requestFocus();
        // The number field is limited to digits, and the name field goes back to plain text.
        txtNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
        txtName.setInputType(InputType.TYPE_CLASS_TEXT);
        // Focusing the name field also asks the window to keep the soft keyboard visible.
        requestFocus(txtName);
        addBankDetails.setVisibility(View.VISIBLE);
    }

    /**
     * Payment callbacks from the shared contract; this screen leaves them empty.
     */
    @Override
    public void showPayments(PaymentResponseData data) {

    }

    @Override
    public void paymentTokenRecived(GetPaymentTokenData data) {

    }

    @Override
    public void showPaymentUpdateStatus(GetPaymentUpdateStatus data) {

    }

    /**
     * Authorization failures go to the host activity. Every other error shows one generic toast,
     * whatever the server returned.
     */
    @Override
    public void handleError(ErrorResponseData error) {
        if (error.getResponseCode() == RequestCode.AUTHORIZATION_FAIL)
            errorListener.onError(error);
        else
            ToastUtils.showToast(getActivity(), getString(R.string.error_msg_something_wrong));
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(getActivity(), msg);
    }

    @Override
    public void showMessage(int msg) {
        ToastUtils.showToast(getActivity(), msg);
    }

    /**
     * Reacts only to camera, crop and pick results, which PicUtils turns into a file path, and
     * acts only on a non-null path. The file is first passed to the media scanner, and then
     * imgType chooses the target. A file that fails the size check clears that image's Base64 and
     * shows the 2 MB message, so a rejected pick also discards an image accepted earlier.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PicUtils.REQUEST_CAMERA || requestCode == PicUtils.REQUEST_CROP || requestCode == PicUtils.REQUEST_PICK) {
            String imagepath = PicUtils.handleOnActivityResultPath(requestCode, resultCode, data, getActivity());
            if (imagepath != null) try {
                MediaScannerConnection.scanFile(getActivity(),
                        new String[]{imagepath}, null,
                        new MediaScannerConnection.OnScanCompletedListener() {
                            public void onScanCompleted(String path, Uri uri) {
                                LogUtils.logE("File " + path + " was scanned successfully: " + uri);
                            }
                        });
                // Any other imgType, such as the default 0 before any upload tap, leaves the
                // result unused.
                switch (imgType) {
                    case 11:
                        if (imagepath != null) {



                            // On a size failure the preview keeps what it showed before, but
                            // base64CC becomes null, so the submit check treats the cheque as
                            // missing.
                            if (PicUtils.checkValidFileSize(new File(imagepath))) {
                                try {
                                    txtCancelChq.setVisibility(View.GONE);
                                    layImageCancelChq.setVisibility(View.VISIBLE);
                                    // The file scheme prefix lets Picasso load the image straight
                                    // from the local path.
                                    Picasso.with(getActivity()).load("file://" + imagepath).into(imgCancelChq);
                                    base64CC = PicUtils.encodeImage(imagepath);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                base64CC = null;
                                showMessage(R.string.select_max_size_2mb);
                            }
                        }
                        break;
                    case 12:
                        if (imagepath != null) {
                            if (PicUtils.checkValidFileSize(new File(imagepath))) {
                                try {
                                    txtUploadPan.setVisibility(View.GONE);
                                    layImagePan.setVisibility(View.VISIBLE);
                                    Picasso.with(getActivity()).load("file://" + imagepath).into(imgPhotoPan);
                                    base64Pan = PicUtils.encodeImage(imagepath);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                base64Pan = null;
                                showMessage(R.string.select_max_size_2mb);
                            }
                        }
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * One handler for all six bound clicks, dispatched on view id. Upload taps record the target
     * image in imgType and then show the chooser. Remove taps clear the stored Base64 and swap the
     * preview card back to the upload link.
     */
    @OnClick({R.id.imgRemoveCancelChq, R.id.imgRemoveImagePan, R.id.addBankDetails, R.id.txtUploadCancelChq, R.id.txtUploadPan, R.id.txtEdit})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.txtUploadCancelChq: {
                imgType = 11;
                // The sheet is expanded before it is shown, so it opens fully instead of at its
                // peek height.
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                bottomSheetDialog.show();
                break;
            }
            case R.id.txtUploadPan: {
                imgType = 12;
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                bottomSheetDialog.show();
                break;
            }
            case R.id.txtEdit:
                enableEdit();
                break;
            case R.id.addBankDetails: {

                uploadBankDetails();
            }
            break;
            case R.id.imgRemoveImagePan:
                base64Pan = null;
                layImagePan.setVisibility(View.GONE);
                txtUploadPan.setVisibility(View.VISIBLE);
                break;
            case R.id.imgRemoveCancelChq:
                base64CC = null;
                layImageCancelChq.setVisibility(View.GONE);
                txtCancelChq.setVisibility(View.VISIBLE);
                break;
        }
    }


    /**
     * Checks run in order and stop at the first failure with a toast. The name needs at least 2
     * characters, the account number and IFSC at least 10 each, and a cheque image must be held.
     * For example, a 9-digit account number stops at the second check, and no request is sent.
     * When every check passes, the request carries the three fields and the cheque Base64.
     */
    private void uploadBankDetails() {
        AddMyBankDetailsRequestData addMyBankDetailsRequestData = new AddMyBankDetailsRequestData();
        if (txtName.getText().toString().length() < 2) {
            showMessage("Enter Valid Name");
            return;
        }
        addMyBankDetailsRequestData.setAccountHolderName(txtName.getText().toString());
        if (txtNumber.getText().toString().length() < 10) {
            showMessage("Enter Valid Bank Account Number");
            return;
        }
        addMyBankDetailsRequestData.setAccountNumber(txtNumber.getText().toString());
        if (txtIfsc.getText().toString().length() < 10) {
            showMessage("Enter Valid IFSC Code");
            return;
        }
        addMyBankDetailsRequestData.setIfscCode(txtIfsc.getText().toString());
        if (base64CC == null) {
            showMessage("Select Cancel Cheque Photo");
            return;
        }
        addMyBankDetailsRequestData.setCancelChequeImage(base64CC);
        getPresenter().addBankDetails(addMyBankDetailsRequestData);
    }

    /**
     * Request the focus to views
     */
    private void requestFocus(View view) {
        // The keyboard mode changes only if the view actually took focus.
        if (view.requestFocus()) {
            getActivity().getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }
}
