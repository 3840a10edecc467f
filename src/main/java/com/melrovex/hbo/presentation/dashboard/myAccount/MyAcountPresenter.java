/*
 * Presenter for the account screen; it adds nothing to the base presenter, and its contract asks
 * for no methods.
 */
package com.melrovex.hbo.presentation.dashboard.myAccount;

import com.melrovex.hbo.presentation.base.BasePresenter;

public class MyAcountPresenter extends BasePresenter<MyAccountContract.View> implements MyAccountContract.Presenter {
}
