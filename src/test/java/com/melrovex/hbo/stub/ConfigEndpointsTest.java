package com.melrovex.hbo.stub;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

/** The config answers Utilitis routes on: 401 "New User" until registered, "KYC Submission Pending" until KYC is done. */
public class ConfigEndpointsTest {
    private final BackendServer server;

    public ConfigEndpointsTest() throws IOException {
        server = BackendServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void configWithTokenRoutesByRegistrationAndKyc() throws IOException {
        Account account = server.login("9876543210");
        assertEquals("401 {\"m\":\"New User\",\"d\":{}}", config(account.token));
        account.registered = true;
        assertEquals("401 {\"m\":\"KYC Submission Pending\",\"d\":{}}", config(account.token));
        account.kycDone = true;
        assertEquals(200, Integer.parseInt(config(account.token).substring(0, 3)));
        assertEquals("401 {\"m\":\"Unauthorized\",\"d\":{}}", config("unknown"));
    }

    private String config(String token) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "api/v2/config/configDetails").openConnection();
        c.setRequestProperty("Authorization", token);
        int status = c.getResponseCode();
        try (InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream()) {
            return status + " " + new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }
}
