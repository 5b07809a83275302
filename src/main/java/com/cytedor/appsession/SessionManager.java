/*
 * Persists and reads back the logged-in user's profile, permissions and settings, and shows the
 * app's popup dialogs. A login reply enters through both setLogin overloads. One stores 144
 * positional values under LOGIN_KEYS, and the other stores the raw JSON that LOGIN_RESPONSE
 * parses. setSettings, setOffers, setAepsSettings, setNotices, setLocation and the single-value
 * setters add later replies. Getters read through get, which turns a missing key into "", or
 * through is, which turns it into false, and the popup methods only build PopupDialogs and never
 * touch the stored values.
 */
package com.cytedor.appsession;

import android.content.Context;
import android.content.SharedPreferences;

import com.cytedor.config.AppConfig;
import com.cytedor.model.LoginResponseBean;
import com.cytedor.model.NoticeBean;
import com.cytedor.popupdialoglib.PopupDialog;
import com.cytedor.popupdialoglib.Styles;
import com.cytedor.popupdialoglib.listener.OnDialogButtonClickListener;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.List;

/**
 * The logged-in user's session, kept in one private SharedPreferences file. Every value is stored
 * as a String under its own key (the login reply's JSON key where it has one); a getter whose
 * value was never stored returns "" (false for boolean getters).
 */
public class SessionManager {

    private static final String PREF_NAME = "cytedor_session";
    private static final String KEY_LOGIN = "login";
    private static final String KEY_TOKEN = "apiToken";
    private static final String KEY_RESPONSE = "loginresponse";
    private static final String KEY_NOTICES = "notices";

    /**
     * The keys of the 144 String values of setLogin(Context, ...), in argument order. Positions
     * 11 and 61 receive fixed values from LoginRequest ("hi" and "") that the reply does not name.
     */
    private static final String[] LOGIN_KEYS = {
            KEY_LOGIN, "username", "password", "balance", "lastlogin", "lastactivity", "email",
            "showad", "addunitid", KEY_TOKEN, "arg11", "firstname", "lastname", "pincode", "address",
            "district", "state", "outletname", "enablemobile", "enablepostpaid", "enabledth",
            "enabledatacard", "enableelectricity", "enablegas", "enablebroadband", "enableinsurance",
            "enablemoneytransferimps", "enabledthconnection", "enablebusbooking", "enablelandline",
            "enablewaterbill", "enabletrafficchallan", "enablewalletrecharge", "dob", "role",
            "lastrecharge.providername", "lastrecharge.mn", "lastrecharge.amt",
            "lastrecharge.timestamp", "lastrecharge.status", "allowaddbalance",
            "allowreversebalance", "allowrequestpayment", "allowupdatepaymentrequests",
            "showbackground", "backgroundimagepath", "enableclareimps", "separatedmrbalance",
            "dmrbalance", "iconpath", "enablemembers", "aadhaarnumber", "pancard", "gstin",
            "isaadharverified", "ispancardverified", "isgstinverified", "aadhaarfilepath",
            "pancardfilepath", "validateaadharandpan", "arg61", "showcustomermobileinelectricity",
            "enabletranservedmr", "downlinemasterdistpackage", "downlinedistributorpackage",
            "downlineretailerpackage", "allowcreatevendor", "allowcreatedealer",
            "allowcreatemdealer", "allowcreatesdealer", "enableinstantpaydmr", "enableekoimps",
            "kyc.aadhaarnumber", "kyc.pancard", "kyc.aadhaarfilepath", "kyc.aadhaarfile2path",
            "kyc.pancardfilepath", "kyc.profilepicturepath", "kyc.shoppicturepath",
            "kyc.gstfilepath", "enablekyc", "kycstatus", "kycremark", "enablemplan", "saletarget",
            "totalsales", "remainingtarget", "totalsuccess", "totalfailed", "totalpending",
            "totalrefund", "pgminamt", "pgmaxamt", "enablepg", "enableaeps",
            "enableaepssettlement", "enableekosettlement", "enablepgmain", "enablepgdmr",
            "razorpay_key", "razorpay_key_dmr", "enableupinative", "enablescantopay", "showqrcode",
            "pgupinativeminamt", "pgupinativemaxamt", "enableloan", "enablefastag",
            "enablecabletv", "enableclubsandassociations", "enablecreditcard",
            "enableeducationfees", "enablehealthinsurance", "enablehospital",
            "enablehousingsociety", "enablelifeinsurance", "enablelpggas",
            "enablemunicipalservices", "enablemunicipaltaxes", "enablemutualfund",
            "enablesubscriptionfees", "enablepancardapplication", "enablejiophonebooking",
            "utiusername", "utipassword", "pancardbookingopcode", "pancardbookingamount",
            "jiophonebookingopcode", "jiophonebookingamount", "enablerazorpayupiintent",
            "upinativeapi", "bulkpaytoken", "filesdomain", "fingpay_merchantLoginPin",
            "enableipayaeps", "enablefingpayaeps", "enablevoicenotification", "referralcode",
            "referralmessage", "payumerchantkey", "payumerchantsalt", "isekokycapproved",
            "enableaadhaarpay", "createpin"
    };

