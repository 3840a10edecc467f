/*
 * Checks that the company account screen, opened from the dashboard after signing in against a
 * locally started backend server, shows the server's seeded company bank details, and that each
 * copy control puts its value on the clipboard and confirms it with a toast. The server is started
 * and signed into before each test and stopped after it.
 */
package com.melrovex.hbo.presentation.dashboard.bankAccount;

import static com.melrovex.hbo.testing.Screens.dashboard;
import static com.melrovex.hbo.testing.Screens.shown;
import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melrovex.hbo.stub.BackendServer;
import com.melrovex.hbo.testing.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MelrovexAccountFragmentTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        Backend.signIn(server, "9000000009");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsTheCompanyAccountAndCopiesEachValue() {
        MelrovexAccountFragment f = (MelrovexAccountFragment) shown(dashboard("Company Account"));
        // The details arrive asynchronously, so the app is idled until the number field has text
        // before any field is read.
        Backend.idleUntil(() -> f.txtNumber.getText().length() > 0);
        // Expected values are read from the server's own "company_bank" seed rather than written
        // into the test.
        JsonObject bank = server.seed("company_bank").getAsJsonObject();
        assertEquals(bank.get("account_number").getAsString(), f.txtNumber.getText().toString());
        assertEquals(bank.get("paytm").getAsString(), f.txtPaytm.getText().toString());

        ClipboardManager clipboard = (ClipboardManager) f.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        String[] expected = {bank.get("ifsc_code").getAsString(), bank.get("account_holder_name").getAsString(),
                bank.get("account_number").getAsString(), bank.get("bank_name").getAsString()};
        // The two arrays are paired by index: the first copy control must put the IFSC code on the
        // clipboard, the second the holder name, the third the account number and the fourth the
        // bank name.
        TextView[] copies = {f.txtIfscCopy, f.txtNameCopy, f.txtNumberCopy, f.txtBankNameCopy};
        for (int i = 0; i < copies.length; i++) {
            copies[i].performClick();
            assertEquals(expected[i], clipboard.getPrimaryClip().getItemAt(0).getText().toString());
            // Each click must also raise a toast made of the copied value followed by " copied to
            // clipboard.".
            assertEquals(expected[i] + " copied to clipboard.", ShadowToast.getTextOfLatestToast());
        }
    }
}
