/*
 * Gathers one static factory per server call. Each factory packs its arguments into the input its
 * request class takes: a HashMap of named parameters, a typed request-data object, a Gson
 * JsonObject, or nothing. It then builds that request around the caller's delegate, calls execute
 * on it and returns it. The class has no fields, so no state passes between calls and nothing here
 * fixes an order of calls. Callers omit optional collection ids by passing the string "-1"; those
 * keys are then left out. Numeric text is parsed here, so malformed numbers throw to the caller
 * before any request exists.
 */
package com.melrovex.hbo.api;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.melrovex.hbo.api.model.CustomAmoutData;
import com.melrovex.hbo.api.model.GetPaymentTokenData;
import com.melrovex.hbo.api.model.GetPaymentUpdateStatus;
import com.melrovex.hbo.api.model.InhitiateReturnData;
import com.melrovex.hbo.api.request.Category.CategoryBag;
import com.melrovex.hbo.api.request.Category.GetBarcodeScanResut;
import com.melrovex.hbo.api.request.Category.GetCategoryDetails;
import com.melrovex.hbo.api.request.Category.GetCategoryFromBag;
import com.melrovex.hbo.api.request.Category.GetSerachResult;
import com.melrovex.hbo.api.request.ImageUpload.ImageUploadRequest;
import com.melrovex.hbo.api.request.ImageUpload.ImageUploadRequestData;
import com.melrovex.hbo.api.request.ImageUpload.ImageUploadResponseData;
import com.melrovex.hbo.api.request.Kyc.GetKycRequest;
import com.melrovex.hbo.api.request.Kyc.KYCuploadResult;
import com.melrovex.hbo.api.request.Kyc.KycResponseData;
import com.melrovex.hbo.api.request.Kyc.UploadKycRequest;
import com.melrovex.hbo.api.request.Kyc.UploadKycRequestData;
import com.melrovex.hbo.api.request.PaymentGateway.GetPaymentToken;
import com.melrovex.hbo.api.request.PaymentGateway.UpdatePaymentStatus;
import com.melrovex.hbo.api.request.Tutorial.TutorialRequest;
import com.melrovex.hbo.api.request.Tutorial.TutorialResponseData;
import com.melrovex.hbo.api.request.Whatsapp.WhatsappRequest;
import com.melrovex.hbo.api.request.Whatsapp.WhatsappRequestData;
import com.melrovex.hbo.api.request.Whatsapp.WhatsappResponseData;
import com.melrovex.hbo.api.request.base.BasicResponseData;
import com.melrovex.hbo.api.request.base.Request;
import com.melrovex.hbo.api.request.base.RequestData;
import com.melrovex.hbo.api.request.base.ResponseData;
import com.melrovex.hbo.api.request.basicrequest.BasicJsonRequest;
import com.melrovex.hbo.api.request.buyCollection.BuyCollectionRequest;
import com.melrovex.hbo.api.request.buyCollection.RequestCollectionResponseData;
import com.melrovex.hbo.api.request.buyCollection.SellableCollectionRequest;
import com.melrovex.hbo.api.request.chirp.AddChirpPointRequest;
import com.melrovex.hbo.api.request.chirp.ChirpResponseData;
import com.melrovex.hbo.api.request.chirp.GetChirpPointRequest;
import com.melrovex.hbo.api.request.collectionDetail.CollectionDetailRequest;
import com.melrovex.hbo.api.request.collectionDetail.CollectionsDetailResponseData;
import com.melrovex.hbo.api.request.collectionHistory.CollectionHistoryRequest;
import com.melrovex.hbo.api.request.collectionHistory.CollectionReadyForReturnRequest;
import com.melrovex.hbo.api.request.collectionHistory.CollectionReturnData;
import com.melrovex.hbo.api.request.collectionHistory.CollectionsHistoryResponseData;
import com.melrovex.hbo.api.request.collections.CollectionRequest;
import com.melrovex.hbo.api.request.collections.CollectionsResponseData;
import com.melrovex.hbo.api.request.collections.MyCollectionRequest;
import com.melrovex.hbo.api.request.config.ConfigData;
import com.melrovex.hbo.api.request.config.ConfigRequest;
import com.melrovex.hbo.api.request.customBag.CustomBagCreateRequest;
import com.melrovex.hbo.api.request.customBag.CustomBagRequestData;
import com.melrovex.hbo.api.request.customBag.GetCollectionHBOproducts;
import com.melrovex.hbo.api.request.customBag.HboEnabledProductsRequest;
import com.melrovex.hbo.api.request.customBag.HboEnabledProductsResponseData;
import com.melrovex.hbo.api.request.customerDetails.CustomerData;
import com.melrovex.hbo.api.request.customerDetails.EditCustomerDetailRequest;
import com.melrovex.hbo.api.request.dashboard.DashboardCollectionRequest;
import com.melrovex.hbo.api.request.earning.MyEarningData;
import com.melrovex.hbo.api.request.earning.MyEarningRequest;
import com.melrovex.hbo.api.request.faq.FaqRequest;
import com.melrovex.hbo.api.request.faq.FaqResponseData;
import com.melrovex.hbo.api.request.fcmUpdate.FcmUpdateRequest;
import com.melrovex.hbo.api.request.feedback.FeedbackRequest;
import com.melrovex.hbo.api.request.friendReferal.AddFriendReferalRequest;
import com.melrovex.hbo.api.request.friendReferal.AddFriendReferalResponseData;
import com.melrovex.hbo.api.request.homepage.HomepageRequest;
import com.melrovex.hbo.api.request.homepage.HomepageResponseData;
import com.melrovex.hbo.api.request.login.GetTokenRequest;
import com.melrovex.hbo.api.request.login.LoginRequest;
import com.melrovex.hbo.api.request.login.LoginResponseData;
import com.melrovex.hbo.api.request.login.LogoutRequest;
import com.melrovex.hbo.api.request.markAsReturn.MarkReturnRequest;
import com.melrovex.hbo.api.request.markAsSold.MarkReturnRequestData;
import com.melrovex.hbo.api.request.markAsSold.MarkSoldRequest;
import com.melrovex.hbo.api.request.markAsSold.MarkSoldRequestData;
import com.melrovex.hbo.api.request.myBank.AddMyBankDetailRequest;
import com.melrovex.hbo.api.request.myBank.AddMyBankDetailsRequestData;
import com.melrovex.hbo.api.request.myBank.CvBankDetailRequest;
import com.melrovex.hbo.api.request.myBank.MyBankDetailRequest;
import com.melrovex.hbo.api.request.myBank.MyBankDetailResponseData;
import com.melrovex.hbo.api.request.mysales.MySalesRequest;
import com.melrovex.hbo.api.request.mysales.SalesDetailResponseData;
import com.melrovex.hbo.api.request.otp.OtpRequest;
import com.melrovex.hbo.api.request.otp.OtpRequestData;
import com.melrovex.hbo.api.request.otp.OtpResponseData;
import com.melrovex.hbo.api.request.payment.AddPaymentRequest;
import com.melrovex.hbo.api.request.payment.AddPaymentRequestData;
import com.melrovex.hbo.api.request.payment.GetPaymentRequest;
import com.melrovex.hbo.api.request.payment.PaymentResponseData;
import com.melrovex.hbo.api.request.paymentDue.PaymentDueRequest;
import com.melrovex.hbo.api.request.paymentDue.PaymentDueResponseData;
import com.melrovex.hbo.api.request.pincode.PincodeDataRequest;
import com.melrovex.hbo.api.request.productDetail.ProductDetailRequest;
import com.melrovex.hbo.api.request.productDetail.ProductDetailResponseData;
import com.melrovex.hbo.api.request.referalOrders.ReferalOrderRequest;
import com.melrovex.hbo.api.request.referalOrders.ReferalOrderResponseData;
import com.melrovex.hbo.api.request.register.RegisterRequest;
import com.melrovex.hbo.api.request.register.RegisterRequestData;
import com.melrovex.hbo.api.request.register.RegisterResponseData;
import com.melrovex.hbo.api.request.registration.EditUserRequest;
import com.melrovex.hbo.api.request.registration.RegistrationRequest;
import com.melrovex.hbo.api.request.registration.RegistrationResponseData;
import com.melrovex.hbo.api.request.registration.ValidateMobileRequest;
import com.melrovex.hbo.api.request.salesReport.SalesReportRequest;
import com.melrovex.hbo.api.request.salesReport.SalesReportResponseData;
import com.melrovex.hbo.api.request.salesReportDetail.SalesReportDetailRequest;
import com.melrovex.hbo.api.request.salesReportDetail.SalesReportDetailResponseData;
import com.melrovex.hbo.api.request.search.SearchRequest;
import com.melrovex.hbo.api.request.shipmentRequest.ShipmentDetailsData;
import com.melrovex.hbo.api.request.shipmentRequest.ShipmentRequest;
import com.melrovex.hbo.api.request.verifyOtp.OtpVefifyRequest;
import com.melrovex.hbo.api.request.verifyOtp.OtpVerifyRequestData;
import com.melrovex.hbo.api.request.verifyOtp.OtpVerifyResponseData;
import com.melrovex.hbo.api.request.wallet.WalletRequest;
import com.melrovex.hbo.api.request.wallet.WalletResponseData;
import com.melrovex.hbo.presentation.Login.address.addresspojo.AddressFromPinCode;
import com.melrovex.hbo.presentation.dashboard.scanner.ProductResult;
import com.melrovex.hbo.api.model.User;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.util.HashMap;

