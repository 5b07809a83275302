/*
 * Builds the fragment's whole view in code as a RecyclerView that lists, top to bottom, the saved
 * payment modes from its arguments, with no layout file to inflate.
 */
package com.payu.ui.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.payu.ui.model.adapters.SavedCardsAdapter

/**
 * Lists every payment mode given under "PayUSavedCards".
 */
class SavedCardsFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(context)
            // requireArguments throws if the fragment was made without arguments; a missing key
            // only hands the adapter null.
            adapter = SavedCardsAdapter(requireArguments().getParcelableArrayList("PayUSavedCards"))
        }
}
