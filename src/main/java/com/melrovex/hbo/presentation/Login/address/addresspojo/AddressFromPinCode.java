/*
 * Jackson wrapper for a pin code lookup response: d holds the nested PinCodeAddress, m a string
 * and s an integer, and null fields are left out when written.
 */
package com.melrovex.hbo.presentation.Login.address.addresspojo;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "d",
        "m",
        "s"
})
public class AddressFromPinCode {

    @JsonProperty("d")
    public PinCodeAddress d;
    @JsonProperty("m")
    public String m;
    @JsonProperty("s")
    public Integer s;

}
