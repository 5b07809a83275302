/*
 * Runs a PAN application form in which five spinners, four text fields, a date picker and a
 * consent checkbox collect the applicant's details. Spinner listeners turn each chosen display
 * name into a short code kept in the APP_* fields. The submit click runs the validators in a fixed
 * order and then calls RegisterPan, which sends the codes and trimmed text through PanRequest with
 * this activity as the RequestListener. The reply comes back in onStatus, which hides the progress
 * dialog. A "PAN" reply opens the returned URL in a custom tab and calls load_UI again to reset
 * the form.
 */
package com.cytedor.activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.cytedor.R;
import com.cytedor.appsession.SessionManager;
import com.cytedor.config.AppConfig;
import com.cytedor.config.CommonsObjects;
import com.cytedor.listener.RequestListener;
import com.cytedor.model.SpinnerSelectBean;
import com.cytedor.requestmanager.PanRequest;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class PancardActivity extends AppCompatActivity implements View.OnClickListener, RequestListener {

    public static final String TAG = "PancardActivity";
    public Context CONTEXT;
    public RequestListener requestListener;
    public Toolbar toolbar;

    /**
     * Each spinner shows a prompt row followed by bean names, and its listener writes the matching
     * code into one of the APP_* fields below.
     */
    public Spinner appmode,apptype,application_category,application_gender,application_physical;
    /**
     * Mirrors the consent checkbox; onClick sends the request only while this is true.
     */
    public boolean agree = false;
    public TextView errorname,erroremail,errornumber,errorinputDBO;
    public EditText inputName,inputEmail,inputNumber,inputDBO;
    public ProgressDialog pDialog;
    public SessionManager session;
    
    /**
     * Codes of the chosen spinner items, which the validators and RegisterPan read. Each stays
     * empty until a listener matches a bean name, and load_UI sets them back to empty.
     */
    public String APP_MODE = "";
    public String APP_TYPE = "";
    public String APP_CAT = "";
    public String APP_GEN = "";
    public String APP_PHYSICAL = "";

    /**
     * Prompt texts used as row 0 of each spinner and as the toast text when that spinner has no
     * code yet.
     */
    public String select_mode = "Select Application Mode";
    public String select_type = "Select Application Type";
    public String select_category = "Select Application Category";
    public String select_gender = "Select Gender";
    public String select_physical = "Select Physical PAN Required";

    /**
     * DD1, MM1 and YYYY1 hold the date the picker opens on. MM1 is zero-based, as DatePickerDialog
     * expects, so the first value of 1 opens on the second month.
     */
    public DatePickerDialog datePickerDialog;
    public int DD1 = 1;
    public int MM1 = 1;
    public int YYYY1 = 2023;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard hidden when the screen opens, so no text field grabs input at
        // launch.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_pancard);
        // CONTEXT and requestListener must be set before load_UI and RegisterPan, which both use
        // them.
        CONTEXT = PancardActivity.this;
        requestListener = this;
        session = new SessionManager(getApplicationContext());
        // The dialog cannot be dismissed by the user, so it stays up until onStatus hides it when
        // the request answers.
        pDialog = new ProgressDialog(CONTEXT);
        pDialog.setCancelable(false);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(AppConfig.PAN_HOME);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Builds and resets the form. The same method is used again after a successful submission.
        load_UI();
    }

    /**
     * Resets all state and rebuilds every spinner and field, so calling it a second time leaves a
     * blank form. Each spinner field must be found before load_spinner runs, because load_spinner
     * reads these fields to set the adapter.
     */
    public final void load_UI() {
        try{
            APP_MODE = "";
            APP_TYPE = "";
            APP_CAT = "";
            APP_GEN = "";
            APP_PHYSICAL = "";

            select_mode = "Select Application Mode";
            select_type = "Select Application Type";
            select_category = "Select Application Category";
            select_gender = "Select Gender";
            select_physical = "Select Physical PAN Required";

            appmode = findViewById(R.id.application_mode);
            final List<SpinnerSelectBean> s_app_mode= new ArrayList<>();
            s_app_mode.add(new SpinnerSelectBean("EKYC - Instant PAN application through e-KYC method (Biometric/Aadhaar OTP)","EKYC"));
            s_app_mode.add(new SpinnerSelectBean("ESIGN - Scan Based PAN application","ESIGN"));
            load_spinner(s_app_mode,"APPMODE");
            // Maps the selected row text back to a code by scanning the beans. Picking "ESIGN -
            // Scan Based PAN application" sets APP_MODE to "ESIGN". The prompt row matches no
            // bean, so it leaves APP_MODE unchanged.
            appmode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    try{
                        String selectedName = appmode.getSelectedItem().toString();
                        if(!s_app_mode.isEmpty()){
                            for(int i = 0; i < s_app_mode.size(); i++){
                                // The loop does not stop at a match, so if two beans shared a name
                                // the later one's value would win.
                                if(s_app_mode.get(i).getName().equals(selectedName)){
                                    APP_MODE = s_app_mode.get(i).getValue();
                                }
                            }
                        }
                    }catch (Exception e){
                        // Listener failures are printed and also sent to Crashlytics under this
                        // TAG.
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().log(TAG);
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }
                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            
            // Same pattern as the mode spinner: "New PAN application" maps to "49A" and the
            // correction item maps to "CR".
            apptype = findViewById(R.id.application_type);
            final List<SpinnerSelectBean> s_app_type= new ArrayList<>();
            s_app_type.add(new SpinnerSelectBean("New PAN application","49A"));
            s_app_type.add(new SpinnerSelectBean("Changes/Correction/Reprint PAN application","CR"));
            load_spinner(s_app_type,"APPTYPE");
            apptype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    try{
                        String selectedName = apptype.getSelectedItem().toString();
                        if(!s_app_type.isEmpty()){
                            for(int i = 0; i < s_app_type.size(); i++){
                                if(s_app_type.get(i).getName().equals(selectedName)){
                                    APP_TYPE = s_app_type.get(i).getValue();
                                }
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().log(TAG);
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }
                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            
            // Has a single bean, so the only real choice is "Individual", which maps to "P".
            application_category = findViewById(R.id.application_category);
            final List<SpinnerSelectBean> s_application_category= new ArrayList<>();
            s_application_category.add(new SpinnerSelectBean("Individual","P"));
            load_spinner(s_application_category,"APPCAT");
            application_category.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    try{
                        String selectedName = application_category.getSelectedItem().toString();
                        if(!s_application_category.isEmpty()){
                            for(int i = 0; i < s_application_category.size(); i++){
                                if(s_application_category.get(i).getName().equals(selectedName)){
                                    APP_CAT = s_application_category.get(i).getValue();
                                }
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().log(TAG);
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }
                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            // The text fields are cleared here so that a reset after submission empties them.
            inputName = findViewById(R.id.input_name);
            inputName.setText("");
            errorname = findViewById(R.id.error_name);

            inputEmail = findViewById(R.id.input_email);
            inputEmail.setText("");
            erroremail = findViewById(R.id.error_email);

            inputNumber = findViewById(R.id.input_number);
            inputNumber.setText("");
            errornumber = findViewById(R.id.error_number);

            // The date-of-birth field is disabled and shows no cursor, so its text only comes from
            // the date picker, which opens when the dbo view is clicked.
            inputDBO = findViewById(R.id.input_dbo);
            inputDBO.setCursorVisible(false);
            inputDBO.setEnabled(false);
            inputDBO.setText("");
            errorinputDBO = findViewById(R.id.errorinputDBO);

            // Maps Male, Female and Transgender to "M", "F" and "T".
            application_gender = findViewById(R.id.application_gender);
            final List<SpinnerSelectBean> s_application_gender= new ArrayList<>();
            s_application_gender.add(new SpinnerSelectBean("Male","M"));
            s_application_gender.add(new SpinnerSelectBean("Female","F"));
            s_application_gender.add(new SpinnerSelectBean("Transgender","T"));
            load_spinner(s_application_gender,"APPGEN");
            application_gender.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    try{
                        String selectedName = application_gender.getSelectedItem().toString();
                        if(!s_application_gender.isEmpty()){
                            for(int i = 0; i < s_application_gender.size(); i++){
                                if(s_application_gender.get(i).getName().equals(selectedName)){
                                    APP_GEN = s_application_gender.get(i).getValue();
                                }
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().log(TAG);
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }
                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            
            // Maps the physical-card choice to "Y" and the e-PAN-only choice to "N".
            application_physical = findViewById(R.id.application_physical);
            final List<SpinnerSelectBean> s_application_physical= new ArrayList<>();
            s_application_physical.add(new SpinnerSelectBean("Physical & e-PAN","Y"));
            s_application_physical.add(new SpinnerSelectBean("Only e-PAN","N"));
            load_spinner(s_application_physical,"APPPHY");
            application_physical.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    try{
                        String selectedName = application_physical.getSelectedItem().toString();
                        if(!s_application_physical.isEmpty()){
                            for(int i = 0; i < s_application_physical.size(); i++){
                                if(s_application_physical.get(i).getName().equals(selectedName)){
                                    APP_PHYSICAL = s_application_physical.get(i).getValue();
                                }
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().log(TAG);
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }
                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            // Consent starts unticked on every load, so each new submission needs a fresh tick.
            agree = false;
            CheckBox chk = findViewById(R.id.agree);
            chk.setChecked(false);
            // Ticking swaps the submit button's background between the enabled and disabled
            // selectors, toggles its clickability and keeps agree in step.
            chk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        agree = true;
                        findViewById(R.id.btn_submit).setBackground(ContextCompat.getDrawable(CONTEXT, R.drawable.abc_android_selector_iconcolor));
                        findViewById(R.id.btn_submit).setClickable(true);
                    }else{
                        agree = false;
                        findViewById(R.id.btn_submit).setBackground(ContextCompat.getDrawable(CONTEXT, R.drawable.abc_android_selector_disable));
                        findViewById(R.id.btn_submit).setClickable(false);
                    }
                }
            });

            // Both the submit button and the date view send their clicks to onClick below.
            findViewById(R.id.btn_submit).setOnClickListener(this);
            findViewById(R.id.dbo).setOnClickListener(this);
        } catch (Exception e){
            // Exceptions here are only printed and are not reported to Crashlytics.
            e.printStackTrace();
        }
    }

    /**
     * Builds the list of strings for one spinner and sets an ArrayAdapter on the spinner chosen by
     * spinnerKey. With the key "APPGEN" and three beans, the rows are "Select Gender", "Male",
     * "Female", "Transgender".
     */
    public final void load_spinner(List<SpinnerSelectBean> beans, String spinnerKey) {
        try{
            // Every branch puts its prompt at position 0 and the bean names at positions 1 to n,
            // so a bean's index is its spinner position minus one. An empty list or an unknown
            // spinnerKey sets no adapter.
            if(!beans.isEmpty() && spinnerKey.equals("APPMODE")){
                // loop starts at 1 and grows with each add, so add(loop, ...) always appends after
                // the prompt and earlier names.
                int loop = 1;
                List<String> rows = new ArrayList<>();
                rows.add(0, select_mode);
                for (int i = 0; i < beans.size(); i++) {rows.add(loop, beans.get(i).getName());loop++;}
                // The same simple list item layout is used for the closed spinner and its
                // drop-down.
                ArrayAdapter<String> adapter = new ArrayAdapter<>(CONTEXT, android.R.layout.simple_list_item_1, rows);
                adapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
                appmode.setAdapter(adapter);
            } else if(!beans.isEmpty() && spinnerKey.equals("APPTYPE")){
                int loop = 1;
                List<String> rows = new ArrayList<>();
                rows.add(0, select_type);
                for (int i = 0; i < beans.size(); i++) {rows.add(loop, beans.get(i).getName());loop++;}
                ArrayAdapter<String> adapter = new ArrayAdapter<>(CONTEXT, android.R.layout.simple_list_item_1, rows);
                adapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
                apptype.setAdapter(adapter);
            } else if(!beans.isEmpty() && spinnerKey.equals("APPCAT")){
                int loop = 1;
                List<String> rows = new ArrayList<>();
                rows.add(0, select_category);
                for (int i = 0; i < beans.size(); i++) {rows.add(loop, beans.get(i).getName());loop++;}
                ArrayAdapter<String> adapter = new ArrayAdapter<>(CONTEXT, android.R.layout.simple_list_item_1, rows);
                adapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
                application_category.setAdapter(adapter);
            } else if(!beans.isEmpty() && spinnerKey.equals("APPGEN")){
                int loop = 1;
                List<String> rows = new ArrayList<>();
                rows.add(0, select_gender);
                for (int i = 0; i < beans.size(); i++) {rows.add(loop, beans.get(i).getName());loop++;}
                ArrayAdapter<String> adapter = new ArrayAdapter<>(CONTEXT, android.R.layout.simple_list_item_1, rows);
                adapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
                application_gender.setAdapter(adapter);
            } else if(!beans.isEmpty() && spinnerKey.equals("APPPHY")){
                int loop = 1;
                List<String> rows = new ArrayList<>();
                rows.add(0, select_physical);
                for (int i = 0; i < beans.size(); i++) {rows.add(loop, beans.get(i).getName());loop++;}
                ArrayAdapter<String> adapter = new ArrayAdapter<>(CONTEXT, android.R.layout.simple_list_item_1, rows);
                adapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
                application_physical.setAdapter(adapter);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        try{
            // The validators are chained with &&, so evaluation stops at the first failure and
            // only that check shows its message. The order is mode, type and category, then name,
            // date, gender, email, number and physical. Passing every check does nothing unless
            // agree is true.
            if (v.getId() == R.id.btn_submit) {
                if(validateAppmode() && validateName() && validateDate() && validateGender() && validateEmail() && validateNumber() && validatePhysical()){
                    if(agree) {
                        RegisterPan();
                    }
                }
            } else if (v.getId() == R.id.dbo) {
                // The dbo view opens the picker; the disabled text field itself takes no input.
                showDobPicker();
            }
        } catch (Exception e){
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Opens the date picker on the last chosen date, or on the starting DD1, MM1 and YYYY1. The
     * chosen date is written into inputDBO and saved back into those fields.
     */
    private void showDobPicker() {
        try{
            datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
                    // Builds a "M/d/yyyy" string with the month made one-based and parses it with
                    // the Date(String) constructor. The formatter then rewrites it as MM-dd-yyyy
                    // with zero padding, so month index 0 and day 5 become "1/5/<year>" and then
                    // "01-05-<year>".
                    String aDate = (selectedMonth+1) +"/"+selectedDay+"/"+selectedYear;
                    Date date = new Date(aDate);
                    DateFormat formatter = new SimpleDateFormat("MM-dd-yyyy", Locale.ENGLISH);
                    inputDBO.setText(formatter.format(date));
                    // The zero-based month is stored as given, so it can be passed straight back
                    // to the dialog the next time it opens.
                    YYYY1 = selectedYear;
                    MM1 = selectedMonth;
                    DD1 = selectedDay;
                }
            }, YYYY1, MM1, DD1);
            // Caps the picker at the current moment, so no future birth date can be chosen.
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.show();
        } catch (Exception e){
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Requires a non-blank trimmed entry of at least ten characters: nine characters fail with
     * err_v_msg_number and ten pass. The characters themselves are not checked here.
     */
    private boolean validateNumber() {
        try{
            if (inputNumber.getText().toString().trim().isEmpty()) {
                errornumber.setText(getString(R.string.err_msg_number));
                errornumber.setVisibility(View.VISIBLE);
                return false;
            } else{
                if(inputNumber.getText().toString().trim().length() <= 9){
                    errornumber.setText(getString(R.string.err_v_msg_number));
                    errornumber.setVisibility(View.VISIBLE);
                    return false;
                } else {
                    errornumber.setVisibility(View.GONE);
                    return true;
                }
            }
        } catch (Exception e){
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
    }

    /**
     * A blank entry and a badly formed one show the same err_v_msg_email text, and a valid entry
     * hides the error view.
     */
    private boolean validateEmail() {
        try{
            String email = inputEmail.getText().toString().trim();
            if (email.isEmpty() || !isValidEmail(email)) {
                erroremail.setText(getString(R.string.err_v_msg_email));
                erroremail.setVisibility(View.VISIBLE);
                return false;
            } else{
                erroremail.setVisibility(View.GONE);
                return true;
            }
        } catch (Exception e){
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
    }

    /**
     * Requires the whole string to match the platform's EMAIL_ADDRESS pattern, not just part of
     * it.
     */
    private static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Checks mode, then type, then category, and shows the prompt of the first one with no code as
     * a toast. Later checks are skipped once one fails.
     */
    public final boolean validateAppmode(){
        try{
            if(APP_MODE.isEmpty()){
                Toast.makeText(CONTEXT, select_mode, Toast.LENGTH_SHORT).show();
                return false;
            } else {
                if(APP_TYPE.isEmpty()){
                    Toast.makeText(CONTEXT, select_type, Toast.LENGTH_SHORT).show();
                    return false;
                } else {
                    if(APP_CAT.isEmpty()){
                        Toast.makeText(CONTEXT, select_category, Toast.LENGTH_SHORT).show();
                        return false;
                    } else {
                        return true;
                    }
                }
            }
        } catch (Exception e){
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
    }

    /**
     * Passes once a gender code is set; otherwise it shows the gender prompt as a toast.
     */
    public final boolean validateGender(){
        try{
            if(APP_GEN.isEmpty()){
                Toast.makeText(CONTEXT, select_gender, Toast.LENGTH_SHORT).show();
                return false;
            } else {
                return true;
            }
        } catch (Exception e){
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
    }

    /**
     * Passes once a physical-card code is set; otherwise it shows that prompt as a toast.
     */
    public final boolean validatePhysical(){
        try{
            if(APP_PHYSICAL.isEmpty()){
                Toast.makeText(CONTEXT, select_physical, Toast.LENGTH_SHORT).show();
                return false;
            } else {
                return true;
            }
        } catch (Exception e){
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
    }

    /**
     * Only checks that the trimmed name is not blank; length and characters are not checked.
     */
    private boolean validateName() {
        try{
            if (inputName.getText().toString().trim().isEmpty()) {
                errorname.setText(getString(R.string.err_msg_username));
                errorname.setVisibility(View.VISIBLE);
                return false;
            } else{
                errorname.setVisibility(View.GONE);
                return true;
            }
        } catch (Exception e){
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
    }

    /**
     * The field is filled only by the picker or cleared by load_UI, so a blank value means no date
     * has been picked since the last reset.
     */
    public final boolean validateDate() {
        try{
            if (inputDBO.getText().toString().trim().isEmpty()) {
                // This error text is a literal, unlike the other fields, which use string
                // resources.
                errorinputDBO.setText("Select Date Of Birth");
                errorinputDBO.setVisibility(View.VISIBLE);
                return false;
            } else{
                errorinputDBO.setVisibility(View.GONE);
                return true;
            }
        } catch (Exception e){
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
    }

    /**
     * Sends the form only when the network check passes; otherwise it shows a warning alert and no
     * progress dialog appears. The progress dialog shown here stays up until onStatus runs.
     */
    public final void RegisterPan(){
        try{
            if (CommonsObjects.networkCheck.checkNow(getApplicationContext())) {
                pDialog.setMessage(AppConfig.PLEASEWAIT);
                showDialog();
                Map<String, String> params = new HashMap<>();
                // The API token comes from the stored session, so the request carries the
                // signed-in user's token.
                params.put(AppConfig.API_TOKEN, session.getUSER_API_TOKEN());
                params.put(AppConfig.FORMAT, AppConfig.JSON);
                params.put(AppConfig.APP_MODE, APP_MODE);
                params.put(AppConfig.APP_TYPE, APP_TYPE);
                params.put(AppConfig.CATEGORY, APP_CAT);
                params.put(AppConfig.NAME, inputName.getText().toString().trim());
                // The DOB is sent in the MM-dd-yyyy form written by the date picker.
                params.put(AppConfig.DOB, inputDBO.getText().toString().trim());
                params.put(AppConfig.GENDER, APP_GEN);
                params.put(AppConfig.MOBILE, inputNumber.getText().toString().trim());
                params.put(AppConfig.EMAIL, inputEmail.getText().toString().trim());
                params.put(AppConfig.PHYSICAL_PAN, APP_PHYSICAL);
                // Consent is always sent as "Y", since this method is reached from onClick only
                // when agree is true.
                params.put(AppConfig.CONSENT, "Y");
                // The reply is delivered to onStatus through requestListener, which is this
                // activity.
                PanRequest.getInstance(getApplicationContext()).serverRequest(requestListener, AppConfig.FORMAXPANNSDL_URL, params);
            } else {
                new SweetAlertDialog(CONTEXT, SweetAlertDialog.WARNING_TYPE).setTitleText(getString(R.string.oops)).setContentText(getString(R.string.network_conn)).show();
            }
        } catch (Exception e){
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Handles the reply by hiding the progress dialog first and then branching on callid. A "PAN"
     * reply with a non-empty message is treated as a URL to open. A "101" reply shows an error
     * alert, and "ERROR" or any other id shows a warning alert with the message text.
     */
    @Override
    public void onStatus(String callid, String callMsg) {
        try{
            hideDialog();
            if(callid.equals("PAN")){
                if(!callMsg.isEmpty()) {
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    builder.setToolbarColor(ContextCompat.getColor(CONTEXT,R.color.colorPrimary));
                    builder.setShowTitle(false);
                    builder.setShareState(CustomTabsIntent.SHARE_STATE_OFF);
                    builder.setInstantAppsEnabled(false);
                    builder.build().intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    builder.build().intent.setPackage("com.android.chrome");
                    CustomTabsIntent tab = builder.build();
                    // The server's message becomes the data URI of the intent that is started
                    // next.
                    tab.intent.setData(Uri.parse(callMsg));
                    // Launches the custom tab with request code 1000.
                    startActivityForResult(tab.intent,1000, null);
                    // Resets the codes, fields, spinners and consent tick, so the screen is blank
                    // when the user returns from the tab.
                    load_UI();
                }else{
                    // Reached with an empty message, so the toast shows only "URL ".
                    Toast.makeText(CONTEXT, "URL "+callMsg, Toast.LENGTH_SHORT).show();
                }
            } else if(callid.equals("101")){
                new SweetAlertDialog(CONTEXT, SweetAlertDialog.ERROR_TYPE).setTitleText(getString(R.string.oops)).setContentText(callMsg).show();
            }else if(callid.equals("ERROR")){
                new SweetAlertDialog(CONTEXT, SweetAlertDialog.WARNING_TYPE).setTitleText(getString(R.string.oops)).setContentText(callMsg).show();
            } else {
                new SweetAlertDialog(CONTEXT, SweetAlertDialog.WARNING_TYPE).setTitleText(getString(R.string.oops)).setContentText(callMsg).show();
            }
        } catch (Exception e){
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Shows the dialog only if it is not already showing, so a repeated call does nothing.
     */
    private void showDialog() {
        if (!pDialog.isShowing()) {
            pDialog.show();
        }
    }

    /**
     * Dismisses the dialog only if it is showing, so onStatus can call this whatever state the
     * dialog is in.
     */
    private void hideDialog() {
        if (pDialog.isShowing()) {
            pDialog.dismiss();
        }
    }

    /**
     * Closes this screen directly when Back is pressed.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
