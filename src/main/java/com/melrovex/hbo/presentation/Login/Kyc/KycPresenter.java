/*
 * Runs the two KYC network calls for a KycContract.View: each method shows the loading indicator
 * if a view is attached, starts an asynchronous request through ApiRequestHandler, and its
 * callbacks hide the indicator and report to the view. Every callback first checks isViewAttached,
 * because the view can detach before the response arrives; in that case the result is dropped.
 */
package com.melrovex.hbo.presentation.Login.Kyc;

import com.melrovex.hbo.R;
import com.melrovex.hbo.api.ApiRequestHandler;
import com.melrovex.hbo.api.request.Kyc.KYCuploadResult;
import com.melrovex.hbo.api.request.Kyc.KycResponseData;
import com.melrovex.hbo.api.request.Kyc.UploadKycRequestData;
import com.melrovex.hbo.api.request.base.ErrorResponseData;
import com.melrovex.hbo.api.request.base.Request;
import com.melrovex.hbo.presentation.base.BasePresenter;
import com.melrovex.hbo.util.LogUtils;

public class KycPresenter  extends BasePresenter<KycContract.View>
        implements KycContract.Presenter {

    @Override
    public void getKyc() {

        // The request is sent even when no view is attached; only the indicator is skipped.
        if (isViewAttached()) {
            getView().showLoadingIndicator();
        }
        ApiRequestHandler.getKycData(new Request.RequestDelegate<KycResponseData>() {
            @Override
            public void onSuccess(KycResponseData kycResponseData) {
                // A response reaching a detached view is discarded, with no retry or caching.
                if (!isViewAttached()) {
                    return;
                }

                // A successful call with a null body counts as a document problem: the indicator
                // is hidden and please_check_document is shown instead of data.
                if (kycResponseData != null) {
                    getView().showKycResponse(kycResponseData);
                    getView().hideLoadingIndicator();
                } else {
                    getView().hideLoadingIndicator();
                    getView().showMessage(R.string.please_check_document);
                }


            }

            @Override
            public void onError(ErrorResponseData errorResponseData) {
                if (!isViewAttached()) {
                    return;
                }
                // Server errors and transport failures both show something_went_wrong, so the view
                // cannot tell them apart.
                getView().hideLoadingIndicator();
                getView().showMessage(R.string.something_went_wrong);
            }

            @Override
            public void onFailed(Throwable throwable) {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoadingIndicator();
                getView().showMessage(R.string.something_went_wrong);
            }
        });


    }
    @Override
    public void uploadKyc( UploadKycRequestData uploadKycRequestData) {
        if (isViewAttached()) {
            getView().showLoadingIndicator();
        }
        ApiRequestHandler.uploadKycData(uploadKycRequestData,new Request.RequestDelegate<KYCuploadResult>() {

            @Override
            public void onSuccess(KYCuploadResult kycuploadResult) {
                if (!isViewAttached()) {
                    return;
                }
                // The success message is shown before navigateToDashboard, so it is raised while
                // the KYC screen is still current.
                getView().hideLoadingIndicator();
                getView().showMessage(R.string.Kyc_uploaded_successfully);
                getView().navigateToDashboard(kycuploadResult);
            }

            @Override
            public void onError(ErrorResponseData errorResponseData) {
                // Logged before the attachment check, so the failure is recorded even when no view
                // remains to show it.
                LogUtils.logE("onError something_went_wrong");
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoadingIndicator();
                getView().showMessage(R.string.something_went_wrong);
            }

            @Override
            public void onFailed(Throwable throwable) {
                LogUtils.logE("onFailed something_went_wrong");
                if (!isViewAttached()) {
                    return;
                }
                getView().hideLoadingIndicator();
                getView().showMessage(R.string.something_went_wrong);
            }
        });
    }

}
