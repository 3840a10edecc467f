/*
 * Shows earnings grouped by date: each outer row displays one entry's date and hosts a nested
 * RecyclerView whose MyEarningProductAdapter lists that entry's products. The adapter keeps the
 * list passed to its constructor and reads it by position on every bind, so the caller's later
 * changes to it appear once the adapter is notified. Each bind builds a fresh inner adapter and a
 * one-column GridLayoutManager for the recycled row.
 */
package com.melrovex.hbo.presentation.dashboard.myEarning.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrovex.hbo.R;
import com.melrovex.hbo.api.model.SalesReports;
import com.melrovex.hbo.api.request.earning.MyEarningData;

import java.util.ArrayList;

public class MyEarningAdapter extends RecyclerView.Adapter<MyEarningAdapter.MyViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(SalesReports item);
    }

    private ArrayList<MyEarningData.Data.EarningList> dataSet;
    private OnItemClickListener mListener;

    /**
     * Caches the date label and the nested product list, looked up once for each inflated row so
     * binds can skip findViewById.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtDate;
        RecyclerView earningList;

        public MyViewHolder(View v) {
            super(v);
            txtDate = v.findViewById(R.id.txtDate);
            earningList = v.findViewById(R.id.earningList);
        }
    }

    public MyEarningAdapter(ArrayList<MyEarningData.Data.EarningList> data) {
        this.dataSet = data;
    }

    @Override
    public MyEarningAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent,
                                                            int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_earning_item, parent, false);


        return new MyEarningAdapter.MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyEarningAdapter.MyViewHolder holder, final int listPosition) {
        TextView txtDate = holder.txtDate;
        RecyclerView earningList = holder.earningList;

        try {
            // Appending "" turns whatever getDate returns into text. Any exception in this block
            // is caught and printed, and the row then keeps whatever its views showed from an
            // earlier bind.
            txtDate.setText(dataSet.get(listPosition).getDate() + "");

            ArrayList<MyEarningData.Data.EarningList.Product> productArrayList = new ArrayList<>();
            productArrayList = dataSet.get(listPosition).getProductArrayList();
            MyEarningProductAdapter myEarningProductAdapter = new MyEarningProductAdapter(productArrayList);
            earningList.setAdapter(myEarningProductAdapter);
            // A span count of 1 lays the products out as a single vertical column inside the date
            // row.
            earningList.setLayoutManager(new GridLayoutManager(earningList.getContext(), 1));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // The constructor's list must be non-null, because its size is read here directly.
        return dataSet.size();
    }
}
