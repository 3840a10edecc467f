/*
 * Jackson body for saving an address, in which several Java names map to differently named keys.
 * Unknown keys are skipped when reading, and null fields are left out when writing, set both
 * through JsonInclude and the older JsonSerialize setting. The listed property order fixes the
 * order of the ten listed keys, and isVerifiedUser and state, which are not listed, are written
 * after them.
 */
package com.melrovex.hbo.presentation.Login.address.addresspojo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "city",
        "addressId",
        "firstname",
        "lastname",
        "region",
        "country_id",
        "telephone",
        "street",
        "postcode",
        "countryPhoneCode"
})
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class SaveAddressData {

    @JsonProperty("city")
    public String city;
    @JsonProperty("addressId")
    public String addressId;
    @JsonProperty("firstname")
    public String firstname;
    @JsonProperty("lastname")
    public String lastname;
    @JsonProperty("region")
    public String region;
    // The Java field is countryId but the JSON key is country_id, so code building this object
    // must use the field name.
    @JsonProperty("country_id")
    public String countryId;
    @JsonProperty("telephone")
    public String telephone;
    @JsonProperty("street")
    public String street;
    @JsonProperty("postcode")
    public String postcode;
    @JsonProperty("countryPhoneCode")
    public String countryPhoneCode;
    // A primitive boolean is never null, so the NON_NULL rule never drops it and it is written as
    // false unless set.
    @JsonProperty("isVerifiedUser")
    public boolean isVerifiedUser;
    @JsonProperty("state")
    public String state;

}
