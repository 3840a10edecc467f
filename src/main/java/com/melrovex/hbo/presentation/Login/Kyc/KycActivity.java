/*
 * Lets a user attach KYC document images with their identifiers and hand them to a presenter for
 * upload. showKycResponse shows only the sections for documents the server marks required and not
 * yet available, and sets the matching is* flags. Tapping an upload label stores the pending slot
 * in imgType and opens a camera/gallery chooser. onActivityResult later reads that stored imgType
 * to preview the returned file and keep its Base64 encoding in the slot's field. On submit,
 * validateDocumnt checks the flagged sections in a fixed order and fills documentList, and
 * uploadKyc sends the list only when isValidate is still true; navigateToDashboard then restarts
 * the task at the dashboard.
 */
package com.melrovex.hbo.presentation.Login.Kyc;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrovex.hbo.R;
import com.melrovex.hbo.api.request.Kyc.KYCuploadResult;
import com.melrovex.hbo.api.request.Kyc.KycResponseData;
import com.melrovex.hbo.api.request.Kyc.UploadKycRequestData;
import com.melrovex.hbo.presentation.base.BaseActivity;
import com.melrovex.hbo.presentation.dashboard.DashboardContainerBottomNavActivity;
import com.melrovex.hbo.presentation.helpers.networking.ToastUtils;
import com.melrovex.hbo.util.LogUtils;
import com.melrovex.hbo.util.PicUtils;
import com.melrovex.hbo.util.Utilitis;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

public class KycActivity extends BaseActivity<KycPresenter> implements KycContract.View {

