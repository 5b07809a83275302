/*
 * Holds the app's shared settings as public static fields of a single class. These are service
 * addresses built by joining a few base strings with path suffixes, request key names, display
 * texts, color strings, date patterns and mutable flags. Static fields are set once, in the order
 * written, when the class is first used, so each derived address takes the base value present at
 * that moment. Fields typed as listeners or Context start out null and are stored and read by
 * other code across the whole process. The class has no methods, so using it means reading and
 * assigning these fields.
 */
package com.cytedor.config;

import android.content.Context;

import com.cytedor.listener.BalUpdateListener;
import com.cytedor.listener.DeleteListener;
import com.cytedor.listener.TransactionsListener;
import com.cytedor.payment.CallBackListener;
import com.cytedor.plan.planlistener.SelectListener;
import com.cytedor.rbldmr.listener.TabRefershListener;
import com.cytedor.secure.PinListener;

/**
 * No constructor is declared, so the compiler supplies a public no-argument one; every member is
 * static, so an instance carries no state of its own.
 */
public class AppConfig {

    //RESOURCES AND OTHERS
    public static Context CONTEXTDATA;
    /**
     * Most fields here are not final, so any class can reassign them at run time, and the change
     * applies process-wide rather than to one screen; only fields marked final keep their value.
     */
    public static String ROLL_BAR = "0";
    public static String PLEASEWAIT = "please wait...";
    /**
     * A final field with a literal value is a compile-time constant that the compiler copies into
     * each class reading it, so changing it means recompiling those readers too. The path has no
     * leading slash, so it is relative to whatever directory it is joined onto.
     */
    public static final String PATH_IMAGE = ".recharge/Images";
    /**
     * Pattern letters follow java.text.SimpleDateFormat: yyyy year, MM month, dd day, HH 24-hour
     * hour, mm minute, ss second, with the underscore kept literally. Case matters, since MM is
     * months and mm is minutes; a formatted value is 4+2+2+1+2+2+2 = 15 characters and sorts in
     * time order as plain text.
     */
    public static final String YYYYMMDD_HHMMSS = "yyyyMMdd_HHmmss";
    /**
     * Same pattern rules, but these two are not final, so they hold these values only while
     * nothing reassigns them. Both render 10 characters; text in yyyy-MM-dd order sorts
     * chronologically, while dd-MM-yyyy text does not.
     */
    public static String DD_MM_YYYY = "dd-MM-yyyy";
    public static String YYYY_MM_DD = "yyyy-MM-dd";
    /**
     * A mutable flag starting at false; because it is not final, reads of it are not folded away
     * at compile time, so assigning true later takes effect wherever it is checked.
     */
    public static boolean LOG = false;
    /**
     * VERSION ends with a space, so VERSION + VERSION_NAME reads "Version 7.6"; VER is a separate
     * lowercase string and plays no part in that text.
     */
    public static String VER = "version";
    public static String VERSION = "Version ";
    public static String VERSION_NAME = "7.6";
    public static String OTP_DELIMITER = ":";
    public static String SMS_ORIGIN = "ONE";
    public static int TIME_SEC = 5000;
    public static int POSITION = 0;
    /**
     * NOTIFICATION has no initializer, so as a static int it starts at 0, the same value POSITION
     * is given explicitly.
     */
    public static int NOTIFICATION;
    public static String ON_CREATE = "oncreate()";
    public static String SETANIMATIONLOGIN = "setAnimationLogin()";
    public static String ANIMATIONLOGIN2 = "animationLogin2()";
    public static String ANIMATIONLOGIN3 = "animationLogin3()";
    /**
     * Listener slots shared across the app. Each field holds at most one BalUpdateListener, so
     * assigning a new one replaces the previous one. A slot is null until something is stored, so
     * a reader has to check for null before calling through it.
     */
    public static BalUpdateListener BALUPDATELISTENER;
    public static BalUpdateListener BALUPDATELISTENER_WALLET;
    public static BalUpdateListener BALUPDATELISTENER_CR_DR;
    public static BalUpdateListener BALUPDATELISTENER_MONEY;
    public static BalUpdateListener BALUPDATELISTENER_MONEY_EKO;
    public static BalUpdateListener BALUPDATELISTENER_CUSTOMTAB;
    /**
     * Typed as BalUpdateListener like the balance slots above, so whatever is stored here must
     * implement that interface.
     */
    public static BalUpdateListener NOTIFICATION_BELL;
    public static DeleteListener DELETELISTENER;
    /**
     * The explicit null equals the default a static reference gets anyway and changes nothing in
     * behavior.
     */
    public static CallBackListener CALLBACKLISTENER = null;

    //COMMON FUNCTIONS
    public static String BR = "<br/>";
    /**
     * The four-letter text null, not a null reference; equals matches it only against a string
     * spelling null, such as what String.valueOf returns for a null object.
     */
    public static String NULL = "null";
    /**
     * Ends with an empty text= query parameter, so whatever is appended becomes that parameter's
     * value, while phone= holds the literal TEXT as stored. Appended text is joined as-is, with no
     * URL escaping done by this field.
     */
    public static String WHSAPP = "https://api.whatsapp.com/send?phone=TEXT&text=";
    /**
     * MARKET_PLAY_STORE and PLAY_STORE both end in id=, so an Android package name appended
     * completes them; for example, PLAY_STORE + "a.b" ends in "?id=a.b". The first uses the
     * market: scheme, the second an ordinary web address.
     */
    public static String MARKET_PLAY_STORE = "market://details?id=";
    public static String PLAY_STORE = "http://play.google.com/store/apps/details?id=";
    /**
     * The two literals are joined at compile time with both spaces kept, the trailing one of the
     * first and the leading one of the second, so the message has two spaces before Android.
     */
    public static String DIRECTORY = "Oops! Failed create " +
            " Android File Upload directory";
    public static String USER_TOKEN = "00";
    public static String USER_LOGOUT = "logout";
    /**
     * SHOW_DIALOG and SHOW_DIALOG_FALSE are ordinary mutable booleans, not constants, so their
     * names describe only their starting values; assigning either changes it for every reader.
     */
    public static boolean SHOW_DIALOG = true;
    public static boolean SHOW_DIALOG_FALSE = false;
    public static boolean LOAD = true;

    //COLOR CODES
    public static String SUCCESS = "#ff43ba02";
    /**
     * Color strings come in two lengths. Eight hex digits after # put an alpha byte first
     * (#AARRGGBB), as in SUCCESS and FAILED, whose leading ff means fully opaque. Six digits, as
     * here, omit alpha and are read as opaque. android.graphics.Color.parseColor accepts both
     * forms.
     */
    public static String REFUND = "#9C27B0";
    public static String ORANGE = "#FF3D00";
    public static String FAILED = "#ffff4444";
    public static String PENDING = "#ff33b5e5";
    public static String WARNING = "#f4b400";
    public static String CANCEL = "#FFA9A7A8";
    public static String CONTINUE = "#22BB00";
    public static String WHITE = "#FFFFFF";

    /**
     * Status words in upper case. equals is case-sensitive, so a value that differs only in case
     * does not match them; equalsIgnoreCase would.
     */
    public static String SUCCESS_TEXT = "SUCCESS";
    public static String FAILED_TEXT = "FAILED";
    public static String PENDING_TEXT = "PENDING";
    public static String RECHARGECOM_TEXT = "RECHARGECOM";
    public static String REFUND_TEXT = "REFUND";
    /**
     * A final literal, so it is inlined into readers at compile time. It ends with the rupee sign
     * and a space, so appending 500 gives the label followed by "₹ 500".
     */
    public static final String AVAILLIMIT = "Available Monthly Limit ₹ ";

    //ERROR MESSAGE
    public static String ERROR = "Internal Server Error";
    public static String ERROR404 = "The requested resource could not be found but may be available in the future.";
    public static String ERROR500 = "A generic error message, given when an unexpected condition was encountered and no more specific message is suitable";
    /**
     * Contains the same <br/> tag held in BR, so the line breaks show only when the text is
     * rendered as HTML; shown as plain text, the tags remain visible.
     */
    public static String ERROR503 = "We’ll be back soon!<br/>Sorry for the inconvenience as we’re performing some maintenance at the moment. We’ll be back online shortly!<br/>— Dev Team<br/>";
    public static String ERROR504 = "The server was acting as a gateway or proxy and did not receive a timely response from the upstream server.";

    //IMAGE FORMATS
    public static String ICON_FORMAT = ".png";
    /**
     * Both image extensions include the leading dot, so they are appended straight to a base name
     * with no separator added.
     */
    public static String ICON_FORMAT_JPG = ".jpg";

    //URLS
    public static String BASE_URL = "https://www.portal.example/ws/mobile/v5";
    /**
     * IMG_URL is the bare site root with no trailing slash, so suffixes joined to it start with a
     * slash. BASE_URL begins with the same text plus /ws/mobile/v5, but it is its own literal, so
     * editing one does not change the other.
     */
    public static String IMG_URL = "https://www.portal.example";

