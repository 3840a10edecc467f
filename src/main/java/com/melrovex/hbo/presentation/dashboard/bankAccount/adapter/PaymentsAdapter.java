/*
 * Binds a list of Transaction records to rows of list_item_payment in a RecyclerView. Each row
 * shows the transaction id, date, remark, a whole-number amount and a colored status label. Row
 * taps are reported to the OnItemClickListener given at construction. The adapter stores the
 * caller's list reference without copying it and reads it by position on every bind, so
 * getItemCount and onBindViewHolder follow that list's current contents.
 */
package com.melrovex.hbo.presentation.dashboard.bankAccount.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrovex.hbo.R;
import com.melrovex.hbo.api.model.Transaction;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class PaymentsAdapter extends RecyclerView.Adapter<PaymentsAdapter.MyViewHolder> {
    private OnItemClickListener mListener;
    public interface OnItemClickListener {
        void onItemClick(Transaction transaction);
    }
    private ArrayList<Transaction> dataSet;

    public PaymentsAdapter(ArrayList<Transaction> data, OnItemClickListener cb) {
        this.mListener = cb;
        this.dataSet = data;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtTransactionId, txtDate, txtAmount, txtTransactionStatus, txtRemark;
        LinearLayout layItem;
        Activity mCtx;

        /**
         * Looks up the row's views once per inflated row, so each later bind reuses them instead
         * of searching the layout again.
         */
        public MyViewHolder(View item) {
            super(item);
            txtTransactionId = item.findViewById(R.id.txtTransactionId);
            txtDate = item.findViewById(R.id.txtDate);
            txtAmount = item.findViewById(R.id.txtAmount);
            layItem = item.findViewById(R.id.layMain);
            txtTransactionStatus = item.findViewById(R.id.txtTransactionStatus);
            txtRemark = item.findViewById(R.id.txtRemark);
        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Create a new view.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_payment, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final TextView txtAmount = holder.txtAmount;
        final TextView txtDate = holder.txtDate;
        final TextView txtTransactionId = holder.txtTransactionId;
        final TextView txtTransactionStatus = holder.txtTransactionStatus;
        final TextView txtRemark = holder.txtRemark;
        final LinearLayout layItem = holder.layItem;

        // A null or empty transaction id shows "--" instead of a blank cell.
        if(dataSet.get(position).getTransactionId()!=null&&dataSet.get(position).getTransactionId().length()>0) {
            txtTransactionId.setText("" + dataSet.get(position).getTransactionId());
        }else {
            txtTransactionId.setText("--");
        }
        // Concatenating with "" turns a null date or remark into the text "null".
        txtDate.setText("" + dataSet.get(position).getDate());
        txtRemark.setText("" + dataSet.get(position).getRemark());
        // Rows are recycled, and the Rejected and Cancelled branches below turn the amount red.
        // The amount is therefore reset to green on every bind, or a reused row would keep the red
        // from its previous transaction.
        txtAmount.setTextColor(txtAmount.getContext().getResources().getColor(R.color.green_700));
        // The lambda captures this bind's position and looks the transaction up in dataSet only
        // when the row is tapped.
        layItem.setOnClickListener(view -> mListener.onItemClick(dataSet.get(position)));

        // The amount string is parsed as a float, truncated toward zero by the int cast, then
        // grouped for the device locale and prefixed with the rupee sign. For example, "1234.75"
        // becomes 1234 and shows as "₹ 1,234" in an English locale. A value that is not a number
        // makes parseFloat throw.
        txtAmount.setText("\u20B9 " + NumberFormat.getNumberInstance(Locale.getDefault()).format((int) Float.parseFloat(dataSet.get(position).getAmount())));

        // A null status gets the same red "--" as an unrecognized one.
        if (dataSet.get(position).getStatus() == null) {
            txtTransactionStatus.setTextColor(txtAmount.getContext().getResources().getColor(R.color.red_700));
            txtTransactionStatus.setText("--");
        } else {
            // Status matching ignores case. A status outside these four values is shown as a
            // missing one.
            if (dataSet.get(position).getStatus().equalsIgnoreCase("Approved")) {
                txtTransactionStatus.setTextColor(txtAmount.getContext().getResources().getColor(R.color.green_700));
                txtTransactionStatus.setText("Approved");
            } else if (dataSet.get(position).getStatus().equalsIgnoreCase("Pending")) {
                txtTransactionStatus.setTextColor(txtAmount.getContext().getResources().getColor(R.color.amber_700));
                // Pending is shown in amber with longer wording. Only Rejected and Cancelled also
                // recolor the amount.
                txtTransactionStatus.setText("Pending For Approval");
            } else if (dataSet.get(position).getStatus().equalsIgnoreCase("Rejected")) {
                txtTransactionStatus.setTextColor(txtAmount.getContext().getResources().getColor(R.color.red_700));
                txtAmount.setTextColor(txtAmount.getContext().getResources().getColor(R.color.red_700));
                txtTransactionStatus.setText("Rejected");
            } else if (dataSet.get(position).getStatus().equalsIgnoreCase("Cancelled")) {
                txtTransactionStatus.setTextColor(txtAmount.getContext().getResources().getColor(R.color.red_700));
                txtAmount.setTextColor(txtAmount.getContext().getResources().getColor(R.color.red_700));
                txtTransactionStatus.setText("Cancelled");
            } else {
                txtTransactionStatus.setTextColor(txtAmount.getContext().getResources().getColor(R.color.red_700));
                txtTransactionStatus.setText("--");
            }
        }

    }

    @Override
    public int getItemCount() {
        // The count is read from the stored list at each call, so it follows any change the caller
        // makes to that list.
        return dataSet.size();
    }
}
