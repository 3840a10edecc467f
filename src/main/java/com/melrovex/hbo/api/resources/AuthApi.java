/*
 * Declares the backend's HTTP endpoints as a Retrofit service interface, and Retrofit builds the
 * implementation at runtime. Each method returns a Call, which sends nothing until the caller runs
 * execute or enqueue, and each Call can run only once, so a retry needs clone. Request bodies are
 * typed request objects, Gson JsonObject values or plain maps, and the converter configured on the
 * Retrofit instance turns them into the request and the reply into the declared response class.
 * Paths without a leading slash are appended to the base URL's path, while paths starting with a
 * slash resolve against the host root and drop any path in the base URL.
 */
package com.melrovex.hbo.api.resources;

import com.melrovex.hbo.api.model.CustomAmoutData;
import com.melrovex.hbo.api.model.GetPaymentTokenData;
import com.melrovex.hbo.api.model.GetPaymentUpdateStatus;
import com.melrovex.hbo.api.model.InhitiateReturnData;
import com.melrovex.hbo.api.request.Category.CategoryBag;
import com.melrovex.hbo.api.request.ImageUpload.ImageUploadRequestData;
import com.melrovex.hbo.api.request.ImageUpload.ImageUploadResponseData;
import com.melrovex.hbo.api.request.Kyc.KYCuploadResult;
import com.melrovex.hbo.api.request.Kyc.KycResponseData;
import com.melrovex.hbo.api.request.Kyc.UploadKycRequestData;
import com.melrovex.hbo.api.request.Tutorial.TutorialResponseData;
import com.melrovex.hbo.api.request.Whatsapp.WhatsappRequestData;
import com.melrovex.hbo.api.request.Whatsapp.WhatsappResponseData;
import com.melrovex.hbo.api.request.base.BasicResponseData;
import com.melrovex.hbo.api.request.base.RequestData;
import com.melrovex.hbo.api.request.base.ResponseData;
import com.melrovex.hbo.api.request.buyCollection.RequestCollectionResponseData;
import com.melrovex.hbo.api.request.chirp.ChirpResponseData;
import com.melrovex.hbo.api.request.collectionDetail.CollectionsDetailResponseData;
import com.melrovex.hbo.api.request.collectionHistory.CollectionReturnData;
import com.melrovex.hbo.api.request.collectionHistory.CollectionsHistoryResponseData;
import com.melrovex.hbo.api.request.collections.CollectionsResponseData;
import com.melrovex.hbo.api.request.config.ConfigData;
import com.melrovex.hbo.api.request.customBag.CustomBagRequestData;
import com.melrovex.hbo.api.request.customBag.HboEnabledProductsResponseData;
import com.melrovex.hbo.api.request.customerDetails.CustomerData;
import com.melrovex.hbo.api.request.earning.MyEarningData;
import com.melrovex.hbo.api.request.faq.FaqResponseData;
import com.melrovex.hbo.api.request.friendReferal.AddFriendReferalResponseData;
import com.melrovex.hbo.api.request.homepage.HomepageResponseData;
import com.melrovex.hbo.api.request.login.LoginResponseData;
import com.melrovex.hbo.api.request.markAsSold.MarkReturnRequestData;
import com.melrovex.hbo.api.request.markAsSold.MarkSoldRequestData;
import com.melrovex.hbo.api.request.myBank.AddMyBankDetailsRequestData;
import com.melrovex.hbo.api.request.myBank.MyBankDetailResponseData;
import com.melrovex.hbo.api.request.mysales.SalesDetailResponseData;
import com.melrovex.hbo.api.request.otp.OtpRequestData;
import com.melrovex.hbo.api.request.otp.OtpResponseData;
import com.melrovex.hbo.api.request.payment.AddPaymentRequestData;
import com.melrovex.hbo.api.request.payment.PaymentResponseData;
import com.melrovex.hbo.api.request.paymentDue.PaymentDueResponseData;
import com.melrovex.hbo.api.request.productDetail.ProductDetailResponseData;
import com.melrovex.hbo.api.request.referalOrders.ReferalOrderResponseData;
import com.melrovex.hbo.api.request.register.RegisterRequestData;
import com.melrovex.hbo.api.request.register.RegisterResponseData;
import com.melrovex.hbo.api.request.registration.RegistrationResponseData;
import com.melrovex.hbo.api.request.salesReport.SalesReportResponseData;
import com.melrovex.hbo.api.request.salesReportDetail.SalesReportDetailResponseData;
import com.melrovex.hbo.api.request.shipmentRequest.ShipmentDetailsData;
import com.melrovex.hbo.api.request.verifyOtp.OtpVerifyRequestData;
import com.melrovex.hbo.api.request.verifyOtp.OtpVerifyResponseData;
import com.melrovex.hbo.api.request.wallet.WalletResponseData;
import com.melrovex.hbo.presentation.Login.address.addresspojo.AddressFromPinCode;
import com.melrovex.hbo.presentation.dashboard.scanner.ProductResult;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Several methods share a path and differ only in request or response type, so the method a caller
 * picks decides how the reply is parsed.
 */