    /**
     * Built from IMG_URL rather than BASE_URL, so it sits outside the /ws/mobile/v5 path.
     */
    public static String Bill = IMG_URL + "/ws/viewbill";

    /**
     * Each address here is computed once, during class initialization, as BASE_URL plus a suffix,
     * for example BASE_URL + "/login". Assigning a new BASE_URL later leaves every derived field
     * unchanged, so each would need reassigning on its own. Declaring these above BASE_URL would
     * not compile, because a static initializer may not read a later field by its simple name.
     */
    public static String USER_LOGIN_URL = BASE_URL + "/login";
    public static String USER_LOGIN_OTP_URL = BASE_URL + "/loginOTP";
    public static String VERIFYTOKEN_URL = BASE_URL + "/verifytoken";
    public static String USER_PASSWORD_FORGOT_URL = BASE_URL + "/forgot";
    public static String USER_REGISTER_URL = BASE_URL + "/register";
    public static String OPERATORS_LIST_URL = BASE_URL + "/operators";
    public static String AUTO_LOAD_OPERATORS_URL = BASE_URL + "/getoperator";
    /**
     * HISTORY_URL and DMRHISTORY_URL differ only by the dmr ending on the path; several later
     * pairs follow the same split, such as TODAYSREPORT_URL and TODAYSREPORT_DMR_URL.
     */
    public static String HISTORY_URL = BASE_URL + "/transactions";
    public static String DMRHISTORY_URL = BASE_URL + "/transactionsdmr";
    public static String RECHARGE_URL = BASE_URL + "/recharge";
    public static String TRANSACTION_URL = BASE_URL + "/tranSearch";
    public static String COMPLAINT_URL = BASE_URL + "/complaint";
    public static String CHANGEPASSWORD_URL = BASE_URL + "/change";
    public static String COMMISSION_URL = BASE_URL + "/commission";
    public static String BANK_URL = BASE_URL + "/banks";
    public static String SETTINGS_URL = BASE_URL + "/getsettings";
    public static String FEEDBACK_URL = BASE_URL + "/feedback";
    public static String LASTTEN_URL = BASE_URL + "/getlasttentxns";
    public static String GET_TXN_STATUS_URL = BASE_URL + "/gettxnstatus";
    public static String CREATE_URL = BASE_URL + "/createuser";
    public static String PACKAGES_URL = BASE_URL + "/packages";
    public static String PROVIDERTYPES_URL = BASE_URL + "/providertypes";
    public static String PAYMENTMODES_URL = BASE_URL + "/paymentmodes";
    public static String ADDBALANCE_URL = BASE_URL + "/addbalance";
    public static String REVERSEBALANCE_URL = BASE_URL + "/reversebalance";
    public static String USERLIST_URL = BASE_URL + "/users";
    public static String SEARCHUSERLIST_URL = BASE_URL + "/searchuser";
    public static String PAYMENTREQUEST_URL = BASE_URL + "/paymentrequest";
    public static String MYPAYMENTREQUEST_LIST_URL = BASE_URL + "/mypaymentrequests";
    public static String MYPAYMENTREQUEST_LISTDELETE_URL = BASE_URL + "/paymentrequestdelete";
    public static String PAYMENTREQUEST_LIST_URL = BASE_URL + "/paymentrequests";
    public static String UPDATEPAYMENTREQUESTSTATUS_URL = BASE_URL + "/updatepaymentrequeststatus";
    public static String MYSTATEMENT_LIST_URL = BASE_URL + "/mystatement";
    public static String MYSTATEMENTNEW_LIST_URL = BASE_URL + "/mystatementnew";
    public static String USER_UPDATE_URL = BASE_URL + "/updateprofile";
    public static String DOWNLINE_USERS_URL = BASE_URL + "/getdownlineusers";
    public static String DOWNLINE_URL = BASE_URL + "/getdownlinetransactions";
    public static String MYSTATEMENTNEW_DMR_LIST_URL = BASE_URL + "/mystatementnewdmr";
    public static String CALCULATE_DISCOUNT_LIST_URL = BASE_URL + "/calculatediscount";
    public static String NOTIFICATIONS_URL = BASE_URL + "/notifications";
    public static String CLEARNOTIFICATIONS_URL = BASE_URL + "/clearnotifications";
    public static String NOTIFICATIONS_V2_URL = BASE_URL + "/notifications_v2";
    public static String READ_NOTIFICATIONS_URL = BASE_URL + "/readnotifications";
    public static String TODAYSREPORT_URL = BASE_URL + "/todaysreport";
    public static String TODAYSREPORT_DMR_URL = BASE_URL + "/todaysreportdmr";
    public static String FUND_TRANSFER_STATEMENT_URL = BASE_URL + "/fundtransferstatement";
    public static String DMRFUND_TRANSFER_STATEMENT_URL = BASE_URL + "/fundtransferstatementdmr";
    public static String FUND_RECEIVED_STATEMENT_URL = BASE_URL + "/fundreceivedstatement";
    public static String DMRFUND_RECEIVED_STATEMENT_URL = BASE_URL + "/fundreceivedstatementdmr";
    public static String USER_UPDATEKYC_URL = BASE_URL + "/updatekyc";
    public static String USER_GETSLIDER_URL = BASE_URL + "/getsliderimages";
    public static String USER_GETSLIDER2_URL = BASE_URL + "/getsliderimages2";
    public static String USER_GETNAME_BY_URL = BASE_URL + "/getnamebyusername";
    public static String USER_ADDBAL_QRCODE_URL = BASE_URL + "/addbalanceqrcode";
    public static String CALLME_URL = BASE_URL + "/callme";
    public static String USER_LOGOUT_URL = BASE_URL + "/logout";
    public static String USER_LOGOUT_ALL_DEVICES_URL = BASE_URL + "/logoutalldevices";
    public static String OFFERDATA_URL = BASE_URL + "/getofferdata";
    public static String WINNER_URL = BASE_URL + "/getwinnersdata2";
    public static String MOVE_WALLET_URL = BASE_URL + "/movewallet";
    public static String MOVE_WALLET_MAIN_DMR_URL = BASE_URL + "/movewallet_main_dmr";
    /**
     * This lives under BASE_URL, unlike IPAY_GET_HISTORY_URL further down, which hangs off
     * IPAY_BASE_URL and IPAY_DMR_URL; the two are different paths.
     */
    public static String IPAY_GET_DMR_HISTORY = BASE_URL + "/getipaydmrhistory";
    public static String USER_JIOPHONE_REQ_OTP_URL = BASE_URL + "/jiophonerequestotp";
    public static String USER_JIOPHONEVALIDATE_OTP_URL = BASE_URL + "/jiophonevalidateotp";
    public static String AEPS_INITIATEEKOAEPS_URL = BASE_URL + "/initiateekoaeps";

    /**
     * Order-creation and QR addresses, each a distinct path under BASE_URL. The
     * generatororderupinative variants v3, v5, v6, v7 and later v9 are separate addresses, and the
     * v9 one is declared further down with the PHONEPE-named group.
     */
    public static String GENERATE_MYQR_RAZORPAY_URL = BASE_URL + "/generatemyqr_razorpay";
    public static String GENERATE_ORORDER_UPI_V5_URL = BASE_URL + "/generatororderupinative_v5";
    public static String GENERATE_MYQR_ICICI_URL = BASE_URL + "/generatemyqr_icici";
    public static String GENERATE_ORORDER_UPI_URL = BASE_URL + "/generatororderupinative_v3";
    public static String GENERATE_ORORDER_M_ROB_UPI_URL = BASE_URL + "/generatororderupinative_mg";
    public static String GENERATE_MYQR_CASHFREE_URL = BASE_URL + "/generatemyqr_cashfree";
    public static String GENERATE_ORORDER_UPI_CASH_FREE_URL = BASE_URL + "/generatororderupinative_v6";
    public static String GENERATE_MYQR_HDFC_URL = BASE_URL + "/generatemyqr_hdfc";
    public static String GENERATE_ORORDER_UPI_V7_URL = BASE_URL + "/generatororderupinative_v7";
    public static String GENERATE_ORORDER_UPI_YES_BANK_URL = BASE_URL + "/generatororderupinative_yesbank";

    public static String INITIATE_FINGPAY_MATM_TXN_URL = BASE_URL + "/initiatefingpaymatmtxn";
    public static String FINGPAY_MATM_GET_TXN_URL = BASE_URL + "/fingpay_getmatmtxns";
    public static String AEPS_REPORT = BASE_URL + "/getaeptxns";
    public static String MATM_REPORT = BASE_URL + "/getmatmtxns";
    public static String FINGPAY_CHECK_ONBOARDING = BASE_URL + "/fingpay_check_onboarding";

