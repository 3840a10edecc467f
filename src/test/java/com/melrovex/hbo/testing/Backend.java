package com.melrovex.hbo.testing;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;

import com.google.gson.Gson;
import com.melrovex.hbo.api.model.User;
import com.melrovex.hbo.api.request.config.ConfigData;
import com.melrovex.hbo.presentation.Login.SplashScreenActivity;
import com.melrovex.hbo.presentation.helpers.base.PreferenceManager;
import com.melrovex.hbo.presentation.helpers.manager.SessionManager;
import com.melrovex.hbo.stub.Account;
import com.melrovex.hbo.stub.BackendServer;

import com.squareup.picasso.Downloader;
import com.squareup.picasso.Picasso;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/** Test helper: runs the backend stand-in and points the app at it. */
public final class Backend {
    private Backend() {
    }

    /** Starts a stand-in server and sets it as the app's base URL. Stop it after the test. */
    public static BackendServer start() throws IOException {
        BackendServer server = BackendServer.start();
        Context context = RuntimeEnvironment.getApplication();
        PreferenceManager.getInstance(context).setBaseUrl(server.baseUrl());
        noImageDownloads(context);
        Clicks.rearm();
        return server;
    }

    /** Picasso loads product and video images from hosts the code names: under test none of them is called. */
    private static void noImageDownloads(Context context) {
        try {
            Picasso.setSingletonInstance(new Picasso.Builder(context).downloader(new Downloader() {
                @Override
                public Response load(Uri uri, int networkPolicy) throws IOException {
                    throw new IOException("no image downloads under test: " + uri);
                }

                @Override
                public void shutdown() {
                }
            }).build());
        } catch (IllegalStateException alreadySet) {
            // set by an earlier test in this sandbox
        }
    }

    /** A registered account with complete KYC, saved in the session as the app does after OTP and config. */
    public static Account signIn(BackendServer server, String mobile) throws IOException {
        Account account = server.signUp(mobile);
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "api/v2/config/configDetails").openConnection();
        c.setRequestProperty("Authorization", account.token);
        ConfigData config;
        try (Reader r = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            config = new Gson().fromJson(r, ConfigData.class);
        }
        afterOtp(mobile, account.token);
        SplashScreenActivity.saveConfig(config);
        return account;
    }

    /** The session OTP login leaves behind: the token and a user with only the verified mobile. */
    public static void afterOtp(String mobile, String token) {
        SessionManager.getInstance().saveSessionDetailToken(token);
        User user = new User();
        user.setMobile(mobile);
        user.setOtpVerified(true);
        SessionManager.getInstance().saveUserDetails(user);
    }

    /** Calls the stand-in as the app would, with the account's token (to set up state). */
    public static void post(BackendServer server, Account account, String path, String body) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("Authorization", account.token);
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        c.getInputStream().close();
    }

    /** Sets the device's network on or off. */
    public static void online(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                online ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true,
                online ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
    }

    /** Idles the main looper until the condition holds; fails after 10 s. */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met within 10 s");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
