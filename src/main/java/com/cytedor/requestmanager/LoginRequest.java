/*
 * Sends a login request over a shared Volley queue and turns the server's reply into stored
 * session state plus one status callback. A caller gets the single instance from getInstance,
 * which also builds the static SessionManager, and then calls serverRequest. serverRequest builds
 * the parameter map, either from values saved in the session (auto-login) or from the caller's
 * map, and queues a string request with this object as both listeners. serverRequest sets the
 * shared fields requestListener, username, autologin and paramsval, and the Volley callbacks read
 * them later, so each reply is handled with whatever the latest call stored. onResponse parses the
 * JSON reply and, for SUCCESS or LOGINOTP, writes the fields into SessionManager and
 * Constant.NOTICES before reporting statuscode and status. onErrorResponse maps HTTP failures to
 * fixed AppConfig messages, and both paths record problems in Firebase Crashlytics.
 */
package com.cytedor.requestmanager;

import android.content.Context;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.cytedor.appsession.SessionManager;
import com.cytedor.config.AppConfig;
import com.cytedor.listener.RequestListener;
import com.cytedor.model.NoticeBean;
import com.cytedor.network.CustomStringVolleyRequest;
import com.cytedor.network.CustomVolleyRequestQueue;
import com.cytedor.utils.Constant;
import com.cytedor.utils.MapQuery;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements both Volley listener interfaces so serverRequest can pass itself as success and error
 * handler. Because one instance is shared, per-request data lives in public fields that the next
 * serverRequest call overwrites.
 */
