/*
 * Declares what the tutorial screen shows (video data, or an error) and the single request its
 * presenter accepts, keyed by an offset string.
 */
package com.melrovex.hbo.presentation.Help.Tutorial;

import com.melrovex.hbo.api.request.Tutorial.TutorialResponseData;
import com.melrovex.hbo.api.request.base.ErrorResponseData;
import com.melrovex.hbo.presentation.base.BaseView;

public class TutorialContract {

    interface View extends BaseView {
        void showTutorialResponse(TutorialResponseData data);

        void handleError(ErrorResponseData data);
    }

    interface Presenter {
        void getTutorialData(String offset);
    }
}
