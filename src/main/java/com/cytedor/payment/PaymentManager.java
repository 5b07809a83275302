/*
 * An activity that starts a UPI payment, waits for the user to come back from the payment app or
 * browser tab, and then shows the final status. In onCreate the intent extras pick the gateway;
 * YesBankUPI or MroboQRCode asks the server for an order id, a deep link and a callback URL, and
 * stores them in fields. The deep link opens through the shared startActivityIntent launcher,
 * either in an app chooser or in a Chrome custom tab. When that activity returns, the launcher
 * callback posts the stored order id to the callback URL. It then colours the title by the
 * returned status code, reports a success to the listener, and sets BACKON so the back handler
 * lets the user leave.
 */
package com.cytedor.payment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.cytedor.R;
import com.cytedor.appsession.SessionManager;
import com.cytedor.config.AppConfig;
import com.cytedor.listener.RequestListener;
import com.cytedor.network.NetWorkCheck;
import com.cytedor.popupdialoglib.PopupDialog;
import com.cytedor.popupdialoglib.Styles;
import com.cytedor.popupdialoglib.listener.OnDialogButtonClickListener;
import com.cytedor.usingupi.UPIOrderIDRequest;
import com.cytedor.utils.OkhttpUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance handles one payment: the gateway methods write the order fields that the result
 * callback later reads, so the two steps share this activity's state.
 */
public class PaymentManager extends AppCompatActivity {
    /**
     * Used as the log tag and as the message logged to Crashlytics when onCreate fails.
     */
    public static String TAG = "PaymentManager";
    /**
     * Static, so every instance of this activity shares one network checker.
     */
    public static NetWorkCheck networkCheck = new NetWorkCheck();
    public PopupDialog dialog;
    public CallBackListener CALLBACKLISTENER;
    public SessionManager session;
    public Context CONTEXT;
    /**
     * These defaults stay only when the intent has no extras; extras.get returns null for a
     * missing key, which is why the gateway value is null-checked before use.
     */
    public String INTENT_UPI_PG = "0", INTENT_TYPE = "0", INTENT_AMT = "0";
    /**
     * Read by the back callback; only the status handling and the request failure path set it to
     * true.
     */
    public boolean BACKON = false;
    /**
     * Filled from the order response in YesBankUPI or MroboQRCode and read by the launcher
     * callback; if the response lacks "callback" the status request goes to an empty URL.
     */
    public String ORDER_ID = "0", CALLBACK_URL = "";
    public String DEEPLINK = "0";
    public TextView title, msg;
    public ProgressBar progressBar;


