/*
 * Binds the products of one earning entry into rows that show the product name, a formatted
 * earning amount, the EAN and SKU codes, a fixed "Earned" status and a thumbnail. MyEarningAdapter
 * creates one instance per date row and passes it that entry's product list, which this adapter
 * reads by position. Images load through Picasso from URLConstants.IMAGE_SMALL_URL joined with the
 * product's image path. A missing EAN or SKU is shown as "--".
 */
package com.melrovex.hbo.presentation.dashboard.myEarning.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrovex.hbo.R;
import com.melrovex.hbo.api.request.earning.MyEarningData;
import com.melrovex.hbo.presentation.helpers.networking.URLConstants;
import com.melrovex.hbo.util.Utilitis;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class MyEarningProductAdapter extends RecyclerView.Adapter<MyEarningProductAdapter.MyViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(MyEarningData item);
    }

    private ArrayList<MyEarningData.Data.EarningList.Product> dataSet;
    private OnItemClickListener mListener;

    /**
     * Holds the row's views, looked up once when the row is inflated so that each bind only sets
     * their contents.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtName;
        TextView txtDate;
        TextView txtStatus;
        TextView txtAmount;
        LinearLayout layItem;
        ImageView imgProduct;
        Activity mCtx;

        public MyViewHolder(View v) {
            super(v);
            txtName = v.findViewById(R.id.txtName);
            txtDate = v.findViewById(R.id.txtDate);
            txtAmount = v.findViewById(R.id.txtAmount);
            layItem = v.findViewById(R.id.layItem);
            txtStatus = v.findViewById(R.id.txtStatus);
            imgProduct = v.findViewById(R.id.imgProduct);
        }
    }

    public MyEarningProductAdapter(ArrayList<MyEarningData.Data.EarningList.Product> data) {
        this.dataSet = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent,
                                           int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_earning_detail, parent, false);

        return new MyEarningProductAdapter.MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int listPosition) {
        TextView txtAmount = holder.txtAmount;
        TextView txtDate = holder.txtDate;
        TextView txtName = holder.txtName;
        TextView txtStatus = holder.txtStatus;
        ImageView imgProduct = holder.imgProduct;

        // The product name goes into the txtDate view, and txtName below receives the two code
        // lines.
        txtDate.setText(dataSet.get(listPosition).getName() + "");
        // The earning value is turned into a string first, because Utilitis.getAmountString takes
        // text and returns the display form.
        txtAmount.setText(Utilitis.getAmountString(String.valueOf(dataSet.get(listPosition).getEarning())));
        String ean = "";
        String sku = "";
        // Null codes fall back to "--". For example, a null EAN with SKU "A1" shows "EAN: --" on
        // the first line and "SKU: A1" on the second.
        if (dataSet.get(listPosition).getEan() != null) {
            ean = dataSet.get(listPosition).getEan();
        } else {
            ean = "--";
        }
        if (dataSet.get(listPosition).getSku() != null) {
            sku = dataSet.get(listPosition).getSku();
        } else {
            sku = "--";
        }

        txtName.setText("EAN: " + ean + "\n" + "SKU: " + sku);
        // Every product row in this list is labelled "Earned", whatever the product's data says.
        txtStatus.setText("Earned");
        // Picasso loads the image asynchronously and ties the request to imgProduct, so a recycled
        // row's earlier load is replaced by this one.
        Picasso.with(txtStatus.getContext()).
                load(URLConstants.IMAGE_SMALL_URL + dataSet.get(listPosition).getImage())
                .into(imgProduct);
    }

    @Override
    public int getItemCount() {
        // The product list handed in by MyEarningAdapter must be non-null, because its size is
        // read directly.
        return dataSet.size();
    }
}