    /**
     * Pin addresses come in request/verify pairs: RESETPIN_URL with RESETPINVERIFY_URL,
     * ENABLEPIN_URL with ENABLEPINVERIFY_URL, and DISABLEPIN_URL with DISABLEPINVERIFY_URL.
     * VERIFYPIN_URL stands alone.
     */
    public static String RESETPIN_URL = BASE_URL + "/resetpin";
    public static String RESETPINVERIFY_URL = BASE_URL + "/resetpinverify";
    public static String VERIFYPIN_URL = BASE_URL + "/verifypin";
    public static String ENABLEPIN_URL = BASE_URL + "/enablepin";
    public static String ENABLEPINVERIFY_URL = BASE_URL + "/enablepinverify";
    public static String DISABLEPIN_URL = BASE_URL + "/disablepin";
    public static String DISABLEPINVERIFY_URL = BASE_URL + "/disablepinverify";

    //DTH URL
    public static String DTHCONN_URL = "https://www.portal.example/ws/dthcon";
    /**
     * Built from DTHCONN_URL, its own root literal beside /ws/mobile/v5 rather than under it, so
     * changing BASE_URL does not affect it.
     */
    public static String USER_PLANS_URL = DTHCONN_URL + "/getplans";

    //DMR URLS
    public static String DMRBASE_URL = "https://www.portal.example/ws/dmrSPaisa";
    /**
     * Every address in this group derives from DMRBASE_URL, which has no trailing slash, so each
     * suffix brings its own leading slash; the suffixes are camel case, such as /getBalance.
     */
    public static String GETBALANCE_URL = DMRBASE_URL + "/getBalance";
    public static String VALIDATE_URL = DMRBASE_URL + "/validateCustomer";
    public static String REGISTER_URL = DMRBASE_URL + "/registerCustomer";
    public static String ADDBENEFICIARY_URL = DMRBASE_URL + "/addBeneficiary";
    public static String ADDBENEFICIARYOTC_URL = DMRBASE_URL + "/addBeneficiaryOTC";
    public static String ADDBENEFICIARYOTCRESEND_URL = DMRBASE_URL + "/addBeneficiaryOTCResend";
    public static String GETBENEFICIARIES_URL = DMRBASE_URL + "/getBeneficiaries";
    public static String REMIT_URL = DMRBASE_URL + "/remit";
    public static String DELETEBENEFICIARY_URL = DMRBASE_URL + "/deleteBeneficiary";
    public static String REINITIALIZE_URL = DMRBASE_URL + "/reInitialize";
    public static String GETBANK_IFSC_URL = DMRBASE_URL + "/getbanks";
    public static String GET_TRANS_URL = DMRBASE_URL + "/getTransactionHistory";
    public static String VALIDATE_BENE__URL = DMRBASE_URL + "/validateBeneficiary";


    //PAYU URLS
    public static String PAYU_URL = IMG_URL + "/ws";
    /**
     * PAYU_SUCCESS_URL and PAYU_FAIL_URL come straight from IMG_URL rather than PAYU_URL, so they
     * use the /integrations path instead of /ws.
     */
    public static String PAYU_SUCCESS_URL = IMG_URL + "/integrations/PayUMoney/callbackPayUSuccess.ashx";
    public static String PAYU_FAIL_URL = IMG_URL + "/integrations/PayUMoney/callbackPayUFail.ashx";
    /**
     * PAYU_URL is IMG_URL + "/ws", so this yields IMG_URL followed by /ws/getPayUData.
     */
    public static String PAY_URL = PAYU_URL + "/getPayUData";
    /**
     * Built from BASE_URL, so unlike PAY_URL it lies under the /ws/mobile/v5 path.
     */
    public static String GENERAT_ORORDER_PAYUMONEY = BASE_URL + "/generatororderpayumoney";

    //SERVICE TYPES
    public static String DTH_TOLLFREE = "Tollfree Numbers";
    /**
     * UTILITIES here and Utilities further down both hold "Utilities". They are separate fields,
     * so equals between them is true only until one of them is reassigned.
     */
    public static String UTILITIES = "Utilities";
    public static String LPG_Gas = "LPG Gas";
    public static String Electricity = "Electricity";
    public static String Landline = "Landline";
    public static String Water = "Water Bill";
    public static String Banking = "Banking";
    public static String Postpaid = "Postpaid";
    public static String Mutual_Fund = "Mutual Fund";
    public static String Data_Card = "Data Card";
    public static String Gift_Vouchers = "Gift Vouchers";
    public static String FASTag = "FASTag";
    public static String Broadband = "Broadband";
    public static String Flight = "Flight";
    public static String WALLET_RECHARGE = "Wallets";
    /**
     * The field named Insurance holds "Insurance Payment API", not the bare word, while
     * Health_Insurance and Life_Insurance hold their plain labels.
     */
    public static String Insurance = "Insurance Payment API";
    public static String Health_Insurance = "Health Insurance";
    public static String Bus_Ticket = "Bus Ticket";
    public static String Payouts = "Payouts";
    public static String Hospital = "Hospital";
    public static String Antivirus = "Antivirus";
    public static String TRAFFIC_CHALLAN = "Traffic Challan";
    public static String CMS = "CMS";

    public static String Education_Fees = "Education Fees";
    public static String Hotel = "Hotel";
    public static String Municipal_Services = "Municipal Services";
    public static String Cable_TV = "Cable TV";
    public static String Municipal_Taxes = "Municipal Taxes";
    public static String Utilities = "Utilities";
    public static String Credit_Card = "Credit Card";
    public static String Subscription_Fees = "Subscription Fees";
    public static String LOAN = "Loan";
    public static String AEPS = "AEPS";

    public static String Prepaid = "Prepaid";
    public static String Metro = "Metro";
    public static String DTH = "DTH";
    public static String Train = "Train";
    public static String Movie_Tickets = "Movie Tickets";
    public static String Life_Insurance = "Life Insurance";
    public static String Housing_Society = "Housing Society";
    public static String Clubs_and_Associations = "Clubs and Associations";
    public static String Gas = "Gas";

    public static String DTHCONNS = "DTH CONNECTION";
    public static String R_OFFER = "R-Offer";
    public static String CASHBACK = "CashBack";
    public static String JIO_PHONE = "JioPhone";
    /**
     * The _HOME labels carry a newline that breaks them into two lines when shown. CASHBACK_HOME
     * is CASHBACK plus a trailing newline, so the two are not equal under equals.
     */
    public static String CASHBACK_HOME = "CashBack\n";
    public static String PAN_HOME = "PAN\nApplication";

    public static String PAN_SERVICES = "PAN Service Agent (PSA)";

    public static String INSURANCE_HOME = "Premium\nPayments";
    public static String BUS_HOME = "Bus\nTicket";
    public static String JIO_PHONE_HOME = "Jio Phone\nBooking";
    public static String TRAIN_HOME = "Railway\nTicket";
    public static String CASH_WITHDRAWAL_HOME = "Cash\nWithdrawal";

    public static String SHOPPING_HOME = "Shopping\nMall";
    public static String DTH_CONN_HOME = "New DTH\nConnection";

    //PARAM
    public static String TITLE = "title";
    public static String MESSAGE = "message";

