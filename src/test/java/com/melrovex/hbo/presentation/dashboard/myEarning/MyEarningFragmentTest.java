/*
 * Tests the My Earning screen opened from the dashboard. Sales seeded through Fixtures.sale drive
 * the total, the grouping of products by day and the paging of earningDetails requests. A second
 * test holds back the earnings reply until the user has switched to Home, then lets it fail; it
 * passes if nothing throws.
 */
package com.melrovex.hbo.presentation.dashboard.myEarning;

import static com.melrovex.hbo.testing.Screens.text;
import static com.melrovex.hbo.testing.Screens.dashboard;
import static com.melrovex.hbo.testing.Screens.shown;
import static com.melrovex.hbo.testing.Fixtures.sale;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.melrovex.hbo.R;
import com.melrovex.hbo.presentation.dashboard.DashboardContainerBottomNavActivity;
import com.melrovex.hbo.stub.Account;
import com.melrovex.hbo.stub.BackendServer;
import com.melrovex.hbo.stub.Reply;
import com.melrovex.hbo.testing.Backend;
import com.melrovex.hbo.testing.Fixtures;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class MyEarningFragmentTest {
    private BackendServer server;
    private Account account;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        account = Backend.signIn(server, "9000000010");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsTotalAndPerDayProductEarningsPagedByPage() {
        // Twelve days each get one sale of 500 earning 50; day 1 also gets P1b earning 40 and a
        // returned sale R earning 40.
        for (int day = 1; day <= 12; day++) sale(account, 101, "P" + day, 500, 50, day, false);
        sale(account, 101, "P1b", 400, 40, 1, false);
        sale(account, 101, "R", 400, 40, 1, true);
        MyEarningFragment f = (MyEarningFragment) shown(dashboard("My Earning"));
        Backend.idleUntil(() -> f.data != null && f.data.size() > 0);

        // 640 is 12 × 50 plus the 40 of P1b; the returned sale's 40 is not counted.
        assertEquals("₹ 640", f.total_earning.getText().toString());
        assertEquals(Fixtures.daysAgo(1), f.data.get(0).getDate());
        // Of the three day-1 sales, the first day group is expected to list two products.
        assertEquals(2, f.data.get(0).getProductArrayList().size());
        RecyclerView products = f.earningList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.earningList);
        assertEquals("Earned", text(products.findViewHolderForAdapterPosition(0).itemView, R.id.txtStatus));
        // 12 days at 10 a page: the second page comes once the list's end shows
        f.earningList.scrollToPosition(f.data.size() - 1);
        Backend.idleUntil(() -> f.data.size() == 12);
        assertEquals("2", server.calls("api/v2/transaction/earningDetails").get(1).query("offset"));
    }

    @Test
    public void leavingBeforeTheEarningsFailDoesNotCrash() {
        CountDownLatch left = new CountDownLatch(1);
        // The handler blocks on the latch, so the earnings request gets no answer until the test
        // releases it.
        server.get("api/v2/transaction/earningDetails", c -> { left.await(); return Reply.error(500, "Server error"); });
        DashboardContainerBottomNavActivity a = dashboard("My Earning");
        a.openScreen("Home");
        // Runs the switch to Home now, so the earning fragment is gone before the reply arrives.
        a.getSupportFragmentManager().executePendingTransactions();
        left.countDown(); // the stand-in answers once the screen is gone
        // Idles for one second of wall-clock time so the failed reply is delivered after the
        // screen has left.
        long answered = System.currentTimeMillis() + 1000;
        Backend.idleUntil(() -> System.currentTimeMillis() > answered);
    }
}
