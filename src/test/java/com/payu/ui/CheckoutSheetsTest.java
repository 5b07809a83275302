/*
 * Robolectric tests for the bottom sheets that the checkout screen opens over itself. Each test
 * starts the screen with the default fixtures, opens a sheet by tapping, then reads views inside
 * activity.sheetView. For payment sheets it checks which PaymentOption object reaches the api
 * layer through getHandedPayment. For closing actions it checks that bottomSheetFragment is no
 * longer added.
 */
package com.payu.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.payu.ui.view.fragments.BankOffersFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The bottom sheets: confirmation, food card, offers. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutSheetsTest extends CheckoutTestBase {

    /**
     * Looks the id up in activity.sheetView, so a sheet must be open or the lookup has nothing to
     * search.
     */
    private String sheetText(int id) {
        return ((TextView) sheet(id)).getText().toString();
    }

    @Test
    public void confirmSheetNoClosesItAndYesHandsPaymentToApiLayer() {
        start();
        // Choosing the first quick option enables Pay Now, whose click opens the confirmation
        // sheet.
        tapItem(find(R.id.rv_quick_options), 0);
        find(R.id.btnPayNow).performClick();
        idle();

        sheet(R.id.btnNo).performClick();
        idle();
        assertFalse(activity.bottomSheetFragment.isAdded());
        // Declining must close the sheet without handing any payment on.
        assertNull(api.getHandedPayment());

        find(R.id.btnPayNow).performClick();
        idle();
        sheet(R.id.tvYes).performClick();
        // assertSame checks that the very option object from the fixtures reaches the api layer.
        assertSame(HDFC, api.getHandedPayment());
    }

    @Test
    public void foodCardSheetShowsAmexCardAndItsPayButtonPaysWithIt() {
        start();
        // Position 1 of the default quick options is the food card with a 15-digit number. Tapping
        // it opens its own sheet, and its number is expected grouped 4-6-5, for example "1234
        // 567890 12345".
        tapItem(find(R.id.rv_quick_options), 1);
        assertEquals("Sodexo Bank", sheetText(R.id.tvBankName));
        assertEquals("FOOD CARD", sheetText(R.id.tvPaymentOption));
        assertEquals("1234 567890 12345", sheetText(R.id.tvPaymentOptionDetail));
        assertEquals("500.00", sheetText(R.id.tvAmount));
        assertTrue(((ImageView) sheet(R.id.ivPaymentOptionIcon)).getDrawable() instanceof BitmapDrawable);

        // The sheet's own pay button leads to the same confirmation sheet, and confirming there
        // hands this food card on.
        sheet(R.id.btnPay).performClick();
        idle();
        sheet(R.id.tvYes).performClick();
        assertSame(AMEX_FOOD_CARD, api.getHandedPayment());
    }

    @Test
    public void foodCardOfOtherSchemesIsGroupedInFours() {
        start();
        // Position 2 is the 16-digit food card, expected in four groups of four.
        tapItem(find(R.id.rv_quick_options), 2);
        assertEquals("1234 5678 1234 5678", sheetText(R.id.tvPaymentOptionDetail));
    }

    @Test
    public void offersSheetListsOffersAndCloseIconClosesIt() {
        start();
        find(R.id.tvOffers).performClick();
        idle();
        // The offers sheet hosts BankOffersFragment under the tag "BankFragment". The first row is
        // expected to show the offer's title and description joined by a newline.
        Fragment offers = activity.bottomSheetFragment.getChildFragmentManager().findFragmentByTag("BankFragment");
        assertTrue(offers instanceof BankOffersFragment);
        TextView first = (TextView) ((ViewGroup) offers.getView()).getChildAt(0);
        assertEquals("10% off\nOn HDFC cards", first.getText().toString());

        sheet(R.id.ivCloseIcon).performClick();
        idle();
        assertFalse(activity.bottomSheetFragment.isAdded());
    }
}
