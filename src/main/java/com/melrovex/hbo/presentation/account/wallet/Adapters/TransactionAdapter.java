/*
 * Shows wallet transactions as RecyclerView rows with amount, date, status and remark, and passes
 * a tapped row's transaction to the listener given at construction. onCreateViewHolder inflates
 * each row and caches its views in Myviewholdr. onBindViewHolder then fills those views from the
 * list entry at the bound position.
 */
package com.melrovex.hbo.presentation.account.wallet.Adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melrovex.hbo.R;
import com.melrovex.hbo.api.model.Transaction;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class TransactionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    ArrayList<Transaction> transactionData;
    OnItemClickListener mListner;

    public TransactionAdapter(ArrayList<Transaction> transactionData, OnItemClickListener mListner) {
        this.mListner = mListner;
        this.transactionData=transactionData;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // The cast holds because onCreateViewHolder only ever returns Myviewholdr.
        Myviewholdr myviewholdr = (Myviewholdr) holder;

        // The amount string is parsed as a float, truncated toward zero and grouped for the
        // default locale. For example, "1234.99" gives 1234, shown as "₹ 1,234" under US grouping.
        // A non-numeric amount throws NumberFormatException.
        myviewholdr.amount.setText(  "\u20B9 "+   NumberFormat.getNumberInstance(Locale.getDefault()).format((int) Float.parseFloat(transactionData.get(position).getAmount())));
        myviewholdr.date.setText(transactionData.get(position).getDate());
        myviewholdr.status.setText(transactionData.get(position).getStatus());
        myviewholdr.remark.setText(transactionData.get(position).getRemark());

        // The lambda captures the bind-time position, so a tap sends whatever the list holds at
        // that index. mListner must be non-null.
        myviewholdr.layMain.setOnClickListener(view -> mListner.onItemClick(transactionData.get(position)));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_all_transaction_item, parent, false);

        return new Myviewholdr(view);
    }

    @Override
    public int getItemCount() {
        // The list must be non-null.
        return transactionData.size();
    }

    public static class Myviewholdr extends RecyclerView.ViewHolder {

        TextView amount, status, date, remark;
        RelativeLayout layMain;

        public Myviewholdr(final View itemView) {
            super(itemView);

            amount = itemView.findViewById(R.id.amount);
            status = itemView.findViewById(R.id.status);
            date = itemView.findViewById(R.id.date);
            remark = itemView.findViewById(R.id.remark);
            layMain = itemView.findViewById(R.id.layMain);


        }
    }

    public interface OnItemClickListener {

        void onItemClick(Transaction item);

    }
}
