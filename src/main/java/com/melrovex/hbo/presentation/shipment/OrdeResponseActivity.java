/*
 * Screen that reports the outcome of an order in a dialog that cannot be cancelled. The outcome
 * comes from the launching intent's "orderId" extra: any non-empty value gives the success look,
 * otherwise the failure look. In either case the dialog's button returns to the dashboard with a
 * "gotoOrders" extra. The close icon, the buy-now button and the back press are all routed through
 * startNewSession.
 */
package com.melrovex.hbo.presentation.shipment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.melrovex.hbo.R;
import com.melrovex.hbo.presentation.dashboard.DashboardContainerBottomNavActivity;

public class OrdeResponseActivity extends Activity {

    @BindView(R.id.txtOrderMessage)
    TextView txtOrderMessage;

    @BindView(R.id.imgClose)
    ImageView imgClose;

    /**
     * Bound through OrdeResponseActivity_ViewBinding, which wraps this method in a debouncing
     * click listener.
     */
    @OnClick(R.id.mButtonBuyNow)
    public void onClick(View v) {
        startNewSession();
    }

    /**
     * super is not called, so back does not finish this activity on its own.
     */
    @Override
    public void onBackPressed() {
        startNewSession();
    }

    void startNewSession() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orde_response);
        // Binding must come after setContentView, since it looks the views up in the inflated
        // layout.
        ButterKnife.bind(this);
        imgClose.setOnClickListener(v -> {
            startNewSession();
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Inflated with a null parent; the dialog provides the container when it is shown.
        View dialogView = getLayoutInflater().inflate(R.layout.layout_payment_success, null);
        builder.setView(dialogView);
        AlertDialog alertDialog = builder.create();

        TextView txtTitle = dialogView.findViewById(R.id.txtTitle);
        TextView txtexp = dialogView.findViewById(R.id.txtexp);
        TextView txtOk = dialogView.findViewById(R.id.txtOk);
        LottieAnimationView animationView=dialogView.findViewById(R.id.animation);

        // Precondition: the launching intent must carry an "orderId" string extra; an empty value
        // selects the failure look.
        if (!getIntent().getStringExtra("orderId").isEmpty()) {
            txtTitle.setText("Order Placed Successfully");
            txtTitle.setTextColor(ContextCompat.getColor(this, R.color.green_400));
            txtOk.setBackgroundColor(ContextCompat.getColor(this, R.color.green_400));
            txtOk.setText("OK");
            txtexp.setText("Thank you for placing order with us !!! \nWe have received your request for the bag.");
            animationView.setAnimation(R.raw.tick_green);
            animationView.playAnimation();
            animationView.loop(false);
        }
        else{
            txtTitle.setText("Order Placing Failed ");
            txtTitle.setTextColor(ContextCompat.getColor(this, R.color.red_400));
            txtOk.setBackgroundColor(ContextCompat.getColor(this, R.color.red_400));
            txtOk.setText("Retry");
            txtexp.setText("Oops !!! \nSeems we have detected some issues with placing this order");
            animationView.setAnimation(R.raw.cross);
            animationView.playAnimation();
            animationView.loop(false);
        }

        txtOk.setOnClickListener(view -> {
            // Both outcomes dismiss the dialog and start the dashboard. CLEAR_TOP removes
            // activities above an existing dashboard instance, and NEW_TASK goes with starting
            // from the application context.
            if (!getIntent().getStringExtra("orderId").isEmpty()){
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
        // With cancel disabled, back and taps outside do not close the dialog, so its button is
        // the only way out.
        alertDialog.setCancelable(false);
        alertDialog.show();
    }
}
