/*
 * Runs the registration screen: it collects shop, name, contact, identity and address details,
 * checks them, and submits them to the server. onCreate first checks the stored session token; if
 * one exists it opens CustomActivity and finishes, otherwise it binds the form views, attaches
 * live text watchers and may prefill the referral field from an incoming VIEW link. Tapping
 * register runs the validators in a fixed order and calls userRegister only when every one passes.
 * userRegister checks the network, shows a blocking progress dialog and hands a parameter map to
 * UserRegisterRequest with this activity as listener. The server outcome comes back through
 * onStatus, which hides the dialog and shows an alert; on success the alert's confirm button moves
 * to LoginActivity.
 */
package com.cytedor.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.cytedor.R;
import com.cytedor.appsession.SessionManager;
import com.cytedor.config.AppConfig;
import com.cytedor.config.CommonsObjects;
import com.cytedor.listener.RequestListener;
import com.cytedor.requestmanager.UserRegisterRequest;
import com.cytedor.utilities.ValidationUtils;

import java.util.HashMap;
import java.util.Map;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class RegisterActivity extends AppCompatActivity implements View.OnClickListener, RequestListener {

	/**
	 * Label passed to Crashlytics log calls before each recorded exception, sometimes with a short
	 * suffix naming the validator.
	 */
	public static final String TAG = "RegisterActivity";
	public SessionManager session;
	/**
	 * Shared by userRegister, which shows it before sending, and onStatus, which hides it when the
	 * reply arrives.
	 */
	public ProgressDialog pDialog;

	/**
	 * Each error label sits under its matching input; validators set its text and toggle it
	 * between VISIBLE and GONE.
	 */
	public TextView
			erroremail,
			errorshop,
			errornumber,
			errorfname,
			errormname,
			errorlname,
			errortext_field_add,
			errortext_field_taluk,
			errortext_field_district,
			errortext_field_pin,
			errortext_referral,errorinputaadhaar,errorinputpancard;

	public EditText
			inputShop,
			inputfname,
			inputmname,
			inputlname,
			inputNumber,
			inputEmail,
			text_field_add,
			text_field_taluk,
			text_field_district,
			text_field_pin,
			inputreferral,inputpancard,inputaadhaar;


	public Snackbar snackbar;
	public CoordinatorLayout coordinatorLayout;
	public static long BACK_PRESS;
	public Intent intent;
	public Context CONTEXT;
	public ImageView mLogo;
	/**
	 * Holds this activity so the register request can report back through onStatus.
	 */
	public RequestListener requestListener;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		/**
		 * disable the keyboard auto up
		 */

		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		// The activity itself is kept so dialogs and intents built inside anonymous listeners have
		// a window-backed context.
		CONTEXT = this;

		requestListener = this;
		/**
		 * check logged of before
		 */
		session = new SessionManager(getApplicationContext());

		// A token that is non-empty and not "00" counts as a prior login. finish() does not end
		// this method, so the layout below is still inflated before the activity closes.
		if (!session.getUSER_API_TOKEN().isEmpty() && !session.getUSER_API_TOKEN().equals("00")){
			startActivity(new Intent(this, CustomActivity.class));
			finish();
			overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
		}

		setContentView(R.layout.activity_register);

		// Not cancelable, so the user cannot dismiss it while a request is pending; only
		// hideDialog closes it.
		pDialog = new ProgressDialog (this);
		pDialog.setCancelable(false);
		coordinatorLayout = findViewById(R.id.coordinator2);

		inputShop = findViewById(R.id.input_shopname);
		inputfname = findViewById(R.id.input_fname);
		inputmname = findViewById(R.id.input_mname);
		inputlname = findViewById(R.id.input_lname);
		inputNumber = findViewById(R.id.input_number);
		inputEmail = findViewById(R.id.input_email);
		text_field_add = findViewById(R.id.input_address);
		text_field_taluk = findViewById(R.id.input_taluk);
		text_field_district = findViewById(R.id.input_district);
		text_field_pin = findViewById(R.id.input_pincode);
		inputreferral = findViewById(R.id.input_referral);
		inputpancard = findViewById(R.id.input_pancard);
		inputaadhaar = findViewById(R.id.input_aadhaar);

		errorinputpancard = findViewById(R.id.errorinputpancard);
		errorinputaadhaar = findViewById(R.id.errorinputaadhaar);
		errorshop = findViewById(R.id.error_shopname);
		errornumber = findViewById(R.id.error_usernumber);
		erroremail = findViewById(R.id.error_useremail);
		errorfname = findViewById(R.id.error_firstname);
		errormname = findViewById(R.id.errorinputmiddlename);
		errorlname = findViewById(R.id.errorinputlastname);
		errortext_field_add = findViewById(R.id.error_address);
		errortext_field_taluk = findViewById(R.id.error_taluk);
		errortext_field_district = findViewById(R.id.error_district);
		errortext_field_pin = findViewById(R.id.error_pincode);
		errortext_referral = findViewById(R.id.error_referral);

		// Watchers are attached to ten fields, but MyTextWatcher only acts on the number, name and
		// email ids; for shop, address, taluk, district and pincode the switch matches nothing.
		inputShop.addTextChangedListener(new MyTextWatcher(inputShop));
		inputNumber.addTextChangedListener(new MyTextWatcher(inputNumber));
		inputEmail.addTextChangedListener(new MyTextWatcher(inputEmail));
		inputfname.addTextChangedListener(new MyTextWatcher(inputfname));
		inputmname.addTextChangedListener(new MyTextWatcher(inputmname));
		inputlname.addTextChangedListener(new MyTextWatcher(inputlname));
		text_field_add.addTextChangedListener(new MyTextWatcher(text_field_add));
		text_field_taluk.addTextChangedListener(new MyTextWatcher(text_field_taluk));
		text_field_district.addTextChangedListener(new MyTextWatcher(text_field_district));
		text_field_pin.addTextChangedListener(new MyTextWatcher(text_field_pin));

		mLogo = findViewById(R.id.logo);

		findViewById(R.id.btn_reg).setOnClickListener(this);
		findViewById(R.id.back).setOnClickListener(this);
		findViewById(R.id.btn_call_req).setOnClickListener(this);
        findViewById(R.id.btn_contactus).setOnClickListener(this);

        // When the activity is opened by a VIEW intent carrying a URI, the last path segment
        // becomes the referral code; for example a link ending in /ref/XYZ fills the field with
        // XYZ. Any failure here is only logged, so the form still loads.
        try {
            Intent appLinkIntent = getIntent();
            String appLinkAction = appLinkIntent.getAction();
            Uri appLinkData = appLinkIntent.getData();

            if (Intent.ACTION_VIEW.equals(appLinkAction) && appLinkData != null){
                String referralCode = appLinkData.getLastPathSegment();
                inputreferral.setText(referralCode);
            }
        }catch (Exception e){
            Log.e("Exception"," == "+e);
        }


	}

	@Override
	public void onClick(View v) {
		// Local variable that hides the intent field of the same name.
		Intent intent ;
		try {
			switch (v.getId()) {
				case R.id.btn_call_req :
					// The call is only placed when the stored support number is longer than 5
					// characters. ACTION_CALL needs the CALL_PHONE permission; if it is missing,
					// the SecurityException lands in the catch below.
					if (session.getPrefSettingsSupportcall().length() > 5){
						intent = new Intent(Intent.ACTION_CALL);
						intent.setData(Uri.parse("tel:"+session.getPrefSettingsSupportcall()));
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						CONTEXT.startActivity(intent);
					}
					break;

				case R.id.btn_contactus :

					intent = new Intent(CONTEXT, ContactUsActivity.class);
					startActivity(intent);
					overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);

					break;
				case R.id.back :
					this.onBackPressed();
					break;

				case R.id.btn_reg :
					// The empty branches make this a stop-at-first-failure chain: shop, first
					// name, last name, email, number, Aadhaar, PAN, address, taluk, district,
					// pincode. The failing validator shows its own error, later fields are not
					// checked on this tap, and userRegister runs only after all eleven pass.
					if (!validateShop()) {
					} else if (!validateFName()) {
					} else if (!validatelName()) {
					} else if (!validateEmail()) {
					}else if (!validateNumber()) {
					}
					else if (!validateAadhaar()) {
					}
					else if (!validatePanCard()) {
					}
					else if (!validateAddress()) {
					}else if (!validateTaluk()) {
					} else if (!validateDistrict()) {
					} else if (!validatePincode()) {
					} else {
						userRegister();
					}
					break;
			}
		}catch (Exception e){
			// Any exception from a click is reported to Crashlytics and swallowed, so the screen
			// stays open.
			FirebaseCrashlytics.getInstance().log(TAG);
			FirebaseCrashlytics.getInstance().recordException(e);
			e.printStackTrace();
		}
	}

	/**
	 * Only the trimmed length is checked: 0 characters gives the empty message, 1 to 9 gives the
	 * invalid message, and 10 or more passes. For example "98765" has length 5 and fails the
	 * second test; digits and an upper bound are not checked here.
	 */
	private boolean validateNumber() {
		try {
			if (inputNumber.getText().toString().trim().length() < 1) {
				errornumber.setText(getString(R.string.err_msg_number));
				errornumber.setVisibility(View.VISIBLE);
				return false;
			}else if (inputNumber.getText().toString().trim().length() <= 9) {
				errornumber.setText(getString(R.string.err_v_msg_number));
				errornumber.setVisibility(View.VISIBLE);
				return false;
			} else {
				errornumber.setVisibility(View.GONE);
			}

			return true;
		}catch (Exception e){
			e.printStackTrace();
			FirebaseCrashlytics.getInstance().log(TAG);
			FirebaseCrashlytics.getInstance().recordException(e);
		}
		return false;
	}


	/**
	 * An empty field gets its own message; any non-empty value is judged by
	 * ValidationUtils.validatePanNumber on the trimmed text.
	 */
	private boolean validatePanCard() {
		if (inputpancard.getText().toString().trim().length() < 1) {
			errorinputpancard.setText(getString(R.string.err_msg_pan));
			errorinputpancard.setVisibility(View.VISIBLE);
			return false;
		} else if (!ValidationUtils.validatePanNumber(inputpancard.getText().toString().trim())) {
			errorinputpancard.setText(getString(R.string.err_msg_v_pan));
			errorinputpancard.setVisibility(View.VISIBLE);
			return false;
		} else {
			errorinputpancard.setVisibility(View.GONE);
		}
		return true;
	}
	/**
	 * Three checks run in order: empty, ValidationUtils.validateAadharNumber, then a minimum of 12
	 * trimmed characters. A value the utility accepts but that is only 11 long is still rejected,
	 * and it shows the same message as a utility failure.
	 */
	private boolean validateAadhaar() {
		if (inputaadhaar.getText().toString().trim().length() < 1) {
			errorinputaadhaar.setText(getString(R.string.err_msg_aadhaar));
			errorinputaadhaar.setVisibility(View.VISIBLE);
			return false;
		} else if (!ValidationUtils.validateAadharNumber(inputaadhaar.getText().toString().trim())) {
			errorinputaadhaar.setText(getString(R.string.err_msg_v_aadhaar));
			errorinputaadhaar.setVisibility(View.VISIBLE);
			return false;
		} else if (inputaadhaar.getText().toString().trim().length() < 12) {
			errorinputaadhaar.setText(getString(R.string.err_msg_v_aadhaar));
			errorinputaadhaar.setVisibility(View.VISIBLE);
			return false;
		} else {
			errorinputaadhaar.setVisibility(View.GONE);
		}
		return true;
	}

	/**
	 * Empty input and a malformed address both show the same message, err_v_msg_email; on an
	 * exception the method reports it and returns false.
	 */
	private boolean validateEmail() {
		try {
			String email = inputEmail.getText().toString().trim();

			if (email.isEmpty() || !isValidEmail(email)) {
				erroremail.setText(getString(R.string.err_v_msg_email));
				erroremail.setVisibility(View.VISIBLE);
				return false;
			} else {
				erroremail.setVisibility(View.GONE);
			}

			return true;
		}catch (Exception e){
			e.printStackTrace();
			FirebaseCrashlytics.getInstance().log(TAG);
			FirebaseCrashlytics.getInstance().recordException(e);
		}
		return false;

	}

	/**
	 * Uses Android's built-in EMAIL_ADDRESS pattern and requires the whole string to match, not
	 * just part of it.
	 */
	private static boolean isValidEmail(String email) {
		return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
	}

	/**
	 * Like the other required-field validators, this passes any value with at least one character
	 * after trimming.
	 */
	public final boolean validateShop() {
		try {
			if (inputShop.getText().toString().trim().length() < 1){
				errorshop.setText(getString(R.string.error_outlet));
				errorshop.setVisibility(View.VISIBLE);
				return false;
			} else {
				errorshop.setVisibility(View.GONE);
			}
			return true;
		}catch (Exception e){
			e.printStackTrace();
			FirebaseCrashlytics.getInstance().log(TAG);
			FirebaseCrashlytics.getInstance().recordException(e);
		}
		return false;
	}

	private boolean validateFName() {
		try {
			if (inputfname.getText().toString().trim().length() < 1){
				errorfname.setText(getString(R.string.err_msg_first_name));
				errorfname.setVisibility(View.VISIBLE);
				return false;
			} else {
				errorfname.setVisibility(View.GONE);
			}
			return true;
		}catch (Exception e){
			e.printStackTrace();
			FirebaseCrashlytics.getInstance().log(TAG);
			FirebaseCrashlytics.getInstance().recordException(e);
		}
		return false;
	}

	/**
	 * Same non-empty rule as the other name checks, applied to the middle name field.
	 */
	private boolean validatemName() {
		try {
			if (inputmname.getText().toString().trim().length() < 1){
				errormname.setText(getString(R.string.err_msg_middle_name));
				errormname.setVisibility(View.VISIBLE);
				return false;
			} else {
				errormname.setVisibility(View.GONE);
			}
			return true;
		}catch (Exception e){
			e.printStackTrace();
			FirebaseCrashlytics.getInstance().log(TAG);
			FirebaseCrashlytics.getInstance().recordException(e);
		}
		return false;
	}

	private boolean validatelName() {
		try {
			if (inputlname.getText().toString().trim().length() < 1){
				errorlname.setText(getString(R.string.err_msg_last_name));
				errorlname.setVisibility(View.VISIBLE);
				return false;
			} else {
				errorlname.setVisibility(View.GONE);
			}
			return true;
		}catch (Exception e){
			e.printStackTrace();
			FirebaseCrashlytics.getInstance().log(TAG);
			FirebaseCrashlytics.getInstance().recordException(e);
		}
		return false;
	}

	/**
	 * Only checks that the trimmed pincode is non-empty; its length and digits are not checked.
	 */
	private boolean validatePincode() {
		try {
			if (text_field_pin.getText().toString().trim().length() < 1) {
				errortext_field_pin.setText(getString(R.string.err_msg_pin));
				errortext_field_pin.setVisibility(View.VISIBLE);
				return false;
			} else {
				errortext_field_pin.setVisibility(View.GONE);
			}
			return true;
		}catch (Exception e){
			e.printStackTrace();
			FirebaseCrashlytics.getInstance().log(TAG+" VPIN");
			FirebaseCrashlytics.getInstance().recordException(e);
			return false;
		}
	}

	private boolean validateAddress() {
		try {
			if (text_field_add.getText().toString().trim().length() < 1) {
				errortext_field_add.setText(getString(R.string.err_msg_address));
				errortext_field_add.setVisibility(View.VISIBLE);
				return false;
			} else {
				errortext_field_add.setVisibility(View.GONE);
			}
			return true;
		}catch (Exception e){
			e.printStackTrace();
			FirebaseCrashlytics.getInstance().log(TAG+" VA");
			FirebaseCrashlytics.getInstance().recordException(e);

			return false;
		}

	}

	public final boolean validateTaluk() {
		try {
			if (text_field_taluk.getText().toString().trim().length() < 1) {
				errortext_field_taluk.setText(getString(R.string.err_msg_taluk));
				errortext_field_taluk.setVisibility(View.VISIBLE);
				return false;
			} else {
				errortext_field_taluk.setVisibility(View.GONE);
			}
			return true;
		}catch (Exception e){
			e.printStackTrace();
			FirebaseCrashlytics.getInstance().log(TAG+" VA");
			FirebaseCrashlytics.getInstance().recordException(e);
			return false;
		}

	}

	private boolean validateDistrict() {
		try {
			if (text_field_district.getText().toString().trim().length() < 1) {
				errortext_field_district.setText(getString(R.string.err_msg_district));
				errortext_field_district.setVisibility(View.VISIBLE);
				return false;
			} else {
				errortext_field_district.setVisibility(View.GONE);
			}
			return true;
		}catch (Exception e){
			e.printStackTrace();
			FirebaseCrashlytics.getInstance().log(TAG+" VA");
			FirebaseCrashlytics.getInstance().recordException(e);
		}
		return false;
	}

	/**
	 * Without a network, only a warning alert is shown and nothing is sent. Otherwise the progress
	 * dialog goes up first and stays until onStatus hides it.
	 */
	public final void userRegister() {

		try{
			if (CommonsObjects.networkCheck.checkNow(getApplicationContext())) {

				pDialog.setMessage(AppConfig.PLEASEWAIT);
				showDialog();

				// Every value is trimmed, matching what the validators checked. The pincode key is
				// a literal string while the other keys come from AppConfig.
				Map<String, String> params = new HashMap<String, String>();

				params.put(AppConfig.OUTLETNAME, inputShop.getText().toString().trim());
				params.put(AppConfig.ADDRESSADD, text_field_add.getText().toString().trim());
				params.put(AppConfig.TALUK, text_field_taluk.getText().toString().trim());
				params.put(AppConfig.DISTRICT, text_field_district.getText().toString().trim());
				params.put("pincode", text_field_pin.getText().toString().trim());
				params.put(AppConfig.MOBILE, inputNumber.getText().toString().trim());
				params.put(AppConfig.EMAIL, inputEmail.getText().toString().trim());
				params.put(AppConfig.AADHAAR_NUMBER, inputaadhaar.getText().toString().trim());
				params.put(AppConfig.PANCARD_NO, inputpancard.getText().toString().trim());
				params.put(AppConfig.FNAME, inputfname.getText().toString().trim());
				params.put(AppConfig.MNAME, inputmname.getText().toString().trim());
				params.put(AppConfig.LNAME, inputlname.getText().toString().trim());
				params.put(AppConfig.FORMAT, AppConfig.JSON);
				// The outcome is delivered to requestListener, which is this activity, through
				// onStatus.
				UserRegisterRequest.getInstance(getApplicationContext()).serverRequest(requestListener,AppConfig.USER_REGISTER_URL, params);
			} else {
				new SweetAlertDialog(CONTEXT, SweetAlertDialog.WARNING_TYPE)
						.setTitleText(getString(R.string.oops))
						.setContentText(getString(R.string.network_conn))
						.show();	
			}
		}catch (Exception e){
			FirebaseCrashlytics.getInstance().log(TAG);
			FirebaseCrashlytics.getInstance().recordException(e);

			e.printStackTrace();
		}
	}


	@Override
	public void onStatus(String status , String message) {
		try{
			// Runs before the status is examined, so the progress dialog closes whatever the
			// outcome.
			hideDialog();

			// Status strings are compared exactly and are case-sensitive. A null status throws
			// here and is caught below, after the dialog is already hidden.
			if (status.equals("SUCCESS")) {
				new SweetAlertDialog(CONTEXT, SweetAlertDialog.SUCCESS_TYPE)
						.setTitleText(CONTEXT.getResources().getString(R.string.success))
						.setContentText(message)
						.setConfirmText(CONTEXT.getResources().getString(R.string.ok))
						.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
							@Override
							public void onClick(SweetAlertDialog sweetAlertDialog) {
								sweetAlertDialog.dismissWithAnimation();
								// CLEAR_TOP removes any activities stacked above an existing
								// LoginActivity instance, and finish() removes this screen from
								// the back stack as well.
								Intent intent = new Intent(CONTEXT, LoginActivity.class);
								intent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP);
								startActivity(intent);
								finish();
								overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);

							}
						})
						.show();
			} else if (status.equals("FAILED")) {
				// "FAILED" gets an error-type alert; "ERROR" and any other status share the
				// warning-type alert below, each showing the server message.
				new SweetAlertDialog(CONTEXT, SweetAlertDialog.ERROR_TYPE)
						.setTitleText(getString(R.string.oops))
						.setContentText(message)
						.show();
			} else if (status.equals("ERROR")) {
				new SweetAlertDialog(CONTEXT, SweetAlertDialog.WARNING_TYPE)
						.setTitleText(getString(R.string.oops))
						.setContentText(message)
						.show();
			} else {
				new SweetAlertDialog(CONTEXT, SweetAlertDialog.WARNING_TYPE)
						.setTitleText(getString(R.string.oops))
						.setContentText(message)
						.show();
			}
		}catch (Exception e){
			FirebaseCrashlytics.getInstance().log(TAG);
			FirebaseCrashlytics.getInstance().recordException(e);
			e.printStackTrace();
		}
	}

	private void showDialog() {
		// Checking isShowing first avoids showing an already visible dialog a second time.
		if (!pDialog.isShowing())
			pDialog.show();
	}

	private void hideDialog() {
		// Dismissing only when visible makes repeated calls harmless.
		if (pDialog.isShowing())
			pDialog.dismiss();
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	/**
	 * One instance per field; the stored view's id tells afterTextChanged which field changed,
	 * since the Editable alone does not say.
	 */
	public class MyTextWatcher implements TextWatcher {

		public View view;

		public MyTextWatcher(View view) {
			this.view = view;
		}

		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		/**
		 * Non-empty text re-runs that field's validator, so an error appears or clears while
		 * typing. Clearing the field hides its error instead of showing the empty-field message;
		 * that message only appears when register is tapped.
		 */
		public void afterTextChanged(Editable editable) {
			try {
				switch (view.getId()) {

					case R.id.input_number:
						if (!inputNumber.getText().toString().trim().isEmpty()) {
							validateNumber();
						} else {
							errornumber.setVisibility(View.GONE);
						}
						break;

					case R.id.input_fname:
						if (!inputfname.getText().toString().trim().isEmpty()) {
							validateFName();
						} else {
							errorfname.setVisibility(View.GONE);
						}
						break;

					case R.id.input_mname:
						// the middle name is optional, so only the error is cleared
						if (inputmname.getText().toString().trim().isEmpty()) {
							errormname.setVisibility(View.GONE);
						}
						break;

					case R.id.input_lname:
						if (!inputlname.getText().toString().trim().isEmpty()) {
							validatelName();
						} else {
							errorlname.setVisibility(View.GONE);
						}
						break;

					case R.id.input_email:
						if (!inputEmail.getText().toString().trim().isEmpty()) {
							validateEmail();
						} else {
							erroremail.setVisibility(View.GONE);
						}
						break;

				}
			}catch (Exception e){
				e.printStackTrace();
				FirebaseCrashlytics.getInstance().recordException(e);
			}
		}
	}

}