public interface AuthApi {

    @POST("rest/api/register")
    Call<RegistrationResponseData> registerUser(@Body RequestData d);

    @POST("api/v1/users/register")
    Call<RegisterResponseData> registerUserwithAddress(@Body RegisterRequestData d);

    @POST("api/v2/users/register")
    Call<RegisterResponseData> registerUserwithAddressV2(@Body RegisterRequestData d);

    /**
     * The map's entries become the body's fields, so key names must match what the server reads,
     * and nothing checks them at compile time.
     */
    @POST("rest/api/login")
    Call<LoginResponseData> login(@Body HashMap<String, String> body);

    @POST("rest/api/update_user")
    Call<BasicResponseData> editUser(@Body RequestData d);

    @POST("rest/api/validate-mobile-no")
    Call<BasicResponseData> validateMobileNo(@Body HashMap<String, String> body);

    @POST("api/v1/users/updateFcm")
    Call<ResponseData> updateFcm(@Body HashMap<String, String> body);

    /**
     * requestOtp and verifyOtp post to the same path. Only the body type differs, and the reply is
     * parsed as OtpResponseData or OtpVerifyResponseData depending on which method is called.
     */
    @POST("api/v1/users/login")
    Call<OtpResponseData> requestOtp(@Body OtpRequestData d);

    @POST("api/v1/users/login")
    Call<OtpVerifyResponseData> verifyOtp(@Body OtpVerifyRequestData d);

    @POST("services/session/token")
    Call<String> getToken();

    /**
     * This also posts an empty body, and the reply is parsed as an array of strings.
     */
    @POST("rest/user/logout")
    Call<String[]> logout();

    //    Dashboard

    @GET("api/v1/users/dashboard")
    Call<HomepageResponseData> getHomepageData(@QueryMap HashMap<String, String> query);

    /**
     * This and getSearchresult just below call the same absolute path. Map entries become query
     * parameters, and Retrofit throws IllegalArgumentException while building the request if a key
     * or value is null.
     */
    @GET("/api/v2/catalog/productDetailById")
    Call<ProductResult> getBarcodeScanResult(@QueryMap HashMap<String, String> query);

//    Scan barcode2
@GET("/api/v2/catalog/productDetailById")
Call<ProductResult> getSearchresult(@QueryMap HashMap<String, String> query);

    @GET("api/v1/users/customerSoldProducts")
    Call<SalesDetailResponseData> getMySales();

    /**
     * getMyCollections and getMyCollectionsByType share this path, and passing an empty map to the
     * second produces the same request as the first.
     */
    @GET("api/v2/catalog/listCollections")
    Call<CollectionsResponseData> getMyCollections();

    @GET("api/v2/catalog/listCollections")
    Call<CollectionsResponseData> getMyCollectionsByType(@QueryMap HashMap<String, String> query);

    @GET("api/v1/users/homepage")
    Call<CollectionsResponseData> getDashboardCollections();

    @GET("api/v1/users/listCollections")
    Call<CollectionsResponseData> getCollections();


