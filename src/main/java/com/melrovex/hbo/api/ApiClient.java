package com.melrovex.hbo.api;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.melrovex.hbo.presentation.helpers.manager.SessionManager;
import com.melrovex.hbo.presentation.helpers.networking.URLConstants;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services of AuthApi against the server the app is set to
 * (PreferenceManager's base URL, see URLConstants.getResolvedUrl). Replies are delivered on the
 * main thread.
 */
public class ApiClient {

    private static final OkHttpClient httpClient = new OkHttpClient();

    /**
     * A service that sends no credentials (login, OTP, pincode, config before login).
     */
    public static <S> S createService(Class<S> serviceClass) {
        return retrofit(httpClient).create(serviceClass);
    }

    /**
     * A service that sends the session token as "Authorization: <token>" (a demo token, when one
     * is set, goes first); no header when there is no token.
     */
    public static <S> S createAuthorizationService(Class<S> serviceClass) {
        SessionManager session = SessionManager.getInstance();
        final String token = !TextUtils.isEmpty(session.getDEMO_TOKEN()) ? session.getDEMO_TOKEN() : session.getToken();
        if (token == null) {
            return createService(serviceClass);
        }
        OkHttpClient client = httpClient.newBuilder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("Authorization", token)
                        .build()))
                .build();
        return retrofit(client).create(serviceClass);
    }

    private static Retrofit retrofit(OkHttpClient client) {
        final Handler mainThread = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(URLConstants.getResolvedUrl(""))
                .client(client)
                .callbackExecutor(mainThread::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
