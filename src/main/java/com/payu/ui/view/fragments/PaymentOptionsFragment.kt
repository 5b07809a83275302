/*
 * Builds the payment-options page of checkout. onCreateView binds the views and takes the
 * CheckoutViewModel scoped to the host activity. It then registers four observers on its LiveData;
 * each observer gets this fragment so it can update the bound views. Clicking View All logs an
 * analytics event and hands every payment mode to a SavedCardsFragment through the view model's
 * navigate. showQuickOptions renders at most three quick options and toggles View All to match.
 */
package com.payu.ui.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.payu.base.models.PaymentMode
import com.payu.ui.R
import com.payu.ui.model.adapters.QuickOptionsAdapter
import com.payu.ui.model.models.PaymentOptionsData
import com.payu.ui.model.utils.AnalyticsTracker
import com.payu.ui.viewmodel.CheckoutViewModel

class PaymentOptionsFragment : Fragment(), View.OnClickListener {

    /**
     * These fields are null until onCreateView runs, and they stay null wherever the layout lacks
     * the id.
     */
    var quickOptionsLayout: LinearLayout? = null
    var otherOptionsLayout: LinearLayout? = null
    var unlockSavedOptionsLayout: RelativeLayout? = null
    var quickOptionsList: RecyclerView? = null
    var otherOptionsList: RecyclerView? = null
    var checkoutOptionsLayout: RelativeLayout? = null
    var viewAllButton: TextView? = null
    var siSummaryTitle: TextView? = null
    var viewModel: CheckoutViewModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.checkout_payment_options, container, false)
        val scrollView: NestedScrollView? = view.findViewById(R.id.svCheckoutOptions)
        quickOptionsLayout = view.findViewById(R.id.ll_quick_options)
        otherOptionsLayout = view.findViewById(R.id.ll_other_options)
        unlockSavedOptionsLayout = view.findViewById(R.id.rlUnlockSavedOptions)
        quickOptionsList = view.findViewById(R.id.rv_quick_options)
        // Quick options scroll as a horizontal row, while other options use the default vertical
        // list.
        quickOptionsList?.layoutManager = LinearLayoutManager(
            context, LinearLayoutManager.HORIZONTAL, false
        )
        otherOptionsList = view.findViewById(R.id.rv_other_options)
        otherOptionsList?.layoutManager = LinearLayoutManager(context)
        checkoutOptionsLayout = view.findViewById(R.id.rlCheckoutOptions)
        viewAllButton =  view.findViewById(R.id.tvViewAll)
        viewAllButton?.setOnClickListener(this)
        checkoutOptionsLayout?.visibility = View.GONE
        siSummaryTitle = view.findViewById(R.id.tv_si_summary_title)

        val fragmentActivity = activity
        if (fragmentActivity != null) {
            // Scoping to the activity returns the same CheckoutViewModel instance that the
            // activity and its other fragments get.
            viewModel = ViewModelProvider(fragmentActivity)[CheckoutViewModel::class.java]
            // Observing with viewLifecycleOwner removes these observers when the view is
            // destroyed, so they never touch views from an old inflation.
            viewModel?.paymentOptions?.observe(viewLifecycleOwner, QuickOptionsObserver(this))
            viewModel?.secondaryState?.observe(viewLifecycleOwner, SecondaryStateObserver(this))
            viewModel?.values?.observe(viewLifecycleOwner, ValueObserver(this))
            viewModel?.summary?.observe(viewLifecycleOwner, SummaryObserver(this))
            return view
        }
        // Reached only when the fragment has no activity, so no view is returned.
        throw Exception("Invalid Activity")
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvViewAll -> {
                // Analytics is sent only while the activity is alive, but navigation below
                // proceeds either way.
                if (activity != null && !requireActivity().isDestroyed && !requireActivity().isFinishing) {
                    AnalyticsTracker.tracker.trackEvent(
                        requireActivity().applicationContext,
                        "View All",
                        "Quick Options"
                    )
                }
                // The full list is passed, not the three shown. It is null if no payment options
                // have been emitted yet.
                val savedCards = viewModel?.paymentOptions?.value?.paymentModes
                val savedCardsFragment = SavedCardsFragment()
                val bundle = Bundle()
                bundle.putParcelableArrayList(
                    "PayUSavedCards", savedCards

                )
                // These flags tell the SavedCardsFragment to hide its add-card entry and that it
                // was opened from View All.
                bundle.putBoolean("should_hide_add_card", true)
                bundle.putString("initiated_from", "viewAll")
                savedCardsFragment.arguments = bundle
                viewModel?.navigate(savedCardsFragment, null)
            }
        }
    }

    fun showQuickOptions(paymentOptionsData: PaymentOptionsData) {
        unlockSavedOptionsLayout?.visibility = View.GONE
        quickOptionsList?.visibility = View.VISIBLE

        // The !! throws if paymentModes is null, so callers must pass data with a list.
        var savedCardsList = paymentOptionsData.paymentModes!!
        // With five modes, only the first three are shown and View All appears. With three or
        // fewer, all are shown and the button is hidden.
        if (savedCardsList.size > 3) {
            viewAllButton?.visibility = View.VISIBLE
            val limitedSavedCards = arrayListOf<PaymentMode>()
            limitedSavedCards.addAll(savedCardsList.take(3))
            savedCardsList = limitedSavedCards
        } else {
            viewAllButton?.visibility = View.GONE
        }
        quickOptionsList?.adapter = QuickOptionsAdapter(
            context,
            viewModel,
            savedCardsList
        )
    }
}