    /**
     * markAsSold sends a raw map to the users path, while markAsSoldV2 sends a typed
     * MarkSoldRequestData to the transaction path. The two return methods below follow the same
     * split, and all four parse ResponseData.
     */
    @POST("api/v1/users/markSold")
    Call<ResponseData> markAsSold(@Body HashMap<String, String> body);

    @POST("api/v2/transaction/markSold")
    Call<ResponseData> markAsSoldV2(@Body MarkSoldRequestData request);

    @POST("api/v1/users/markReturn")
    Call<ResponseData> markAsReturn(@Body HashMap<String, String> body);

    @POST("api/v2/transaction/markReturn")
    Call<ResponseData> markAsReturnV2(@Body MarkReturnRequestData request);

    /**
     * getCollectionDetails and getCollectionDetailsV2 use different paths but the same response
     * class, so a caller can switch between them without changing how the reply is handled.
     */
    @GET("api/v1/users/collectionDetails")
    Call<CollectionsDetailResponseData> getCollectionDetails(@QueryMap HashMap<String, String> query);

    @GET("api/v2/catalog/collectionDetails")
    Call<CollectionsDetailResponseData> getCollectionDetailsV2(@QueryMap HashMap<String, String> query);

    @GET("api/v1/users/productDetail")
    Call<ProductDetailResponseData> getProductDetails(@QueryMap HashMap<String, String> query);

    @GET("api/v1/users/getKYCData")
    Call<KycResponseData> getKycData();

    @GET("api/v2/users/kycDetails")
    Call<KycResponseData> getKycDataV2();

    /**
     * The image travels inside this object as the converter serializes it, as an ordinary body
     * rather than a multipart upload.
     */
    @POST("api/v1/users/uploadkyc")
    Call<ImageUploadResponseData> uploadImage(@Body ImageUploadRequestData d);

    @POST("api/v1/users/uploadKYCData")
    Call<KycResponseData> uploadKycData(@Body UploadKycRequestData d);

    /**
     * This takes the same request type as uploadKycData but parses the reply as KYCuploadResult
     * instead of KycResponseData.
     */
    @POST("api/v2/users/saveKycDetails")
    Call<KYCuploadResult> uploadKycDataV2(@Body UploadKycRequestData d);

    @GET("api/v1/users/salesReport")
    Call<SalesReportResponseData> getSalesReport();

    @GET("api/v1/users/getSalesReportDetail")
    Call<SalesReportDetailResponseData> getSalesReportDetail(@QueryMap HashMap<String, String> query);

    //    MyEarning
    @GET("api/v2/transaction/earningDetails")
    Call<MyEarningData> getMyEarning(@QueryMap HashMap<String, String> query);

    @GET("api/v1/users/getPayments")
    Call<PaymentResponseData> getPayments(@QueryMap HashMap<String, String> query);

    /**
     * The name differs from getSearchresult above only by letter case. This method calls the users
     * search path and parses a collection detail list, not a single ProductResult.
     */
    @GET("api/v1/users/searchProducts")
    Call<CollectionsDetailResponseData> getSearchResult(@QueryMap HashMap<String, String> map);

    /**
     * BigInteger values let the map carry integers beyond the range of long, and their JSON form
     * depends on the converter.
     */
    @POST("api/v1/users/addSpotDetails")
    Call<ChirpResponseData> addSpotDetails(@Body HashMap<String,BigInteger> map);

    @GET("api/v1/users/getChirpDetails")
    Call<ChirpResponseData> getChirpPoints();

    @POST("api/v1/users/saveChirpDetails")
    Call<WhatsappResponseData> getCherpId(@Body WhatsappRequestData request);

    @GET("api/v2/config/configDetails")
    Call<ConfigData> getConfigData();

    @GET("api/v1/users/getFaqs")
    Call<FaqResponseData> getFaq(@QueryMap HashMap<String, String> query);

    @GET("api/v1/users/getBankDetails")
    Call<MyBankDetailResponseData> getBankDetails();

    /**
     * The bank read, write and CV read endpoints all parse MyBankDetailResponseData, so one model
     * covers all three replies.
     */
    @POST("api/v1/users/addBankDetail")
    Call<MyBankDetailResponseData> addBankDetails(@Body AddMyBankDetailsRequestData request);

