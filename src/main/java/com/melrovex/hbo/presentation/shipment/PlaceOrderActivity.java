/*
 * Cart screen for a single collection read from SessionManager. It shows the name, description,
 * price range, bag id, contents and image, and its buy button asks OrderPresenter to order that
 * collection. A successful reply arrives through showOrderResponse, which shows a result dialog
 * and then returns to the dashboard's orders. getLayout and createPresenter return the layout and
 * presenter for BaseActivity.
 */
package com.melrovex.hbo.presentation.shipment;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.melrovex.hbo.R;
import com.melrovex.hbo.api.request.base.ErrorResponseData;
import com.melrovex.hbo.api.request.buyCollection.RequestCollectionResponseData;
import com.melrovex.hbo.api.request.collectionDetail.CollectionsDetailResponseData;
import com.melrovex.hbo.presentation.base.BaseActivity;
import com.melrovex.hbo.presentation.dashboard.DashboardContainerBottomNavActivity;
import com.melrovex.hbo.presentation.helpers.manager.SessionManager;
import com.melrovex.hbo.util.LogUtils;
import com.squareup.picasso.Picasso;

import java.util.Map;

public class PlaceOrderActivity extends BaseActivity<OrderPresenter> implements OrderContract.View  {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.bagId)
    TextView bagId;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.price_and_qty)
    TextView price_and_qty;
    @BindView(R.id.discounted_price)
    TextView discounted_price;
    @BindView(R.id.mButtonBuyNow)
    Button buyNow;
    @BindView(R.id.txtQty)
    TextView txtQty;
    @BindView(R.id.txtDescription)
    TextView txtDescription;
    @Override
    protected void setUpViews() {
        setToolbarwithBack(toolbar);
        setToolbarTitle("My Cart");
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Read once here; the click listener below keeps this same object, so a later change in
        // the session does not change which collection is ordered.
        CollectionsDetailResponseData collectionsResponseData = SessionManager.getInstance()
                .getCollectionsResponseData();
        // With no collection in the session, the views keep their layout defaults and the buy
        // button does nothing.
        if (collectionsResponseData != null) {
            name.setText(collectionsResponseData.getData().getCollectionName());
            txtDescription.setText(collectionsResponseData.getData().getDescription());
            discounted_price.setText(getString(R.string.price_range, collectionsResponseData.getData().getPriceRange()));
            bagId.setText(getString(R.string.bag_id, collectionsResponseData.getData().getCollectionId()));

            Map<String, String> map = collectionsResponseData.getData().getBagContains();
            // index counts the entries so that the last one ends in a space instead of a line
            // break. For example, entries Shirts=2 and Jeans=1 give "Shirts : 2", a line break,
            // then "Jeans : 1 ". The line order follows the map's iteration order.
            int index = -1;
            String text = "";
            for (String key : map.keySet()) {
                index++;
                LogUtils.logE("KEY:* " + key);
                LogUtils.logE("VAL:* " + map.get(key));
                text = text + key + " : " + map.get(key) + (map.size() - 1 == index ? " " : "\n");
            }
            txtQty.setText(text);
            // Picasso fetches the image asynchronously and sets it on the view once loaded.
            Picasso.with(this)
                    .load(collectionsResponseData.getData().getImageUrl())
                    .into(image);
        }
        buyNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the collection data captured when the screen was set up, not a fresh read
                // from the session. Without that data there is no bag to order.
                if (collectionsResponseData != null)
                    getPresenter().requestCollection(collectionsResponseData.getData().getCollectionId());
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_place_order;
    }

    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter();
    }

    @Override
    public void showMessage(int resId) {

    }

    @Override
    public void showMessage(String message) {

    }

    /**
     * Reached only when OrderPresenter saw isSuccess equal to 1; the dialog's look then depends on
     * whether the returned user collection id is empty.
     */
    @Override
    public void showOrderResponse(RequestCollectionResponseData responseData) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.layout_payment_success, null);
        builder.setView(dialogView);
        AlertDialog alertDialog = builder.create();

        TextView txtTitle = dialogView.findViewById(R.id.txtTitle);
        TextView txtexp = dialogView.findViewById(R.id.txtexp);
        TextView txtOk = dialogView.findViewById(R.id.txtOk);
        LottieAnimationView animationView=dialogView.findViewById(R.id.animation);

        // A non-empty user collection id is treated as a placed order and an empty one as a
        // failure. The texts here are padded with spaces, unlike the matching dialog in
        // OrdeResponseActivity.
        if (!responseData.getData().getUserCollectionId().isEmpty()) {
            txtTitle.setText(" Order Placed Successfully ");
            txtTitle.setTextColor(ContextCompat.getColor(this, R.color.green_400));
            txtOk.setBackgroundColor(ContextCompat.getColor(this, R.color.green_400));
            txtOk.setText(" OK ");
            txtexp.setText("Thank you for placing order with us !!! \nWe have received your request for the bag.");
            animationView.setAnimation(R.raw.tick_green);
            animationView.playAnimation();
            animationView.loop(false);
        }
        else{
            txtTitle.setText(" Order Placing Failed ");
            txtTitle.setTextColor(ContextCompat.getColor(this, R.color.red_400));
            txtOk.setBackgroundColor(ContextCompat.getColor(this, R.color.red_400));
            txtOk.setText(" Retry ");
            txtexp.setText("Oops !!! \nSeems we have detected some issues with placing this order");
            animationView.setAnimation(R.raw.cross);
            animationView.playAnimation();
            animationView.loop(false);
        }

        // Either way the dialog closes and the dashboard opens with the gotoOrders extra, with
        // CLEAR_TOP removing anything above an existing dashboard instance.
        txtOk.setOnClickListener(view -> {
            if (!responseData.getData().getUserCollectionId().isEmpty()){
                alertDialog.dismiss();
                Intent intent = new Intent(getApplicationContext(), DashboardContainerBottomNavActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("gotoOrders", "gotoOrders");
                startActivity(intent);
            }
            else
            {
                alertDialog.dismiss();
                Intent intent = new Intent(getApplicationContext(), DashboardContainerBottomNavActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("gotoOrders", "gotoOrders");
                startActivity(intent);
            }
        });
        // Not cancelable, so the button is the only way to leave the dialog.
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    @Override
    public void handleError(ErrorResponseData errorResponseData) {

    }
}
