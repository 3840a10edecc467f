/*
 * Tests SaleReportActivity, which lists sale reports fetched page by page from getPaymentDue, with
 * the total due and earnings above the list. setUp seeds three sales across bags 101 and 102, one
 * of them returned, and open() builds the activity and waits for its adapter. Other tests build
 * the activity from a prepared intent instead: one carrying reports as a parcelable extra, or the
 * overdue intent that WalletActivity starts, for which no getPaymentDue call is made. The last
 * test follows the offline payment path into AddPaymentDetailActivity.
 */
package com.melrovex.hbo.presentation.dashboard.saleReportListing;

import static com.melrovex.hbo.testing.Screens.dialogWith;
import static com.melrovex.hbo.testing.Screens.text;
import static com.melrovex.hbo.testing.Fixtures.sale;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melrovex.hbo.R;
import com.melrovex.hbo.api.model.SalesReports;
import com.melrovex.hbo.api.request.config.ConfigData;
import com.melrovex.hbo.presentation.account.addPaymentDetail.AddPaymentDetailActivity;
import com.melrovex.hbo.presentation.account.wallet.WalletActivity;
import com.melrovex.hbo.presentation.dashboard.salesReportDetail.SalesReportDetailActivity;
import com.melrovex.hbo.presentation.helpers.manager.SessionManager;
import com.melrovex.hbo.stub.Account;
import com.melrovex.hbo.stub.BackendServer;
import com.melrovex.hbo.stub.Reply;
import com.melrovex.hbo.testing.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class SaleReportActivityTest {
    private BackendServer server;
    private Account account;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        account = Backend.signIn(server, "9000000005");
        // Bag 101 sells P1 for 1000, earning 200; bag 102 sells P2 for 500, earning 100, and P3
        // for 300, earning 60, with P3 returned.
        sale(account, 101, "P1", 1000, 200, 20, false);
        sale(account, 102, "P2", 500, 100, 2, false);
        sale(account, 102, "P3", 300, 60, 1, true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private SaleReportActivity open() {
        SaleReportActivity a = Robolectric.buildActivity(SaleReportActivity.class).setup().get();
        Backend.idleUntil(() -> a.recyclerView.getAdapter() != null);
        return a;
    }

    @Test
    public void showsDueEarningsAndReportsThatOpenTheirDetail() {
        SaleReportActivity a = open();
        // 1,200 matches 1000 − 200 for bag 101 plus 500 − 100 for bag 102; the returned P3 adds
        // nothing.
        assertEquals("₹ 1,200", a.txtPaymentDue.getText().toString());
        // 300 is 200 + 100; P3's 60 is left out because P3 was returned.
        assertEquals("₹ 300", a.txtPaymentEarning.getText().toString());
        // One report per bag gives two rows.
        assertEquals(2, a.recyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, a.layHeader.getVisibility());

        // Row 0 is bag 102's report, whose due of 400 is 500 − 100; the tap passes both values as
        // intent extras.
        a.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(SalesReportDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("102", detail.getStringExtra("sales_report_id"));
        assertEquals("400", detail.getStringExtra("sales_due"));
    }

    @Test
    public void eachPageIsFetchedAndShownOnce() {
        // Adds 23 more bags, 201 to 223, for 25 reports in all.
        for (int bag = 201; bag <= 223; bag++) sale(account, bag, "Q" + bag, 100, 10, 3, false);
        SaleReportActivity a = open();
        // Each pass scrolls to the last row and waits for the next page: the list grows past 10 to
        // 20, then past 20 to 25.
        for (int shown = 10; shown < 25; shown += 10) {
            a.recyclerView.scrollToPosition(a.data.size() - 1);
            // The lambda needs an effectively final copy of the loop counter.
            int before = shown;
            Backend.idleUntil(() -> a.data.size() > before);
        }
        // One more scroll to the end should ask for a fourth page at offset 25, which adds
        // nothing.
        a.recyclerView.scrollToPosition(a.data.size() - 1);
        Backend.idleUntil(() -> server.calls("api/v1/users/getPaymentDue").size() >= 4);

        assertEquals(25, a.data.size());
        // A count of distinct report ids equal to the size shows that no page was appended twice.
        assertEquals(25, a.data.stream().map(SalesReports::getSaleReportId).distinct().count());
        // Each offset equals the rows already held: 0, 10, 20, then 25 after the third page
        // brought only 5.
        assertEquals("[0, 10, 20, 25]", server.calls("api/v1/users/getPaymentDue").stream().map(c -> c.query("offset")).collect(Collectors.toList()).toString());
    }

    @Test
    public void aRowReboundToAReportWithUnreadableEarningsShowsNoneOfTheOldOnes() {
        // Two reports built straight from JSON: id 7 with earnings 150, and id 8 with an empty
        // sr_earnings.
        ArrayList<SalesReports> reports = new Gson().fromJson("[{\"sale_report_id\":\"7\",\"sr_earnings\":\"150\"},"
                + "{\"sale_report_id\":\"8\",\"sr_earnings\":\"\"}]", new TypeToken<ArrayList<SalesReports>>() { }.getType());
        SaleReportActivity a = Robolectric.buildActivity(SaleReportActivity.class,
                new Intent().putParcelableArrayListExtra("sales_reports", reports)).setup().get();
        RecyclerView.Adapter adapter = a.recyclerView.getAdapter();
        // Creates one holder and binds it twice, as a recycled row would be.
        RecyclerView.ViewHolder row = adapter.createViewHolder(a.recyclerView, 0);
        adapter.bindViewHolder(row, 0);
        assertEquals("₹ 150", text(row.itemView, R.id.txtEarning));
        adapter.bindViewHolder(row, 1);
        assertEquals("8", text(row.itemView, R.id.txtSrId));
        // Rebinding to report 8 must clear the earlier 150 rather than leave it in txtEarning.
        assertEquals("", text(row.itemView, R.id.txtEarning));
    }

    @Test
    public void leavingBeforeTheListFailsDoesNotCrash() {
        CountDownLatch left = new CountDownLatch(1);
        // The reply is held on the latch until the activity has been destroyed, then fails with
        // 500.
        server.get("api/v1/users/getPaymentDue", c -> { left.await(); return Reply.error(500, "Server error"); });
        Robolectric.buildActivity(SaleReportActivity.class).setup().pause().stop().destroy();
        left.countDown(); // the stand-in answers once the screen is gone
        // Idles for one second of wall-clock time so the late error reaches the destroyed
        // activity; the test passes if nothing throws.
        long answered = System.currentTimeMillis() + 1000;
        Backend.idleUntil(() -> System.currentTimeMillis() > answered);
    }

    @Test
    public void overdueModeShowsTheWalletsReportsWithoutLoading() {
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        // Waits until the wallet shows its overdue panel, then taps it to get the intent it
        // starts.
        Backend.idleUntil(() -> wallet.findViewById(R.id.layOverDue).getVisibility() == View.VISIBLE);
        wallet.findViewById(R.id.layOverDue).performClick();
        Intent overdue = shadowOf(wallet).getNextStartedActivity();

        // Built from the wallet's intent, the activity is expected to show the overdue title, hide
        // the due header, list one report and make no getPaymentDue call.
        SaleReportActivity a = Robolectric.buildActivity(SaleReportActivity.class, overdue).setup().get();
        assertEquals(a.getString(R.string.overdue_payments), a.getSupportActionBar().getTitle());
        assertEquals(View.GONE, a.layDue.getVisibility());
        assertEquals(1, a.recyclerView.getAdapter().getItemCount());
        assertTrue(server.calls("api/v1/users/getPaymentDue").isEmpty());
    }

    @Test
    public void offlinePathCarriesTheTypedAmount() {
        // Replaces the session config with one where online_payment_available is 0, under which
        // Pay Now opens the amount dialog checked below.
        SessionManager.getInstance().setConfigData(new Gson().fromJson("{\"d\":{\"online_payment_available\":0}}", ConfigData.class));
        SaleReportActivity a = open();
        a.btnPayNow.performClick();
        Dialog d = dialogWith(R.id.edtAmount);
        EditText edit = d.findViewById(R.id.edtAmount);
        // The dialog starts with the full due of 1200.
        assertEquals("1200", edit.getText().toString());
        // A decimal amount is refused with a toast, and the dialog stays open.
        edit.setText("700.50");
        d.findViewById(R.id.txtPayCustom).performClick();
        assertEquals("Enter a positive number", ShadowToast.getTextOfLatestToast());
        assertTrue(d.isShowing());
        edit.setText("700");
        d.findViewById(R.id.txtPayCustom).performClick();

        // A whole amount starts AddPaymentDetailActivity, and building that activity from the
        // intent shows 700 in its amount field.
        Intent offline = shadowOf(a).getNextStartedActivity();
        assertEquals(AddPaymentDetailActivity.class.getName(), offline.getComponent().getClassName());
        AddPaymentDetailActivity form = Robolectric.buildActivity(AddPaymentDetailActivity.class, offline).setup().get();
        assertEquals("700", ((EditText) form.findViewById(R.id.txtAmount)).getText().toString());
    }
}
