/*
 * Shared setup for the checkout UI tests. start() builds a BaseApiLayer from payment params, a
 * quick-option list, a one-item saved list and one offer. It registers that layer with
 * SdkUiInitializer, then builds the activity, because the activity picks the layer up during
 * setup. The api, activity and view model it keeps are what the helpers and subclasses use, so
 * start() must run before find, sheet or tapItem.
 */
package com.payu.ui;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.payu.base.models.BaseApiLayer;
import com.payu.base.models.CardBinInfo;
import com.payu.base.models.CardScheme;
import com.payu.base.models.PayUOfferDetails;
import com.payu.base.models.PayUPaymentParams;
import com.payu.base.models.PayUSIParams;
import com.payu.base.models.PaymentMode;
import com.payu.base.models.PaymentOption;
import com.payu.base.models.SodexoCardOption;
import com.payu.ui.view.activities.CheckoutActivity;
import com.payu.ui.viewmodel.CheckoutViewModel;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

/** Starts CheckoutActivity as its caller does: a stand-in api layer first, then the activity. */
public abstract class CheckoutTestBase {

    /**
     * Static fixtures shared by all tests, so assertSame against getHandedPayment can check object
     * identity.
     */
    protected static final PaymentOption HDFC = new PaymentOption("HDFC Bank", new CardBinInfo(CardScheme.VISA));
    protected static final SodexoCardOption AMEX_FOOD_CARD =
            new SodexoCardOption("Sodexo Bank", new CardBinInfo(CardScheme.AMEX), "123456789012345", "500.00");
    protected static final SodexoCardOption VISA_FOOD_CARD =
            new SodexoCardOption("Pluxee Bank", new CardBinInfo(CardScheme.VISA), "1234567812345678", "250.00");
    protected static final PaymentOption ICICI_AMEX = new PaymentOption("ICICI Bank", new CardBinInfo(CardScheme.AMEX));

    protected BaseApiLayer api;
    protected CheckoutActivity activity;
    protected CheckoutViewModel vm;

    /**
     * Wraps each option in a PaymentMode named after its bank, keeping argument order. With no
     * arguments it returns an empty list.
     */
    protected static ArrayList<PaymentMode> modes(PaymentOption... options) {
        ArrayList<PaymentMode> list = new ArrayList<>();
        for (PaymentOption option : options) {
            list.add(new PaymentMode(option.getBankName(), option));
        }
        return list;
    }

    protected void start(String fee, String gst, PayUSIParams si, ArrayList<PaymentMode> quickOptions) {
        // Amount "100.00", transaction id "TXN42" and GST percent "18" are fixed here. Fee, GST
        // and SI vary per test, and si may be null. The third list, the single saved option, is
        // what rcvCardDetails shows.
        api = new BaseApiLayer(new PayUPaymentParams("100.00", "TXN42", fee, gst, "18", si), quickOptions,
                modes(ICICI_AMEX),
                new ArrayList<>(Arrays.asList(new PayUOfferDetails("10% off", "On HDFC cards"))));
        // This must come before buildActivity, or the activity would start without this test's api
        // layer.
        SdkUiInitializer.INSTANCE.setApiLayer(api);
        // setup() runs the activity through create, start and resume, so views and the view model
        // exist afterwards.
        activity = Robolectric.buildActivity(CheckoutActivity.class).setup().get();
        vm = activity.viewModel;
        idle();
    }

    protected void start() {
        // The default gives four quick options, so their order fixes the positions the tests tap:
        // 0, 1, 2 and 3.
        start("10.0", "18.0", new PayUSIParams("100.00", "2024-01-15", "someday"),
                modes(HDFC, AMEX_FOOD_CARD, VISA_FOOD_CARD, ICICI_AMEX));
    }

    protected static void idle() {
        // Advances the paused main looper's clock by 100 ms and runs everything due by then,
        // including work posted during a click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    protected <T extends View> T find(int id) {
        return activity.findViewById(id);
    }

    protected <T extends View> T sheet(int id) {
        return activity.sheetView.findViewById(id);
    }

    /** Taps the list's item at the position, as a user does. */
    protected static void tapItem(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for an item that is not laid out, which
        // would throw here. Only bound positions can be tapped.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }
}
