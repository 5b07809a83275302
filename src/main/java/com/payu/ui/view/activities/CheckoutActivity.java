/*
 * Builds the checkout screen from checkout_activity and hands its behaviour to CheckoutViewModel.
 * onCreate binds the views, copies the view model's lists and amount, and registers observers. The
 * fields are public because the observer and listener classes receive this activity and change its
 * views and state through them. Sheet state is held in bottomSheetFragment, sheetView and
 * isBottomSheetShown, and closeSheet resets it.
 */
package com.payu.ui.view.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.payu.base.models.PayUOfferDetails;
import com.payu.base.models.PaymentMode;
import com.payu.base.models.SodexoCardOption;
import com.payu.ui.R;
import com.payu.ui.model.widgets.BottomSheetFragment;
import com.payu.ui.viewmodel.CheckoutViewModel;

import java.util.ArrayList;

/**
 * The checkout screen, the start of the checkout UI. Its caller sets SdkUiInitializer.apiLayer
 * first. It shows the order summary and the payment options, and follows CheckoutViewModel through
 * one observer per LiveData; bottom sheets open for confirmation, offers and food cards.
 */
public class CheckoutActivity extends AppCompatActivity implements View.OnClickListener {

    public CheckoutViewModel viewModel;
    public View rootView;
    public View mainContent;
    public View paymentContainer;
    public View progressView;
    public View loaderView;
    public View payButton;
    public View savedCardsSection;
    /**
     * BottomSheetFragment.onViewCreated sets this to the inflated view, so it always refers to the
     * most recently shown sheet.
     */
    public View sheetView;
    /**
     * onClick compares this by reference. While it is null, no clicked view matches it.
     */
    public View transparentView;
    public BottomSheetFragment bottomSheetFragment;
    public boolean isBottomSheetShown;
    public RelativeLayout savedCardBottomSheet;
    public SodexoCardOption selectedSodexoCard;
    public CollapsingToolbarLayout collapsingToolbar;
    public String toolbarTitle;
    public TextView toolbarSubtitle;
    public ImageView logoImage;
    /**
     * These three lists are read once in onCreate from the view model's getters.
     */
    public ArrayList<PaymentMode> quickOptions;
    public ArrayList<PaymentMode> savedCards;
    public ArrayList<PayUOfferDetails> offerDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.checkout_activity);
        rootView = findViewById(R.id.flCheckoutRoot);
        mainContent = findViewById(R.id.fragment_container);
        paymentContainer = findViewById(R.id.paymentContainer);
        progressView = findViewById(R.id.progressView);
        loaderView = findViewById(R.id.loaderView);
        payButton = findViewById(R.id.btnPayNow);
        // Pay and Offers share onClick, which tells them apart by view identity and id.
        payButton.setOnClickListener(this);
        findViewById(R.id.tvOffers).setOnClickListener(this);
        savedCardsSection = findViewById(R.id.rlList);
        collapsingToolbar = findViewById(R.id.collapsingToolbar);
        toolbarSubtitle = findViewById(R.id.tvToolbarSubtitle);
        logoImage = findViewById(R.id.ivLogo);

        // A ViewModelProvider scoped to this activity returns the same CheckoutViewModel across
        // configuration changes. Fragments such as EditCardFragment reach it through this field.
        viewModel = new ViewModelProvider(this).get(CheckoutViewModel.class);
        quickOptions = viewModel.getQuickOptions();
        savedCards = viewModel.getSavedCards();
        offerDetails = viewModel.getOffers();
        toolbarTitle = getString(R.string.payu_checkout_title);
        collapsingToolbar.setTitle(toolbarTitle);
        // The string resource receives the view model's amount as its format argument.
        toolbarSubtitle.setText(getString(R.string.amount_with_rupee_symbol, viewModel.getAmount()));
        ((AppBarLayout) findViewById(R.id.appBar)).addOnOffsetChangedListener(new CheckoutAppBarListener(this));

        // With this activity as owner, each observer gets values only while the activity is
        // started and is removed when it is destroyed. Each observer receives the activity so it
        // can act on these fields.
        viewModel.getLoaderVisibility().observe(this, new LoaderVisibilityObserver<>(this));
        viewModel.getSectionVisibility().observe(this, new SectionVisibilityObserver<>(this));
        viewModel.getPayButtonState().observe(this, new PayButtonStateObserver<>(this));
        viewModel.getFragmentRequest().observe(this, new FragmentReplaceObserver<>(this));
        viewModel.getBottomSheet().observe(this, new BottomSheetObserver<>(this));
        viewModel.getActionButtons().observe(this, new ActionButtonsObserver<>(this));
        viewModel.getOffersShown().observe(this, new OffersObserver<>(this));
        viewModel.getSodexoCard().observe(this, new SodexoCardObserver<>(this));
        viewModel.getCheckoutState().observe(this, new CheckoutStateObserver<>(this));
        // Only true closes the sheet; false is ignored.
        viewModel.showDialogEvent.observe(this, close -> { if (close) closeSheet(); });
    }

    /** The transparent overlay closes the open sheet, Offers opens the offers sheet, Pay pays. */
    @Override
    public void onClick(View view) {
        if (view == transparentView) {
            closeSheet();
        } else if (view.getId() == R.id.tvOffers) {
            viewModel.showOffers();
        } else {
            // Any clicked view other than the overlay and Offers lands here, payButton included,
            // and pays with the view model's currently selected option.
            viewModel.pay(viewModel.selectedPaymentOption);
        }
    }

    /** Fades the amount under the title as the app bar collapses (0 expanded, 1 collapsed). */
    public void onScrollProgress(float progress) {
        // For example, progress 0.25 leaves the amount at 75% opacity.
        toolbarSubtitle.setAlpha(1 - progress);
    }

    public void closeSheet() {
        // If no sheet fragment exists yet, only the flag below is reset.
        if (bottomSheetFragment != null) {
            bottomSheetFragment.dismiss();
        }
        isBottomSheetShown = false;
    }
}
