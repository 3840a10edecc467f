/*
 * Sends an image-upload payload through the authorized AuthApi service: the caller passes the
 * request data and a delegate, calls execute on the base Request, and the delegate receives
 * ImageUploadResponseData.
 */
package com.melrovex.hbo.api.request.ImageUpload;

import com.melrovex.hbo.api.ApiClient;
import com.melrovex.hbo.api.request.base.Request;
import com.melrovex.hbo.api.resources.AuthApi;

import retrofit2.Call;

public class ImageUploadRequest extends Request<ImageUploadResponseData> {

    ImageUploadRequestData data;
    public ImageUploadRequest(ImageUploadRequestData data, RequestDelegate<ImageUploadResponseData> mRequestDelegate) {
        super(mRequestDelegate);
        this.data = data;
    }

    @Override
    protected Call<ImageUploadResponseData> generateApiCall() {
        return ApiClient.createAuthorizationService(AuthApi.class).uploadImage(data);
    }
}
