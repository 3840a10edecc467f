package com.melrovex.hbo.api.request.base;

import com.google.gson.annotations.SerializedName;

/**
 * A request body wrapping one object under "d", like the replies.
 */
public class RequestData {

    @SerializedName("d")
    private Object object;

    public void setObject(Object object) {
        this.object = object;
    }
}
