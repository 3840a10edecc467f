/*
 * Lists the user's payment transactions and runs an online payment round trip. setUpViews asks
 * MyBankPresenter for payments, and showPayments fills the RecyclerView and wires the pay buttons.
 * goToAddPayment takes an amount and requests a payment token, paymentTokenRecived opens
 * PayUMainAct with request code 100, and onActivityResult turns the gateway result into a JSON
 * body for updatePaymentStatus, whose reply ends in showAlert. Fields such as txnid, isPartial,
 * totalPartAmt and isSuccess carry values from one callback to the next, so these steps must run
 * in that order. The offline button instead hands the due amount to AddPaymentDetailActivity.
 */
package com.melrovex.hbo.presentation.account.paymentDetails;

import com.melrovex.hbo.presentation.helpers.networking.RequestCode;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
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
import com.melrovex.hbo.api.model.Transaction;
import com.melrovex.hbo.api.request.base.ErrorResponseData;
import com.melrovex.hbo.api.request.myBank.MyBankDetailResponseData;
import com.melrovex.hbo.api.request.payment.PaymentResponseData;
import com.melrovex.hbo.payment_gateway.PayUMainAct;
import com.melrovex.hbo.presentation.account.addPaymentDetail.AddPaymentDetailActivity;
import com.melrovex.hbo.presentation.account.transactionDetail.TransactionDetailActivity;
import com.melrovex.hbo.presentation.base.BaseActivity;
import com.melrovex.hbo.presentation.dashboard.bankAccount.MyBankContract;
import com.melrovex.hbo.presentation.dashboard.bankAccount.MyBankPresenter;
import com.melrovex.hbo.presentation.dashboard.bankAccount.adapter.PaymentsAdapter;
import com.melrovex.hbo.presentation.dashboard.mySales.ErrorListener;
import com.melrovex.hbo.presentation.helpers.customViews.ProximaNovaTextViewBold;
import com.melrovex.hbo.presentation.helpers.manager.SessionManager;
import com.melrovex.hbo.presentation.helpers.networking.ToastUtils;
import com.melrovex.hbo.util.LogUtils;
import com.melrovex.hbo.util.Utilitis;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;

/**
 * Acts as the presenter's view, the list's item click listener and an ErrorListener, so the
 * presenter and adapter call back into the methods below.
 */
public class PaymentDetailsActivity extends BaseActivity<MyBankPresenter> implements MyBankContract.View, PaymentsAdapter.OnItemClickListener, ErrorListener {
    private static final String ARG_PARAM1 = "isMyCollection";
    private static final String ARG_PARAM2 = "param2";



    private boolean isMyCollection;
    private String mParam2;
    /**
     * Sent to getPayments; it stays "hbo" unless the launching intent carries a "userType" extra.
     */
    String userType="hbo";
    @BindView(R.id.list)
    RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Static, so this adapter and the data list below are shared by every instance of the
     * activity, and showPayments replaces both.
     */
    private static RecyclerView.Adapter adapter;
    public static ArrayList<Transaction> data;

    @BindView(R.id.toolbar)
    Toolbar toolbar;


    @BindView(R.id.layNoTransactions)
    RelativeLayout layNoTransactions;


    @BindView(R.id.btnPayNow)
    LinearLayout btnPayNow;

    @BindView(R.id.btnPayOff)
    LinearLayout btnPayOff;


    // payment result
    private String success;
    private String trxnid;
    private String bank_ref_no;
    boolean  isSuccess;



    // transaction id
    private String txnid;
    /**
     * The due amount as a whole-number string, set in showPayments only when there are payments;
     * otherwise it stays empty.
     */
    String totalDueAmt = "";
    private String totalPartAmt;
    /**
     * Request body for updatePaymentStatus, built in onActivityResult; add replaces an existing
     * key, so a later payment overwrites payu_data, merchant_data and txnid in the same object.
     */
    private JsonObject jsonObject = new JsonObject();
    /**
     * Makes paymentTokenRecived send totalPartAmt instead of totalDueAmt. Only the custom-amount
     * button sets it, and nothing here sets it back to false.
     */
    private boolean isPartial = false;
    ErrorListener errorListener;
     @BindView(R.id.txtMessage)
    ProximaNovaTextViewBold txtMessage;
     String errorMsg="";



