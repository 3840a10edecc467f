/*
 * Volley request that sends a JSON body and maps the JSON reply onto a typed object with Jackson.
 * Callers set it up through the nested Builder, which takes either a Class or a TypeReference as
 * the target type, along with the URL, method, listeners and optional headers and body. When the
 * request is sent, getHeaders adds client and auth headers, parseNetworkResponse turns the raw
 * bytes into T, and deliverResponse or deliverError passes the outcome to the listeners. A 204
 * reply and any parse failure both reach the error listener, and an error that carries an HTTP
 * response is tagged in Crashlytics before it is delivered.
 */
package com.melrovex.hbo.presentation.helpers.networking;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.melrovex.hbo.presentation.helpers.base.CommonUtils;
import com.melrovex.hbo.presentation.helpers.base.PreferenceManager;
import com.melrovex.hbo.presentation.helpers.exceptions.NoContentError;
import com.melrovex.hbo.presentation.helpers.manager.LoginManager;
import com.melrovex.hbo.util.Constants;
import com.crashlytics.android.Crashlytics;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class APIRequest<T> extends JsonRequest<T> implements Constants.HeaderKeys, Constants.AppConstants {


    private static final String TAG = "APIRequest";

    private final ObjectMapper mMapper = new ObjectMapper();

    /**
     * Each Builder constructor sets one of mClazz and typeReference and nulls the other, and
     * parseNetworkResponse checks mClazz first.
     */
    private Class<T> mClazz;
    private TypeReference<T> typeReference;
    private Map<String, String> headers;
    private Response.Listener<T> mListener;
    private Context context;
    /**
     * Taken at construction rather than at send time, so the logged latency also counts time the
     * request spent waiting in the queue.
     */
    private long startTime;

    private Response.ErrorListener mErrorListener;

    private APIRequest(Builder builder) {
        super(builder.mMethod, builder.mUrl, builder.mRequestBody, builder.mListener, builder.mErrorListener);
        mClazz = builder.mClazz;
        headers = builder.mHeaders;
        mListener = builder.mListener;
        context = builder.mContext;
        typeReference = builder.typeReference;
        mErrorListener = builder.mErrorListener;
        startTime = Calendar.getInstance().getTimeInMillis();
        // One attempt with a 30 second timeout: zero retries and a zero backoff multiplier, so a
        // slow server shows up as a timeout error, not as a repeated request.
        setRetryPolicy(new DefaultRetryPolicy(
                30000,
                0,
                0.0F));
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        headers.put("X-VERSION-CODE", String.valueOf(26));
        headers.put("X-Client", "Android");
        headers.put("Content-Type", "application/json");
        headers.put("Cache-Control", "no-cache");
        // The token goes out as Authorization only when the user is logged in and no guest id is
        // stored. In every other case, including a logged-in user who still has a stored guest id,
        // the guest id is sent as X-Session instead.
        if (LoginManager.getInstance(context).isUserLoggedIn() && TextUtils.isEmpty(PreferenceManager.getInstance(context).getGuestId())) {
            headers.put("Authorization", PreferenceManager.getInstance(context).getToken());
        } else {
            headers.put("X-Session", PreferenceManager.getInstance(context).getGuestId());
        }
        // Only header names are logged so the auth token and session id stay out of the log
        Log.i(TAG, "getHeaders: " + headers.keySet());

        return headers;
    }


    @Override
    protected void deliverResponse(T t) {
        mListener.onResponse(t);
    }

    @Override
    public void deliverError(VolleyError error) {

        Calendar calendar = Calendar.getInstance();
        long endTime = calendar.getTimeInMillis();
        long latency = endTime - startTime;

        // Crashlytics keys are set only when the failure came with an HTTP response, so timeouts
        // and connection failures skip this block. The keys go with the next crash or logged
        // exception; they are not reported on their own.
        if (error != null && error.networkResponse != null) {
            Crashlytics.setString("endpoint", getUrl());
            Crashlytics.setInt("statusCode", error.networkResponse.statusCode);
            if (error.networkResponse.data != null) {
                Crashlytics.setString("body", new String(error.networkResponse.data));
            }
        }


        if (error != null && error.networkResponse != null && error.networkResponse.data.length > 0) {
            String body = new String(error.networkResponse.data);
        }
        super.deliverError(error);
    }

    /**
     * Called when a response is received.
     */
    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {

        Calendar calendar = Calendar.getInstance();
        long endTime = calendar.getTimeInMillis();
        long latency = endTime - startTime;

        try {

            Log.d(TAG, "LatencyMeasure " + latency + "ms, Endpoint: " + getUrl());
            // A 204 has no body to parse, so it becomes a NoContentError and reaches the error
            // listener. Callers that count 204 as success must check for that type.
            if (response.statusCode == 204) {
                return Response.error(new NoContentError(response));
            }


            String responseString = new String(response.data, HttpHeaderParser.parseCharset(response.headers));

            // Unknown JSON fields are ignored, so extra fields from the server do not break
            // mapping onto the model classes.
            mMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
            // The Class path serves plain model types. The TypeReference path keeps generic
            // arguments that a Class object cannot carry, such as a List of a model.
            if (mClazz != null)
                return Response.success(mMapper.readValue(responseString, mClazz),
                        HttpHeaderParser.parseCacheHeaders(response));
            else
                return Response.success(mMapper.readValue(responseString, typeReference), HttpHeaderParser.parseCacheHeaders(response));

        } catch (JsonMappingException e) {
            // Mapping errors, where the JSON is valid but does not fit T, are returned without a
            // Crashlytics report, while the other catches log the exception first. Both Jackson
            // exceptions are subclasses of IOException, so their catches must stay above it.
            return Response.error(new ParseError(e));
        } catch (UnsupportedEncodingException e) {
            Crashlytics.logException(e);
            return Response.error(new ParseError(e));
        } catch (JsonParseException e) {
            Crashlytics.logException(e);
            return Response.error(new ParseError(e));
        } catch (IOException e) {
            Crashlytics.logException(e);
            return Response.error(new ParseError(e));
        }
    }

    @Override
    public String getBodyContentType() {
        return "application/json";
    }


    public static class Builder<T> {

        private final TypeReference<T> typeReference;
        private final Class<T> mClazz;
        private final Response.Listener<T> mListener;
        private final String mUrl;
        private final int mMethod;
        private final Context mContext;
        private final Response.ErrorListener mErrorListener;

        /**
         * Starts as an empty mutable map, so getHeaders can add entries even when setHeaders is
         * never called.
         */
        private Map<String, String> mHeaders = new HashMap<>();
        private String mRequestBody;

        public Builder(Context context,
                       int method,
                       TypeReference<T> type,
                       String url,
                       Response.Listener<T> listener,
                       Response.ErrorListener errorListener) {
            mContext = context;
            mMethod = method;
            mClazz = null;
            typeReference = type;
            mUrl = url;
            mListener = listener;
            mErrorListener = errorListener;
        }

        public Builder(Context context,
                       int method,
                       Class<T> clazz,
                       String url,
                       Response.Listener<T> listener,
                       Response.ErrorListener errorListener) {
            mContext = context;
            mMethod = method;
            mClazz = clazz;
            mUrl = url;
            typeReference = null;
            mListener = listener;
            mErrorListener = errorListener;
        }


        public Builder setHeaders(Map<String, String> headers) {
            mHeaders = headers;
            return this;
        }

        /**
         * Sends the text as it is. A String argument binds to this overload rather than the Object
         * one, so it is not converted a second time.
         */
        public Builder setRequestBody(String requestBody) {
            mRequestBody = requestBody;
            return this;
        }

        public Builder setRequestBody(Object body) {
            mRequestBody = CommonUtils.convertPojoToString(body);
            return this;
        }


        public APIRequest<T> build() {
            return new APIRequest<T>(this);
        }
    }

}
