/*
 * Shows one chip per variant of a single Product, labelled with the variant's size. A selected
 * variant gets a red border and the primary colour; any other variant gets a grey border and grey
 * text. A tap flips that variant's is_selected flag, passes the whole product to the listener and
 * rebinds every chip. Flipping one variant does not touch the others, so any number of variants
 * can be selected at once. ProductListAdapter also writes is_selected, from the session cart.
 */
package com.melrovex.hbo.presentation.collections.customBag.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrovex.hbo.R;
import com.melrovex.hbo.api.model.Product;

public class SizeAdapterSelector extends RecyclerView.Adapter<SizeAdapterSelector.MyViewHolder> {

    private Product dataSet;

    public interface OnItemClickListener {
        void onItemClick(Product item);
    }

    private OnItemClickListener mListener;

    public SizeAdapterSelector(Product dataList, int count, OnItemClickListener listener) {
    }

    /**
     * Keeps the product by reference, so selection changes made here show in the caller's Product.
     */
    public SizeAdapterSelector(Product dataList,  OnItemClickListener listener) {
        mListener = listener;
        this.dataSet = dataList;

    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtTitle;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.txtTitle = itemView.findViewById(R.id.title);

        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_size, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int listPosition) {

        TextView txtTitle = holder.txtTitle;

        // The chip's position indexes straight into the product's variant list.
        txtTitle.setText(dataSet.getVariantProducts().get(listPosition).getVariant().getSize());

        // Both branches set the background and the text colour, so a recycled chip never keeps the
        // other state's look.
        if(dataSet.getVariantProducts().get(listPosition).getVariant().isIs_selected())
        {
            txtTitle.setBackground(ContextCompat.getDrawable(txtTitle.getContext(),R.drawable.border_red_round));
            txtTitle.setTextColor(ContextCompat.getColor(txtTitle.getContext(),R.color.colorPrimary));
        }else
        {
            txtTitle.setBackground(ContextCompat.getDrawable(txtTitle.getContext(),R.drawable.border_grey_round));
            txtTitle.setTextColor(ContextCompat.getColor(txtTitle.getContext(),R.color.grey_40));
        }

        txtTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Toggles the flag: an unselected variant becomes selected and a selected one
                // becomes unselected. The listener is called in both cases.
                if(!dataSet.getVariantProducts().get(listPosition).getVariant().isIs_selected()) {
                    dataSet.getVariantProducts().get(listPosition).getVariant().setIs_selected(true);
                    mListener.onItemClick(dataSet);

                    // Rebinding all chips redraws the toggled one in its new style.
                    notifyDataSetChanged();
                }else
                {
                    dataSet.getVariantProducts().get(listPosition).getVariant().setIs_selected(false);
                    mListener.onItemClick(dataSet);

                    notifyDataSetChanged();
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        // The chip count is the number of variants; a product with an empty variant list shows no
        // chips.
        return dataSet.getVariantProducts().size();
    }
}
