/*
 * Tests the wallet screen: its balance, the due and overdue cards built from the account's sales,
 * and the transaction list. That list loads page by page from walletTransaction as its end comes
 * into view. Tests seed sales and payments on the account, open the screen, and wait on visible
 * text or on recorded calls, since every load answers later. Some tests swap in a
 * walletTransaction handler that blocks on a latch, which controls when answers arrive relative to
 * scrolling or to leaving the screen.
 */
package com.melrovex.hbo.presentation.account.wallet;

import static com.melrovex.hbo.testing.Screens.started;
import static com.melrovex.hbo.testing.Fixtures.payment;
import static com.melrovex.hbo.testing.Fixtures.sale;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melrovex.hbo.R;
import com.melrovex.hbo.api.model.SalesReports;
import com.melrovex.hbo.presentation.Login.Kyc.KycActivity;
import com.melrovex.hbo.presentation.account.transactionDetail.TransactionDetailActivity;
import com.melrovex.hbo.presentation.dashboard.saleReportListing.SaleReportActivity;
import com.melrovex.hbo.presentation.dashboard.salesReportDetail.SalesReportDetailActivity;
import com.melrovex.hbo.stub.Account;
import com.melrovex.hbo.stub.BackendServer;
import com.melrovex.hbo.stub.Handler;
import com.melrovex.hbo.stub.Reply;
import com.melrovex.hbo.testing.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class WalletActivityTest {
    private BackendServer server;
    private Account account;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        account = Backend.signIn(server, "9000000001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private WalletActivity open() {
        WalletActivity a = Robolectric.buildActivity(WalletActivity.class).setup().get();
        // The balance text stays empty until the first answer is shown, so non-empty text marks
        // the screen as loaded.
        Backend.idleUntil(() -> a.wallet_balance.getText().length() > 0);
        return a;
    }

    @Test
    public void showsBalanceDueOverdueAndPagesTransactions() {
        sale(account, 101, "P1", 1000, 200, 20, false);   // overdue: due 15 days after the first sale
        sale(account, 102, "P2", 500, 100, 2, false);     // current due
        // Rejected payments count as transactions but not toward the balance: the 1,200 owed is
        // just the 800 and 400 due on the two sales, and the ten payments of 10 do not change it.
        for (int i = 0; i < 10; i++) payment(account, "N" + i, 10, "Rejected", "NEFT", 1);
        WalletActivity a = open();

        // A negative balance is shown in red with a leading "- ", and the amount is grouped as
        // 1,200.
        assertEquals("- ₹ 1,200", a.wallet_balance.getText().toString());
        assertEquals(a.getResources().getColor(R.color.red_700), a.wallet_balance.getCurrentTextColor());
        assertEquals(View.VISIBLE, a.layDue.getVisibility());
        // The recent sale's 400 goes on the due card, and the older sale's 800 on the overdue
        // card.
        assertEquals("₹ 400", a.txtDueAmount.getText().toString());
        assertEquals(View.VISIBLE, a.layOverDue.getVisibility());
        assertEquals("₹ 800", a.txtOverDueAmount.getText().toString());
        // 12 rows at 10 a page: the second page loads once the list's end shows
        Backend.idleUntil(() -> a.transaction_list.getAdapter().getItemCount() == 12);
        assertEquals(View.VISIBLE, a.layTransactionTitle.getVisibility());
        // The second page is asked for with offset 10, the number of rows already loaded.
        assertEquals("10", server.calls("api/v1/users/walletTransaction").get(1).query("offset"));
    }

    @Test
    public void pagingStopsAtTheFirstEmptyPage() {
        payment(account, "U1", 300, "Approved", "UPI", 1);
        payment(account, "U2", 200, "Approved", "UPI", 2);
        WalletActivity a = open();
        // Nothing signals that no more requests will come, so the test lets two seconds pass and
        // then counts the calls.
        long settled = System.currentTimeMillis() + 2000;
        Backend.idleUntil(() -> System.currentTimeMillis() > settled);

        assertEquals(2, a.transaction_list.getAdapter().getItemCount());
        // The first page brings both payments, and the second page, at offset 2, comes back empty;
        // no third request follows.
        assertEquals(2, server.calls("api/v1/users/walletTransaction").size());
        assertEquals("2", server.calls("api/v1/users/walletTransaction").get(1).query("offset"));
    }

    @Test
    public void scrollsWhileAPageLoadsAskForItOnce() throws Exception {
        for (int i = 0; i < 12; i++) payment(account, "N" + i, 10, "Rejected", "NEFT", 1);
        // The original handler is kept so the wrapper can still give the normal answer once it is
        // released.
        Handler wallet = server.getHandler("api/v1/users/walletTransaction");
        CountDownLatch scrolled = new CountDownLatch(1);
        server.get("api/v1/users/walletTransaction", call -> {
            // Only the second page blocks, and it stays in flight until the scrolling below is
            // done.
            if ("10".equals(call.query("offset"))) scrolled.await();
            return wallet.handle(call);
        });
        WalletActivity a = open();
        // the second page is on its way: each tall pass shows the list's end again
        for (int i = 0; i < 3; i++) {
            // A short layout followed by a tall one hides and then shows the list's end, three
            // times over, while the second page is pending.
            layOut(a.transaction_list, 100);
            layOut(a.transaction_list, 20000);
        }
        scrolled.countDown();
        long settled = System.currentTimeMillis() + 2000;
        Backend.idleUntil(() -> System.currentTimeMillis() > settled);

        assertEquals(12, a.transaction_list.getAdapter().getItemCount());
        // Even though three passes reach the end, offset 10 is asked for once, and the list ends
        // with 12 rows.
        assertEquals(1, server.calls("api/v1/users/walletTransaction").stream().filter(c -> "10".equals(c.query("offset"))).count());
    }

    @Test
    public void leavingBeforeAnErrorOrAFailureComesBackIsQuiet() {
        // the first screen gets an error, the second an answer it cannot read, once both are left
        CountDownLatch left = new CountDownLatch(1);
        // Counts the answers so the test knows that both screens have had theirs.
        AtomicInteger answered = new AtomicInteger();
        server.get("api/v1/users/walletTransaction", call -> {
            left.await();
            // The first answer is a 401 carrying the KYC message, which on a live screen leads to
            // the KYC screen; the second is a page the screen cannot read.
            return answered.incrementAndGet() == 1 ? Reply.error(401, "KYC Submission Pending") : Reply.page("not a wallet");
        });
        // Both screens are destroyed before either answer is released.
        WalletActivity first = Robolectric.buildActivity(WalletActivity.class).setup().pause().stop().destroy().get();
        Robolectric.buildActivity(WalletActivity.class).setup().pause().stop().destroy();
        left.countDown();
        Backend.idleUntil(() -> answered.get() == 2);
        long settled = System.currentTimeMillis() + 1500;
        Backend.idleUntil(() -> System.currentTimeMillis() > settled);
        // The destroyed screen starts nothing on the 401, unlike the live screen in the
        // unauthorized test below.
        assertNull(shadowOf(first).getNextStartedActivity());
    }

    @Test
    public void cardsAndRowsOpenTheirScreens() {
        sale(account, 101, "P1", 1000, 200, 20, false);
        sale(account, 102, "P2", 500, 100, 2, false);
        WalletActivity a = open();

        // The due card opens the detail of the recent sale, 102, with a pay_now extra.
        a.layDue.performClick();
        Intent due = shadowOf(a).getNextStartedActivity();
        assertEquals(SalesReportDetailActivity.class.getName(), due.getComponent().getClassName());
        assertEquals("102", due.getStringExtra("sales_report_id"));
        assertTrue(due.hasExtra("pay_now"));

        a.layOverDue.performClick();
        Intent overdue = shadowOf(a).getNextStartedActivity();
        assertEquals(SaleReportActivity.class.getName(), overdue.getComponent().getClassName());
        // The overdue card hands over the overdue sales as a serializable list, whose first entry
        // is sale 101.
        ArrayList<SalesReports> reports = (ArrayList<SalesReports>) overdue.getSerializableExtra("sales_reports");
        assertEquals("101", reports.get(0).getSaleReportId());

        a.transaction_list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Tapping a transaction row opens its detail.
        assertEquals(TransactionDetailActivity.class.getName(), started(a));
    }

    @Test
    public void positiveBalanceIsGreenWithoutDueCards() {
        // An approved payment of 300 with no sales gives a positive balance, shown without a sign,
        // in green, and with neither due card.
        payment(account, "U1", 300, "Approved", "UPI", 1);
        WalletActivity a = open();

        assertEquals("₹ 300", a.wallet_balance.getText().toString());
        assertEquals(a.getResources().getColor(R.color.green_700), a.wallet_balance.getCurrentTextColor());
        assertEquals(View.GONE, a.layDue.getVisibility());
        assertEquals(View.GONE, a.layOverDue.getVisibility());
    }

    @Test
    public void unauthorizedGoesToTheCodesErrorRouting() {
        // With kycDone false on the account, the wallet load leads the screen to the KYC screen.
        account.kycDone = false;
        WalletActivity a = Robolectric.buildActivity(WalletActivity.class).setup().get();
        Backend.idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(KycActivity.class.getName(), started(a));
    }

    /**
     * Measures and lays the list out at exactly 1080 wide and the given height, so it binds only
     * the rows that fit; 20000 brings the end into view, and 100 leaves it out.
     */
    private static void layOut(RecyclerView list, int height) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, height);
    }
}