/**
 * Holds no fields and every method is static, so callers reach each server call through the class
 * name; an instance made with the public constructor carries nothing the methods read.
 */
public class ApiRequestHandler {

    /**
     * Empty constructor: creating an instance sets up no state, and none of the static methods
     * depend on one having been created.
     */
    public ApiRequestHandler() {

    }

    /**
     * Sends no parameters and builds the request straight from a path string; the delegate is
     * typed for a raw JsonElement, so whoever receives the result must pick the JSON tree apart
     * itself rather than getting a parsed model.
     */
    public static BasicJsonRequest getRoles(@NonNull Request.RequestDelegate<JsonElement> delegate) {
        BasicJsonRequest req = new BasicJsonRequest("rest/api/registration_json", delegate);
        // Execute is called before the request is returned, so the caller gets back an object that
        // has already been told to run. Keeping the returned value is optional as far as this
        // class is concerned, and every factory below follows this same order.
        req.execute();
        return req;
    }


    /**
     * Same raw-JSON shape as getRoles but against the select-options path; no parameters are added
     * here, so two calls build identical requests.
     */
    public static BasicJsonRequest getOfficeDetailOptions(@NonNull Request.RequestDelegate<JsonElement> delegate) {
        BasicJsonRequest req = new BasicJsonRequest("reg_user/selectoptions/json", delegate);
        req.execute();
        return req;
    }


