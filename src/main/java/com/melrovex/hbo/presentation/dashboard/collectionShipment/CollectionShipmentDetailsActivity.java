/*
 * Shows the shipments of one user's collection order and opens the collection detail screen for a
 * tapped shipment. setUpViews starts in the empty state, with the error view shown and the list
 * hidden. It then reads two IDs from the launching intent and asks the ShipmentDetailsPresenter
 * for data. The presenter answers through setShipmentData, which either builds the list or keeps
 * the empty state. The two stored IDs are reused when a shipment is opened.
 */
package com.melrovex.hbo.presentation.dashboard.collectionShipment;

import android.content.Intent;
import android.graphics.Typeface;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.melrovex.hbo.R;
import com.melrovex.hbo.api.request.shipmentRequest.ShipmentDetailsData;
import com.melrovex.hbo.presentation.base.BaseActivity;
import com.melrovex.hbo.presentation.collections.CollectionsDetailActivity;

import java.util.ArrayList;

public class CollectionShipmentDetailsActivity extends BaseActivity<ShipmentDetailsPresenter> implements ShipmentDetailsContract.View {
    @BindView(R.id.list)
    RecyclerView Shipmentlist;
    /**
     * Filled from the intent extras "user_collection_id" and "collection_id", and null if the
     * launcher left them out.
     */
    String collection_id, user_collection_id;
    @BindView(R.id.error_back_english)
    RelativeLayout error_back_english;
    Typeface face, faceBold;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void setUpViews() {

        face = ResourcesCompat.getFont(this, R.font.regular);
        faceBold = ResourcesCompat.getFont(this, R.font.bold);

        setToolbarwithBack(toolbar);
        setToolbarTitle("Order Details");
        // The empty state stays in place until data arrives, so a load that never reaches
        // setShipmentData leaves it showing.
        error_back_english.setVisibility(View.VISIBLE);
        Shipmentlist.setVisibility(View.GONE);

        user_collection_id = getIntent().getStringExtra("user_collection_id");
        collection_id = getIntent().getStringExtra("collection_id");

        getPresenter().getShipmentData(user_collection_id,collection_id);

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_shipment_details;

    }

    @Override
    protected ShipmentDetailsPresenter createPresenter() {
        return new ShipmentDetailsPresenter();
    }


    @Override
    public void setShipmentData(ShipmentDetailsData data) {
        ArrayList<ShipmentDetailsData.Data.Shipment> sipmentList = data.data.getSipmentList();
        // Only a non-empty shipment list switches to the list view; an empty one keeps the error
        // view.
        if (sipmentList.size() > 0) {
            // If building the list throws, the screen falls back to the empty state instead of
            // showing a half-built list.
            try {
                error_back_english.setVisibility(View.GONE);
                Shipmentlist.setVisibility(View.VISIBLE);
                LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                Shipmentlist.setLayoutManager(layoutManager);
                Shipmentlist.setItemAnimator(new DefaultItemAnimator());

                ShipmentDetailsAdapter mAdapter = new ShipmentDetailsAdapter(sipmentList, new ShipmentDetailsAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(ShipmentDetailsData.Data.Shipment item) {
                        // Opens the detail screen with the stored collection IDs and the tapped
                        // shipment's product list. It also passes fixed extras: isMyCollection,
                        // isSellable, isAssigned and isSold all true, and userType "hbo".
                        startActivity(new Intent(CollectionShipmentDetailsActivity.this, CollectionsDetailActivity.class)
                                .putExtra("cId", collection_id)
                                .putExtra("userCid", user_collection_id)
                                .putExtra("isMyCollection", true)
                                .putExtra("userType", "hbo")
                                .putExtra("isSellable", true)
                                .putExtra("isAssigned", true)
                                .putExtra("products", item.getProdList())
                                .putExtra("isSold", true));
                    }
                });
                Shipmentlist.setAdapter(mAdapter);
            } catch (Exception e) {
                error_back_english.setVisibility(View.VISIBLE);
                Shipmentlist.setVisibility(View.GONE);
            }

        } else {
            error_back_english.setVisibility(View.VISIBLE);
            Shipmentlist.setVisibility(View.GONE);
        }

    }

    @Override
    public void showMessage(String s) {

    }

    @Override
    public void showMessage(int id) {

    }
}
