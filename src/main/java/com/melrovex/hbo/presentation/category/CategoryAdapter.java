/*
 * Shows the category_wise_products list of one CategoryBag as rows. The row count and each bind
 * read the list through data.getData() every time, so if the bag changes the adapter must be
 * notified. A click on a row reports its current adapter position to the listener, which is
 * expected to look the category up in the same list.
 */
package com.melrovex.hbo.presentation.category;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrovex.hbo.R;
import com.melrovex.hbo.api.request.Category.CategoryBag;
import com.melrovex.hbo.presentation.helpers.networking.URLConstants;
import com.squareup.picasso.Picasso;

/**
 * One row per category of the bag: image, name, description and product count.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.MyViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * The list is read through this bag on each call, so it is not copied.
     */
    private final CategoryBag data;
    private final OnItemClickListener listener;

    public CategoryAdapter(CategoryBag data, OnItemClickListener listener) {
        this.data = data;
        this.listener = listener;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView name, description, count;

        MyViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            name = itemView.findViewById(R.id.name);
            description = itemView.findViewById(R.id.description);
            count = itemView.findViewById(R.id.count);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_category, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        CategoryBag.CategoryWiseProducts category = data.getData().getCategory_wise_products().get(position);
        holder.name.setText(category.getCategoryName());
        holder.description.setText(category.getDescription());
        // A null product list shows as zero; the plural resource picks the wording for the count,
        // for example "one" form for 1 and "other" form for 0 or 5.
        int count = category.getProduct() == null ? 0 : category.getProduct().size();
        holder.count.setText(holder.count.getResources().getQuantityString(R.plurals.category_products, count, count));
        // The image field is appended to IMAGE_SMALL_URL to form the full address that Picasso
        // loads.
        Picasso.with(holder.image.getContext()).load(URLConstants.IMAGE_SMALL_URL + category.getImage()).into(holder.image);
        // Reads the position at click time, not at bind time, so rows that moved after binding
        // report where they are now; it can be RecyclerView.NO_POSITION while the row is being
        // removed.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return data.getData().getCategory_wise_products().size();
    }
}
