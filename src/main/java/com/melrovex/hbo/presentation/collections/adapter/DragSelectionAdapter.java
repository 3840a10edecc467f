/*
 * Binds a list of Product objects into a drag-selectable RecyclerView, where a product whose
 * display type is "banner" becomes a header row (name and banner image) and every other product
 * becomes an item row. Item rows show name, size, prices, EAN/SKU and image, mirror the selection
 * state held by the DragSelectRecyclerViewAdapter base class, and forward clicks and long clicks
 * to a ClickListener. The three flags given at construction decide which price layout, radio
 * button, sold and delivery overlays appear and whether long clicks reach the listener. Row count,
 * row type and binding all read the same stored list, so its current contents drive every method.
 */
package com.melrovex.hbo.presentation.collections.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melrovex.hbo.R;
import com.melrovex.hbo.api.model.Product;
import com.melrovex.hbo.presentation.helpers.manager.SessionManager;
import com.melrovex.hbo.util.Constants;
import com.melrovex.hbo.util.DragRecyclerView.DragSelectRecyclerViewAdapter;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class DragSelectionAdapter extends DragSelectRecyclerViewAdapter<RecyclerView.ViewHolder> {

    private Context ctx;
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    /**
     * isMyCollection shows EAN and SKU, enables the TP layout check and the sold/delivery overlays
     * for zero-quantity rows.
     */
    boolean isMyCollection;
    /**
     * isSelectable only controls whether the radio button is visible; the checked state comes from
     * the base class selection.
     */
    boolean isSelectable;
    /**
     * isSellable blocks long clicks from reaching the listener and is required for the TP layout
     * to appear.
     */
    boolean isSellable;

    private ClickListener mCallback;
    private ArrayList<Product> dataSet;

    /**
     * The list is stored as given rather than copied, so changes the caller makes to it are what
     * the next count and bind see.
     */
    public DragSelectionAdapter(final ClickListener callback, Context ctx,
                                final ArrayList<Product> dataSet, boolean isMyCollection, boolean isSelectable,
                                boolean isSellable) {

        this.mCallback = callback;
        this.ctx = ctx;
        this.dataSet = dataSet;
        this.isMyCollection = isMyCollection;
        this.isSelectable = isSelectable;
        this.isSellable = isSellable;
    }

    @Override
    public void setMaxSelectionCount(int maxSelectionCount) {
        super.setMaxSelectionCount(maxSelectionCount);
    }

    public interface ClickListener {

        void onClick(int position, Product product);

        void onLongClick(int position, Product product);
    }

    /**
     * No bounds check: a position outside the list throws from ArrayList.get.
     */
    public Product getItem(int position) {
        return dataSet.get(position);
    }
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        final Product product = dataSet.get(position);
        // The holder's class reflects the view type from getItemViewType, so a banner product
        // always reaches the first branch.
        if (holder instanceof HeaderViewHolder) {

            if (!TextUtils.isEmpty(product.getName())) {
                ((HeaderViewHolder)holder).txtInfo.setText(product.getName());
                ((HeaderViewHolder)holder).txtInfo.setVisibility(View.VISIBLE);
            } else {
                ((HeaderViewHolder)holder).txtInfo.setVisibility(View.GONE);
            }
            // With no image, the banner ImageView is not reset and keeps whatever a recycled
            // holder showed before.
            if (!TextUtils.isEmpty(product.getImage())) {
                Picasso.with(((HeaderViewHolder)holder).txtInfo.getContext()).load(product.getImage()).into(((HeaderViewHolder)holder).imgBanner);
            }

        } else if (holder instanceof ItemViewHolder) {
            // Both branches set the overlay and the radio button, because recycled holders would
            // otherwise keep the previous row's selection look.
            if (isIndexSelected(position)) {
                ((ItemViewHolder)holder).selectedView.setVisibility(View.VISIBLE);
                ((ItemViewHolder)holder).radSelection.setChecked(true);
            } else {
                ((ItemViewHolder)holder).selectedView.setVisibility(View.GONE);
                ((ItemViewHolder)holder).radSelection.setChecked(false);
            }

            // Any other exception, such as a non-numeric tp, stops the rest of this row's binding
            // and is only printed.
            try {
                ((ItemViewHolder)holder).name.setText(product.getName());

                // A null size leaves txtSize untouched, so it shows whatever a recycled holder
                // last held.
                if(product.getSize()!=null) {
                    ((ItemViewHolder) holder).txtSize.setText("Size: " + product.getSize());
                }

                // A null or non-numeric price leaves the price blank, and the row is still bound.
                try {
                    ((ItemViewHolder)holder).discounted_price.setText(((ItemViewHolder)holder).name.getContext().getString(R.string.common_label_rupee, "" +(int) Float.parseFloat(product.getDiscountedPrice())));
                } catch (Exception e) {
                    ((ItemViewHolder)holder).discounted_price.setText("");
                }

                // Parsing then casting truncates: a tp of "349.75" gives 349.75f, then 349, which
                // fills the rupee label; a null tp leaves the field unchanged.
                if(product.getTp()!=null) {
                    ((ItemViewHolder) holder).txtTPrice.setText(((ItemViewHolder) holder).name.getContext().getString(R.string.common_label_rupee, "" + (int) Float.parseFloat(product.getTp())));
                }



                // The TP layout is visible only when all three hold: my collection, sellable, and
                // config showTp equal to 1.
                if (isMyCollection) {
                    ((ItemViewHolder) holder).txtEan.setVisibility(View.VISIBLE);
                    ((ItemViewHolder) holder).txtSku.setVisibility(View.VISIBLE);

                    if (!isSellable) {

                        ((ItemViewHolder) holder).layTp.setVisibility(View.GONE);

                    } else {

                        // Any showTp value other than 1 hides the TP layout.
                        if (!TextUtils.isEmpty("" + SessionManager.getInstance().getConfigData().getData().getShowTp()) && SessionManager.getInstance().getConfigData().getData().getShowTp() == 1) {

                            ((ItemViewHolder) holder).layTp.setVisibility(View.VISIBLE);

                        } else {

                            ((ItemViewHolder) holder).layTp.setVisibility(View.GONE);

                        }
                    }
                } else {

                    ((ItemViewHolder) holder).layTp.setVisibility(View.GONE);

                }

                ((ItemViewHolder) holder).txtEan.setText(product.getEan() != null ? product.getEan() : "--");
                ((ItemViewHolder) holder).txtSku.setText(product.getSku() != null ? product.getSku() : "--");

                // Unlike the header, this load runs even for an empty image name, using the
                // Constants.Dummy_Img_url prefix alone. The overlays hidden after it are reset on
                // every bind so the quantity branches below start from a clean state.
                Picasso.with(((ItemViewHolder)holder).name.getContext())
                        .load(Constants.Dummy_Img_url + dataSet.get(position).getImage())
                        .into(((ItemViewHolder)holder).image);

                ((ItemViewHolder)holder).dummyImg1.setVisibility(View.GONE);
                ((ItemViewHolder)holder).dummyImg2.setVisibility(View.GONE);
                ((ItemViewHolder)holder).layDelivery.setVisibility(View.GONE);
                ((ItemViewHolder)holder).imgSold.setVisibility(View.GONE);
                ((ItemViewHolder)holder).discount.setVisibility(View.GONE);
                ((ItemViewHolder)holder).price.setVisibility(View.GONE);

                ((ItemViewHolder)holder).layItem.setOnClickListener(view -> {

                        // This click guard only forwards positive-quantity rows; zero-quantity
                        // rows outside my collection later get a replacement listener that
                        // forwards regardless of quantity.
                        if(product.getQuantity()>0){
                            mCallback.onClick(position, product);
                        }
                });
                // A positive quantity is shown in the price view, e.g. quantity 3 gives "Qty: 3".
                if (product.getQuantity()>0) {

                    ((ItemViewHolder)holder).price.setText("Qty: "+product.getQuantity());
                    ((ItemViewHolder)holder).price.setVisibility(View.VISIBLE);

                    if (isSelectable) {

                        ((ItemViewHolder)holder).radSelection.setVisibility(View.VISIBLE);

                    } else {

                        ((ItemViewHolder)holder).radSelection.setVisibility(View.GONE);

                    }

                    ((ItemViewHolder)holder).layItem.setOnLongClickListener(view -> {

                        // The lambda captures position at bind time but reads dataSet at click
                        // time, so it passes whatever product then sits at that index.
                        if (!isSellable) {

                            mCallback.onLongClick(position, dataSet.get(position));
                        }
                        // Returning true consumes the long press even when the listener is
                        // skipped, so it is never treated as an ordinary click.
                        return true;
                    });

                    ((ItemViewHolder)holder).txtSold.setVisibility(View.GONE);
                    ((ItemViewHolder)holder).dummyImg1.setVisibility(View.GONE);
                    ((ItemViewHolder)holder).dummyImg2.setVisibility(View.GONE);
                    ((ItemViewHolder)holder).imgSold.setVisibility(View.GONE);

                } else {

                    // Zero or negative quantity in my collection: delivered rows ("1") get the
                    // sold overlay, the rest show the delivery layout. A long press does nothing.
                    if (isMyCollection) {
                        ((ItemViewHolder)holder).layItem.setOnLongClickListener(null);

                        // The null check comes first so equals is never called on null; any value
                        // other than "1" counts as undelivered.
                        if (dataSet.get(position).getIsDelivered()!=null &&dataSet.get(position).getIsDelivered().equals("1")) {
                            ((ItemViewHolder)holder).txtSold.setVisibility(View.GONE);
                            ((ItemViewHolder)holder).dummyImg1.setVisibility(View.VISIBLE);
                            ((ItemViewHolder)holder).dummyImg2.setVisibility(View.VISIBLE);
                            ((ItemViewHolder)holder).imgSold.setVisibility(View.VISIBLE);
                            ((ItemViewHolder)holder).layDelivery.setVisibility(View.GONE);
                        } else {

                            ((ItemViewHolder)holder).layDelivery.setVisibility(View.VISIBLE);
                            ((ItemViewHolder)holder).imgSold.setVisibility(View.GONE);
                        }
                    } else {
                        // Zero-quantity rows outside my collection stay selectable and clickable
                        // like positive ones.
                        if (isSelectable) {

                            ((ItemViewHolder)holder).radSelection.setVisibility(View.VISIBLE);

                        } else {

                            ((ItemViewHolder)holder).radSelection.setVisibility(View.GONE);

                        }

                        ((ItemViewHolder)holder).layItem.setOnClickListener(view -> mCallback.onClick(position, dataSet.get(position)));


                        ((ItemViewHolder)holder).layItem.setOnLongClickListener(view -> {


                            if (!isSellable) {

                                mCallback.onLongClick(position, dataSet.get(position));

                            }

                            // As above, the long press is consumed whether or not the listener
                            // ran.
                            return true;


                        });
                    }

                }
            } catch (Exception e) {
                // The failure is only printed; views set before the exception keep their new
                // values and later ones keep recycled values.
                e.printStackTrace();
            }


        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {

        View view;
        if (viewType == TYPE_HEADER) {

            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.header_layout, viewGroup, false);
            return new HeaderViewHolder(view);

        } else if (viewType == TYPE_ITEM) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_collection, viewGroup, false);
            // Header holders get no callback; only item rows need one.
            return new ItemViewHolder(view, mCallback);
        }
        // Not reached in practice, since getItemViewType only returns TYPE_HEADER or TYPE_ITEM.
        return null;

    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        RelativeLayout layItem;
        TextView price, discount, discounted_price;
        TextView name, txtSold, txtEan;
        RelativeLayout selectedView;
        RadioButton radSelection;
        RelativeLayout layDelivery;
        ImageView imgSold, dummyImg2, dummyImg1;
        TextView txtSku,txtTPrice,txtSize;
        LinearLayout layTp;

        public ItemViewHolder(View itemView, ClickListener callback) {

            super(itemView);
            // Writes the enclosing adapter's mCallback; onCreateViewHolder passes that same field,
            // so the value does not change.
            mCallback = callback;
            image = itemView.findViewById(R.id.image);
            imgSold = itemView.findViewById(R.id.imgSold);
            dummyImg2 = itemView.findViewById(R.id.dummyImg2);
            dummyImg1 = itemView.findViewById(R.id.dummyImg1);
            layItem = itemView.findViewById(R.id.layItem);
            price = itemView.findViewById(R.id.price);
            discount = itemView.findViewById(R.id.discount);
            discounted_price = itemView.findViewById(R.id.discounted_price);
            name = itemView.findViewById(R.id.name);
            txtSold = itemView.findViewById(R.id.txtSold);
            txtEan = itemView.findViewById(R.id.txtEan);
            selectedView = itemView.findViewById(R.id.selectedView);
            radSelection = itemView.findViewById(R.id.radSelection);
            layDelivery = itemView.findViewById(R.id.layDelivery);
            txtSku = itemView.findViewById(R.id.txtSku);
            layTp= itemView.findViewById(R.id.layTp);
            txtTPrice= itemView.findViewById(R.id.txtTPrice);
            txtSize= itemView.findViewById(R.id.txtSize);

        }
    }

    @Override
    public int getItemCount() {
        // Banner headers count as rows, one row per product.
        return dataSet.size();
    }

    /**
     * Returns the very list the adapter binds, so edits through it change what is displayed after
     * the next refresh.
     */
    public ArrayList<Product> getData() {
        return dataSet;
    }

    @Override
    public int getItemViewType(int position) {

        if (isPositionHeader(position))
            return TYPE_HEADER;

        return TYPE_ITEM;
    }

    private boolean isPositionHeader(int position) {
        // The match is exact and case-sensitive; a null display type throws a NullPointerException
        // here, from count-dependent layout code.
        return dataSet.get(position).getProductDisplyType().equals("banner");

    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView txtInfo;
        ImageView imgBanner;

        public HeaderViewHolder(View v) {
            super(v);
            txtInfo = v.findViewById(R.id.txtInfo);
            imgBanner = v.findViewById(R.id.imgBanner);

        }
    }
}
