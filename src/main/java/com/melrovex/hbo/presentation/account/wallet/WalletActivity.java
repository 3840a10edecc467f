/*
 * Shows the wallet: the balance, the due and overdue amounts, and a transaction list loaded page
 * by page through WalletPresenter. setUpViews requests the page at offset "0" and records that
 * offset in shared preferences under "wallet_trans_offset". Each reply comes back to
 * showwalletData, which takes the server's offset as the next one, appends the page only when that
 * offset differs from the recorded one, and rebuilds the adapter and scroll listener. The loading
 * flag is cleared when scrolling requests a page and set again in hideAnimation, so scroll-driven
 * requests go out one at a time.
 */
package com.melrovex.hbo.presentation.account.wallet;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.melrovex.hbo.R;
import com.melrovex.hbo.api.model.SalesReports;
import com.melrovex.hbo.api.model.Transaction;
import com.melrovex.hbo.api.request.base.ErrorResponseData;
import com.melrovex.hbo.api.request.wallet.WalletResponseData;
import com.melrovex.hbo.presentation.account.transactionDetail.TransactionDetailActivity;
import com.melrovex.hbo.presentation.account.wallet.Adapters.TransactionAdapter;
import com.melrovex.hbo.presentation.base.BaseActivity;
import com.melrovex.hbo.presentation.dashboard.mySales.ErrorListener;
import com.melrovex.hbo.presentation.dashboard.saleReportListing.SaleReportActivity;
import com.melrovex.hbo.presentation.dashboard.salesReportDetail.SalesReportDetailActivity;
import com.melrovex.hbo.presentation.helpers.manager.SessionManager;
import com.melrovex.hbo.presentation.helpers.networking.RequestCode;
import com.melrovex.hbo.presentation.helpers.networking.ToastUtils;
import com.melrovex.hbo.util.Utilitis;

