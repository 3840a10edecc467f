package com.melrovex.hbo.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Parcelable for getParcelableArrayListExtra, Serializable because WalletActivity sends the list
 * through putExtra(String, Serializable).
 */
public class SalesReports implements Parcelable, Serializable {

    @SerializedName("sale_report_id")
    String saleReportId;
    @SerializedName("created_date")
    String createdDate;
    String duration;
    @SerializedName("due_amount")
    String dueAmount;
    @SerializedName("total_amount")
    String totalAmount;
    @SerializedName("sr_earnings")
    String srErnings;
    @SerializedName("display_string")
    String displayString;

    protected SalesReports(Parcel in) {
        saleReportId = in.readString();
        createdDate = in.readString();
        duration = in.readString();
        dueAmount = in.readString();
        totalAmount = in.readString();
        srErnings = in.readString();
        displayString = in.readString();
    }

    public static final Creator<SalesReports> CREATOR = new Creator<SalesReports>() {
        @Override
        public SalesReports createFromParcel(Parcel in) {
            return new SalesReports(in);
        }

        @Override
        public SalesReports[] newArray(int size) {
            return new SalesReports[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(saleReportId);
        dest.writeString(createdDate);
        dest.writeString(duration);
        dest.writeString(dueAmount);
        dest.writeString(totalAmount);
        dest.writeString(srErnings);
        dest.writeString(displayString);
    }

    public String getSaleReportId() {
        return saleReportId;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getDuration() {
        return duration;
    }

    public String getDueAmount() {
        return dueAmount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getSrErnings() {
        return srErnings;
    }

    public String getDisplayString() {
        return displayString;
    }
}
