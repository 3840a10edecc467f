/*
 * Shows a list of Faq entries in a RecyclerView, one row per entry, reusing the
 * list_all_transaction_item row layout. onCreateViewHolder inflates that row and wraps it in
 * Myviewholdr, which looks up the row's child views once. onBindViewHolder then writes the entry's
 * answer into the view with id amount and its question into the view with id date. The adapter
 * keeps a reference to the list it is given rather than a copy, so the caller's later changes to
 * that list reach the rows only after the adapter is notified.
 */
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

import java.util.ArrayList;

public class FaqAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list, indexed by adapter position; getItemCount returns its size, so it must not be
     * null once the adapter is attached.
     */
    ArrayList<Faq> faqList;
    OnItemClickListener mListner;


    public interface OnItemClickListener {
        void onItemClick(Transaction transaction);
    }

    public FaqAdapter(ArrayList<Faq> faqList, OnItemClickListener listner) {
        this.mListner = listner;
        this.faqList = faqList;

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
        myviewholdr.amount.setText(faqList.get(position).getAnswer());

        myviewholdr.date.setText(faqList.get(position).getQuestion());
    }

    @Override
    public int getItemCount() {
        return faqList.size();
    }


    /**
     * Holds one row's views, found by id once per inflated row so that each bind writes text
     * without searching the view tree again.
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
