package com.melrovex.hbo.presentation.dashboard.SalesReport;

import static com.melrovex.hbo.testing.Screens.host;
import com.melrovex.hbo.testing.Screens.Host;
import static com.melrovex.hbo.testing.Fixtures.payment;
import static com.melrovex.hbo.testing.Fixtures.sale;
import static org.junit.Assert.assertEquals;

import com.melrovex.hbo.stub.Account;
import com.melrovex.hbo.stub.BackendServer;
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
        SalesReportFragment f = SalesReportFragment.newInstance(true, "");
        host(f);
        Backend.idleUntil(() -> f.txtLastPayment.getText().length() > 0);

        assertEquals("₹ 300", f.txtEarnings.getText().toString());
        assertEquals("₹ 949.5", f.txtPaymentDue.getText().toString());
        assertEquals("₹ 1500", f.txtTotalSales.getText().toString());
        assertEquals("2", f.txtSold.getText().toString());
        assertEquals("₹ 250 \non " + Fixtures.daysAgo(1), f.txtLastPayment.getText().toString());
    }

    @Test
    public void unauthorizedGoesToTheHost() {
        account.registered = false;
        SalesReportFragment f = SalesReportFragment.newInstance(true, "");
        Host h = host(f);
        Backend.idleUntil(() -> !h.errors.isEmpty());
        assertEquals("New User", h.errors.get(0).getMessage());
    }
}
