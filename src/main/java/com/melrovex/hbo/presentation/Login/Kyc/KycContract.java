/*
 * Declares both sides of the KYC screen: a presenter that fetches and uploads KYC data, and a
 * BaseView that shows fetched data and moves to the dashboard after upload.
 */
package com.melrovex.hbo.presentation.Login.Kyc;

import com.melrovex.hbo.api.request.Kyc.KYCuploadResult;
import com.melrovex.hbo.api.request.Kyc.KycResponseData;
import com.melrovex.hbo.api.request.Kyc.UploadKycRequestData;
import com.melrovex.hbo.presentation.base.BaseView;

public class KycContract {
    public interface Presenter {
        void getKyc();

        void uploadKyc(UploadKycRequestData uploadKycRequestData);
    }

    public interface View extends BaseView {
        void showKycResponse(KycResponseData kycResponseData);

        void navigateToDashboard(KYCuploadResult kycUploadResult);
    }
}
