/*
 * Hides the soft keyboard and clears focus from the EditCardFragment's inputField when true is
 * emitted. The keyboard call is skipped while the activity is missing, finishing or destroyed.
 * When nothing has focus, it falls back to a new View's window token.
 */
package com.payu.ui.view.fragments

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Observer

class HideKeyboardObserver<T>(
    val fragment: EditCardFragment
) : Observer<T> {
    override fun onChanged(value: T) {
        if (value as Boolean) {
            val activity = fragment.activity
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow((activity.currentFocus ?: View(activity)).windowToken, 0)
            }
            fragment.inputField.clearFocus()
        }
    }

}
