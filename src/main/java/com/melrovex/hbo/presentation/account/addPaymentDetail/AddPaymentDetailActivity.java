/*
 * Collects a manual payment record (amount, date, transaction id and payment mode) and hands it to
 * the bank-account presenter. setUpViews fills the mode spinner and pre-fills the amount from a
 * due amount extra. The preset amount views and a date picker limited to past days also fill the
 * fields. The submit click checks the fields in order and sends the request. The view callbacks
 * then confirm success with a toast and close the screen, or show a generic error.
 */
package com.melrovex.hbo.presentation.account.addPaymentDetail;

import android.app.DatePickerDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrovex.hbo.R;
import com.melrovex.hbo.api.model.GetPaymentTokenData;
import com.melrovex.hbo.api.model.GetPaymentUpdateStatus;
import com.melrovex.hbo.api.request.base.ErrorResponseData;
import com.melrovex.hbo.api.request.myBank.MyBankDetailResponseData;
import com.melrovex.hbo.api.request.payment.AddPaymentRequestData;
import com.melrovex.hbo.api.request.payment.PaymentResponseData;
import com.melrovex.hbo.presentation.base.BaseActivity;
import com.melrovex.hbo.presentation.dashboard.bankAccount.MyBankContract;
import com.melrovex.hbo.presentation.dashboard.bankAccount.MyBankPresenter;
import com.melrovex.hbo.presentation.helpers.networking.RequestCode;
import com.melrovex.hbo.presentation.helpers.networking.ToastUtils;
import com.melrovex.hbo.util.LogUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Serves both as the spinner's selection listener and as the bank contract view; three of its
 * contract callbacks have empty bodies here.
 */
public class AddPaymentDetailActivity extends BaseActivity<MyBankPresenter> implements   AdapterView.OnItemSelectedListener,MyBankContract.View {
    /**
     * Holds the spinner's current label. It starts as "NEFT" to match the first spinner entry, and
     * onItemSelected replaces it.
     */
    String paymentMode = "NEFT";
    /**
     * Pre-fill value for the amount field, worked out from the due amount extra in setUpViews.
     */
    String amt = "";

