/*
 * Pairs the feedback screen's view, told when feedback is saved, with a presenter that sends the
 * text.
 */
package com.melrovex.hbo.presentation.feedback;

import com.melrovex.hbo.presentation.base.BaseView;

public class FeedbackContract {

    public interface View extends BaseView {
        void onFeedbackAdded();
    }

    public interface Presenter {
        void addFeedback(String feedback);
    }
}