public class LoginRequest
        implements Response.Listener<String>, Response.ErrorListener {

    public static final String TAG = "LoginRequest";
    /**
     * Created by getInstance only while it is null, so the Context given on the first call is the
     * one this object keeps.
     */
    public static LoginRequest mInstance;
    /**
     * Set only inside getInstance, not by the constructor; an object built with new before any
     * getInstance call sees null here, which makes the auto-login path throw and sends every
     * onResponse into its catch block.
     */
    public static SessionManager session;

    /**
     * Used by the constructor to reach the shared queue and, in onResponse, passed to
     * session.setLogin.
     */
    public Context mContext;
    /**
     * Taken from the CustomVolleyRequestQueue singleton, so requests from this class share that
     * queue with any other code using it.
     */
    public RequestQueue mRequestQueue;
    /**
     * Holds the listener of the latest serverRequest call; a reply to an earlier request still in
     * flight is reported here too.
     */
    public RequestListener requestListener;
    /**
     * Copied into the session by the SUCCESS and LOGINOTP branches of onResponse.
     */
    public String username;
    /**
     * Login-state text that a SUCCESS reply stores; serverRequest reassigns it on both of its
     * paths, so the "logout" default matters only before the first call.
     */
    public String autologin = "logout";
    public boolean check = false;
    /**
     * Holds "blank" until the first serverRequest, then the request URL; both callbacks use it as
     * the prefix of Crashlytics reports.
     */
    public String paramsval = "blank";
    public String password;
    /**
     * Replaced with a new empty list at the start of every onResponse, so it only ever holds
     * notices from the latest reply (or none if parsing failed before the notices loop).
     */
    public List<NoticeBean> notices;

    /**
     * Only fetches the shared queue; it does not create the session, which getInstance does.
     */
    public LoginRequest(Context context) {
        this.mContext = context;
        mRequestQueue = CustomVolleyRequestQueue.getInstance(this.mContext)
                .getRequestQueue();
    }


    /**
     * The first call builds the instance and the session from the given context; later calls
     * return that same object and ignore their argument.
     */
    public static LoginRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new LoginRequest(context);
            session = new SessionManager(context);
        }
        return mInstance;
    }

    /**
     * Preconditions: getInstance must already have run, autoLogin must not be null (equals is
     * called on it), and when autoLogin is not "1" params must be non-null and writable. The
     * outcome only ever reaches the caller through requestListener.onStatus, since this method
     * returns before the reply. Example: autoLogin "0", keepLoggedIn true leaves autologin as
     * "login" and sends the caller's map plus the version key.
     */
    public void serverRequest(RequestListener requestListener, final String username,String autoLogin, boolean keepLoggedIn, String url, Map<String, String> params ) {

        // Stored before queueing because the callbacks read these fields when the reply arrives.
        this.requestListener = requestListener;
        this.username = username;

        // Exact match on "1" only; values such as "true" or "01" take the else path and need a
        // caller map. On this path any passed-in params are discarded and a fresh map is built
        // from values saved in the session.
        if(autoLogin.equals("1")) {
            params = new HashMap<String, String>();
            params.put(AppConfig.API_TOKEN, session.getUSER_API_TOKEN());
            params.put(AppConfig.IP, session.getDeviceID());
            params.put(AppConfig.REG, session.getRegID());
            params.put(AppConfig.VER, AppConfig.VERSION_NAME);
            params.put(AppConfig.LOC, session.getDeviceLOC());
            params.put(AppConfig.FORMAT, AppConfig.JSON);
            // Auto-login stores "login" whatever keepLoggedIn says.
            autologin = "login";
        }else{
            // Writes into the caller's own map, adding or replacing the version entry.
            params.put(AppConfig.VER, AppConfig.VERSION_NAME);
            // keepLoggedIn is kept as the login state that a SUCCESS reply will store: true
            // gives "login", false gives "logout".
            check = keepLoggedIn;
            if(check){
                autologin = "login";
            }else{
                autologin = "logout";
            }
        }
        // Passing this twice routes the reply to onResponse and failures to onErrorResponse of
        // this same shared object.
        Request<String> request = new CustomStringVolleyRequest(url,
                params, this, this);
        // Logs the URL followed by the encoded parameters, and only when AppConfig.LOG is set.
        if (AppConfig.LOG) {
            Log.e(TAG,  url + MapQuery.urlEncodeUTF8(params));
        }
        // only the URL goes into crash reports; the parameters carry credentials
        paramsval = url;

        // Volley's DefaultRetryPolicy: first attempt gets 300000 ms, one retry, and each retry
        // adds timeout times multiplier, so the retry waits 300000 + 300000 = 600000 ms; a server
        // that never answers reaches onErrorResponse after roughly 900000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(300000,
                1,
                1f));
        // Returns at once; the result arrives later through onResponse or onErrorResponse.
        mRequestQueue.add(request);

    }

    /**
     * Maps HTTP failures to the fixed AppConfig messages. Timeouts and connection failures come
     * with no networkResponse and get AppConfig.ERROR.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            // Volley leaves this null when no HTTP reply arrived, for example after a timeout or a
            // failed connection.
            NetworkResponse networkResponse = error.networkResponse;
            // Both the response and its body are needed; a reply whose body is null is treated
            // like no reply and gets the generic message.
            if (networkResponse != null && networkResponse.data != null) {
                // Only 404, 500, 503 and 504 have their own messages; for example 401 or 502 fall
                // through to AppConfig.ERROR.
                if (networkResponse.statusCode == 404) {
                    // The status argument is the literal "ERROR" in every branch, so listeners
                    // tell failures apart only by the message.
                    requestListener.onStatus("ERROR",
                            AppConfig.ERROR404);
                } else if (networkResponse.statusCode == 500) {
                    requestListener.onStatus("ERROR",
                            AppConfig.ERROR500);
                } else if (networkResponse.statusCode == 503) {
                    requestListener.onStatus("ERROR",
                            AppConfig.ERROR503);
                } else if (networkResponse.statusCode == 504) {
                    requestListener.onStatus("ERROR",
                            AppConfig.ERROR504);
                } else {
                    requestListener.onStatus("ERROR", AppConfig.ERROR);
                }
                // Logging happens only for errors that carried a reply body, not for timeouts or
                // connection failures.
                if (AppConfig.LOG) {
                    Log.e(TAG, "onErrorResponse  :: " + error.getMessage());
                }

            } else {
                requestListener.onStatus("ERROR", AppConfig.ERROR);
            }
        } catch (Exception e) {
            e.printStackTrace();
            requestListener.onStatus("ERROR", AppConfig.ERROR);
        }
        // Every error is recorded. It is prefixed with the request URL kept in paramsval.
        FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " "+error.toString()));
    }

    /**
     * Parses the reply and reports via requestListener.onStatus: SUCCESS and LOGINOTP write
     * session data first, then pass statuscode and status through; FAILED passes through
     * unchanged; any other code becomes "ERROR" with the server's status text. Example:
     * {"statuscode":"FAILED","status":"Invalid"} yields onStatus("FAILED", "Invalid"). Every
     * reached getString throws if its key is absent, which ends in the catch block.
     */
    @Override
    public void onResponse(String response) {
        try {
            // Reset before parsing so Constant.NOTICES never gets notices from an earlier reply.
            notices = new ArrayList<>();
            // Text that is not a JSON object, including "null", "" and "[]", throws here and is
            // reported from the catch block.
            JSONObject obj = new JSONObject(response);
            // Compares the raw text, not the parsed object.
            if (!((response.equals("null")) || (response.equals("")) || (response
                    .equals("[]")))) {

                // Both keys are required; a reply missing either goes to the catch block with the
                // fixed "Something wrong happening!!!" message.
                String statusCode = obj.getString("statuscode");
                String statusMessage = obj.getString("status");
                // Exact, case-sensitive match: "success" would fall to the final else and be
                // reported as "ERROR".
                if (statusCode.equals("SUCCESS")) {

                    // From here every field is read as text, even numbers and flags, and handed to
                    // setLogin unchanged; one missing key aborts the whole branch before anything
                    // but the referral values and aeps2facharge is stored.
                    String balance = obj.getString("balance");
                    String dmrbalance = obj.getString("dmrbalance");
                    String lastlogin = obj.getString("lastlogin");
                    String lastactivity = obj.getString("lastactivity");
                    String Email = obj.getString("email");
                    String ShowAdd = obj.getString("showad");
                    String AddUnitId = obj.getString("addunitid");
                    String ShowMobile = obj.getString("enablemobile");
                    String ShowDth = obj.getString("enabledth");
                    String ShowDC = obj.getString("enabledatacard");
                    String ShowPost = obj.getString("enablepostpaid");
                    String Showelectricity = obj.getString("enableelectricity");
                    String Showgas = obj.getString("enablegas");
                    String Showbroadband = obj.getString("enablebroadband");
                    String Showinsurance = obj.getString("enableinsurance");
                    String Showimps = obj.getString("enablemoneytransferimps");
                    String ShowDthConnection = obj.getString("enabledthconnection");
                    String ShowBusBooking = obj.getString("enablebusbooking");
                    String ShowLandline = obj.getString("enablelandline");
                    String ShowWaterBill = obj.getString("enablewaterbill");
                    String ShowTraficChallan = obj.getString("enabletrafficchallan");
                    String ShowWalletRecharge = obj.getString("enablewalletrecharge");
                    String ShowPancardApplication = obj.getString("enablepancardapplication");
                    String ShowJioPhoneBooking = obj.getString("enablejiophonebooking");
                    String ShowLoan = obj.getString("enableloan");
                    String ShowFastag = obj.getString("enablefastag");
                    String ShowCableTV = obj.getString("enablecabletv");
                    String ShowClubAndAssociate = obj.getString("enableclubsandassociations");
                    String ShowCreditCard = obj.getString("enablecreditcard");
                    String ShowEDUFees = obj.getString("enableeducationfees");
                    String ShowHealthInsurance = obj.getString("enablehealthinsurance");
                    String ShowHospital = obj.getString("enablehospital");
                    String ShowHousingSociety = obj.getString("enablehousingsociety");
                    String ShowLifeInsurance = obj.getString("enablelifeinsurance");
                    String ShowLpgGas = obj.getString("enablelpggas");
                    String ShowMuncipalService = obj.getString("enablemunicipalservices");
                    String ShowMuncipalTax = obj.getString("enablemunicipaltaxes");
                    String ShowMutualFund = obj.getString("enablemutualfund");
                    String ShowSubscriptionsFees = obj.getString("enablesubscriptionfees");

                    // Required identity and address fields, read the same way as the flags above.
                    String FirstName = obj.getString("firstname");
                    String LastName = obj.getString("lastname");
                    String OutletName = obj.getString("outletname");

                    String Pincode = obj.getString("pincode");
                    String Address = obj.getString("address");
                    String District = obj.getString("district");
                    String State = obj.getString("state");
                    String DOB = obj.getString("dob");
                    String role = obj.getString("role");
                    String AddBalance = obj.getString("allowaddbalance");
                    String ReverseBalance = obj.getString("allowreversebalance");
                    String AllowRequestPayment = obj.getString("allowrequestpayment");
                    String AllowUpdatePaymentRequest = obj.getString("allowupdatepaymentrequests");
                    String OtpStatus = obj.getString("otpstatus");
                    // Read only in this branch; the LOGINOTP branch stores a fixed value in its
                    // place.
                    String token = obj.getString("apiToken");

                    // Required display and document fields; each is passed to setLogin exactly as
                    // sent.
                    String showbackground = obj.getString("showbackground");
                    String backgroungimagepath = obj.getString("backgroundimagepath");
                    String clareimps = obj.getString("enableclareimps");
                    String separateDmrBalance = obj.getString("separatedmrbalance");
                    String iconpath = obj.getString("iconpath");
                    String enablemembers = obj.getString("enablemembers");
                    String aadharnumber = obj.getString("aadhaarnumber");
                    String pancardnumber = obj.getString("pancard");
                    String gstinnumber = obj.getString("gstin");
                    String isaadharverified = obj.getString("isaadharverified");
                    String ispancardverified = obj.getString("ispancardverified");
                    String isgstinverified = obj.getString("isgstinverified");
                    String aadharfilepath = obj.getString("aadhaarfilepath");
                    String pancardfilepath = obj.getString("pancardfilepath");
                    String pancardcompulsury = obj.getString("validateaadharandpan");

                    // Further required keys; several Java names differ from their JSON keys, so
                    // the key string, not the variable name, is what must match the server.
                    String enablecustomermobileinelectricity = obj.getString("showcustomermobileinelectricity");
                    String enabletranservedmr = obj.getString("enabletranservedmr");
                    String downlinemasterdistpackage = obj.getString("downlinemasterdistpackage");
                    String downlinedistributorpackage = obj.getString("downlinedistributorpackage");
                    String downlineretailerpackage = obj.getString("downlineretailerpackage");
                    String enabelekoimps = obj.getString("enableekoimps");
                    String enablecreatevendor = obj.getString("allowcreatevendor");
                    String enablecreatedealer = obj.getString("allowcreatedealer");
                    String enablecreatemdealer = obj.getString("allowcreatemdealer");
                    String enablecreatesdealer = obj.getString("allowcreatesdealer");
                    String saletarget = obj.getString("saletarget");
                    String totalsale = obj.getString("totalsales");
                    String remainingtarget = obj.getString("remainingtarget");
                    String totalsuccess = obj.getString("totalsuccess");
                    String totalfailed = obj.getString("totalfailed");
                    String totalpending = obj.getString("totalpending");
                    String totalrefund = obj.getString("totalrefund");
                    String enableinstantpaydmr = obj.getString("enableinstantpaydmr");
                    String enablemplan = obj.getString("enablemplan");
                    String enablepg = obj.getString("enablepg");
                    String pgminamt = obj.getString("pgminamt");
                    String pgmaxamt = obj.getString("pgmaxamt");
                    String enablepgmain = obj.getString("enablepgmain");
                    String enablepgdmr = obj.getString("enablepgdmr");
                    String razorpaykey = obj.getString("razorpay_key");
                    String razorpaykeydmr = obj.getString("razorpay_key_dmr");
                    String enableaeps = obj.getString("enableaeps");
                    String enableaepssettlement = obj.getString("enableaepssettlement");
                    String enableekosettlement = obj.getString("enableekosettlement");
                    String enableupinative = obj.getString("enableupinative");
                    String enablerazorpayupiintent = obj.getString("enablerazorpayupiintent");
                    String enablescantopay = obj.getString("enablescantopay");
                    String upinativeapi = obj.getString("upinativeapi");
                    String showqrcode = obj.getString("showqrcode");
                    String pgupinativeminamt = obj.getString("pgupinativeminamt");
                    String pgupinativemaxamt = obj.getString("pgupinativemaxamt");
                    // These credential-like values are stored in the session through setLogin
                    // along with everything else.
                    String utiusername = obj.getString("utiusername");
                    String utipassword = obj.getString("utipassword");
                    String pancardbookingopcode = obj.getString("pancardbookingopcode");
                    String pancardbookingamount = obj.getString("pancardbookingamount");
                    String jiophonebookingopcode = obj.getString("jiophonebookingopcode");
                    String jiophonebookingamount = obj.getString("jiophonebookingamount");
                    String bulkpaytoken = obj.getString("bulkpaytoken");
                    String filesdomain = obj.getString("filesdomain");
                    String fingpaymerchantloginpin = obj.getString("fingpay_merchantLoginPin");
                    String enableipayaeps = obj.getString("enableipayaeps");
                    String enablefingpayaeps = obj.getString("enablefingpayaeps");
                    String enablevoicenotification = obj.getString("enablevoicenotification");
                    String referralcode = obj.getString("referralcode");
                    String referralmessage = obj.getString("referralmessage");
                    String payumerchantkey = obj.getString("payumerchantkey");
                    String payumerchantsalt = obj.getString("payumerchantsalt");
                    String isEkoKycApproved = obj.getString("isekokycapproved");
                    String enableaadhaarpay = obj.getString("enableaadhaarpay");
                    String createpin = obj.getString("createpin");
                    // The only optional keys read here: a missing key stores the text "[]". They
                    // are written right away, before the otpstatus check and before the remaining
                    // required keys, so they stay stored even if a later read throws or otpstatus
                    // is not "false".
                    session.setReferralSteps(obj.has("referralsteps") ? obj.getString("referralsteps") : "[]");
                    session.setReferralNotes(obj.has("referralnotes") ? obj.getString("referralnotes") : "[]");
                    // Required and stored at once, with the same early-write effect as the two
                    // lines above.
                    session.setaeps2facharge(obj.getString("aeps2facharge"));

                    String enablekyc = obj.getString("enablekyc");
                    String kycstatus = obj.getString("kycstatus");
                    String kycremark = obj.getString("kycremark");
                    // Empty-string defaults are what setLogin gets when the reply has no usable
                    // kyc object.
                    String kycAadhaarNumber = "", kycPanNumber = "", kycAadhaarFile = "", kycAadhaarFile2 = "", kycPanFile = "", kycProfilePicturePath = "", kycShopPicturePath="", kycGSTFilePath = "";
                    // getString on a JSON null returns the text "null", so both an absent key and
                    // a null value keep the defaults; a present object must carry all eight keys
                    // below or the branch throws.
                    if(obj.has("kyc") && !obj.getString("kyc").equals("null")) {
                        JSONObject kycObj = obj.getJSONObject("kyc");
                        kycAadhaarNumber = kycObj.getString("aadhaarnumber");
                        kycPanNumber = kycObj.getString("pancard");
                        kycAadhaarFile = kycObj.getString("aadhaarfilepath");
                        kycAadhaarFile2 = kycObj.getString("aadhaarfile2path");
                        kycPanFile = kycObj.getString("pancardfilepath");
                        kycProfilePicturePath = kycObj.getString("profilepicturepath");
                        kycShopPicturePath = kycObj.getString("shoppicturepath");
                        kycGSTFilePath = kycObj.getString("gstfilepath");
                    }

                    // A required array; an empty array leaves the notices list empty rather than
                    // failing.
                    JSONArray noticesArray = obj.getJSONArray("notices");
                    for (int i = 0; i < noticesArray.length(); i++) {

                            // Each element must be an object with both message and type, or the
                            // whole reply goes to the catch block.
                            JSONObject noticeJson = noticesArray.getJSONObject(i);

                            NoticeBean bean = new NoticeBean();
                            bean.setMessage(noticeJson.getString("message"));
                            bean.setType(noticeJson.getString("type"));

                            notices.add(bean);//pasing values in array list one by one

                    }

                    // Defaults used when lastrecharge is null: for example an account with no
                    // recharge stores amount "0.0" and the timestamp as the text "null".
                    String rechargeprovidername="";
                    String rechargemn="";
                    String rechargeamount="0.0";
                    String rechargetimestamp="null";
                    String rechargestatus="";

                    // The key itself is required; only a JSON null value, which getString gives as
                    // "null", keeps the defaults above.
                    if(!obj.getString("lastrecharge").equals("null")){
                        JSONObject lastRechargeJson = obj.getJSONObject("lastrecharge");
                        rechargeprovidername = lastRechargeJson.getString("providername");
                        rechargemn = lastRechargeJson.getString("mn");
                        rechargeamount = lastRechargeJson.getString("amt");
                        rechargetimestamp = lastRechargeJson.getString("timestamp");
                        rechargestatus = lastRechargeJson.getString("status");
                    }


                    // Only the exact text "false" stores the login and calls the listener; any
                    // other value ends the branch with no session login, no notices update and no
                    // callback.
                    if(OtpStatus.equals("false")) {

                        // Arguments are positional, so their order must match
                        // SessionManager.setLogin exactly; the literals "hi" and "" fill fixed
                        // slots, and autologin carries the state chosen in serverRequest.
                        session.setLogin(mContext, autologin, username, password, balance, lastlogin, lastactivity, Email, ShowAdd, AddUnitId,
                                token, "hi", FirstName,
                                LastName, Pincode, Address, District, State, OutletName, ShowMobile, ShowPost,
                                ShowDth, ShowDC, Showelectricity, Showgas, Showbroadband, Showinsurance, Showimps, ShowDthConnection,
                                ShowBusBooking, ShowLandline, ShowWaterBill, ShowTraficChallan, ShowWalletRecharge, DOB, role, rechargeprovidername, rechargemn, rechargeamount,
                                rechargetimestamp, rechargestatus, AddBalance, ReverseBalance, AllowRequestPayment, AllowUpdatePaymentRequest, showbackground, backgroungimagepath,
                                clareimps, separateDmrBalance, dmrbalance, iconpath, enablemembers, aadharnumber, pancardnumber,
                                gstinnumber, isaadharverified, ispancardverified, isgstinverified, aadharfilepath, pancardfilepath, pancardcompulsury, "",
                                enablecustomermobileinelectricity, enabletranservedmr, downlinemasterdistpackage, downlinedistributorpackage, downlineretailerpackage, enablecreatevendor,
                                enablecreatedealer, enablecreatemdealer, enablecreatesdealer, enableinstantpaydmr, enabelekoimps, kycAadhaarNumber, kycPanNumber, kycAadhaarFile, kycAadhaarFile2, kycPanFile, kycProfilePicturePath, kycShopPicturePath, kycGSTFilePath, enablekyc, kycstatus, kycremark, enablemplan, saletarget, totalsale, remainingtarget, totalsuccess, totalfailed, totalpending, totalrefund,
                                pgminamt, pgmaxamt, enablepg, enableaeps, enableaepssettlement, enableekosettlement, enablepgmain, enablepgdmr, razorpaykey, razorpaykeydmr, enableupinative, enablescantopay, showqrcode,
                                pgupinativeminamt, pgupinativemaxamt, ShowLoan, ShowFastag, ShowCableTV, ShowClubAndAssociate, ShowCreditCard, ShowEDUFees, ShowHealthInsurance,
                                ShowHospital, ShowHousingSociety, ShowLifeInsurance, ShowLpgGas, ShowMuncipalService, ShowMuncipalTax, ShowMutualFund, ShowSubscriptionsFees,
                                ShowPancardApplication, ShowJioPhoneBooking, utiusername, utipassword, pancardbookingopcode, pancardbookingamount, jiophonebookingopcode,
                                jiophonebookingamount, enablerazorpayupiintent, upinativeapi, bulkpaytoken, filesdomain, fingpaymerchantloginpin, enableipayaeps, enablefingpayaeps, enablevoicenotification, referralcode, referralmessage, payumerchantkey, payumerchantsalt, isEkoKycApproved, enableaadhaarpay, createpin);
                        // Publishes the same list object the field holds; the next onResponse
                        // builds a new list, so this reference keeps the older notices until
                        // reassigned.
                        Constant.NOTICES = notices;
                        session.setNotices(notices);
                        // The one-argument overload is also handed the raw reply text.
                        session.setLogin(response);
                        // Called last, after every session write, so a listener reading the
                        // session sees the new values.
                        requestListener.onStatus(statusCode, statusMessage);
                    }

                } else if (statusCode.equals("LOGINOTP")) {

                    String balance = obj.getString("balance");
                    String dmrbalance = obj.getString("dmrbalance");
                    String lastlogin = obj.getString("lastlogin");
                    String lastactivity = obj.getString("lastactivity");
                    String Email = obj.getString("email");
                    String ShowAdd = obj.getString("showad");
                    String AddUnitId = obj.getString("addunitid");
                    String ShowMobile = obj.getString("enablemobile");
                    String ShowDth = obj.getString("enabledth");
                    String ShowDC = obj.getString("enabledatacard");
                    String ShowPost = obj.getString("enablepostpaid");
                    String Showelectricity = obj.getString("enableelectricity");
                    String Showgas = obj.getString("enablegas");
                    String Showbroadband = obj.getString("enablebroadband");
                    String Showinsurance = obj.getString("enableinsurance");
                    String Showimps = obj.getString("enablemoneytransferimps");
                    String ShowDthConnection = obj.getString("enabledthconnection");
                    String ShowBusBooking = obj.getString("enablebusbooking");
                    String ShowLandline = obj.getString("enablelandline");
                    String ShowWaterBill = obj.getString("enablewaterbill");
                    String ShowTraficChallan = obj.getString("enabletrafficchallan");
                    String ShowWalletRecharge = obj.getString("enablewalletrecharge");
                    String ShowPancardApplication = obj.getString("enablepancardapplication");
                    String ShowJioPhoneBooking = obj.getString("enablejiophonebooking");
                    String ShowLoan = obj.getString("enableloan");
                    String ShowFastag = obj.getString("enablefastag");
                    String ShowCableTV = obj.getString("enablecabletv");
                    String ShowClubAndAssociate = obj.getString("enableclubsandassociations");
                    String ShowCreditCard = obj.getString("enablecreditcard");
                    String ShowEDUFees = obj.getString("enableeducationfees");
                    String ShowHealthInsurance = obj.getString("enablehealthinsurance");
                    String ShowHospital = obj.getString("enablehospital");
                    String ShowHousingSociety = obj.getString("enablehousingsociety");
                    String ShowLifeInsurance = obj.getString("enablelifeinsurance");
                    String ShowLpgGas = obj.getString("enablelpggas");
                    String ShowMuncipalService = obj.getString("enablemunicipalservices");
                    String ShowMuncipalTax = obj.getString("enablemunicipaltaxes");
                    String ShowMutualFund = obj.getString("enablemutualfund");
                    String ShowSubscriptionsFees = obj.getString("enablesubscriptionfees");

                    String FirstName = obj.getString("firstname");
                    String LastName = obj.getString("lastname");
                    String OutletName = obj.getString("outletname");

                    String Pincode = obj.getString("pincode");
                    String Address = obj.getString("address");
                    String District = obj.getString("district");
                    String State = obj.getString("state");
                    String DOB = obj.getString("dob");
                    String role = obj.getString("role");
                    String AddBalance = obj.getString("allowaddbalance");
                    String ReverseBalance = obj.getString("allowreversebalance");
                    String AllowRequestPayment = obj.getString("allowrequestpayment");
                    String AllowUpdatePaymentRequest = obj.getString("allowupdatepaymentrequests");
                    // Decides below whether this branch stores anything.
                    String OtpStatus = obj.getString("otpstatus");

                    String showbackground = obj.getString("showbackground");
                    String backgroungimagepath = obj.getString("backgroundimagepath");
                    String clareimps = obj.getString("enableclareimps");
                    String separateDmrBalance = obj.getString("separatedmrbalance");
                    String iconpath = obj.getString("iconpath");
                    String enablemembers = obj.getString("enablemembers");
                    String aadharnumber = obj.getString("aadhaarnumber");
                    String pancardnumber = obj.getString("pancard");
                    String gstinnumber = obj.getString("gstin");
                    String isaadharverified = obj.getString("isaadharverified");
                    String ispancardverified = obj.getString("ispancardverified");
                    String isgstinverified = obj.getString("isgstinverified");
                    String aadharfilepath = obj.getString("aadhaarfilepath");
                    String pancardfilepath = obj.getString("pancardfilepath");
                    String pancardcompulsury = obj.getString("validateaadharandpan");

                    String enablecustomermobileinelectricity = obj.getString("showcustomermobileinelectricity");
                    String enabletranservedmr = obj.getString("enabletranservedmr");
                    String downlinemasterdistpackage = obj.getString("downlinemasterdistpackage");
                    String downlinedistributorpackage = obj.getString("downlinedistributorpackage");
                    String downlineretailerpackage = obj.getString("downlineretailerpackage");
                    String enabelekoimps = obj.getString("enableekoimps");
                    String enablecreatevendor = obj.getString("allowcreatevendor");
                    String enablecreatedealer = obj.getString("allowcreatedealer");
                    String enablecreatemdealer = obj.getString("allowcreatemdealer");
                    String enablecreatesdealer = obj.getString("allowcreatesdealer");
                    String saletarget = obj.getString("saletarget");
                    String totalsale = obj.getString("totalsales");
                    String remainingtarget = obj.getString("remainingtarget");
                    String totalsuccess = obj.getString("totalsuccess");
                    String totalfailed = obj.getString("totalfailed");
                    String totalpending = obj.getString("totalpending");
                    String totalrefund = obj.getString("totalrefund");
                    String enableinstantpaydmr = obj.getString("enableinstantpaydmr");
                    String enablemplan = obj.getString("enablemplan");
                    String enablepg = obj.getString("enablepg");
                    String pgminamt = obj.getString("pgminamt");
                    String pgmaxamt = obj.getString("pgmaxamt");
                    String enablepgmain = obj.getString("enablepgmain");
                    String enablepgdmr = obj.getString("enablepgdmr");
                    String razorpaykey = obj.getString("razorpay_key");
                    String razorpaykeydmr = obj.getString("razorpay_key_dmr");
                    String enableaeps = obj.getString("enableaeps");
                    String enableaepssettlement = obj.getString("enableaepssettlement");
                    String enableekosettlement = obj.getString("enableekosettlement");
                    String enableupinative = obj.getString("enableupinative");
                    String enablerazorpayupiintent = obj.getString("enablerazorpayupiintent");
                    String enablescantopay = obj.getString("enablescantopay");
                    String upinativeapi = obj.getString("upinativeapi");
                    String showqrcode = obj.getString("showqrcode");
                    String pgupinativeminamt = obj.getString("pgupinativeminamt");
                    String pgupinativemaxamt = obj.getString("pgupinativemaxamt");
                    String utiusername = obj.getString("utiusername");
                    String utipassword = obj.getString("utipassword");
                    String pancardbookingopcode = obj.getString("pancardbookingopcode");
                    String pancardbookingamount = obj.getString("pancardbookingamount");
                    String jiophonebookingopcode = obj.getString("jiophonebookingopcode");
                    String jiophonebookingamount = obj.getString("jiophonebookingamount");
                    String bulkpaytoken = obj.getString("bulkpaytoken");
                    String filesdomain = obj.getString("filesdomain");
                    String fingpaymerchantloginpin = obj.getString("fingpay_merchantLoginPin");
                    String enableipayaeps = obj.getString("enableipayaeps");
                    String enablefingpayaeps = obj.getString("enablefingpayaeps");
                    String enablevoicenotification = obj.getString("enablevoicenotification");
                    String referralcode = obj.getString("referralcode");
                    String referralmessage = obj.getString("referralmessage");
                    String payumerchantkey = obj.getString("payumerchantkey");
                    String payumerchantsalt = obj.getString("payumerchantsalt");
                    String isEkoKycApproved = obj.getString("isekokycapproved");
                    String enableaadhaarpay = obj.getString("enableaadhaarpay");
                    String createpin = obj.getString("createpin");
                    // Same early writes as in SUCCESS: stored before the otpstatus check and
                    // before the later required keys.
                    session.setReferralSteps(obj.has("referralsteps") ? obj.getString("referralsteps") : "[]");
                    session.setReferralNotes(obj.has("referralnotes") ? obj.getString("referralnotes") : "[]");
                    session.setaeps2facharge(obj.getString("aeps2facharge"));

                    String enablekyc = obj.getString("enablekyc");
                    String kycstatus = obj.getString("kycstatus");
                    String kycremark = obj.getString("kycremark");
                    // Same kyc defaults and null handling as in the SUCCESS branch.
                    String kycAadhaarNumber = "", kycPanNumber = "", kycAadhaarFile = "", kycAadhaarFile2 = "", kycPanFile = "", kycProfilePicturePath = "", kycShopPicturePath="", kycGSTFilePath = "";
                    if(obj.has("kyc") && !obj.getString("kyc").equals("null")) {
                        JSONObject kycObj = obj.getJSONObject("kyc");
                        kycAadhaarNumber = kycObj.getString("aadhaarnumber");
                        kycPanNumber = kycObj.getString("pancard");
                        kycAadhaarFile = kycObj.getString("aadhaarfilepath");
                        kycAadhaarFile2 = kycObj.getString("aadhaarfile2path");
                        kycPanFile = kycObj.getString("pancardfilepath");
                        kycProfilePicturePath = kycObj.getString("profilepicturepath");
                        kycShopPicturePath = kycObj.getString("shoppicturepath");
                        kycGSTFilePath = kycObj.getString("gstfilepath");
                    }

                    // Same notices parsing as SUCCESS; the list object was created at the top of
                    // onResponse.
                    JSONArray noticesArray = obj.getJSONArray("notices");
                    for (int i = 0; i < noticesArray.length(); i++) {

                            JSONObject noticeJson = noticesArray.getJSONObject(i);

                            NoticeBean bean = new NoticeBean();
                            bean.setMessage(noticeJson.getString("message"));
                            bean.setType(noticeJson.getString("type"));

                            notices.add(bean);

                    }

                    // Same last-recharge defaults as SUCCESS.
                    String rechargeprovidername="";
                    String rechargemn="";
                    String rechargeamount="0.0";
                    String rechargetimestamp="null";
                    String rechargestatus="";

                    if(!obj.getString("lastrecharge").equals("null")){
                        JSONObject lastRechargeJson = obj.getJSONObject("lastrecharge");
                        rechargeprovidername = lastRechargeJson.getString("providername");
                        rechargemn = lastRechargeJson.getString("mn");
                        rechargeamount = lastRechargeJson.getString("amt");
                        rechargetimestamp = lastRechargeJson.getString("timestamp");
                        rechargestatus = lastRechargeJson.getString("status");
                    }

                    // Here the exact text "true" is needed; any other otpstatus leaves the session
                    // login untouched and sends no callback.
                    if(OtpStatus.equals("true")) {
                        // Stores "logout" and "00" in the slots where SUCCESS passes autologin and
                        // the token, whatever keepLoggedIn was.
                        session.setLogin(mContext, "logout", username, password, balance, lastlogin, lastactivity, Email, ShowAdd, AddUnitId,
                                "00", "hi", FirstName,
                                LastName, Pincode, Address, District, State, OutletName, ShowMobile, ShowPost,
                                ShowDth, ShowDC, Showelectricity, Showgas, Showbroadband, Showinsurance, Showimps, ShowDthConnection,
                                ShowBusBooking, ShowLandline, ShowWaterBill, ShowTraficChallan, ShowWalletRecharge, DOB, role, rechargeprovidername, rechargemn, rechargeamount,
                                rechargetimestamp, rechargestatus, AddBalance, ReverseBalance, AllowRequestPayment,
                                AllowUpdatePaymentRequest, showbackground, backgroungimagepath, clareimps, separateDmrBalance,
                                dmrbalance, iconpath, enablemembers, aadharnumber, pancardnumber,
                                gstinnumber, isaadharverified, ispancardverified, isgstinverified, aadharfilepath,
                                pancardfilepath, pancardcompulsury, "", enablecustomermobileinelectricity, enabletranservedmr, downlinemasterdistpackage,
                                downlinedistributorpackage, downlineretailerpackage, enablecreatevendor, enablecreatedealer,
                                enablecreatemdealer, enablecreatesdealer, enableinstantpaydmr, enabelekoimps, kycAadhaarNumber, kycPanNumber,
                                kycAadhaarFile, kycAadhaarFile2, kycPanFile, kycProfilePicturePath, kycShopPicturePath, kycGSTFilePath, enablekyc, kycstatus, kycremark,
                                enablemplan, saletarget,
                                totalsale, remainingtarget, totalsuccess, totalfailed, totalpending, totalrefund,
                                pgminamt, pgmaxamt, enablepg, enableaeps, enableaepssettlement, enableekosettlement, enablepgmain, enablepgdmr, razorpaykey, razorpaykeydmr,
                                enableupinative, enablescantopay, showqrcode, pgupinativeminamt, pgupinativemaxamt,
                                ShowLoan, ShowFastag, ShowCableTV, ShowClubAndAssociate,
                                ShowCreditCard, ShowEDUFees, ShowHealthInsurance, ShowHospital,
                                ShowHousingSociety, ShowLifeInsurance, ShowLpgGas, ShowMuncipalService,
                                ShowMuncipalTax, ShowMutualFund, ShowSubscriptionsFees, ShowPancardApplication,
                                ShowJioPhoneBooking, utiusername, utipassword, pancardbookingopcode, pancardbookingamount,
                                jiophonebookingopcode, jiophonebookingamount, enablerazorpayupiintent, upinativeapi, bulkpaytoken, filesdomain, fingpaymerchantloginpin, enableipayaeps, enablefingpayaeps, enablevoicenotification, referralcode, referralmessage, payumerchantkey, payumerchantsalt, isEkoKycApproved, enableaadhaarpay, createpin);
                        // Notices and the raw reply are stored just as in SUCCESS.
                        Constant.NOTICES = notices;
                        session.setNotices(notices);
                        session.setLogin(response);
                        // Reports LOGINOTP with the server's status text so the caller can
                        // continue with its own next step.
                        requestListener.onStatus(statusCode, statusMessage);
                    }

                } else if(statusCode.equals("FAILED")){
                    // No session data is written for FAILED; only the code and message reach the
                    // listener.
                    requestListener.onStatus(statusCode, statusMessage);
                }
                else {
                    // Any other code is rewritten to "ERROR" but keeps the server's message, for
                    // example {"statuscode":"BLOCKED","status":"Locked"} becomes onStatus("ERROR",
                    // "Locked").
                    requestListener.onStatus("ERROR", statusMessage);
                }
            }else {
                requestListener.onStatus("ELSE", "Server not Responding!");
            }

        } catch (Exception e) {
            // Catches parse errors, missing keys and a null session alike; session writes done
            // before the exception stay in place.
            requestListener.onStatus("ERROR", "Something wrong happening!!!");
            // Records only the exception class name, prefixed with the request URL, so reply
            // contents are not sent.
            FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval+ " " +e.getClass().getName()));
            if (AppConfig.LOG) {
                Log.e(TAG, e.toString());
            }
        }
        // Runs after handling, whether or not an exception was caught, so the raw reply is logged
        // in every case when AppConfig.LOG is set.
        if (AppConfig.LOG) {
            Log.e(TAG, "Response  :: " + response);
        }
    }



}