    //PARAMETERS
    public static String JSON = "json";
    /**
     * Each key is a plain string whose exact spelling and case make up its identity, so any change
     * of case gives a different key. Some keys repeat under other names: AADHAAR_NUMBER,
     * AADHAARNUMBER and PARAM_AADHAAR_NUMBER all hold aadhaarnumber, and PANCARD_NO and
     * PARAM_PANCARD_NO both hold pancard.
     */
    public static String UID = "uid";
    public static String PWD = "pwd";
    public static String IP = "ip";
    public static String LOC = "location";
    public static String REG = "regid";
    public static String OTP = "otp";
    public static String MOBILE = "mobile";
    public static String EMAIL = "email";
    public static String NAME = "name";
    public static String OUTLETNAME = "outletname";
    public static String FNAME = "fname";
    public static String MNAME = "mname";
    public static String LNAME = "lname";
    public static String PROFILEIMAGE = "profileimage";
    public static String DOB = "dob";
    public static String AADHAAR_NUMBER = "aadhaarnumber";
    public static String PANCARD_NO = "pancard";
    public static String GSTIN = "gstin";
    public static String AADHAARCOPY = "aadhaarcopy";
    public static String PANCOPY = "pancopy";
    public static String CITY = "city";
    public static String TALUK = "taluk";
    public static String DISTRICT = "district";
    public static String PINCODE = "pincode";
    public static String API_TOKEN = "apiToken";
    public static String OFFSET = "offset";
    public static String ROWS = "rows";
    public static String DATE1 = "dt1";
    public static String DATE2 = "dt2";
    /**
     * ROWS_NO, OFFSET_NO and OFFSET_LAST are stored as text, while OFFSET_COMPARE and the two
     * _SIZE_COMPARE fields are ints. Mixing the two kinds needs a conversion; for example,
     * Integer.parseInt(ROWS_NO) gives 50.
     */
    public static String ROWS_NO = "50";
    public static String OFFSET_NO = "0";
    public static int HISTORY_SIZE_COMPARE = 0;
    public static String OFFSET_LAST = "10";
    public static int OFFSET_COMPARE = 20;
    public static int USER_SIZE_COMPARE = 0;
    public static String MN = "mn";
    public static String PROVIDERTYPE = "providertype";
    public static String FORMAT = "format";
    public static String OP = "op";
    public static String AMT = "amt";
    public static String CUSTMN = "custmn";
    /**
     * Ten generic keys, field1 to field10, numbered without zero padding, so sorted as text
     * field10 comes before field2.
     */
    public static String FIELD1 = "field1";
    public static String FIELD2 = "field2";
    public static String FIELD3 = "field3";
    public static String FIELD4 = "field4";
    public static String FIELD5 = "field5";
    public static String FIELD6 = "field6";
    public static String FIELD7 = "field7";
    public static String FIELD8 = "field8";
    public static String FIELD9 = "field9";
    public static String FIELD10 = "field10";
    public static String TEXT = "text";
    public static String REQID = "reqid";
    public static String REASON = "reason";
    public static String OLDPASSWORD = "oldpassword";
    public static String NEWPASSWORD = "newpassword";
    public static String SESSION = "session";
    public static String NUMBER = "number";
    public static String PIN = "pin";
    public static String FIRSTNAME = "firstname";
    public static String LASTNAME = "lastname";
    /**
     * Camel-case keys such as mothersMaidenName and benAccountNumber sit beside all-lowercase ones
     * such as benecode and beneifsc. BENIFSC (benIFSC) and BENEIFSC (beneifsc) are different keys
     * even though they look alike.
     */
    public static String MOTHERSMAIDENNAME = "mothersMaidenName";
    public static String STATECODE = "statecode";
    public static String BIRTHDAY = "birthday";
    public static String GENDER = "gender";
    public static String ADDRESS = "address";
    public static String BENACCOUNTNUMBER = "benAccountNumber";
    public static String BENNICK = "benNick";
    public static String BENIFSC = "benIFSC";
    public static String BENNAME = "benName";
    public static String BENMOBILE = "benMobile";
    public static String OTC = "otc";
    public static String OTCREFCODE = "otcrefcode";
    public static String BENECODE = "benecode";
    public static String BENEIFSC = "beneifsc";
    public static String AMOUNT = "amount";
    public static String TRANSREFID = "transRefId";
    public static String IMPSTYPE = "impstype";

    public static boolean DMRBAL_LOAD = true;
    /**
     * VENDOR through SDEALER repeat, one for one, the texts of MORE_VENDOR through MORE_SDEALER
     * further down; the ROLE_ fields below hold different, shorter codes such as Vendor and
     * MDealer.
     */
    public static String VENDOR = "Retailer Panel";
    public static String DEALER = "Distributor Panel";
    public static String MDEALER = "Master Distributor Panel";
    public static String SDEALER = "Super Distributor Panel";
    /**
     * OTC_CODE is upper case while the OTC key above is lower case, so the two are not equal.
     */
    public static String OTC_CODE = "OTC";
    public static String CUST = "CUST";
    public static String IFSC = "IFSC";

    public static String ROLE = "role";
    public static String PACKAGEID = "packageid";
    public static String USERNAME = "username";
    public static String ADDRESSADD = "Address";

    /**
     * ROLE_USER is the only role in lower case. Comparisons with equals are case-sensitive, so a
     * role value has to match each stored capitalisation exactly.
     */
    public static String ROLE_USER = "user";
    public static String ROLE_VENDOR = "Vendor";
    public static String ROLE_MEMBER = "Member";
    public static String ROLE_DEALER = "Dealer";
    public static String ROLE_MDEALER = "MDealer";
    public static String ROLE_SDEALER = "SDealer";

    /**
     * Mutable flags holding only their starting values; any code may flip them, and the change
     * holds for the rest of the process.
     */
    public static boolean PAYMENT_MODE = true;
    public static boolean BANK_ID_MODE = true;
    public static boolean CALL_MODE = false;

    public static String PAYMENTMODEID = "paymentmodeid";
    public static String PAYMENTINFO = "paymentinfo";
    public static String BANKID = "bankid";
    public static String INPUT = "input";
    public static String TYPE = "type";

    public static String PRID = "prid";
    public static String STATUS = "status";
    public static String FROM = "from";
    public static String TO = "to";
    public static String ID = "id";

    //MORE OPTION
    public static String TODAY_REPORT = "Reports";
    public static String MORE_DASHBOARD = "DashBoard";
    public static String MORE_TRANSACTION_REPORTS = "Transaction Reports";
    public static String MORE_RECHARGE_HISTORY = "Recharge Reports";
    public static String MORE_DMR_HISTORY = "DMR Transaction Reports";
    public static String MORE_DOWNLINE_HISTORY = "DownLine Transaction History";
    public static String MORE_TRANSACTION_SEARCH = "Transaction Search";
    /**
     * MORE_COMMISSION ends with a trailing space, so it equals the text "Recharge Commission" only
     * after trim().
     */
    public static String MORE_COMMISSION = "Recharge Commission ";
    public static String MORE_BANK = "Bank Details";
    public static String MORE_PAYMENT_REQUEST = "Payment Request";
    public static String MORE_ACCOUNT_FILLS = "Account Fills";
    public static String MORE_DMR_ACCOUNT_FILLS = "DMR Account Fills";
    public static String MORE_USER_PAYMENT_REQUEST = "User Payment Request";
    public static String MORE_VIEWBILL = "View Bill";
    public static String MORE_KYC = "KYC Update";
    public static String MORE_PROFILE = "Profile";
    public static String MORE_CHANGE_PASSWORD = "Change Password";
    public static String MORE_NOTIFICATION = "Notifications";
    public static String MORE_CONTACT_US = "Contact Us";
    public static String MORE_ABOUT_US = "About Us";
    public static String MORE_SHARE = "Share Your Feedback";
    public static String MORE_LOGOUT = "Logout";

    /**
     * MORE_EMPTY is one space character, not an empty string, so isEmpty() is false for it while
     * trim().isEmpty() is true.
     */
    public static String MORE_EMPTY = " ";
    public static String MORE_FUND_TRANSFER_STATEMENT = "Fund Transfer Statement";
    public static String MORE_DMR_FUND_TRANSFER_STATEMENT = "DMR Fund Transfer Statement";
    public static String MORE_FUND_RECEIVED_STATEMENT = "Fund Received Statement";
    public static String MORE_DMR_FUND_RECEIVED_STATEMENT = "DMR Fund Received Statement";

    public static String MORE_VENDOR = "Retailer Panel";
    public static String MORE_DEALER = "Distributor Panel";
    public static String MORE_MDEALER = "Master Distributor Panel";
    public static String MORE_SDEALER = "Super Distributor Panel";

    /**
     * These prefixes end in the rupee sign and a space, so an appended amount follows the sign
     * directly. Account_Balance and YOUR_ACCOUNT_BALANCE put a newline before the sign, which puts
     * the amount on a second line; ACCOUNT_BAL keeps it on one.
     */
    public static String Account_Balance = "Account Balance is \n ₹ ";
    public static String ACCOUNT_BAL = "Balance : ₹ ";
    public static String RUPEE_SIGN = "₹ ";
    public static String MAIN = "Main ";
    public static String DMR = "DMR ";
    /**
     * SIGN_CR and SIGN_DR start with a space, so appended to an amount they give, for example,
     * "100" + SIGN_CR = "100 CR".
     */
    public static String SIGN_CR = " CR";
    public static String SIGN_DR = " DR";
    public static String CARD = "\uf0d6 Card Balance \u20b9 ";
    public static String LIMIT = "\uf283 Transfer Limit Available \u20b9 ";
    /**
     * Same text as RBL_VALID_TEXT and IPAY_VALID_TEXT, while VALID_TEXT_EkO states a different
     * deduction. The amounts are written into the message and are not computed from any field.
     */
    public static String VALID_TEXT = "This will deduct ₹ 5 from your wallet and ₹ 1 will be credited to beneficiary's account. Are you sure to validate this beneficiary account?";

    public static String YOUR_ACCOUNT_BALANCE = "Your Account Balance is \n ₹ ";
    /**
     * Further listener slots with the same rule as those above: null until assigned, one listener
     * per field, and replaced on each assignment.
     */
    public static BalUpdateListener BALUPDATELISTENER_RBL = null;
    public static BalUpdateListener BALUPDATELISTENER_LIMIT_RBL = null;
    public static TabRefershListener TAB_REFERSH_LISTENER = null;

