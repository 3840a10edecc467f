/*
 * Builds the rows of a sorting list, each showing a title from the constructor's array and an icon
 * chosen by row position. Icons come from dlist, which is refilled with three fixed drawables on
 * every getView call.
 */
package com.melrovex.hbo.presentation.collections.customBag.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrovex.hbo.R;

public class CustomTextAdapterForTick extends ArrayAdapter<String> {

    private final Activity context;
    private final String[] maintitle;
    /**
     * Icon ids by row position. Only indexes 0 to 2 exist, so the title array may hold at most
     * three entries before getView indexes past the end.
     */
    int []dlist = new int[3];
    public CustomTextAdapterForTick(Activity context, String[] maintitle) {


        super(context, R.layout.list_item_single_sorting, maintitle);

        this.context = context;
        this.maintitle = maintitle;

    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View view, @NonNull ViewGroup parent) {

        dlist[0] = R.drawable.low_to_high;
        dlist[1] = R.drawable.high_to_low;
        dlist[2] = R.drawable.relevance;
        LayoutInflater inflater=context.getLayoutInflater();
        // A new row is inflated on each call and the recycled view argument is ignored. With a
        // null root, the true attach flag has no effect.
        View rowView=inflater.inflate(R.layout.list_item_single_sorting, null,true);

        TextView txtTitle = rowView.findViewById(R.id.title);
        ImageView tick = rowView.findViewById(R.id.tick);

        txtTitle.setText(maintitle[position]);
        // Example: position 1 sets the title to maintitle[1] and the icon to the high_to_low
        // drawable.
        tick.setImageDrawable(ContextCompat.getDrawable(tick.getContext() , dlist[position]));

        return rowView;

    }


}
