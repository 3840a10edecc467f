/*
 * Drives the offline payment form through Robolectric against a backend stub that each test starts
 * and signs into, then reads back what the stub recorded. A test opens the form with a due_amount
 * extra, fills the amount, mode, date and transaction id through the widgets, and submits. The
 * payment then lands in the signed-in Account's payments list, which later screens read. One test
 * follows a submitted payment into the payment history list, one checks the order in which the
 * form refuses bad input, and one checks that a future date is refused.
 */
package com.melrovex.hbo.presentation.account.addPaymentDetail;

import static com.melrovex.hbo.testing.Screens.text;
import static com.melrovex.hbo.testing.Fixtures.daysAgo;
import static com.melrovex.hbo.testing.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melrovex.hbo.R;
import com.melrovex.hbo.presentation.account.paymentDetails.PaymentDetailsActivity;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class AddPaymentDetailActivityTest {
    private BackendServer server;
    private Account account;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        account = Backend.signIn(server, "9000000004");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private AddPaymentDetailActivity open(String due) {
        // The due arrives as a string extra: a negative due such as "-1500.75" prefills the amount
        // box, and a positive one like "250" leaves it empty, as the first two tests check.
        Intent i = new Intent().putExtra("due_amount", due);
        return Robolectric.buildActivity(AddPaymentDetailActivity.class, i).setup().get();
    }

    @Test
    public void recordsAnOfflinePaymentAsPending() {
        AddPaymentDetailActivity a = open("-1500.75");
        // The owed "-1500.75" shows as "1500": the sign is dropped and the fraction is cut, not
        // rounded.
        assertEquals("1500", a.txtAmount.getText().toString());
        // Picking the 2000 chip replaces that prefill, so the stored payment has an amount of
        // 2000, not 1500.
        click(a.txt2000);
        a.spinner.setSelection(2);
        // The spinner's choice reaches paymentMode later, through its listener, so the test waits
        // for "UPI" instead of reading it right away.
        Backend.idleUntil(() -> "UPI".equals(a.paymentMode));
        a.txtDate.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        // The dialog is moved to yesterday before confirming, so the field shows the same text as
        // the daysAgo(1) fixture.
        picker.updateDate(yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH), yesterday.get(Calendar.DAY_OF_MONTH));
        click(picker.getButton(DatePickerDialog.BUTTON_POSITIVE));
        assertEquals(daysAgo(1), a.txtDate.getText().toString());
        a.txtTransactionId.setText("UTR998877");
        click(a.addBankDetails);

        // Submitting posts and then closes the form, so waiting for isFinishing means the reply
        // was handled before the toast and the stored payment are checked.
        Backend.idleUntil(a::isFinishing);
        assertEquals("Payment Details Added Successfully!", ShadowToast.getTextOfLatestToast());
        Payment p = account.payments.get(0);
        assertEquals("Pending", p.status);
        assertEquals("UPI", p.mode);
        assertEquals(2000, p.amount, 0);
        assertEquals("UTR998877", p.transactionId);

        // A fresh history screen reads the same account, so the payment just added is its first
        // row and shows the pending wording.
        PaymentDetailsActivity history = Robolectric.buildActivity(PaymentDetailsActivity.class).setup().get();
        RecyclerView list = history.findViewById(R.id.list);
        Backend.idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Pending For Approval", text(row, R.id.txtTransactionStatus));
    }

    @Test
    public void checksAmountDateAndTransactionIdInOrder() {
        AddPaymentDetailActivity a = open("250");
        assertEquals("", a.txtAmount.getText().toString());
        a.txtAmount.setText("5");
        // Each submit reports only the first failed check: 5 fails the amount check, 50 passes it
        // and hits the date check, and once a date is set the empty transaction id fails.
        click(a.addBankDetails);
        assertEquals("Enter Valid Amount", ShadowToast.getTextOfLatestToast());
        a.txtAmount.setText("50");
        click(a.addBankDetails);
        assertEquals("Select Valid Date", ShadowToast.getTextOfLatestToast());
        a.txtDate.setText(daysAgo(0));
        click(a.addBankDetails);
        assertEquals("Enter Valid Transaction Id", ShadowToast.getTextOfLatestToast());
        // None of the refused submits reached the createPayment endpoint.
        assertTrue(server.calls("api/v1/users/createPayment").isEmpty());
    }

    @Test
    public void aFutureDateIsRefused() {
        AddPaymentDetailActivity a = open("");
        a.txtDate.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        // The picker's own upper limit is lifted so that tomorrow can be chosen, which leaves the
        // refusal to the form's date listener.
        picker.getDatePicker().setMaxDate(Long.MAX_VALUE / 2);
        picker.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        click(picker.getButton(DatePickerDialog.BUTTON_POSITIVE));
        assertEquals(a.getString(R.string.valid_date_time), ShadowToast.getTextOfLatestToast());
        // The refused date is never written into the field.
        assertEquals("", a.txtDate.getText().toString());
    }
}
