package com.melrovex.hbo.api.request.ImageUpload;

import com.melrovex.hbo.api.request.base.ResponseData;

public class ImageUploadResponseData extends ResponseData {
}
