/*
 * Shows the user's referral code and lets them submit a friend's name and mobile number through a
 * bottom sheet dialog. setUpViews builds the dialog once; the refer button only shows it. The
 * sheet's add button validates the fields, starts a progress loader and passes the data to the
 * presenter with the cart id "App". Results come back through the view callbacks: messages appear
 * as toasts, and an authorization failure is handed to the hosting activity.
 */
package com.melrovex.hbo.presentation.dashboard.referAndEarn;

import com.melrovex.hbo.presentation.helpers.networking.RequestCode;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrovex.hbo.R;
import com.melrovex.hbo.api.request.base.ErrorResponseData;
import com.melrovex.hbo.presentation.base.BaseFragment;
import com.melrovex.hbo.presentation.dashboard.mySales.ErrorListener;
import com.melrovex.hbo.presentation.helpers.manager.SessionManager;
import com.melrovex.hbo.presentation.helpers.networking.ToastUtils;

public class ReferAndEarnFragment extends BaseFragment<ReferAndEarnPresenter> implements ReferAndEarnContract.View {

    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "isMyCollection";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.referFriendBtn)
    TextView referFriendBtn;
    @BindView(R.id.txtReferalCode)
    TextView txtReferalCode;
    /**
     * Set from the hosting activity in setUpViews; that activity must implement ErrorListener, or
     * the cast throws a ClassCastException.
     */
    ErrorListener errorListener;

    BottomSheetBehavior bottomSheetBehavior;

    BottomSheetDialog bottomSheetDialog;

    private boolean isMycollection;
    private String mParam2;
    private TextView txtRefereeName, txtRefereeNumber;

    BottomSheetBehavior.BottomSheetCallback bottomSheetCallback  = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {

        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {

        }
    };


    public ReferAndEarnFragment() {
    }

    /**
     * The flag is stored under the key "isMyCollection" and param2 under "param2"; onCreate reads
     * param2 back from these arguments.
     */
    public static ReferAndEarnFragment newInstance(boolean isMycollection, String param2) {
        ReferAndEarnFragment fragment = new ReferAndEarnFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_PARAM1, isMycollection);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is built with the plain constructor instead of
        // newInstance.
        if (getArguments() != null) {
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_refer_earn, container, false);

    }


    @Override
    protected void setUpViews() {
        // Needs a user stored in SessionManager; a null from getmUser() would throw a
        // NullPointerException here.
        txtReferalCode.setText(SessionManager.getInstance().getmUser().getReferCode());
        errorListener = (ErrorListener)getActivity();

        // The sheet layout is inflated without a parent because the dialog supplies its own
        // container through setContentView.
        View sheetView = getActivity().getLayoutInflater().inflate(R.layout.bottomsheet_add_referee,null);
        bottomSheetDialog = new BottomSheetDialog(getActivity());
        bottomSheetDialog.setContentView(sheetView);
        bottomSheetDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        bottomSheetDialog.getWindow().setSoftInputMode (WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // This must come after setContentView: the behavior is taken from the container the dialog
        // wraps the sheet view in, and getParent() is null before that.
        bottomSheetBehavior = BottomSheetBehavior.from((View) sheetView.getParent());
        bottomSheetBehavior.setBottomSheetCallback(bottomSheetCallback);

        bottomSheetDialog.hide();
        Button btnAddDetails = sheetView.findViewById(R.id.addRefereeDetails);
        txtRefereeName = sheetView.findViewById(R.id.txtRefereeName);
        txtRefereeNumber = sheetView.findViewById(R.id.txtRefereeNumber);

        // Name and number are read at tap time. The dialog is hidden right after the request
        // starts, so its fields keep their text for the next time it opens.
        btnAddDetails.setOnClickListener(view -> {
            if(isValidate()) {
                showProgressLoader("Saving data ...");
                getPresenter().setReferFriend(txtRefereeName.getText().toString(), txtRefereeNumber.getText().toString(), "App");
                bottomSheetDialog.hide();
            }});

    }

    /**
     * Checks in order and stops at the first problem: an empty name, then a number whose length is
     * not exactly 10. For example, "98765" has length 5 and shows the 10-digit message; the check
     * counts characters and does not test that they are digits.
     */
    private boolean isValidate()
    {
        if(txtRefereeName.getText().toString().isEmpty())
        {
            showMessage("Please Enter Name");
            return false;
        }
        else if(txtRefereeNumber.getText().toString().length()!=10)
        {
            showMessage("Mobile Number should be of 10 digits");
            return false;
        }

        else {
            return true;
        }
    }

    @Override
    protected ReferAndEarnPresenter createPresenter() {
        return new ReferAndEarnPresenter();
    }


    /**
     * Wired to the refer button by ReferAndEarnFragment_ViewBinding; the switch handles only that
     * id.
     */
    @OnClick(R.id.referFriendBtn)
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.referFriendBtn:
                bottomSheetDialog.show();
                break;
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(getActivity(), message);
    }

    @Override
    public void showMessage(int messageId) {

    }

    @Override
    public void showResponse() {

    }

    @Override
    public void handleError(ErrorResponseData errorResponseData) {
        // Any response code other than AUTHORIZATION_FAIL shows a generic toast; an authorization
        // failure goes to the activity's ErrorListener instead.
        if(errorResponseData.getResponseCode()!=RequestCode.AUTHORIZATION_FAIL)
        {
            ToastUtils.showToast(getActivity(), getString(R.string.error_msg_something_wrong));
        }
        else
        {
            errorListener.onError(errorResponseData);
        }
    }


    @Override
    public void onReferAndEarn() {

    }
}
