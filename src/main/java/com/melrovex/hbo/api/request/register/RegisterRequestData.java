/*
 * Holds the form that RegisterHboActivity builds. The activity either sends it at once or keeps it
 * in the session until OtpActivity sends it. Every field but two is written under a key equal to
 * its name; imageId goes out as image_id and userType as user_type.
 */
package com.melrovex.hbo.api.request.register;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the registration call: the partner's name, contact, address and photo.
 */
public class RegisterRequestData {

    /**
     * requestData trims the mobile before setting it; the other text fields are taken as typed,
     * spaces included.
     */
    @SerializedName("mobile")
    private String mobile;

    @SerializedName("name")
    private String name;

    @SerializedName("email")
    private String email;

    @SerializedName("pincode")
    private String pincode;

    @SerializedName("city")
    private String city;

    @SerializedName("state")
    private String state;

    @SerializedName("address")
    private String address;

    /**
     * Has a setter but no getter, so it is only written out.
     */
    @SerializedName("image_id")
    private String imageId;

    /** Home business owner profile (RegisterHboActivity). */
    @SerializedName("user_type")
    private String userType;

    /**
     * The four profile answers take the label of the checked radio button, not an id. They stay
     * null when the profile block is hidden or no button in the group is checked.
     */
    @SerializedName("gender")
    private String gender;

    @SerializedName("married")
    private String married;

    @SerializedName("children")
    private String children;

    @SerializedName("selling")
    private String selling;

    /**
     * Read by RegisterHboActivity to pass the typed mobile to OtpActivity under the extra key
     * data.
     */
    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setMarried(String married) {
        this.married = married;
    }

    public void setChildren(String children) {
        this.children = children;
    }

    public void setSelling(String selling) {
        this.selling = selling;
    }
}
