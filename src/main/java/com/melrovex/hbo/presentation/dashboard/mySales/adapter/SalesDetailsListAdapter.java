/*
 * Shows a filterable list of sold products in a RecyclerView, binding each product's name, prices,
 * quantity, date, image, return state and customer details into one row layout. The constructor
 * stores one list as both the full set and the shown set. The Filter narrows the shown set by
 * name, EAN or SKU, and getItemCount and onBindViewHolder both read that shown set. Taps on
 * return, edit and add-customer-info are passed out through OnItemClickListener with the row's
 * product, while the customer-info expand and collapse is handled inside the row.
 */
package com.melrovex.hbo.presentation.dashboard.mySales.adapter;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melrovex.hbo.R;
import com.melrovex.hbo.api.model.Product;
import com.melrovex.hbo.presentation.helpers.manager.SessionManager;
import com.melrovex.hbo.util.Constants;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class SalesDetailsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    /**
     * Full list the filter searches; the constructor stores the caller's list here as passed,
     * without making a copy.
     */
    private ArrayList<Product> dataSet;
    /**
     * List currently shown and indexed by position; it starts as the same list as dataSet and is
     * replaced by each filter run.
     */
    private ArrayList<Product> dataSetFiltered;
    Product product;
    private boolean notFound;
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private OnItemClickListener mListener;


    @Override
    public Filter getFilter() {
        // A new Filter is built on each call; it reads dataSet and writes dataSetFiltered in both
        // performFiltering and publishResults.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String query = charSequence.toString();

                // An empty query restores the full list by pointing at dataSet itself rather than
                // building a new list.
                if (query.isEmpty()) {
                    dataSetFiltered = dataSet;

                } else {
                    // Matches keep dataSet order, and a product is added once even when more than
                    // one of its fields matches.
                    ArrayList<Product> filteredList = new ArrayList<>();
                    for (Product product : dataSet) {
                        // Only the name match ignores case. EAN and SKU use a raw substring test
                        // against the query as typed, so "ab" does not match SKU "AB12". The name
                        // must be non-null; a missing EAN or SKU does not match.
                        if (product.getName().toLowerCase().contains(query.toLowerCase())
                                || (product.getEan() != null && product.getEan().contains(charSequence))
                                || (product.getSku() != null && product.getSku().contains(charSequence))) {
                            filteredList.add(product);
                        }
                    }
                    dataSetFiltered = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = dataSetFiltered;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The shown list is replaced here and notifyDataSetChanged rebinds every visible
                // row against it, because a filter can change any number of rows.
                dataSetFiltered = (ArrayList<Product>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }


    /**
     * Holds references to every view of one list_item_sold row so binding does not search the
     * layout again; the fields are package-visible and read directly by the adapter.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView image,imgEdit;
        RelativeLayout layItem, layCustomerInfo;
        TextView txtQty, txtTp, discounted_price, name, txtDate, txtEan,txtReturn,txtIsreturned,txtAddCustomerInfo,txtCustomerMob,txtCustomerName,txtAmount;
        LinearLayout tp_layout,return_layout,cust_deatails;
        TextView txtCustomerInfo;


        public MyViewHolder(final View v) {
            super(v);
            image = v.findViewById(R.id.image);
            imgEdit = v.findViewById(R.id.imgEdit);
            layItem = v.findViewById(R.id.layItem);
            layCustomerInfo = v.findViewById(R.id.layCustomerInfo);
            txtQty = v.findViewById(R.id.txtQty);
            txtTp= v.findViewById(R.id.txtTp);
            discounted_price = v.findViewById(R.id.discounted_price);
            name = v.findViewById(R.id.name);
            txtDate = v.findViewById(R.id.txtDate);
            txtEan = v.findViewById(R.id.txtEan);
            txtReturn = v.findViewById(R.id.txtReturn);
            txtIsreturned = v.findViewById(R.id.txtIsreturned);
            txtAddCustomerInfo=v.findViewById(R.id.txtAddCustomerInfo);
            txtCustomerMob=v.findViewById(R.id.txtCustomerMob);
            txtCustomerName=v.findViewById(R.id.txtCustomerName);
            txtAmount=v.findViewById(R.id.txtAmount);
            tp_layout=v.findViewById(R.id.tp_layout);
            return_layout=v.findViewById(R.id.return_layout);
            txtCustomerInfo=v.findViewById(R.id.txtCustomerInfo);
            imgEdit=v.findViewById(R.id.imgEdit);
            cust_deatails=v.findViewById(R.id.cust_deatails);

        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Position indexes dataSetFiltered, so after filtering it counts within the matched
        // products, not within dataSet.
        final Product product = this.dataSetFiltered.get(position);

        notFound = false;
        // Most binding sits in this try: a parse failure or null value stops binding at that point
        // and prints the stack trace, leaving later views of the row as an earlier bind set them.
        try {
            ((SalesDetailsListAdapter.MyViewHolder) holder).name.setText(product.getName());
            ((SalesDetailsListAdapter.MyViewHolder) holder).discounted_price .setText(((SalesDetailsListAdapter.MyViewHolder) holder).name.getContext().getString(R.string.common_label_rupee, (int)Float.parseFloat(product.getDiscountedPrice()) + ""));

            // This inner try hides the TP row on any error, such as missing config or an
            // unparsable TP, without ending the outer bind. TP shows only when the config's showTp
            // equals 1; for example a TP of "249.90" is shown as 249 through the int cast, the
            // same cut used for the discounted price.
            try {
                if (!TextUtils.isEmpty(SessionManager.getInstance().getConfigData().getData().getShowTp() + "") && SessionManager.getInstance().getConfigData().getData().getShowTp() == 1) {
                    ((MyViewHolder) holder).tp_layout.setVisibility(View.VISIBLE);
                    ((MyViewHolder) holder).txtTp.setText(((SalesDetailsListAdapter.MyViewHolder) holder).name.getContext().getString(R.string.common_label_rupee, (int)Float.parseFloat(product.getTp()) + ""));
                } else {
                    ((MyViewHolder) holder).tp_layout.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                ((MyViewHolder) holder).tp_layout.setVisibility(View.GONE);
            }
            ((MyViewHolder) holder).txtEan.setText(((SalesDetailsListAdapter.MyViewHolder) holder).name.getContext().getString(R.string.ean_val, product.getEan() != null ? product.getEan() : ""));
            ((MyViewHolder) holder).txtQty.setText(" |  " + ((SalesDetailsListAdapter.MyViewHolder) holder).name.getContext().getString(R.string.sold_qty, product.getQuantity()));
            ((MyViewHolder) holder).txtDate.setText(product.getSoldDate());
            // With a null image no request is made and the ImageView is left as it was; otherwise
            // the image name is appended to the base URL from Constants.
            if (product.getImage() != null) {
                Picasso.with(((SalesDetailsListAdapter.MyViewHolder) holder).name.getContext()).load(Constants.Dummy_Img_url + product.getImage()).into(((SalesDetailsListAdapter.MyViewHolder) holder).image);
            }

            ((MyViewHolder) holder).txtReturn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the product captured for this bind, so after a holder is recycled the
                    // listener gets the row's current product.
                    mListener.onItemClick(product);
                }
            });

           // Returned takes priority over returnable: isReturned "1" shows the returned label and
           // hides the return action, otherwise isReturnable "1" shows the action, and any other
           // values hide both. isReturned must be non-null here or the outer catch ends the bind.
           if(product.getIsReturned().equals("1")){
               ((MyViewHolder) holder).return_layout.setVisibility(View.VISIBLE);
               ((MyViewHolder) holder).txtReturn.setVisibility(View.GONE);
           }else if(!TextUtils.isEmpty(product.getIsReturnable()) && product.getIsReturnable().equals("1")){
               ((MyViewHolder) holder).txtReturn.setVisibility(View.VISIBLE);
               ((MyViewHolder) holder).return_layout.setVisibility(View.GONE);
           }else {
               ((MyViewHolder) holder).txtReturn.setVisibility(View.GONE);
               ((MyViewHolder) holder).return_layout.setVisibility(View.GONE);
           }

            ((MyViewHolder) holder).cust_deatails.setVisibility(View.INVISIBLE);
            ((MyViewHolder) holder).imgEdit.setVisibility(View.GONE);

            ((MyViewHolder) holder).imgEdit.setOnClickListener(view -> mListener.onEditClick(product, true));
            ((MyViewHolder) holder).txtAddCustomerInfo.setOnClickListener(view -> mListener.onEditClick(product, false));


            ((MyViewHolder) holder).txtCustomerInfo.setText("Customer info");
            ((MyViewHolder) holder).txtCustomerInfo.setTextColor(ContextCompat.getColor(((MyViewHolder) holder).txtCustomerInfo.getContext(), R.color.grey_40));

            // The down arrow marks the collapsed state; each bind sets the details section to
            // INVISIBLE and hides the edit icon, so a rebind collapses a row the user had
            // expanded.
            Drawable img = ((MyViewHolder) holder).txtAddCustomerInfo.getContext().getResources().getDrawable(R.drawable.ic_arrow_down_gray_small);
            ((MyViewHolder) holder).txtCustomerInfo.setCompoundDrawablesWithIntrinsicBounds(null,null,img,null);
            // Only mobile and amount collected decide the branch: when both are null or empty the
            // row says info not found in red and shows the add action, whose tap calls onEditClick
            // with false.
            if(TextUtils.isEmpty(product.getCustomerMobile()) && TextUtils.isEmpty(product.getAmountCollected()) && TextUtils.isEmpty(product.getCustomerMobile())){
                ((MyViewHolder) holder).layCustomerInfo.setVisibility(View.VISIBLE);
                ((MyViewHolder) holder).txtCustomerInfo.setText("Customer info not found");
                ((MyViewHolder) holder).txtCustomerInfo.setTextColor(ContextCompat.getColor(((MyViewHolder) holder).txtCustomerInfo.getContext(), R.color.red_400));
                ((MyViewHolder) holder).txtCustomerInfo.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null);
                ((MyViewHolder) holder).txtAddCustomerInfo.setVisibility(View.VISIBLE);
            }else {
                ((MyViewHolder) holder).layCustomerInfo.setVisibility(View.VISIBLE);
                ((MyViewHolder) holder).txtAddCustomerInfo.setVisibility(View.GONE);
                // Each customer field falls back to "--" only when null; an empty string is shown
                // as empty text.
                if(product.getCustomerName()!=null){
                    ((MyViewHolder) holder).txtCustomerName.setText("" + product.getCustomerName());
                }else {
                    ((MyViewHolder) holder).txtCustomerName.setText("--");
                }
                if(product.getCustomerMobile()!=null){
                    ((MyViewHolder) holder).txtCustomerMob.setText("" + product.getCustomerMobile());
                }else {
                    ((MyViewHolder) holder).txtCustomerMob.setText("--");
                }
                if(product.getAmountCollected()!=null){
                    ((MyViewHolder) holder).txtAmount.setText("" + product.getAmountCollected());
                }else {
                    ((MyViewHolder) holder).txtAmount.setText("--");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Toggle the customer details section and its arrow icon
        ((MyViewHolder) holder).txtCustomerInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Expanded or collapsed state is read from cust_deatails itself; only VISIBLE and
                // INVISIBLE are handled, so any other visibility leaves a tap with no effect.
                // Expanding also shows imgEdit, whose tap calls onEditClick with true.
                if(((MyViewHolder) holder).cust_deatails.getVisibility() == View.VISIBLE){
                    ((MyViewHolder) holder).cust_deatails.setVisibility(View.INVISIBLE);
                    ((MyViewHolder) holder).imgEdit.setVisibility(View.GONE);
                    Drawable img = ((MyViewHolder) holder).txtAddCustomerInfo.getContext().getResources().getDrawable(R.drawable.ic_arrow_down_gray_small);
                    ((MyViewHolder) holder).txtCustomerInfo.setCompoundDrawablesWithIntrinsicBounds(null,null,img,null);
                }else if(((MyViewHolder) holder).cust_deatails.getVisibility() == View.INVISIBLE){
                    ((MyViewHolder) holder).cust_deatails.setVisibility(View.VISIBLE);
                    ((MyViewHolder) holder).imgEdit.setVisibility(View.VISIBLE);
                    Drawable img = ((MyViewHolder) holder).txtAddCustomerInfo.getContext().getResources().getDrawable(R.drawable.ic_arrow_up_gray_small);
                    ((MyViewHolder) holder).txtCustomerInfo.setCompoundDrawablesWithIntrinsicBounds(null,null,img,null);
                }
            }
        });

    }


    // Provide a suitable constructor (depends on the kind of dataset)
    public SalesDetailsListAdapter(ArrayList<Product> myDataset, OnItemClickListener listener) {
        // Both list fields point at myDataset, so the list starts unfiltered, and changes the
        // caller makes to that list show through until a filter replaces dataSetFiltered.
        this.mListener = listener;
        dataSet = myDataset;
        dataSetFiltered = myDataset;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_sold, parent, false);
        // Every view type gets the same row layout and holder, which is what lets onBindViewHolder
        // cast every holder to MyViewHolder.
        return new SalesDetailsListAdapter.MyViewHolder(v);


    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // Counts dataSetFiltered, the same list onBindViewHolder reads.
        return dataSetFiltered.size();

    }

    @Override
    public long getItemId(int position) {
        // The id is the position in the current list, so it follows the row's place after
        // filtering rather than the product it shows.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView reuses a holder only for the same
        // position index; onCreateViewHolder ignores the type and builds the same row for all of
        // them.
        return position;
    }


    /**
     * Callback for row actions: onItemClick comes from the return action, onEditClick with true
     * from the edit icon and with false from the add-customer-info text.
     */
    public interface OnItemClickListener {
        void onItemClick(Product item);

        void onEditClick(Product item, boolean isEditCustInfo);
    }
}
