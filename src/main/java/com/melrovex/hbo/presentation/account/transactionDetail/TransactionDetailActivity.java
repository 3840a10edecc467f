/*
 * Displays one transaction that the previous screen stored in the SessionManager singleton;
 * nothing is read from the Intent. After the views are bound, setUpViews reads that transaction
 * once and fills the title, amount, date, id, status and payment mode, choosing the status icon
 * and colour from the exact status string.
 */
package com.melrovex.hbo.presentation.account.transactionDetail;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.melrovex.hbo.R;
import com.melrovex.hbo.api.model.Transaction;
import com.melrovex.hbo.presentation.base.BaseActivity;
import com.melrovex.hbo.presentation.base.BasePresenter;
import com.melrovex.hbo.presentation.helpers.manager.SessionManager;

import java.text.NumberFormat;
import java.util.Locale;

public class TransactionDetailActivity extends BaseActivity<BasePresenter> {

    @BindView(R.id.txtTrTitle)
    TextView txtTrTitle;
    @BindView(R.id.txtTrAmount)
    TextView txtTrAmount;
    @BindView(R.id.txtTrDate)
    TextView txtTrDate;

    @BindView(R.id.txtTrId)
    TextView txtTrId;
    @BindView(R.id.txtTrStatus)
    TextView txtTrStatus;
    @BindView(R.id.txtTrPaymentMode)
    TextView txtTrPaymentMode;
    @BindView(R.id.imgStatus)
    ImageView imgStatus;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter.AppPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_transaction_detail;
    }

    @Override
    protected void setUpViews() {
        setToolbarwithBack(toolbar);
        setToolbarTitle(getString(R.string.transaction_detail));
        // Holds whatever was stored last, for example by WalletActivity.gotoTransactionDetail.
        // When it is null the whole block below is skipped, and only the id line further down gets
        // its placeholder.
        Transaction trData = SessionManager.getInstance().getTransactionData();
        if (trData != null) {
            txtTrTitle.setText(trData.getRemark());
            // The amount is parsed as a float and cast to int, which drops the fraction before
            // grouping: "1234.75" becomes 1234, shown as "₹ 1,234" in an English locale. A null or
            // non-numeric amount makes Float.parseFloat throw.
            txtTrAmount.setText("₹ "+ NumberFormat.getNumberInstance(Locale.getDefault()).format((int)Float.parseFloat(trData.getAmount())));
            txtTrDate.setText(trData.getDate());
            txtTrId.setText(getString(R.string.txn_id_str,trData.getTransactionId()));

            // Status is compared case-sensitively against four values; any other non-empty status
            // is shown as it is, with the layout's default icon and colour. Pending also replaces
            // the shown text, and Cancelled uses the same error look as Rejected.
            if(trData.getStatus()!=null&&trData.getStatus().length()>0) {
                txtTrStatus.setText(trData.getStatus());
                txtTrStatus.setVisibility(View.VISIBLE);
                if(trData.getStatus().equals("Approved")){
                  imgStatus.setImageResource(R.drawable.ic_success);
                  txtTrStatus.setTextColor(getResources().getColor(R.color.green_700));
                }
                if(trData.getStatus().equals("Pending")){
                    imgStatus.setImageResource(R.drawable.info_orange_svg);
                    txtTrStatus.setTextColor(getResources().getColor(R.color.amber_700));
                    txtTrStatus.setText("Pending for Approval");
                }
                if(trData.getStatus().equals("Rejected")){
                    imgStatus.setImageResource(R.drawable.ic_error);
                    txtTrStatus.setTextColor(getResources().getColor(R.color.red_700));
                }
                if(trData.getStatus().equals("Cancelled")){
                    imgStatus.setImageResource(R.drawable.ic_error);
                    txtTrStatus.setTextColor(getResources().getColor(R.color.red_700));
                }
            }

            if(trData.getPaymentMode()!=null&&trData.getPaymentMode().length()>0) {
                txtTrPaymentMode.setText(getString(R.string.payment_mode, trData.getPaymentMode()));
                txtTrPaymentMode.setVisibility(View.VISIBLE);
            }else{
                // With no payment mode the label gets "--", but its visibility is left as the
                // layout set it.
                txtTrPaymentMode.setText(getString(R.string.payment_mode, "--"));
            }
        }

        // Runs whether or not trData is null and overwrites the id text set above; only a
        // non-empty id makes the line visible, otherwise it reads "--".
        if(trData!=null&&trData.getTransactionId()!=null&&trData.getTransactionId().length()>0) {
            txtTrId.setText(getString(R.string.txn_id_str, trData.getTransactionId()));
            txtTrId.setVisibility(View.VISIBLE);
        }else{
            txtTrId.setText(getString(R.string.txn_id_str, "--"));
        }
    }
}