    /**
     * Takes no input; the delegate is typed for a String, so the token arrives as plain text
     * rather than inside a response model.
     */
    public static GetTokenRequest getToken(@NonNull Request.RequestDelegate<String> delegate) {
        GetTokenRequest req = new GetTokenRequest(delegate);
        req.execute();
        return req;
    }

    /**
     * No parameters are sent; the delegate is typed for a String array, so the logout reply is
     * handed over as a list of strings.
     */
    public static LogoutRequest logout(@NonNull Request.RequestDelegate<String[]> delegate) {
        LogoutRequest req = new LogoutRequest(delegate);
        req.execute();
        return req;
    }

    /**
     * Sends the credentials under the username and password keys; the first argument, though named
     * email, is sent as the username value without any change or check.
     */
    public static LoginRequest login(String email,
                                     String password,
                                     @NonNull Request.RequestDelegate<LoginResponseData> delegate) {

        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("username", email);
        requestParams.put("password", password);
        // The device's Firebase Instance ID token is looked up synchronously at this point and
        // sent with the credentials. getToken can return null when no token has been generated
        // yet, and HashMap stores that null under fcm_id rather than dropping the key.
        requestParams.put("fcm_id", FirebaseInstanceId.getInstance().getToken());
        LoginRequest req = new LoginRequest(requestParams, delegate);
        req.execute();
        return req;
    }

    /**
     * The shipment id is sent under the user_collections_id key, so the map holds just that one
     * entry and a shipment is looked up by a user-collection id.
     */
    public static ShipmentRequest getShipmentDetails(String shipmentId, String userType,
                                                     @NonNull Request.RequestDelegate<ShipmentDetailsData> delegate) {

        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("user_collections_id", shipmentId);
        ShipmentRequest req = new ShipmentRequest(requestParams, delegate);
        req.execute();
        return req;
    }

    /**
     * Sends only the mobile number; the reply uses the shared BasicResponseData type, so callers
     * read a generic status instead of a model made for this call.
     */
    public static ValidateMobileRequest validateMobile(String mobile,
                                                       @NonNull Request.RequestDelegate<BasicResponseData> delegate) {
        HashMap<String, String> requestParams = new HashMap<>();

        requestParams.put("mobile", mobile);

        ValidateMobileRequest req = new ValidateMobileRequest(requestParams, delegate);
        req.execute();
        return req;
    }

    /**
     * Wraps the whole User in a RequestData envelope through setObject, so the field names on the
     * wire come from how the request serialises User, not from keys chosen in this method.
     */
    public static RegistrationRequest userRegister(User user,
                                                   @NonNull Request.RequestDelegate<RegistrationResponseData> delegate) {

        RequestData requestData = new RequestData();
        requestData.setObject(user);
        RegistrationRequest registrationRequest = new RegistrationRequest(requestData, delegate);
        registrationRequest.execute();
        return registrationRequest;
    }

    /**
     * Uses the same envelope as userRegister but goes through EditUserRequest, and expects the
     * generic BasicResponseData back instead of a registration model.
     */
    public static EditUserRequest editUser(User user,
                                           @NonNull Request.RequestDelegate<BasicResponseData> delegate) {

        RequestData requestData = new RequestData();
        requestData.setObject(user);
        // Logs the Gson form of the envelope at error level on every edit before the request is
        // built. By Gson's default, fields of the User that are null are left out of this output.
        Log.e("request", new Gson().toJson(requestData));
        EditUserRequest editUserRequest = new EditUserRequest(requestData, delegate);
        editUserRequest.execute();
        return editUserRequest;
    }

    /**
     * The caller fills the ImageUploadRequestData; this method only pairs it with the delegate and
     * starts it, adding no parameters of its own.
     */
    public static ImageUploadRequest uploadImage(ImageUploadRequestData imageUploadRequestData,
                                                 @NonNull Request.RequestDelegate<ImageUploadResponseData> delegate) {
        ImageUploadRequest imageUploadRequest = new ImageUploadRequest(imageUploadRequestData, delegate);
        imageUploadRequest.execute();
        return imageUploadRequest;
    }

    /**
     * Asks for a one-time code using the caller-built OtpRequestData; nothing here records that a
     * code was requested.
     */
    public static OtpRequest requestOtp(OtpRequestData otpRequestData,
                                        @NonNull Request.RequestDelegate<OtpResponseData> delegate) {
        OtpRequest otpRequest = new OtpRequest(otpRequestData, delegate);
        otpRequest.execute();
        return otpRequest;
    }

    /**
     * Verifies a code using caller-built data. This method does not check that requestOtp ran
     * first, so each call stands on its own.
     */
    public static OtpVefifyRequest verifyOtp(OtpVerifyRequestData otpVerifyRequestData,
                                             @NonNull Request.RequestDelegate<OtpVerifyResponseData> delegate) {
        OtpVefifyRequest otpVefifyRequest = new OtpVefifyRequest(otpVerifyRequestData, delegate);
        otpVefifyRequest.execute();
        return otpVefifyRequest;
    }

