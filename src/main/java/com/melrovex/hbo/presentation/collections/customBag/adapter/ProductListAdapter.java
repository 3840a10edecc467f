/*
 * Shows a list of Product objects as RecyclerView rows, using a list or grid layout chosen once in
 * the constructor. Each bind fills the name, prices, EAN or id, minimum quantity, variant sizes
 * and image. It then checks the product against the cart held by SessionManager and writes the
 * result into the product's added-to-collection flag and into the selection flag of each matching
 * variant. Row taps and add-button taps go to the ClickListener with that flag. An add tap then
 * rebinds every row, so every flag is worked out again from the cart.
 */
package com.melrovex.hbo.presentation.collections.customBag.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrovex.hbo.R;
import com.melrovex.hbo.api.model.Product;
import com.melrovex.hbo.presentation.helpers.manager.SessionManager;
import com.melrovex.hbo.presentation.helpers.networking.URLConstants;
import com.melrovex.hbo.util.DragRecyclerView.DragSelectRecyclerViewAdapter;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ProductListAdapter extends DragSelectRecyclerViewAdapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ITEM = 1;
    /**
     * The caller's list is kept by reference, and getData returns this same object. Binding writes
     * added and variant-selection flags into the Products it holds.
     */
    private ArrayList<Product> dataSet;
    /**
     * Both tap methods receive the product's added flag, which the row's last bind set. showMessge
     * is declared but never called from this adapter.
     */
    public interface ClickListener {
        void onClick(Product product, Boolean productAdded);

        void onAddClick(Product product, Boolean productAdded);
        void showMessge(String messge);
    }

    private ClickListener mCallback;

    Product product;

    Boolean isGrid = false;
    /**
     * isGrid chooses the layout: true inflates the grid row, false the list row. It is fixed
     * for the adapter's lifetime.
     */
    public ProductListAdapter(ClickListener callback, ArrayList<Product> data, boolean isGrid) {
        mCallback = callback;
        dataSet = data;
        this.isGrid = isGrid;

    }

    @Override
    public void setMaxSelectionCount(int mMaxSelectionCount) {
        super.setMaxSelectionCount(mMaxSelectionCount);
    }

    /**
     * Indexes straight into the list, so an index outside 0..size-1 throws.
     */
    public Product getItem(int i) {
        return dataSet.get(i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view;

        // Both branches build the same ItemViewHolder and differ only in the layout inflated. Both
        // layouts therefore need every view id the holder looks up, or setting that view throws
        // inside bindProduct's catch.
        if(!isGrid) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_products, parent, false);

             return new ItemViewHolder(view, mCallback);
        }else
        {

            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_products_grid, parent, false);

            return new ItemViewHolder(view,mCallback);

        }


    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        TextView name;
        TextView discounted_price;
        TextView txtQty;
        TextView txtQtyNote;
        TextView txtEan;
        TextView txtAdd;

        TextView txtTprice;

        LinearLayout layItem;


        ImageView image;

        public ItemViewHolder(View itemView, ClickListener mCallback) {
            super(itemView);
            ProductListAdapter.this.mCallback = mCallback;
            image = itemView.findViewById(R.id.image);
            layItem = itemView.findViewById(R.id.layItem);

            txtTprice = itemView.findViewById(R.id.txtTprice);
            discounted_price = itemView.findViewById(R.id.discounted_price);
            name = itemView.findViewById(R.id.name);
            txtEan = itemView.findViewById(R.id.txtEan);
            txtAdd = itemView.findViewById(R.id.txtAdd);
            txtQty = itemView.findViewById(R.id.txtQty);
            txtQtyNote = itemView.findViewById(R.id.txtQtyNote);
        }

    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The drag-select base class binds first. The cast below holds because onCreateViewHolder
        // only creates ItemViewHolder.
        super.onBindViewHolder(holder, position);
        final ItemViewHolder itemHolder = (ItemViewHolder) holder;
        bindProduct(itemHolder, position);

    }

    /**
     * Fills one row and works out the product's cart state again. All steps run in one try, so a
     * failure stops binding at that step and leaves the later views as the recycled holder had
     * them.
     */
    void bindProduct(final ItemViewHolder holder, int position) {

        final Product product = dataSet.get(position);

        try {

            holder.name.setText(product.getName());

            // The price string is parsed as a float and truncated, so "499.99" shows as 499. A
            // null or non-numeric price throws and ends this bind in the catch.
            holder.discounted_price.setText("M.R.P (Per Unit) : "+holder.discounted_price.getContext().getString(R.string.common_label_rupee, String.valueOf((int) Float.parseFloat(product.getDiscountedPrice()))));

            // The purchase price is shown only when the config's showTp is 1 and the product has a
            // tp. The grid layout uses the shorter label without "(Per Unit)".
            if(!TextUtils.isEmpty(""+ SessionManager.getInstance().getConfigData().getData().getShowTp()) && SessionManager.getInstance().getConfigData().getData().getShowTp()==1)
            {
                if(product.getTp()!=null) {
                    if (isGrid)
                        holder.txtTprice.setText("Purchased Price : "+holder.txtTprice.getContext().getString(R.string.common_label_rupee, String.valueOf((int) Float.parseFloat(product.getTp()))));
                    else
                        holder.txtTprice.setText("Purchased Price (Per Unit) : "+holder.txtTprice.getContext().getString(R.string.common_label_rupee, String.valueOf((int) Float.parseFloat(product.getTp()))));

                }

            }

            //Set ADD btn Selection   / Default UnSelected
            ArrayList<Product> myCartProducts = SessionManager.getInstance().getMyCartProducts();

            boolean isSelected = false;

            if(product.getVariantProducts().size()>1) {
                for (int j = 0; j < product.getVariantProducts().size(); j++) {
                    product.getVariantProducts().get(j).getVariant().setIs_selected(false);
                }
            }

            // Every variant's selection is cleared so that only the cart matches below can mark a
            // variant selected.
            for (int j = 0; j < product.getVariantProducts().size(); j++) {
                product.getVariantProducts().get(j).getVariant().setIs_selected(false);
            }

            for (int i = 0; i < dataSet.size(); i++) {
                product.setAddedToCollection(false);
            }



            // With several variants, each cart entry is compared case-insensitively with every
            // variant's entity id and marks the first variant that matches. The loop over cart
            // entries goes on, so several variants can end up selected. With one or no variant,
            // the product's own entity id is compared exactly and the loop stops at the first hit.
            // Example: cart ids A and B, variants a and C gives variant a selected and the product
            // marked added.
            if (myCartProducts != null && myCartProducts.size()>0) {
                for (int i = 0; i < myCartProducts.size(); i++) {
                    if (product.getVariantProducts().size() > 1) {
                        for (int j = 0; j < product.getVariantProducts().size(); j++) {
                            if (product.getVariantProducts().get(j).getEntityId().equalsIgnoreCase(myCartProducts.get(i).getEntityId())) {
                                isSelected = true;
                                product.getVariantProducts().get(j).getVariant().setIs_selected(true);
                                break;
                            }
                        }
                    } else {
                        if (product.getEntityId().equals(myCartProducts.get(i).getEntityId())) {
                            isSelected = true;
                            break;
                        }
                    }
                }

                if (isSelected) {
                    product.setAddedToCollection(true);
                } else {

                    product.setAddedToCollection(false);
                }


            }else
            {
                product.setAddedToCollection(false);
            }



            // With an EAN the row shows the EAN. Without one it shows the entity id under the
            // product-id label, or "--" when that id is null as well.
            if(product.getEan()!=null) {
                holder.txtEan.setText(holder.name.getContext().getString(R.string.ean_val, product.getEan() != null ? product.getEan() : "--"));

                holder.txtEan.setText(holder.name.getContext().getString(R.string.ean_val, product.getEan() != null ? product.getEan() : "--"));
            }
            else {
                holder.txtEan.setText(holder.name.getContext().getString(R.string.pdt_id, product.getEntityId() != null ? product.getEntityId() : "--"));
                holder.txtEan.setVisibility(View.VISIBLE);

            }


            // Shows the config's minimum buy quantity, truncated to an int; it is the same for
            // every row.
            holder.txtQty.setText(holder.txtEan.getContext().getString(R.string.quantity_per,(int)SessionManager.getInstance().getConfigData().getData().getMinProductBuyQty()));



            // Variant sizes are joined with ", " in list order, so sizes S, M and L give "S, M,
            // L". A product with one or no variant shows "Free Size".
            if(product.getVariantProducts().size()>1) {

                holder.txtQtyNote.setVisibility(View.VISIBLE);

                String size="";
                for(int i=0;i<product.getVariantProducts().size();i++)
                {
                    if(i==0) {
                        size =  product.getVariantProducts().get(i).getVariant().getSize();
                    }else
                if(i>0)
                {
                    size = size+", "+product.getVariantProducts().get(i).getVariant().getSize();
                }
                }
                holder.txtQtyNote.setText(holder.txtEan.getContext().getString(R.string.size,size));

            }else
            {
                holder.txtQtyNote.setVisibility(View.VISIBLE);
                holder.txtQtyNote.setText(holder.txtEan.getContext().getString(R.string.size,"Free Size"));

            }



            // The image URL is the small-image base followed by the product's image path. Picasso
            // loads it into this holder's image view.
            Picasso.with(holder.name.getContext())
                    .load(URLConstants.IMAGE_SMALL_URL + product.getImage())

                    .into(holder.image);

            // The lambda captures this bind's product and reads its added flag when the tap
            // happens.
            holder.layItem.setOnClickListener(view -> mCallback.onClick(product,product.getAddedToCollection()));


            // The added state gets the blue look. Otherwise the layout's default button look is set
            // again, as a rebound holder may still show an earlier added state.
            if(product.getAddedToCollection()) {
                holder.txtAdd.setBackground(ContextCompat.getDrawable(holder.txtAdd.getContext(),R.drawable.button_box_textview_blue));
                holder.txtAdd.setTextColor(ContextCompat.getColor(holder.txtAdd.getContext(), R.color.primary_87));
                holder.txtAdd.setText("Added To Collection");
            } else {
                holder.txtAdd.setBackground(ContextCompat.getDrawable(holder.txtAdd.getContext(),R.drawable.border_grey_round));
                holder.txtAdd.setTextColor(holder.txtQty.getTextColors());
                holder.txtAdd.setText(R.string.add_to_cart);
            }
            // After the callback every row is rebound, so each added flag and button look is
            // worked out again from the session cart.
            holder.txtAdd.setOnClickListener(view -> {
                mCallback.onAddClick(product,product.getAddedToCollection());
                notifyDataSetChanged();
            });


        } catch (Exception e) {
            // Any exception during binding, such as a bad price or a null in the config chain, is
            // only printed.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    /**
     * Returns the live list that the adapter binds from, not a copy.
     */
    public ArrayList<Product> getData() {
        return dataSet;
    }

    /**
     * Ids equal positions, so a row's id changes when items are inserted or removed before it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
