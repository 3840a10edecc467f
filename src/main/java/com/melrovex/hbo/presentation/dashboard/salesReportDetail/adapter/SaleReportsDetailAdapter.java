/*
 * Binds a list of sale report detail records to RecyclerView rows. onCreateViewHolder inflates one
 * row and MyViewHolder looks up its views once. onBindViewHolder then fills a row for a position
 * with the date, the formatted price coloured by status, an EAN/SKU line, the status text and a
 * Picasso-loaded image. getItemCount makes the list given to the constructor decide how many rows
 * exist.
 */
package com.melrovex.hbo.presentation.dashboard.salesReportDetail.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrovex.hbo.R;
import com.melrovex.hbo.api.request.salesReportDetail.SalesReportDetailResponseData;
import com.melrovex.hbo.presentation.helpers.networking.URLConstants;
import com.melrovex.hbo.util.Utilitis;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class SaleReportsDetailAdapter extends RecyclerView.Adapter<SaleReportsDetailAdapter.MyViewHolder> {
    /**
     * Kept by reference, not copied, so later changes to the caller's list show only after the
     * adapter is notified; a null list makes getItemCount throw.
     */
    private ArrayList<SalesReportDetailResponseData.saleReportDetail> dataSet;

    private OnItemClickListener mListener;

    public SaleReportsDetailAdapter(ArrayList<SalesReportDetailResponseData.saleReportDetail> data,
                                    OnItemClickListener listener) {
        this.mListener = listener;
        this.dataSet = data;
    }

    @Override
    public SaleReportsDetailAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the layout's params resolve.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_sale_report_detail, parent, false);
        return new MyViewHolder(v);

    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int listPosition) {
        TextView textViewAmount = holder.txtAmount;
        TextView textViewDate = holder.txtDate;
        TextView textViewName = holder.txtName;
        TextView textViewStatus = holder.txtStatus;
        ImageView imgProduct = holder.imgProduct;

        // Concatenating with "" turns a null date into the text "null" instead of throwing.
        textViewDate.setText("" + dataSet.get(listPosition).getDate());
        textViewAmount.setText(Utilitis.getAmountString(dataSet.get(listPosition).getPrice()));
        // The status match is exact and case-sensitive: "sold" sets a green and "returned" a dark
        // red, and any other status sets no colour here.
        if (dataSet.get(listPosition).getStatus().equals("sold"))
            textViewAmount.setTextColor(Color.parseColor("#388E3C"));
        else if (dataSet.get(listPosition).getStatus().equals("returned"))
            textViewAmount.setTextColor(Color.parseColor("#981937"));
        // Missing codes show as "--", so EAN "123" with no SKU gives "EAN: 123" and "SKU: --" on
        // two lines.
        textViewName.setText("EAN: " + ((dataSet.get(listPosition).getEan() != null) ? dataSet.get(listPosition).getEan() : "--") + "\nSKU: " +
                ((dataSet.get(listPosition).getSku() != null) ? dataSet.get(listPosition).getSku() : "--"));
        textViewStatus.setText("" + dataSet.get(listPosition).getStatus());

        // The image URL is plain concatenation, so the image value must be exactly the part that
        // follows IMAGE_SMALL_URL.
        Picasso.with(textViewStatus.getContext()).load(URLConstants.IMAGE_SMALL_URL +
                dataSet.get(listPosition).getImage()).into(imgProduct);


    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    /**
     * Looks up the row's views once per holder so binding does no findViewById calls.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView txtName;
        TextView txtDate;
        TextView txtAmount;
        LinearLayout layItem;
        TextView txtStatus;
        ImageView imgProduct;
        Activity mCtx;


        public MyViewHolder(View itemView) {
            super(itemView);


            txtName = itemView.findViewById(R.id.txtName);
            txtDate = itemView.findViewById(R.id.txtDate);
            txtAmount = itemView.findViewById(R.id.txtAmount);
            layItem = itemView.findViewById(R.id.layItem);
            txtStatus = itemView.findViewById(R.id.txtStatus);
            imgProduct = itemView.findViewById(R.id.imgProduct);

        }
    }

    /**
     * Callback type that receives the whole record for a tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick(SalesReportDetailResponseData.saleReportDetail item);
    }
}
