/*
 * Checks the My Account screen of the dashboard. Its option list must hold one row per entry of
 * the hbo_user_account string array, and each row shows its label and a tinted icon. Tapping a row
 * shows a toast that names the label tapped. The server is started and signed in for each test and
 * stopped after it.
 */
package com.melrovex.hbo.presentation.dashboard.myAccount;

import static com.melrovex.hbo.testing.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.melrovex.hbo.R;
import com.melrovex.hbo.presentation.dashboard.DashboardContainerBottomNavActivity;
import com.melrovex.hbo.stub.BackendServer;
import com.melrovex.hbo.testing.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyAccountFragmentTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        Backend.signIn(server, "9000000007");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void optionsShowWithTheirIconsAndATapSaysWhich() {
        DashboardContainerBottomNavActivity dashboard = Robolectric.buildActivity(DashboardContainerBottomNavActivity.class).setup().get();
        assertTrue(dashboard.openScreen("My Account"));
        // Idling the main looper runs the queued work of opening the screen, so accountOptions
        // exists before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = dashboard.findViewById(R.id.accountOptions);
        String[] labels = dashboard.getResources().getStringArray(R.array.hbo_user_account);

        assertEquals(labels.length, list.getAdapter().getCount());
        // Passing null as the convertView makes the adapter inflate a fresh row.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(labels[0], text(row, R.id.txt));
        GradientDrawable icon = (GradientDrawable) ((ImageView) row.findViewById(R.id.img)).getDrawable();
        assertEquals(0xFF1565C0, icon.getColor().getDefaultColor()); // ic_account_bank

        // Position 2 and id 2 pick the third label, which the toast must name.
        list.performItemClick(row, 2, 2);
        assertEquals("You Clicked at " + labels[2], ShadowToast.getTextOfLatestToast());
    }
}