    public String apiendpoint = "", checksum = "", base64body = "", appid = "", mid = "", environment = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById below, or title, progressBar and msg would be
        // null when the status arrives.
        setContentView(R.layout.activity_paymentmanager);
        this.CONTEXT = this;
        session = new SessionManager(CONTEXT);
        try{
            // The listener comes from a static in AppConfig, so the caller must set it before
            // starting this activity; the gateway methods then store it again.
            this.CALLBACKLISTENER = AppConfig.CALLBACKLISTENER;
            Bundle extras = getIntent().getExtras();
            if(extras != null) {
                // The cast throws ClassCastException for a non-String extra; the catch below then
                // skips the back handler and the view lookups.
                INTENT_UPI_PG = (String) extras.get(AppConfig.UPI_PG_TYPE);
                INTENT_TYPE = (String) extras.get(AppConfig.TYPE);
                INTENT_AMT = (String) extras.get(AppConfig.AMT);
            }
            if(INTENT_UPI_PG != null){
                // "yesbank" opens the deep link through an app chooser and "mrobo" opens it in a
                // Chrome custom tab; any other value, including the default "0", starts no payment
                // and leaves the screen idle.
                if(INTENT_UPI_PG.equals("yesbank")){
                    YesBankUPI(CONTEXT,INTENT_TYPE,INTENT_AMT,CALLBACKLISTENER);
                }else if(INTENT_UPI_PG.equals("mrobo")){
                    MroboQRCode(CONTEXT,INTENT_TYPE,INTENT_AMT,CALLBACKLISTENER);
                }
            }

            // Back is swallowed until BACKON is set when the status query ends, so the user
            // cannot leave while a payment may still be settling.
            onBackPressed(new Runnable() {
                @Override
                public void run() {

                    if(BACKON){
                        finish();
                    }else{
                        Toast.makeText(CONTEXT,R.string.processing_note,Toast.LENGTH_SHORT).show();
                    }

                }
            });

            // Found after the gateway call, which is safe because the views are first used in the
            // launcher callback, after an external activity has returned.
            this.title = findViewById(R.id.title);
            this.progressBar = findViewById(R.id.progressBar);
            this.msg = findViewById(R.id.msg);

        } catch (Exception e) {
            Log.e("Exception"," == "+e);
            // The tag is logged before the exception, so the Crashlytics report shows where the
            // failure happened.
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * The callback is tied to this activity's lifecycle and created enabled, so while the activity
     * is started it takes every back press in place of the default finish.
     */
    public void onBackPressed(final Runnable callback) {
        try{
            getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    callback.run();
                }
            });
        }catch(Exception e){
            Log.e("Exception"," == "+e);
        }



    }

    /**
     * dialog is only assigned when the network check passes, so it can still be null here.
     */
    private void hideDialog(){
        if(dialog != null)dialog.dismissDialog();
    }

    /**
     * Registered as a field initializer so it exists before the activity starts, which
     * registerForActivityResult requires. The result code is never read, so a cancelled or failed
     * return still triggers the status query.
     */
    public ActivityResultLauncher<Intent> startActivityIntent = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {

        @Override
        public void onActivityResult(ActivityResult result) {

            title.setText(R.string.please_waits);
            Toast toast = Toast.makeText(CONTEXT, AppConfig.PLEASEWAIT, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER,0,0);
            toast.show();
            // Query the callback URL for the final payment status
            new Thread(new Runnable() {
                @Override
                public void run() {

                    final String url = CALLBACK_URL;

                    JSONObject statusRequest = new JSONObject();
                    try {
                        // For either gateway the body is {"orderId": ORDER_ID}; otherwise the body
                        // is an empty object.
                        if(INTENT_UPI_PG.equals("yesbank") || INTENT_UPI_PG.equals("mrobo")){
                            statusRequest.put("orderId",ORDER_ID);
                        }
                    }catch (JSONException e) {
                        e.printStackTrace();
                    }

                    if(AppConfig.LOG)Log.e("map : ",statusRequest.toString());

                    // enqueue is asynchronous, so this thread only builds and queues the request
                    // and ends at once; the reply comes in the callbacks below.
                    OkhttpUtil.getInstance().RawRequest(url,statusRequest.toString()).enqueue(new Callback() {
                        @Override
                        public void onFailure(@NonNull Call call, @NonNull IOException e) {
                            // OkHttp delivers callbacks on its own thread, so the Toast is shown
                            // on the UI thread. No status will come, so back may leave.
                            runOnUiThread(() -> {
                                Toast.makeText(CONTEXT,"failed......",Toast.LENGTH_SHORT).show();
                                BACKON = true;
                            });
                        }

                        @Override
                        public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                            // string() reads the whole body once; it is compared as raw text
                            // before any JSON parsing.
                            String body = response.body().string();
                            if(AppConfig.LOG)Log.e("success........","success" + body);

                            // A body of "null", "" or "[]" updates nothing, but back may leave.
                            if(!body.equals("null")) {
                                if (!body.equals("") && !body.equals("[]")) {
                                    JSONObject statusJson;
                                    String status = "";
                                    String statuscode = "";
                                    try {
                                        statusJson = new JSONObject(body);
                                        // A missing key leaves the value as "", and an empty
                                        // status code then falls through to the failed branch.
                                        if (statusJson.has("statuscode")) {
                                            statuscode = statusJson.getString("statuscode");
                                        }
                                        if (statusJson.has("status")) {
                                            status = statusJson.getString("status");
                                        }

                                        String finalStatuscode = statuscode;
                                        String finalStatus = status;
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Example: a body of
                                                // {"statuscode":"SUCCESS","status":"Paid"} turns the
                                                // title to the SUCCESS colour and shows "Paid". The
                                                // listener then gets ("SUCCESS","Paid","",null) and
                                                // the activity finishes.
                                                if(finalStatuscode.equals("SUCCESS")){
                                                    title.setText(finalStatuscode);
                                                    title.setTextColor(Color.parseColor(AppConfig.SUCCESS));
                                                    progressBar.setVisibility(View.INVISIBLE);
                                                    msg.setText(finalStatus);
                                                    // Without a listener the success is only displayed;
                                                    // the activity stays open until the user presses
                                                    // back.
                                                    if(CALLBACKLISTENER != null){
                                                        CALLBACKLISTENER.callback(finalStatuscode,finalStatus,"",null);
                                                        finish();
                                                    }
                                                }else if(finalStatuscode.equals("PENDING")){
                                                    title.setText(finalStatuscode);
                                                    title.setTextColor(Color.parseColor(AppConfig.PENDING));
                                                    progressBar.setVisibility(View.INVISIBLE);
                                                    msg.setText(finalStatus);
                                                    // The dialog cannot be cancelled, so the user must
                                                    // press its dismiss button, which closes the
                                                    // activity.
                                                    PopupDialog.getInstance(CONTEXT)
                                                            .setStyle(Styles.SUCCESS)
                                                            .setHeading(finalStatuscode)
                                                            .setDescription(finalStatus)
                                                            .setCancelable(false)
                                                            .showDialog(new OnDialogButtonClickListener() {
                                                                @Override
                                                                public void onDismissClicked(Dialog dialog) {
                                                                    super.onDismissClicked(dialog);
                                                                    finish();
                                                                }
                                                            });
                                                }else{
                                                    title.setText(finalStatuscode);
                                                    title.setTextColor(Color.parseColor(AppConfig.FAILED));
                                                    progressBar.setVisibility(View.INVISIBLE);
                                                    msg.setText(finalStatus);
                                                    PopupDialog.getInstance(CONTEXT)
                                                            .setStyle(Styles.ALERT)
                                                            .setHeading(finalStatuscode)
                                                            .setDescription(finalStatus)
                                                            .setCancelable(false)
                                                            .showDialog(new OnDialogButtonClickListener() {
                                                                @Override
                                                                public void onDismissClicked(Dialog dialog) {
                                                                    super.onDismissClicked(dialog);
                                                                    finish();
                                                                }
                                                            });
                                                }

                                                // Set after any of the three branches, so pressing
                                                // back later closes the screen even if the dialog is
                                                // still up.
                                                BACKON = true;

                                            }
                                        });
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        // An unreadable status lets back leave too.
                                        runOnUiThread(() -> BACKON = true);
                                    }


                                }else{
                                    runOnUiThread(() -> BACKON = true);
                                }
                            }else{
                                runOnUiThread(() -> BACKON = true);
                            }
                        }
                    });




                }
            }).start();
        }
    });


    /**
     * Pass a null context to keep the activity's own; the network check still receives the
     * argument as given. The progress dialog is shown before the request and hidden first thing in
     * onStatus, whatever the flag.
     */
    public void YesBankUPI(Context context, String type, String amount, CallBackListener listener) {
        if(context != null)this.CONTEXT = context;
        this.CALLBACKLISTENER = listener;
        if (!networkCheck.checkNow(context)) {
            // With no network, only an alert is shown and no order is requested; back stays
            // blocked until the user closes the screen some other way.
            session.SHOW_ALERT(CONTEXT, Styles.ALERT,CONTEXT.getString(R.string.oops),CONTEXT.getString(R.string.network_conn));
        } else {
            dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);
            Map<String, String> maps = new HashMap<>();
            // The order request carries the stored user API token along with the payment type and
            // amount passed in, and asks for a JSON reply.
            maps.put(AppConfig.API_TOKEN, session.getUSER_API_TOKEN());
            maps.put(AppConfig.TYPE, type);
            maps.put(AppConfig.AMT, amount);
            maps.put(AppConfig.FORMAT, AppConfig.JSON);
            UPIOrderIDRequest.getInstance(CONTEXT).serverRequest(new RequestListener() {
                @Override
                public void onStatus(String flag, String body) {
                    try {
                        hideDialog();
                        // Only the "ORDERID" flag is acted on; any other flag just hides the
                        // dialog.
                        if (flag.equals("ORDERID")) {
                            // The strings "null", "" and "[]" all mean no order came back, and a
                            // toast tells the user to retry.
                            if (!body.equals("null") && !body.equals("") && !body.equals("[]")) {
                                JSONObject orderJson = new JSONObject(body);
                                ORDER_ID = (orderJson.has("orderid") ? orderJson.getString("orderid") : "");
                                DEEPLINK = (orderJson.has("deeplink") ? orderJson.getString("deeplink") : "upi://pay");
                                CALLBACK_URL = (orderJson.has("callback") ? orderJson.getString("callback") : "");
                                if(DEEPLINK.length() > 0){
                                    Intent upiIntent = new Intent();
                                    upiIntent.setAction(Intent.ACTION_VIEW);
                                    upiIntent.setData(Uri.parse(DEEPLINK));
                                    // The chooser lets the user pick which installed app handles
                                    // the UPI link; its result comes back through
                                    // startActivityIntent.
                                    Intent chooserIntent = Intent.createChooser(upiIntent, "Pay with...");
                                    startActivityIntent.launch(chooserIntent);
                                }else{
                                    Toast.makeText(CONTEXT, R.string.something_try, Toast.LENGTH_LONG).show();
                                }

                            } else {
                                Toast.makeText(CONTEXT, R.string.something_try, Toast.LENGTH_LONG).show();
                            }
                        }
                    } catch (Exception e) {
                        Log.e(TAG, e.toString());
                    }
                }
            }, AppConfig.GENERATE_ORORDER_UPI_YES_BANK_URL, maps);
        }
    }

    /**
     * Same order request and parsing as YesBankUPI but against a different endpoint, and the deep
     * link opens in a browser tab, not an app chooser.
     */
    public void MroboQRCode(Context context, String type, String amount, CallBackListener listener) {
        if(context != null)this.CONTEXT = context;
        this.CALLBACKLISTENER = listener;
        if (!networkCheck.checkNow(context)) {
            session.SHOW_ALERT(CONTEXT, Styles.ALERT,CONTEXT.getString(R.string.oops),CONTEXT.getString(R.string.network_conn));
        } else {
            dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);
            Map<String, String> maps = new HashMap<>();
            maps.put(AppConfig.API_TOKEN, session.getUSER_API_TOKEN());
            maps.put(AppConfig.TYPE, type);
            maps.put(AppConfig.AMT, amount);
            maps.put(AppConfig.FORMAT, AppConfig.JSON);
            UPIOrderIDRequest.getInstance(CONTEXT).serverRequest(new RequestListener() {
                @Override
                public void onStatus(String flag, String body) {
                    try {
                        hideDialog();
                        if (flag.equals("ORDERID")) {
                            if (!body.equals("null") && !body.equals("") && !body.equals("[]")) {

                                JSONObject orderJson = new JSONObject(body);
                                ORDER_ID = (orderJson.has("orderid") ? orderJson.getString("orderid") : "");
                                DEEPLINK = (orderJson.has("deeplink") ? orderJson.getString("deeplink") : "upi://pay");
                                CALLBACK_URL = (orderJson.has("callback") ? orderJson.getString("callback") : "");
                                if (DEEPLINK.length() > 0) {

                                    // The tab uses the app's primary colour with no title, sharing
                                    // off and instant apps off.
                                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                                    builder.setToolbarColor(ContextCompat.getColor(CONTEXT, R.color.colorPrimary));
                                    builder.setShowTitle(false);
                                    builder.setShareState(CustomTabsIntent.SHARE_STATE_OFF);
                                    builder.setInstantAppsEnabled(false);
                                    builder.build().intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    builder.build().intent.setPackage("com.android.chrome");
                                    CustomTabsIntent tab = builder.build();
                                    // The deep link is set as the data of the tab's intent, which
                                    // is then started through the launcher, not through launchUrl.
                                    tab.intent.setData(Uri.parse(DEEPLINK));
                                    // The tab opens through this launcher, so the status query runs
                                    // when it returns, as in the Yes Bank flow.
                                    startActivityIntent.launch(tab.intent);

                                } else {
                                    Toast.makeText(CONTEXT, R.string.something_try, Toast.LENGTH_LONG).show();
                                }

                            } else {
                                Toast.makeText(CONTEXT, R.string.something_try, Toast.LENGTH_LONG).show();
                            }
                        }
                    } catch (Exception e) {
                        Log.e(TAG, e.toString());
                    }
                }
            }, AppConfig.GENERATE_ORORDER_M_ROB_UPI_URL, maps);
        }
    }

    public void PhonepePG(Context context, String type, String amount, CallBackListener listener) {


    }

}
