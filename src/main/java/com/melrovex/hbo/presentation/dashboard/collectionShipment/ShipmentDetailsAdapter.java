/*
 * Binds a list of shipments to rows of list_shipment_item. Each row shows the shipment id, unit
 * count and creation date, plus a step tracker coloured by the shipment's status.
 * onCreateViewHolder inflates a row, and Myviewholdr looks up its views once. onBindViewHolder
 * first resets those reused views to a grey four-step track, then lights steps according to the
 * status string. A tap on a row's show_products text hands that row's shipment to the
 * OnItemClickListener given to the constructor.
 */
package com.melrovex.hbo.presentation.dashboard.collectionShipment;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrovex.hbo.R;
import com.melrovex.hbo.api.request.shipmentRequest.ShipmentDetailsData;

import java.util.ArrayList;

public class ShipmentDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list, held by the reference passed to the constructor; getItemCount and every bind
     * read it, so its size and order decide the rows shown.
     */
    ArrayList<ShipmentDetailsData.Data.Shipment> shipments;
    /**
     * Called from each row's show_products click with that row's shipment object.
     */
    OnItemClickListener mListner;

    public ShipmentDetailsAdapter(ArrayList<ShipmentDetailsData.Data.Shipment> data, OnItemClickListener listener) {
        this.mListner = listener;
        this.shipments = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the layout parameters declared in the XML take effect.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_shipment_item, parent, false);
        return new ShipmentDetailsAdapter.Myviewholdr(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int listPosition) {
        // The cast holds because onCreateViewHolder creates only Myviewholdr holders, whatever the
        // viewType.
        ShipmentDetailsAdapter.Myviewholdr viewholder = ((ShipmentDetailsAdapter.Myviewholdr) holder);
        // Holders are reused across rows, so every step is reset to the layout's grey, unmarked
        // four-step state before the status is applied. The "returned" branch turns its pieces
        // back on.
        viewholder.view_delivered_right.setVisibility(View.INVISIBLE);
        viewholder.return_layout.setVisibility(View.GONE);
        for (ImageView tracker : new ImageView[]{viewholder.tracker_requested, viewholder.tracker_approved, viewholder.tracker_shipped, viewholder.tracker_delivered, viewholder.tracker_returned})
            tracker.setVisibility(View.INVISIBLE);
        for (ImageView circle : new ImageView[]{viewholder.image_circle_requested, viewholder.image_circle_approved, viewholder.image_circle_shipped, viewholder.image_circle_delivered})
            circle.setImageDrawable(ContextCompat.getDrawable(circle.getContext(), R.drawable.circle_grey));
        for (View segment : new View[]{viewholder.view_requested_right, viewholder.view_approved_left, viewholder.view_approved_right, viewholder.view_shipped_left, viewholder.view_shipped_right, viewholder.view_delivered_left})
            segment.setBackground(ContextCompat.getDrawable(segment.getContext(), R.color.grey_line_orders));
        // "Cancelled" changes the first step's marker and label, so they are set back too; the
        // label takes the default colour that the unstyled shipment_contains text has.
        viewholder.tracker_requested.setImageDrawable(ContextCompat.getDrawable(viewholder.tracker_requested.getContext(), R.drawable.ic_tracker));
        viewholder.requested_text.setText(R.string.track_approved);
        viewholder.requested_text.setTextColor(viewholder.shipment_contains.getTextColors());
        viewholder.track_lay.setWeightSum(4);
        // Status matching ignores case, so "Shipped" and "SHIPPED" pick the same branch. A status
        // that matches none of the branches keeps the reset state: a grey track with no marker
        // shown.
        if (shipments.get(listPosition).getShipmentStatus().equalsIgnoreCase("cancelled")) {

            // Cancelled marks only the first step: its marker becomes the cancel icon and its
            // circle turns red, while every connecting segment stays grey.
            viewholder.tracker_requested.setVisibility(View.VISIBLE);
            viewholder.tracker_requested.setImageDrawable(ContextCompat.getDrawable(viewholder.image_circle_requested.getContext(), R.drawable.cancel_icon));
            viewholder.return_layout.setVisibility(View.GONE);
            viewholder.requested_text.setText("Cancelled");
            viewholder.requested_text.setTextColor(ContextCompat.getColor(viewholder.view_requested_right.getContext(), R.color.red));
            viewholder.image_circle_requested.setImageDrawable(ContextCompat.getDrawable(viewholder.image_circle_requested.getContext(), R.drawable.circle_red));

        } else if (shipments.get(listPosition).getShipmentStatus().equalsIgnoreCase("approved")) {
            // Approved places the marker on the first step and greens only that circle; no segment
            // is coloured yet.
            viewholder.tracker_requested.setVisibility(View.VISIBLE);
            viewholder.return_layout.setVisibility(View.GONE);
            viewholder.image_circle_requested.setImageDrawable(ContextCompat.getDrawable(viewholder.image_circle_requested.getContext(), R.drawable.circle_green));

        } else if (shipments.get(listPosition).getShipmentStatus().equalsIgnoreCase("processing")) {
            // From processing on, each status greens every circle up to its own step and the two
            // half-segments joining each pair, and shows the marker on its own step. For example,
            // processing greens the requested and approved circles and the
            // requested-right/approved-left pair between them.
            viewholder.tracker_approved.setVisibility(View.VISIBLE);
            viewholder.image_circle_requested.setImageDrawable(ContextCompat.getDrawable(viewholder.image_circle_requested.getContext(), R.drawable.circle_green));
            viewholder.view_requested_right.setBackground(ContextCompat.getDrawable(viewholder.view_requested_right.getContext(), R.color.green_400));
            viewholder.view_approved_left.setBackground(ContextCompat.getDrawable(viewholder.view_approved_left.getContext(), R.color.green_400));
            viewholder.image_circle_approved.setImageDrawable(ContextCompat.getDrawable(viewholder.image_circle_approved.getContext(), R.drawable.circle_green));
        } else if (shipments.get(listPosition).getShipmentStatus().equalsIgnoreCase("shipped")) {
            // Shipped repeats processing's colouring, then adds the approved-right/shipped-left
            // segments and the shipped circle, with the marker moved to the third step.
            viewholder.tracker_shipped.setVisibility(View.VISIBLE);
            viewholder.image_circle_requested.setImageDrawable(ContextCompat.getDrawable(viewholder.image_circle_requested.getContext(), R.drawable.circle_green));
            viewholder.view_requested_right.setBackground(ContextCompat.getDrawable(viewholder.view_requested_right.getContext(), R.color.green_400));
            viewholder.view_approved_left.setBackground(ContextCompat.getDrawable(viewholder.view_approved_left.getContext(), R.color.green_400));
            viewholder.image_circle_approved.setImageDrawable(ContextCompat.getDrawable(viewholder.image_circle_approved.getContext(), R.drawable.circle_green));
            viewholder.view_approved_right.setBackground(ContextCompat.getDrawable(viewholder.view_approved_right.getContext(), R.color.green_400));
            viewholder.view_shipped_left.setBackground(ContextCompat.getDrawable(viewholder.view_shipped_left.getContext(), R.color.green_400));
            viewholder.image_circle_shipped.setImageDrawable(ContextCompat.getDrawable(viewholder.image_circle_shipped.getContext(), R.drawable.circle_green));
        } else if (shipments.get(listPosition).getShipmentStatus().equalsIgnoreCase("delivered")) {
            // Delivered greens all four circles and all six inner segments; view_delivered_right
            // stays invisible because the reset hid it.
            viewholder.tracker_delivered.setVisibility(View.VISIBLE);
            viewholder.image_circle_requested.setImageDrawable(ContextCompat.getDrawable(viewholder.image_circle_requested.getContext(), R.drawable.circle_green));
            viewholder.view_requested_right.setBackground(ContextCompat.getDrawable(viewholder.view_requested_right.getContext(), R.color.green_400));
            viewholder.view_approved_left.setBackground(ContextCompat.getDrawable(viewholder.view_approved_left.getContext(), R.color.green_400));
            viewholder.image_circle_approved.setImageDrawable(ContextCompat.getDrawable(viewholder.image_circle_approved.getContext(), R.drawable.circle_green));
            viewholder.view_approved_right.setBackground(ContextCompat.getDrawable(viewholder.view_approved_right.getContext(), R.color.green_400));
            viewholder.view_shipped_left.setBackground(ContextCompat.getDrawable(viewholder.view_shipped_left.getContext(), R.color.green_400));
            viewholder.image_circle_shipped.setImageDrawable(ContextCompat.getDrawable(viewholder.image_circle_shipped.getContext(), R.drawable.circle_green));
            viewholder.view_shipped_right.setBackground(ContextCompat.getDrawable(viewholder.view_shipped_right.getContext(), R.color.green_400));
            viewholder.view_delivered_left.setBackground(ContextCompat.getDrawable(viewholder.view_delivered_left.getContext(), R.color.green_400));
            viewholder.image_circle_delivered.setImageDrawable(ContextCompat.getDrawable(viewholder.image_circle_delivered.getContext(), R.drawable.circle_green));
        } else if (shipments.get(listPosition).getShipmentStatus().equalsIgnoreCase("returned")) {
            // Returned greens the full delivered track, then shows a fifth step: return_layout,
            // the view_delivered_right segment leading to it, and the marker there. The weight sum
            // goes to 5 to fit the extra step; the reset puts it back to 4 on the next bind.
            viewholder.tracker_returned.setVisibility(View.VISIBLE);
            viewholder.view_delivered_right.setVisibility(View.VISIBLE);
            viewholder.return_layout.setVisibility(View.VISIBLE);
            viewholder.track_lay.setWeightSum(5);
            viewholder.image_circle_requested.setImageDrawable(ContextCompat.getDrawable(viewholder.image_circle_requested.getContext(), R.drawable.circle_green));
            viewholder.view_requested_right.setBackground(ContextCompat.getDrawable(viewholder.view_requested_right.getContext(), R.color.green_400));
            viewholder.view_approved_left.setBackground(ContextCompat.getDrawable(viewholder.view_approved_left.getContext(), R.color.green_400));
            viewholder.image_circle_approved.setImageDrawable(ContextCompat.getDrawable(viewholder.image_circle_approved.getContext(), R.drawable.circle_green));
            viewholder.view_approved_right.setBackground(ContextCompat.getDrawable(viewholder.view_approved_right.getContext(), R.color.green_400));
            viewholder.view_shipped_left.setBackground(ContextCompat.getDrawable(viewholder.view_shipped_left.getContext(), R.color.green_400));
            viewholder.image_circle_shipped.setImageDrawable(ContextCompat.getDrawable(viewholder.image_circle_shipped.getContext(), R.drawable.circle_green));
            viewholder.view_shipped_right.setBackground(ContextCompat.getDrawable(viewholder.view_shipped_right.getContext(), R.color.green_400));
            viewholder.view_delivered_left.setBackground(ContextCompat.getDrawable(viewholder.view_delivered_left.getContext(), R.color.green_400));
            viewholder.image_circle_delivered.setImageDrawable(ContextCompat.getDrawable(viewholder.image_circle_delivered.getContext(), R.drawable.circle_green));
            // This segment is the only one coloured red; the reset turns it invisible again before
            // the next status is applied.
            viewholder.view_delivered_right.setBackground(ContextCompat.getDrawable(viewholder.view_delivered_left.getContext(), R.color.red));

        }
        // These three fields are set for every status, outside the status chain, so a reused
        // holder never keeps another row's text.
        viewholder.shipment_id.setText(shipments.get(listPosition).getShipmentId());
        // The count is the number of entries in the product list; a list of three entries shows "3
        // Units ".
        viewholder.shipment_contains.setText(shipments.get(listPosition).getProdList().size() + " Units ");
        viewholder.shipment_created.setText(shipments.get(listPosition).getShipment_date());
        ((Myviewholdr) holder).show_products.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Looks up the shipment by the position captured when this row was bound, so it
                // reports whatever the list holds at that index at tap time.
                mListner.onItemClick(shipments.get(listPosition));
            }
        });
    }

    @Override
    public int getItemCount() {
        // Row count equals the list size; an empty list shows no rows.
        return shipments.size();
    }

    /**
     * Callback for a tap on a row's show_products text, handed the whole shipment object of that
     * row.
     */
    public interface OnItemClickListener {
        public void onItemClick(ShipmentDetailsData.Data.Shipment shipment);
    }

    /**
     * Finds each view of list_shipment_item once, when the row is inflated, so binds reuse these
     * references instead of searching the layout again.
     */
    public static class Myviewholdr extends RecyclerView.ViewHolder {

        TextView shipment_id, shipment_contains, requested_text, show_products, shipment_created;
        LinearLayout track_lay, return_layout;

        /**
         * One marker per step; the reset hides all of them, and each status branch shows at most
         * one.
         */
        ImageView tracker_requested, tracker_approved, tracker_shipped, tracker_delivered, tracker_returned;
        /**
         * Half-segments on either side of each circle, coloured grey or green per status;
         * view_delivered_right links to the return step and is visible only for returned
         * shipments.
         */
        View view_requested_right, view_approved_left, view_approved_right, view_shipped_left, view_shipped_right, view_delivered_left, view_delivered_right;
        ImageView image_circle_requested, image_circle_approved, image_circle_shipped, image_circle_delivered;
        public Myviewholdr(View itemView) {
            super(itemView);
            this.shipment_id = (TextView) itemView.findViewById(R.id.shipment_id);
            this.shipment_contains = (TextView) itemView.findViewById(R.id.shipment_contains);
            this.requested_text = (TextView) itemView.findViewById(R.id.requested_text);
            this.show_products = (TextView) itemView.findViewById(R.id.show_products);
            this.shipment_created = (TextView) itemView.findViewById(R.id.shipment_created);
            this.tracker_requested = (ImageView) itemView.findViewById(R.id.tracker_requested);
            this.tracker_approved = (ImageView) itemView.findViewById(R.id.tracker_approved);
            this.tracker_shipped = (ImageView) itemView.findViewById(R.id.tracker_shipped);
            this.tracker_delivered = (ImageView) itemView.findViewById(R.id.tracker_delivered);
            this.tracker_returned = (ImageView) itemView.findViewById(R.id.tracker_returned);
            this.return_layout = itemView.findViewById(R.id.return_layout);
            this.track_lay = itemView.findViewById(R.id.track_lay);
            this.image_circle_requested = itemView.findViewById(R.id.image_circle_requested);
            this.image_circle_approved = itemView.findViewById(R.id.image_circle_approved);
            this.image_circle_shipped = itemView.findViewById(R.id.image_circle_shipped);
            this.image_circle_delivered = itemView.findViewById(R.id.image_circle_delivered);
            this.view_requested_right =itemView.findViewById(R.id.view_requested_right);
            this.view_approved_left = itemView.findViewById(R.id.view_approved_left);
            this.view_approved_right = itemView.findViewById(R.id.view_approved_right);
            this.view_shipped_left = itemView.findViewById(R.id.view_shipped_left);
            this.view_shipped_right = itemView.findViewById(R.id.view_shipped_right);
            this.view_delivered_left = itemView.findViewById(R.id.view_delivered_left);
            this.view_delivered_right = itemView.findViewById(R.id.view_delivered_right);

        }
    }
}
