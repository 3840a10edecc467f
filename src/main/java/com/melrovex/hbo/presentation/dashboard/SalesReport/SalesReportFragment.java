/*
 * Shows the seller's sales figures: earnings, products sold, total sales, payment due and the last
 * payment. setUpViews casts the host activity to ErrorListener and asks the presenter for the
 * report. The presenter then calls back into shoSalesReport or handleError. Authorization failures
 * go to the activity, and any other error response becomes a generic toast.
 */
package com.melrovex.hbo.presentation.dashboard.SalesReport;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.melrovex.hbo.R;
import com.melrovex.hbo.api.request.base.ErrorResponseData;
import com.melrovex.hbo.api.request.salesReport.SalesReportResponseData;
import com.melrovex.hbo.presentation.base.BaseFragment;
import com.melrovex.hbo.presentation.dashboard.mySales.ErrorListener;
import com.melrovex.hbo.presentation.helpers.networking.RequestCode;
import com.melrovex.hbo.presentation.helpers.networking.ToastUtils;

public class SalesReportFragment extends BaseFragment<SalesReportPresenter> implements SalesReportContract.View {
  private static final String ARG_PARAM1 = "isMyCollection";
  private static final String ARG_PARAM2 = "param2";
  private boolean isMyCollection;
  private String mParam2;

  /**
   * Set from the host activity in setUpViews. handleError needs it for the authorization-failure
   * branch.
   */
  ErrorListener errorListener;

  @BindView(R.id.txtEarnings) TextView txtEarnings;
  @BindView(R.id.txtSold) TextView txtSold;
  @BindView(R.id.txtTotalSales) TextView txtTotalSales;
  @BindView(R.id.txtPaymentDue) TextView txtPaymentDue;
  @BindView(R.id.txtLastPayment) TextView txtLastPayment;

  public SalesReportFragment() {
    // Required empty public constructor
  }

  public static SalesReportFragment newInstance(boolean isMyCollection, String param2) {
    SalesReportFragment fragment = new SalesReportFragment();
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
    return inflater.inflate(R.layout.fragment_sales_report, container, false);
  }

  @Override protected void setUpViews() {
    // The cast throws ClassCastException if the host activity does not implement ErrorListener, so
    // any activity hosting this fragment must implement it.
    errorListener = (ErrorListener) getActivity();
    // The presenter shows the loading indicator at once without checking for a view, so the view
    // must be attached at this point.
    getPresenter().getSalesReport();
  }

  @Override protected SalesReportPresenter createPresenter() {
    return new SalesReportPresenter();
  }

  @Override public void showMessage(int messageId) {

  }

  @Override public void showMessage(String message) {

  }

  @Override public void shoSalesReport(SalesReportResponseData salesReportResponseData) {

    // Money amounts go through the common_label_rupee format resource. The products-sold value is
    // set as raw text.
    txtEarnings.setText(getString(R.string.common_label_rupee,salesReportResponseData.getData().getMyEarning()));
    txtPaymentDue.setText(getString(R.string.common_label_rupee,salesReportResponseData.getData().getTotalPaymentDue()));
    txtSold.setText(salesReportResponseData.getData().getProductSold());
    txtTotalSales.setText(getString(R.string.common_label_rupee,salesReportResponseData.getData().getTotalSales()));
    // The last payment is parsed as a float and cast to int, which truncates toward zero. For
    // example, "1250.75" becomes 1250, and +"" turns it back into "1250" for the format resource.
    // A null or non-numeric value throws here.
    String lastPayment = getString(R.string.common_label_rupee,
        (int)Float.parseFloat(salesReportResponseData.getData().getLastPayment())+"");
    // A null date gives an empty suffix, so the text ends with the amount and one trailing space.
    // Otherwise the date goes on a new line after "on".
    String date= salesReportResponseData.getData().getLastPaymentDate()!=null ? "\non "+salesReportResponseData.getData().getLastPaymentDate():"";
    txtLastPayment.setText(lastPayment+" "+date);

  }

  @Override public void handleError(ErrorResponseData errorResponseData) {
    // 401: session expired, handled by the host activity
    if(errorResponseData.getResponseCode() != RequestCode.AUTHORIZATION_FAIL){
      // Every response code other than AUTHORIZATION_FAIL shows the same fixed message, whatever
      // the server sent.
      ToastUtils.showToast(getActivity(), getString(R.string.error_msg_something_wrong));
    }else {
      errorListener.onError(errorResponseData);
    }
  }
}
