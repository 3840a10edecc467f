/*
 * Drives the launcher screen through each way it can start. With no saved token it shows the
 * landing screen after one second. When offline it shows an error segment with a retry. With a
 * token it fills the user, maybe sends the FCM id, and opens the dashboard. A forced update shows
 * a dialog before anything else. Each test starts a BackendServer through Backend, then checks the
 * calls recorded per path with server.calls(path). @LazyApplication(ON) lets the tests set the
 * backend and Remote Config up before the application is created. setUp and tearDown clear
 * RemoteConfigConsole so that values published in one test cannot reach the next.
 */
package com.melrovex.hbo.presentation.Login;

import static com.melrovex.hbo.testing.Screens.shown;
import static com.melrovex.hbo.testing.Screens.started;
import static com.melrovex.hbo.testing.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.remoteconfig.RemoteConfigConsole;
import com.melrovex.hbo.R;
import com.melrovex.hbo.api.model.User;
import com.melrovex.hbo.presentation.dashboard.DashboardContainerBottomNavActivity;
import com.melrovex.hbo.presentation.dashboard.ErrorDetail.ErrorResponseFragment;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;

/** The start: MelrovexApplication, then the launcher screen, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SplashScreenActivityTest {
    /**
     * Path of the config request, which the splash sends once per start when no update is
     * required.
     */
    private static final String CONFIG = "api/v2/config/configDetails";
    /**
     * Path the splash posts the device's FCM token to when the server's copy differs.
     */
    private static final String UPDATE_FCM = "api/v1/users/updateFcm";

    /**
     * Set by each test, or by publishForcedUpdate, and stopped in tearDown.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        RemoteConfigConsole.clear();
    }

    @After
    public void tearDown() {
        // The null check covers a test that fails before it starts its server.
        if (server != null) server.stop();
        RemoteConfigConsole.clear();
    }

    @Test
    public void newInstallOpensLoginScreenAfterOneSecond() throws Exception {
        server = Backend.start();
        SplashScreenActivity splash = Robolectric.setupActivity(SplashScreenActivity.class);
        // Saved config data is the sign that the config answer has been handled.
        Backend.idleUntil(() -> SessionManager.getInstance().getConfigData() != null);

        assertEquals(1, server.calls(CONFIG).size());
        // The landing screen is not opened the moment the config arrives; it waits for the
        // one-second delay below.
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Moving the looper clock forward one second releases the delayed start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(LoginScreenActivity.class.getName(), started(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void offlineShowsErrorSegmentAndRetryGoesOnOnceOnline() throws Exception {
        server = Backend.start();
        // With the network marked offline, the splash shows its error segment instead of asking
        // for the config, which the empty call list below confirms.
        Backend.online(false);
        SplashScreenActivity splash = Robolectric.setupActivity(SplashScreenActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        View errorSegment = splash.findViewById(R.id.error_segment);
        assertEquals(View.VISIBLE, errorSegment.getVisibility());
        assertTrue(server.calls(CONFIG).isEmpty());

        Backend.online(true);
        // Retry runs the config request again, now that the network is back.
        splash.findViewById(R.id.retry).performClick();
        Backend.idleUntil(() -> SessionManager.getInstance().getConfigData() != null);
        // A successful retry hides the error segment again before the one-second delay leads on to
        // the landing screen.
        assertEquals(View.GONE, errorSegment.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(LoginScreenActivity.class.getName(), started(splash));
    }

    @Test
    public void savedTokenFillsUserSendsFcmIdAndOpensDashboard() throws Exception {
        server = Backend.start();
        // signUp gives an existing, approved account; afterOtp stores its token as a finished OTP
        // login would.
        Account account = server.signUp("9876543210");
        Backend.afterOtp("9876543210", account.token);
        SplashScreenActivity splash = Robolectric.setupActivity(SplashScreenActivity.class);
        // Polls until the splash has started its next screen. peek leaves the intent in place so
        // that started() can read it.
        Backend.idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);

        User user = SessionManager.getInstance().getmUser();
        assertEquals(account.obaCode, user.getObaCode());
        assertEquals(account.referCode, user.getReferCode());
        assertEquals("hbo", user.getUserType());
        // The number of menu entries in the session must equal the menu_options array in the
        // seeded config.
        assertEquals(server.seed("config").getAsJsonObject().getAsJsonArray("menu_options").size(),
                SessionManager.getInstance().getMenuOptionArrayList().size());
        assertEquals(DashboardContainerBottomNavActivity.class.getName(), started(splash));
        // This is the token the Firebase instance reports on this device; the server should end up
        // holding it.
        String deviceToken = FirebaseInstanceId.getInstance().getToken();
        // The server account's fcmId changes only when an updateFcm call arrives, so this waits
        // for that call.
        Backend.idleUntil(() -> deviceToken.equals(account.fcmId));
        assertEquals(1, server.calls(UPDATE_FCM).size());
    }

    @Test
    public void aStoredMenuThatNoLongerReadsGivesWayToTheConfigsMenu() throws Exception {
        server = Backend.start();
        Account account = server.signUp("9876543212");
        Context app = RuntimeEnvironment.getApplication();
        // Puts a single object under menu_list in the session preferences. The test expects this
        // stored value to be dropped in favour of the config's menu_options.
        app.getSharedPreferences(app.getPackageName() + ".session", Context.MODE_PRIVATE).edit()
                .putString("menu_list", "{\"title\":\"Home\",\"sub_title\":[]}").commit();
        Backend.afterOtp("9876543212", account.token);
        SplashScreenActivity splash = Robolectric.setupActivity(SplashScreenActivity.class);
        Backend.idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);

        assertEquals(DashboardContainerBottomNavActivity.class.getName(), started(splash));
        assertEquals(server.seed("config").getAsJsonObject().getAsJsonArray("menu_options").size(),
                SessionManager.getInstance().getMenuOptionArrayList().size());
    }

    @Test
    public void fcmIdTheServerAlreadyHasIsNotSentAgain() throws Exception {
        server = Backend.start();
        Account account = server.signUp("9876543211");
        Backend.afterOtp("9876543211", account.token);
        // Giving the server the device's own token beforehand means that no update is needed.
        account.fcmId = FirebaseInstanceId.getInstance().getToken();
        SplashScreenActivity splash = Robolectric.setupActivity(SplashScreenActivity.class);
        Backend.idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);

        // With equal tokens, the updateFcm endpoint is never called.
        assertTrue(server.calls(UPDATE_FCM).isEmpty());
    }

    @Test
    public void firstLoginAwaitingApprovalShowsTheServerMessageInTheDashboard() throws Exception {
        server = Backend.start();
        Account account = server.signUp("9876543212");
        // An unapproved account makes the server answer with the awaiting-approval message.
        account.approved = false;
        Backend.afterOtp("9876543212", account.token);
        SplashScreenActivity splash = Robolectric.setupActivity(SplashScreenActivity.class);
        Backend.idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);

        DashboardContainerBottomNavActivity dashboard = Robolectric.buildActivity(
                DashboardContainerBottomNavActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        // The dashboard first shows whatever it loads; this waits until the error fragment has
        // taken its place.
        Backend.idleUntil(() -> shown(dashboard) instanceof ErrorResponseFragment);
        assertEquals(Account.AWAITING_APPROVAL, text(shown(dashboard).getView(), R.id.txtMessage));
    }

    @Test
    public void requiredUpdateAsksToUpdateAndUpdateOpensTheStore() throws Exception {
        String storeUrl = publishForcedUpdate();
        SplashScreenActivity splash = Robolectric.setupActivity(SplashScreenActivity.class);
        // With an update required, the dialog is shown during the splash's own setup, before any
        // network call.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("New version available", shadowOf(dialog).getTitle().toString());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(storeUrl, store.getDataString());
        // The update prompt holds back the config request: the server records no config call.
        assertTrue(server.calls(CONFIG).isEmpty());
    }

    @Test
    public void grantedPermissionDownloadsTheUpdateFromItsAddress() throws Exception {
        String storeUrl = publishForcedUpdate();
        SplashScreenActivity splash = Robolectric.setupActivity(SplashScreenActivity.class);
        // Calls the permission callback directly with request code 1 and a granted
        // WRITE_EXTERNAL_STORAGE, as the system would after the user allows it.
        splash.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});

        DownloadManager manager = (DownloadManager) splash.getSystemService(Context.DOWNLOAD_SERVICE);
        // The first request queued on DownloadManager must point at the published store URL.
        assertEquals(storeUrl, shadowOf(shadowOf(manager).getRequest(0)).getUri().toString());
    }

    @Test
    public void configAnsweredAfterTheScreenIsGoneTouchesNothing() throws Exception {
        server = Backend.start();
        CountDownLatch left = new CountDownLatch(1);
        // The config handler blocks on the latch, so its answer can only go out after the screen
        // is destroyed.
        server.get(CONFIG, call -> {
            left.await();
            // 401 "New User" is the answer that, on a live screen, opens registration (see
            // OtpActivityTest).
            return Reply.error(401, "New User");
        });
        Backend.afterOtp("9876543213", server.login("9876543213").token);
        ActivityController<SplashScreenActivity> controller = Robolectric.buildActivity(SplashScreenActivity.class).setup();
        // The screen is destroyed while its config request is still waiting.
        controller.pause().stop().destroy();
        left.countDown();
        // Half a second of wall time lets the reply come back before the looper is drained.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();

        // The late 401 must not start registration or any other screen.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void declinedUpdateClosesTheApp() throws Exception {
        publishForcedUpdate();
        SplashScreenActivity splash = Robolectric.setupActivity(SplashScreenActivity.class);
        // The negative button of the update dialog is the decline choice.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
    }

    /** Remote config asks for another version; the app starts and fetches it. */
    private String publishForcedUpdate() throws Exception {
        // The store address the test expects to see in both the view intent and the download
        // request.
        String storeUrl = "https://play.google.com/store/apps/details?id=com.melrovex.hbo";
        // These three published values together make the splash treat the installed app as needing
        // an update.
        RemoteConfigConsole.publish("force_update_required", true);
        RemoteConfigConsole.publish("force_update_current_version", "2.1.0");
        RemoteConfigConsole.publish("force_update_store_url", storeUrl);
        // The server starts only after the values are published. publishForcedUpdate sets the
        // server field itself, so callers need not start one.
        server = Backend.start();
        // Draining the looper lets work that the fetch posted to the main looper run before a test
        // opens the splash.
        shadowOf(Looper.getMainLooper()).idle();
        return storeUrl;
    }
}
