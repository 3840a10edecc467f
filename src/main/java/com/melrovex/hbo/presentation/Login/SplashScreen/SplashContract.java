/*
 * Declares the splash screen's view and presenter interfaces. The presenter starts config,
 * collections and fcm_id requests, and the view receives their results or errors, with its loading
 * and message calls inherited from BaseView.
 */
package com.melrovex.hbo.presentation.Login.SplashScreen;

import com.melrovex.hbo.api.request.base.ErrorResponseData;
import com.melrovex.hbo.api.request.collections.CollectionsResponseData;
import com.melrovex.hbo.api.request.config.ConfigData;
import com.melrovex.hbo.presentation.base.BaseView;

public class SplashContract {
    public interface View extends BaseView {
        void showConfigData(ConfigData configData);

        void loadCollections(CollectionsResponseData collections);

        void handleError(ErrorResponseData error);
    }

    public interface Presenter {
        void getConfigData();

        void getCollections();

        void updateFcm(String fcm_id);
    }
}
