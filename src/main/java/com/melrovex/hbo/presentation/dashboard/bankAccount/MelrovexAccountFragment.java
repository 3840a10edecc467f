/*
 * Shows bank account details fetched through MyBankPresenter, and lets the user copy each of four
 * values to the clipboard. setUpViews casts the host activity to ErrorListener and requests the
 * details. The presenter answers through showBankDetails or handleError. Copy taps go through
 * copyToClipBoard, which confirms with a toast through showMessage. The payment-related callbacks
 * of MyBankContract.View have empty bodies here.
 */
package com.melrovex.hbo.presentation.dashboard.bankAccount;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.melrovex.hbo.R;
import com.melrovex.hbo.api.model.GetPaymentTokenData;
import com.melrovex.hbo.api.model.GetPaymentUpdateStatus;
import com.melrovex.hbo.api.request.base.ErrorResponseData;
import com.melrovex.hbo.api.request.myBank.MyBankDetailResponseData;
import com.melrovex.hbo.api.request.payment.PaymentResponseData;
import com.melrovex.hbo.presentation.base.BaseFragment;
import com.melrovex.hbo.presentation.dashboard.mySales.ErrorListener;
import com.melrovex.hbo.presentation.helpers.networking.RequestCode;
import com.melrovex.hbo.presentation.helpers.networking.ToastUtils;

public class MelrovexAccountFragment extends BaseFragment<MyBankPresenter>
    implements MyBankContract.View {
  private static final String ARG_PARAM1 = "isMyCollection";
  private static final String ARG_PARAM2 = "param2";
  private boolean isMyCollection;
  private String mParam2;

  /**
   * Assigned in setUpViews from the host activity. handleError uses it for authorization failures.
   */
  ErrorListener errorListener;
  @BindView(R.id.txtIfsc) TextView txtIfsc;
  @BindView(R.id.txtIfscCopy) TextView txtIfscCopy;
  @BindView(R.id.txtName) TextView txtName;
  @BindView(R.id.txtNameCopy) TextView txtNameCopy;
  @BindView(R.id.txtNumber) TextView txtNumber;
  @BindView(R.id.txtNumberCopy) TextView txtNumberCopy;
  @BindView(R.id.txtBankName) TextView txtBankName;
  @BindView(R.id.txtBankNameCopy) TextView txtBankNameCopy;
  @BindView(R.id.txtPaytm) TextView txtPaytm;

  public MelrovexAccountFragment() {
    // Required empty public constructor
  }

  public static MelrovexAccountFragment newInstance(boolean isMyCollection, String param2) {
    MelrovexAccountFragment fragment = new MelrovexAccountFragment();
    Bundle args = new Bundle();
    args.putBoolean(ARG_PARAM1, isMyCollection);
    args.putString(ARG_PARAM2, param2);
    fragment.setArguments(args);
    return fragment;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      isMyCollection = getArguments().getBoolean(ARG_PARAM1);
      mParam2 = getArguments().getString(ARG_PARAM2);
    }
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_cv_account_details, container, false);
  }

  @Override protected void setUpViews() {
    // Throws ClassCastException unless the hosting activity implements ErrorListener.
    errorListener = (ErrorListener) getActivity();
    // The request starts as soon as views are set up, and the result arrives through
    // showBankDetails or handleError.
    getPresenter().getCvBankDetails();
  }

  @Override protected MyBankPresenter createPresenter() {
    return new MyBankPresenter();
  }

  @Override public void showPayments(PaymentResponseData paymentResponseData) {

  }

  /**
   * Fills the five text views first, then wires the four copy views. Each listener captures this
   * response and reads its value again on tap, so it copies what this response held. Calling this
   * again replaces the listeners with ones tied to the newer response.
   */
  @Override public void showBankDetails(MyBankDetailResponseData data) {

    txtIfsc.setText(data.getData().getIfscCode());
    txtName.setText(data.getData().getAccountHolderName());
    txtNumber.setText(data.getData().getAccountNumber());
    txtBankName.setText(data.getData().getBankName());
    txtPaytm.setText(data.getData().getPaytm());

    txtBankNameCopy.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        copyToClipBoard(data.getData().getBankName());
      }
    });

    txtIfscCopy.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        copyToClipBoard(data.getData().getIfscCode());
      }
    });

    txtNameCopy.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        copyToClipBoard(data.getData().getAccountHolderName());
      }
    });

    txtNumberCopy.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        copyToClipBoard(data.getData().getAccountNumber());
      }
    });
  }

  /**
   * Dereferences getActivity(), so it needs the fragment to be attached. It stores plain text
   * under a fixed clip label and toasts the value. For example, copying "X123" shows "X123 copied
   * to clipboard.".
   */
  private void copyToClipBoard(String data) {

    ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
    ClipData clip = ClipData.newPlainText("label", data);
    clipboard.setPrimaryClip(clip);
    showMessage(data + " copied to clipboard.");
  }



  /**
   * Any code other than AUTHORIZATION_FAIL shows one generic toast. Only authorization failures
   * reach the activity through errorListener.
   */
  @Override public void handleError(ErrorResponseData errorResponseData) {
    // 401: session expired, handled by the host activity
    if(errorResponseData.getResponseCode() != RequestCode.AUTHORIZATION_FAIL){
      ToastUtils.showToast(getActivity(), getString(R.string.error_msg_something_wrong));
    }else {
      errorListener.onError(errorResponseData);
    }
  }

  @Override public void showPaymentUpdateStatus(GetPaymentUpdateStatus getPaymentUpdateStatus) {

  }

  @Override public void paymentTokenRecived(GetPaymentTokenData getPaymentTokenData) {

  }

  /**
   * Both overloads toast through the activity, so presenter messages and copy confirmations look
   * the same.
   */
  @Override public void showMessage(String message) {
    ToastUtils.showToast(getActivity(), message);
  }

  @Override public void showMessage(int messageId) {
    ToastUtils.showToast(getActivity(), messageId);
  }


}
