/*
 * Tests FaqActivity against a local BackendServer with a signed-in user. setUp starts the server
 * and signs in before every test, and tearDown stops it. Each test builds the activity, idles
 * until its WebView has loaded a URL or a toast appears, then checks the getFaqs request and what
 * was loaded.
 */
package com.melrovex.hbo.presentation.Help.FAQ;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.melrovex.hbo.R;
import com.melrovex.hbo.api.model.User;
import com.melrovex.hbo.presentation.helpers.manager.SessionManager;
import com.melrovex.hbo.stub.BackendServer;
import com.melrovex.hbo.testing.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class FaqActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        Backend.signIn(server, "9000000002");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private String loadedUrl() {
        // The activity is built inside the helper, and the shadow is polled until the first
        // loadUrl, which follows the server's reply.
        WebView web = Robolectric.buildActivity(FaqActivity.class).setup().get().findViewById(R.id.faqWebView);
        Backend.idleUntil(() -> shadowOf(web).getLastLoadedUrl() != null);
        return shadowOf(web).getLastLoadedUrl();
    }

    @Test
    public void showsTheEnglishPageTheServerNames() throws Exception {
        String url = loadedUrl();

        // The request must send user_type=hbo, and the page URL is the server's base URL plus
        // faq/hbo/english.
        assertEquals("hbo", server.calls("api/v1/users/getFaqs").get(0).query("user_type"));
        assertEquals(server.baseUrl() + "faq/hbo/english", url);
        // Fetches the page over HTTP from the same server; the \\A delimiter makes Scanner return
        // the whole body as one token.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next().contains("How do I order a bag?"));
        }
    }

    @Test
    public void hindiChoiceLoadsTheHindiPage() {
        // The language is set before the activity is built, which leads it to load faq/hbo/hindi.
        SessionManager.getInstance().setLanguage("hindi");

        assertEquals(server.baseUrl() + "faq/hbo/hindi", loadedUrl());
    }

    @Test
    public void aUserTypeWithoutFaqGetsAnError() {
        User user = SessionManager.getInstance().getmUser();
        // Saved before the activity opens, so its getFaqs request sends user_type guest.
        user.setUserType("guest");
        SessionManager.getInstance().saveUserDetails(user);
        FaqActivity activity = Robolectric.buildActivity(FaqActivity.class).setup().get();

        Backend.idleUntil(() -> activity.getString(R.string.something_went_wrong).equals(ShadowToast.getTextOfLatestToast()));
        // A null last URL shows loadUrl was never called on the WebView.
        assertEquals(null, shadowOf((WebView) activity.findViewById(R.id.faqWebView)).getLastLoadedUrl());
    }
}