    /**
     * Every read and write goes through this one file, so instances made from any Context of the
     * app see the same values.
     */
    private final SharedPreferences pref;

    public SessionManager(Context context) {
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Missing keys read as "", never null, so callers can compare with equals without a null
     * check; a key stored as "" reads the same as one never stored.
     */
    private String get(String key) {
        return pref.getString(key, "");
    }

    /**
     * Only the exact text "true" counts: "True", "1" or a missing key all give false.
     */
    private boolean is(String key) {
        return get(key).equals("true");
    }

    /**
     * apply() updates the in-memory values at once and writes the file in the background, so a
     * read right after put already sees the new value.
     */
    private void put(String key, String value) {
        pref.edit().putString(key, value).apply();
    }

    /**
     * Stores the profile of a login reply: the login state ("login" or "logout"), then the 143
     * values in LoginRequest's order, each under its key in LOGIN_KEYS.
     */
    public void setLogin(Context context, String... values) {
        // All values go into one editor and are applied together. If fewer than 144 values are
        // passed, values[i] throws ArrayIndexOutOfBoundsException before apply, so nothing is
        // stored; values past the 144th are ignored.
        SharedPreferences.Editor editor = pref.edit();
        for (int i = 0; i < LOGIN_KEYS.length; i++) {
            editor.putString(LOGIN_KEYS[i], values[i]);
        }
        editor.apply();
    }

    /** Stores the raw login reply that LOGIN_RESPONSE() reads. */
    public void setLogin(String response) {
        put(KEY_RESPONSE, response);
    }

    /** The flags of the stored raw login reply; all false when no reply is stored. */
    public LoginResponseBean LOGIN_RESPONSE() {
        String response = get(KEY_RESPONSE);
        // An empty value skips Gson and returns a fresh bean. A stored reply that is not valid
        // JSON makes Gson throw JsonSyntaxException, and the whole reply is parsed again on every
        // call.
        if (response.isEmpty()) {
            return new LoginResponseBean();
        }
        return new Gson().fromJson(response, LoginResponseBean.class);
    }

    /** Replaces the login state and the token (and the bulk-pay token), as on logout. */
    public void setApiToken(String login, String apiToken, String bulkPayToken) {
        // The three keys change in one edit, so no reader sees the new login state with the old
        // token; bulkpaytoken is the same key that setLogin fills through LOGIN_KEYS.
        pref.edit().putString(KEY_LOGIN, login).putString(KEY_TOKEN, apiToken)
                .putString("bulkpaytoken", bulkPayToken).apply();
    }

    public void setNotices(List<NoticeBean> notices) {
        // The list is stored as JSON text, and getUSER_APP_NOTICE decodes it again on each read.
        put(KEY_NOTICES, new Gson().toJson(notices));
    }

    /** Stores the values of the settings reply. */
    public void setSettings(String enablepin, String enablepinforlogin, String supportcall,
                            String ipayname, String ekoname, String clarename, String dmrsix,
                            String enableoffers) {
        // supportcall and the three names go under settings.-prefixed keys, while enablepin,
        // enablepinforlogin and enableoffers keep plain names; setOffers also writes enableoffers,
        // so the later of the two calls wins.
        pref.edit().putString("enablepin", enablepin).putString("enablepinforlogin", enablepinforlogin)
                .putString("settings.supportcall", supportcall).putString("settings.ipayname", ipayname)
                .putString("settings.ekoname", ekoname).putString("settings.clarename", clarename)
                .putString("settings.dmrsix", dmrsix).putString("enableoffers", enableoffers).apply();
    }

    public void setLocation(String latitude, String longitude) {
        // Both coordinates are written in one edit, so a reader never sees one from a new fix and
        // one from an old fix. CustomActivity passes String.valueOf of doubles, such as "12.9716".
        pref.edit().putString("latitude", latitude).putString("longitude", longitude).apply();
    }

    public void setaeps2facharge(String value) {
        put("aeps2facharge", value);
    }

    public void setDMRType(String value) {
        put("dmrtype", value);
    }

    public void setReferralNotes(String value) {
        put("referralnotes", value);
    }

    public void setReferralSteps(String value) {
        put("referralsteps", value);
    }

    /** The messages of the stored notices, joined into one line of marquee text. */
    public String getUSER_APP_NOTICE() {
        String json = get(KEY_NOTICES);
        if (json.isEmpty()) {
            return "";
        }
        StringBuilder text = new StringBuilder();
        // Example: notices with messages "A" and "B" give "A | B". The separator goes only before
        // the second and later messages, and a stored empty list gives "".
        for (NoticeBean notice : new Gson().fromJson(json, NoticeBean[].class)) {
            if (text.length() > 0) {
                text.append(" | ");
            }
            text.append(notice.getMessage());
        }
        return text.toString();
    }

    /**
     * Whether the stored upinativeapi value (the reply's list, kept as text such as
     * ["icici","razorpaypg"] or icici,razorpaypg) names exactly this key.
     */
    public boolean upinativeapi(String key) {
        // The text is split on every run of characters other than letters, digits and underscore,
        // and key must equal one piece. With ["icici","razorpaypg"] stored, "icici" matches, but
        // "icic" and "ICICI" do not.
        return Arrays.asList(get("upinativeapi").split("[^A-Za-z0-9_]+")).contains(key);
    }

    /** The token; AppConfig.USER_TOKEN ("00", no token) until one is stored. */
    public String getUSER_API_TOKEN() {
        // Unlike get, this falls back to AppConfig.USER_TOKEN only when the key is absent; once
        // setLogin or setApiToken has stored a value, even "", that value is returned.
        return pref.getString(KEY_TOKEN, AppConfig.USER_TOKEN);
    }

    /** The login state; AppConfig.USER_LOGOUT until one is stored. */
    public String getUSER_LOGIN() {
        // Same rule as the token: the fallback applies only to a missing key.
        return pref.getString(KEY_LOGIN, AppConfig.USER_LOGOUT);
    }

    public String getUSER_NAME() {
        return get("username");
    }

    public String getUSER_OUTLETNAME() {
        return get("outletname");
    }

    public String getUSER_ROLE() {
        return get("role");
    }

    public String aeps2facharge() {
        return get("aeps2facharge");
    }

    public String apirefid() {
        return get("apirefid");
    }

    public String createpin() {
        return get("createpin");
    }

    public String enablepin() {
        return get("enablepin");
    }

    public String enablepinforlogin() {
        return get("enablepinforlogin");
    }

    public String enablecabletv() {
        return get("enablecabletv");
    }

    public String enableclubsandassociations() {
        return get("enableclubsandassociations");
    }

    public String enablecreditcard() {
        return get("enablecreditcard");
    }

    public String enableeducationfees() {
        return get("enableeducationfees");
    }

    public String enablefastag() {
        return get("enablefastag");
    }

    public String enablefingpayaeps() {
        return get("enablefingpayaeps");
    }

    /**
     * The AEPS flags read through is are true only when setAepsSettings stored exactly "true".
     */
    public boolean enablefingpayaepsekycotp() {
        return is("enablefingpayaepsekycotp");
    }

    public String enablehealthinsurance() {
        return get("enablehealthinsurance");
    }

    public String enablehospital() {
        return get("enablehospital");
    }

    public String enablehousingsociety() {
        return get("enablehousingsociety");
    }

    public boolean enableipayaepsekycotp() {
        return is("enableipayaepsekycotp");
    }

    public String enablelifeinsurance() {
        return get("enablelifeinsurance");
    }

    public String enableloan() {
        return get("enableloan");
    }

    public String enablelpggas() {
        return get("enablelpggas");
    }

    public String enablemunicipalservices() {
        return get("enablemunicipalservices");
    }

    public String enablemunicipaltaxes() {
        return get("enablemunicipaltaxes");
    }

    public String enablemutualfund() {
        return get("enablemutualfund");
    }

    public String enablerazorpayupiintent() {
        return get("enablerazorpayupiintent");
    }

    /**
     * Reads the showqrcode key of the login reply. Several getters here use key names unlike their
     * own, so check LOGIN_KEYS before renaming one.
     */
    public String EnableShowQRCode() {
        return get("showqrcode");
    }

    public String enablesubscriptionfees() {
        return get("enablesubscriptionfees");
    }

    public String enableupinative() {
        return get("enableupinative");
    }

    public String filesdomain() {
        return get("filesdomain");
    }

    public String getAllowAdd() {
        return get("allowaddbalance");
    }

    public String getAllowPaymentRequest() {
        return get("allowrequestpayment");
    }

    public String getAllowReverse() {
        return get("allowreversebalance");
    }

    public String getAllowUserPaymentrequestlist() {
        return get("allowupdatepaymentrequests");
    }

    public String getDeviceID() {
        return get("deviceid");
    }

    public String getDeviceLOC() {
        return get("deviceloc");
    }

    public String getRegID() {
        return get("regid");
    }

    public String getEnableaeps() {
        return get("enableaeps");
    }

    public String getEnableaepssettlement() {
        return get("enableaepssettlement");
    }

    public String getEnableBroadband() {
        return get("enablebroadband");
    }

    public String getEnableDth() {
        return get("enabledth");
    }

    public String getEnableDthconnection() {
        return get("enabledthconnection");
    }

    public String getEnableekosettlement() {
        return get("enableekosettlement");
    }

    public String getEnableElectricity() {
        return get("enableelectricity");
    }

    public String getEnableGas() {
        return get("enablegas");
    }

    public String getEnableImps_Clare() {
        return get("enableclareimps");
    }

    public String getEnableImps_EKO() {
        return get("enableekoimps");
    }

    public String getEnableInsurence() {
        return get("enableinsurance");
    }

    public String getEnableIPay() {
        return get("enableinstantpaydmr");
    }

    public String getEnableLandline() {
        return get("enablelandline");
    }

    public String getEnablePanCard() {
        return get("enablepancardapplication");
    }

    public String getEnablePostpaid() {
        return get("enablepostpaid");
    }

    /**
     * Prepaid mobile reads the enablemobile key.
     */
    public String getEnablePrepaid() {
        return get("enablemobile");
    }

    public String getEnableTrafficchallan() {
        return get("enabletrafficchallan");
    }

    public String getEnableWaterbill() {
        return get("enablewaterbill");
    }

    public String getIconPath() {
        return get("iconpath");
    }

    public String getKycEnable() {
        return get("enablekyc");
    }

    public String getKycStatus() {
        return get("kycstatus");
    }

    public String getLatitude() {
        return get("latitude");
    }

    public String getLongitude() {
        return get("longitude");
    }

    public String getPrefAadhaarNumber() {
        return get("aadhaarnumber");
    }

    public String getPrefAllowCreateDealer() {
        return get("allowcreatedealer");
    }

    public String getPrefAllowCreateMDealer() {
        return get("allowcreatemdealer");
    }

    public String getPrefAllowCreateVendor() {
        return get("allowcreatevendor");
    }

    public String getPrefContent() {
        return get("content");
    }

    /**
     * Holds whichever of setSettings and setOffers ran last.
     */
    public String getPrefEnableOffers() {
        return get("enableoffers");
    }

    public String getPrefTitle() {
        return get("title");
    }

    public String getPrefenablepg() {
        return get("enablepg");
    }

    /**
     * The settings.* getters read what setSettings stored, and give "" until the settings reply
     * arrives.
     */
    public String getPrefSettingsClareName() {
        return get("settings.clarename");
    }

    public String getPrefSettingsDmrsix() {
        return get("settings.dmrsix");
    }

    public String getPrefSettingsEkoName() {
        return get("settings.ekoname");
    }

    public String getPrefSettingsIPayName() {
        return get("settings.ipayname");
    }

    public String getPrefSettingsSupportcall() {
        return get("settings.supportcall");
    }

    public String getShortcutInfoKey() {
        return get("shortcutinfokey");
    }

    public String isekokycapproved() {
        return get("isekokycapproved");
    }

    public boolean isEnablefingpayaepsdaily2fa() {
        return is("enablefingpayaepsdaily2fa");
    }

    public boolean isEnablefingpayaepsekyc() {
        return is("enablefingpayaepsekyc");
    }

    public boolean isEnablefingpayaepstxn2fa() {
        return is("enablefingpayaepstxn2fa");
    }

    public boolean isfingpaykycapproved() {
        return is("isfingpaykycapproved");
    }

    public boolean isfingpayv2kycapproved() {
        return is("isfingpayv2kycapproved");
    }

    /** Stores the offers reply: its title, HTML content and whether today's offers show. */
    public void setOffers(String title, String content, String enableoffers) {
        // Title and HTML content are stored as given, and getPrefTitle and getPrefContent read
        // them back.
        pref.edit().putString("title", title).putString("content", content)
                .putString("enableoffers", enableoffers).apply();
    }

    /** Stores the fingpay KYC and AEPS eKYC/2FA flags of the AEPS settings reply. */
    public void setAepsSettings(String isfingpaykycapproved, String isfingpayv2kycapproved,
                                String enablefingpayaepsekyc, String enablefingpayaepsdaily2fa,
                                String enablefingpayaepstxn2fa, String enableipayaepsekycotp,
                                String enablefingpayaepsekycotp) {
        // All seven flags change in one edit, so a reader never mixes flags from two replies.
        pref.edit().putString("isfingpaykycapproved", isfingpaykycapproved)
                .putString("isfingpayv2kycapproved", isfingpayv2kycapproved)
                .putString("enablefingpayaepsekyc", enablefingpayaepsekyc)
                .putString("enablefingpayaepsdaily2fa", enablefingpayaepsdaily2fa)
                .putString("enablefingpayaepstxn2fa", enablefingpayaepstxn2fa)
                .putString("enableipayaepsekycotp", enableipayaepsekycotp)
                .putString("enablefingpayaepsekycotp", enablefingpayaepsekycotp).apply();
    }

    /** Shows an alert PopupDialog with the title and message; its button closes it. */
    public void SHOW_ALERT(Context context, Styles style, String title, String message) {
        // Nothing is returned, so unlike PROGRESS_LOTTIE_ANIMATION the caller keeps no handle to
        // close this dialog.
        PopupDialog.getInstance(context).setStyle(style).setHeading(title).setDescription(message)
                .showDialog(new OnDialogButtonClickListener());
    }

    /**
     * Shows a progress PopupDialog and returns it, for the caller to dismiss. The int argument is
     * not used (callers pass 0): the dialog shows a plain spinner.
     */
    public PopupDialog PROGRESS_LOTTIE_ANIMATION(Context context, Styles style, int animation, boolean cancelable) {
        // Only style and cancelable are set, with no heading or description, and the dialog is
        // already showing when it is returned.
        PopupDialog dialog = PopupDialog.getInstance(context).setStyle(style).setCancelable(cancelable);
        dialog.showDialog(new OnDialogButtonClickListener());
        return dialog;
    }

    /**
     * Shows a transaction's status in a PopupDialog: the title as its heading and the message as
     * its text, in the alert style for a FAILED status.
     */
    public void StatusPopup(Context context, String title, String status, String message) {
        // Only the exact text "FAILED" picks the alert style: "PENDING", "SUCCESS" or "failed" all
        // show in the success style, and a null status throws NullPointerException.
        PopupDialog.getInstance(context).setStyle(status.equals("FAILED") ? Styles.ALERT : Styles.SUCCESS)
                .setHeading(title).setDescription(message).showDialog(new OnDialogButtonClickListener());
    }
}
