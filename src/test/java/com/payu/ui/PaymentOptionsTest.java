/*
 * Robolectric tests for the payment options area: how many quick options show, when View All
 * appears, the full saved list it opens, and CVV entry for the saved card. The CVV tests open
 * EditCardFragment in fragment_container by tapping the saved-card list. They then type into its
 * inputField and read the view model's isInputEdited and isInputComplete flags, the pay button
 * state and the handed payment.
 */
package com.payu.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.payu.ui.view.fragments.EditCardFragment;
import com.payu.ui.view.fragments.SavedCardsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** PaymentOptionsFragment's quick options, View All, and the saved card's CVV input. */
@RunWith(RobolectricTestRunner.class)
public class PaymentOptionsTest extends CheckoutTestBase {

    private Fragment shown() {
        // Returns whichever fragment currently occupies fragment_container, which changes as the
        // test navigates.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private int quickCount() {
        return ((RecyclerView) find(R.id.rv_quick_options)).getAdapter().getItemCount();
    }

    @Test
    public void showsThreeQuickOptionsAndViewAllOpensTheFullList() {
        start();
        // With four default options, only three are expected as quick options, and the fourth
        // makes View All visible.
        assertEquals(3, quickCount());
        assertEquals(View.VISIBLE, find(R.id.tvViewAll).getVisibility());

        find(R.id.tvViewAll).performClick();
        idle();
        assertTrue(shown() instanceof SavedCardsFragment);
        // The full list is expected to hold all four options.
        assertEquals(4, ((RecyclerView) shown().getView()).getAdapter().getItemCount());
    }

    @Test
    public void viewAllStaysHiddenForThreeOrFewerOptions() {
        // With two options, both show and View All stays hidden.
        start("10.0", "18.0", null, modes(HDFC, ICICI_AMEX));
        assertEquals(2, quickCount());
        assertEquals(View.GONE, find(R.id.tvViewAll).getVisibility());
    }

    @Test
    public void cvvInputMarksEditsCompletesAtFullLengthAndHideKeyboardClearsFocus() {
        start();
        tapItem(find(R.id.rcvCardDetails), 0);
        EditCardFragment edit = (EditCardFragment) shown();

        // The saved card is the 4-digit-CVV scheme card, so three digits mark the input edited but
        // not complete, and four complete it.
        edit.inputField.setText("123");
        assertEquals(Boolean.TRUE, vm.isInputEdited.getValue());
        assertEquals(Boolean.FALSE, vm.isInputComplete.getValue());
        edit.inputField.setText("1234");
        assertEquals(Boolean.TRUE, vm.isInputComplete.getValue());

        // Focus has to be gained first, or losing it afterwards would prove nothing.
        assertTrue(edit.inputField.requestFocus());
        vm.getHideKeyboard().setValue(true);
        assertFalse(edit.inputField.hasFocus());
    }

    @Test
    public void savedCardPaysOnlyWithCompleteCvv() {
        start();
        // A quick option is chosen first, so the assert below shows that the saved card with its
        // CVV replaces that choice as the handed payment.
        tapItem(find(R.id.rv_quick_options), 0);
        tapItem(find(R.id.rcvCardDetails), 0);
        EditCardFragment edit = (EditCardFragment) shown();
        View pay = find(R.id.btnPayNow);

        edit.inputField.setText("123");
        assertFalse(pay.isEnabled());
        edit.inputField.setText("1234");
        assertTrue(pay.isEnabled());

        pay.performClick();
        idle();
        sheet(R.id.tvYes).performClick();
        assertSame(ICICI_AMEX, api.getHandedPayment());
    }
}