    /**
     * The pincode is passed and stored as a string, so leading zeros survive. The reply is parsed
     * straight into the AddressFromPinCode model used by the address screens.
     */
    public static PincodeDataRequest getPincodeResponse(String pincode,
                                                        @NonNull Request.RequestDelegate<AddressFromPinCode> delegate) {
        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("pincode", pincode);
        PincodeDataRequest pincodeDataRequest = new PincodeDataRequest(requestParams, delegate);
        pincodeDataRequest.execute();
        return pincodeDataRequest;
    }

    /**
     * Unlike userRegister, which wraps a User in RequestData, this passes a caller-built
     * RegisterRequestData straight through and expects RegisterResponseData back.
     */
    public static RegisterRequest registerUser(RegisterRequestData registerRequestData,
                                               @NonNull Request.RequestDelegate<RegisterResponseData> delegate) {
        RegisterRequest registerRequest = new RegisterRequest(registerRequestData, delegate);
        registerRequest.execute();
        return registerRequest;
    }

    /**
     * Sends no parameters; the list comes back in CollectionsResponseData, the same model used by
     * the other collection-list calls below.
     */
    public static CollectionRequest getCollections(@NonNull Request.RequestDelegate<CollectionsResponseData> delegate) {
        CollectionRequest collectionRequest = new CollectionRequest(delegate);
        collectionRequest.execute();
        return collectionRequest;
    }

    public static MyCollectionRequest getMyCollections(@NonNull Request.RequestDelegate<CollectionsResponseData> delegate) {
        // Passes null as the parameter map. This is the same form getMyCollectionsByType uses when
        // its user type is null, so both methods build the same request in that case.
        MyCollectionRequest myCollectionRequest = new MyCollectionRequest(null, delegate);
        myCollectionRequest.execute();
        return myCollectionRequest;
    }

    /**
     * Always sends collection_id and user_type. The user collection id is optional through the
     * "-1" sentinel, and userCollectionId must not be null. For example, ("12", "x", "-1", ...)
     * yields {collection_id=12, user_type=x}, while ("12", "x", "45", ...) adds
     * user_collections_id=45.
     */
    public static CollectionDetailRequest getCollectionDetails(String collectionId,
                                                               String userType,
                                                               String userCollectionId,
                                                               boolean showPersonal,
                                                               @NonNull Request.RequestDelegate<CollectionsDetailResponseData> delegate) {
        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("collection_id", collectionId);
        requestParams.put("user_type", userType);
        // "-1" marks an absent user collection id
        if (!userCollectionId.equals("-1"))
            requestParams.put("user_collections_id", userCollectionId);
        CollectionDetailRequest collectionDetailRequest = new CollectionDetailRequest(requestParams, delegate);
        collectionDetailRequest.execute();
        return collectionDetailRequest;
    }

    /**
     * Traces like this: ("7", "t", "-1", "45") sends product_id=7, user_type=t, new=1 and
     * user_collections_id=45, and leaves out collection_id. Both optional ids use the "-1"
     * sentinel and both must be non-null.
     */
    public static ProductDetailRequest getProductDetails(String productId,
                                                         String userType,
                                                         String collectionId,
                                                         String userCollectionId,
                                                         @NonNull Request.RequestDelegate<ProductDetailResponseData> delegate) {
        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("product_id", productId);
        requestParams.put("user_type", userType);
        // The new flag is set to "1" on every product-detail call, whatever the other arguments
        // are.
        requestParams.put("new", "1");
        // The two sentinel checks are independent. Passing "-1" for both sends only the product
        // id, user type and the new flag.
        if (!collectionId.equals("-1"))
            requestParams.put("collection_id", collectionId);
        if (!userCollectionId.equals("-1"))
            requestParams.put("user_collections_id", userCollectionId);
        ProductDetailRequest productDetailRequest = new ProductDetailRequest(requestParams, delegate);
        productDetailRequest.execute();
        return productDetailRequest;
    }

    /**
     * Builds a typed MarkSoldRequestData instead of a map. The ids and buyer fields are set as
     * given, and only the price and user collection id are converted to numbers.
     */
    public static MarkSoldRequest markAsSold(String productId,
                                             String collectionId, String userCollectionId, String buyerName,
                                             String buyerMobile, String price,
                                             @NonNull Request.RequestDelegate<ResponseData> delegate) {
        MarkSoldRequestData requestData = new MarkSoldRequestData();
        requestData.setProductId(productId);
        requestData.setCollectionId(collectionId);
        requestData.setCustomerMobile(buyerMobile);
        requestData.setCustomerName(buyerName);
        // A null or empty price becomes 0 (TextUtils.isEmpty treats null as empty), and "450"
        // becomes 450. Text such as "450.5", "abc", or a value above Integer.MAX_VALUE throws
        // NumberFormatException before any request is built.
        requestData.setAmountCollected(TextUtils.isEmpty(price) ? 0 : Integer.parseInt(price));
        // When the id is "-1", setUserCollectionsId is never called, so that field keeps whatever
        // MarkSoldRequestData starts with. Otherwise "45" becomes 45, and non-numeric text throws
        // NumberFormatException.
        if (!userCollectionId.equals("-1"))
            requestData.setUserCollectionsId(Integer.parseInt(userCollectionId));
        MarkSoldRequest markSoldRequest = new MarkSoldRequest(requestData, delegate);
        markSoldRequest.execute();
        return markSoldRequest;
    }

