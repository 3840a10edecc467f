/*
 * Renders each referral order as one row. onCreateViewHolder inflates the row layout and
 * MyViewHolder caches its views, then onBindViewHolder fills them from the order, its first
 * shipment, that shipment's first product and the customer info. The list passed to the
 * constructor is held by reference, so its size drives getItemCount.
 */
package com.melrovex.hbo.presentation.dashboard.referalOrders.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melrovex.hbo.R;
import com.melrovex.hbo.api.model.Product;
import com.melrovex.hbo.api.request.referalOrders.ReferalOrderResponseData;
import com.melrovex.hbo.util.Constants;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ReferalOrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private OnItemClickListener mListener;
    /**
     * Holds the order last bound; it is overwritten on every onBindViewHolder call, so it is only
     * meaningful inside that call.
     */
    ReferalOrderResponseData.Orders order;
    private ArrayList<ReferalOrderResponseData.Orders> dataSet;


    public interface LoadMoreItems {
        void LoadItems();
    }


    /**
     * Caches row views once per holder so binding does not repeat the findViewById lookups.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {


        TextView txtQty;
        TextView name;
        TextView discounted_price;
        TextView txtDate;
        TextView txtEan;
        TextView txtReturn;
        TextView txtOrderId;
        TextView txtIsreturned;
        TextView txtAmountEarned;
        TextView txtShipmentId;
        TextView txtCustomerName;

        ImageView image;
        RelativeLayout layItem;

        public MyViewHolder(View itemView) {
            super(itemView);

            this.image = (ImageView) itemView.findViewById(R.id.image);
            this.layItem = (RelativeLayout) itemView.findViewById(R.id.layItem);
            this.txtQty = (TextView) itemView.findViewById(R.id.txtQty);
            this.discounted_price = (TextView) itemView.findViewById(R.id.discounted_price);
            this.name = (TextView) itemView.findViewById(R.id.name);
            this.txtDate = (TextView) itemView.findViewById(R.id.txtDate);
            this.txtEan = (TextView) itemView.findViewById(R.id.txtEan);
            this.txtReturn = (TextView) itemView.findViewById(R.id.txtReturn);
            this.txtIsreturned = (TextView) itemView.findViewById(R.id.txtIsreturned);
            this.txtOrderId = (TextView) itemView.findViewById(R.id.txtOrderId);
            this.txtAmountEarned = (TextView) itemView.findViewById(R.id.txtAmountEarned);
            this.txtShipmentId = (TextView) itemView.findViewById(R.id.txtShipmentId);
            this.txtCustomerName = (TextView) itemView.findViewById(R.id.txtCustomerName);
        }

    }


    public ReferalOrderListAdapter(ArrayList<ReferalOrderResponseData.Orders> data, OnItemClickListener listener) {
        this.mListener = listener;
        this.dataSet = data;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {

        View view;
        view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_referal_orders, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int listPosition) {


        MyViewHolder viewHolder = (MyViewHolder) holder;
        order = dataSet.get(listPosition);

        // Any exception, such as an order with no shipments or products, is printed and binding
        // stops there, leaving the later fields of this row as they were.
        try {

            viewHolder.txtOrderId.setText("Order ID : " + order.getOrderId());
            // Only the first product of the first shipment is shown, even if the order has more.
            Product product = order.getShipments().get(0).getProducts().get(0);

            viewHolder.txtDate.setText("Ordered On : " + order.getOrderDate());

            // A missing commission hides the commission text and colors the status red; otherwise
            // the status is green and the amount is shown, so 120 reads as "Commission : ₹ 120".
            if (order.getAmountEarned() == null) {
                viewHolder.txtAmountEarned.setVisibility(View.GONE);
                viewHolder.txtIsreturned.setTextColor(Color.parseColor("#981937"));
            } else {
                viewHolder.txtIsreturned.setTextColor(Color.parseColor("#4CAF50"));
                viewHolder.txtAmountEarned.setVisibility(View.VISIBLE);
                viewHolder.txtAmountEarned.setText("Commission : " + (order.getAmountEarned() == null ? "₹ 0" : "₹ " + order.getAmountEarned()));
            }

            // Product details are skipped when the first product is null, leaving those views as
            // last bound.
            if (product != null) {
                viewHolder.name.setText(product.getName());
                // A null EAN is formatted as an empty string rather than "null".
                viewHolder.txtEan.setText(viewHolder.name.getContext().getString(R.string.ean_val, product.getEan() != null ? product.getEan() : ""));
                viewHolder.txtQty.setText(viewHolder.name.getContext().getString(R.string.sold_qty, product.getQuantity()));
                Picasso.with(viewHolder.name.getContext()).load(Constants.Dummy_Img_url + product.getImage()).into(viewHolder.image);
                // The price string is parsed and truncated to whole rupees, so "149.90" shows as
                // 149; a non-numeric price throws NumberFormatException, which skips the customer
                // and shipment fields below.
                viewHolder.discounted_price.setText(viewHolder.name.getContext()
                        .getString(R.string.common_label_rupee, "" + (int) Float.parseFloat(product.getPrice())));
            }

            ReferalOrderResponseData.CustomerInfo customer = order.getCustomerInfo();
            // Relies on customer info being present; a null customer stops binding through the
            // catch.
            viewHolder.txtCustomerName.setText("Purchased By : "+customer.getName());
            // The first shipment's status fills the status text whose color was set above.
            viewHolder.txtIsreturned.setText(order.getShipments().get(0).getShipmentStatus());
            viewHolder.txtShipmentId.setText("Shipment ID: "+order.getShipments().get(0).getShipmentId());
            viewHolder.txtIsreturned.setVisibility(View.VISIBLE);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public int getItemCount() {
        // Counts the orders in the list given to the constructor.
        return dataSet.size();
    }


    public interface OnItemClickListener {
        void onItemClick(Product item);
    }


}
