/*
 * Base for the API calls here: a subclass supplies generateApiCall, execute stores that Retrofit
 * Call and enqueues it, and the callback sorts the outcome into three delegate paths. An HTTP
 * success goes to onSuccess with the body, a non-success status is parsed into ErrorResponseData
 * for onError, and a transport failure goes to onFailed. The protected hooks run before the
 * matching delegate method, so subclasses can react first.
 */
package com.melrovex.hbo.api.request.base;

import android.util.Log;

import com.melrovex.hbo.util.LogUtils;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class Request<T> {

    private RequestDelegate<T> mRequestDelegate;

    private Call<T> mCall;

    public Request(RequestDelegate<T> mRequestDelegate) {
        this.mRequestDelegate = mRequestDelegate;
    }

    protected Call<T> getCall() {
        return mCall;
    }

    /**
     * Reads mCall, which only execute sets, so call this after execute.
     */
    public boolean isCanceled() {
        return getCall().isCanceled();
    }

    protected RequestDelegate<T> getRequestDelegate() {
        return mRequestDelegate;
    }

    /**
     * Each run generates a new Call, so executing again sends a fresh request and replaces the one
     * cancel acts on.
     */
    public void execute() {
        mCall = generateApiCall();
        enqueueCall();
    }

    /**
     * Does nothing before execute or when the call is already canceled, because mCall is null or
     * the check fails.
     */
    public void cancel() {
        if(mCall!=null && !mCall.isCanceled()) {
            mCall.cancel();
        }
    }

    private void enqueueCall() {
        mCall.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                ErrorResponseData errorResponseData =  new ErrorResponseData();
                // Any status outside 200-299 counts as an error here.
                if(!response.isSuccessful()){
                    onError();
                    try{
                        String errorMsg = response.errorBody().string();
                        JSONObject responseObject = new JSONObject(errorMsg);
                        ErrorResponseData.Data errorData =  new ErrorResponseData.Data();
                        // The "d" value is read with getString and parsed again as its own object;
                        // only these four keys are copied into the error data.
                        if(responseObject.has("d")){

                            JSONObject dataObj = new JSONObject(responseObject.getString("d"));
                            if(dataObj.has("fcm_id")){
                                errorData.setFcmId(dataObj.getString("fcm_id"));
                            }
                            if(dataObj.has("oba_code")){
                                errorData.setObaCode(dataObj.getString("oba_code"));
                            }
                            if(dataObj.has("refer_code")){
                                errorData.setReferCode(dataObj.getString("refer_code"));
                            }
                            if(dataObj.has("user_type")){
                                errorData.setUserType(dataObj.getString("user_type"));
                            }
                            errorResponseData.setData(errorData);
                        }
                        // Example: status 401 with body {"m":"Expired"} gives responseCode 401,
                        // message "Expired", isSuccess 0 and no data. The code is set before "m"
                        // is read, so a missing "m" still reaches the catch with the code known.
                        errorResponseData.setResponseCode(response.code());
                        errorResponseData.setMessage(responseObject.getString("m"));
                        errorResponseData.setIsSuccess(0);
                    }catch (Exception e){
                        e.printStackTrace();
                        errorResponseData.setMessage("Something went wrong. Please try again later.");
                        errorResponseData.setResponseCode(response.code());
                        errorResponseData.setIsSuccess(0);
                    }
                    mRequestDelegate.onError(errorResponseData);
                }else{
                    onSuccess();
                    LogUtils.logE("API CALL Responsecode " + response.code());
                    mRequestDelegate.onSuccess(response.body());
                }

            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // Reached for network errors and cancellation, when no HTTP status is available.
                onFailed();
                mRequestDelegate.onFailed(t);
            }
        });
    }

    /**
     * Parses an error body with Gson; the parsed object is what gets returned, so the code and
     * message set just before it are dropped unless parsing throws.
     */
    private ErrorResponseData getErrorResponse(ResponseBody responseBody, int responseCode) {
        ErrorResponseData errorResult;
        try {
            String errBody = responseBody.string();
            Log.e("API error resule "  ,  errBody);
            try{
                errorResult = new ErrorResponseData();
                errorResult.setResponseCode(responseCode);
                errorResult.setMessage("Something went wrong. Please try again later.");
                errorResult = new Gson().fromJson(errBody, ErrorResponseData.class);
            }catch (Exception e){
                e.printStackTrace();
                errorResult = new ErrorResponseData();
                errorResult.setMessage("Something went wrong. Please try again later.");
                errorResult.setResponseCode(responseCode);
            }
            return errorResult;
        } catch (IOException e) {
            return ErrorResponseData.getFailedToLoadError();
        }
    }

    protected void onError() {

    }

    protected void onFailed() {

    }

    protected void onSuccess() {
        LogUtils.logE("API CALL onSuccess");
    }

    protected abstract Call<T> generateApiCall();

    public interface RequestDelegate<T> {
        void onSuccess(T data);
        void onError(ErrorResponseData error);
        void onFailed(Throwable t);
    }
}
