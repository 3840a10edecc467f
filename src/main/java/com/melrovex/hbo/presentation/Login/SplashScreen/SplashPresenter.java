/*
 * Drives the splash screen by sending three asynchronous ApiRequestHandler calls and passing each
 * outcome back to the view. Each request takes a RequestDelegate with three paths: onSuccess hands
 * non-null data to the view, onError passes the server's ErrorResponseData to handleError, and
 * onFailed shows a string resource. getConfigData and getCollections show the loading indicator
 * before sending, and every callback path hides it again.
 */
package com.melrovex.hbo.presentation.Login.SplashScreen;

import com.melrovex.hbo.R;
import com.melrovex.hbo.api.ApiRequestHandler;
import com.melrovex.hbo.api.request.base.ErrorResponseData;
import com.melrovex.hbo.api.request.base.Request;
import com.melrovex.hbo.api.request.base.ResponseData;
import com.melrovex.hbo.api.request.collections.CollectionsResponseData;
import com.melrovex.hbo.api.request.config.ConfigData;
import com.melrovex.hbo.presentation.base.BasePresenter;

public class SplashPresenter extends BasePresenter<SplashContract.View> implements SplashContract.Presenter {

    @Override
    public void getCollections() {
        // The indicator is shown before the request starts so that each of the three callbacks
        // below can hide it.
        getView().showLoadingIndicator();
        ApiRequestHandler.getDashboardCollections(new Request.RequestDelegate<CollectionsResponseData>() {
            @Override
            public void onSuccess(CollectionsResponseData data) {
                // A null payload skips loadCollections but still hides the indicator, so the view
                // gets neither collections nor an error.
                if (data != null) {
                    getView().loadCollections(data);
                }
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
                getView().showMessage(R.string.error_try_again);
            }
        });
    }

    @Override
    public void getConfigData() {
        getView().showLoadingIndicator();
        ApiRequestHandler.getConfigData(new Request.RequestDelegate<ConfigData>() {
            @Override
            public void onSuccess(ConfigData data) {
                // The response can arrive after the view has detached; in that case this check
                // makes the whole callback do nothing, including hiding the indicator.
                if (isViewAttached()) {
                    if (data != null) {
                        getView().showConfigData(data);
                    }
                    getView().hideLoadingIndicator();
                }
            }

            @Override
            public void onError(ErrorResponseData data) {
                if (isViewAttached()) {
                    getView().hideLoadingIndicator();
                    getView().handleError(data);
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if (isViewAttached()) {
                    getView().hideLoadingIndicator();
                    getView().showMessage(R.string.error_try_again);
                }
            }
        });
    }

    @Override
    public void updateFcm(String fcm_id) {
        // No loading indicator is shown here and the callbacks only hide one; on success the
        // ResponseData payload is ignored and nothing is passed to the view.
        ApiRequestHandler.updateFcm(fcm_id, new Request.RequestDelegate<ResponseData>() {
            @Override
            public void onSuccess(ResponseData data) {
                if (isViewAttached()) {
                    getView().hideLoadingIndicator();
                }
            }

            @Override
            public void onError(ErrorResponseData data) {
                if (isViewAttached()) {
                    getView().hideLoadingIndicator();
                    getView().handleError(data);
                }
            }

            @Override
            public void onFailed(Throwable e) {
                if (isViewAttached()) {
                    getView().hideLoadingIndicator();
                    // Failures here show something_went_wrong rather than the error_try_again
                    // string used by the other two requests.
                    getView().showMessage(R.string.something_went_wrong);
                }
            }
        });
    }
}
