/*
 * Tests the My Sales screen opened from the dashboard, whose list is loaded from
 * customerSoldProducts. setUp gives the account one bag with products 1001 and 1002, and each test
 * records sales from it with Fixtures.sale before show() opens the screen. The return and
 * customer-info flows go through a dialog found by a view id and call their endpoint. They are
 * then checked by waiting for a second customerSoldProducts call and the rows it rebuilds. Error
 * cases replace an endpoint's reply with server.get.
 */
package com.melrovex.hbo.presentation.dashboard.mySales;

import static com.melrovex.hbo.testing.Screens.text;
import static com.melrovex.hbo.testing.Fixtures.bag;
import static com.melrovex.hbo.testing.Screens.dialogWith;
import static com.melrovex.hbo.testing.Screens.dashboard;
import static com.melrovex.hbo.testing.Screens.shown;
import static com.melrovex.hbo.testing.Screens.row;
import static com.melrovex.hbo.testing.Fixtures.sale;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Filterable;
import android.widget.TextView;

import com.melrovex.hbo.R;
import com.melrovex.hbo.presentation.dashboard.DashboardContainerBottomNavActivity;
import com.melrovex.hbo.presentation.dashboard.ErrorDetail.ErrorResponseFragment;
import com.melrovex.hbo.presentation.helpers.manager.SessionManager;
import com.melrovex.hbo.stub.Account;
import com.melrovex.hbo.stub.Bag;
import com.melrovex.hbo.stub.BackendServer;
import com.melrovex.hbo.stub.Reply;
import com.melrovex.hbo.stub.Sale;
import com.melrovex.hbo.testing.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MySalesFragmnetTest {
    private BackendServer server;
    private Account account;
    private Bag bag;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        account = Backend.signIn(server, "9000000070");
        // Shared by every test; the sales and the return-status case all refer to this bag.
        bag = bag(account, "Summer Tops Bag", "1001", "1002");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private MySalesFragmnet show() {
        MySalesFragmnet f = (MySalesFragmnet) shown(dashboard("My Sales"));
        // Returns once the fragment settles either way: a list adapter when there are sales, or
        // the no-products text when there are none.
        Backend.idleUntil(() -> f.recyclerView.getAdapter() != null || f.txtNoProducts.getVisibility() == View.VISIBLE);
        return f;
    }

    @Test
    public void listsSoldProductsWithPriceTpDateAndEan() {
        sale(account, bag, "1001", "Asha", 450);
        MySalesFragmnet f = show();

        View row = row(f.recyclerView, 0);
        assertEquals("Product 1001", text(row, R.id.name));
        assertEquals("₹ 399", text(row, R.id.discounted_price));
        assertEquals(" |  Qty : 1", text(row, R.id.txtQty));
        assertEquals("EAN : 8901001", text(row, R.id.txtEan));
        assertEquals("2026-12-05 12:00:00", text(row, R.id.txtDate));
        // Asserts that the session config's showTp is 1, the setting under which txtTp is read on
        // the next line.
        assertEquals(1, SessionManager.getInstance().getConfigData().getData().getShowTp());
        assertEquals("₹ 279", text(row, R.id.txtTp));
        assertEquals("Asha", text(row, R.id.txtCustomerName));
        // Customer name and amount come from the sale as recorded with Fixtures.sale.
        assertEquals("450", text(row, R.id.txtAmount));
        // A sale that has not been returned offers the return action.
        assertEquals(View.VISIBLE, row.findViewById(R.id.txtReturn).getVisibility());
    }

    @Test
    public void aSearchNarrowsTheListToTheMatchingSales() {
        sale(account, bag, "1001", "Asha", 450);
        sale(account, bag, "1002", "Ravi", 599);
        // Done before show(), so the list loads with one product that lacks its ean field.
        bag.products.get(0).remove("ean"); // a product without an EAN, as a row allows
        MySalesFragmnet f = show();
        ((Filterable) f.recyclerView.getAdapter()).getFilter().filter("1002");
        // Filtering runs off the main thread, so the narrowed count to 1 is awaited before reading
        // the row.
        Backend.idleUntil(() -> f.recyclerView.getAdapter().getItemCount() == 1);
        assertEquals("Product 1002", text(row(f.recyclerView, 0), R.id.name));
    }

    @Test
    public void aSuccessWithAnEmptyBodyStillHidesTheLoader() {
        // Answers the list request with a success whose body is the JSON literal null, so the
        // fragment gets no data to show.
        server.get("api/v1/users/customerSoldProducts", call -> Reply.page("null")); // a 2xx whose body reads as null
        shown(dashboard("My Sales"));
        // Passes once the request has been made and the latest dialog, the progress loader, no
        // longer shows.
        Backend.idleUntil(() -> !server.calls("api/v1/users/customerSoldProducts").isEmpty() && !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void noSalesShowsNoSold() {
        MySalesFragmnet f = show();
        // With no sales, the empty text reads no_sold and the list is hidden.
        assertEquals(f.getString(R.string.no_sold), f.txtNoProducts.getText().toString());
        assertEquals(View.GONE, f.recyclerView.getVisibility());
    }

    @Test
    public void markingASaleReturnedReversesItAndReloads() {
        Sale s = sale(account, bag, "1001", "Asha", 450);
        MySalesFragmnet f = show();

        // Tapping return first asks for confirmation under the has_returned title.
        row(f.recyclerView, 0).findViewById(R.id.txtReturn).performClick();
        Dialog confirm = dialogWith(R.id.txtOk);
        assertEquals(f.getString(R.string.has_returned), ((TextView) confirm.findViewById(R.id.txtTitle)).getText().toString());
        confirm.findViewById(R.id.txtOk).performClick();
        // Waits for the reload that follows markReturn: a second list request, a finished layout,
        // and the first row now showing its return_layout.
        Backend.idleUntil(() -> server.calls("api/v1/users/customerSoldProducts").size() == 2 && !f.recyclerView.isLayoutRequested()
                && row(f.recyclerView, 0).findViewById(R.id.return_layout).getVisibility() == View.VISIBLE);

        assertTrue(s.returned);
        // The server has marked the sale returned, the bag's first product is expected to read
        // quantity 1, and markReturn was sent the sale's transaction id.
        assertEquals(1, bag.products.get(0).get("quantity").getAsInt());
        assertEquals(String.valueOf(s.transactionId), server.calls("api/v2/transaction/markReturn").get(0).body().get("transaction_id").getAsString());
        assertEquals(f.getString(R.string.return_success), ShadowToast.getTextOfLatestToast());
        // A returned row no longer offers the return action.
        assertEquals(View.GONE, row(f.recyclerView, 0).findViewById(R.id.txtReturn).getVisibility());
    }

    @Test
    public void addingCustomerInfoSavesItAndShowsItUnderTheRow() {
        // A sale with no customer name and an amount of 0, so the row starts without customer
        // info.
        Sale s = sale(account, bag, "1002", null, 0);
        MySalesFragmnet f = show();
        View row = row(f.recyclerView, 0);
        assertEquals("Customer info not found", text(row, R.id.txtCustomerInfo));

        row.findViewById(R.id.txtAddCustomerInfo).performClick();
        Dialog d = dialogWith(R.id.edtName);
        ((EditText) d.findViewById(R.id.edtName)).setText("Ravi");
        ((EditText) d.findViewById(R.id.edtMobile)).setText("9876543210");
        ((EditText) d.findViewById(R.id.edtAmount)).setText("599");
        // OK sends the three fields, and a reload of the list is awaited after it.
        d.findViewById(R.id.txtOk).performClick();
        // Waits for the second list request and for the first loaded row to carry the new name.
        Backend.idleUntil(() -> server.calls("api/v1/users/customerSoldProducts").size() == 2 && "Ravi".equals(f.data.get(0).getCustomerName()));

        assertEquals("9876543210", s.customerMobile);
        // The 0 is the delta of the floating-point assertEquals overload.
        assertEquals(599, s.amount, 0);
        assertEquals(f.getString(R.string.customer_info_added), ShadowToast.getTextOfLatestToast());
        View updated = row(f.recyclerView, 0);
        // With customer info present, the add button is hidden, and tapping txtCustomerInfo
        // expands cust_deatails with the saved name and amount.
        assertEquals(View.GONE, updated.findViewById(R.id.txtAddCustomerInfo).getVisibility());
        updated.findViewById(R.id.txtCustomerInfo).performClick();
        assertEquals(View.VISIBLE, updated.findViewById(R.id.cust_deatails).getVisibility());
        assertEquals("Ravi", text(updated, R.id.txtCustomerName));
        assertEquals("599", text(updated, R.id.txtAmount));

        // editing: the edit icon opens the same dialog prefilled, under the edit title
        updated.findViewById(R.id.imgEdit).performClick();
        Dialog edit = dialogWith(R.id.edtName);
        assertEquals(f.getString(R.string.edit_customer_info), ((TextView) edit.findViewById(R.id.txtTitle)).getText().toString());
        assertEquals("9876543210", ((EditText) edit.findViewById(R.id.edtMobile)).getText().toString());
    }

    @Test
    public void aSaleOfAReturnedBagCannotBeMarkedReturned() {
        sale(account, bag, "1001", "Asha", 450);
        // Set after the sale is recorded and before the list loads; with this bag status, the
        // return action is expected to be hidden.
        bag.returnStatus = 3;
        MySalesFragmnet f = show();
        assertEquals(View.GONE, row(f.recyclerView, 0).findViewById(R.id.txtReturn).getVisibility());
    }

    @Test
    public void anExpiredSessionShowsTheServersMessageInTheDashboard() {
        // A 401 on the list request must make the dashboard swap in ErrorResponseFragment, showing
        // the server's message.
        server.get("api/v1/users/customerSoldProducts", call -> Reply.error(401, "Unauthorized"));
        DashboardContainerBottomNavActivity dashboard = dashboard("My Sales");
        Backend.idleUntil(() -> shown(dashboard) instanceof ErrorResponseFragment);
        assertEquals("Unauthorized", text(shown(dashboard).getView(), R.id.txtMessage));
    }
}