    @BindView(R.id.txtUploadAdh)
    TextView txtUploadAdh;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.layAdh)
    LinearLayout layAdh;
    @BindView(R.id.edtAdh)
    EditText edtAdh;
    @BindView(R.id.imgRemoveImageAdh)
    ImageView imgRemoveImageAdh;
    @BindView(R.id.imgPhotoAdh)
    ImageView imgPhotoAdh;
    @BindView(R.id.layImageAdh)
    CardView layImageAdh;
    @BindView(R.id.layPan)
    LinearLayout layPan;
    @BindView(R.id.txtUploadPan)
    TextView txtUploadPan;
    @BindView(R.id.imgRemoveImagePan)
    ImageView imgRemoveImagePan;
    @BindView(R.id.imgPhotoPan)
    ImageView imgPhotoPan;
    @BindView(R.id.layImagePan)
    CardView layImagePan;
    @BindView(R.id.edtPan)
    EditText edtPan;
    @BindView(R.id.layGst)
    LinearLayout layGst;
    @BindView(R.id.txtUploadGst)
    TextView txtUploadGst;
    @BindView(R.id.imgRemoveImageGst)
    ImageView imgRemoveImageGst;
    @BindView(R.id.imgPhotoGst)
    ImageView imgPhotoGst;
    @BindView(R.id.layImageGst)
    CardView layImageGst;
    @BindView(R.id.edtGst)
    EditText edtGst;
    @BindView(R.id.layOth)
    LinearLayout layOth;
    @BindView(R.id.txtUploadOth)
    TextView txtUploadOth;
    @BindView(R.id.imgRemoveImageOth)
    ImageView imgRemoveImageOth;
    @BindView(R.id.imgPhotoOth)
    ImageView imgPhotoOth;
    @BindView(R.id.layImageOth)
    CardView layImageOth;
    @BindView(R.id.edtOth)
    EditText edtOth;
    @BindView(R.id.layAgreement)
    LinearLayout layAgreement;
    @BindView(R.id.txtUploadAgreement)
    TextView txtUploadAgreement;
    @BindView(R.id.imgRemoveImageAgreement)
    ImageView imgRemoveImageAgreement;
    @BindView(R.id.imgPhotoAgreement)
    ImageView imgPhotoAgreement;
    @BindView(R.id.layImageAgreement)
    CardView layImageAgreement;
    @BindView(R.id.edtAgreement)
    EditText edtAgreement;
    @BindView(R.id.layLoi)
    LinearLayout layLoi;
    @BindView(R.id.txtUploadLoi)
    TextView txtUploadLoi;
    @BindView(R.id.imgRemoveImageLoi)
    ImageView imgRemoveImageLoi;
    @BindView(R.id.imgPhotoLoi)
    ImageView imgPhotoLoi;
    @BindView(R.id.layImageLoi)
    CardView layImageLoi;
    @BindView(R.id.edtLoi)
    EditText edtLoi;
    @BindView(R.id.layImageAdhBack)
    CardView layImageAdhBack;
    @BindView(R.id.txtUploadAdhBack)
    TextView txtUploadAdhBack;
    @BindView(R.id.imgRemoveImageAdhBack)
    ImageView imgRemoveImageAdhBack;
    @BindView(R.id.imgPhotoAdhBack)
    ImageView imgPhotoAdhBack;
    /**
     * Slot chosen by the last upload tap: 11 txtUploadAdh, 12 txtUploadPan, 13 txtUploadOth, 14
     * txtUploadAdhBack, 15 txtUploadAgreement, 16 txtUploadLoi, 17 txtUploadGst. It must be a
     * field because the picker result comes back later in onActivityResult and carries no slot
     * information. While it is still 0, no case in onActivityResult matches.
     */
    int imgType;
    /**
     * Base64 of each picked image, or null when none is held. A null value means "no image" to
     * validateDocumnt, and the remove icons and oversized picks reset it to null.
     */
    String base64Adh,base64AdhBack, base64Pan, base64Gst, base64Oth,base64Agreement=null,base64Loi;

    String userType="";
    /**
     * Section flags set by showKycResponse, which sets only isAdh back to false at the start. The
     * other flags stay true once a response has set them. validateDocumnt checks a section only
     * when its flag is true.
     */
    private boolean isAgree;
    private boolean isAdh;
    private boolean isPan;
    /**
     * Result of the last validateDocumnt run. uploadKyc reads it straight after calling
     * validateDocumnt.
     */
    private boolean isValidate;
    private boolean isGst;
    private boolean isOther;

    private boolean isLoi;
    /**
     * Rebuilt on each validateDocumnt call and holds only the entries of sections that passed.
     */
    ArrayList<UploadKycRequestData.document> documentList;
    @Override
    protected void setUpViews() {
        setToolbar(toolbar);
        setToolbarTitle("Upload KYC");
        // Request code 1 must match the case in onRequestPermissionsResult, which finishes the
        // activity when the first permission in this array is refused.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        // Asks the presenter for the KYC document status. showKycResponse is the View callback
        // that renders a KycResponseData.
        getPresenter().getKyc();
        // With null, showKycResponse skips its whole body, so the sections keep the visibility set
        // in the layout.
        showKycResponse(null);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 1: {
                // Only grantResults[0], the CAMERA result, decides. An empty results array also
                // ends the activity, and refusing only storage does not.
                if (!(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    finish();
                }
                return;
            }
        }
    }

    @Override
    protected KycPresenter createPresenter() {
        return new KycPresenter();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(this, message);
    }

    @Override
    public void showMessage(int messageId) {
        ToastUtils.showToast(this, messageId);
    }

    @Override
    public void showKycResponse(KycResponseData data) {
        // A null response leaves every section and flag as it was.
        if (data != null) {
            // Hides all six sections first, so after the loop only the document types the response
            // asks for are visible.
            layAdh.setVisibility(View.GONE);
            layAgreement.setVisibility(View.GONE);
            layGst.setVisibility(View.GONE);
            layOth.setVisibility(View.GONE);
            layPan.setVisibility(View.GONE);
            layLoi.setVisibility(View.GONE);
            isAdh = false;
            // For each entry the docType is matched case-insensitively, and the section appears
            // only when getIsAvailable() is 0 and getIsRequired() is 1. Example: {"PAN", available
            // 0, required 1} shows layPan and sets isPan, while {"PAN", available 1, required 1}
            // leaves it hidden.
            for (int i = 0; i < data.data.getDocumentList().size(); i++) {
                if (data.data.getDocumentList().get(i).getDocType().equalsIgnoreCase("aadhar")) {
                    if (data.data.getDocumentList().get(i).getIsAvailable() == 0 && data.data.getDocumentList().get(i).getIsRequired() == 1) {
                        layAdh.setVisibility(View.VISIBLE);
                        isAdh = true;
                    }
                } else if (data.data.getDocumentList().get(i).getDocType().equalsIgnoreCase("pan")) {
                    if (data.data.getDocumentList().get(i).getIsAvailable() == 0 && data.data.getDocumentList().get(i).getIsRequired() == 1) {
                        layPan.setVisibility(View.VISIBLE);
                        isPan = true;
                    }
                } else if (data.data.getDocumentList().get(i).getDocType().equalsIgnoreCase("agreement")) {
                    if (data.data.getDocumentList().get(i).getIsAvailable() == 0 && data.data.getDocumentList().get(i).getIsRequired() == 1) {
                        layAgreement.setVisibility(View.VISIBLE);
                        isAgree = true;
                    }
                } else if (data.data.getDocumentList().get(i).getDocType().equalsIgnoreCase("gst")) {
                    if (data.data.getDocumentList().get(i).getIsAvailable() == 0 && data.data.getDocumentList().get(i).getIsRequired() == 1) {
                        layGst.setVisibility(View.VISIBLE);
                        isGst = true;
                    }
                }
                else if (data.data.getDocumentList().get(i).getDocType().equalsIgnoreCase("aadhar_back")) {
                    if (data.data.getDocumentList().get(i).getIsAvailable() == 0 && data.data.getDocumentList().get(i).getIsRequired() == 1) {
                        layAdh.setVisibility(View.VISIBLE);
                        isAdh = true;
                    }
                } else if (data.data.getDocumentList().get(i).getDocType().equalsIgnoreCase("other")) {
                    if (data.data.getDocumentList().get(i).getIsAvailable() == 0 && data.data.getDocumentList().get(i).getIsRequired() == 1) {
                        layOth.setVisibility(View.VISIBLE);
                        isOther = true;
                    }
                }
                else if (data.data.getDocumentList().get(i).getDocType().equalsIgnoreCase("loi")) {
                    if (data.data.getDocumentList().get(i).getIsAvailable() == 0 && data.data.getDocumentList().get(i).getIsRequired() == 1) {
                        layLoi.setVisibility(View.VISIBLE);
                        isLoi = true;
                    }
                }
                else {
                    showMessage("Error Occurred");
                    onBackPressed();
                }
            }

        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_kyc;
    }
    /**
     * One ButterKnife handler covers the seven upload labels, the seven remove icons and the
     * uploadKyc button.
     */
    @OnClick({R.id.txtUploadPan, R.id.txtUploadAgreement,R.id.txtUploadLoi, R.id.txtUploadGst, R.id.txtUploadOth, R.id.txtUploadAdh,R.id.txtUploadAdhBack, R.id.imgRemoveImagePan,R.id.imgRemoveImageAdhBack, R.id.imgRemoveImageAgreement,R.id.imgRemoveImageLoi, R.id.imgRemoveImageGst, R.id.imgRemoveImageOth, R.id.imgRemoveImageAdh, R.id.uploadKyc})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.txtUploadPan:
                // imgType is set before the chooser opens because the chosen file is routed by
                // this value when the result arrives.
                imgType = 12;
                PicUtils.showSelectCameraGalleryDialog(this);
                break;
            case R.id.txtUploadAdh:
                imgType = 11;
                PicUtils.showSelectCameraGalleryDialog(this);
                break;

            case R.id.txtUploadAdhBack:
                imgType = 14;
                PicUtils.showSelectCameraGalleryDialog(this);
                break;
            case R.id.txtUploadAgreement:
                imgType = 15;
                PicUtils.showSelectCameraGalleryDialog(this);
                break;
            case R.id.txtUploadLoi:
                imgType = 16;
                PicUtils.showSelectCameraGalleryDialog(this);
                break;

            case R.id.txtUploadGst:
                imgType = 17;
                PicUtils.showSelectCameraGalleryDialog(this);
                break;
            case R.id.txtUploadOth:
                imgType = 13;
                PicUtils.showSelectCameraGalleryDialog(this);
                break;
            // Removing an image clears its Base64 so validation treats the slot as empty, hides
            // the preview card and shows the upload label again. The same three steps repeat for
            // every slot below.
            case R.id.imgRemoveImagePan:
                base64Pan = null;
                layImagePan.setVisibility(View.GONE);
                txtUploadPan.setVisibility(View.VISIBLE);
                break;
            case R.id.imgRemoveImageGst:
                base64Gst = null;
                layImageGst.setVisibility(View.GONE);
                txtUploadGst.setVisibility(View.VISIBLE);
                break;
            case R.id.imgRemoveImageOth:
                base64Oth = null;
                layImageOth.setVisibility(View.GONE);
                txtUploadOth.setVisibility(View.VISIBLE);
                break;
            case R.id.imgRemoveImageAdh:
                base64Adh = null;
                layImageAdh.setVisibility(View.GONE);
                txtUploadAdh.setVisibility(View.VISIBLE);
                break;
            case R.id.imgRemoveImageAdhBack:
                base64AdhBack = null;
                layImageAdhBack.setVisibility(View.GONE);
                txtUploadAdhBack.setVisibility(View.VISIBLE);
                break;
            case R.id.imgRemoveImageAgreement:
                base64Agreement = null;
                layImageAgreement.setVisibility(View.GONE);
                txtUploadAgreement.setVisibility(View.VISIBLE);
                break;
            case R.id.imgRemoveImageLoi:
                base64Loi = null;
                layImageLoi.setVisibility(View.GONE);
                txtUploadLoi.setVisibility(View.VISIBLE);
                break;
            case R.id.uploadKyc:
                // Validation and request building happen in uploadKyc; this branch only forwards
                // the tap.
                uploadKyc();
                break;
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // camera, crop and file picker results
        if (requestCode == PicUtils.REQUEST_CAMERA || requestCode == PicUtils.REQUEST_CROP || requestCode == PicUtils.REQUEST_PICK) {
            // Resolves the camera, crop or pick result to a file path. A null return skips the
            // scan and the slot update.
            String fPath = PicUtils.handleOnActivityResultPath(requestCode, resultCode, data, this);
            if (fPath != null) {
                try {
                    // The media scan runs for every accepted path whatever the slot, and its
                    // callback only logs.
                    MediaScannerConnection.scanFile(this,
                            new String[]{fPath}, null,
                            new MediaScannerConnection.OnScanCompletedListener() {
                                public void onScanCompleted(String path, Uri uri) {
                                    LogUtils.logE("File " + path + " was scanned successfully: " + uri);
                                }
                            });
                    // Routes the file by the slot stored when the upload label was tapped. Each
                    // case repeats the same steps for its own views and Base64 field.
                    switch (imgType) {
                        case 11:
                            if (fPath != null) {
                                // A file rejected by checkValidFileSize clears this slot's Base64
                                // and shows the select_max_size_2mb message, so validation then
                                // reports the image as missing.
                                if (PicUtils.checkValidFileSize(new File(fPath))) {
                                    try {
                                        txtUploadAdh.setVisibility(View.GONE);
                                        layImageAdh.setVisibility(View.VISIBLE);
                                        Picasso.with(this).load("file://" + fPath).into(imgPhotoAdh);
                                        base64Adh = PicUtils.encodeImage(fPath);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    base64Adh = null;
                                    showMessage(R.string.select_max_size_2mb);
                                }
                            }
                            break;
                        case 12:
                            if (fPath != null) {
                                if (PicUtils.checkValidFileSize(new File(fPath))) {
                                    try {
                                        txtUploadPan.setVisibility(View.GONE);
                                        layImagePan.setVisibility(View.VISIBLE);
                                        Picasso.with(this).load("file://" + fPath).into(imgPhotoPan);
                                        base64Pan = PicUtils.encodeImage(fPath);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    base64Pan = null;
                                    showMessage(R.string.select_max_size_2mb);
                                }
                            }
                            break;

                        case 17:
                            if (fPath != null) {
                                if (PicUtils.checkValidFileSize(new File(fPath))) {
                                    try {
                                        txtUploadGst.setVisibility(View.GONE);
                                        layImageGst.setVisibility(View.VISIBLE);
                                        Picasso.with(this).load("file://" + fPath).into(imgPhotoGst);
                                        base64Gst = PicUtils.encodeImage(fPath);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    base64Gst = null;
                                    showMessage(R.string.select_max_size_2mb);
                                }
                            }
                            break;
                        case 13:
                            if (fPath != null) {
                                if (PicUtils.checkValidFileSize(new File(fPath))) {
                                    try {
                                        txtUploadOth.setVisibility(View.GONE);
                                        layImageOth.setVisibility(View.VISIBLE);
                                        Picasso.with(this).load("file://" + fPath).into(imgPhotoOth);
                                        base64Oth = PicUtils.encodeImage(fPath);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    base64Oth = null;
                                    showMessage(R.string.select_max_size_2mb);
                                }
                            }
                            break;
                        case 14:
                            if (fPath != null) {
                                if (PicUtils.checkValidFileSize(new File(fPath))) {
                                    try {
                                        txtUploadAdhBack.setVisibility(View.GONE);
                                        layImageAdhBack.setVisibility(View.VISIBLE);
                                        Picasso.with(this).load("file://" + fPath).into(imgPhotoAdhBack);
                                        base64AdhBack = PicUtils.encodeImage(fPath);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    base64AdhBack = null;
                                    showMessage(R.string.select_max_size_2mb);
                                }
                            }
                            break;
                        case 15:
                            if (fPath != null) {
                                if (PicUtils.checkValidFileSize(new File(fPath))) {
                                    try {
                                        txtUploadAgreement.setVisibility(View.GONE);
                                        layImageAgreement.setVisibility(View.VISIBLE);
                                        Picasso.with(this).load("file://" + fPath).into(imgPhotoAgreement);
                                        base64Agreement = PicUtils.encodeImage(fPath);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    base64Agreement = null;
                                    showMessage(R.string.select_max_size_2mb);
                                }
                            }
                            break;
                        case 16:
                            if (fPath != null) {
                                if (PicUtils.checkValidFileSize(new File(fPath))) {
                                    try {
                                        txtUploadLoi.setVisibility(View.GONE);
                                        layImageLoi.setVisibility(View.VISIBLE);
                                        Picasso.with(this).load("file://" + fPath).into(imgPhotoLoi);
                                        base64Loi = PicUtils.encodeImage(fPath);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    base64Loi = null;
                                    showMessage(R.string.select_max_size_2mb);
                                }
                            }
                            break;




                    }
                } catch (Exception e) {
                    // The outer catch wraps both the scan call and the slot switch, so a failure
                    // there is only printed and the result is dropped.
                    e.printStackTrace();
                }


            }
        }
    }

    /**
     * Must call validateDocumnt first, because it sets isValidate and rebuilds documentList, the
     * two values this method reads.
     */
    private void uploadKyc() {
        validateDocumnt();
        if (isValidate) {
            UploadKycRequestData uploadKycRequestData = new UploadKycRequestData();
            uploadKycRequestData.setDocuments(documentList);
            LogUtils.logE("Uploading " + documentList.size() + " KYC documents");
            // Only the entries that validateDocumnt added are sent. Nothing is sent when no
            // section flag is set, because the list is then empty.
            getPresenter().uploadKyc(uploadKycRequestData);
        }
        else
            showMessage("Please upload all documents");

    }

    /**
     * Checks the flagged sections in the order Adh, Pan, Gst, Agree, Loi, Other, and appends a
     * document for each one that passes. After the first failure sets isValidate to false, each
     * later flagged section shows its "Validation for ... Failed" toast instead of being checked,
     * so one bad entry can produce several messages.
     */
    public void validateDocumnt()
    {
        // This first instance is never added. Each passing section creates its own document before
        // filling it.
        UploadKycRequestData.document document=new UploadKycRequestData.document();
        isValidate=true;
        documentList=new ArrayList<>();
        if(isAdh)
        {
            if(isValidate)
            {
                // The trimmed Aadhar text must have at least 11 characters, and the number is
                // checked before the front image. Example: 10 digits fails here even when an image
                // is chosen.
                if(edtAdh.getText().toString().trim().length()<11) {
                    showMessage("Enter Valid Aadhar Number");
                    isValidate=false;
                }
                else   if(base64Adh==null)
                {
                    showMessage("Select Aadhar Front Image");
                    isValidate=false;
                }
                else
                {
                 document=new UploadKycRequestData.document();
                  document.setId(edtAdh.getText().toString().trim());
                  document. setImage(base64Adh);
                  document.setType("aadhar");
                    documentList.add(document);
                    // The back image is optional and is sent without an id, only when one was
                    // picked.
                    if(base64AdhBack!=null)
                    {
                        document=new UploadKycRequestData.document();
                        document. setImage(base64AdhBack);
                        document.setType("aadhar_back");
                        documentList.add(document);
                    }
                        isValidate=true;
                }
            }
            else
            {
                showMessage("Validation for Aadhar Number Failed");
            }

        }
        if(isPan)
        {
            if(isValidate)
            {
                // The PAN text must be exactly 10 characters after trimming, and only then is the
                // format check in Utilitis.ValidatePan applied.
                if(edtPan.getText().toString().trim().length()!=10)
                {
                    showMessage("Enter Valid PAN Number");
                    isValidate=false;
                }
                else if (!Utilitis.ValidatePan(edtPan.getText().toString().trim())) {
                    showMessage("Enter Valid PAN Number");
                    isValidate=false;
                }
                else   if(base64Pan==null)
                {
                    showMessage("Select Pan Image ");
                    isValidate=false;
                }
                else
                {
                  document=new UploadKycRequestData.document();
                   document. setId(edtPan.getText().toString().trim());
                   document. setImage(base64Pan);
                    document. setType("pan");
                    documentList.add(document);
                        isValidate=true;
                }
            }
            else
            {
                showMessage("Validation for PAN Number Failed");
            }

        }
        if(isGst)
        {
            if(isValidate)
            {
                // The GST length is counted on the untrimmed text and must be 1 to 16 characters,
                // with an image present. When this fails, a missing image is reported before a bad
                // number.
                if(edtGst.getText().toString().length()>0&&edtGst.getText().toString().length()<=16&&base64Gst!=null) {
                    document=new UploadKycRequestData.document();
                    document. setId(edtGst.getText().toString().trim());
                    document. setImage(base64Gst);
                    document. setType("gst");
                    documentList.add(document);

                        isValidate=true;
                }

                else   if(base64Gst==null)
                {
                    showMessage("Select Gst Image ");
                    isValidate=false;
                }
                else
                {
                    showMessage("Enter Valid Gst Number");
                    isValidate=false;
                }
                
            }
            else
            {
                showMessage("Validation for GST Failed");
            }
        }
        if(isAgree)
        {
            if(isValidate)
            {
                // Any non-empty agreement text is accepted. The type is sent as "Agreement" with
                // this capitalisation.
                if(edtAgreement.getText().toString().length()>0&&base64Agreement!=null) {
                     document=new UploadKycRequestData.document();
                     document. setId(edtAgreement.getText().toString().trim());
                     document. setImage(base64Agreement);
                     document. setType("Agreement");
                    documentList.add(document);
                        isValidate=true;
                }
                else   if(base64Agreement==null)
                {
                    showMessage("Select Agreement Image ");
                    isValidate=false;
                }
                else
                {
                    showMessage("Enter Agreement info");
                    isValidate=false;
                }
                
            }
            else
            {
                showMessage("Validation for AGREEMENT Failed");
            }
        }
        // LOI follows the agreement rules: non-empty text plus an image, sent with type "LOI".
        if(isLoi)
        {
            if(isValidate)
            {
                if(edtLoi.getText().toString().length()>0&&base64Loi!=null) {
                    document=new UploadKycRequestData.document();
                    document. setId(edtLoi.getText().toString().trim());
                    document. setImage(base64Loi);
                    document. setType("LOI");
                    documentList.add(document);
                        isValidate=true;
                }

                else   if(base64Loi==null)
                {
                    showMessage("Select LOI Image ");
                    isValidate=false;
                }
                else
                {
                    showMessage("Enter LOI info");
                    isValidate=false;
                }
            }
            else
            {
                isValidate=false;
                showMessage("Validation for LOI Failed");
            }
        }
        if(isOther)
        {
            if(isValidate)
            {
                // When only one of the other-type text and image is supplied, the missing one is
                // reported. The image check comes first, so when neither trimmed text nor image is
                // present the inner checks are skipped.
                if(edtOth.getText().toString().trim().length()>0|| base64Oth!=null) {
                    if(base64Oth==null)
                    {
                        showMessage("Select Other Type Image ");
                        isValidate=false;
                    }
                    else if(edtOth.getText().toString().trim().length()==0){
                        showMessage("Enter Other Type Document");
                        isValidate=false;
                    }
                    else {
                         document=new UploadKycRequestData.document();
                         document. setId(edtOth.getText().toString().trim());
                         document. setImage(base64Oth);
                         document. setType("other");
                        documentList.add(document);
                            isValidate=true;
                    }
                }
                else {
                    showMessage("Validation for LOI Failed");
                }
            }

        }

    }
    /**
     * True only when the trimmed text has more than 11 characters and a front image is held. For
     * example, 12 digits with an image passes.
     */
    boolean validateAdhar()
    {
        return  edtAdh.getText().toString().trim().length()>11&&base64Adh!=null;
    }
    /**
     * True only when the trimmed PAN text has more than 9 characters and a PAN image is held.
     */
    boolean validatePan()
    {
        return  edtPan.getText().toString().trim().length()>9&&base64Pan!=null;
    }

    @Override
    public void navigateToDashboard(KYCuploadResult response) {
        showMessage("All documents successfully uploaded");
        // NEW_TASK with CLEAR_TASK finishes every activity in the current task, so pressing back
        // from the dashboard does not return here.
        startActivity(new Intent(this, DashboardContainerBottomNavActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));

    }

}
