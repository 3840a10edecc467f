/*
 * Robolectric tests for the sales report screen, reached through the dashboard's "Sales Report"
 * entry. Sales and payments are seeded on the signed-in stub account with Fixtures before the
 * screen opens, and a route override forces an error reply for the second test.
 */
package com.melrovex.hbo.presentation.dashboard.SalesReport;

import static com.melrovex.hbo.testing.Screens.dashboard;
import static com.melrovex.hbo.testing.Screens.shown;
import static com.melrovex.hbo.testing.Screens.started;
import static com.melrovex.hbo.testing.Fixtures.payment;
import static com.melrovex.hbo.testing.Fixtures.sale;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.melrovex.hbo.presentation.Login.address.RegisterHboActivity;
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

@RunWith(RobolectricTestRunner.class)
public class SalesReportFragmentTest {
    private BackendServer server;
    private Account account;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        // The account is kept so that records can be added to it; they have to exist before
        // dashboard() opens the screen that loads them.
        account = Backend.signIn(server, "9000000007");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsEarningsDueSalesProductsAndLastPayment() {
        sale(account, 101, "P1", 1000, 200, 3, false);
        sale(account, 101, "P2", 500, 100, 2, false);
        sale(account, 101, "P3", 300, 60, 1, true);
        payment(account, "U1", 250.5, "Approved", "UPI", 1);
        payment(account, "U2", 999, "Pending", "CASH", 0);
        SalesReportFragment f = (SalesReportFragment) shown(dashboard("Sales Report"));
        // Waits until the last-payment text is filled before reading any figure.
        Backend.idleUntil(() -> f.txtLastPayment.getText().length() > 0);

        // Here 300 = 200 + 100 and 1500 = 1000 + 500 are the first two sales only; the third sale,
        // passed true, adds to neither total. The last payment shows 250 for 250.5, while the due
        // amount keeps 949.5.
        assertEquals("₹ 300", f.txtEarnings.getText().toString());
        assertEquals("₹ 949.5", f.txtPaymentDue.getText().toString());
        assertEquals("₹ 1500", f.txtTotalSales.getText().toString());
        assertEquals("2", f.txtSold.getText().toString());
        assertEquals("₹ 250 \non " + Fixtures.daysAgo(1), f.txtLastPayment.getText().toString());
    }

    @Test
    public void aNewUserIsSentToRegister() {
        // Overrides the sales report route to reply 401 with "New User".
        server.get("api/v1/users/salesReport", call -> Reply.error(401, "New User"));
        DashboardContainerBottomNavActivity dashboard = dashboard("Sales Report");
        // peek does not consume the intent, so started() can still read it on the next line.
        Backend.idleUntil(() -> shadowOf(dashboard).peekNextStartedActivity() != null);
        assertEquals(RegisterHboActivity.class.getName(), started(dashboard));
    }
}
