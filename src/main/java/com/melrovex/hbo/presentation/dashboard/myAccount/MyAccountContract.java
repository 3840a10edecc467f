/*
 * Declares the roles for the account screen: the view receives label and icon arrays to show, and
 * the presenter role has no methods.
 */
package com.melrovex.hbo.presentation.dashboard.myAccount;

import com.melrovex.hbo.presentation.base.BaseView;

public class MyAccountContract {
    public interface View extends BaseView {
        void populateView(String[] list,int[] drawable);
    }

    public interface Presenter {

    }
}
