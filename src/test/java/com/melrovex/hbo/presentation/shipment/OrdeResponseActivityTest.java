/*
 * Tests for the order result screen, run with no backend. open starts the screen with an orderId
 * extra and returns the last alert dialog it showed. A non-empty id shows the success title, and
 * OK then opens the dashboard asking for the orders tab. An empty id shows the failure title
 * instead.
 */
package com.melrovex.hbo.presentation.shipment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import com.melrovex.hbo.R;
import com.melrovex.hbo.presentation.dashboard.DashboardContainerBottomNavActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class OrdeResponseActivityTest {

    private AlertDialog open(String orderId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrdeResponseActivity.class).putExtra("orderId", orderId);
        Robolectric.buildActivity(OrdeResponseActivity.class, intent).setup();
        // The dialog is shown while the screen starts, so it is already the latest one once
        // setup() returns.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void anOrderIdShowsSuccessAndOkOpensTheOrders() {
        AlertDialog dialog = open("1042");
        assertEquals("Order Placed Successfully", ((TextView) dialog.findViewById(R.id.txtTitle)).getText().toString());
        dialog.findViewById(R.id.txtOk).performClick();
        // The next started activity is read from the application's shadow, not from an activity
        // shadow.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DashboardContainerBottomNavActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("gotoOrders", next.getStringExtra("gotoOrders"));
    }

    @Test
    public void anEmptyOrderIdShowsFailure() {
        AlertDialog dialog = open("");
        // The failure title ends in a space, and it is compared untrimmed here.
        assertEquals("Order Placing Failed ", ((TextView) dialog.findViewById(R.id.txtTitle)).getText().toString());
    }
}