    //RBL
    public static String RBL_VALID_TEXT = "This will deduct ₹ 5 from your wallet and ₹ 1 will be credited to beneficiary's account. Are you sure to validate this beneficiary account?";
    public static final String RBL_ACTIVE = "Are you sure to active this beneficiary account?";
    public static final String RBL_OTP_VERIFY = "Otp verification...";
    public static String RBL_INTENT_BENCODE = "bencode";
    public static String RBL_INTENT_ORGACNO = "orgackno";
    public static String RBL_INTENT_NAME = "acname";
    public static String RBL_INTENT_BANK = "bank";
    public static String RBL_INTENT_IFSC = "ifsc";
    public static String RBL_INTENT_NO = "acno";
    public static String RBL_INTENT_TYPE = "type";
    public static String RBL_INTENT_AMT = "amount";
    public static String RBL_INTENT_TRANSID = "tranid";
    /**
     * RBL_BASE_URL and RBL_DMR_URL both end in a slash, so RBL_BASE_URL + RBL_DMR_URL + "Login"
     * puts exactly one slash at each join. Dropping either trailing slash would glue two path
     * segments together.
     */
    public static String RBL_DMR_URL = "ws/rbldmr/";
    public static String RBL_MAIN_URL = "ws/mobile/v5/";
    public static String RBL_BASE_URL = "https://www.portal.example/";

    /**
     * These are final but not compile-time constants, because RBL_BASE_URL and RBL_DMR_URL are not
     * final, so the concatenation runs once at class initialization. Reassigning RBL_BASE_URL
     * afterwards leaves them unchanged, and being final they cannot be reassigned themselves.
     */
    public static final String RBL_LOGIN_URL = RBL_BASE_URL + RBL_DMR_URL + "Login";
    public static final String RBL_KEEPALIVE_URL = RBL_BASE_URL + RBL_DMR_URL + "KeepAlive";
    public static final String RBL_QUERYREGISTRATION_URL = RBL_BASE_URL + RBL_DMR_URL + "QueryRegistration";
    public static final String RBL_SENDERREGISTRATION_URL = RBL_BASE_URL + RBL_DMR_URL + "SenderRegistration";
    public static final String RBL_QUERYBENEFICIARYLIST_URL = RBL_BASE_URL + RBL_DMR_URL + "QueryBeneficiaryList";
    public static final String RBL_BENEFICIARYREGISTRATION_URL = RBL_BASE_URL + RBL_DMR_URL + "BeneficiaryRegistration";
    public static final String RBL_RESENDBENEFICIARYREGISTRATIONOTP_URL = RBL_BASE_URL + RBL_DMR_URL + "ReSendBeneficiaryRegistrationOTP";
    public static final String RBL_VALIDATEBENEFICIARYREGISTRATION_URL = RBL_BASE_URL + RBL_DMR_URL + "ValidateBeneficiaryRegistration";
    public static final String RBL_DEACTIVATEBENEFICIARY_URL = RBL_BASE_URL + RBL_DMR_URL + "DeactivateBeneficiary";
    public static final String RBL_VALIDATEDEACTIVATEBENEFICIARY_URL = RBL_BASE_URL + RBL_DMR_URL + "ValidateDeactivateBeneficiary";
    public static final String RBL_GETHISTORY_URL = RBL_BASE_URL + RBL_DMR_URL + "gethistory";
    public static final String RBL_VALIDATEREFUNDTRANSACTIONACVERIFY_URL = RBL_BASE_URL + RBL_DMR_URL + "ValidateRefundTransactionAcVerify";
    public static final String RBL_REFUNDTRANSACTION_URL = RBL_BASE_URL + RBL_DMR_URL + "RefundTransaction";
    public static final String RBL_VALIDATEREFUNDTRANSACTION_URL = RBL_BASE_URL + RBL_DMR_URL + "ValidateRefundTransaction";
    /**
     * RBL_MAIN_URL holds the same path that BASE_URL ends with, so RBL_TRANSFER_URL resolves to
     * BASE_URL's text plus /Recharge, differing from RECHARGE_URL only by the capital R.
     */
    public static final String RBL_VALIDATE_URL = RBL_BASE_URL + RBL_MAIN_URL + "Rechargerbl";
    public static final String RBL_TRANSFER_URL = RBL_BASE_URL + RBL_MAIN_URL + "Recharge";

    //Operators
    public static final String RBL_VALIDATE_OP = "166";
    /**
     * Operator codes are held as strings, so they are compared with equals rather than ==. As
     * final literals, they are inlined into each reader at compile time.
     */
    public static final String RBL_TRANSFER_OP = "89";

    //Params
    public static final String RBL_REMITTERCODE = "RemitterCode";
    /**
     * Keys in this block start with a capital letter, for example BankIfscode, and do not match
     * the lowercase or camel-case general keys such as BENIFSC.
     */
    public static final String RBL_NAME = "Name";
    public static final String RBL_REMITTERFLAG = "RemitterFlag";
    public static final String RBL_BANKACCOUNTNUMBER = "BankAccountNumber";
    public static final String RBL_MOBILE = "Mobile";
    public static final String RBL_BANKIFSCODE = "BankIfscode";
    public static final String RBL_BENEFICIARYCODE = "BeneficiaryCode";
    public static final String RBL_AMOUNTS = "Amount";
    /**
     * From RBL_BANKNAME on, the fields are display prefixes ending in a colon and space rather
     * than keys, and unlike the keys above they are not final.
     */
    public static String RBL_BANKNAME = "Bank Name : ";
    public static String RBL_ACCOUNTNO = "Bank Account Number : ";
    public static String RBL_IFSCCODE = "Bank IFSC Code : ";
    public static String RBL_TYPE = "Transfer Type : ";
    public static String RBL_STATUS = "Status : ";
    public static String RBL_AMOUNT = "Amount : ";
    public static String RBL_TRANSID = "Trans ID : ";
    public static String RBL_TIME = "Timestamp : ";

    //NEW PARAMS
    public static final String RBL_OTP = "OTP";
    public static final String RBL_SESSIONID = "SessionID";
    public static final String RBL_TRANSACTIONREFNO = "TransactionRefNo";
    public static final String RBL_FIRSTNAME = "FirstName";
    public static final String RBL_LASTNAME = "LastName";
    public static final String RBL_PINCODE = "Pincode";
    public static final String RBL_GENDER = "Gender";
    public static final String RBL_DATEOFBIRTH = "DateOfBirth";
    public static final String RBL_ORIGINALACKNO = "OriginalAckNo";
    public static final String RBL_ORIGINALTRANSACTIONREFNO = "OriginalTransactionRefNo";
    public static final String RBL_REMITTANCETYPE = "RemittanceType";

    //EKO DMR
    public static BalUpdateListener BALUPDATELISTENER_REMAINING = null;
    public static String EKO_LIMIT = "\uf283 Transfer Limit Available";
    public static String VALID_TEXT_EkO = "This will deduct ₹ 3 from your wallet and ₹ 1 will be credited to beneficiary's account. Are you sure to validate this beneficiary account?";
    /**
     * EKO_URL has no trailing slash, so each suffix starts with one. Most are camel case, such as
     * /GetCustomers, but /resendotp and /gethistory are all lowercase.
     */
    public static String EKO_URL = "https://www.portal.example/ws/ekodmr";
    public static String GET_CUSTOMER = EKO_URL + "/GetCustomers";
    public static String CREATE_CUSTOMER = EKO_URL + "/CreateCustomer";
    public static String RESENDOTP = EKO_URL + "/resendotp";
    public static String VERIFICATION = EKO_URL + "/Verification";
    public static String ADDRECEIPENT = EKO_URL + "/AddReceipent";
    public static String GETRECEIPENT = EKO_URL + "/GetReceipent";
    public static String GETALLRECEIPENTS = EKO_URL + "/GetAllReceipents";
    public static String DELETERECEIPENT = EKO_URL + "/DeleteReceipent";
    public static String GETHISTORY_URL = EKO_URL + "/gethistory";
    public static String SENDMONEY = EKO_URL + "/SendMoney";
    public static String RESEND_REFUND_OTP_URL = EKO_URL + "/ResendRefundOtp";
    public static String REFUND_URL = EKO_URL + "/Refund";
    /**
     * Built on BASE_URL, not EKO_URL, so it stays under the /ws/mobile/v5 path even though it is
     * declared in this group.
     */
    public static String RECHARGE_EKO_URL = BASE_URL + "/rechargeeko";
    public static String GETBANKLIST_IFSC_URL = EKO_URL + "/GetBankList";
    public static String GETBANK_URL = EKO_URL + "/GetBank";
    /**
     * Keys in this block use snake_case, for example cust_id and otp_ref_id, so they differ from
     * camel-case keys of similar meaning elsewhere in the class.
     */
    public static String CUST_ID = "cust_id";
    public static String RECIPIENT_NAME = "recipient_name";
    public static String RECIPIENT_MOBILE = "recipient_mobile";
    public static String RECIPIENT_ID = "recipient_id";
    public static String BANK_ID = "bank_id";
    public static String OTP_REF_ID = "otp_ref_id";
    public static String RESIDENCE_ADDRESS_LINE = "residence_address_line";
    public static String RESIDENCE_ADDRESS_CITY = "residence_address_city";
    public static String RESIDENCE_ADDRESS_STATE = "residence_address_state";
    public static String RESIDENCE_ADDRESS_DISTRICT = "residence_address_district";
    public static String RESIDENCE_ADDRESS_AREA = "residence_address_area";
    public static String RESIDENCE_ADDRESS_PINCODE = "residence_address_pincode";
    public static String CLIENT_REF_ID = "client_ref_id";
    public static String HOLD_TIMEOUT = "hold_timeout";
    public static String STATE = "state";
    public static String AUTH_TYPE = "auth_type";
    public static String AUTH = "auth";
    public static String CHANNEL = "channel";
    public static String T_ID = "t_id";
    /**
     * INTENT_ID repeats ID and INTENT_BID repeats BID further down, and INTENT_BENCODE repeats
     * RBL_INTENT_BENCODE. Because map keys compare by equals, an entry stored under one of these
     * is found under its twin.
     */
    public static String INTENT_BID = "bid";
    public static String INTENT_ID = "id";
    public static String INTENT_BENCODE = "bencode";
    public static String INTENT_BANK = "bank";
    public static String INTENT_NAME = "acname";
    public static String INTENT_NO = "acno";
    public static String INTENT_IFSC = "ifsc";
    public static String INTENT_IS_IMPS_SCHEDULED = "is_imps_scheduled";
    public static String INTENT_MOB = "mob";
    public static String INTENT_CUSTOMER_NAME = "";
    public static String INTENT_AGENT = "agent";
    public static String INTENT_AMT = "amt";
    /**
     * INTENT_T_ID is tid while T_ID above is t_id, so the two keys do not match.
     */
    public static String INTENT_T_ID = "tid";
    public static String INTENT_TXN = "txn";