    @BindView(R.id.txtAmount)
    EditText txtAmount;
    @BindView(R.id.txtDate)
    EditText txtDate;
    @BindView(R.id.txtTransactionId)
    EditText txtTransactionId;
    @BindView(R.id.addBankDetails)
    Button addBankDetails;
    @BindView(R.id.imgCollapse)
    ImageView imgCollapse;
    @BindView(R.id.layPaymentInfo)
    LinearLayout layPaymentInfo;
    @BindView(R.id.txt10000)
    TextView txt10000;
    @BindView(R.id.txt1000)
    TextView txt1000;
    @BindView(R.id.txt2000)
    TextView txt2000;
    @BindView(R.id.txt5000)
    TextView txt5000;
    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.toolbar)
    Toolbar toolbar;


    @Override
    protected int getLayout() {
        return R.layout.activity_add_payment_detail;
    }

    @Override
    protected void setUpViews() {
        setToolbarwithBack(toolbar);
        setToolbarTitle(getString(R.string.add_payment_details));
        txtDate.setOnClickListener(view -> showDatepicker());
        spinner.setOnItemSelectedListener(this);
        // The order added here sets the spinner positions; position 0 is "NEFT", which agrees with
        // the paymentMode default.
        List<String> categories = new ArrayList<String>();
        categories.add("NEFT");
        categories.add("CASH");
        categories.add("UPI");
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,R.layout.list_item_spinner_payment, categories);
        // Drop down layout style
        dataAdapter.setDropDownViewResource(R.layout.list_item_spinner_payment);
        // attaching data adapter to spinner
        spinner.setAdapter(dataAdapter);

        // A negative due amount is shown as a positive whole number; anything else is cleared
        if(getIntent().hasExtra("due_amount")){
            amt=getIntent().getStringExtra("due_amount");
            if(amt!=null){
                if(amt.startsWith("-")) {
                    amt = amt.substring(1, amt.length());
                    // Example: "-1500.75" loses its sign to become "1500.75", parses to 1500.75,
                    // and the int cast truncates it to 1500, giving "1500". Text that is not
                    // numeric makes parseFloat throw NumberFormatException.
                    int j=(int)Float.parseFloat(amt);
                    amt=j+"";
                } else
                    amt = "";
            }
        }

        txtAmount.setText(amt);

    }

    @Override
    protected MyBankPresenter createPresenter() {
        return new MyBankPresenter();
    }

    @Override
    public void showBankDetails(MyBankDetailResponseData dataResponseData) {
        // Any bank-detail response is taken as success of the add: a toast confirms it and finish
        // closes this screen.
        showMessage("Payment Details Added Successfully!");
finish();
    }

    @Override
    public void handleError(ErrorResponseData data) {
// Authorization failures get no toast here; every other response code shows the same generic
// message.
if(data.getResponseCode()!=RequestCode.AUTHORIZATION_FAIL)
        ToastUtils.showToast(this, getString(R.string.error_msg_something_wrong));
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    public void showMessage(int messId) {
        ToastUtils.showToast(this, messId);
    }

    /**
     * Opens a picker set to today and writes the chosen day into txtDate as dd-MM-yyyy.
     */
    void showDatepicker() {
        final Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year,
                                  int month, int day) {

                // Copies only year, month and day onto the current time, so the comparison below
                // is against this moment.
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, day);
                // A day after now gets a warning toast and leaves the field as it was.
                if (calendar.getTime().after(new Date()))
                    showToast(getString(R.string.valid_date_time), false);
                else
                    txtDate.setText(String.format("%02d", day) + "-" + String.format("%02d", (month + 1)) + "-" + year);
            }

        }, mYear, mMonth, mDay);

        // Disables future days inside the picker itself; the check in onDateSet is a second guard.
        datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
        datePickerDialog.show();
    }

    @OnClick({R.id.addBankDetails})
    public void onClicks(View v) {
        AddPaymentRequestData addPaymentRequestData = new AddPaymentRequestData();
        // Every field needs at least two characters, so a one-digit amount such as "5" is
        // rejected. Checks run amount, then date, then transaction id; the first failure shows its
        // message and returns without sending.
        if (txtAmount.getText().toString().length() < 2) {
            showMessage("Enter Valid Amount");
            return;
        }
        addPaymentRequestData.setAmount(txtAmount.getText().toString());

        if (txtDate.getText().toString().length() < 2) {
            showMessage("Select Valid Date");
            return;
        }
        addPaymentRequestData.setDate(txtDate.getText().toString());

        if (txtTransactionId.getText().toString().length() < 2) {
            showMessage("Enter Valid Transaction Id");
            return;
        }
        addPaymentRequestData.setTransactionId(txtTransactionId.getText().toString());

        addPaymentRequestData.setPaymentMode(paymentMode);
        // Logs the whole request as JSON before it goes to the presenter.
        LogUtils.logE(new Gson().toJson(addPaymentRequestData));
        getPresenter().addPaymentDetails(addPaymentRequestData);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // Stores the item's label text, so the mode sent is exactly the spinner string.
        paymentMode = parent.getItemAtPosition(position).toString();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        return;
    }

    @Override
    public void paymentTokenRecived(GetPaymentTokenData token) {

    }

    @Override
    public void showPayments(PaymentResponseData data) {

    }

    @Override
    public void showPaymentUpdateStatus(GetPaymentUpdateStatus data) {

    }


    @OnClick(R.id.imgCollapse)
    public void oncollapse(View view) {
        // The collapse icon closes the screen without sending anything.
        finish();
    }
    @OnClick({R.id.txt10000,R.id.txt1000,R.id.txt2000,R.id.txt5000})
    public void onAmount(View view) {
        // Each preset view replaces the amount text with its fixed value; any other id leaves the
        // field unchanged.
        switch (view.getId()){
            case R.id.txt10000:
                txtAmount.setText("10000");
                break;
            case R.id.txt1000:
                txtAmount.setText("1000");
                break;
            case R.id.txt2000:
                txtAmount.setText("2000");
                break;
            case R.id.txt5000:
                txtAmount.setText("5000");
                break;
                default:
                    break;
        }

    }
}