    /**
     * Builds a typed MarkReturnRequestData with the product and collection ids as given. The
     * transaction id has no sentinel handling and must be numeric text.
     */
    public static MarkReturnRequest markAsReturn(String productId, String collectionId, String transactionId,
                                                 @NonNull Request.RequestDelegate<ResponseData> delegate) {
        MarkReturnRequestData requestData = new MarkReturnRequestData();
        requestData.setProductId(productId);
        requestData.setCollectionId(collectionId);
        // Integer.parseInt throws NumberFormatException for null, empty or non-numeric text, and
        // does so before the request object exists, so the delegate is never reached on that path.
        requestData.setTransactionId(Integer.parseInt(transactionId));
        MarkReturnRequest markReturnRequest = new MarkReturnRequest(requestData, delegate);
        markReturnRequest.execute();
        return markReturnRequest;
    }


    /**
     * Fetches KYC data with no parameters; the upload below uses a different reply type,
     * KYCuploadResult, so read and write are parsed separately.
     */
    public static GetKycRequest getKycData(@NonNull Request.RequestDelegate<KycResponseData> delegate) {
        GetKycRequest getKycRequest = new GetKycRequest(delegate);
        getKycRequest.execute();
        return getKycRequest;
    }

    /**
     * Passes the caller-built upload data straight through; no fields are checked or added here.
     */
    public static UploadKycRequest uploadKycData(UploadKycRequestData uploadKycRequestData, @NonNull Request.RequestDelegate<KYCuploadResult> delegate) {
        UploadKycRequest uploadKycRequest = new UploadKycRequest(uploadKycRequestData, delegate);
        uploadKycRequest.execute();
        return uploadKycRequest;
    }

    /**
     * Copies all four strings into WhatsappRequestData without conversion. Here the price stays
     * text, unlike markAsSold, which parses its price into an int.
     */
    public static WhatsappRequest getCherpId(String productId, String price, String source,String usertype, @NonNull Request.RequestDelegate<WhatsappResponseData> delegate) {
        WhatsappRequestData requestData = new WhatsappRequestData();
        requestData.setPrice(price);
        requestData.setProductId(productId);
        requestData.setSource(source);
        requestData.setUserType(usertype);
        WhatsappRequest whatsappRequest = new WhatsappRequest(requestData, delegate);
        whatsappRequest.execute();
        return whatsappRequest;
    }

    /**
     * Sends no parameters; sales details arrive in SalesDetailResponseData.
     */
    public static MySalesRequest getMySalesDetails(@NonNull Request.RequestDelegate<SalesDetailResponseData> delegate) {
        MySalesRequest mySalesRequest = new MySalesRequest(delegate);
        mySalesRequest.execute();
        return mySalesRequest;
    }

    /**
     * The branch depends only on userType. (null, "3") sends no parameters at all and drops cid,
     * while ("u", "3") sends user_type=u and collection_type=3.
     */
    public static MyCollectionRequest getMyCollectionsByType(String userType,String cid,
                                                             @NonNull Request.RequestDelegate<CollectionsResponseData> delegate) {
        MyCollectionRequest myCollectionRequest;
        if (userType!=null) {
            HashMap<String, String> requestParams = new HashMap<>();
            requestParams.put("user_type", userType);
            // When userType is set but cid is null, HashMap stores null under collection_type
            // rather than leaving the key out.
            requestParams.put("collection_type",cid);
            myCollectionRequest = new MyCollectionRequest(requestParams, delegate);
        }
        else {
            myCollectionRequest = new MyCollectionRequest(null, delegate);
        }

        myCollectionRequest.execute();
        return myCollectionRequest;
    }

    /**
     * Dashboard collections are fetched with no parameters and parsed with the same
     * CollectionsResponseData model as the other collection lists.
     */
    public static DashboardCollectionRequest getDashboardCollections(@NonNull Request.RequestDelegate<CollectionsResponseData> delegate) {
        DashboardCollectionRequest dashboardCollectionRequest = new DashboardCollectionRequest(delegate);
        dashboardCollectionRequest.execute();
        return dashboardCollectionRequest;
    }

    /**
     * Sends no parameters; report entries can be opened one by one through getSalesreportDetails
     * using a sale report id.
     */
    public static SalesReportRequest getSalesReport(@NonNull Request.RequestDelegate<SalesReportResponseData> delegate) {
        SalesReportRequest salesReportRequest = new SalesReportRequest(delegate);
        salesReportRequest.execute();
        return salesReportRequest;
    }

    /**
     * Sends no parameters; referral orders come back in ReferalOrderResponseData.
     */
    public static ReferalOrderRequest getReferalOrders(@NonNull Request.RequestDelegate<ReferalOrderResponseData> delegate) {
        ReferalOrderRequest referalOrderRequest = new ReferalOrderRequest(delegate);
        referalOrderRequest.execute();
        return referalOrderRequest;
    }

    /**
     * Reads the user's bank details with no parameters; the reply model is shared with
     * getCvBankDetails and addMyBankDetail.
     */
    public static MyBankDetailRequest getMyBankAccountDetails(@NonNull Request.RequestDelegate<MyBankDetailResponseData> delegate) {
        MyBankDetailRequest myBankDetailRequest = new MyBankDetailRequest(delegate);
        myBankDetailRequest.execute();
        return myBankDetailRequest;
    }

