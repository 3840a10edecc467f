/*
 * City, pincode and state nested inside AddressFromPinCode; null fields are dropped when written,
 * and keys are written in the order city, pincode, state.
 */
package com.melrovex.hbo.presentation.Login.address.addresspojo;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "city",
        "pincode",
        "state"
})
public class PinCodeAddress {

    @JsonProperty("city")
    public String city;
    @JsonProperty("pincode")
    public String pincode;
    @JsonProperty("state")
    public String state;

}
