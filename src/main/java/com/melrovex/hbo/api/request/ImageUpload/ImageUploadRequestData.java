package com.melrovex.hbo.api.request.ImageUpload;

public class ImageUploadRequestData {

    String image;
    String name;

    public void setImage(String image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }
}
