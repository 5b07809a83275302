/*
 * Fills the checkout summary views when the observed state turns true. It reads payment params
 * from SdkUiInitializer.apiLayer and fee values from the activity's view model. It writes the
 * transaction id, subtotal, convenience fee, GST, standing-instruction details and the saved-cards
 * list into views found under the activity's rootView, then wires the close icon. Every view
 * lookup is null-safe, so an id missing from the layout is skipped instead of failing.
 */
package com.payu.ui.view.activities

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.adapters.SavedCardsAdapter
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CheckoutStateObserver<T>(val activity: CheckoutActivity) : Observer<T> {

    /**
     * Called when a new value is emitted in the state
     */
    override fun onChanged(value: T) {
        // T is only ever treated as Boolean here. A non-Boolean value makes this cast throw, and
        // false leaves every view untouched.
        if (value as Boolean) {
            val rootView = activity.rootView
            val llSiOrderDetails: LinearLayout?
            val tvAmountValue: TextView?
            val subtotalValue: TextView?
            val gstValue: TextView?
            val gstView: LinearLayout?
            val tvStartDateValue: TextView?
            val tvEndDateValue: TextView?
            val tvTxnId: TextView?
            val convenienceFee: TextView?
            val convenienceFeeView: LinearLayout?
            tvTxnId = rootView?.findViewById(R.id.tvTxn)
            tvTxnId?.text=String.format(activity.getString(R.string.payu_txn_id_s), SdkUiInitializer.apiLayer?.payUPaymentParams?.transactionId)
            subtotalValue = rootView?.findViewById(R.id.tvSubtotalAmountValue)
            convenienceFee = rootView?.findViewById(R.id.tvConvenienceFeeValue)
            convenienceFeeView = rootView?.findViewById(R.id.tvConvenienceFeeView)
            if (subtotalValue != null) {
                subtotalValue.text = activity.getString(R.string.amount_with_rupee_symbol,
                    SdkUiInitializer.apiLayer?.payUPaymentParams?.amount)
            }
            if (activity.viewModel?.convenienceFee != "0.0" && activity.viewModel?.convenienceFee != null) {
                convenienceFee?.text = activity.getString(
                    R.string.amount_with_rupee_symbol,
                    String.format("%.2f",activity.viewModel?.convenienceFee?.toDouble())
                )
            }else if(convenienceFeeView != null){
                convenienceFeeView.visibility = View.GONE
            }
            gstValue = rootView?.findViewById(R.id.tvGSTValue)
            gstView = rootView?.findViewById(R.id.tvGstView)
            // The GST text appends the rate in brackets. A gst of "18" with gstRate 18 becomes
            // "18.00(18%)" before being placed in the rupee-amount string.
            if (activity.viewModel?.gst != "0.0" && activity.viewModel?.gst != null) {
                if (gstValue != null) {
                    gstValue.text = activity.getString(
                        R.string.amount_with_rupee_symbol,
                        String.format("%.2f",activity.viewModel?.gst?.toDouble()).plus("(").plus(activity.viewModel?.gstRate).plus("%)")
                    )
                }
            } else if(gstView != null) {
                gstView.visibility = View.GONE
            }

            val payUSIParams =
                SdkUiInitializer.apiLayer?.payUPaymentParams?.payUSIParams
            // The standing-instruction block is made visible only when the payment params carry
            // payUSIParams.
            if (payUSIParams != null) {
                llSiOrderDetails = rootView?.findViewById(R.id.llSiOrderDetails)
                llSiOrderDetails?.visibility = View.VISIBLE
                tvAmountValue = rootView?.findViewById(R.id.tv_amount_value)
                tvStartDateValue = rootView?.findViewById(R.id.tv_start_date_value)
                tvEndDateValue = rootView?.findViewById(R.id.tv_end_date_value)
                tvAmountValue?.text = activity.getString(R.string.amount_with_rupee_symbol,payUSIParams.billingAmount)
                tvStartDateValue?.let {
                    // The stored date is parsed with the year-month-day pattern and redisplayed as
                    // day/month/year in the default locale. If it cannot be parsed, the raw string
                    // is shown instead.
                    var date: Date? = null
                    try {
                        date = SimpleDateFormat("yyyy-MM-dd").parse(payUSIParams.paymentStartDate)
                        val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                        it.text = dateFormat.format(date)
                    } catch (e: ParseException) {
                        it.text = payUSIParams.paymentStartDate
                    }
                }

                // The end date follows the same parse-and-fallback rule as the start date.
                tvEndDateValue?.let {
                    var date: Date? = null
                    try {
                        date = SimpleDateFormat("yyyy-MM-dd").parse(payUSIParams.paymentEndDate)
                        val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                        it.text = dateFormat.format(date)
                    } catch (e: ParseException) {
                        it.text = payUSIParams.paymentEndDate
                    }
                }
            }

            val rlList: RelativeLayout? = rootView?.findViewById(R.id.rlList)
            // The card list is shown only for a non-null, non-empty savedCards. A fresh layout
            // manager and adapter are attached on every true emission.
            if (!activity.savedCards.isNullOrEmpty()) {
                rlList?.visibility = View.VISIBLE
                val rvCardList: RecyclerView? = rootView?.findViewById(R.id.rcvCardDetails)
                rvCardList?.layoutManager = LinearLayoutManager(activity)
                val adapter = SavedCardsAdapter(activity.savedCards)
                rvCardList?.adapter = adapter

            } else {
                rlList?.visibility = View.GONE
            }

            val rCloseIcon: ImageView? = rootView?.findViewById(R.id.ivCloseIcon)
            // The listener is set again on each true emission, replacing the previous one.
            rCloseIcon?.setOnClickListener(CloseIconListener(activity))
        }
    }
}
