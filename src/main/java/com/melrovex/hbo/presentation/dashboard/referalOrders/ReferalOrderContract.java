/*
 * Defines the referral-orders screen's roles: the presenter's one call fetches orders, and the
 * view receives either the order data or an error response.
 */
package com.melrovex.hbo.presentation.dashboard.referalOrders;

import com.melrovex.hbo.api.request.base.ErrorResponseData;
import com.melrovex.hbo.api.request.referalOrders.ReferalOrderResponseData;
import com.melrovex.hbo.presentation.base.BaseView;

public class ReferalOrderContract {

    public interface View extends BaseView {
        void setData(ReferalOrderResponseData data);
        void handleError(ErrorResponseData errorResponseData);
    }

    public interface Presenter {
        void getReferalOrders();
    }
}
