/*
 * Robolectric tests for the sales report detail screen, run against a stub backend that is started
 * fresh for each test. setUp signs in an account and records two sales under report 102. open
 * builds the activity from an intent and waits until the list adapter is set, which happens only
 * after the detail request returns. One test checks the header values taken from the extras, the
 * hidden pay button and both list rows. The other opens the screen in pay-now mode and follows the
 * button into the payment screen.
 */
package com.melrovex.hbo.presentation.dashboard.salesReportDetail;

import static com.melrovex.hbo.testing.Screens.text;
import static com.melrovex.hbo.testing.Fixtures.sale;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.melrovex.hbo.R;
import com.melrovex.hbo.presentation.account.paymentDetails.PaymentDetailsActivity;
import com.melrovex.hbo.stub.Account;
import com.melrovex.hbo.stub.BackendServer;
import com.melrovex.hbo.testing.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SalesReportDetailActivityTest {
    private BackendServer server;
    private Account account;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        account = Backend.signIn(server, "9000000006");
        sale(account, 102, "P2", 500, 100, 2, false);
        // This second sale, P3, ends in true, and it is the row the first test expects at adapter
        // position 1 with status "returned".
        sale(account, 102, "P3", 300, 60, 1, true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private SalesReportDetailActivity open(Intent i) {
        SalesReportDetailActivity a = Robolectric.buildActivity(SalesReportDetailActivity.class, i).setup().get();
        // Rows arrive asynchronously, so asserting on the item count before the adapter is
        // attached would race with the backend reply.
        Backend.idleUntil(() -> a.recyclerView.getAdapter() != null);
        return a;
    }

    @Test
    public void showsSoldAndReturnedLines() {
        SalesReportDetailActivity a = open(new Intent().putExtra("sales_report_id", "102")
                .putExtra("sales_report_date", "Dec 2026").putExtra("sales_due", "400").putExtra("total_earnings", "100"));
        assertEquals("102", a.txtSRId.getText().toString());
        // The "400" extra is shown as-is after a rupee sign and a space, with no formatting of the
        // number.
        assertEquals("₹ 400", a.txtPaymentDue.getText().toString());
        assertEquals("₹ 100", a.txtPaymentEarn.getText().toString());
        // Without the pay_now extra the button is hidden, which the second test confirms by
        // setting that extra.
        assertEquals(View.GONE, a.btnPayNow.getVisibility());
        assertEquals(2, a.recyclerView.getAdapter().getItemCount());
        // This only finds a holder for a row that has been laid out, and setup() has already run
        // layout here.
        View returned = a.recyclerView.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("returned", text(returned, R.id.txtStatus));
        assertEquals("EAN: EANP3\nSKU: SKUP3", text(returned, R.id.txtName));
        // The extra is named sales_report_id, but the request sends it as the sale_report_id query
        // parameter.
        assertEquals("102", server.calls("api/v1/users/getSalesReportDetail").get(0).query("sale_report_id"));
    }

    @Test
    public void payNowFromTheWalletLeadsToPaying() {
        SalesReportDetailActivity a = open(new Intent().putExtra("sales_report_id", "102").putExtra("sales_due", "400")
                .putExtra("pay_now", true));
        // pay_now also switches the toolbar title to the payment-due string.
        assertEquals(a.getString(R.string.payment_due_details), a.getSupportActionBar().getTitle());
        assertEquals(View.VISIBLE, a.btnPayNow.getVisibility());
        a.btnPayNow.performClick();
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(PaymentDetailsActivity.class.getName(), pay.getComponent().getClassName());

        // Building the payment screen from the captured intent checks that the intent carries
        // enough to open it in add-payment mode with its pay button visible.
        PaymentDetailsActivity history = Robolectric.buildActivity(PaymentDetailsActivity.class, pay).setup().get();
        assertEquals(history.getString(R.string.addPayment), history.getSupportActionBar().getTitle());
        View payNow = history.findViewById(R.id.btnPayNow);
        assertEquals(View.VISIBLE, payNow.getVisibility());
    }
}
