package com.melrovex.hbo.presentation.Help.FAQ.Adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melrovex.hbo.R;
import com.melrovex.hbo.api.model.Faq;
import com.melrovex.hbo.api.model.Transaction;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Lays out each Faq in the transaction list item layout. The answer goes to the amount field and
 * the question to the date field.
 */
public class FaqAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    ArrayList<Faq> transactionData;
    OnItemClickListener mListner;


    public interface OnItemClickListener {
        /**
         * The listener takes a Transaction, not a Faq, and this adapter never calls it.
         */
        void onItemClick(Transaction transaction);
    }

    public FaqAdapter(ArrayList<Faq> userData, OnItemClickListener listner) {
        this.mListner = listner;
        this.transactionData = userData;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate
                (R.layout.list_all_transaction_item, parent, false);
        return new Myviewholdr(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Myviewholdr myviewholdr = (Myviewholdr) holder;
        // The answer must be a numeric string. It is cut to an int, not rounded, then grouped by
        // the default locale and prefixed with a rupee sign. For example, "1234.9" shows as "₹
        // 1,234" in an English locale.
        myviewholdr.amount.setText("\u20B9 " + NumberFormat.getNumberInstance(Locale.getDefault()).format((int)Float.parseFloat(transactionData.get(position).getAnswer())));

        myviewholdr.date.setText(transactionData.get(position).getQuestion());
    }

    @Override
    public int getItemCount() {
        return transactionData.size();
    }


    /**
     * status, remark and layMain are looked up, but onBindViewHolder never sets them.
     */
    public static class Myviewholdr extends RecyclerView.ViewHolder {

        TextView amount, status, date, remark;
        RelativeLayout layMain;

        public Myviewholdr(View v) {

            super(v);
            amount = (TextView) v.findViewById(R.id.amount);

            status = (TextView) v.findViewById(R.id.status);

            date = (TextView) v.findViewById(R.id.date);

            remark = (TextView) v.findViewById(R.id.remark);

            layMain = (RelativeLayout) v.findViewById(R.id.layMain);


        }
    }
}
