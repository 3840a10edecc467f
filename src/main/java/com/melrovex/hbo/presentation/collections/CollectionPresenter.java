/*
 * Implements the collection requests of CollectionContract by calling ApiRequestHandler with one
 * delegate per request. Most methods show the loading indicator before the call. Each callback
 * returns early when the view is no longer attached, and otherwise hides the indicator and
 * forwards data or a message. Server errors from the collection list requests go to the view's
 * handleError, while the other requests only show a string resource. The order in which data is
 * delivered and the indicator is hidden differs between methods.
 */
package com.melrovex.hbo.presentation.collections;

import com.melrovex.hbo.R;
import com.melrovex.hbo.api.ApiRequestHandler;
import com.melrovex.hbo.api.request.Whatsapp.WhatsappResponseData;
import com.melrovex.hbo.api.request.base.ErrorResponseData;
import com.melrovex.hbo.api.request.base.Request;
import com.melrovex.hbo.api.request.base.ResponseData;
import com.melrovex.hbo.api.request.collectionDetail.CollectionsDetailResponseData;
import com.melrovex.hbo.api.request.collections.CollectionsResponseData;
import com.melrovex.hbo.api.request.productDetail.ProductDetailResponseData;
import com.melrovex.hbo.presentation.base.BasePresenter;
import com.melrovex.hbo.presentation.dashboard.scanner.ProductResult;
import com.melrovex.hbo.util.LogUtils;
import com.google.gson.Gson;

public class CollectionPresenter extends BasePresenter<CollectionContract.View> implements CollectionContract.Presenter {
    @Override
    public void getCollections() {
        // No showLoadingIndicator call here, but the callbacks still hide the indicator.
        ApiRequestHandler.getDashboardCollections(new Request.RequestDelegate<CollectionsResponseData>() {
            @Override
            public void onSuccess(CollectionsResponseData response) {
                // Needs a non-null response with isSuccess equal to 1 and an attached view; in any
                // other case neither method is called, so the indicator stays as it is.
                if (response != null && response.getIsSuccess() == 1 && isViewAttached()) {
                    getView().loadCollections(response);
                    getView().hideLoadingIndicator();
                }
            }

            @Override
            public void onError(ErrorResponseData errorResponse) {
                // Checking attachment first avoids calling into a view that has already been
                // detached.
                if (!isViewAttached()) return;
                getView().handleError(errorResponse);
                getView().hideLoadingIndicator();
            }

            @Override
            public void onFailed(Throwable throwable) {
                if (!isViewAttached()) return;
                getView().hideLoadingIndicator();
                getView().showMessage(R.string.something_went_wrong);
            }
        });
    }

    @Override
    public void getSellableCollections() {
        getView().showLoadingIndicator();
        ApiRequestHandler.getSellableCollections(new Request.RequestDelegate<CollectionsResponseData>() {
            @Override
            public void onSuccess(CollectionsResponseData response) {
                if (!isViewAttached()) return;
               // A response with isSuccess other than 1, or a null response, loads nothing, but
               // the indicator below is still hidden.
               if (response != null && response.getIsSuccess() == 1) {
                    getView().loadCollections(response);
                }
                getView().hideLoadingIndicator();
            }

            @Override
            public void onError(ErrorResponseData errorResponse) {
                if (!isViewAttached()) return;
                getView().handleError(errorResponse);
                getView().hideLoadingIndicator();
            }

            @Override
            public void onFailed(Throwable throwable) {
                if (!isViewAttached()) return;
                getView().hideLoadingIndicator();
                getView().showMessage(R.string.something_went_wrong);
            }
        });
    }

