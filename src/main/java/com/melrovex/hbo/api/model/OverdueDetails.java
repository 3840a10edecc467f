package com.melrovex.hbo.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OverdueDetails {

    @SerializedName("total_overdue_amount")
    String totalOverdueAmount;
    @SerializedName("display_string")
    String displayString;
    @SerializedName("sales_reports")
    ArrayList<SalesReports> salesReports;

    public String getTotalOverdueAmount() {
        return totalOverdueAmount;
    }

    public String getDisplayString() {
        return displayString;
    }

    public ArrayList<SalesReports> getSalesReports() {
        return salesReports;
    }
}
