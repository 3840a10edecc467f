/*
 * Tests for the push message service using Robolectric's notification manager. deliver creates the
 * service, passes the message to onMessageReceived and waits until the manager holds exactly n
 * notifications. message builds a RemoteMessage carrying a notification_type plus a title and
 * body, and opens reads the intent a notification launches. The cases cover a GENERAL message with
 * an image, STATUS and PAYMENT_DUE messages that are posted only for a signed-in user while an
 * unknown type is never posted, and a data-only message whose text comes from its data map.
 */
package com.melrovex.hbo.presentation.helpers.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.melrovex.hbo.presentation.dashboard.DashboardContainerBottomNavActivity;
import com.melrovex.hbo.presentation.dashboard.saleReportListing.SaleReportActivity;
import com.melrovex.hbo.stub.BackendServer;
import com.melrovex.hbo.testing.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class FCMMessagingServiceTest {
    private BackendServer server;
    private NotificationManager notifications;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Hands a message to the service as the host does, then waits until n notifications are up. */
    private List<Notification> deliver(RemoteMessage message, int n) {
        // A new service instance is created for each message, so the service keeps no state
        // between deliveries.
        Robolectric.buildService(FCMMessagingService.class).create().get().onMessageReceived(message);
        // n is the total posted so far in the test, not the count for this message, which is why
        // later calls pass 2 and 3.
        Backend.idleUntil(() -> shadowOf(notifications).getAllNotifications().size() == n);
        return shadowOf(notifications).getAllNotifications();
    }

    private static RemoteMessage message(String type, String title, String body) {
        Map<String, String> data = new HashMap<>();
        data.put("notification_type", type);
        return new RemoteMessage(data, title, body);
    }

    private static Intent opens(Notification n) {
        Intent[] intents = shadowOf(n.contentIntent).getSavedIntents();
        // A PendingIntent can hold several intents, and the last one is the screen that opens on
        // top.
        return intents[intents.length - 1];
    }

    @Test
    public void generalMessageOpensTheDashboardWithItsContent() {
        RemoteMessage m = message("GENERAL", "New bags", "Fresh summer bags are in");
        // The image URL points at a file the stub does not serve, yet the notification is still
        // posted and the URL is passed through unchanged.
        m.getData().put("image", server.baseUrl() + "no-such-image.png");

        Notification n = deliver(m, 1).get(0);

        assertEquals("New bags", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Fresh summer bags are in", n.extras.getString(Notification.EXTRA_TEXT));
        Intent intent = opens(n);
        assertEquals(DashboardContainerBottomNavActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("New bags", intent.getStringExtra("title"));
        assertEquals("Fresh summer bags are in", intent.getStringExtra("desc"));
        assertEquals(server.baseUrl() + "no-such-image.png", intent.getStringExtra("image"));
    }

    @Test
    public void statusAndPaymentDueNeedASignedInUser() throws Exception {
        // signed out, neither is posted, nor is an unknown type: the GENERAL message after them
        // (tasks run in order) is the only notification
        deliver(message("STATUS", "Approved", "Your account is approved"), 0);
        deliver(message("PAYMENT_DUE", "Due", "Your payment is due"), 0);
        deliver(message("OTHER", "Other", "Something else"), 0);
        // If any of the three earlier messages had been posted, the count would not settle at
        // exactly one.
        assertEquals("Hello", deliver(message("GENERAL", "Hello", "Hi"), 1).get(0).extras.getString(Notification.EXTRA_TITLE));

        // After signing in, the same STATUS and PAYMENT_DUE types are posted, and the counts of 2
        // and 3 include the earlier GENERAL notification.
        Backend.signIn(server, "9000000005");
        deliver(message("STATUS", "Approved", "Your account is approved"), 2);
        assertEquals(DashboardContainerBottomNavActivity.class.getName(), opens(posted("Approved")).getComponent().getClassName());
        deliver(message("PAYMENT_DUE", "Due", "Your payment is due"), 3);
        Intent due = opens(posted("Due"));
        assertEquals(SaleReportActivity.class.getName(), due.getComponent().getClassName());
        // The default is false, so this passes only when the extra is actually set.
        assertTrue(due.getBooleanExtra("goToPaymentDue", false));
    }

    /**
     * Notifications are found by title, so the test never depends on the order in which the
     * manager lists them.
     */
    private Notification posted(String title) {
        for (Notification n : shadowOf(notifications).getAllNotifications())
            if (title.equals(n.extras.getString(Notification.EXTRA_TITLE))) return n;
        throw new AssertionError("no notification " + title);
    }

    @Test
    public void dataOnlyMessageIsBuiltFromItsData() {
        Map<String, String> data = new HashMap<>();
        data.put("notification_type", "GENERAL");
        data.put("title", "Offer");
        data.put("body", "Ten percent off this week");
        data.put("desc", "Ten percent off this week on all bags");

        // With a null title and body there is no notification payload, so the title has to come
        // from the data map.
        Notification n = deliver(new RemoteMessage(data, null, null), 1).get(0);

        assertEquals("Offer", n.extras.getString(Notification.EXTRA_TITLE));
        // The desc extra is taken from the data's desc entry, not from its shorter body.
        assertEquals("Ten percent off this week on all bags", opens(n).getStringExtra("desc"));
    }
}
