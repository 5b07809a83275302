/*
 * Robolectric tests that start the checkout screen through CheckoutTestBase.start and check what
 * its views show. Some tests only read text and visibility after setup. Others tap a quick option,
 * or push values straight into the view model's LiveData, and check that the pay button, progress
 * view, loader and fragment container follow. The last test collapses and expands the app bar and
 * checks the toolbar title, logo and list.
 */
package com.payu.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The checkout screen itself: summary, loader and pay button, app bar. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutActivityTest extends CheckoutTestBase {

    /**
     * Casts the found view to TextView, so the id must name a TextView or the call throws
     * ClassCastException.
     */
    private String text(int id) {
        return ((TextView) find(id)).getText().toString();
    }

    private int visibility(int id) {
        return find(id).getVisibility();
    }

    @Test
    public void summaryShowsTransactionAmountsAndSiDates() {
        start();
        // With the default start(), subtotal "100.00", fee "10.0" and GST "18.0" at "18" percent
        // are expected as rupee amounts with two decimals, for example "₹18.00(18%)".
        assertEquals("Transaction ID: TXN42", text(R.id.tvTxn));
        assertEquals("₹100.00", text(R.id.tvSubtotalAmountValue));
        assertEquals("₹10.00", text(R.id.tvConvenienceFeeValue));
        assertEquals("₹18.00(18%)", text(R.id.tvGSTValue));
        assertEquals(View.VISIBLE, visibility(R.id.llSiOrderDetails));
        assertEquals("₹100.00", text(R.id.tv_amount_value));
        // The SI start date "2024-01-15" is expected as "15/01/2024", while the end date "someday"
        // is expected exactly as it was passed.
        assertEquals("15/01/2024", text(R.id.tv_start_date_value));
        assertEquals("someday", text(R.id.tv_end_date_value));
    }

    @Test
    public void summaryHidesZeroFeeAndGstAndStaysWithoutSiRows() {
        // Fee and GST of "0.0" are expected to hide their rows, and null SI params are expected to
        // hide the SI block.
        start("0.0", "0.0", null, modes(HDFC));
        assertEquals(View.GONE, visibility(R.id.tvConvenienceFeeView));
        assertEquals(View.GONE, visibility(R.id.tvGstView));
        assertEquals(View.GONE, visibility(R.id.llSiOrderDetails));
    }

    @Test
    public void payButtonEnablesOnlyWhileProgressIsGoneAndSectionsFollowViewModel() {
        start();
        View pay = find(R.id.btnPayNow);
        int[] at = new int[2];
        // The button's top in window coordinates plus its height must fit inside the decor view,
        // so the button is not pushed below the visible window.
        pay.getLocationInWindow(at);
        assertTrue(at[1] + pay.getHeight() <= activity.getWindow().getDecorView().getHeight());
        assertEquals(View.GONE, visibility(R.id.loaderView));
        assertEquals(View.GONE, visibility(R.id.progressView));
        // Before any option is chosen, the pay button starts disabled.
        assertFalse(pay.isEnabled());

        // Choosing the first quick option is what enables the button at full alpha.
        tapItem(find(R.id.rv_quick_options), 0);
        assertTrue(pay.isEnabled());
        assertEquals(1f, pay.getAlpha(), 0f);

        // Setting section visibility to false is expected to show the progress view and hide the
        // fragment container.
        vm.getSectionVisibility().setValue(false);
        assertEquals(View.VISIBLE, visibility(R.id.progressView));
        assertEquals(View.GONE, visibility(R.id.fragment_container));
        // While the progress view is visible, a true pay-button state is still expected to leave
        // the button disabled at half alpha.
        vm.getPayButtonState().setValue(true);
        assertFalse(pay.isEnabled());
        assertEquals(0.5f, pay.getAlpha(), 0f);

        vm.getLoaderVisibility().setValue(false);
        assertEquals(View.VISIBLE, visibility(R.id.loaderView));
    }

    @Test
    public void collapsedAppBarShowsTitleWithAmountAndLogoAndExpandingRestores() {
        start();
        AppBarLayout appBar = find(R.id.appBar);
        CollapsingToolbarLayout toolbar = find(R.id.collapsingToolbar);

        // Collapses without animation. idle() then lets the offset changes reach the screen's
        // listeners before the asserts run.
        appBar.setExpanded(false, false);
        idle();
        assertEquals("Checkout ₹100.00", toolbar.getTitle().toString());
        assertEquals(View.VISIBLE, visibility(R.id.ivLogo));
        assertEquals(View.GONE, visibility(R.id.rlList));

        appBar.setExpanded(true, false);
        idle();
        assertEquals("Checkout", toolbar.getTitle().toString());
        assertEquals(View.INVISIBLE, visibility(R.id.ivLogo));
        assertEquals(View.VISIBLE, visibility(R.id.rlList));
    }
}
