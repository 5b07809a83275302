/*
 * Locks the app behind a numeric PIN. The digit keys fill a code view, and once it holds four or
 * more characters, either at once or through the done button, the code and the session's API token
 * go to the verify-PIN endpoint. The reply comes back through onStatus, because the activity
 * registers itself as the RequestListener. A result of "1" moves on to the splash screen, "2"
 * moves to the login screen, and anything else leaves the user here with the code cleared.
 * Depending on several session flags, onCreate may skip the lock and go straight to the splash
 * screen.
 */
package com.cytedor.secure;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.cytedor.R;
import com.cytedor.activity.AboutUsActivity;
import com.cytedor.activity.LoginActivity;
import com.cytedor.appsession.SessionManager;
import com.cytedor.config.AppConfig;
import com.cytedor.config.CommonsObjects;
import com.cytedor.fancydialog.Animation;
import com.cytedor.fancydialog.FancyAlertDialogListener;
import com.cytedor.fancydialog.FancyAlertDialogs;
import com.cytedor.fancydialog.Icon;
import com.cytedor.listener.RequestListener;
import com.cytedor.splash.SplashActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Acts as its own click listener for the done button and the reset link, and as its own
 * RequestListener, so server replies land in onStatus.
 */
public class PinActivity extends AppCompatActivity implements View.OnClickListener, RequestListener {

    public static final String TAG = AboutUsActivity.class.getSimpleName();
    public Context CONTEXT;
    /**
     * Created non-cancelable in onCreate, so once a request is in flight only hideDialog, called
     * first in onStatus, removes it.
     */
    public ProgressDialog pDialog;
    public TextView text_wel, title_text_view, title_resetpin;
    public PinPFCodeView mCodeView;
    public View mDeleteButton;
    public SessionManager session;
    /**
     * Set to this in onCreate and handed to VerifyPinRequest, whose reply then arrives in
     * onStatus.
     */
    public RequestListener requestListener;

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        CONTEXT = this;
        requestListener = this;
        pDialog = new ProgressDialog(this);
        pDialog.setCancelable(false);
        session = new SessionManager(getApplicationContext());
        // The lock screen stays only when createpin is "false", enablepin is "true", the token is
        // not "00" and enablepinforlogin is anything but "false". Every other combination calls
        // showMain. For example, a token of "00" skips the lock whatever the other flags say.
        if (session.createpin().equals("false")) {
            if (session.enablepin().equals("true")) {
                if (!session.getUSER_API_TOKEN().equals("00")) {
                    if (session.enablepinforlogin().equals("false")) {

                        showMain();
                    }
                } else {
                    showMain();
                }
            } else {
                showMain();
            }
        } else {
            showMain();
        }

        // Calling showMain above does not return from onCreate, so the layout below is still
        // inflated even when the activity is already finishing.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pin);

        mCodeView = findViewById(R.id.code_view);
        initKeyViews();

