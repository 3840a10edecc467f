/*
 * Shows the products of one collection return as a selectable list. Each row reads its product by
 * position from dataSet.data's product list and fills in the ID, price, EAN, SKU, quantity and a
 * thumbnail. It also shows a tick when that product is marked selected. Tapping a row flips the
 * product's selected flag inside the shared CollectionReturnData and hands the whole object to the
 * OnItemClickListener, so the caller can read every selection. The adapter then redraws all rows
 * so the ticks match.
 */
package com.melrovex.hbo.presentation.dashboard.collectionOrders.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrovex.hbo.R;
import com.melrovex.hbo.api.request.collectionHistory.CollectionReturnData;
import com.melrovex.hbo.presentation.helpers.networking.URLConstants;
import com.melrovex.hbo.util.Utilitis;
import com.squareup.picasso.Picasso;

public class CollectionForReturnAdapter extends RecyclerView.Adapter<CollectionForReturnAdapter.MyViewHolder> {
    /**
     * The caller's own object: selection flags are written straight into its product list, so the
     * caller sees each change through the reference it passed in.
     */
    private CollectionReturnData dataSet;
    private OnItemClickListener mListener;

    public CollectionForReturnAdapter(CollectionReturnData dataSet, OnItemClickListener mListener) {
        this.dataSet = dataSet;
        this.mListener = mListener;
    }

    @Override
    public CollectionForReturnAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_return, parent, false);

        return new CollectionForReturnAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CollectionForReturnAdapter.MyViewHolder holder, final int listPosition) {
        TextView txtAmount = holder.txtAmount;
        TextView txtProdutId = holder.txtProdutId;
        TextView txtEan = holder.txtEan;
        TextView txtSku = holder.txtSku;
        TextView txtQty = holder.txtQty;
        ImageView imgProduct = holder.imgProduct;
        ImageView tick = holder.tick;
        LinearLayout layItem = holder.layItem;

        txtProdutId.setText("Product ID " + dataSet.data.getProdList().get(listPosition).getProductId());
        // The discounted price is first turned into a string and then formatted for display by
        // Utilitis.getAmountString.
        txtAmount.setText(Utilitis.getAmountString(String.valueOf((dataSet.data.getProdList().get(listPosition).getDiscountedPrice()))));


        // A null EAN, SKU or quantity is shown as "--", so a product with a null SKU reads "SKU :
        // --".
        String ean = dataSet.data.getProdList().get(listPosition).getEan() != null ? dataSet.data.getProdList().get(listPosition).getEan() : "--";
        String sku = dataSet.data.getProdList().get(listPosition).getSku() != null ? dataSet.data.getProdList().get(listPosition).getSku() : "--";
        String qty = dataSet.data.getProdList().get(listPosition).getQty() != null ? dataSet.data.getProdList().get(listPosition).getQty() : "--";

        String strEan = "EAN : "+ ean;
        String strSku = "SKU : "+ sku;
        String strQty = "Qty : "+ qty;

        txtEan.setText(strEan);
        txtSku.setText(strSku);
        txtQty.setText(strQty);

        // The thumbnail URL is IMAGE_SMALL_URL with the product's image name appended, and Picasso
        // loads it into the row's image view.
        Picasso.with(txtSku.getContext()).load(URLConstants.IMAGE_SMALL_URL + dataSet.data.getProdList().get(listPosition).getImage()).into(imgProduct);

        // The click listener is set again on every bind, which replaces the one the row kept from
        // its previous position.
        layItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggle: an unselected product becomes selected and a selected one is cleared.
                // Either way the listener gets the updated data before the list redraws.
                if(dataSet.getData().getProdList().get(listPosition).isSelected() != true) {
                    dataSet.getData().getProdList().get(listPosition).setSelected(true);
                    mListener.onItemClick(dataSet);
                    // notifyDataSetChanged rebinds every row, and that rebind is what updates the
                    // tick below for the tapped row.
                    notifyDataSetChanged();
                } else {
                    dataSet.getData().getProdList().get(listPosition).setSelected(false);
                    mListener.onItemClick(dataSet);
                    notifyDataSetChanged();

                }
            }
        });

        // Tick visibility is set both ways on every bind, so a recycled row never keeps a tick
        // from another product.
        if(dataSet.getData().getProdList().get(listPosition).isSelected()){
            tick.setVisibility(View.VISIBLE);
        } else {
            tick.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // The row count is the product list size, so an empty list shows no rows.
        return dataSet.data.getProdList().size();
    }

    /**
     * Holds the row's views, looked up once by id, so binding doesn't search the layout again.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtProdutId,txtAmount,txtEan,txtSku,txtQty;
        ImageView imgProduct,tick;
        LinearLayout layItem;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.txtProdutId = itemView.findViewById(R.id.txtProductId);
            this.txtEan = itemView.findViewById(R.id.txtEan);
            this.txtAmount = itemView.findViewById(R.id.txtAmount);
            this.txtSku = itemView.findViewById(R.id.txtSku);
            this.txtQty = itemView.findViewById(R.id.txtQty);
            this.imgProduct = itemView.findViewById(R.id.imgProduct);
            this.tick = itemView.findViewById(R.id.tick);
            this.layItem = itemView.findViewById(R.id.layItem);
        }
    }

    /**
     * Called after each toggle with the whole return data, not just the tapped product.
     */
    public interface OnItemClickListener {
        void onItemClick(CollectionReturnData item);
    }

}