    //IPAY
    public static String IPAY_TYPE = "IPAY";
    /**
     * Listener slots for this group, null until assigned. TRANSACTIONS_LISTENER is typed as
     * TransactionsListener, not BalUpdateListener, so only that interface can be stored in it.
     */
    public static BalUpdateListener BALUPDATELISTENER_IPAY = null;
    public static BalUpdateListener BALUPDATELISTENER_LIMIT_IPAY = null;
    public static TransactionsListener TRANSACTIONS_LISTENER = null;
    /**
     * IPAY_BASE_URL and IPAY_DMR_URL both end in a slash, giving one slash at each join, as with
     * the RBL_ group. The final addresses built from them are computed once at class
     * initialization and ignore later reassignment of these parts.
     */
    public static String IPAY_DMR_URL = "ws/ipaydmrv2/";
    public static String IPAY_MAIN_URL = "ws/mobile/v5/";
    public static String IPAY_BASE_URL = "https://www.portal.example/";
    public static final String IPAY_REMITTER_DETAILS_URL = IPAY_BASE_URL + IPAY_DMR_URL + "remitter_details";
    public static final String IPAY_REMITTER_RESENDOTP_URL = IPAY_BASE_URL + IPAY_DMR_URL + "remitter";
    public static final String IPAY_REMITTER_VALIDATE_URL = IPAY_BASE_URL + IPAY_DMR_URL + "remitter_validate";
    public static final String IPAY_REMITTER_KYC_URL = IPAY_BASE_URL + IPAY_DMR_URL + "remitter_kyc";
    public static final String IPAY_GET_IFSC_URL = IPAY_BASE_URL + IPAY_DMR_URL + "getifsc";
    public static final String IPAY_BANK_DETAILS_URL = IPAY_BASE_URL + IPAY_DMR_URL + "bank_details";
    public static final String IPAY_GET_HISTORY_URL = IPAY_BASE_URL + IPAY_DMR_URL + "gethistoryipaydmr";
    public static final String IPAY_BENEFICIARY_REGISTER_URL = IPAY_BASE_URL + IPAY_DMR_URL + "beneficiary_register";
    public static final String IPAY_BENEFICIARY_RESEND_OTP_URL = IPAY_BASE_URL + IPAY_DMR_URL + "beneficiary_resend_otp";
    public static final String IPAY_BENEFICIARY_REGISTER_VALIDATE_URL = IPAY_BASE_URL + IPAY_DMR_URL + "beneficiary_register_validate";
    /**
     * IPAY_RECHARGE_URL and IPAY_RECHARGE_IPAY_URL use IPAY_MAIN_URL instead, which holds the same
     * path as RBL_MAIN_URL. IPAY_RECHARGE_URL therefore yields exactly the same text as
     * RBL_TRANSFER_URL.
     */
    public static final String IPAY_RECHARGE_URL = IPAY_BASE_URL + IPAY_MAIN_URL + "Recharge";
    public static final String IPAY_BENEFICIARY_REMOVE_URL = IPAY_BASE_URL + IPAY_DMR_URL + "beneficiary_remove";
    public static final String IPAY_BENEFICIARY_REMOVE_VALIDATE_URL = IPAY_BASE_URL + IPAY_DMR_URL + "beneficiary_remove_validate";
    public static final String IPAY_SEND_REFUND_OTP_URL = IPAY_BASE_URL + IPAY_DMR_URL + "sendrefundotp";
    public static final String IPAY_VERIFY_REFUND_OTP_URL = IPAY_BASE_URL + IPAY_DMR_URL + "verifyrefundotp";
    public static final String IPAY_GENERATE_TRANS_OTP_URL = IPAY_BASE_URL + IPAY_DMR_URL + "generate_transaction_otp";
    public static final String IPAY_RECHARGE_IPAY_URL = IPAY_BASE_URL + IPAY_MAIN_URL + "rechargeipay";

    //OPERATORS
    public static final String IPAY_VALIDATE_OP = "504";
    public static final String IPAY_TRANSFER_OP = "503";

    //PARAM
    public static final String IPAY_PINCODE = "pincode";
    /**
     * IPAY_INTENT_BENEFICIARY_ID and IPAY_BENEFICIARY_ID both hold beneficiary_id, so they act as
     * one key.
     */
    public static final String IPAY_INTENT_BENCODE = "bencode";
    public static final String IPAY_INTENT_BENEFICIARY_ID = "beneficiary_id";
    /**
     * This is the text "false", not a boolean; Boolean.parseBoolean turns it into false, and it
     * never equals a Boolean object under equals.
     */
    public static final String IPAY_INTENT_BENEFICIARY_REMOVE = "false";
    public static final String IPAY_INTENT_OTPREFERENCE = "otpReference";
    public static final String IPAY_REMITTER_ID = "remitter_id";
    public static final String IPAY_BANKID = "bankid";
    public static final String IPAY_MOBILE = "mobile";
    public static final String IPAY_OTP = "otp";
    public static final String IPAY_NAME = "name";
    public static final String IPAY_SURNAME = "surname";
    public static final String IPAY_BENEFICIARY_ID = "beneficiary_id";
    public static final String IPAY_BENIFICIARY_NAME = "benificiary_name";
    public static final String IPAY_BENIFICIARY_MOBILE = "benificiary_mobile";
    public static final String IPAY_BENIFICIARY_ACCOUNT_NO = "benificiary_account_no";
    public static final String IPAY_BENIFICIARY_IFSC = "benificiary_ifsc";
    public static String IPAY_INTENT_NAME = "acname";
    public static String IPAY_INTENT_BANK = "bank";
    public static String IPAY_INTENT_IFSC = "ifsc";
    public static String IPAY_INTENT_NO = "acno";
    public static String PLUS_NINEONE = "+91 ";
    public static String IPAY_OTP_VERIFY = "Otp verification...";
    /**
     * Each TOTAL_ label puts a newline between the word and the rupee sign, so the appended amount
     * shows on a second line.
     */
    public static String TOTAL_LIMIT = "Total Limit\n₹ ";
    public static String TOTAL_CONS = "Consumed\n₹ ";
    public static String TOTAL_REMAIN = "Remaining\n₹ ";
    public static final String IPAY_VALID_TEXT = "This will deduct ₹ 5 from your wallet and ₹ 1 will be credited to beneficiary's account. Are you sure to validate this beneficiary account?";
    public static String IPAY_MOBILE_NUMBER = "mobile_number";
    public static String IPAY_AADHAAR_NUMBER = "aadhaar_number";
    public static String IPAY_AADHAAR_CARD = "aadhaar_card";
    public static String IPAY_ACCOUNT = "account";
    public static String IPAY_FILENAME = "filename";

    public static String OUTLETID = "outletid";
    public static String REFERENCEKEY = "referenceKey";
    public static String CAPTUREDATA = "capturedata";
    public static String AADHAARNUMBER = "aadhaarnumber";
    public static String AUTHTOKEN = "authtoken";
    public static String KEY = "key";

