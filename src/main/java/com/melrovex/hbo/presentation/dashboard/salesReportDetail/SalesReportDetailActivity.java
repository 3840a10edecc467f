/*
 * Shows one sales report: its id, date, due and earned amounts, and a list of detail entries, with
 * an optional pay button. setUpViews prepares the list and toolbar, then asks the presenter to
 * load the report by the id in the launching Intent. The presenter later calls setData, which
 * fills the header from the response and from Intent extras and hands the detail entries to
 * loadData. When the Intent carries pay_now, a pay button leads to PaymentDetailsActivity with
 * add_payment set.
 */
package com.melrovex.hbo.presentation.dashboard.salesReportDetail;

import android.content.Intent;
import android.graphics.Typeface;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melrovex.hbo.R;
import com.melrovex.hbo.presentation.account.paymentDetails.PaymentDetailsActivity;
import com.melrovex.hbo.api.request.salesReportDetail.SalesReportDetailResponseData;
import com.melrovex.hbo.presentation.base.BaseActivity;
import com.melrovex.hbo.presentation.dashboard.salesReportDetail.adapter.SaleReportsDetailAdapter;
import com.melrovex.hbo.presentation.helpers.networking.ToastUtils;
import com.melrovex.hbo.util.Utilitis;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class SalesReportDetailActivity extends BaseActivity<SalesReportDetailPresenter>
    implements SalesReportDetailContract.View, SaleReportsDetailAdapter.OnItemClickListener{


  @BindView(R.id.tableDealer)
  TableLayout tableDealer;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.txtSRId)
  TextView txtSRId;
  @BindView(R.id.txtSRDate)
  TextView txtSRDate;
  @BindView(R.id.txtPaymentDue)
  TextView txtPaymentDue;
  @BindView(R.id.txtPaymentEarn)
  TextView txtPaymentEarn;
  @BindView(R.id.btnPayNow)
  Button btnPayNow;
  @BindView(R.id.list)
  RecyclerView recyclerView;
  private RecyclerView.Adapter adapter;
  private RecyclerView.LayoutManager layoutManager;
  /**
   * Starts as an empty list and is replaced as a whole by loadData.
   */
  public ArrayList<SalesReportDetailResponseData.saleReportDetail> data;
    /**
     * The last raw due amount read from the Intent.
     */
    String amt = "";
    Typeface face;
    Typeface faceBold;

  @Override protected int getLayout() {
    return R.layout.activity_sales_report_detail;
  }

  @Override protected void setUpViews() {
      recyclerView.setHasFixedSize(true);

      layoutManager = new LinearLayoutManager(this);
      recyclerView.setLayoutManager(layoutManager);
      recyclerView.setItemAnimator(new DefaultItemAnimator());
      data = new ArrayList<>();

      face = ResourcesCompat.getFont(this, R.font.regular);
      faceBold = ResourcesCompat.getFont(this, R.font.bold);
      setToolbarwithBack(toolbar);
      setToolbarTitle(getString(R.string.sale_report_detail));

      // The id is passed exactly as read. If the extra is absent, the presenter receives null.
      getPresenter().getSalesReportDetail(getIntent().getStringExtra("sales_report_id"));

      // Only the presence of pay_now matters, not its value. In that case its title replaces the
      // one set just above.
      if (getIntent().hasExtra("pay_now")) {
          btnPayNow.setVisibility(View.VISIBLE);
          btnPayNow.setOnClickListener(view -> goToAddPayment());
          setToolbarTitle(getString(R.string.payment_due_details));
      } else {
          setToolbarTitle(getString(R.string.sale_report_detail));
      }
  }

    @Override
    protected SalesReportDetailPresenter createPresenter() {
        return new SalesReportDetailPresenter();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(this, message);
    }

    @Override
    public void showMessage(int messageResId) {
        ToastUtils.showToast(this, messageResId);
    }

    @Override
    public void setData(SalesReportDetailResponseData data) {
      // The date comes from the Intent, not the response, so the caller must supply
      // sales_report_date.
      txtSRDate.setText(getIntent().getStringExtra("sales_report_date"));
      txtSRId.setText(data.getData().getSaleReportId());
      if(getIntent().hasExtra("total_earnings")){
        // Earnings come from the Intent and use the same amount formatting as the listing rows.
        txtPaymentEarn.setText(Utilitis.getAmountString(getIntent().getStringExtra("total_earnings")));

      }
        if(getIntent().hasExtra("sales_due")){
            amt = getIntent().getStringExtra("sales_due");
            NumberFormat nf = NumberFormat.getNumberInstance(Locale.getDefault());
            // The due text is parsed as a float and cast to int, which drops any fraction. It is
            // then grouped for the device locale and prefixed with a rupee sign, so "12345.75"
            // shows as ₹ 12,345 in an English locale.
            txtPaymentDue.setText("\u20B9" +" "+ nf.format((int)Float.parseFloat(amt)));
        }

      // A null or empty detail list skips loadData, so the list keeps whatever state it had
      // before.
      if (data.getData().getSaleReportDetail() != null && data.getData().getSaleReportDetail().size() > 0) {
          loadData(data.getData().getSaleReportDetail());
      }
    }


    /**
     * Each call replaces the activity's list and creates a fresh adapter. When there are no
     * entries, the RecyclerView is hidden instead.
     */
    public void loadData(ArrayList<SalesReportDetailResponseData.saleReportDetail> data) {
        this.data = data;
        if (this.data != null && this.data.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);

            adapter = new SaleReportsDetailAdapter(this.data, this);
            recyclerView.setAdapter(adapter);

        } else {
            recyclerView.setVisibility(View.GONE);
        }
    }

    private void goToAddPayment(){
        // Opens the payment screen with add_payment set to true. Nothing from this report is
        // passed along.
        startActivity(new Intent(this, PaymentDetailsActivity.class).putExtra("add_payment", true));
    }

    @Override
    public void onItemClick(SalesReportDetailResponseData.saleReportDetail saleData) {
    }
}
