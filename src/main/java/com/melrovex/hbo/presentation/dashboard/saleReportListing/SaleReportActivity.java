/*
 * Shows a paged list of sales reports with the total due and earnings, and runs payment of the
 * due. Pages come from PaymentDuePresenter and are appended to one shared list, and the next
 * request fires when the last row is fully visible. Paying starts at the amount dialog. From there
 * it goes either to an offline payment screen or, after a token request, to the gateway screen
 * started with request code 100. The gateway result is posted back through updatePaymentStatus and
 * ends in a success or failure dialog. Fields such as txnid, isSuccess and jsonObject carry state
 * between these steps.
 */
package com.melrovex.hbo.presentation.dashboard.saleReportListing;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.melrovex.hbo.R;
import com.melrovex.hbo.api.model.CustomAmoutData;
import com.melrovex.hbo.api.model.GetPaymentTokenData;
import com.melrovex.hbo.api.model.GetPaymentUpdateStatus;
import com.melrovex.hbo.api.model.SalesReports;
import com.melrovex.hbo.api.request.base.ErrorResponseData;
import com.melrovex.hbo.api.request.paymentDue.PaymentDueResponseData;
import com.melrovex.hbo.payment_gateway.PayUMainAct;
import com.melrovex.hbo.presentation.account.addPaymentDetail.AddPaymentDetailActivity;
import com.melrovex.hbo.presentation.base.BaseActivity;
import com.melrovex.hbo.presentation.dashboard.mySales.ErrorListener;
import com.melrovex.hbo.presentation.dashboard.saleReportListing.adapter.SaleReportsAdapter;
import com.melrovex.hbo.presentation.dashboard.salesReportDetail.SalesReportDetailActivity;
import com.melrovex.hbo.presentation.helpers.manager.SessionManager;
import com.melrovex.hbo.presentation.helpers.networking.RequestCode;
import com.melrovex.hbo.presentation.helpers.networking.ToastUtils;
import com.melrovex.hbo.util.Utilitis;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class SaleReportActivity extends BaseActivity<PaymentDuePresenter>
        implements PaymentDueContract.View, SaleReportsAdapter.OnItemClickListener {
    @BindView(R.id.loading_back)
    RelativeLayout loading_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txtPaymentDue)
    TextView txtPaymentDue;
    @BindView(R.id.txtPaymentEarning)
    TextView txtPaymentEarning;
    @BindView(R.id.list)
    RecyclerView recyclerView;
    @BindView(R.id.btnPayNow)
    Button btnPayNow;
    @BindView(R.id.animation_view)
    LottieAnimationView animation_view;
    @BindView(R.id.layHeader)
    LinearLayout layHeader;
    @BindView(R.id.layMain)
    RelativeLayout layMain;
    @BindView(R.id.layError)
    RelativeLayout layError;
    @BindView(R.id.layDue)
    CardView layDue;
    @BindView(R.id.txtMessage)
    TextView txtMessage;
    /**
     * Every page received is appended here and the adapter is rebuilt over the whole list, so rows
     * accumulate across requests.
     */
    public ArrayList<SalesReports> data;
    LinearLayoutManager mLayoutManager;
    private RecyclerView.Adapter adapter;
    /**
     * One request body is reused for each status update. Gson's add and addProperty replace an
     * existing key, so each post overwrites the two data objects and txnid left from the last
     * attempt.
     */
    private JsonObject jsonObject = new JsonObject();

    /**
     * Paging position sent with each due request. It starts at "0" and is replaced by the offset
     * each response returns.
     */
    String offset="0";
    /**
     * Total due as whole-number text, for example a due of "1234.75" becomes "1234". It pre-fills
     * the amount dialog and is the gateway amount when isPartial is false.
     */
    String totalDueAmt="";
    private String totalPartAmt;
    /**
     * Product text for the gateway: the first and last report created dates joined by "||", or
     * "Sales report" when they cannot be read.
     */
    private String time;

    /**
     * Set by the custom-amount submit. While it is true, the gateway is given totalPartAmt instead
     * of totalDueAmt.
     */
    private boolean isPartial = false;
    ErrorListener errorListener;
    /**
     * Read from the gateway response in onActivityResult. Only bank_ref_no is later shown, in the
     * success dialog.
     */
    private String trxnid;
    private String bank_ref_no;
    private String success;
    /**
     * Transaction id from the token response. It is sent with the status update and shown in the
     * result dialog.
     */
    private String txnid;
    /**
     * True only when the gateway response status equals "success", ignoring case. It alone decides
     * which dialog showAlert builds.
     */
    boolean isSuccess;

    private static final String ARG_PARAM1 = "isMyCollection";
    private static final String ARG_PARAM2 = "param2";

    private boolean isMyCollection;
    private String mParam2;



    /**
     * Stores the starting offset "0" under sales_report_offset before the presenter exists. The
     * scroll listener updates this value afterwards.
     */
    @Override
    protected PaymentDuePresenter createPresenter() {
        Utilitis.saveStringToSharedPreferences(SaleReportActivity.this, "sales_report_offset", offset);
        return new PaymentDuePresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_payment_due;
    }

    @Override
    protected void setUpViews() {

        loading_back.setVisibility(View.GONE);
        animation_view.playAnimation();
        setToolbarwithBack(toolbar);
        recyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        data = new ArrayList<>();
        // With a sales_reports extra, the given list is shown as is, with no lazy loading and no
        // server call, and the due card is hidden. Otherwise the first page is requested and the
        // due card is shown.
        if (getIntent().hasExtra("sales_reports")) {
            showDataFromList(getIntent().getParcelableArrayListExtra("sales_reports"), false);
            setToolbarTitle(getString(R.string.overdue_payments));
            layDue.setVisibility(View.GONE);
            layError.setVisibility(View.GONE);
            layMain.setVisibility(View.VISIBLE);
        } else {
            getPresenter().getPaymentDue(offset);
            setToolbarTitle(getString(R.string.sales_report));
            layDue.setVisibility(View.VISIBLE);
        }

        // Pay Now opens the amount dialog. The failure dialog's retry button also re-enters here
        // through performClick.
        btnPayNow.setOnClickListener(view -> goToAddPayment());
    }

    @Override
    public void showPaymentDue(PaymentDueResponseData data) {
        // The returned offset is what the next scroll-triggered request sends.
        this.offset = data.getData().getOffset();
        // Built from the first and last reports' created dates, as in "first||last". An empty list
        // makes get(0) throw, and the catch falls back to "Sales report".
        try {
            time = data.getData().getSalesReports().get(0).getCreatedDate() + "||" + data.getData().getSalesReports().get(data.getData().getSalesReports().size()-1).getCreatedDate();
        } catch (Exception ex) {
            time = "Sales report";
        }

        layError.setVisibility(View.GONE);
        layMain.setVisibility(View.VISIBLE);
        // The cast truncates rather than rounds: "1234.75" parses to 1234.75f and becomes 1234, so
        // the amount dialog offers 1234.
        totalDueAmt=String.valueOf((int)Float.parseFloat(data.getData().getTotalDue()));
        // Amounts are grouped by the device locale, so 1234 shows as "₹ 1,234" under an English
        // locale.
        txtPaymentDue.setText("₹ " + NumberFormat.getNumberInstance(Locale.getDefault()).format((int) Float.parseFloat(data.getData().getTotalDue())));
        txtPaymentEarning.setText("₹ " + NumberFormat.getNumberInstance(Locale.getDefault()).format((int) Float.parseFloat(data.getData().getMyEarnings())));
        // Server pages enable lazy loading, while a list passed in by intent does not.
        showDataFromList(data.getData().getSalesReports(), true);
    }

    /**
     * Appends list to data and rebuilds the adapter over all rows. An empty list adds nothing and
     * leaves the current adapter and scroll listener in place.
     */
    void showDataFromList(ArrayList<SalesReports> list, boolean isLazyLoadEnable) {
        if (list.size() != 0) {
            this.data.addAll(list);
            if (data != null && data.size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                adapter = new SaleReportsAdapter(data, this);
                recyclerView.setAdapter(adapter);

                // One listener at a time, so each page is requested once.
                recyclerView.clearOnScrollListeners();
                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                        // Load the next page once the last item is fully visible
                        if (isLazyLoadEnable) {
                            // Fires when the last completely visible position equals the last
                            // index, for example 20 rows loaded with row 19 fully on screen.
                            // Further scroll events at the bottom can fire it again, each time
                            // with the current offset.
                            if (mLayoutManager.findLastCompletelyVisibleItemPosition() == data.size() - 1) {
                                getPresenter().getPaymentDue(offset);
                                // Saves the offset that was just sent with the request.
                                Utilitis.saveStringToSharedPreferences(SaleReportActivity.this, "sales_report_offset", offset);
                            }
                        }
                    }
                });
                layHeader.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.GONE);
                layHeader.setVisibility(View.GONE);
            }
        }

        // Hides the list and header when nothing has been collected, as after an empty first page.
        if (data == null || data.size() <= 0) {
            recyclerView.setVisibility(View.GONE);
            layHeader.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the report detail screen. onItemClick passes the report's duration as
     * sales_report_date.
     */
    void goToDetail(String salesReportId, String salesReportDate, String salesDue, String totalAmount,String totalEarnings) {
        startActivity(new Intent(this, SalesReportDetailActivity.class)
                .putExtra("sales_report_id", salesReportId)
                .putExtra("sales_report_date", salesReportDate)
                .putExtra("sales_due", salesDue)
                .putExtra("total_amount", totalAmount)
                .putExtra("total_earnings", totalEarnings));
    }


    @Override
    public void handleError(ErrorResponseData errorResponseData) {
        // Only AUTHORIZATION_FAIL swaps the page for the error layout with the server's message.
        // Any other code keeps the page and shows a generic toast.
        if (errorResponseData.getResponseCode() != RequestCode.AUTHORIZATION_FAIL) {
            showMessage(getString(R.string.error_msg_something_wrong));
        } else {
            layError.setVisibility(View.VISIBLE);
            layMain.setVisibility(View.GONE);
            txtMessage.setText(errorResponseData.getMessage());
        }
    }

    @Override
    public void showAnimation() {
        loading_back.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideAnimation() {
        loading_back.setVisibility(View.GONE);
    }

    /**
     * Builds the result dialog from isSuccess, txnid and bank_ref_no, as set by onActivityResult
     * and paymentTokenRecived, not from the server's reply.
     */
    private void showAlert() {

        android.support.v7.app.AlertDialog.Builder mBuilder = new android.support.v7.app.AlertDialog.Builder(SaleReportActivity.this);
        final View mView = getLayoutInflater().inflate(R.layout.layout_payment_success, null);
        mBuilder.setView(mView);
        final android.support.v7.app.AlertDialog dialog = mBuilder.create();

        TextView txtTitle = mView.findViewById(R.id.txtTitle);
        TextView txtexp = mView.findViewById(R.id.txtexp);
        TextView txtOk = mView.findViewById(R.id.txtOk);
        LottieAnimationView animationView = mView.findViewById(R.id.animation);

        if(isSuccess){
            txtTitle.setText("Payment Successful");
            txtTitle.setTextColor(ContextCompat.getColor(SaleReportActivity.this, R.color.green_400));
            txtOk.setBackgroundColor(ContextCompat.getColor(SaleReportActivity.this, R.color.green_400));
            txtOk.setText("OK");
            // The text uses txnid from the token response, not trxnid read from the gateway.
            txtexp.setText("Payment for Transaction ID " + txnid + " is Successful under the bank reference number " + bank_ref_no);
            animationView.setAnimation(R.raw.success_tick);
            animationView.playAnimation();
            animationView.loop(false);
        }else{
            txtTitle.setText("Payment Failed");
            txtTitle.setTextColor(ContextCompat.getColor(SaleReportActivity.this, R.color.red_400));
            txtOk.setBackgroundColor(ContextCompat.getColor(SaleReportActivity.this, R.color.red_400));
            txtOk.setText("Retry Payment");
            txtexp.setText("Payment for Transaction ID " + txnid + " is failed, Please retry or contact support@shop.example");
            animationView.setAnimation(R.raw.cross);
            animationView.playAnimation();
            animationView.loop(false);
        }


        txtOk.setOnClickListener(v -> {
            // After success the due list is requested again with the current offset. After
            // failure, performClick reopens the amount dialog before this one is dismissed.
            if (isSuccess) {
                dialog.dismiss();
                getPresenter().getPaymentDue(offset);
            } else {
                btnPayNow.performClick();
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    private void successAlert() {

    }

    @Override
    public void showMessage(String message){
        ToastUtils.showToast(this,message);
    }

    @Override
    public void showMessage(int message){
        ToastUtils.showToast(this,message);
    }


    /**
     * Opens the amount dialog prefilled with totalDueAmt. Valid input goes online or offline
     * according to the config flag.
     */
    private void goToAddPayment() {

        android.support.v7.app.AlertDialog.Builder mBuilder = new android.support.v7.app.AlertDialog.Builder(SaleReportActivity.this);
        final View mView = getLayoutInflater().inflate(R.layout.dialog_edit_payment, null);
        mBuilder.setView(mView);
        final android.support.v7.app.AlertDialog dialog = mBuilder.create();

        LottieAnimationView animationView = mView.findViewById(R.id.animation);
        TextView btnSubmitCustom = mView.findViewById(R.id.txtPayCustom);
        TextView btnSubmitCompletely = mView.findViewById(R.id.txtPayFull);
        TextView btnCancel = mView.findViewById(R.id.txtCancle);

        animationView.setAnimation(R.raw.money);
        animationView.playAnimation();
        animationView.loop(true);

        EditText edtAmount = mView.findViewById(R.id.edtAmount);
        edtAmount.setText(totalDueAmt);
        edtAmount.findFocus();

        btnSubmitCustom.setOnClickListener(v -> {
            if (!edtAmount.getText().toString().equalsIgnoreCase("")) {
                // Only whole numbers above zero pass. The text must be digits that fit an int, so
                // "12.5" or a ten-digit amount is turned away with the message below.
                if(edtAmount.getText().toString().matches("\\d{1,9}") && Integer.parseInt(edtAmount.getText().toString())>0) {
                    if (isNetworkAvailable(true)) {
                        CustomAmoutData customAmoutData = new CustomAmoutData();
                        customAmoutData.setAmount(edtAmount.getText().toString());

                        // Marks the payment as custom, so paymentTokenRecived sends the typed
                        // amount held in totalPartAmt.
                        isPartial = true;
                        totalPartAmt = edtAmount.getText().toString();
                        if (!TextUtils.isEmpty("" + SessionManager.getInstance().getConfigData().getData().getOnlinePaymentAvailable())) {
                            // An onlinePaymentAvailable of 1 requests a token and later the
                            // gateway screen. Any other value goes to the offline payment screen.
                            if (SessionManager.getInstance().getConfigData().getData().getOnlinePaymentAvailable() == 1) {
                                getPresenter().getPaymentToken(customAmoutData);
                            } else {
                                goOfflinePayment(edtAmount.getText().toString());
                            }
                        } else {
                            goOfflinePayment(edtAmount.getText().toString());
                        }


                        // The dialog closes only after a request or screen has been started. When
                        // isNetworkAvailable returns false, it stays open.
                        dialog.dismiss();
                    }
                }else{
                    showMessage("Enter a positive number");
                }
            } else {
                showMessage("Enter a amount");
            }
        });

        btnCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });

        dialog.show();
    }



    /**
     * The amount is sent with a leading minus, so "500" becomes "-500".
     */
    private void goOfflinePayment(String amount)
    {
        Intent intent = new Intent(this, AddPaymentDetailActivity.class);
        intent.putExtra("due_amount","-"+amount);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 100 matches the request started in paymentTokenRecived.
        if (requestCode == 100) {
            if (data != null) {
                if (requestCode == 100) {
                    try {
                        // Parses the gateway response extra into the body and reads status, txnid
                        // and bank_ref_no. A missing extra, bad JSON or missing field jumps to the
                        // catch. The catch marks the payment failed and replaces the gateway data
                        // with an empty object, even if the first add had succeeded.
                        jsonObject.add("payu_data", new JsonParser().parse(data.getStringExtra("payu_response")).getAsJsonObject());
                        JsonObject jsonObjectData = new JsonParser().parse(data.getStringExtra("payu_response")).getAsJsonObject();
                        success = jsonObjectData.get("status").getAsString();
                        trxnid = jsonObjectData.get("txnid").getAsString();
                        bank_ref_no = jsonObjectData.get("bank_ref_no").getAsString();
                        isSuccess=success.equalsIgnoreCase("success");
                    } catch (Exception ex) {
                        jsonObject.add("payu_data", new JsonObject());
                        success = "failed";
                        // Falls back to txnid from the token response.
                        trxnid= txnid;
                        bank_ref_no="";
                        isSuccess=false;
                    }
                    try {
                        // The merchant data is parsed from the result extra on its own, so a bad
                        // value there leaves the gateway data untouched.
                        jsonObject.add("merchant_data", new JsonParser().parse(data.getStringExtra("result")).getAsJsonObject());

                    } catch (Exception ex) {
                        jsonObject.add("merchant_data", new JsonObject());
                    }
                    // The token's txnid is sent, not the one read from the response.
                    jsonObject.addProperty("txnid", txnid);
                    getPresenter().updatePaymentStatus(jsonObject);
                }
            } else {
                // A missing result Intent counts as a failed payment. The status is still posted
                // with empty objects, then the activity sets its result and finishes.
                if (requestCode == 100) {
                    success = "failed";
                    trxnid= txnid;
                    bank_ref_no="";
                    isSuccess=false;
                    jsonObject.add("payu_data", new JsonObject());
                    jsonObject.add("merchant_data", new JsonObject());
                    jsonObject.addProperty("txnid", txnid);
                    getPresenter().updatePaymentStatus(jsonObject);
                    setResult(resultCode, new Intent());
                    finish();
                }
            }
        }
    }

    @Override
    public void onItemClick(SalesReports salesReports) {
        goToDetail(salesReports.getSaleReportId(), salesReports.getDuration(), salesReports.getDueAmount(), salesReports.getTotalAmount(), salesReports.getSrErnings());
    }

    /**
     * Keeps the token's txnid for the status post and the dialog. It then starts the gateway with
     * the amount, the user's contact details and the time text, and expects the answer under code
     * 100.
     */
    @Override
    public void paymentTokenRecived(GetPaymentTokenData getPaymentTokenData) {
        Intent intent = new Intent(SaleReportActivity.this, PayUMainAct.class);
        txnid = getPaymentTokenData.data.getTxnid();
        if (isPartial) {
            intent.putExtra("due_amount", totalPartAmt);
        } else {
            intent.putExtra("due_amount", totalDueAmt);
        }
        intent.putExtra("phone", SessionManager.getInstance().getmUser().getMobile());
        intent.putExtra("email", SessionManager.getInstance().getmUser().getEmail());
        intent.putExtra("name", SessionManager.getInstance().getmUser().getName());
        intent.putExtra("txnid", getPaymentTokenData.data.getTxnid());
        intent.putExtra("product_details", "Due Amount Clearance till " + time);
        startActivityForResult(intent, 100);
    }

    @Override
    public void showPaymentUpdateStatus(GetPaymentUpdateStatus getPaymentUpdateStatus) {
        // The dialog is shown when the server status is "success", when it is null, or when
        // reading it throws. A non-null status other than "success" shows nothing. In every shown
        // case showAlert relies on isSuccess alone.
        try {
            if (getPaymentUpdateStatus.data.getStatus() != null) {
                if (getPaymentUpdateStatus.data.getStatus().equalsIgnoreCase("success")) {

                    if (isSuccess) {
                        showAlert();
                    } else {
                        showAlert();
                    }

                }
            } else {
                if (isSuccess) {
                    showAlert();
                } else {
                    showAlert();
                }
            }
        } catch (Exception ex) {
            if (isSuccess) {
                showAlert();
            } else {
                showAlert();
            }
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
