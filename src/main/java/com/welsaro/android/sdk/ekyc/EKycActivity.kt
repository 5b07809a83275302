package com.welsaro.android.sdk.ekyc

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The SDK's eKYC screen, started for a result with EKycApp's config set: it checks the merchant's
 * onboarding, sends the Aadhaar OTP, verifies the OTP the user enters and submits the eKYC. It ends
 * with RESULT_OK, intent_status "success" or "failed" and the message as intent_result; back ends
 * with RESULT_CANCELED.
 */
class EKycActivity : AppCompatActivity() {

    private val repo = CommonRepo(Dispatchers.IO)
    private val scope = MainScope()
    private lateinit var status: TextView
    private lateinit var otp: EditText
    private lateinit var submit: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ekyc)
        status = findViewById<TextView>(R.id.ekyc_status)!!
        otp = findViewById<EditText>(R.id.ekyc_otp)!!
        submit = findViewById<Button>(R.id.ekyc_submit)!!
        submit.setOnClickListener { verify() }
        call({ repo.checkOnboarding() }) { onboarded ->
            if (onboarded == true) sendOtp() else end("failed", getString(R.string.ekyc_not_onboarded))
        }
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    private fun sendOtp() {
        call({ repo.sendOtp(params("aadhaar", EKycApp.instance.eKycConfig?.aadhaarNumber)) }) { sentFor ->
            status.text = getString(R.string.ekyc_otp_sent, sentFor)
            otp.visibility = View.VISIBLE
            submit.visibility = View.VISIBLE
        }
    }

    private fun verify() {
        val code = otp.text.toString().trim()
        if (code.isEmpty()) {
            otp.error = getString(R.string.ekyc_otp_empty)
            return
        }
        status.setText(R.string.ekyc_verifying)
        call({ repo.verifyOtp(params("otp", code)) }) { reference ->
            call({ repo.ekyc(params("reference", reference?.toString())) }) {
                end("success", getString(R.string.ekyc_done))
            }
        }
    }

    private fun params(key: String, value: String?) = hashMapOf(
        "apiToken" to EKycApp.instance.eKycConfig?.apiToken.orEmpty(),
        "format" to "json",
        key to value.orEmpty()
    )

    /** Runs one CommonRepo call; its Success data goes on, anything else ends the screen. */
    private fun call(request: suspend () -> Flow<ViewModelResponse>, onSuccess: (Any?) -> Unit) {
        scope.launch {
            // A failed request comes as Error; anything its catch cannot wrap throws here.
            val response = try {
                request().first()
            } catch (e: Exception) {
                ViewModelResponse.Error(e)
            }
            when (response) {
                is ViewModelResponse.Success -> onSuccess(response.data)
                is ViewModelResponse.Failed -> end("failed", response.message)
                is ViewModelResponse.Error -> end("failed", response.throwable.message)
            }
        }
    }

    private fun end(result: String, message: String?) {
        setResult(RESULT_OK, Intent().putExtra("intent_status", result).putExtra("intent_result", message))
        finish()
    }
}
