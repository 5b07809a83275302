/*
 * Switches the checkout screen between a collapsed and an expanded look as the app bar scrolls.
 * Each offset change is posted onto the app bar, so the work runs after the current layout pass.
 * It is then compared with 90% of the scroll range to pick the title, logo visibility and margins,
 * and saved-cards visibility to apply on the CheckoutActivity. Last, it reports the scroll
 * fraction to the activity.
 */
package com.payu.ui.view.activities

import android.view.View
import android.widget.LinearLayout
import com.google.android.material.appbar.AppBarLayout
import com.payu.ui.R
import kotlin.math.abs

class CheckoutAppBarListener(val activity: CheckoutActivity) : AppBarLayout.OnOffsetChangedListener {

    /**
     * Called when the offset of the AppBarLayout has changed
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        appBarLayout?.post {
            // The bar counts as collapsed past 90% of its range. With a totalScrollRange of 200,
            // an offset of -190 gives 190 > 180 and takes this branch, while -150 falls to the
            // else.
            if (abs(verticalOffset) > appBarLayout.totalScrollRange * 0.9) {
                val title = activity.toolbarTitle + " " + activity.toolbarSubtitle?.text
                activity.collapsingToolbar?.title = title

                activity.logoImage?.visibility = View.VISIBLE
                activity.logoImage?.let { logo ->
                    val params = logo.layoutParams as LinearLayout.LayoutParams
                    params.marginEnd =
                        logo.resources.getDimension(R.dimen.payu_dimen_0dp)
                            .toInt()
                    params.marginStart = logo.resources.getDimension(R.dimen.payu_dimen_4dp)
                        .toInt()
                    logo.layoutParams = params
                }
                activity.savedCardsSection?.visibility = View.GONE
            } else {
                activity.collapsingToolbar?.title = activity.toolbarTitle
                activity.logoImage?.visibility = View.INVISIBLE
                activity.logoImage?.let { logo ->
                    val params = logo.layoutParams as LinearLayout.LayoutParams
                    params.marginEnd =
                        logo.resources.getDimension(R.dimen.payu_ck_right_padding_negative)
                            .toInt()
                    params.marginStart = logo.resources.getDimension(R.dimen.payu_dimen_0dp)
                        .toInt()
                    logo.layoutParams = params
                }
                // On expansion, the saved-cards section reappears only when quick options exist. A
                // null or empty list keeps it hidden.
                if (activity.quickOptions?.isNotEmpty() == true) {
                    activity.savedCardsSection?.visibility = View.VISIBLE
                } else {
                    activity.savedCardsSection?.visibility = View.GONE
                }
            }
            // The fraction runs from 0 when fully expanded to 1 when fully collapsed. For example,
            // -100 over a range of 200 gives 0.5.
            activity.onScrollProgress(abs(verticalOffset.toFloat() / appBarLayout.totalScrollRange))
        }
    }
}
