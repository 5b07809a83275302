/*
 * Builds a plain vertical list of offers from the fragment's arguments, with no adapter.
 */
package com.payu.ui.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.payu.base.models.PayUOfferDetails

/**
 * Lists the bank offers given under "offersList", title and description each.
 */
class BankOffersFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = LinearLayout(requireContext())
        list.orientation = LinearLayout.VERTICAL
        // A missing "offersList" gives null and so an empty list. requireArguments still throws if
        // the fragment has no arguments at all.
        requireArguments().getParcelableArrayList<PayUOfferDetails>("offersList")?.forEach {
            // Each offer becomes one TextView. For example, title "10% off" and description "On
            // cards" show as two lines.
            list.addView(TextView(requireContext()).apply { text = it.title + "\n" + it.description })
        }
        return list
    }
}
