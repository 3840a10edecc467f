/*
 * Checks the transaction detail screen by reaching it the way a user does, through the first row
 * of the payment history. Each test seeds one payment on the account and reads the labels, status
 * colour and status icon the screen shows. openFromHistory builds the detail screen from the
 * intent that the history row starts, so the detail sees only what that row passes on.
 */
package com.melrovex.hbo.presentation.account.transactionDetail;

import static com.melrovex.hbo.testing.Fixtures.payment;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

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
public class TransactionDetailActivityTest {
    private BackendServer server;
    private Account account;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        account = Backend.signIn(server, "9000000002");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens the detail of the only payment, from its payment-history row. */
    private TransactionDetailActivity openFromHistory() {
        PaymentDetailsActivity history = Robolectric.buildActivity(PaymentDetailsActivity.class).setup().get();
        RecyclerView list = history.findViewById(R.id.list);
        // The list fills only after the history request answers, so the test waits for the first
        // row's holder before clicking it.
        Backend.idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent started = shadowOf(history).getNextStartedActivity();
        return Robolectric.buildActivity(TransactionDetailActivity.class, started).setup().get();
    }

    @Test
    public void showsAPendingPayment() {
        payment(account, "UTR12345", 1500.75, "Pending", "UPI", 0);
        TransactionDetailActivity a = openFromHistory();

        // 1500.75 shows as "₹ 1,500": it is grouped with a comma and the fraction is cut.
        assertEquals("₹ 1,500", a.txtTrAmount.getText().toString());
        // The title is built from the payment's mode.
        assertEquals("UPI payment", a.txtTrTitle.getText().toString());
        assertEquals(a.getString(R.string.txn_id_str, "UTR12345"), a.txtTrId.getText().toString());
        assertEquals(a.getString(R.string.payment_mode, "UPI"), a.txtTrPaymentMode.getText().toString());
        // Pending shows in amber with the orange info icon; this text differs in case from the
        // history row's "Pending For Approval".
        assertEquals("Pending for Approval", a.txtTrStatus.getText().toString());
        assertEquals(a.getResources().getColor(R.color.amber_700), a.txtTrStatus.getCurrentTextColor());
        assertEquals(R.drawable.info_orange_svg, shadowOf(a.imgStatus.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void approvedIsGreenAndCancelledRed() {
        payment(account, "TXN1", 200, "Approved", "Online", 0);
        TransactionDetailActivity a = openFromHistory();
        assertEquals(a.getResources().getColor(R.color.green_700), a.txtTrStatus.getCurrentTextColor());
        assertEquals(R.drawable.ic_success, shadowOf(a.imgStatus.getDrawable()).getCreatedFromResId());

        // The payment is changed on the account and a fresh history screen is opened, so the next
        // detail reflects the new status without seeding a second payment.
        account.payments.get(0).status = "Cancelled";
        a = openFromHistory();
        // Cancelled is shown as stored, in red, with the error icon.
        assertEquals("Cancelled", a.txtTrStatus.getText().toString());
        assertEquals(a.getResources().getColor(R.color.red_700), a.txtTrStatus.getCurrentTextColor());
        assertEquals(R.drawable.ic_error, shadowOf(a.imgStatus.getDrawable()).getCreatedFromResId());
    }
}