    @GET("api/v1/users/getCvBankDetails")
    Call<MyBankDetailResponseData> getCvBankDetails();

    @GET("api/v1/users/collectionHistory")
    Call<CollectionsHistoryResponseData> getCollectionHistory();


    /**
     * The leading slash makes this absolute on the host, and the request carries no parameters.
     */
    @GET("/api/v2/catalog/categoryCollectionDetails")
    Call<CategoryBag> getCategoryFromBag();

    @POST("api/v1/users/requestCollection")
    Call<RequestCollectionResponseData> requestCollection(@Body HashMap<String, String> map);

    @GET("api/v1/users/getPaymentDue")
    Call<PaymentDueResponseData> getPaymentDue(@QueryMap HashMap<String, String> map);

    @POST("api/v1/users/editCustomerData")
    Call<ResponseData> editCustomerDetails(@Body CustomerData d);

    /**
     * This and getCategoryDetails take a free-form JsonObject, so the caller builds the filter
     * fields by hand. getHboEnabledProducts sends its filters as query parameters instead.
     */
    @POST("api/v2/catalog/getFilteredHboProducts")
    Call<HboEnabledProductsResponseData> getHboEnabledProductsNew(@Body JsonObject body);

    @GET("api/v2/catalog/getHBOProducts")
    Call<HboEnabledProductsResponseData> getHboEnabledProducts(@QueryMap HashMap<String, String> map);

    @POST("api/v2/catalog/getUserProducts")
    Call<HboEnabledProductsResponseData> getCategoryDetails(@Body JsonObject body);

    @POST("api/v2/users/createUserCollection")
    Call<ResponseData> createCustomBag(@Body CustomBagRequestData d);

    @GET("api/v1/users/walletTransaction")
    Call<WalletResponseData> getWalletDetail(@QueryMap HashMap<String, String> map);

    @POST("api/v1/users/saveReferredUser")
    Call<AddFriendReferalResponseData> setReferedUser(@Body HashMap<String, String> map);

    @GET("api/v1/users/getTutorials")
    Call<TutorialResponseData> getTutorialDetails(@QueryMap HashMap<String, String> map);

    @POST("api/v1/users/pincodeDetails")
    Call<AddressFromPinCode> getPincodeData(@Body HashMap<String, String> map);


    // Orders Listing
    @GET("api/v1/users/referralOrders")
    Call<ReferalOrderResponseData> getReferalOrders();


    /**
     * This posts to the relative users/createPayment path, which is a different endpoint from the
     * absolute /api/v2/orders/createPayment used by getPaymentToken.
     */
    @POST("api/v1/users/createPayment")
    Call<ResponseData> addPaymentDetailss(@Body AddPaymentRequestData d);

    /**
     * This and getReturnableProduct below read the orders paths through query maps, with the same
     * null-entry rule as the other QueryMap methods.
     */
    @GET("api/v2/orders/orderDetails")
    Call<ShipmentDetailsData> getShipmentData(@QueryMap HashMap<String, String> query);

//    Return
    @GET("api/v2/orders/returnableProducts")
    Call<CollectionReturnData> getReturnableProduct(@QueryMap HashMap<String, String> query);

    /**
     * The return request body is a JsonObject, so the caller must supply every field the server
     * needs.
     */
    @POST("api/v1/users/returnShipment")
    Call<InhitiateReturnData> inhitiateReturnCall(@Body JsonObject body);

//    Payment

    @POST("/api/v2/orders/updatePayment")
    Call<GetPaymentUpdateStatus> updatePaymentStatus(@Body JsonObject body);


    /**
     * updatePaymentStatus above and this method both use absolute paths, so the base URL's path is
     * dropped for them. This one sends a typed CustomAmoutData body, while the update sends a
     * free-form JsonObject.
     */
    @POST("/api/v2/orders/createPayment")
    Call<GetPaymentTokenData> getPaymentToken(@Body CustomAmoutData body);

    @POST("api/v1/users/review")
    Call<ResponseData> addFeedback(@Body HashMap<String, String> map);

    @POST
    Call<JsonElement> getBasicJsonData(@Url String url);
}