    @Override
    protected void setUpViews() {
        setToolbarwithBack(toolbar);
        txtMessage.setVisibility(View.GONE);
        // The "add_payment" extra only changes the title; the same list is loaded either way.
        if(getIntent().hasExtra("add_payment")) {
            setToolbarTitle(getString(R.string.addPayment));
        }
        else {
            setToolbarTitle(getString(R.string.payment_history_));
        }
        recyclerView.setHasFixedSize(true);
        // A fixed size lets the RecyclerView skip re-measuring itself when the adapter's items
        // change.
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager); recyclerView.setItemAnimator(new DefaultItemAnimator());

        data = new ArrayList<>();

       // Without a network the payments are not requested, so the pay buttons never get click
       // listeners and the list stays empty.
       if(isNetworkAvailable(true)){

           if(getIntent().hasExtra("userType")){
               userType= getIntent().getStringExtra("userType");
           }
           // The pay-now button shows only when the configured online payment flag equals 1.
           if (!TextUtils.isEmpty(""+ SessionManager.getInstance().getConfigData().getData().getOnlinePaymentAvailable()) && SessionManager.getInstance().getConfigData().getData().getOnlinePaymentAvailable()==1)
           {
               btnPayNow.setVisibility(View.VISIBLE);
           }else {
               btnPayNow.setVisibility(View.GONE);
           }

           getPresenter().getPayments(userType);
       }

    }

    @Override
    protected MyBankPresenter createPresenter() {
        return new MyBankPresenter();
    }

    @Override
    public void showPayments(PaymentResponseData data) {
        // Replaces the shared list; a null or empty list shows the no-transactions layout instead
        // of the RecyclerView.
        this.data = data.getData().getPayments();

        if(this.data != null && this.data.size() > 0){

            // Truncates toward zero through a float, e.g. "1234.75" becomes "1234".
            totalDueAmt = String.valueOf((int)Float.parseFloat( data.getData().getTotalAmountDue()));
            recyclerView.setVisibility(View.VISIBLE);
            adapter = new PaymentsAdapter(this.data,this);
            recyclerView.setAdapter(adapter);
            layNoTransactions.setVisibility(View.GONE);

        }else{
            recyclerView.setVisibility(View.GONE);
            layNoTransactions.setVisibility(View.VISIBLE);
        }

        // Both listeners are set even when the list is empty, and they pass the raw due string
        // rather than the truncated totalDueAmt.
        btnPayNow.setOnClickListener(view -> {
            goToAddPayment(data.getData().getTotalAmountDue());
        });

        btnPayOff.setOnClickListener(view -> {
            goOfflinePayment(data.getData().getTotalAmountDue());
        });

    }

    private void goOfflinePayment(String dueamount){
        // The offline screen gets the due string exactly as the server sent it, including any
        // minus sign.
        Intent intent = new Intent(this, AddPaymentDetailActivity.class);
        intent.putExtra("due_amount",dueamount);
        startActivity(intent);
    }
    @Override
    public void showBankDetails(MyBankDetailResponseData data) {

    }

    @Override
    public void handleError(ErrorResponseData data) {
        // An authorization failure only hides the pay-now button; every other response code shows
        // a generic toast.
        if (data.getResponseCode() != RequestCode.AUTHORIZATION_FAIL)
            ToastUtils.showToast(this, getString(R.string.error_msg_something_wrong));
        else {
            btnPayNow.setVisibility(View.GONE);
        }
    }

    @Override
    public void paymentTokenRecived(GetPaymentTokenData data) {

        // The txnid kept here is reused by onActivityResult and the result dialog, and request
        // code 100 must match the check in onActivityResult.
        Intent i = new Intent(this, PayUMainAct.class);
        txnid = data.data.getTxnid();
        if(isPartial) {
            i.putExtra("due_amount", totalPartAmt);
        }
        else {
            i.putExtra("due_amount", totalDueAmt);
        }

        // Contact details for the gateway come from the session's current user.
        i.putExtra("phone", SessionManager.getInstance().getmUser().getMobile());
        i.putExtra("email", SessionManager.getInstance().getmUser().getEmail());
        i.putExtra("name", SessionManager.getInstance().getmUser().getName());
        i.putExtra("txnid", data.data.getTxnid());
        i.putExtra("product_details", "Due Amount Clearance till " );
        startActivityForResult(i, 100);
    }

    @Override
    public void showPaymentUpdateStatus(GetPaymentUpdateStatus status) {
        try{
            if(status.data.getStatus() != null) {
                if (status.data.getStatus().equalsIgnoreCase("success")) {
                    if (isSuccess) {
                        showAlert();
                    } else {
                        showAlert();
                    }
                }
            }else{
                if (isSuccess) {
                    showAlert();
                } else {
                    showAlert();
                }
            }
        }
        catch (Exception e) {
            if(isSuccess){
                showAlert();
            }else {
                showAlert();
            }
        }

    }



    /**
     * Builds a success or failure dialog from isSuccess, txnid and bank_ref_no; the animation
     * plays once in either case.
     */
    private void showAlert() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.layout_order_placed, null);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        TextView txtTitle = view.findViewById(R.id.txtTitle);
        TextView txtExp = view.findViewById(R.id.txtexp);
        TextView txtOk = view.findViewById(R.id.txtOk);
        LottieAnimationView animation = view.findViewById(R.id.animation);
        if(isSuccess){
            txtTitle.setText("Payment Successful");
            txtTitle.setTextColor(ContextCompat.getColor(this, R.color.green_400));
            txtOk.setBackgroundColor(ContextCompat.getColor(this, R.color.green_400));
            txtOk.setText("OK");
            txtExp.setText("Payment for Transaction ID "+txnid+" is Successful under the bank reference number "+bank_ref_no);

            animation.setAnimation(R.raw.success_tick);
            animation.playAnimation();
            animation.loop(false);

        }
        else{
                        txtTitle.setText("Payment Failed");
                        txtTitle.setTextColor(ContextCompat.getColor(this, R.color.red_400));
                        txtOk.setBackgroundColor(ContextCompat.getColor(this, R.color.red_400));
                        txtOk.setText("Retry Payment");
                        txtExp.setText("Payment for Transaction ID " + txnid + " is failed, Please retry or contact support@shop.example");

                        animation.setAnimation(R.raw.cross);
                        animation.playAnimation();
                        animation.loop(false);


                    }

                    // After success OK closes the activity; after failure the button re-clicks
                    // pay-now, which reopens the amount dialog through the listener set in
                    // showPayments.
                    txtOk.setOnClickListener(v -> {
                        if(isSuccess) {
                            dialog.dismiss();
                            finish();
                        }
                        else{
                            dialog.dismiss();
                            btnPayNow.performClick();
                        }

                    });

        dialog.show();

    }


    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(this, message);
    }

    @Override
    public void showMessage(int messageId) {
        ToastUtils.showToast(this, messageId);
    }

    @Override
    public void onItemClick(Transaction transaction) {
        // The selected transaction reaches the detail screen through SessionManager, not through
        // the intent.
        SessionManager.getInstance().setTransactionData(transaction);
        startActivity(new Intent(this, TransactionDetailActivity.class));
    }


    /**
     * Shows an amount dialog prefilled with the due amount; a valid entry requests a payment token
     * from the presenter, whose reply arrives in paymentTokenRecived.
     */
    private void goToAddPayment(String amount){
        // add payment
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_edit_payment, null);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        LottieAnimationView animation = view.findViewById(R.id.animation);
        TextView txtPayCustom = view.findViewById(R.id.txtPayCustom);
        TextView txtPayFull = view.findViewById(R.id.txtPayFull);
        TextView txtCancel = view.findViewById(R.id.txtCancle);
        animation.setAnimation(R.raw.money);
        animation.playAnimation();
        animation.loop(true);
        EditText editText = view.findViewById(R.id.edtAmount);
        editText.setText(amount);
        // a negative due amount is shown as its whole positive value
        if(amount.startsWith("-")) {
            // For example "-250.5" becomes "250"; positive amounts keep their decimals.
            amount = String.valueOf((int)Float.parseFloat(amount.substring(1)));
            editText.setText(amount );
        }else{
            editText.setText(amount);
        }
        editText.findFocus();
        // Puts the cursor after the prefilled amount so the user can edit from the end.
        editText.setSelection(editText.getText().length());



        // The amount must be a number greater than zero. If the network check fails, the
        // dialog stays open. Any amount entered here is paid as a partial amount, even the full
        // due.
        txtPayCustom.setOnClickListener( v -> {
            // Accepts digits with an optional decimal part, or a leading point, such as "12",
            // "12." or ".5"; empty text, signs and exponents fail and show the message below.
            if (editText.getText().toString().matches("\\d+\\.?\\d*|\\.\\d+")) {
                // Values like "0" or "0.00" pass the pattern but fail this check.
                if (Double.valueOf(editText.getText().toString()) > 0) {
                    if(PaymentDetailsActivity.this.isNetworkAvailable(true)){
                        CustomAmoutData data = new CustomAmoutData();
                        data.setAmount(editText.getText().toString());
                        isPartial = true;
                        totalPartAmt = editText.getText().toString();
                        getPresenter().getPaymentToken(data);
                        // The dialog closes only after the token request has been sent.
                        dialog.dismiss();
                    }
                } else {
                    showMessage("Enter a positive number");
                }
            }else{
                showMessage("Enter a amount");
            }

        });

        txtCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });

        dialog.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the gateway screen launched with request code 100 is handled; other results are
        // ignored.
        if (requestCode == 100) {


            if (data != null) {
                if (requestCode == 100) {
                    try {
                        // The gateway response is stored whole under payu_data and parsed again to
                        // read status, txnid and bank_ref_no; a missing extra or key lands in the
                        // catch, which marks the payment failed and resets payu_data to an empty
                        // object.
                        jsonObject.add("payu_data", new JsonParser().parse(data.getStringExtra("payu_response")).getAsJsonObject());

                        JsonObject object = new JsonParser().parse(data.getStringExtra("payu_response")).getAsJsonObject();
                        success = object.get("status").getAsString();
                        trxnid = object.get("txnid").getAsString();
                        bank_ref_no = object.get("bank_ref_no").getAsString();
                        isSuccess = success.equalsIgnoreCase("success");
                    } catch (Exception e) {
                        jsonObject.add("payu_data", new JsonObject());
                        success = "failed";
                        // Falls back to the txnid from the token response.
                        trxnid = txnid;
                        bank_ref_no = "";
                        isSuccess = false;
                    }
                    try {


                        // Merchant data comes from the "result" extra, or is an empty object if
                        // that extra is absent or not a JSON object.
                        jsonObject.add("merchant_data", new JsonParser().parse(data.getStringExtra("result")).getAsJsonObject());
                    } catch (Exception e) {
                        jsonObject.add("merchant_data", new JsonObject());
                    }

                    // This is the txnid from the token response, not the one the gateway returned.
                    jsonObject.addProperty("txnid", txnid);
                    getPresenter().updatePaymentStatus(jsonObject);


                }
            } else {
                if (requestCode == 100) {
                    // Without result data the payment is reported as failed and the activity
                    // finishes right after sending the update, passing the gateway's result code
                    // on to its caller.
                    success = "failed";
                    trxnid = txnid;
                    bank_ref_no = "";
                    isSuccess = false;
                    jsonObject.add("payu_data", new JsonObject());
                    jsonObject.add("merchant_data", new JsonObject());
                    jsonObject.addProperty("txnid", txnid);
                    getPresenter().updatePaymentStatus(jsonObject);
                    this.setResult(resultCode, new Intent());
                    finish();

                }
            }
        }

    }



    @Override
    protected int getLayout() {
        return R.layout.fragment_payment_details;
    }

    @Override
    public void onError(ErrorResponseData data) {
        LogUtils.logE("***************  2             ");
        // This message closes the activity, but the registration check below still runs.
        if (data!=null && data.getMessage().equals("KYC Submission Pending")){
            finish();
        }
        // When checkRegistration returns true, its message appears in the banner that setUpViews
        // hid.
        if(Utilitis.checkRegistration(this, data)) {
            errorMsg = data.getMessage();
            txtMessage.setVisibility(View.VISIBLE);
            txtMessage.setText(errorMsg);
        }
    }
}