    @Override
    public void getMyCollections(String userType,String type) {
        getView().showLoadingIndicator();
        ApiRequestHandler.getMyCollectionsByType(userType,type, new Request.RequestDelegate<CollectionsResponseData>() {
            @Override
            public void onSuccess(CollectionsResponseData response) {
                // The else branch below covers a null or unsuccessful response while the view is
                // attached, so the indicator is hidden on every attached success path.
                if (response != null && response.getIsSuccess() == 1 && isViewAttached()) {
                    getView().loadCollections(response);
                    getView().hideLoadingIndicator();
                } else if (isViewAttached()) {
                    getView().hideLoadingIndicator();
                }
            }

            @Override
            public void onError(ErrorResponseData errorResponse) {
                if (isViewAttached()) {
                    // Exceptions from the view are printed and swallowed; if handleError throws,
                    // hideLoadingIndicator is skipped.
                    try {
                        getView().handleError(errorResponse);
                        getView().hideLoadingIndicator();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailed(Throwable throwable) {
                if (!isViewAttached()) return;
                getView().hideLoadingIndicator();
                getView().showMessage(R.string.something_went_wrong);
            }
        });
    }

    @Override
    public void markAsSold(String productId, String collectionId, String userCollectionId, String buyerName, String buyerMobile, String price) {
        getView().showLoadingIndicator();
        // The six strings are forwarded in the order the contract lists them.
        ApiRequestHandler.markAsSold(productId, collectionId, userCollectionId, buyerName, buyerMobile, price, new Request.RequestDelegate<ResponseData>() {
            @Override
            public void onSuccess(ResponseData response) {
                if (!isViewAttached()) return;
                // The response is not inspected; success is reported by calling loadCollections
                // with null.
                getView().loadCollections(null);
                getView().hideLoadingIndicator();

            }

            @Override
            public void onError(ErrorResponseData errorResponse) {
                if (!isViewAttached()) return;
                getView().hideLoadingIndicator();
                getView().showMessage(R.string.something_went_wrong);
            }

            @Override
            public void onFailed(Throwable throwable) {
                if (!isViewAttached()) return;
                getView().hideLoadingIndicator();
                getView().showMessage(R.string.something_went_wrong);
            }
        });
    }

    @Override
    public void getcherpId(String productId, String price, String source, String userType) {
        getView().showLoadingIndicator();
        // On success the indicator is hidden before showCherpId receives the response unchanged.
        ApiRequestHandler.getCherpId(productId, price, source, userType, new Request.RequestDelegate<WhatsappResponseData>() {
            @Override
            public void onSuccess(WhatsappResponseData response) {
                if (!isViewAttached()) return;
                getView().hideLoadingIndicator();
                getView().showCherpId(response);
            }

            @Override
            public void onError(ErrorResponseData errorResponse) {
                if (!isViewAttached()) return;
                getView().hideLoadingIndicator();
                getView().showMessage(R.string.something_went_wrong);
            }

            @Override
            public void onFailed(Throwable throwable) {
                if (!isViewAttached()) return;
                getView().hideLoadingIndicator();
                getView().showMessage(R.string.something_went_wrong);
            }
        });
    }

    @Override
    public void getCollectionDetails(String collectionId, String userType, String userCollectionId, boolean showPersonal) {
        getView().showLoadingIndicator();
        ApiRequestHandler.getCollectionDetails(collectionId, userType, userCollectionId, showPersonal, new Request.RequestDelegate<CollectionsDetailResponseData>() {
            @Override
            public void onSuccess(CollectionsDetailResponseData response) {
                // A null response skips loadCollectionDetails but is still logged and still hides
                // the indicator.
                if (isViewAttached()) {
                    if (response != null) {
                        getView().loadCollectionDetails(response);
                    }
                    // Logs the response as JSON with Gson under the tag "request"; a null response
                    // is logged too.
                    LogUtils.logE("request",new Gson().toJson(response));
                    getView().hideLoadingIndicator();
                }
            }

            @Override
            public void onError(ErrorResponseData errorResponse) {
                if (!isViewAttached()) return;
                getView().hideLoadingIndicator();
                // Detail requests show error_try_again rather than something_went_wrong and do not
                // call handleError.
                getView().showMessage(R.string.error_try_again);
            }

            @Override
            public void onFailed(Throwable throwable) {
                if (!isViewAttached()) return;
                getView().hideLoadingIndicator();
                getView().showMessage(R.string.error_try_again);
            }
        });
    }

    @Override
    public void getProductDetails(String productId, String userType, String collectionId, String userCollectionId) {
        getView().showLoadingIndicator();
        ApiRequestHandler.getProductDetails(productId, userType, collectionId, userCollectionId, new Request.RequestDelegate<ProductDetailResponseData>() {
            @Override
            public void onSuccess(ProductDetailResponseData response) {
                if (!isViewAttached()) return;
               // Expects the response and its data to be non-null, because both are dereferenced
               // before setData is called.
               getView().setData(response.getData().getProductDetail());
                getView().hideLoadingIndicator();

            }

            @Override
            public void onError(ErrorResponseData errorResponse) {
                if (!isViewAttached()) return;
                getView().hideLoadingIndicator();
                getView().showMessage(R.string.something_went_wrong);
            }

            @Override
            public void onFailed(Throwable throwable) {
                if (!isViewAttached()) return;
                getView().hideLoadingIndicator();
                getView().showMessage(R.string.something_went_wrong);

            }
        });
    }

    @Override
    public void requestCollection(String collectionId) {
    }


    /**
     * Arguments are forwarded by position; the contract names them query and userType.
     */
    @Override
    public void getSearchResult(String query, String userType) {
        getView().showLoadingIndicator();
        // Search results use the detail response type and go to showSearchResult; a null response
        // only hides the indicator.
        ApiRequestHandler.getSearchResults(query, userType, new Request.RequestDelegate<CollectionsDetailResponseData>() {
            @Override
            public void onSuccess(CollectionsDetailResponseData response) {
                if (!isViewAttached()) return;
                if (response != null) {
                    getView().showSearchResult(response);
                }
                getView().hideLoadingIndicator();
            }

            @Override
            public void onError(ErrorResponseData errorResponse) {
                if (!isViewAttached()) return;
                getView().hideLoadingIndicator();
                // As with the detail request, errors and failures here show error_try_again.
                getView().showMessage(R.string.error_try_again);
            }

            @Override
            public void onFailed(Throwable throwable) {
                if (!isViewAttached()) return;
                getView().hideLoadingIndicator();
                getView().showMessage(R.string.error_try_again);
            }
        });
    }

    @Override
    public void getBarcResult(String barcode) {
        getView().showLoadingIndicator();
        // Same scan endpoint as the category presenter, but the callbacks here check attachment
        // before using the view.
        ApiRequestHandler.getBarcodeScanResut(barcode, new Request.RequestDelegate<ProductResult>() {
            @Override
            public void onSuccess(ProductResult response) {
                if (!isViewAttached()) return;
                // The indicator is hidden before the result is delivered, the reverse of the
                // collection list methods.
                getView().hideLoadingIndicator();
                getView().setBarCodeResult(response);
            }

            @Override
            public void onError(ErrorResponseData errorResponse) {
                if (!isViewAttached()) return;
                getView().hideLoadingIndicator();
                getView().showMessage(R.string.something_went_wrong);
            }

            @Override
            public void onFailed(Throwable throwable) {
                if (!isViewAttached()) return;
                getView().hideLoadingIndicator();
                getView().showMessage(R.string.something_went_wrong);

            }
        });
    }


}
