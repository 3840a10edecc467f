package com.melrovex.hbo.presentation.dashboard.spotAndEarn;

import com.melrovex.hbo.api.request.base.ErrorResponseData;
import com.melrovex.hbo.api.request.chirp.ChirpResponseData;
import com.melrovex.hbo.presentation.base.BaseView;

import java.math.BigInteger;

/**
 * Interfaces that link the spot-and-earn screen and its presenter.
 */
public class SpotEarnContract {
    //region View
    public interface View extends BaseView {
        void showChiripPoints(ChirpResponseData data);
        void showSuccessMessage(ChirpResponseData data);
        /**
         * Called for error responses. The view decides how to treat specific codes such as 401.
         */
        void handleError(ErrorResponseData data);
    }
    //endregion

    //region Presenter
    public interface Presenter {
        /**
         * The chirp ID is a BigInteger, so IDs beyond the long range can be sent.
         */
        void SubmitChirp(BigInteger chirpId);
        void getChirpPoints();

    }
    //endregion
}
