/*
 * Shows the cart held by SessionManager, totals it, and sends it to the server as a bag request
 * once the user confirms. setUpViews reads the session cart, sums price times quantity into total
 * and fills the summary labels. It also attaches an adapter whose callback writes the edited list
 * back to the session and recomputes the sums. The checkout button runs checkCredimtLimit, then
 * showComfirmationDialog, then checkout, which hands a CustomBagRequestData to CheckoutPresenter.
 * On a reply with isSuccess 1 the presenter calls handleResult, which empties the session cart and
 * opens a non-cancelable dialog that sends the user to the dashboard.
 */
package com.melrovex.hbo.presentation.dashboard.checkoutCart;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.melrovex.hbo.R;
import com.melrovex.hbo.api.model.Product;
import com.melrovex.hbo.api.request.base.ErrorResponseData;
import com.melrovex.hbo.api.request.customBag.CustomBagRequestData;
import com.melrovex.hbo.api.request.customBag.ProductCart;
import com.melrovex.hbo.presentation.base.BaseActivity;
import com.melrovex.hbo.presentation.dashboard.DashboardContainerBottomNavActivity;
import com.melrovex.hbo.presentation.dashboard.checkoutCart.Adapter.ProductCheckoutAdapter;
import com.melrovex.hbo.presentation.helpers.manager.SessionManager;
import com.melrovex.hbo.presentation.helpers.networking.ToastUtils;

import java.util.ArrayList;

public class CheckoutActivity extends BaseActivity<CheckoutPresenter> implements CheckoutContaract.View {

