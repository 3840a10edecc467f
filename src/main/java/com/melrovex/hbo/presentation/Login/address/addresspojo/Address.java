/*
 * Jackson-mapped address record in which each public field is read from and written to the JSON
 * key of the same name.
 */
package com.melrovex.hbo.presentation.Login.address.addresspojo;

import com.fasterxml.jackson.annotation.JsonProperty;

@SuppressWarnings("ALL")
public class Address {

    @JsonProperty("city")
    public String city;
    @JsonProperty("countryId")
    public String countryId;
    @JsonProperty("addressId")
    public String addressId;
    @JsonProperty("firstName")
    public String firstName;
    /**
     * An Integer rather than an int, so a missing key leaves null instead of 0, and toString
     * prints that null as text.
     */
    @JsonProperty("defaultAddress")
    public Integer defaultAddress;
    @JsonProperty("lastName")
    public String lastName;
    @JsonProperty("address")
    public String address;
    @JsonProperty("pincode")
    public String pincode;
    @JsonProperty("state")
    public String state;
    @JsonProperty("country")
    public String country;
    @JsonProperty("countryPhoneCode")
    public String countryPhoneCode;
    @JsonProperty("phoneNo")
    public String phoneNo;

    /**
     * Builds a one-line debug form labelled AddressList, with string fields in single quotes and
     * nulls printed as null, for example city='Pune' or defaultAddress=null.
     */
    @Override
    public String toString() {
        return "AddressList{" +
                "city='" + city + '\'' +
                ", countryId='" + countryId + '\'' +
                ", addressId='" + addressId + '\'' +
                ", firstName='" + firstName + '\'' +
                ", defaultAddress=" + defaultAddress +
                ", lastName='" + lastName + '\'' +
                ", address='" + address + '\'' +
                ", pincode='" + pincode + '\'' +
                ", state='" + state + '\'' +
                ", country='" + country + '\'' +
                ", countryPhoneCode='" + countryPhoneCode + '\'' +
                ", phoneNo='" + phoneNo + '\'' +
                '}';
    }
}