    //MOBILE PLAN URL
    public static String PLAN_URL = "https://www.portal.example";
    /**
     * These hold their own field names as text. MPLAN_CIRCLE_R and MPLAN_OP_R below repeat the
     * MPLAN_CIRCLE and MPLAN_OP texts exactly, so as keys each pair acts as one.
     */
    public static String MPLAN_URL = "MPLAN_URL";
    public static String MPLAN_CIRCLE = "MPLAN_CIRCLE";
    public static String MPLAN_DTH_OP = "MPLAN_DTH_OP";
    public static String MPLAN_OP = "MPLAN_OP";
    /**
     * Selection listener slots, null until assigned, each holding one SelectListener that is
     * replaced on every assignment.
     */
    public static SelectListener SELECTLISTENER_MOBILE = null;
    public static SelectListener SELECTLISTENER_DTH = null;
    public static String INPUT_NUMBER = "INPUTNUMBER";
    /**
     * TYPE_DTH holds the same text as DTH above, while TYPE_MOBILE is MOBILE in upper case.
     */
    public static String TYPE_MOBILE = "MOBILE";
    public static String TYPE_DTH = "DTH";

    public static String MPLAN_TOKEN_R = "MPLAN_TOKEN";
    public static String MPLAN_CIRCLE_R = "MPLAN_CIRCLE";
    public static String MPLAN_OP_R = "MPLAN_OP";
    public static String MPLAN_NO_R = "MPLAN_NO";

    /**
     * SIMPLE_ROFFER matches SIMPLE and ROFFER joined by an underscore, but it is written as its
     * own literal, so editing either part does not change it.
     */
    public static String SIMPLE_ROFFER = "SIMPLE_ROFFER";
    public static String SIMPLE = "SIMPLE";
    public static String ROFFER = "ROFFER";

    /**
     * SELECTTYPE holds type, the same text as TYPE and RBL_INTENT_TYPE.
     */
    public static String SELECTTYPE = "type";
    public static String OPCODE = "OPCODE";
    public static String OPICON = "OPICON";
    public static String OPNAME = "OPNAME";

    /**
     * 60 * 60 is evaluated in int arithmetic and widened to long, giving 3600; the class does not
     * state its unit. The field is not final, so readers fetch its current value at run time.
     */
    public static long CACHEEXPIRATION = 60 * 60;

    //FOR API PARAMS
    public static String PARAM_AADHAAR_NUMBER = "aadhaarnumber";
    public static String PARAM_PANCARD_NO = "pancard";
    public static String PARAM_GSTIN_NO = "gstin";
    /**
     * The front and back copies use the distinct keys aadhaarcopyfront and aadhaarcopyback, while
     * the AADHAARCOPY key above is plain aadhaarcopy; all three differ.
     */
    public static String PARAM_AADHAAR_FRONT = "aadhaarcopyfront";
    public static String PARAM_AADHAAR_BACK = "aadhaarcopyback";
    public static String PARAM_PROFILE = "profileimage";
    public static String PARAM_SHOP = "shopimage";
    public static String PARAM_PANCOPY = "pancopy";
    public static String PARAM_GSTFILE = "gstfile";
    public static String PARAM_PASSPORT = "passportphoto";

    /**
     * Listener slots that, like the others, stay null until code stores a listener in them.
     */
    public static BalUpdateListener BALUPDATELISTENER_MONEY_CLARE = null;
    public static TransactionsListener TRANSACTIONS_LISTENER_CLARE = null;

    //DMR
    public static String CLAREBASE_URL = "https://www.portal.example/ws/dmt";
    /**
     * Built on CLAREBASE_URL, a root separate from DMRBASE_URL and BASE_URL. Suffixes here are
     * mostly lowercase, such as /getbeneficiaries, with /getBalance the camel-case exception.
     */
    public static String GETBEN_URL = CLAREBASE_URL + "/getbeneficiaries";
    public static String ADDBEN_URL = CLAREBASE_URL + "/addbeneficiary";
    public static String VERIFY_BANK_AC = CLAREBASE_URL + "/verifybankaccount";
    public static String VERIFY_UPI_AC = CLAREBASE_URL + "/verifyupi";
    public static String BALANCE_URL = CLAREBASE_URL + "/getBalance";
    public static String GET_TRANSACTION_URL = CLAREBASE_URL + "/gettransactions";
    public static String DELETE_BEN_URL = CLAREBASE_URL + "/deletebeneficiary";
    public static String INITIATEIMPS_URL = CLAREBASE_URL + "/initiateimps";

    public static String TRANSFERER = "transferer";
    public static String BID = "bid";
    public static String BENEMOBILE = "benemobile";
    public static String ACNAME = "acname";
    public static String ACNO = "acno";
    /**
     * CL_IFSC holds ifsc, like INTENT_IFSC, RBL_INTENT_IFSC and IPAY_INTENT_IFSC, while the IFSC
     * field further up is upper case and does not match them.
     */
    public static String CL_IFSC = "ifsc";
    public static String UPIHANDLE = "upihandle";
    public static String LATLONG = "latlong";
    public static String IDPROOFTYPE = "idprooftype";
    public static String IDPROOFNUMBER = "idproofnumber";
    public static String UPIDATA = "upidata";

    public static boolean BAL_LOAD = true;
    public static String ACCOUNTNO = "accountno";
    public static String BENEID = "beneid";
    public static String MODE = "mode";

    public static String MORE_SETTLEMENT = "Settlement";
    public static String ADD_SETTLEMENT_ACCOUNT_URL = BASE_URL + "/addsettlementaccount";
    public static String GET_SETTLEMENT_ACCOUNTS_URL = BASE_URL + "/getsettlementaccounts";
    public static String DO_SETTLEMENT_URL = BASE_URL + "/dosettlement";
    public static String DELETE_SETTLEMENT_ACCOUNT_URL = BASE_URL + "/deletesettlementaccount";

    /**
     * The EKO_ settlement addresses prefix eko_ to the same path words as
     * ADD_SETTLEMENT_ACCOUNT_URL, GET_SETTLEMENT_ACCOUNTS_URL and DO_SETTLEMENT_URL, all under
     * BASE_URL.
     */
    public static String EKO_ADD_SETTLEMENT_ACCOUNT_URL = BASE_URL + "/eko_addsettlementaccount";
    public static String EKO_GET_SETTLEMENT_ACCOUNTS_URL = BASE_URL + "/eko_getsettlementaccounts";
    public static String EKO_DO_SETTLEMENT_URL = BASE_URL + "/eko_dosettlement";

    //RAZORPAY
    public static String RAZORPAY_URL = BASE_URL + "/generatororderrazorpay";
    /**
     * Built from IMG_URL under /integrations, like the PAYU_ callback addresses, not under
     * BASE_URL.
     */
    public static String RAZORPAY_GET_CALLBACKPGAPP = IMG_URL + "/integrations/Razorpay/razorpay.ashx";
    public static String RAZORPAY_PAYMENT_ID = "razorpay_payment_id";
    public static String RAZORPAY_ORDER_ID = "razorpay_order_id";
    public static String RAZORPAY_SIGNATURE = "razorpay_signature";

    //AEPS
    public static String DOMAIN_AEPS = "www.portal.example";
    public static String SHA_256 = "";
    /**
     * GPAY and PHONEPE hold Android application package names, the form taken by Intent.setPackage
     * and PackageManager lookups.
     */
    public static String GPAY = "com.google.android.apps.nbu.paisa.user";
    public static String PHONEPE = "com.phonepe.app";
    /**
     * A PinListener slot, null until assigned, holding one listener at a time.
     */
    public static PinListener MPIN = null;
    public static String GOOGLE_PLAY_STORE = "Google Playstore";
    public static String LIC_NAME = "Life Insurance Corporation of India";
    public static String GOOGLE_PLAY_STORE_HOME = "Google Play\nRecharge";
    public static String CHALLAN_HOME = "Traffic\nChallan";


    //PAYTM

    public static BalUpdateListener BALUPDATELISTENER_PAYTM = null;
    public static String ADD_WALLET = "Paytm Add Wallet";
    public static String GET_CHARGES = BASE_URL + "/getpaytmpgcharges";
    /**
     * It ends with ?ORDERID= and RESPONSE begins with &, so GET_CALLBACKPG_PAYTM_APP + id +
     * RESPONSE + data gives a query of two parameters, ORDERID then RESPONSE. The pieces are
     * joined with no URL encoding.
     */
    public static String GET_CALLBACKPG_PAYTM_APP = IMG_URL + "/integrations/PayTM/callbackpgapp.ashx?ORDERID=";
    public static String RESPONSE = "&RESPONSE=";
    public static String CHARGES = "Charges : ";

    //RESIDO
    public static String UPI = "upi";
    public static String DCUPI = "dcupi";

    public static String CCWALLET = "ccwallet";
    public static String NETBANKING = "netbanking";

    public static String GATEWAY = "gateway";
    public static String O_FUND_RECEIVED_GATEWAY = "Main Gateway Fund Received Statement";
    public static String O_DMR_FUND_RECEIVED_GATEWAY = "DMR Gateway Fund Received Statement";
    public static String APP_NAME = "SampleApp";