    /**
     * Uses its own request class but the same MyBankDetailResponseData reply as
     * getMyBankAccountDetails, so one model type serves both reads.
     */
    public static CvBankDetailRequest getCvBankDetails(@NonNull Request.RequestDelegate<MyBankDetailResponseData> delegate) {
        CvBankDetailRequest cvBankDetailRequest = new CvBankDetailRequest(delegate);
        cvBankDetailRequest.execute();
        return cvBankDetailRequest;
    }

    /**
     * Adding bank details also replies with MyBankDetailResponseData, so the caller receives data
     * in the same shape the two read calls return.
     */
    public static AddMyBankDetailRequest addMyBankDetail(AddMyBankDetailsRequestData addMyBankDetailsRequestData,
                                                         @NonNull Request.RequestDelegate<MyBankDetailResponseData> delegate)
    {
        AddMyBankDetailRequest addMyBankDetailRequest=new AddMyBankDetailRequest(addMyBankDetailsRequestData,delegate);
        addMyBankDetailRequest.execute();
        return addMyBankDetailRequest;
    }

    /**
     * Passes the caller-built payment data through and expects only the generic ResponseData back.
     */
    public static AddPaymentRequest addPaymentDetail(AddPaymentRequestData addPaymentRequestData,
                                                     @NonNull Request.RequestDelegate<ResponseData> delegate)
    {
        AddPaymentRequest addPaymentRequest=new AddPaymentRequest(addPaymentRequestData,delegate);
        addPaymentRequest.execute();
        return addPaymentRequest;
    }

    /**
     * The referer argument is sent under the user_type key; getFaqData maps its referer argument
     * to that same key.
     */
    public static GetPaymentRequest getPayments(String referer,
                                                @NonNull Request.RequestDelegate<PaymentResponseData> delegate)
    {
        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("user_type", referer);
        GetPaymentRequest getPaymentRequest=new GetPaymentRequest(requestParams,delegate);
        getPaymentRequest.execute();
        return getPaymentRequest;
    }

    /**
     * This is the only factory whose map holds BigInteger values, so the chirp id is not turned
     * into a string here; how it is written out is left to AddChirpPointRequest.
     */
    public static AddChirpPointRequest addChirpPoints(BigInteger chirpId,
                                                      @NonNull Request.RequestDelegate<ChirpResponseData> delegate)
    {
        HashMap<String, BigInteger> requestParams = new HashMap<>();
        requestParams.put("chirp_id", chirpId);

        AddChirpPointRequest addChirpPointRequest=new AddChirpPointRequest(requestParams,delegate);
        addChirpPointRequest.execute();
        return addChirpPointRequest;
    }

    /**
     * Reads chirp points with no parameters, using the same ChirpResponseData model the add call
     * replies with.
     */
    public static GetChirpPointRequest getChirpPoints(@NonNull Request.RequestDelegate<ChirpResponseData> delegate)
    {

        GetChirpPointRequest getChirpPointRequest=new GetChirpPointRequest(delegate);
        getChirpPointRequest.execute();
        return getChirpPointRequest;
    }

    /**
     * Sends the query and user type. Results are parsed with CollectionsDetailResponseData, the
     * same model getCollectionDetails uses for a collection's contents.
     */
    public static SearchRequest getSearchResults(String query,String userType,
                                                 @NonNull Request.RequestDelegate<CollectionsDetailResponseData> delegate)
    {
        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("query", query);
        requestParams.put("user_type", userType);
        SearchRequest searchRequest=new SearchRequest(requestParams,delegate);
        searchRequest.execute();
        return searchRequest;
    }

    /**
     * Sends the feedback text as the single feedback entry; the reply is the generic ResponseData.
     */
    public static FeedbackRequest addFeedback(String feedback,@NonNull Request.RequestDelegate<ResponseData> delegate)
    {
        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("feedback", feedback);
        FeedbackRequest feedbackRequest=new FeedbackRequest(requestParams,delegate);
        feedbackRequest.execute();
        return feedbackRequest;
    }

    /**
     * Requests one collection by id; the reply has its own RequestCollectionResponseData model
     * rather than the shared collection list.
     */
    public static BuyCollectionRequest requestCollection(String collectionId,
                                                         @NonNull Request.RequestDelegate<RequestCollectionResponseData> delegate)
    {

        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("collection_id", collectionId);

        BuyCollectionRequest buyCollectionRequest=new BuyCollectionRequest(requestParams,delegate);
        buyCollectionRequest.execute();
        return buyCollectionRequest;
    }

    /**
     * Sends no parameters; sellable collections reuse the CollectionsResponseData list model.
     */
    public static SellableCollectionRequest getSellableCollections(
            @NonNull Request.RequestDelegate<CollectionsResponseData> delegate)
    {

        SellableCollectionRequest sellableCollectionRequest=new SellableCollectionRequest(delegate);
        sellableCollectionRequest.execute();
        return sellableCollectionRequest;
    }

    /**
     * Sends no parameters; history entries arrive in CollectionsHistoryResponseData.
     */
    public static CollectionHistoryRequest getCollectionHistory(
            @NonNull Request.RequestDelegate<CollectionsHistoryResponseData> delegate)
    {

        CollectionHistoryRequest collectionHistoryRequest=new CollectionHistoryRequest(delegate);
        collectionHistoryRequest.execute();
        return collectionHistoryRequest;
    }

