/*
 * A RecyclerView adapter that shows each PaymentMode's name in a plain TextView. Taps go through
 * onSelect, which subclasses such as QuickOptionsAdapter override.
 */
package com.payu.ui.model.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.payu.base.models.PaymentMode
import com.payu.ui.view.activities.CheckoutActivity

/**
 * Lists payment modes by name. Tapping a saved card opens it for its CVV.
 */
open class SavedCardsAdapter(private val modes: ArrayList<PaymentMode>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * setPadding takes pixels, so each row has 24 px of padding whatever the screen density.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(24, 24, 24, 24) }) {}

    /**
     * A null list counts as zero rows, so the !! in onBindViewHolder is only reached when modes is
     * set.
     */
    override fun getItemCount() = modes?.size ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val mode = modes!![position]
        (holder.itemView as TextView).text = mode.name
        holder.itemView.setOnClickListener { onSelect(it, mode) }
    }

    /**
     * The as? cast makes a tap do nothing if the view's context is not a CheckoutActivity or its
     * viewModel is null.
     */
    open fun onSelect(view: View, mode: PaymentMode) {
        (view.context as? CheckoutActivity)?.viewModel?.openSavedCard(mode)
    }
}
