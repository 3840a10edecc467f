/*
 * Binds each cart Product to a checkout row that shows its name, prices, size, image and a
 * quantity stepper, and lets the user change the quantity or delete the item. Both edits change
 * the list passed to the constructor and report back through CustomItemClickListener, whose flag
 * is true for a quantity change and false for a removal. The price display mode and the quantity
 * limits are read from SessionManager config data on every bind and every click. Each bind runs
 * inside a catch-all, so a parse failure is logged and the row is left partly filled.
 */
package com.melrovex.hbo.presentation.dashboard.checkoutCart.Adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cepheuen.elegantnumberbutton.view.ElegantNumberButton;
import com.melrovex.hbo.R;
import com.melrovex.hbo.api.model.Product;
import com.melrovex.hbo.presentation.helpers.manager.SessionManager;
import com.melrovex.hbo.presentation.helpers.networking.ToastUtils;
import com.melrovex.hbo.presentation.helpers.networking.URLConstants;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ProductCheckoutAdapter extends RecyclerView.Adapter<ProductCheckoutAdapter.MyViewHolder> {

    /**
     * Holds the caller's list directly, because the constructor does not copy it, so quantity
     * changes and removals made here are visible to the caller.
     */
    private ArrayList<Product> dataSet;
    private final Activity mCtx;
    /**
     * Receives the whole list after each quantity change or removal, so the caller can recompute
     * cart totals.
     */
    CustomItemClickListener listner;

    public ProductCheckoutAdapter(ArrayList<Product> myDataset, final Activity context, CustomItemClickListener listner) {
        this.dataSet = myDataset;
        this.mCtx = context;
        this.listner = listner;
    }

    /**
     * Caches the row's view lookups; txtQtyNote is bound to R.id.size and shows the product size,
     * not the quantity.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txt_tp_value, txt_tp;
        TextView txt_prod_title, txt_mrp_value, txt_total_amount, txtQtyNote;
        ImageView img_prod;
        ImageView btn_delete;
        ElegantNumberButton btn_quantity;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.txt_tp_value = (TextView) itemView.findViewById(R.id.txt_tp_value);
            this.txt_tp = (TextView) itemView.findViewById(R.id.tp);
            this.txt_prod_title = (TextView) itemView.findViewById(R.id.txt_prod_title);
            this.txt_mrp_value = (TextView) itemView.findViewById(R.id.txt_mrp_value);
            this.txt_total_amount = (TextView) itemView.findViewById(R.id.txt_total_amount);
            this.txtQtyNote = (TextView) itemView.findViewById(R.id.size);
            this.img_prod = (ImageView) itemView.findViewById(R.id.img_prod);
            this.btn_delete = (ImageView) itemView.findViewById(R.id.btn_delete);
            this.btn_quantity = (ElegantNumberButton) itemView.findViewById(R.id.btn_quantity);
        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_product_checkout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int listPosition) {


        try {
            holder.txt_prod_title.setText(dataSet.get(listPosition).getName());



            if (!TextUtils.isEmpty(SessionManager.getInstance().getConfigData().getData().getShowTp() + "")) {
                // When showTp is 1, the row shows the TP price and a TP-based total; otherwise the
                // TP views are hidden and the total uses the discounted price.
                if (SessionManager.getInstance().getConfigData().getData().getShowTp() == 1) {

                    if (dataSet.get(listPosition).getTp() != null) {
                        // The cast applies before the multiplication, so tp "120.75" with quantity
                        // 3 gives 120 * 3 = 360.
                        holder.txt_tp_value.setText(holder.txt_tp_value.getContext().getString(R.string.common_label_rupee, "" + (int) Float.parseFloat(dataSet.get(listPosition).getTp())));
                        holder.txt_total_amount.setText(holder.txt_total_amount.getContext().getString(R.string.common_label_rupee, "" + (int) Float.parseFloat(dataSet.get(listPosition).getTp()) * dataSet.get(listPosition).getQuantity()));

                    }
                } else {
                    holder.txt_tp_value.setVisibility(View.GONE);
                    holder.txt_tp.setVisibility(View.GONE);
                    holder.txt_total_amount.setText(holder.txt_total_amount.getContext().getString(R.string.common_label_rupee,"" + (int) Float.parseFloat(dataSet.get(listPosition).getDiscountedPrice()) * dataSet.get(listPosition).getQuantity()));

                }
            }

            // The MRP field is filled with the discounted price, truncated to whole rupees.
            holder.txt_mrp_value.setText(holder.txt_mrp_value.getContext().getString(R.string.common_label_rupee,"" + (int) Float.parseFloat(dataSet.get(listPosition).getDiscountedPrice())));


            holder.btn_quantity.setNumber(String.valueOf(dataSet.get(listPosition).getQuantity()));
            Picasso.with(holder.img_prod.getContext()).load(URLConstants.IMAGE_SMALL_URL + dataSet.get(listPosition).getImage()).into(holder.img_prod);
            // The stepper's range comes from the configured minimum and maximum purchase
            // quantities.
            holder.btn_quantity.setRange(SessionManager.getInstance().getConfigData().getData().getMinProductBuyQty(), SessionManager.getInstance().getConfigData().getData().getMaxProductBuyQty());

            holder.btn_quantity.setOnClickListener(new ElegantNumberButton.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Stores the stepper's current number on the product first, so the cart total
                    // below includes the new quantity.
                    String number = holder.btn_quantity.getNumber();
                    dataSet.get(listPosition).setQuantity(Integer.valueOf(number));

                    // Sums the whole cart at the truncated discounted unit price; for example,
                    // 99.9 x 2 plus 50 x 1 gives 99*2 + 50 = 248.
                    int totalCartValue = 0;
                    for (int j = 0; j < dataSet.size(); j++) {
                        totalCartValue += (int) Float.parseFloat(dataSet.get(j).getDiscountedPrice()) * dataSet.get(j).getQuantity();
                    }

                    // The comparison is strict, so a total equal to the credit limit takes the
                    // rejection branch.
                    if (totalCartValue < SessionManager.getInstance().getConfigData().getData().getMaxCreditLimit()) {
                        dataSet.get(listPosition).setQuantity(Integer.valueOf(number));
                        // The listener runs before the refresh, so the caller gets the updated
                        // quantities.
                        listner.onItemClick(view, listPosition, dataSet, true);
                        notifyDataSetChanged();

                        // The toast appears when the quantity sits at either bound, because the
                        // stepper's range keeps it from going past them.
                        if (Integer.parseInt(holder.btn_quantity.getNumber()) == SessionManager.getInstance().getConfigData().getData().getMinProductBuyQty() || Integer.parseInt(holder.btn_quantity.getNumber()) == SessionManager.getInstance().getConfigData().getData().getMaxProductBuyQty())
                            ToastUtils.showToast(mCtx, "Quantity should be in between " + SessionManager.getInstance().getConfigData().getData().getMinProductBuyQty() + " to " + SessionManager.getInstance().getConfigData().getData().getMaxProductBuyQty());
                    } else {
                        ToastUtils.showToast(mCtx, "Sorry!!! Cart value has exceeded your credit balance");
                        // Rolls the quantity back to one less than the stepper value, which
                        // assumes the change was a single increment; the refresh then rebinds the
                        // stepper from the product.
                        dataSet.get(listPosition).setQuantity(Integer.valueOf(number) - 1);
                        notifyDataSetChanged();
                    }

                }
            });

            // Shows "--" when the product has no size.
            holder.txtQtyNote.setText(holder.btn_quantity.getContext().getString(R.string.size_chckout, dataSet.get(listPosition).getSize() != null ? dataSet.get(listPosition).getSize() : "--"));

            holder.btn_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {

                    new AlertDialog.Builder(mCtx).
                            setMessage("You sure!! You want to remove this from your cart ?").
                            setNegativeButton("No", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Removes the entry at the position captured when this row was bound,
                            // then hands the shortened list to the listener with false.
                            dataSet.remove(listPosition);
                            listner.onItemClick(v, listPosition, dataSet, false);
                            notifyItemRemoved(listPosition);
                            // A full refresh after notifyItemRemoved rebinds the remaining rows,
                            // so their click handlers capture their new positions.
                            notifyDataSetChanged();
                        }
                    }).create().show();
                }
            });



        }   catch (Exception e) {
            // Exceptions from price parsing or config lookups are only logged; nothing is shown to
            // the user.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    public interface CustomItemClickListener {
        /**
         * dontDeleteIt is true after a quantity change and false after an item is removed.
         */
        void onItemClick(View v, int position, ArrayList<Product> list, boolean dontDeleteIt);
    }
}
