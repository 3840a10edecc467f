/*
 * Maps a referral-add response whose d object holds one msg string; getData returns null when d is
 * absent.
 */
package com.melrovex.hbo.api.request.friendReferal;

import com.google.gson.annotations.SerializedName;

public class AddFriendReferalResponseData {

    @SerializedName("d")
    Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        String msg;

        public String getMsg() {
            return msg;
        }
    }
}