    /**
     * Passes the caller's CustomerData straight to the request and expects the generic
     * ResponseData back.
     */
    public static EditCustomerDetailRequest editCustomerDetail(CustomerData customerData,@NonNull Request.RequestDelegate<ResponseData> delegate)
    {

        EditCustomerDetailRequest editCustomerDetailRequest=new EditCustomerDetailRequest(customerData,delegate);
        editCustomerDetailRequest.execute();
        return editCustomerDetailRequest;
    }

    /**
     * Takes the push token from the caller, unlike login, which reads it from FirebaseInstanceId
     * itself; a null token is stored in the map as a null value.
     */
    public static FcmUpdateRequest updateFcm(String FcmId, @NonNull Request.RequestDelegate<ResponseData> delegate)
    {

        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("fcm_id", FcmId);

        FcmUpdateRequest fcmUpdateRequest=new FcmUpdateRequest(requestParams,delegate);
        fcmUpdateRequest.execute();
        return fcmUpdateRequest;
    }

    /**
     * Sends the user collection id as given. There is no "-1" filtering here, so the sentinel
     * would be sent as a literal value.
     */
    public static CollectionReadyForReturnRequest getReturnRequest(String userCollectionId, @NonNull Request.RequestDelegate<CollectionReturnData> delegate)
    {

        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("user_collections_id", userCollectionId);

        CollectionReadyForReturnRequest collectionReadyForReturnRequest =new CollectionReadyForReturnRequest(requestParams,delegate);
        collectionReadyForReturnRequest.execute();
        return collectionReadyForReturnRequest;
    }

    /**
     * Sends name, mobile and source as three string entries, each kept even when null.
     */
    public static AddFriendReferalRequest referFriend(String name,
    String mobile,String source, @NonNull Request.RequestDelegate<AddFriendReferalResponseData> delegate)
    {

        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("name", name);
        requestParams.put("mobile", mobile);
        requestParams.put("source", source);

        AddFriendReferalRequest addFriendReferalRequest=new AddFriendReferalRequest(requestParams,delegate);
        addFriendReferalRequest.execute();
        return addFriendReferalRequest;
    }

    /**
     * The offset stays a string and is sent under the offset key, the paging key shared with the
     * wallet, tutorial, earning and HBO product calls.
     */
    public static PaymentDueRequest getPaymentDue(String offset, @NonNull Request.RequestDelegate<PaymentDueResponseData> delegate)
    {

        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("offset", offset);

        PaymentDueRequest paymentDueRequest=new PaymentDueRequest(requestParams,delegate);
        paymentDueRequest.execute();
        return paymentDueRequest;
    }

    /**
     * Sends the scanned id under the id key and expects a ProductResult, the same key and model as
     * getBagSerachResult, but through a different request class.
     */
    public static GetBarcodeScanResut getBarcodeScanResut(String id, @NonNull Request.RequestDelegate<ProductResult> requestDelegate) {
        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("id", id);
        GetBarcodeScanResut getBarcodeResutRequest = new GetBarcodeScanResut(requestParams, requestDelegate);
        getBarcodeResutRequest.execute();
        return getBarcodeResutRequest;
    }

    /**
     * Same map and reply type as the barcode lookup; only the request class differs.
     */
    public static GetSerachResult getBagSerachResult(String id, @NonNull Request.RequestDelegate<ProductResult> requestDelegate) {
        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("id", id);
        GetSerachResult getSearchResultRequest = new GetSerachResult(requestParams, requestDelegate);
        getSearchResultRequest.execute();
        return getSearchResultRequest;
    }

    /**
     * Fetches one sales report by its id, sent under sale_report_id.
     */
    public static SalesReportDetailRequest getSalesreportDetails(String saleReportId,
                                                                 @NonNull Request.RequestDelegate<SalesReportDetailResponseData> delegate) {
        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("sale_report_id", saleReportId);
        SalesReportDetailRequest salesReportDetailRequest = new SalesReportDetailRequest(requestParams, delegate);
        salesReportDetailRequest.execute();
        return salesReportDetailRequest;
    }

    /**
     * Sends no parameters; the bag's categories arrive as CategoryBag.
     */
    public static GetCategoryFromBag getCategoryFromBag(@NonNull Request.RequestDelegate<CategoryBag> requestDelegate) {
        GetCategoryFromBag getCategoryFromBagRequest = new GetCategoryFromBag(requestDelegate);
        getCategoryFromBagRequest.execute();
        return getCategoryFromBagRequest;
    }

    /**
     * Takes a ready-made JsonObject instead of building parameters, and parses the reply with the
     * same HboEnabledProductsResponseData model as the HBO product lists.
     */
    public static GetCategoryDetails getCategoryDetails(JsonObject jsonObject, @NonNull Request.RequestDelegate<HboEnabledProductsResponseData> requestDelegate) {
        GetCategoryDetails getCategoryDetailsRequest = new GetCategoryDetails(jsonObject, requestDelegate);
        getCategoryDetailsRequest.execute();
        return getCategoryDetailsRequest;
    }

