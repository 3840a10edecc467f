/*
 * Tests the payment history screen and its two ways to pay: online through the PayUMainAct
 * gateway, and offline through the payment form. The pay helper walks the whole online path once.
 * Pay Now opens an amount dialog prefilled with the due, and a valid amount starts the gateway for
 * result with request code 100. The gateway's result is then fed back into the history screen,
 * which reports to updatePayment and shows a result dialog. The static PayUMainAct.paid flag picks
 * the gateway's outcome, so a test sets it beforehand and tearDown clears it.
 */
package com.melrovex.hbo.presentation.account.paymentDetails;

import static com.melrovex.hbo.testing.Screens.dialogWith;
import static com.melrovex.hbo.testing.Fixtures.sale;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melrovex.hbo.R;
import com.melrovex.hbo.payment_gateway.PayUMainAct;
import com.melrovex.hbo.presentation.account.addPaymentDetail.AddPaymentDetailActivity;
import com.melrovex.hbo.stub.Account;
import com.melrovex.hbo.stub.BackendServer;
import com.melrovex.hbo.stub.Payment;
import com.melrovex.hbo.testing.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PaymentDetailsActivityTest {
    private BackendServer server;
    private Account account;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        account = Backend.signIn(server, "9000000003");
    }

    @After
    public void tearDown() {
        // PayUMainAct.paid is static and outlives the test, so it is reset here; without this, a
        // paid test would make the next test's gateway succeed too.
        PayUMainAct.paid = false;
        server.stop();
    }

    private PaymentDetailsActivity open() {
        PaymentDetailsActivity a = Robolectric.buildActivity(PaymentDetailsActivity.class).setup().get();
        // The first load ends either with an adapter on the list or with the empty layout shown,
        // so open waits for whichever comes first.
        Backend.idleUntil(() -> a.recyclerView.getAdapter() != null || a.layNoTransactions.getVisibility() == View.VISIBLE);
        return a;
    }

    @Test
    public void emptyHistoryShowsNoTransactionsAndPayNow() {
        PaymentDetailsActivity a = open();
        assertEquals(View.VISIBLE, a.layNoTransactions.getVisibility());
        assertEquals(View.GONE, a.recyclerView.getVisibility());
        assertEquals(View.VISIBLE, a.btnPayNow.getVisibility());
        // The history request carries user_type hbo as a query parameter.
        assertEquals("hbo", server.calls("api/v1/users/getPayments").get(0).query("user_type"));
    }

    /** Pay now → amount → createPayment → gateway → updatePayment → result dialog. */
    private Dialog pay(PaymentDetailsActivity a, String amount) {
        a.btnPayNow.performClick();
        Dialog amountDialog = dialogWith(R.id.edtAmount);
        EditText edit = amountDialog.findViewById(R.id.edtAmount);
        assertEquals("800", edit.getText().toString()); // the due, prefilled as a positive number
        edit.setText(amount);
        amountDialog.findViewById(R.id.txtPayCustom).performClick();
        ShadowActivity shadow = shadowOf(a);
        // The gateway starts only once a server answer comes back, so the test waits for the
        // started intent instead of reading it right after the click.
        Backend.idleUntil(() -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals(100, started.requestCode);
        assertEquals(PayUMainAct.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(amount, started.intent.getStringExtra("due_amount"));
        // The phone extra is the number the test signed in with in setUp.
        assertEquals("9000000003", started.intent.getStringExtra("phone"));
        String txnid = started.intent.getStringExtra("txnid");
        assertNotNull(txnid);

        Activity gateway = Robolectric.buildActivity(PayUMainAct.class, started.intent).setup().get();
        // The gateway activity is really built and run, and its result code and intent are handed
        // back to the history screen as if it had returned, so the outcome rests only on
        // PayUMainAct.paid.
        shadow.receiveResult(started.intent, shadowOf(gateway).getResultCode(), shadowOf(gateway).getResultIntent());
        Backend.idleUntil(() -> dialogWith(R.id.txtexp) != null);
        // The updatePayment body carries the same txnid that was given to the gateway, which ties
        // the report to the payment created for it.
        assertEquals(txnid, server.calls("api/v2/orders/updatePayment").get(0).body().get("txnid").getAsString());
        return dialogWith(R.id.txtexp);
    }

    @Test
    public void unpaidGatewayEndsInRetryWithTheFailureRecorded() {
        // This one sale leaves 800 due, which the pay helper checks as the prefilled amount.
        sale(account, 101, "P1", 1000, 200, 1, false);
        PaymentDetailsActivity a = open();
        Dialog result = pay(a, "500");

        assertEquals("Payment Failed", ((TextView) result.findViewById(R.id.txtTitle)).getText().toString());
        assertEquals("Retry Payment", ((TextView) result.findViewById(R.id.txtOk)).getText().toString());
        Payment p = account.payments.get(0);
        // With the flag false, the created payment is stored as Cancelled at the amount typed,
        // 500, not at the 800 due.
        assertEquals("Cancelled", p.status);
        assertEquals(500, p.amount, 0);

        // Retry keeps the history screen open and shows the amount dialog again.
        result.findViewById(R.id.txtOk).performClick();
        assertFalse(a.isFinishing());
        assertNotNull(dialogWith(R.id.edtAmount));
    }

    @Test
    public void paidGatewayShowsSuccessAndRecordsThePayment() {
        PayUMainAct.paid = true;
        sale(account, 101, "P1", 1000, 200, 1, false);
        PaymentDetailsActivity a = open();
        Dialog result = pay(a, "800");

        assertEquals("Payment Successful", ((TextView) result.findViewById(R.id.txtTitle)).getText().toString());
        // With the flag true, the payment is stored as Approved, and OK closes the history screen.
        assertEquals("Approved", account.payments.get(0).status);
        result.findViewById(R.id.txtOk).performClick();
        assertEquals(true, a.isFinishing());
    }

    @Test
    public void amountDialogChecksTheAmount() {
        PaymentDetailsActivity a = open();
        a.btnPayNow.performClick();
        Dialog d = dialogWith(R.id.edtAmount);
        EditText edit = d.findViewById(R.id.edtAmount);
        // An empty box and a lone "." both give the empty-amount message, while "0" is read as a
        // number and refused as not positive.
        edit.setText("");
        d.findViewById(R.id.txtPayCustom).performClick();
        assertEquals("Enter a amount", ShadowToast.getTextOfLatestToast());
        edit.setText("0");
        d.findViewById(R.id.txtPayCustom).performClick();
        assertEquals("Enter a positive number", ShadowToast.getTextOfLatestToast());
        edit.setText(".");
        d.findViewById(R.id.txtPayCustom).performClick();
        assertEquals("Enter a amount", ShadowToast.getTextOfLatestToast());
        // None of the refused amounts started the gateway.
        assertNull(shadowOf(a).getNextStartedActivityForResult());
    }

    @Test
    public void payOfflineOpensTheFormWithTheDue() {
        sale(account, 101, "P1", 1000, 200, 1, false);
        PaymentDetailsActivity a = open();
        a.btnPayOff.performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(AddPaymentDetailActivity.class.getName(), i.getComponent().getClassName());
        // The offline form gets the due as a negative string, the opposite sign of the 800 in the
        // amount dialog; the form turns such a negative due back into a positive prefill.
        assertEquals("-800", i.getStringExtra("due_amount"));
    }
}
