package com.melrovex.hbo.presentation.dashboard.spotAndEarn;

import com.melrovex.hbo.R;
import com.melrovex.hbo.api.ApiRequestHandler;
import com.melrovex.hbo.api.request.base.ErrorResponseData;
import com.melrovex.hbo.api.request.base.Request;
import com.melrovex.hbo.api.request.chirp.ChirpResponseData;
import com.melrovex.hbo.presentation.base.BasePresenter;

import java.math.BigInteger;

/**
 * Fetches and submits chirp points and sends the outcome to the view.
 */
public class SpotEarnPresenter extends BasePresenter<SpotEarnContract.View> implements SpotEarnContract.Presenter{

    @Override
    public void SubmitChirp(BigInteger chirpId) {
        getView().showLoadingIndicator();
        ApiRequestHandler.addChirpPoints(chirpId, new Request.RequestDelegate<ChirpResponseData>() {
            @Override
            public void onSuccess(ChirpResponseData data) {
                // On success the view is updated before the loader is hidden. On errors the loader
                // is hidden first.
                getView().showSuccessMessage(data);
                getView().hideLoadingIndicator();

            }

            @Override
            public void onError(ErrorResponseData data) {
                getView().hideLoadingIndicator();
                // Error responses go to the view's handleError with their response code.
                getView().handleError(data);
            }

            @Override
            public void onFailed(Throwable e) {
                getView().hideLoadingIndicator();
                // Network failures show only the generic message and never reach handleError.
                getView().showMessage(R.string.something_went_wrong);
            }
        });
    }

    @Override
    public void getChirpPoints() {
        getView().showLoadingIndicator();
        // Runs each time the fragment sets up its views.
        ApiRequestHandler.getChirpPoints(new Request.RequestDelegate<ChirpResponseData>() {
            @Override
            public void onSuccess(ChirpResponseData data) {
                // The response still passes through the isSuccess check in the view, so a reply
                // that is not a success can arrive here.
                getView().showChiripPoints(data);
                getView().hideLoadingIndicator();
            }

            @Override
            public void onError(ErrorResponseData data) {
                getView().hideLoadingIndicator();
                getView().handleError(data);
            }

            @Override
            public void onFailed(Throwable e) {
                getView().hideLoadingIndicator();
                getView().showMessage(R.string.something_went_wrong);
            }
        });
    }
}