    //TEXT_TO_SPEECH
    public static String TTS = "com.google.android.tts";
    /**
     * ENG and HIN are BCP 47 language tags that Locale.forLanguageTag turns into Locale objects.
     * TTS holds an Android package name, a form the TextToSpeech constructor accepts for choosing
     * an engine.
     */
    public static String ENG = "en-IN";
    public static String HIN = "hi-IN";

    //VAMT
    public static String V_E = "enablev";
    /**
     * V_T repeats TITLE's value title, so the two act as one key; the other V_ fields each hold a
     * different key.
     */
    public static String V_A = "vamt";
    public static String V_BAL = "balance";
    public static String V_DMRBAL = "dmrbalance";
    public static String V_T = "title";
    public static String V_B = "body";
    public static String V_BG = "bgimage";

    /**
     * It ends with a slash, so a referral value is appended straight after it.
     */
    public static String REFERRAL = IMG_URL + "/refer/";
    public static String VPA_TRANSFER_URL = BASE_URL + "/vpatransfer";
    /**
     * IPAYKYC_V2 and VALIDATE share the /ws/ipaykycv2 path under IMG_URL and differ only in the
     * last segment, initiate or validate; the field named VALIDATE holds this address, not a key.
     */
    public static String IPAYKYC_V2 = IMG_URL + "/ws/ipaykycv2/initiate";
    public static String VALIDATE = IMG_URL + "/ws/ipaykycv2/validate";
    public static String OTPREFERENCEID = "otpReferenceID";
    public static String HASH = "hash";

    //social
    public static String YOUTUBE = "https://www.youtube.com/@samplechannel";
    /**
     * TELEGRAM ends with a slash, so a handle can follow it directly; TWITTER, FB and INSTA end
     * without one, so a path appended to them needs its own leading slash.
     */
    public static String TELEGRAM = "https://t.me/";
    public static String TWITTER = "https://twitter.com";
    public static String FB = "https://www.facebook.com";
    public static String INSTA = "https://www.instagram.com";

    //PLAN V2
    public static String MPLAN_DTH_CUSTOMER_INFO_WITH_MOBILE = PLAN_URL + "/ws/plansv2/dthcustomerinfowithmobile";
    public static String OFFER = "offer";
    public static String TEL = "tel";
    public static String OPERATOR = "operator";

    //EKO
    public static String PLEASE_KYC = "Please wait KYC Checking..";
    /**
     * EKO_KYC_URL hangs off IMG_URL, and REQUEST_OTP and VERIFYUSER are built from it once at
     * class initialization, so they ignore later reassignment of EKO_KYC_URL.
     */
    public static String EKO_KYC_URL = IMG_URL + "/ws/ekokyc";
    public static String REQUEST_OTP = EKO_KYC_URL + "/RequestOTP";
    public static String VERIFYUSER = EKO_KYC_URL + "/VerifyUser";

    //For OTHER
    public static String DMR6_TYPE = "DMR6";
    /**
     * DMR6_BASE_URL ends in a slash and DMR6_MAIN_URL ends in one too, giving a single slash at
     * each join, as in the RBL_ and IPAY_ groups.
     */
    public static String DMR6_BASE_URL = "https://www.portal.example/";
    public static String DMR6_MAIN_URL = "ws/dmr6/";
    /**
     * Final but computed at class initialization from the non-final DMR6_BASE_URL and
     * DMR6_MAIN_URL, so they are not inlined into readers and cannot be reassigned.
     */
    public static final String DMR6_REMITTER_DETAILS_URL = DMR6_BASE_URL + DMR6_MAIN_URL + "remitter_details";
    public static final String DMR6_REMITTER_RESENDOTP_URL = DMR6_BASE_URL + DMR6_MAIN_URL + "remitter";
    public static final String DMR6_REMITTER_VALIDATE_URL = DMR6_BASE_URL + DMR6_MAIN_URL + "remitter_validate";
    public static final String DMR6_BANK_DETAILS_URL = DMR6_BASE_URL + DMR6_MAIN_URL + "bank_details";
    public static final String DMR6_GET_IFSC_URL = DMR6_BASE_URL + DMR6_MAIN_URL + "getifsc";
    public static final String DMR6_GET_HISTORY_URL = DMR6_BASE_URL + DMR6_MAIN_URL + "gethistoryipaydmr";
    public static final String DMR6_BENEFICIARY_REGISTER_URL = DMR6_BASE_URL + DMR6_MAIN_URL + "beneficiary_register";
    public static final String DMR6_BENEFICIARY_RESEND_OTP_URL = DMR6_BASE_URL + DMR6_MAIN_URL + "beneficiary_resend_otp";
    public static final String DMR6_BENEFICIARY_REGISTER_VALIDATE_URL = DMR6_BASE_URL + DMR6_MAIN_URL + "beneficiary_register_validate";
    public static final String DMR6_BENEFICIARY_REMOVE_URL = DMR6_BASE_URL + DMR6_MAIN_URL + "beneficiary_remove";
    public static final String DMR6_BENEFICIARY_REMOVE_VALIDATE_URL = DMR6_BASE_URL + DMR6_MAIN_URL + "beneficiary_remove_validate";
    public static final String DMR6_SEND_REFUND_OTP_URL = DMR6_BASE_URL + DMR6_MAIN_URL + "sendrefundotp";
    public static final String DMR6_VERIFY_REFUND_OTP_URL = DMR6_BASE_URL + DMR6_MAIN_URL + "verifyrefundotp";
    public static final String DMR6_GET_REMITTERRRANSFERLIMIT_URL = DMR6_BASE_URL + DMR6_MAIN_URL + "getremitterrransferlimit";
    public static final String DMR6_GENERATE_TRANS_OTP_URL = DMR6_BASE_URL + DMR6_MAIN_URL + "generate_transaction_otp";
    /**
     * These two borrow IPAY_MAIN_URL, not DMR6_MAIN_URL, so they yield the same text as
     * IPAY_RECHARGE_URL and IPAY_RECHARGE_IPAY_URL, and editing IPAY_MAIN_URL's literal moves both
     * groups.
     */
    public static final String DMR6_RECHARGE_URL = DMR6_BASE_URL + IPAY_MAIN_URL + "Recharge";
    public static final String DMR6_RECHARGE_IPAY_URL = DMR6_BASE_URL + IPAY_MAIN_URL + "rechargeipay";


    public static String BANK_CODE = "bank_code";
    public static String TXNID = "txnid";
    public static String TRANID = "tranid";
    public static String UNIQUEREFID = "uniqueRefId";
    /**
     * Unlike the numeric-looking RBL_ and IPAY_ operator codes, these are words, but they are
     * compared the same way, as strings.
     */
    public static final String DMRSIX_VALIDATE_OP = "DMR6ACVERIFY";
    public static final String DMRSIX_TRANSFER_OP = "DMR6";

    //PHONEPE
    public static String GENERATE_ORORDER_UPI_V9_URL = BASE_URL + "/generatororderupinative_v9";
    public static String GENERATE_ORORDER_PHONE_PE_URL = BASE_URL + "/generatororderphonepe";
    public static String GENERATE_PHONE_PE_QRCODE_URL = BASE_URL + "/generatemyqr_phonepe";


    /**
     * It starts with ?, so it goes after a full path; both invoice roots end in a slash, so
     * PRINT_INVOICE_URL + id + TYPE_PDF yields the invoice path, the id, then ?type=pdf.
     */
    public static String TYPE_PDF = "?type=pdf";
    public static String PRINT_AEPS_INVOICE_URL = IMG_URL + "/Public/InvoiceAEPS/";
    public static String PRINT_INVOICE_URL = IMG_URL + "/Public/Invoice/";


    public static String BANKACCOUNT_NO = "bankAccountNo";
    public static String BANKIFSC = "bankIfsc";

    //PAN
    public static String FORMAXPANNSDL_URL = AppConfig.BASE_URL + "/panmitrapannsdl";

    public static String APP_MODE = "application_mode";
    public static String APP_TYPE = "application_type";
    public static String CATEGORY = "category";
    public static String PHYSICAL_PAN = "is_physical_pan_required";
    public static String CONSENT = "consent";

    //PGSETINGS
    public static String GET_PG_SETTINGS_URL = AppConfig.BASE_URL + "/getpgsettings";

    //AEPSLITE
    public static String GET_AEPS_SETTINGS_LITE_URL = AppConfig.BASE_URL + "/getsettingsaepsxlite";

    //BIOMETRIC
    public static String GET_AEPS_DEVICELIST_URL = AppConfig.BASE_URL + "/getsettingsaeps";
    /**
     * Like the last few addresses, this uses the qualified AppConfig.IMG_URL. A qualified read is
     * allowed even before the field's declaration, so if such a line were moved above IMG_URL it
     * would still compile, but it would read null and produce a string starting with null.
     */
    public static String ISO_URL = AppConfig.IMG_URL + "/docs/SAMPLEAPPISO.pdf";

    public static String UPI_PG_TYPE = "upi_pg_type";
}