    @BindView(R.id.content)
    ScrollView lay_content;
    @BindView(R.id.error_back)
    RelativeLayout lay_error_back;
    @BindView(R.id.animation_view)
    LottieAnimationView animation_view;
    @BindView(R.id.checkout)
    Button btn_checkout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.cartList)
    RecyclerView cartList;
    @BindView(R.id.subtotal)
    TextView txt_subtotal;
    @BindView(R.id.delivery)
    TextView txt_delivery;
    @BindView(R.id.discount)
    TextView txt_discount;
    @BindView(R.id.total)
    TextView txt_total;
    @BindView(R.id.add_something)
    TextView add_something;

    /**
     * The Layout manager
     */
    private GridLayoutManager layoutManager;

    /**
     * Running cart sum in whole currency units, which checkCredimtLimit compares against the
     * credit limit. setUpViews adds to it without resetting it first, while the adapter callback
     * zeroes it before summing.
     */
    int total = 0;
    /**
     * Neither delivery_charge nor discount is set to anything but 0 in this class, so the total
     * label always shows the same figure as the subtotal.
     */
    int delivery_charge = 0;
    int discount = 0;

    @Override
    protected void setUpViews() {
        setToolbarwithBack(toolbar);
        setToolbarTitle(R.string.checkou_cart_title);
        // A null or empty session cart skips the totals and the adapter and shows the empty-cart
        // animation instead.
        if(SessionManager.getInstance().getMyCartProducts() != null && SessionManager.getInstance().getMyCartProducts().size() > 0) {
            hideAnimation();
            ArrayList<Product> cartProducts = SessionManager.getInstance().getMyCartProducts();

            // Each unit price is parsed as a float and cast to int before it is multiplied, so
            // fractions are dropped per unit: a price of "12.75" with quantity 3 adds 12 * 3 = 36.
            // If any parse throws, the loop stops there and total keeps the sum of the items
            // before it.
            try {
                for(int i = 0; i < cartProducts.size(); i++) {
                    // When the config's showTp is 1 the tp price is used, otherwise the discounted
                    // price; the adapter callback below applies the same rule.
                    if(!TextUtils.isEmpty(SessionManager.getInstance().getConfigData().getData().getShowTp()+"") && SessionManager.getInstance().getConfigData().getData().getShowTp() == 1) {
                        total = total + ((int) Float.parseFloat(cartProducts.get(i).getTp())*cartProducts.get(i).getQuantity());
                    } else {
                        total = total + ((int) Float.parseFloat(cartProducts.get(i).getDiscountedPrice())*cartProducts.get(i).getQuantity());
                    }
                }
            }catch (Exception e) {
                e.printStackTrace();
            }

            txt_subtotal.setText(txt_subtotal.getContext().getString(R.string.common_label_rupee, total+""));
            txt_delivery.setText(txt_delivery.getContext().getString(R.string.common_label_rupee, delivery_charge+""));
            txt_discount.setText(txt_discount.getContext().getString(R.string.common_label_rupee, discount+""));
            txt_total.setText(txt_total.getContext().getString(R.string.common_label_rupee, total+""));

            // A one-column grid gives a plain vertical list of cart rows.
            layoutManager = new GridLayoutManager(this, 1);
            cartList.setLayoutManager(layoutManager);
            cartList.setItemAnimator(new DefaultItemAnimator());
            // The adapter reports the whole edited list, and the callback stores it as the session
            // cart. It then rebuilds all three sums from zero, so repeated quantity changes do not
            // pile up in total.
            ProductCheckoutAdapter productAdapter = new ProductCheckoutAdapter(cartProducts, this, (v, position, data, isFrom) -> {
                SessionManager.getInstance().setMyCartProducts(data);
                total = 0;
                delivery_charge = 0;
                discount = 0;
                for (int i = 0; i < data.size(); i++) {
                    if(!TextUtils.isEmpty(SessionManager.getInstance().getConfigData().getData().getShowTp()+"") && SessionManager.getInstance().getConfigData().getData().getShowTp() == 1) {
                        total = total + ((int) Float.parseFloat(data.get(i).getTp()) * data.get(i).getQuantity());
                    } else {
                        total = total + ((int) Float.parseFloat(data.get(i).getDiscountedPrice()) * data.get(i).getQuantity());
                    }
                }
                txt_subtotal.setText(txt_subtotal.getContext().getString(R.string.common_label_rupee, total+""));
                txt_delivery.setText(txt_delivery.getContext().getString(R.string.common_label_rupee, delivery_charge+""));
                txt_discount.setText(txt_discount.getContext().getString(R.string.common_label_rupee, discount+""));
                txt_total.setText(txt_total.getContext().getString(R.string.common_label_rupee, total+""));
                // Removing the last item hides the summary and the checkout button through
                // showAnimation.
                if(data.size() == 0) {
                    showAnimation();
                }
            });
            cartList.setAdapter(productAdapter);
        } else {
            showAnimation();
        }

        // The credit check runs before the confirmation dialog, so an over-limit cart never
        // reaches the dialog or the network.
        btn_checkout.setOnClickListener(v -> checkCredimtLimit());
        add_something.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * Blocks checkout only when total is strictly greater than the configured maximum credit
     * limit. With a limit of 5000, a total of 5000 reaches the confirmation dialog, while 5001
     * shows the credit_limit_error toast.
     */
    @SuppressLint("StringFormatInvalid")
    void checkCredimtLimit() {
        if(total > SessionManager.getInstance().getConfigData().getData().getMaxCreditLimit()) {
            showMessage(getString(R.string.credit_limit_error, SessionManager.getInstance().getConfigData().getData().getMaxCreditLimit()));
        } else {
            showComfirmationDialog();
        }
    }

    @Override
    protected
    int getLayout() {
        return R.layout.activity_product_checkout;
    }

    @Override
    protected CheckoutPresenter createPresenter() {
        return new CheckoutPresenter();
    }

    /**
     * Emptying the session cart before the result dialog appears means the placed items are no
     * longer held once the user leaves this screen.
     */
    @Override
    public void handleResult(boolean isResponseReceived) {
        if(isResponseReceived){
            SessionManager.getInstance().setMyCartProducts(new ArrayList<>());
            goToDashboard(isResponseReceived);
        }else{
            showMessage(getString(R.string.something_went_wrong));
        }
    }

    @Override
    public void handleError(ErrorResponseData data) {
    }

    /**
     * Plays the empty-cart animation and swaps the content and checkout button for the error
     * layout. hideAnimation reverses only the visibility changes and does not stop the animation.
     */
    @Override
    public void showAnimation() {
        animation_view.playAnimation();
        lay_content.setVisibility(View.GONE);
        btn_checkout.setVisibility(View.GONE);
        lay_error_back.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideAnimation() {
        btn_checkout.setVisibility(View.VISIBLE);
        lay_content.setVisibility(View.VISIBLE);
        lay_error_back.setVisibility(View.GONE);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(CheckoutActivity.this, message);
    }

    /**
     * Both showMessage overloads show a toast through ToastUtils, using this activity as the
     * context.
     */
    @Override
    public void showMessage(int resId) {
        ToastUtils.showToast(CheckoutActivity.this, resId);
    }

    /**
     * Builds the order result dialog, where val picks the green success or red failure texts,
     * colours and animation. The dialog cannot be cancelled, so its button is the only way out. In
     * both cases the button dismisses the dialog and starts DashboardContainerBottomNavActivity
     * with CLEAR_TOP | NEW_TASK and the gotoOrders extra.
     */
    void goToDashboard(boolean val) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = this.getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.layout_payment_success, null);
        dialogBuilder.setView(dialogView);
        final AlertDialog dialog = dialogBuilder.create();

        TextView txtTitle = (TextView) dialogView.findViewById(R.id.txtTitle);
        TextView txtexp = (TextView) dialogView.findViewById(R.id.txtexp);
        TextView txtOk = (TextView) dialogView.findViewById(R.id.txtOk);
        LottieAnimationView animation = (LottieAnimationView) dialogView.findViewById(R.id.animation);
       if(val){
           txtTitle.setText(" Order Placed Successfully ");
           txtTitle.setTextColor(ContextCompat.getColor(this,R.color.green_400));
           txtOk.setBackgroundColor(ContextCompat.getColor(this,R.color.green_400));
           txtOk.setText(" OK ");
           txtexp.setText("Thank you for placing order with us !!! \nWe have received your request for the bag.");
           animation.setAnimation(R.raw.tick_green);
           animation.playAnimation();
           animation.loop(false);
       }else{
           txtTitle.setText(" Order Placing Failed ");
           txtTitle.setTextColor(ContextCompat.getColor(this,R.color.red_400));
           txtOk.setBackgroundColor(ContextCompat.getColor(this,R.color.red_400));
           txtOk.setText(" Retry ");
           txtexp.setText("Oops !!! \nSeems we have detected some issues with placing this order");
           animation.setAnimation(R.raw.cross);
           animation.playAnimation();
           animation.loop(false);
       }
        txtOk.setOnClickListener((view) -> {
            if(val){
                dialog.dismiss();
                    Intent i = new Intent(CheckoutActivity.this.getApplicationContext(), DashboardContainerBottomNavActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.putExtra("gotoOrders", "gotoOrders");
                    CheckoutActivity.this.startActivity(i);

            }else{
                dialog.dismiss();
                Intent i = new Intent(CheckoutActivity.this.getApplicationContext(), DashboardContainerBottomNavActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                i.putExtra("gotoOrders", "gotoOrders");
                CheckoutActivity.this.startActivity(i);
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Turns each session cart product into a ProductCart holding only its entity id and quantity,
     * then passes the list to the presenter. The cart is read again here rather than kept from
     * setUpViews, so edits made through the adapter are included.
     */
    void checkout() {
        ArrayList<Product> cartProducts = SessionManager.getInstance().getMyCartProducts();
        if(cartProducts != null && cartProducts.size() > 0) {
            CustomBagRequestData createBagRequest = new CustomBagRequestData();
            ArrayList<ProductCart> products = new ArrayList<ProductCart>();

            for (int i = 0; i < cartProducts.size(); i++) {
                ProductCart productCart = new ProductCart();
                productCart.setProductId(cartProducts.get(i).getEntityId());
                productCart.setQty(cartProducts.get(i).getQuantity());
                products.add(productCart);
            }
            createBagRequest.setProducts(products);
            getPresenter().requestBag(createBagRequest);
        }else {
            showMessage(R.string.cart_empty);
        }
    }


    /**
     * Confirmation step before sending: OK dismisses the dialog and calls checkout only when
     * isNetworkAvailable(true) returns true, while Cancel only dismisses it.
     */
    public void showComfirmationDialog() {
        android.support.v7.app.AlertDialog.Builder dialogBuilder = new android.support.v7.app.AlertDialog.Builder(this);
        LayoutInflater inflater = this.getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.custom_dialog, null);
        dialogBuilder.setView(dialogView);
        final android.support.v7.app.AlertDialog dialog = dialogBuilder.create();

        TextView txtTitle = (TextView) dialogView.findViewById(R.id.txtTitle);
        TextView txtCancel = (TextView) dialogView.findViewById(R.id.txtCancel);
        TextView txtOk = (TextView) dialogView.findViewById(R.id.txtOk);

        txtTitle.setText(R.string.are_you_sure_u_want_to_req_bag);

        txtOk.setOnClickListener(v -> {
            dialog.dismiss();
            if(isNetworkAvailable(true)) {
                checkout();
            }
        });

        txtCancel.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }
}
