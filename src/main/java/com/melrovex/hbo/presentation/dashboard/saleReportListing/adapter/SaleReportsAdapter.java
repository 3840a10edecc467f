/*
 * Shows a list of SalesReports in a RecyclerView, one row per entry, and reports row taps through
 * a callback. onCreateViewHolder inflates a row layout, and MyViewHolder looks up the row's views
 * once. onBindViewHolder then fills those views from the entry at that position, formatting the
 * money fields through Utilitis.getAmountString. The adapter keeps the caller's list object rather
 * than a copy, so later changes to that list appear only once RecyclerView is told about them.
 */
package com.melrovex.hbo.presentation.dashboard.saleReportListing.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrovex.hbo.R;
import com.melrovex.hbo.api.model.SalesReports;
import com.melrovex.hbo.util.Utilitis;

import java.util.ArrayList;

public class SaleReportsAdapter extends RecyclerView.Adapter<SaleReportsAdapter.MyViewHolder> {



    /**
     * The same list object the caller passed in. The item count and every row's content are read
     * from it directly.
     */
    private ArrayList<SalesReports> dataSet;
    private SaleReportsAdapter.OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onItemClick(SalesReports salesReport);
    }

    public SaleReportsAdapter(ArrayList<SalesReports> data,
                              SaleReportsAdapter.OnItemClickListener mListener){
        this.mListener = mListener;
        this.dataSet = data;
    }

    @Override
    public SaleReportsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so the row's layout params are built for it.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_sale_report, parent, false);
        return new SaleReportsAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SaleReportsAdapter.MyViewHolder holder,
                                 final int position) {
        // Rows are recycled, so each bind must overwrite every field. Otherwise a row would keep
        // text from the entry it showed before.
        TextView txtAmount = holder.txtAmount;
        TextView txtDate = holder.txtDate;
        TextView txtSrId = holder.txtSrId;
        TextView txtDue = holder.txtDue;
        TextView txtEarning = holder.txtEarning;
        LinearLayout layItem = holder.layItem;

        try{
            // Concatenating with an empty string turns the date, and the id below, into text. If
            // the getter returns null, the row shows the word null.
            txtDate.setText(""+dataSet.get(position).getCreatedDate());

            txtAmount.setText(Utilitis.getAmountString(dataSet.get(position).getTotalAmount()));
            txtDue.setText(Utilitis.getAmountString(dataSet.get(position).getDueAmount()));

            // Earnings has its own try so that a failure here still lets the id and the click
            // listener below be set. An unreadable value leaves the field empty, not the last
            // row's text.
            try {
                txtEarning.setText(Utilitis.getAmountString(dataSet.get(position).getSrErnings()));
            } catch (Exception e) {
                txtEarning.setText("");
                e.printStackTrace();
            }


            txtSrId.setText(""+dataSet.get(position).getSaleReportId());

            // The tap reads the list at the bound position when it happens, so the listener gets
            // whatever entry sits at that index at that moment.
            layItem.setOnClickListener(view ->
                    mListener.onItemClick(dataSet.get(position)));


        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        // One row per list entry.
        return dataSet.size();
    }

    /**
     * Holds a row's views, found by id once per inflated row and reused on each rebind.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtSrId;
        TextView txtDate;
        TextView txtAmount;
        LinearLayout layItem;
        TextView txtDue;
        TextView txtEarning;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.txtSrId = itemView.findViewById(R.id.txtSrId);
            this.txtDate = itemView.findViewById(R.id.txtDate);
            this.txtAmount = itemView.findViewById(R.id.txtAmount);
            this.layItem = itemView.findViewById(R.id.layItem);
            this.txtDue = itemView.findViewById(R.id.txtDue);
            this.txtEarning = itemView.findViewById(R.id.txtEarning);
        }
    }


}