import java.io.IOException;
import java.io.InputStream;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class WalletActivity extends BaseActivity<WalletPresenter> implements WalletContract.View {
    private static final String ARG_PARAM1 = "isMyCollection";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Set in setUpViews. handleError uses it only for authorization failures, which it hands to
     * Utilitis.redirectToPages.
     */
    ErrorListener errorListener;
    private boolean isLoad;
    private boolean isMyCollection;
    private String mParam2;
    @BindView(R.id.wallet_balance)
    TextView wallet_balance;
    @BindView(R.id.pending_balance)
    TextView pending_balance;
    @BindView(R.id.expanding_layout_image)
    ImageView expanding_layout_image;
    @BindView(R.id.layOverDue)
    RelativeLayout layOverDue;
    @BindView(R.id.layTransactionTitle)
    RelativeLayout layTransactionTitle;
    @BindView(R.id.layDue)
    RelativeLayout layDue;
    @BindView(R.id.txtOverDueAmount)
    TextView txtOverDueAmount;
    @BindView(R.id.txtOverDueLabel)
    TextView txtOverDueLabel;
    @BindView(R.id.txtDueLabel)
    TextView txtDueLabel;
    @BindView(R.id.txtDueAmount)
    TextView txtDueAmount;
    @BindView(R.id.pending_payment_list)
    RecyclerView pending_payment_list;
    @BindView(R.id.transaction_list)
    RecyclerView transaction_list;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.loading_back)
    RelativeLayout loading_back;
    @BindView(R.id.animation_view)
    LottieAnimationView animation_view;




    @Override
    protected int getLayout() {
        return R.layout.fragment_wallet_view;
    }

    @Override
    protected void setUpViews() {
        errorListener = error -> Utilitis.redirectToPages(this, error);
        // offset still holds its initial "0" here, so this asks for the first page. getWalletData
        // also shows the loading overlay, which is hidden again a few lines down.
        getPresenter().getWalletData(offset);
        // showwalletData compares the returned offset with this recorded one to decide whether to
        // append the page.
        Utilitis.saveStringToSharedPreferences(WalletActivity.this,"wallet_trans_offset",offset);
        setToolbarwithBack(toolbar);
        loading_back.setVisibility(View.GONE);
        animation_view.playAnimation();
        setToolbarTitle(getString(R.string.my_wallet));
        // This list outlives each adapter, because showwalletData builds a new adapter over it on
        // every reply.
        transactionList=new ArrayList<>();
    }


    @Override
    protected WalletPresenter createPresenter() {
        return new WalletPresenter();
    }

    private TransactionAdapter mTransactionAdapter;
    private LinearLayoutManager mLayoutManager;
    int pastVisiblesItems, visibleItemCount, totalItemCount;
    /**
     * True when a scroll may request the next page; set false when such a request is sent, and
     * back to true in hideAnimation.
     */
    private boolean loading = true;
    ArrayList<Transaction> transactionList;

    @Override
    public void showwalletData(final WalletResponseData responseData) {
        // The server's offset replaces the local one and is sent by the next request, whether it
        // comes from scrolling or from a tap.
        offset=responseData.getData().getOffset();
        // append only when the returned offset differs from the last requested one
        if(!offset.equalsIgnoreCase(Utilitis.readStringFromSharedPreferences(WalletActivity.this,"wallet_trans_offset")))
            transactionList.addAll(responseData.getData().getTransaction());
        // The title row is only ever made visible here and is never hidden again.
        if(transactionList!=null&&transactionList.size()>0){
            layTransactionTitle.setVisibility(View.VISIBLE);
        }
        // A fresh adapter over the full accumulated list is built on every reply. Tapping a row
        // opens its detail and also asks for wallet data at the current offset.
        mTransactionAdapter=new TransactionAdapter(transactionList, transaction -> {
            gotoTransactionDetail(transaction);
            getPresenter().getWalletData(offset);
        });
        // The scroll listener reads this field rather than a local, so it always checks the newest
        // layout manager.
        mLayoutManager=new LinearLayoutManager(this);
        transaction_list.setLayoutManager(mLayoutManager);
        transaction_list.setAdapter(mTransactionAdapter);
        // Only the latest response's listener pages on, so an empty page ends the paging.
        transaction_list.clearOnScrollListeners();
        transaction_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
             // The next page is requested when the last item is fully visible, but only if the
             // response that set up this listener carried transactions and no request is still
             // loading. An empty page stops further paging.
             if (mLayoutManager.findLastCompletelyVisibleItemPosition() == transactionList.size() - 1) {
              // responseData is the reply that created this listener. Example: with 20 items
              // loaded, the check above passes when position 19 is fully visible, and the page at
              // offset is fetched if that reply held transactions and loading is true.
              if((responseData.getData().getTransaction().size())!=0 && loading) {
                  loading = false;
                  getPresenter().getWalletData(offset);
                  // If the server answers this request with this same offset, the reply's
                  // transactions are not appended.
                  Utilitis.saveStringToSharedPreferences(WalletActivity.this,"wallet_trans_offset",offset);
              }
             }
             }
            });

        transaction_list.setNestedScrollingEnabled(false);

        // The due row needs a sale report id. Its amount drops the fraction like the others, so
        // "2500.9" shows as "₹ 2,500" in an English locale.
        if(responseData.getData().getDueData()!=null&&responseData.getData().getDueData().getSaleReportId()!=null){
            layDue.setVisibility(View.VISIBLE);
            txtDueAmount.setText("₹ "+NumberFormat.getNumberInstance(Locale.getDefault()).format((int)Float.parseFloat(responseData.getData().getDueData().getDueAmount())));
            txtDueLabel.setText(responseData.getData().getDueData().getDisplayString());
        }else{
            layDue.setVisibility(View.GONE);
        }

        // The overdue row appears only when a total overdue amount is present, and both rows are
        // hidden again on any reply without their data.
        if(responseData.getData().getOverdueDetails()!=null&&responseData.getData().getOverdueDetails().getTotalOverdueAmount()!=null){
        layOverDue.setVisibility(View.VISIBLE);
            txtOverDueAmount.setText("₹ "+NumberFormat.getNumberInstance(Locale.getDefault()).format((int)Float.parseFloat(responseData.getData().getOverdueDetails().getTotalOverdueAmount())));
            txtOverDueLabel.setText(responseData.getData().getOverdueDetails().getDisplayString());
        }else{
            layOverDue.setVisibility(View.GONE);
        }

        wallet_balance.setText(Utilitis.getAmountString(responseData.getData().getTotalBalanceAmount()));
        // The colour is chosen after truncation toward zero, so a balance of "-0.5" becomes 0 and
        // shows green; only amounts of -1 or less turn red.
        if((int)Float.parseFloat(responseData.getData().getTotalBalanceAmount())<0){
            wallet_balance.setTextColor(getResources().getColor(R.color.red_700));
        }else{
            wallet_balance.setTextColor(getResources().getColor(R.color.green_700));
        }

        // Toggles the pending list between GONE and VISIBLE and swaps the arrow to match; any
        // other visibility leaves both unchanged.
        expanding_layout_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(pending_payment_list.getVisibility()==View.GONE){
                    pending_payment_list.setVisibility(View.VISIBLE);
                    expanding_layout_image.setImageResource(R.drawable.pending_transaction_up_arraow);
                }else if(pending_payment_list.getVisibility()==View.VISIBLE){
                    pending_payment_list.setVisibility(View.GONE);
                    expanding_layout_image.setImageResource(R.drawable.pending_payment_arrow_down);
                }
            }
        });

        // The due data is read when the row is tapped, from the reply that set this listener.
        // Duration goes out under "sales_report_date", and pay_now is always true.
        layDue.setOnClickListener(view ->
                goToDetail(responseData.getData().getDueData().getSaleReportId(),responseData.getData().getDueData().getCreatedDate(),
                        responseData.getData().getDueData().getDueAmount(),
                        responseData.getData().getDueData().getSrErnings(),
                        responseData.getData().getDueData().getDuration())
        );

        // Sends the overdue reports list as an extra to the sale report listing.
        layOverDue.setOnClickListener(view -> goToSR(responseData.getData().getOverdueDetails().getSalesReports()));
    }

    /**
     * Paging cursor shared by setUpViews, showwalletData and the listeners. It starts at "0" and
     * is replaced by each reply.
     */
    String offset="0";

    void gotoTransactionDetail(Transaction transaction){
        // TransactionDetailActivity reads this back from the same singleton, so it must be stored
        // before that activity starts.
        SessionManager.getInstance().setTransactionData(transaction);
        startActivity(new Intent(WalletActivity.this,TransactionDetailActivity.class));
    }

    void goToDetail(String sReportId,String createdDAte,String dueAmount,String srEarnings,String duration){
        startActivity(new Intent(WalletActivity.this, SalesReportDetailActivity.class)
                .putExtra("sales_report_id",sReportId)
                .putExtra("sales_due",dueAmount)
                .putExtra("total_earnings",srEarnings)
                .putExtra("sales_report_date",duration)
                .putExtra("pay_now",true));
    }

    void goToSR( ArrayList<SalesReports> salesReports){
        startActivity(new Intent(WalletActivity.this, SaleReportActivity.class)
                .putExtra("sales_reports",salesReports));
    }



    @Override
    public void handleError(ErrorResponseData errorResponseData) {
        // Only authorization failures go to errorListener for redirection; every other error code
        // shows a generic toast.
        if (errorResponseData.getResponseCode() != RequestCode.AUTHORIZATION_FAIL) {
            showMessage(getString(R.string.error_msg_something_wrong));
        } else {
            errorListener.onError(errorResponseData);
        }
    }

    @Override
    public void showAnimation() {
        loading_back.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideAnimation() {
        loading_back.setVisibility(View.GONE);
        // Every answer to a request (data, error or failure) comes through here, so scrolling may
        // ask for the next page again.
        loading = true;
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(this, message);
    }

    @Override
    public void showMessage(int stringId) {
        ToastUtils.showToast(this, stringId);
    }

    /**
     * Reads assets/sample.json as UTF-8, sizing the buffer from available() and filling it with a
     * single read. On an IOException it prints the trace and returns null.
     */
    public String loadJSONFromAsset() {
        String json = null;
        try {
            InputStream is = getAssets().open("sample.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }


    private void loadNextDataFromApi(int offset) {
    }


}
