/*
 * Defines the calls between the sales screen and its presenter. The screen starts network work
 * through Presenter, and results, errors and BaseView messages come back through View.
 * MySalesFragmnet implements View, and SalesPresenter implements Presenter.
 */
package com.melrovex.hbo.presentation.dashboard.mySales;

import com.melrovex.hbo.api.model.ProductDetail;
import com.melrovex.hbo.api.request.base.ErrorResponseData;
import com.melrovex.hbo.api.request.customerDetails.CustomerData;
import com.melrovex.hbo.api.request.mysales.SalesDetailResponseData;
import com.melrovex.hbo.presentation.base.BaseView;

public class SalesContract {


  public static interface View extends BaseView {
    void loadSalesDetails(SalesDetailResponseData data);

    void handleError(ErrorResponseData errorData);

    void setData(ProductDetail productDetail);

    void showCherpId(String id);
  }


  public static interface Presenter {

    void getSalesData();

    void markAsReturn(String entityId,String collectionId,String transactionId);

    void editCustomerInfo(CustomerData customer);
  }
}