    /**
     * Pages wallet entries by the caller's offset string, sent unchanged.
     */
    public static WalletRequest getWalletDetails(String offset,@NonNull Request.RequestDelegate<WalletResponseData> delegate)
    {

        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("offset", offset);

        WalletRequest walletRequest=new WalletRequest(requestParams,delegate);
        walletRequest.execute();
        return walletRequest;
    }

    /**
     * The referer argument is sent as user_type, as in getPayments.
     */
    public static FaqRequest getFaqData(String referer, @NonNull Request.RequestDelegate<FaqResponseData> delegate) {
        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("user_type", referer);

        FaqRequest faqRequest = new FaqRequest(requestParams, delegate);
        faqRequest.execute();
        return faqRequest;
    }


    /**
     * Sends the caller's offset unchanged; no page size is set here.
     */
    public static TutorialRequest getTutorialReq(String offset, @NonNull Request.RequestDelegate<TutorialResponseData> delegate) {
        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("offset", offset);

        TutorialRequest tutorialRequest = new TutorialRequest(requestParams, delegate);
        tutorialRequest.execute();
        return tutorialRequest;
    }

    /**
     * The pageNo argument is sent under the offset key, with no conversion between page number and
     * item offset, so the server receives exactly the string the caller passes.
     */
    public static MyEarningRequest getMyEarning(String pageNo, @NonNull Request.RequestDelegate<MyEarningData> delegate) {
        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("offset", pageNo);

        MyEarningRequest earningRequest = new MyEarningRequest(requestParams, delegate);
        earningRequest.execute();
        return earningRequest;
    }

    public static void getHomepageData(Request.RequestDelegate<HomepageResponseData> delegate)
    {

    }

    /**
     * Sends the type argument under user_type and expects HomepageResponseData.
     */
    public static HomepageRequest getHomepageData(String type, @NonNull Request.RequestDelegate<HomepageResponseData> delegate) {
        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("user_type", type);

        HomepageRequest homepageRequest = new HomepageRequest(requestParams, delegate);
        homepageRequest.execute();
        return homepageRequest;
    }

    /**
     * Fetches configuration with no parameters; the reply is parsed into ConfigData.
     */
    public static ConfigRequest getConfigData(@NonNull Request.RequestDelegate<ConfigData> delegate)
    {

        ConfigRequest configRequest = new ConfigRequest(delegate);
        configRequest.execute();
        return configRequest;
    }

    /**
     * The page size is fixed at 20 here, so callers control only the offset string.
     */
    public static HboEnabledProductsRequest getHboEnabledProducts(String offset, @NonNull Request.RequestDelegate<HboEnabledProductsResponseData> delegate) {
        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("offset", offset);
        requestParams.put("per_page", "20");


        HboEnabledProductsRequest hboEnabledProductsRequest = new HboEnabledProductsRequest(requestParams, delegate);
        hboEnabledProductsRequest.execute();
        return hboEnabledProductsRequest;
    }

    /**
     * Passes caller-built custom bag data through and expects the generic ResponseData back.
     */
    public static CustomBagCreateRequest createCustomBag(CustomBagRequestData customBagRequestData,
                                                         @NonNull Request.RequestDelegate<ResponseData> delegate) {

        CustomBagCreateRequest customBagCreateRequest = new CustomBagCreateRequest(customBagRequestData, delegate);
        customBagCreateRequest.execute();
        return customBagCreateRequest;
    }

    /**
     * Passes the amount data through unchanged. Nothing here links this token request to a later
     * updatePaymentStatus call.
     */
    public static GetPaymentToken getPaymentToken(CustomAmoutData customAmountData,
                                                  @NonNull Request.RequestDelegate<GetPaymentTokenData> delegate) {

        GetPaymentToken getPaymentToken = new GetPaymentToken(customAmountData, delegate);
        getPaymentToken.execute();
        return getPaymentToken;
    }

    /**
     * Sends a caller-built JsonObject as is; no keys are added or checked here.
     */
    public static UpdatePaymentStatus updatePaymentStatus(JsonObject jsonObject,
                                                          @NonNull Request.RequestDelegate<GetPaymentUpdateStatus> delegate) {

        UpdatePaymentStatus updatePaymentStatus = new UpdatePaymentStatus(jsonObject, delegate);
        updatePaymentStatus.execute();
        return updatePaymentStatus;
    }

    /**
     * Like updatePaymentStatus, this takes a prebuilt JsonObject and adds nothing, so the caller
     * must supply every field the return needs.
     */
    public static InhitiateReturn inhitiateReturn(JsonObject jsonObject,
                                                   @NonNull Request.RequestDelegate<InhitiateReturnData> delegate) {

        InhitiateReturn inhitiateReturn = new InhitiateReturn(jsonObject, delegate);
        inhitiateReturn.execute();
        return inhitiateReturn;
    }

    /**
     * A JsonObject-driven alternative to getHboEnabledProducts. It shares that method's reply
     * model but not its fixed page size of 20.
     */
    public static GetCollectionHBOproducts getHboEnabledProductsNew(JsonObject jsonObject,
                                                                   @NonNull Request.RequestDelegate<HboEnabledProductsResponseData> delegate) {

        GetCollectionHBOproducts getCollectionHBOproducts = new GetCollectionHBOproducts(jsonObject, delegate);
        getCollectionHBOproducts.execute();
        return getCollectionHBOproducts;
    }

    }