        text_wel = findViewById(R.id.text_wel);
        // An empty outlet name falls back to the generic welcome string.
        if (session.getUSER_OUTLETNAME().length() > 0) {
            text_wel.setText("Hello, " + session.getUSER_OUTLETNAME());
        } else {
            text_wel.setText(getString(R.string.welcome));
        }
        title_text_view = findViewById(R.id.title_text_view);
        title_text_view.setText(getString(R.string.lock_screen_title_pin));
        title_resetpin = findViewById(R.id.title_resetpin);
        // The reset-PIN link shows only when the token is not "00" and the PIN is enabled;
        // clicking it opens ForgotMpinActivity in onClick.
        if (!session.getUSER_API_TOKEN().equals("00")) {
            if (session.enablepin().equals("true")) {
                title_resetpin.setVisibility(View.VISIBLE);
            } else {
                title_resetpin.setVisibility(View.GONE);
            }
        } else {
            title_resetpin.setVisibility(View.GONE);
        }
        mDeleteButton = findViewById(R.id.button_delete);
        // DELETE starts hidden because the code is empty; configureRightButton shows it after the
        // first digit.
        mDeleteButton.setVisibility(View.GONE);
        mDeleteButton.setOnClickListener(mOnDeleteButtonClickListener);
        mDeleteButton.setOnLongClickListener(mOnDeleteButtonOnLongClickListener);
        findViewById(R.id.button_done).setOnClickListener(this);
        findViewById(R.id.title_resetpin).setOnClickListener(this);
    }

    /**
     * Binds every digit key to the same listener, which reads the digit from the key's own text,
     * so the layout's labels decide what each key enters.
     */
    public final void initKeyViews() {
        findViewById(R.id.button_0).setOnClickListener(mOnKeyClickListener);
        findViewById(R.id.button_1).setOnClickListener(mOnKeyClickListener);
        findViewById(R.id.button_2).setOnClickListener(mOnKeyClickListener);
        findViewById(R.id.button_3).setOnClickListener(mOnKeyClickListener);
        findViewById(R.id.button_4).setOnClickListener(mOnKeyClickListener);
        findViewById(R.id.button_5).setOnClickListener(mOnKeyClickListener);
        findViewById(R.id.button_6).setOnClickListener(mOnKeyClickListener);
        findViewById(R.id.button_7).setOnClickListener(mOnKeyClickListener);
        findViewById(R.id.button_8).setOnClickListener(mOnKeyClickListener);
        findViewById(R.id.button_9).setOnClickListener(mOnKeyClickListener);
    }

    public final View.OnClickListener mOnKeyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only a TextView whose text is exactly one character counts as a digit; longer text
            // returns before the code changes.
            if (v instanceof TextView) {
                String number = ((TextView) v).getText().toString();

                if (number.length() != 1)
                    return;

                // The int that input returns is taken as the code's new length and decides whether
                // DELETE is shown.
                int length = mCodeView.input(number);
                configureRightButton(length);
            }
            // Four characters submit without pressing done. Typing the fourth digit makes
            // getCode().length() 4, which passes "> 3" and calls verifypin.
            if (mCodeView.getCode().length() > 3) {
                verifypin(mCodeView.getCode());
            }
        }
    };

    /**
     * A length of zero hides DELETE; any positive length shows and enables it. Failures are only
     * printed, so a view error does not interrupt key handling.
     */
    public final void configureRightButton(int length) {
        try {
            if (length > 0) {
                mDeleteButton.setVisibility(View.VISIBLE);
            } else {
                mDeleteButton.setVisibility(View.GONE);
            }

            if (length > 0) {
                mDeleteButton.setVisibility(View.VISIBLE);
                mDeleteButton.setEnabled(true);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final View.OnClickListener mOnDeleteButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The remaining length from delete is passed on, so removing the last character
            // (length 0) hides DELETE again.
            int length = mCodeView.delete();
            configureRightButton(length);
        }
    };

    public final View.OnLongClickListener mOnDeleteButtonOnLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            // Clearing the code and then passing 0 keeps the code and DELETE in step. Returning
            // true consumes the long press, so the plain click handler does not also remove a
            // character.
            mCodeView.clearCode();
            configureRightButton(0);
            return true;
        }
    };

    @Override
    public void onClick(View view) {
        try {
            int viewId = view.getId();
            if (viewId == R.id.button_done) {
                // This uses the same four-character threshold as the key listener; a shorter code
                // only gets a toast and nothing is sent.
                if (mCodeView.getCode().length() > 3) {
                    verifypin(mCodeView.getCode());
                } else {
                    Toast.makeText(this, "Enter Pin", Toast.LENGTH_SHORT).show();
                }
            } else if (viewId == R.id.title_resetpin) {
                startActivity(new Intent(CONTEXT, ForgotMpinActivity.class));
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Starts SplashActivity and finishes this activity, applying the slide animation to that
     * change of screen.
     */
    public final void showMain() {
        try {
            startActivity(new Intent(getApplicationContext(), SplashActivity.class));
            finish();
            overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }


    /**
     * The progress dialog is shown only on the network branch, so the offline path needs no hide.
     * The request carries the session's API token, the entered pin and the JSON format flag, and
     * its reply arrives in onStatus.
     */
    public final void verifypin(final String pin) {
        try {
            if (CommonsObjects.networkCheck.checkNow(CONTEXT)) {
                pDialog.setMessage(AppConfig.PLEASEWAIT);
                showDialog();
                Map<String, String> params = new HashMap<String, String>();
                params.put(AppConfig.API_TOKEN, session.getUSER_API_TOKEN());
                params.put("pin", pin);
                params.put(AppConfig.FORMAT, AppConfig.JSON);
                VerifyPinRequest.getInstance(CONTEXT).serverRequest(requestListener, AppConfig.VERIFYPIN_URL, params);
            } else {
                // When offline, this warning dialog is built instead and nothing is sent. Both of
                // its button handlers are empty, and the typed code stays in the view.
                new FancyAlertDialogs.Builder(CONTEXT).setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(getString(R.string.oops))
                        .setMessage(getString(R.string.no_network))
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                        .setAnimation(Animation.POP).isCancellable(false)
                        .setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_warning_black_24dp), Icon.Visible)
                        .OnPositiveClicked(new FancyAlertDialogListener() {
                            @Override
                            public void OnClick() {
                            }
                        })
                        .OnNegativeClicked(new FancyAlertDialogListener() {
                            @Override
                            public void OnClick() {
                            }
                        })
                        .build();
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    @Override
    public void onStatus(String status, String result) {
        try {
            // Dismissed first, so every reply, success or error, releases the screen from the
            // non-cancelable progress dialog.
            hideDialog();
            // Status "PIN" carries the verification result: "1" goes to the splash screen, "2"
            // goes to LoginActivity and finishes this one, and any other value shows a toast. Any
            // other status shows result itself as the warning dialog's message.
            if (status.equals("PIN")) {
                if (result.equals("1")) {
                    showMain();
                } else if (result.equals("2")) {
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                    finish();
                    overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                } else {
                    Toast.makeText(this, "Pin validation error", Toast.LENGTH_SHORT).show();
                }
            } else {
                new FancyAlertDialogs.Builder(CONTEXT).setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(getString(R.string.oops))
                        .setMessage(result)
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                        .setAnimation(Animation.POP).isCancellable(false)
                        .setIcon(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_warning_black_24dp), Icon.Visible)
                        .OnPositiveClicked(new FancyAlertDialogListener() {
                            @Override
                            public void OnClick() {
                            }
                        })
                        .OnNegativeClicked(new FancyAlertDialogListener() {
                            @Override
                            public void OnClick() {
                            }
                        })
                        .build();
            }
            // The code is cleared after every reply, whatever it was, so the next attempt starts
            // empty, and DELETE hides as it does after a long press.
            mCodeView.clearCode();
            configureRightButton(0);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Both helpers check isShowing first, so repeated calls neither show the dialog twice nor
     * dismiss one that is not up.
     */
    private void showDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
    }

    private void hideDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }
}
