/*
 * Builds and drives the home screen of a retail payments app: service tile grids, two banner
 * sliders, an offers strip, a recent-transactions strip and a slide-up menu, with the tiles in
 * each grid chosen from flags read from the SessionManager. Every tile grid follows one pattern: a
 * getXList method builds HomeTabBean entries whose numeric id selects the action, and a PanelIconX
 * method binds that list to a GridView and, on click, rebuilds the list and branches on the id.
 * Most server calls pass this fragment as their RequestListener, so their replies all meet in
 * onStatus, which dispatches on the status string; the AePS settings fetches and the delayed
 * status check use inline listeners instead. State is shared through the session, through static
 * listener slots in AppConfig and through static lists in Constant that onStatus reads when banner
 * and last-ten replies arrive. The eKYC and AePS flows chain through startActivityForResult
 * request codes that onActivityResult tells apart.
 */
package com.cytedor.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import bannerslider.banners.Banner;
import bannerslider.banners.DrawableBanner;
import bannerslider.banners.RemoteBanner;
import bannerslider.events.OnBannerClickListener;
import bannerslider.views.BannerSlider;

import com.airbnb.lottie.LottieAnimationView;
import com.clareinfotech.aepssdk.data.MenuAction;
import com.clareinfotech.aepssdk.data.Provider;
import com.clareinfotech.aepssdk.data.RetailerDetail;
import com.clareinfotech.aepssdk.ui.splash.SplashActivity;
import com.clareinfotech.aepssdk.util.config.AepsConfiguration;
import com.clareinfotech.aepssdk.util.config.AppFlow;
import com.clareinfotech.aepssdk.util.config.SslPinningConfiguration;
import com.welsaro.android.sdk.ekyc.EKycActivity;
import com.welsaro.android.sdk.ekyc.EKycApp;
import com.welsaro.android.sdk.ekyc.EKycConfig;
import com.github.clans.fab.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.cytedor.R;
import com.cytedor.activity.AboutUsActivity;
import com.cytedor.activity.BankDetailsActivity;
import com.cytedor.activity.CashBackActivity;
import com.cytedor.activity.ChangePasswordActivity;
import com.cytedor.activity.ContactUsActivity;
import com.cytedor.activity.CreateUserActivity;
import com.cytedor.activity.CreditAndDebitActivity;
import com.cytedor.activity.DownActivity;
import com.cytedor.activity.DthTollfreeActivity;
import com.cytedor.activity.DyanmicActivity;
import com.cytedor.activity.ExpandableSocialListViewActivity;
import com.cytedor.activity.JioBookingActivity;
import com.cytedor.activity.KycActivity;
import com.cytedor.activity.LoginActivity;
import com.cytedor.activity.OperatorsActivity;
import com.cytedor.activity.PancardActivity;
import com.cytedor.activity.PaymentRequestActivity;
import com.cytedor.activity.PolicyActivity;
import com.cytedor.activity.RLoadMoneyActivity;
import com.cytedor.activity.ReferActivity;
import com.cytedor.activity.ReportServicesActivity;
import com.cytedor.activity.ScanPayActivity;
import com.cytedor.activity.SettingsActivity;
import com.cytedor.activity.TransactionActivity;
import com.cytedor.activity.UserListActivity;
import com.cytedor.activity.UserPaymentRequestActivity;
import com.cytedor.activity.WebViewActivity;
import com.cytedor.adapter.HomeTabAdapter;
import com.cytedor.appsession.SessionManager;
import com.cytedor.clare.clareactivity.ClareMoneyActivity;
import com.cytedor.config.AppConfig;
import com.cytedor.config.Common;
import com.cytedor.config.CommonsObjects;
import com.cytedor.ekodmr.eko.MoneyActivity;
import com.cytedor.ekokyc.RequestOtp;
import com.cytedor.ekokyc.RequestOtpVerify;
import com.cytedor.ekosettlement.act.EkoSettlementActivity;
import com.cytedor.fancydialog.Animation;
import com.cytedor.fancydialog.FancyAlertDialogListener;
import com.cytedor.fancydialog.FancyAlertDialogs;
import com.cytedor.fancydialog.Icon;
import com.cytedor.ipaydmr.activity.MoneyIPayActivity;
import com.cytedor.ipaykyc.KYCIPayActivity;
import com.cytedor.listener.BalUpdateListener;
import com.cytedor.listener.RequestListener;
import com.cytedor.micro.AepsMatmReportActivity;
import com.cytedor.micro.CardUPIActivity;
import com.cytedor.model.HomeTabBean;
import com.cytedor.model.LastTenBean;
import com.cytedor.model.RechargeBean;
import com.cytedor.paytm.activity.AddMoneyActivity;
import com.cytedor.requestmanager.CallMeRequest;
import com.cytedor.requestmanager.GetAepsSettingsRequest;
import com.cytedor.requestmanager.LastTenListRequest;
import com.cytedor.requestmanager.LoginRequest;
import com.cytedor.requestmanager.LogoutRequest;
import com.cytedor.requestmanager.MoveRequest;
import com.cytedor.requestmanager.OffersRequest;
import com.cytedor.requestmanager.RechargeStatusCheckRequest;
import com.cytedor.requestmanager.SliderImage2Request;
import com.cytedor.requestmanager.SliderImageRequest;
import com.cytedor.secure.ForgotMpinActivity;
import com.cytedor.settlement.act.SettlementActivity;
import com.cytedor.usingupi.activity.QRCodeGenActivity;
import com.cytedor.usingupi.activity.UsingHdfcUPIActivity;
import com.cytedor.usingupi.activity.UsingMobRobUPIActivity;
import com.cytedor.usingupi.activity.UsingUPIActivity;
import com.cytedor.usingupi.activity.UsingUPIRazorPayActivity;
import com.cytedor.usingupi.activity.UsingUPIYesBankActivity;
import com.cytedor.utilities.DateTimeHelper;
import com.cytedor.utils.Constant;
import com.cytedor.utils.EkycUtil;
import com.cytedor.utils.ImageUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import id.rizmaulana.floatingslideupsheet.view.FloatingSlideUpBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Fragment, click handler, request listener and balance-update listener in one object, so every
 * callback reaches the same session, progress dialog and views. onCreate must run before
 * onCreateView, because the view code reads session and pDialog, and onCreateView must run before
 * any reply reaches onStatus, which touches swipeRefreshLayout, noticeText, the banner sliders and
 * the recycler views.
 */
public class HomeFragment extends Fragment implements View.OnClickListener, RequestListener, BalUpdateListener {
    public static final int PERMISSION_REQUEST_CODE = 1;
    public static final Log log = LogFactory.getLog(HomeFragment.class);
    /**
     * Used as the breadcrumb message sent to the crash reporter before each recorded exception,
     * and as the log tag when an AePS result is logged.
     */
    public static final String TAG = HomeFragment.class.getSimpleName();
    /**
     * Request codes for the two eKYC launches; onActivityResult tells them apart by value, so 555
     * leads on to the card-swipe screen and 556 on to the AePS SDK. Both must stay distinct from
     * each other and from AEPS_REQUEST_CODE, or a result would take the wrong branch.
     */
    public final int REQUEST_EKYC = 555;
    public final int REQUEST_EKYC_AEPS_FINGPAY = 556;
    /**
     * Always this fragment once onCreate has run; the request helpers receive it, so their replies
     * arrive in onStatus.
     */
    public RequestListener requestListener;
    /**
     * Shared, non-cancelable progress dialog. Several requests open it, and onStatus hides it on
     * every reply it receives.
     */
    public ProgressDialog pDialog;
    public SessionManager session;
    /**
     * Matched in onActivityResult; any result carrying this code, successful or not, is followed
     * by a session refresh through userLogin.
     */
    public int AEPS_REQUEST_CODE = 10923;
    public String RESPONSE = "0";
    public CoordinatorLayout coordinatorLayout;
    /**
     * balUpdateListener is this fragment. custom_balUpdateListener is a copy of the static
     * custom-tab slot taken once in onCreate, so a listener stored in that slot afterwards is not
     * seen through this field; the LOGOUT branch and the AePS paths read the slot directly
     * instead.
     */
    public BalUpdateListener balUpdateListener, custom_balUpdateListener;
    /**
     * The last-ten recycler receives its adapter only when a LAST reply arrives; the offers
     * recycler gets its adapter in onCreateView.
     */
    public RecyclerView lastten_horizontal_recycler_view, offers_horizontal_recycler_view;
    public TextView text_panel;
    public LastHorizontalAdapter lasthorizontaladapter;
    public OffersHorizontalAdapter offershorizontaladapter;
    public TextView noticeText;
    public SwipeRefreshLayout swipeRefreshLayout;
    public FloatingActionButton fab;
    public String environment = "";
    public String product = "";
    public String secret_key_timestamp = "";
    public String secret_key = "";
    public String developer_key = "";
    public String initiator_id = "";
    public String callback_url = "";
    public String user_code = "";
    public String initiator_logo_url = "";
    public String partner_name = "";
    public int BOTTOMSHEET = 0;
    /**
     * One grid per service section. Each is bound by its PanelIcon method, and the enclosing
     * services_tab container is hidden when that section's list comes back empty.
     */
    public GridView gridviewtab_addmoney, gridviewtab_rech, gridviewtab_bill, gridviewtab_Utility, gridviewtab_Booking, gridviewtab_dmt, gridviewtab_panel, gridviewtab_aeps, gridviewtab_social;
    public BannerSlider bannerSlider, bannerSlider2;
    /**
     * Reassigned by every PanelIcon method, so after onCreateView it holds whichever grid adapter
     * was built last; each grid keeps its own adapter through setAdapter.
     */
    public HomeTabAdapter adapter;
    /**
     * Root view kept so callbacks that run after onCreateView, such as onStatus and the PanelIcon
     * hiding branches, can still look children up by id.
     */
    public View view;
    /**
     * Slide-up menu sheet; onClick expands or collapses it, and the logout entries collapse it
     * before sending their request.
     */
    public FloatingSlideUpBuilder floatingSlideUpSheet;
    public Common common;
    public Toolbar toolbar;
    public Snackbar snackbar;
    public HomeFragment() {
    }
    /**
     * Factory with no arguments; everything the fragment shows is read from the session rather
     * than from fragment arguments.
     */
    public static HomeFragment newInstance() {
        return new HomeFragment();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Keeps the soft keyboard hidden when the host window gains focus; getActivity() is
        // already attached when onCreate runs, so the window is reachable here.
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);
        // Session and Common are built per fragment instance from the host activity; every flag,
        // role and token read below comes from this session object.
        session = new SessionManager(getActivity());
        common = new Common(getActivity());
        requestListener = this;
        balUpdateListener = this;
        // Publishes this fragment in the static AppConfig slot so other screens can call onUpdate
        // on it, then reads the custom-tab slot once into its own field.
        AppConfig.BALUPDATELISTENER = this;
        custom_balUpdateListener = AppConfig.BALUPDATELISTENER_CUSTOMTAB;

        // Built once and reused by every request that shows progress; setCancelable(false) keeps
        // the back button from dismissing it while a request is pending.
        pDialog = new ProgressDialog(getActivity());
        pDialog.setCancelable(false);

        // The image loader is a process-wide singleton; init runs only when no screen has
        // initialised it yet, and the same guard is repeated in onUpdate.
        ImageLoader imageloader = ImageLoader.getInstance();
        if (!imageloader.isInited()) {
            imageloader.init(ImageLoaderConfiguration.createDefault(getActivity()));
        }
    }

    @SuppressLint("CutPasteId")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, as onCreateView requires; every findViewById below depends
        // on fragment_home containing these ids, and a missing one would fail with a null view.
        view = inflater.inflate(R.layout.fragment_home, container, false);
        coordinatorLayout = view.findViewById(R.id.coordinatorhome);
        swipeRefreshLayout = view.findViewById(R.id.swirefersh);
        swipeRefreshLayout.setColorSchemeResources(
                R.color.swipe_orange, R.color.swipe_green,
                R.color.swipe_blue);
        // Pull-to-refresh re-verifies the stored token. The spinner is stopped in onStatus, where
        // every reply starts with setRefreshing(false).
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Refresh is sent only for a live session: the token must be non-null and not
                // equal to "00", and the login state must not be "logout". Otherwise a generic
                // error toast is shown and no request goes out.
                if (session.getUSER_API_TOKEN() != null && !session.getUSER_API_TOKEN().equals("00") && !session.getUSER_LOGIN().equals("logout")) {
                    swipeRefreshLayout.setRefreshing(true);
                    userLogin();
                } else {
                    Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.something), Toast.LENGTH_LONG).show();
                }
            }
        });
        //INITIALIZE LAYOUT
        noticeText = view.findViewById(R.id.marqueetext);
        // A notice of one character or less counts as empty and hides the notice row. The text is
        // parsed as HTML; single line plus the selected state let it scroll when the layout gives
        // the view marquee ellipsizing.
        if (session.getUSER_APP_NOTICE().length() > 1) {
            view.findViewById(R.id.notice).setVisibility(View.VISIBLE);
            noticeText.setText(Html.fromHtml(session.getUSER_APP_NOTICE()));
            noticeText.setSingleLine(true);
            noticeText.setSelected(true);
        } else {
            view.findViewById(R.id.notice).setVisibility(View.GONE);
        }
        //BANNERS
        bannerSlider = view.findViewById(R.id.banner_slider1);
        // Sends the top-banner request; the slider is filled later, when the reply with status
        // "899" reaches onStatus and calls setBannerSlider.
        getsliderimages();
        //OFFERS
        offers_horizontal_recycler_view = view.findViewById(R.id.offers_horizontal_recycler_view);
        // The offers list is read from the session once, here; a later change to the offers flag
        // is not reflected until the view is recreated.
        offershorizontaladapter = new OffersHorizontalAdapter(getOffersList());
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        offers_horizontal_recycler_view.setHasFixedSize(true);
        offers_horizontal_recycler_view.setLayoutManager(mLayoutManager);
        offers_horizontal_recycler_view.setAdapter(offershorizontaladapter);
        //ADD MONEY
        if (!session.getUSER_APP_NOTICE().isEmpty() || !getAddMoneyList().isEmpty()) {
            view.findViewById(R.id.add_money).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.add_money).setVisibility(View.GONE);
        }
        gridviewtab_addmoney = view.findViewById(R.id.gridviewtab_addmoney);
        // Each PanelIcon call must come after the lookup of its grid, because the method binds the
        // field directly and would fail on a null grid.
        PanelIconAddMoney();

        //AEPS

        gridviewtab_aeps = view.findViewById(R.id.gridviewtab_aeps);
        PanelIconAeps();

        //RECHARGES
        gridviewtab_rech = view.findViewById(R.id.gridviewtab_rech);
        PanelIconRecharges();
        //BILLS
        gridviewtab_bill = view.findViewById(R.id.gridviewtab_bill);
        PanelIconBills();
        //UTILITY
        gridviewtab_Utility = view.findViewById(R.id.gridviewtab_Utility);
        PanelIconUtility();
        //BOOKINGS
        gridviewtab_Booking = view.findViewById(R.id.gridviewtab_Booking);
        PanelIconBooking();
        //DMT
        gridviewtab_dmt = view.findViewById(R.id.gridviewtab_dmt);
        PanelIconDMT();
        //Social Media
        gridviewtab_social = view.findViewById(R.id.gridviewtab_social);
        PanelIconSocialMedia();

        //PANEL
        if (session.getUSER_ROLE().equals("SDealer") || session.getUSER_ROLE().equals("MDealer") || session.getUSER_ROLE().equals("Dealer")) {
            text_panel = view.findViewById(R.id.text_panel);
            text_panel.setText("Dashboard");
            gridviewtab_panel = view.findViewById(R.id.gridviewtab_panel);
            PanelIconPanel();
        } else {
            view.findViewById(R.id.services_tab_panel).setVisibility(View.GONE);
        }

        bannerSlider2 = view.findViewById(R.id.banner_slider2);
        // Bottom banner request; its reply status "900" fills bannerSlider2 from Constant.BANNER2.
        // That status string is unrelated to the add-money tile id 900.
        getsliderimages2();
        //LASTTEN
        lastten_horizontal_recycler_view = view.findViewById(R.id.lastten_horizontal_recycler_view);
        lastten_horizontal_recycler_view.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // Only a layout manager is set here; onStatus attaches a fresh adapter each time a LAST
        // reply arrives, replacing this manager as well.
        loadLastTen();

        // Floating Sheet
        floatingSlideUpSheet = new FloatingSlideUpBuilder(requireActivity(), view.findViewById(R.id.slide_conten))
                .setFloatingMenuRadiusInDp(32)
                .setFloatingMenu(view.findViewById(R.id.container_floating_menu))
                .setPanel(view.findViewById(R.id.expand_container))
                .build();
        // The sheet starts collapsed; the up and menu buttons expand it, and down and menu2
        // collapse it, all through onClick.
        floatingSlideUpSheet.collapseBottomSheet();
        //LAYOUT VISIBILITY
        view.findViewById(R.id.slide_conten).setVisibility(View.VISIBLE);

        // Both sets of menu, report, favourite and settings buttons share this fragment's click
        // handler; each pair of ids falls into the same case in onClick.
        view.findViewById(R.id.up).setOnClickListener(this);
        view.findViewById(R.id.down).setOnClickListener(this);
        view.findViewById(R.id.menu).setOnClickListener(this);
        view.findViewById(R.id.report).setOnClickListener(this);
        view.findViewById(R.id.favourite).setOnClickListener(this);
        view.findViewById(R.id.settings).setOnClickListener(this);

        view.findViewById(R.id.menu2).setOnClickListener(this);
        view.findViewById(R.id.report2).setOnClickListener(this);
        view.findViewById(R.id.favourite2).setOnClickListener(this);
        view.findViewById(R.id.settings2).setOnClickListener(this);

        view.findViewById(R.id.search_trans).setOnClickListener(this);
        view.findViewById(R.id.recharge_comm).setOnClickListener(this);
        // Members do not see the commission entry or its divider line; every other role does.
        if (session.getUSER_ROLE().equals("Member")) {
            view.findViewById(R.id.recharge_comm).setVisibility(View.GONE);
            view.findViewById(R.id.comm_line).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.recharge_comm).setVisibility(View.VISIBLE);
            view.findViewById(R.id.comm_line).setVisibility(View.VISIBLE);
        }
        view.findViewById(R.id.kyc).setOnClickListener(this);
        // The KYC entry shows only when the session flag is exactly "true". The approved badge
        // needs the status to equal "APPROVED" exactly, so any other text, including another
        // letter case, leaves it hidden.
        if (session.getKycEnable().equals("true")) {
            view.findViewById(R.id.kyc).setVisibility(View.VISIBLE);
            view.findViewById(R.id.kyc_line).setVisibility(View.VISIBLE);
            if (session.getKycStatus().equals("APPROVED")) {
                view.findViewById(R.id.kyc_status).setVisibility(View.VISIBLE);
            } else {
                view.findViewById(R.id.kyc_status).setVisibility(View.GONE);
            }
        } else {
            view.findViewById(R.id.kyc).setVisibility(View.GONE);
            view.findViewById(R.id.kyc_line).setVisibility(View.GONE);
            view.findViewById(R.id.kyc_status).setVisibility(View.GONE);
        }
        view.findViewById(R.id.payment_req).setOnClickListener(this);
        // Payment request entry and its divider follow the allow flag; only the exact string
        // "true" shows them.
        if (session.getAllowPaymentRequest().equals("true")) {
            view.findViewById(R.id.payment_req).setVisibility(View.VISIBLE);
            view.findViewById(R.id.payment_req_line).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.payment_req).setVisibility(View.GONE);
            view.findViewById(R.id.payment_req_line).setVisibility(View.GONE);
        }

        view.findViewById(R.id.refer).setOnClickListener(this);
        view.findViewById(R.id.bank).setOnClickListener(this);
        view.findViewById(R.id.dth_tollfree).setOnClickListener(this);

        view.findViewById(R.id.change_pass).setOnClickListener(this);
        view.findViewById(R.id.change_pin).setOnClickListener(this);
        // The change-PIN entry appears only when PIN use is switched on with the exact string
        // "true"; it opens ForgotMpinActivity in onClick.
        if (session.enablepin().equals("true")) {
            view.findViewById(R.id.change_pin).setVisibility(View.VISIBLE);
            view.findViewById(R.id.change_pin_line).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.change_pin).setVisibility(View.GONE);
            view.findViewById(R.id.change_pin_line).setVisibility(View.GONE);
        }
        view.findViewById(R.id.about_us).setOnClickListener(this);
        view.findViewById(R.id.contact_us).setOnClickListener(this);
        view.findViewById(R.id.terms).setOnClickListener(this);
        view.findViewById(R.id.privacy_pol).setOnClickListener(this);
        view.findViewById(R.id.refund_pol).setOnClickListener(this);
        view.findViewById(R.id.pay_terms).setOnClickListener(this);
        view.findViewById(R.id.logout).setOnClickListener(this);
        view.findViewById(R.id.logoutall).setOnClickListener(this);

        // Shortcut handling: when the stored shortcut key equals the prepaid type, the operator
        // screen opens right after the home view is built, and the key shared with add-money tile
        // 902 opens the load-money screen. This method does not clear the key, so the launch
        // happens again each time the view is recreated while the session still holds it.
        if (session.getShortcutInfoKey().equals(AppConfig.Prepaid)) {
            Intent intent = new Intent(getActivity(), OperatorsActivity.class);
            intent.putExtra(AppConfig.TITLE, getResources().getString(R.string.MOBILE_HOME));
            intent.putExtra(AppConfig.SELECTTYPE, AppConfig.Prepaid);
            getActivity().startActivity(intent);
            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);

        } else if (session.getShortcutInfoKey().equals("razorpaypg")) {
            startActivity(new Intent(getActivity(), RLoadMoneyActivity.class));
            getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
        }

        return view;
    }

    public final void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.menu:
                case R.id.up:
                    floatingSlideUpSheet.expandBottomSheet();
                    break;
                case R.id.menu2:
                case R.id.down:
                    floatingSlideUpSheet.collapseBottomSheet();
                    break;
                case R.id.logout:
                    floatingSlideUpSheet.collapseBottomSheet();
                    // Logout and logout-all both collapse the sheet first, then send the request;
                    // the stored session changes only when the LOGOUT reply reaches onStatus.
                    Logout(false);
                    break;
                case R.id.logoutall:
                    floatingSlideUpSheet.collapseBottomSheet();
                    Logout(true);
                    break;
                case R.id.report2:
                case R.id.report:
                    getActivity().startActivity(new Intent(getActivity(), ReportServicesActivity.class));
                    break;

                case R.id.favourite:
                case R.id.favourite2:
                    Toast.makeText(getActivity(), getActivity().getString(R.string.coming_soon), Toast.LENGTH_SHORT).show();
                    break;
                case R.id.settings2:
                case R.id.settings:
                    // Settings replaces the home screen: the host activity is finished right after
                    // the start call, so leaving settings does not return to this fragment.
                    startActivity(new Intent(getActivity(), SettingsActivity.class));
                    getActivity().finish();
                    getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                    break;
                case R.id.search_trans:
                    Intent intent = new Intent(getActivity(), TransactionActivity.class);
                    requireActivity().startActivity(intent);
                    break;
                case R.id.recharge_comm:
                    requireActivity().startActivity(new Intent(getActivity(), ExpandableSocialListViewActivity.class));
                    break;
                case R.id.payment_req:
                    requireActivity().startActivity(new Intent(getActivity(), PaymentRequestActivity.class));
                    break;
                case R.id.kyc:
                    Intent kycIntent = new Intent(getActivity(), KycActivity.class);
                    kycIntent.putExtra(AppConfig.SELECTTYPE, "true");
                    getActivity().startActivity(kycIntent);
                    getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                    break;
                case R.id.refer:
                    requireActivity().startActivity(new Intent(getActivity(), ReferActivity.class));
                    break;
                case R.id.bank:
                    requireActivity().startActivity(new Intent(getActivity(), BankDetailsActivity.class));
                    break;
                case R.id.dth_tollfree:
                    requireActivity().startActivity(new Intent(getActivity(), DthTollfreeActivity.class));
                    break;
                case R.id.change_pass:
                    requireActivity().startActivity(new Intent(getActivity(), ChangePasswordActivity.class));
                    break;
                case R.id.change_pin:
                    requireActivity().startActivity(new Intent(getActivity(), ForgotMpinActivity.class));
                    break;
                case R.id.about_us:
                    requireActivity().startActivity(new Intent(getActivity(), AboutUsActivity.class));
                    break;
                case R.id.contact_us:
                    requireActivity().startActivity(new Intent(getActivity(), ContactUsActivity.class));
                    break;
                case R.id.terms:
                    Intent termspolicy = new Intent(getActivity(), PolicyActivity.class);
                    termspolicy.putExtra(AppConfig.TITLE, getActivity().getResources().getString(R.string.title_nav_term));
                    // The four policy entries all open PolicyActivity with a title resource and a
                    // TYPE extra built from the session's files domain plus a fixed path; for a
                    // domain d the terms page gets d + "/terms-conditions".
                    termspolicy.putExtra(AppConfig.TYPE, session.filesdomain() + "/terms-conditions");
                    getActivity().startActivity(termspolicy);
                    break;
                case R.id.privacy_pol:
                    Intent privacypolicy = new Intent(getActivity(), PolicyActivity.class);
                    privacypolicy.putExtra(AppConfig.TITLE, getActivity().getResources().getString(R.string.title_nav_privacy_policy));
                    privacypolicy.putExtra(AppConfig.TYPE, session.filesdomain() + "/privacy-policy");
                    getActivity().startActivity(privacypolicy);
                    break;
                case R.id.refund_pol:
                    Intent refundpolicy = new Intent(getActivity(), PolicyActivity.class);
                    refundpolicy.putExtra(AppConfig.TITLE, getActivity().getResources().getString(R.string.title_nav_refund_policy));
                    refundpolicy.putExtra(AppConfig.TYPE, session.filesdomain() + "/refund-policy");
                    getActivity().startActivity(refundpolicy);
                    break;
                case R.id.pay_terms:
                    Intent paypolicy = new Intent(getActivity(), PolicyActivity.class);
                    paypolicy.putExtra(AppConfig.TITLE, getActivity().getResources().getString(R.string.title_nav_payment_terms));
                    paypolicy.putExtra(AppConfig.TYPE, session.filesdomain() + "/payment-terms");
                    getActivity().startActivity(paypolicy);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }

    }
    /**
     * Builds the add-money tiles in a fixed order, each gated by a session string equal to "true"
     * and by upinativeapi for a channel key. The scan-to-pay tile 904 is appended unconditionally,
     * so the list is empty only if an exception stops the method before that append; the catch
     * returns whatever was built so far.
     */
    public List<HomeTabBean> getAddMoneyList() {
        List<HomeTabBean> addmoneyList = new ArrayList<>();
        try {
            if (session.enableupinative().equals("true") && session.upinativeapi("icici")) {
                addmoneyList.add(new HomeTabBean(901, R.drawable.ic_rupees, getResources().getString(R.string.ADD_MONEY), "901"));
            }
            if (session.enableupinative().equals("true") && session.upinativeapi("yesbank")) {
                addmoneyList.add(new HomeTabBean(900, R.drawable.ic_yesbankupi, getResources().getString(R.string.ADD_MONEY), "900"));
            }
            if (session.getPrefenablepg().equals("true") && session.upinativeapi("razorpaypg")) {
                addmoneyList.add(new HomeTabBean(902, R.drawable.ic_rupee_circle, getResources().getString(R.string.ADD_MONEY), "902"));
            }
            if (session.enableupinative().equals("true") && session.upinativeapi("hdfc")) {
                addmoneyList.add(new HomeTabBean(906, R.drawable.ic_upi_icon, getResources().getString(R.string.upi_addmoney), "906"));
            }
            if (session.enableupinative().equals("true") && session.upinativeapi("mrobo")) {
                addmoneyList.add(new HomeTabBean(903, R.drawable.ic_mobrob, getResources().getString(R.string.mob_robo), "903"));
            }
            if (session.EnableShowQRCode().equals("true") && session.upinativeapi("phonepeqr")) {
                addmoneyList.add(new HomeTabBean(905, R.drawable.qrcode_scan, getResources().getString(R.string.my_qrcode), "905"));
            }
            addmoneyList.add(new HomeTabBean(904, R.drawable.qr_code_pay_without_bd, getResources().getString(R.string.QR_SCAN_title), "904"));
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return addmoneyList;
    }

    /**
     * Binds the add-money grid, or hides its container when the list is empty. The try covers only
     * the binding; the click listener runs later, outside it, so an exception thrown inside
     * onItemClick is not caught by this method.
     */
    public final void PanelIconAddMoney() {
        try {
            if (!getAddMoneyList().isEmpty()) {
                // getAddMoneyList is called once for the check and again for the adapter; both
                // read the same session, so they produce the same list.
                adapter = new HomeTabAdapter(getActivity(), getAddMoneyList(), "");
                gridviewtab_addmoney.setAdapter(adapter);
                gridviewtab_addmoney.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The list is rebuilt at click time and indexed by position, so the
                        // clicked tile maps to the right id only while the session flags that
                        // built the grid are unchanged. Trace: with only the channel behind 901
                        // enabled the list is [901, 904], so position 1 gives id 904 and opens
                        // ScanPayActivity.
                        int id_ = getAddMoneyList().get(position).getId();
                        if (id_ == 900) {
                            startActivity(new Intent(getActivity(), UsingUPIYesBankActivity.class));
                            getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        } else if (id_ == 901) {
                            startActivity(new Intent(getActivity(), UsingUPIActivity.class));
                            getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        } else if (id_ == 902) {
                            startActivity(new Intent(getActivity(), RLoadMoneyActivity.class));
                            getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        } else if (id_ == 903) {
                            Intent intent = new Intent(getActivity(), UsingMobRobUPIActivity.class);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (id_ == 904) {
                            Intent intent = new Intent(getActivity(), ScanPayActivity.class);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (id_ == 905) {
                            Intent intent = new Intent(getActivity(), QRCodeGenActivity.class);
                            // Tile 905 is the only add-money path that passes extras: the payment
                            // mode and a type key for the QR screen.
                            intent.putExtra(AppConfig.PAYMENTMODEID, AppConfig.UPI);
                            intent.putExtra(AppConfig.TYPE, "phonepeqr");
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (id_ == 906) {
                            Intent intent = new Intent(getActivity(), UsingHdfcUPIActivity.class);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        }
                    }
                });
            } else {
                view.findViewById(R.id.services_tab_addmoney).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Builds the AePS section: two entry tiles (1000 and 1001), two settlement tiles, a report
     * tile, micro-ATM and its report on the same isEnablemicroatm flag, the always-present 1005
     * wallet-move tile and a PAN tile. Flags come partly from string prefs compared with "true"
     * and partly from booleans on the stored login response. Example: only the 1000 flag and
     * micro-ATM on gives [1000, 1006, 1007, 1005].
     */
    public List<HomeTabBean> getAepsList() {
        List<HomeTabBean> aepsList = new ArrayList<>();
        try {
            if (session.enablefingpayaeps().equals("true")) {
                aepsList.add(new HomeTabBean(1000, R.drawable.ic_fingerprint_scan, getResources().getString(R.string.AePS_v1), "1000"));
            }
            // This and the micro-ATM checks read booleans from the stored login response; if
            // LOGIN_RESPONSE() returned null the call would throw and the catch would return the
            // tiles added so far.
            if (session.LOGIN_RESPONSE().getEnableekoaeps()) {
                aepsList.add(new HomeTabBean(1001, R.drawable.ic_fingerprint_scan, getResources().getString(R.string.AePS_v2), "1001"));
            }

            //Aeps Office Settlement
            if (session.getEnableaepssettlement().equals("true")) {
                aepsList.add(new HomeTabBean(1002, R.drawable.ic_aeps_set, getResources().getString(R.string.settlement), "1002"));
            }
            //Eko Aeps Settlement
            if (session.getEnableekosettlement().equals("true")) {
                aepsList.add(new HomeTabBean(1003, R.drawable.ic_aeps_set, getResources().getString(R.string.settlement), "1003"));
            }

            if (session.getEnableaeps().equals("true")) {
                aepsList.add(new HomeTabBean(1004, R.drawable.ic_aeps_report, getResources().getString(R.string.aeps_report), "1004"));
            }

            if (session.LOGIN_RESPONSE().isEnablemicroatm()) {
                aepsList.add(new HomeTabBean(1006, R.drawable.ic_micro_atm, getResources().getString(R.string.micro_atm), "1006"));
            }

            if (session.LOGIN_RESPONSE().isEnablemicroatm()) {
                aepsList.add(new HomeTabBean(1007, R.drawable.matm_report, getResources().getString(R.string.m_atm_report), "1007"));
            }
            // Added without a condition, after the micro-ATM tiles and before the PAN tile, so the
            // section is never empty on a normal run.
            aepsList.add(new HomeTabBean(1005, R.drawable.ic_withdraw_loan, getResources().getString(R.string.withdraw_loan_amt), "1005"));

            if (session.getEnablePanCard().equals("true")) {
                aepsList.add(new HomeTabBean(1008, R.drawable.ic_pancard, AppConfig.PAN_HOME, "1008"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return aepsList;
    }

    /**
     * Binds the AePS grid. Tiles 1000 and 1006 first fetch AePS settings and continue only on a
     * SETAEPS reply; tile 1001 goes to the SDK or to an OTP request depending on a KYC flag; 1005
     * opens the wallet-move dialog and the rest open screens directly.
     */
    public final void PanelIconAeps() {
        try {
            if (!getAepsList().isEmpty()) {
                adapter = new HomeTabAdapter(getActivity(), getAepsList(), "");
                gridviewtab_aeps.setAdapter(adapter);
                gridviewtab_aeps.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        int id_ = getAepsList().get(position).getId();
                        if (id_ == 1000) {
                            // Network check first; without a connection an error dialog is shown
                            // and no progress dialog opens.
                            if (CommonsObjects.networkCheck.checkNow(getActivity())) {
                                pDialog.setMessage(AppConfig.PLEASEWAIT);
                                // The progress dialog is closed by the inline listener's first
                                // statement, whatever status comes back.
                                showDialog();

                                // Only the API token and the response format are sent; everything
                                // else the SDK configuration needs is read from the session after
                                // the reply.
                                Map<String, String> params = new HashMap<String, String>();
                                params.put(AppConfig.API_TOKEN, session.getUSER_API_TOKEN());
                                params.put(AppConfig.FORMAT, AppConfig.JSON);

                                // The reply goes to this inline listener, not to onStatus, so the
                                // fragment's general status dispatch never sees it.
                                GetAepsSettingsRequest.getInstance(getActivity())
                                        .serverRequest(new RequestListener() {
                                            @Override
                                            public void onStatus(String status, String message) {

                                                hideDialog();
                                                // Only the exact status "SETAEPS" continues; any
                                                // other status becomes an error dialog titled with
                                                // that status and showing the server message.
                                                if (status.equals("SETAEPS")) {
                                                    // The local listener reads the current static slot and
                                                    // sends it "loc" before the location check, even when
                                                    // location turns out to be off.
                                                    BalUpdateListener customTabListener = AppConfig.BALUPDATELISTENER_CUSTOMTAB;
                                                    if (customTabListener != null) {
                                                        customTabListener.onUpdate(session, null, "", "loc");
                                                    }
                                                    // With location services off, nothing further
                                                    // happens after the "loc" notice: no SDK launch, no
                                                    // eKYC and no message from this code.
                                                    if (Common.isLocationEnabled(requireActivity())) {
                                                        // Both KYC approvals are required before the SDK
                                                        // starts. If either is missing, eKYC is launched
                                                        // with code 556, and a successful result there
                                                        // builds the same configuration in onActivityResult.
                                                        if (session.isfingpaykycapproved()) {
                                                            if (session.isfingpayv2kycapproved()) {

                                                                // Menu order is fixed: cash withdrawal, optional
                                                                // Aadhaar Pay, balance enquiry, mini statement, then
                                                                // optional EKYC and the two daily 2FA entries.
                                                                // Example: Aadhaar Pay off, eKYC on and both 2FA
                                                                // flags off gives [CASH_WITHDRAWAL, BALANCE_ENQUIRY,
                                                                // MINI_STATEMENT, EKYC].
                                                                final ArrayList<MenuAction> menuActions = new ArrayList<>();

                                                                menuActions.add(MenuAction.CASH_WITHDRAWAL);
                                                                if (session.LOGIN_RESPONSE().isEnableaadhaarpay()) {
                                                                    menuActions.add(MenuAction.AADHAR_PAY);
                                                                }
                                                                menuActions.add(MenuAction.BALANCE_ENQUIRY);
                                                                menuActions.add(MenuAction.MINI_STATEMENT);
                                                                if (session.isEnablefingpayaepsekyc()) {
                                                                    menuActions.add(MenuAction.EKYC);
                                                                }
                                                                if (session.LOGIN_RESPONSE().isEnableaeps2fafingpay()) {
                                                                    menuActions.add(MenuAction.DAILY_2FA_AEPS);
                                                                }
                                                                if (session.LOGIN_RESPONSE().isEnableap2fafingpay()) {
                                                                    menuActions.add(MenuAction.DAILY_2FA_AADHAR_PAY);
                                                                }
                                                                // The configuration carries the provider, the 2FA
                                                                // switches and charge, the stored latitude and
                                                                // longitude, the menu and the retailer's token and
                                                                // Aadhaar number. The AppFlow arguments are
                                                                // positional, six OTP flags followed by six eKYC
                                                                // flags, mixing session getters and login-response
                                                                // getters, so their order must follow the AppFlow
                                                                // constructor exactly.
                                                                AepsConfiguration.Builder configBuilder = new AepsConfiguration.Builder()
                                                                        .doRootCheck(false)
                                                                        .doTestDeviceCheck(false)
                                                                        .doVersionCheck(false)

                                                                        .provider(Provider.FINGPAY)

                                                                        .enableDaily2fa(session.isEnablefingpayaepsdaily2fa())
                                                                        .enableTxn2fa(session.isEnablefingpayaepstxn2fa())
                                                                        .sslPinning(new SslPinningConfiguration(false, AppConfig.DOMAIN_AEPS, Collections.singletonList(AppConfig.SHA_256)))
                                                                        .mainMenu(menuActions)
                                                                        .twofacharge(session.aeps2facharge())

                                                                        .lat(session.getLatitude())
                                                                        .lng(session.getLongitude())

                                                                        .appFlow(
                                                                                new AppFlow(
                                                                                        session.enableipayaepsekycotp(),
                                                                                        session.LOGIN_RESPONSE().isEnablepaysprintaepsekycotp(), session.enablefingpayaepsekycotp(),
                                                                                        session.LOGIN_RESPONSE().isEnableclareinfotechaepsekycotp(),
                                                                                        session.LOGIN_RESPONSE().isEnableyesbankaepsekycotp(),
                                                                                        session.LOGIN_RESPONSE().isEnableekoaepsekycotp(),
                                                                                        session.LOGIN_RESPONSE().isEnableipayaepsekyc(),
                                                                                        session.LOGIN_RESPONSE().isEnablepaysprintaepsekyc(),
                                                                                        session.LOGIN_RESPONSE().isEnablefingpayaepsekyc(),
                                                                                        session.LOGIN_RESPONSE().isEnableclareinfotechaepsekyc(),
                                                                                        session.LOGIN_RESPONSE().isEnableyesbankaepsekyc(),
                                                                                        session.LOGIN_RESPONSE().isEnableekoaepsekyc()
                                                                                )
                                                                        )
                                                                        .retailerDetail(
                                                                                new RetailerDetail(
                                                                                        session.getUSER_API_TOKEN(),
                                                                                        session.getPrefAadhaarNumber()
                                                                                )
                                                                        );

                                                                // Starts the SDK flow from the host activity with
                                                                // the built configuration; requireActivity throws if
                                                                // the fragment has detached before the reply
                                                                // arrived.
                                                                SplashActivity.Companion.start(requireActivity(), configBuilder.build());
                                                            } else {
                                                                ekyc_call_aeps_fingpay();
                                                            }
                                                        } else {
                                                            ekyc_call_aeps_fingpay();
                                                        }
                                                    }
                                                } else {
                                                    new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE)
                                                            .setTitleText(status)
                                                            .setContentText(message)
                                                            .show();
                                                }
                                            }
                                        }, AppConfig.GET_AEPS_SETTINGS_LITE_URL, params);
                            } else {
                                new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE)
                                        .setTitleText(getString(R.string.oops))
                                        .setContentText(getString(R.string.network_conn))
                                        .show();
                            }
                        } else if (id_ == 1001) {
                            // The approval flag is a string compared with "false": only that exact
                            // value triggers the OTP request, so an empty or any other value goes
                            // straight to the SDK.
                            if (session.isekokycapproved().equals("false")) {
                                // RequestOTP replies through onStatus, which opens OTPDialog for
                                // status "1282" or "302".
                                RequestOTP();
                            } else {
                                //AEPS
                                final ArrayList<MenuAction> menuActions = new ArrayList<>();

                                // Same menu order as tile 1000, but the EKYC and both 2FA entries
                                // are gated by login-response flags for this provider.
                                menuActions.add(MenuAction.CASH_WITHDRAWAL);
                                if (session.LOGIN_RESPONSE().isEnableaadhaarpay()) {
                                    menuActions.add(MenuAction.AADHAR_PAY);
                                }
                                menuActions.add(MenuAction.BALANCE_ENQUIRY);
                                menuActions.add(MenuAction.MINI_STATEMENT);
                                if (session.LOGIN_RESPONSE().isEnableekoaepsekyc()) {
                                    menuActions.add(MenuAction.EKYC);
                                }
                                if (session.LOGIN_RESPONSE().isEnableaeps2faeko()) {
                                    menuActions.add(MenuAction.DAILY_2FA_AEPS);
                                }
                                if (session.LOGIN_RESPONSE().isEnableap2faeko()) {
                                    menuActions.add(MenuAction.DAILY_2FA_AADHAR_PAY);
                                }
                                // Differs from the tile 1000 configuration only in the provider
                                // constant, where the 2FA switches are read and the menu it
                                // receives; the AppFlow flag set and retailer detail are
                                // identical.
                                AepsConfiguration.Builder configBuilder = new AepsConfiguration.Builder()
                                        .doRootCheck(false)
                                        .doTestDeviceCheck(false)
                                        .doVersionCheck(false)

                                        .provider(Provider.EKO)

                                        .enableDaily2fa(session.LOGIN_RESPONSE().isEnableekoaepsdaily2fa())
                                        .enableTxn2fa(session.LOGIN_RESPONSE().isEnableekoaepstxn2fa())
                                        .sslPinning(new SslPinningConfiguration(false, AppConfig.DOMAIN_AEPS, Collections.singletonList(AppConfig.SHA_256)))
                                        .mainMenu(menuActions)
                                        .twofacharge(session.aeps2facharge())

                                        .lat(session.getLatitude())
                                        .lng(session.getLongitude())

                                        .appFlow(
                                                new AppFlow(
                                                        session.enableipayaepsekycotp(),
                                                        session.LOGIN_RESPONSE().isEnablepaysprintaepsekycotp(), session.enablefingpayaepsekycotp(),
                                                        session.LOGIN_RESPONSE().isEnableclareinfotechaepsekycotp(),
                                                        session.LOGIN_RESPONSE().isEnableyesbankaepsekycotp(),
                                                        session.LOGIN_RESPONSE().isEnableekoaepsekycotp(),
                                                        session.LOGIN_RESPONSE().isEnableipayaepsekyc(),
                                                        session.LOGIN_RESPONSE().isEnablepaysprintaepsekyc(),
                                                        session.LOGIN_RESPONSE().isEnablefingpayaepsekyc(),
                                                        session.LOGIN_RESPONSE().isEnableclareinfotechaepsekyc(),
                                                        session.LOGIN_RESPONSE().isEnableyesbankaepsekyc(),
                                                        session.LOGIN_RESPONSE().isEnableekoaepsekyc()
                                                )
                                        )
                                        .retailerDetail(
                                                new RetailerDetail(
                                                        session.getUSER_API_TOKEN(),
                                                        session.getPrefAadhaarNumber()
                                                )
                                        );

                                SplashActivity.Companion.start(requireActivity(), configBuilder.build());
                            }
                        } else if (id_ == 1002) {
                            Intent intent = new Intent(getActivity(), SettlementActivity.class);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (id_ == 1003) {
                            Intent intent = new Intent(getActivity(), EkoSettlementActivity.class);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (id_ == 1004) {
                            Intent intent = new Intent(getActivity(), AepsMatmReportActivity.class);
                            intent.putExtra(AppConfig.TYPE, AppConfig.AEPS_REPORT);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (id_ == 1005) {
                            // Opens the amount dialog; the transfer request goes out only after a
                            // non-blank amount is submitted there.
                            MoveWallet();
                        } else if (id_ == 1006) {
                            if (CommonsObjects.networkCheck.checkNow(getActivity())) {
                                pDialog.setMessage(AppConfig.PLEASEWAIT);
                                showDialog();

                                Map<String, String> params = new HashMap<String, String>();
                                params.put(AppConfig.API_TOKEN, session.getUSER_API_TOKEN());
                                params.put(AppConfig.FORMAT, AppConfig.JSON);

                                // Same settings fetch, reply check and "loc" notice as tile 1000,
                                // but success with both approvals opens the card-swipe screen, and
                                // a missing approval starts eKYC with code 555.
                                GetAepsSettingsRequest.getInstance(getActivity())
                                        .serverRequest(new RequestListener() {
                                            @Override
                                            public void onStatus(String status, String message) {
                                                hideDialog();
                                                if (status.equals("SETAEPS")) {
                                                    BalUpdateListener customTabListener = AppConfig.BALUPDATELISTENER_CUSTOMTAB;
                                                    if (customTabListener != null) {
                                                        customTabListener.onUpdate(session, null, "", "loc");
                                                    }
                                                    if (Common.isLocationEnabled(requireActivity())) {
                                                        if (session.isfingpaykycapproved()) {
                                                            if (session.isfingpayv2kycapproved()) {
                                                                Intent intent = new Intent(getActivity(), CardUPIActivity.class);
                                                                startActivity(intent);
                                                                requireActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                                                                Toast.makeText(getActivity(), "Launching card swipe", Toast.LENGTH_LONG).show();
                                                            } else {
                                                                ekyc_call();
                                                            }
                                                        } else {
                                                            ekyc_call();
                                                        }
                                                    }
                                                } else {
                                                    new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE)
                                                            .setTitleText(status)
                                                            .setContentText(message)
                                                            .show();
                                                }
                                            }
                                        }, AppConfig.GET_AEPS_SETTINGS_LITE_URL, params);
                            } else {
                                new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE)
                                        .setTitleText(getString(R.string.oops))
                                        .setContentText(getString(R.string.network_conn))
                                        .show();
                            }
                        } else if (id_ == 1007) {
                            Intent intent = new Intent(getActivity(), AepsMatmReportActivity.class);
                            intent.putExtra(AppConfig.TYPE, AppConfig.MATM_REPORT);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (id_ == 1008) {
                            Intent intent = new Intent(getActivity(), PancardActivity.class);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        }
                    }
                });
            } else {
                view.findViewById(R.id.services_tab_aeps).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Recharge tiles: prepaid 101 and DTH 102, each only when its session flag is "true"; with
     * both off the list is empty and the section is hidden.
     */
    public List<HomeTabBean> getRechargesList() {
        List<HomeTabBean> rechargeList = new ArrayList<>();
        try {
            if (session.getEnablePrepaid().equals("true")) {
                rechargeList.add(new HomeTabBean(101, R.drawable.ic_prepaid, getResources().getString(R.string.MOBILE_HOME), "101"));
            }
            if (session.getEnableDth().equals("true")) {
                rechargeList.add(new HomeTabBean(102, R.drawable.ic_dishtv, getResources().getString(R.string.DTH_HOME), "102"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return rechargeList;
    }

    public final void PanelIconRecharges() {
        try {
            if (getRechargesList().size() > 0) {
                adapter = new HomeTabAdapter(getActivity(), getRechargesList(), "");
                gridviewtab_rech.setAdapter(adapter);
                gridviewtab_rech.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The title is taken from the clicked tile's label, so the operator screen
                        // heading matches the tile text for 101 and 102.
                        int id_ = getRechargesList().get(position).getId();
                        String title = getRechargesList().get(position).getName();
                        if (id_ == 100) {
                            Intent intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConfig.TITLE, title);
                            intent.putExtra(AppConfig.SELECTTYPE, AppConfig.R_OFFER);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (id_ == 101) {
                            Intent intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConfig.TITLE, title);
                            intent.putExtra(AppConfig.SELECTTYPE, AppConfig.Prepaid);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (id_ == 102) {
                            Intent intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConfig.TITLE, title);
                            intent.putExtra(AppConfig.SELECTTYPE, AppConfig.DTH);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (id_ == 103) {
                            Intent intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConfig.TITLE, title);
                            intent.putExtra(AppConfig.SELECTTYPE, AppConfig.Data_Card);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (id_ == 104) {
                            Intent intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConfig.TITLE, getActivity().getResources().getString(R.string.TITLE_FASTAG_HOME));
                            intent.putExtra(AppConfig.SELECTTYPE, AppConfig.FASTag);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (id_ == 105) {
                            Intent intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConfig.TITLE, getActivity().getResources().getString(R.string.TITLE_CABLETV_HOME));
                            intent.putExtra(AppConfig.SELECTTYPE, AppConfig.Cable_TV);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (id_ == 106) {
                            Intent intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConfig.TITLE, getActivity().getResources().getString(R.string.TITLE_WALLET_HOME));
                            intent.putExtra(AppConfig.SELECTTYPE, AppConfig.WALLET_RECHARGE);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (id_ == 107) {
                            Intent intent = new Intent(getActivity(), DyanmicActivity.class);
                            intent.putExtra(AppConfig.SELECTTYPE, AppConfig.WALLET_RECHARGE);
                            intent.putExtra(AppConfig.OPCODE, "GLF");
                            intent.putExtra(AppConfig.OPICON, AppConfig.IMG_URL + session.getIconPath() + AppConfig.GOOGLE_PLAY_STORE + AppConfig.ICON_FORMAT);
                            intent.putExtra(AppConfig.OPNAME, AppConfig.GOOGLE_PLAY_STORE);
                            intent.putExtra(AppConfig.TITLE, AppConfig.GOOGLE_PLAY_STORE);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        }
                    }
                });
            } else {
                view.findViewById(R.id.services_tab_rech).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Bill tiles in fixed order: postpaid 201 to water 206, utilities 27 on a login-response
     * boolean, then FASTag 104 and cable TV 105. Those two ids also appear in the recharge
     * handler, but each grid looks ids up only in its own list, so the shared values cannot clash.
     */
    public List<HomeTabBean> getBillList() {
        List<HomeTabBean> billList = new ArrayList<>();
        try {
            if (session.getEnablePostpaid().equals("true")) {
                billList.add(new HomeTabBean(201, R.drawable.ic_postpaid, getResources().getString(R.string.POSTPAID_HOME), "201"));
            }
            if (session.getEnableLandline().equals("true")) {
                billList.add(new HomeTabBean(202, R.drawable.ic_telephone, getResources().getString(R.string.LANDLINE_HOME), "202"));
            }
            if (session.getEnableBroadband().equals("true")) {
                billList.add(new HomeTabBean(203, R.drawable.ic_router, getResources().getString(R.string.BROADBAND_HOME), "203"));
            }
            if (session.getEnableElectricity().equals("true")) {
                billList.add(new HomeTabBean(204, R.drawable.ic_elect, getResources().getString(R.string.ELECTRICITY_HOME), "204"));
            }
            if (session.getEnableGas().equals("true")) {
                billList.add(new HomeTabBean(205, R.drawable.ic_gas_icon, getResources().getString(R.string.GAS_HOME), "205"));
            }
            if (session.getEnableWaterbill().equals("true")) {
                billList.add(new HomeTabBean(206, R.drawable.ic_water, getResources().getString(R.string.WATER_HOME), "206"));
            }
            if (session.LOGIN_RESPONSE().isEnableutilities()) {
                billList.add(new HomeTabBean(27, R.drawable.ic_utilities, getResources().getString(R.string.TITLE_UTILITIES_HOME), "27"));
            }
            if (session.enablefastag().equals("true")) {
                billList.add(new HomeTabBean(104, R.drawable.ic_fastag, getResources().getString(R.string.fastag_HOME), "104"));
            }

            if (session.enablecabletv().equals("true")) {
                billList.add(new HomeTabBean(105, R.drawable.ic_cabletv, getResources().getString(R.string.cabletv_HOME), "105"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return billList;
    }

    public final void PanelIconBills() {
        try {
            if (getBillList().size() > 0) {
                adapter = new HomeTabAdapter(getActivity(), getBillList(), "");
                gridviewtab_bill.setAdapter(adapter);
                gridviewtab_bill.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Each bill branch opens OperatorsActivity with its own title resource and
                        // select-type key; those two extras are the only difference between the
                        // branches.
                        int id_ = getBillList().get(position).getId();
                        if (id_ == 201) {
                            Intent intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConfig.TITLE, getActivity().getResources().getString(R.string.TITLE_POSTPAID_HOME));
                            intent.putExtra(AppConfig.SELECTTYPE, AppConfig.Postpaid);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (id_ == 202) {
                            Intent intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConfig.TITLE, getActivity().getResources().getString(R.string.TITLE_LANDLINE_HOME));
                            intent.putExtra(AppConfig.SELECTTYPE, AppConfig.Landline);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (id_ == 203) {
                            Intent intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConfig.TITLE, getActivity().getResources().getString(R.string.TITLE_BROADBAND_HOME));
                            intent.putExtra(AppConfig.SELECTTYPE, AppConfig.Broadband);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (id_ == 204) {
                            Intent intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConfig.TITLE, getActivity().getResources().getString(R.string.TITLE_ELECTRICITY_HOME));
                            intent.putExtra(AppConfig.SELECTTYPE, AppConfig.Electricity);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (id_ == 205) {
                            Intent intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConfig.TITLE, getActivity().getResources().getString(R.string.TITLE_GAS_HOME));
                            intent.putExtra(AppConfig.SELECTTYPE, AppConfig.Gas);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (id_ == 206) {
                            Intent intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConfig.TITLE, getActivity().getResources().getString(R.string.TITLE_WATER_HOME));
                            intent.putExtra(AppConfig.SELECTTYPE, AppConfig.Water);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (id_ == 26) {
                            Intent intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConfig.TITLE, getActivity().getResources().getString(R.string.TITLE_WALLET_HOME));
                            intent.putExtra(AppConfig.SELECTTYPE, AppConfig.WALLET_RECHARGE);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (id_ == 27) {
                            Intent intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConfig.TITLE, getActivity().getResources().getString(R.string.TITLE_UTILITIES_HOME));
                            intent.putExtra(AppConfig.SELECTTYPE, AppConfig.Utilities);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (id_ == 104) {
                            Intent intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConfig.TITLE, getActivity().getResources().getString(R.string.TITLE_FASTAG_HOME));
                            intent.putExtra(AppConfig.SELECTTYPE, AppConfig.FASTag);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (id_ == 105) {
                            Intent intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConfig.TITLE, getActivity().getResources().getString(R.string.TITLE_CABLETV_HOME));
                            intent.putExtra(AppConfig.SELECTTYPE, AppConfig.Cable_TV);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        }
                    }
                });
            } else {
                view.findViewById(R.id.services_tab_bill).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Tiles 296 and 299 both depend on the insurance flag, so they appear or vanish together. The
     * traffic-challan label comes from an AppConfig constant rather than a string resource, unlike
     * the other labels here.
     */
    public List<HomeTabBean> getUtilityList() {
        List<HomeTabBean> UtilityList = new ArrayList<>();
        try {
            if (session.getEnableInsurence().equals("true")) {
                UtilityList.add(new HomeTabBean(296, R.drawable.lic_logo, getResources().getString(R.string.LIC_HOME), "296"));
            }
            if (session.getEnableInsurence().equals("true")) {
                UtilityList.add(new HomeTabBean(299, R.drawable.ic_umbrella, getResources().getString(R.string.INSURANCE_HOME), "299"));
            }
            if (session.enableloan().equals("true")) {
                UtilityList.add(new HomeTabBean(301, R.drawable.ic_loan, getResources().getString(R.string.loan_HOME), "301"));
            }
            if (session.getEnableTrafficchallan().equals("true")) {
                UtilityList.add(new HomeTabBean(300, R.drawable.ic_challan, AppConfig.CHALLAN_HOME, "300"));
            }
            if (session.enableclubsandassociations().equals("true")) {
                UtilityList.add(new HomeTabBean(302, R.drawable.ic_club, getResources().getString(R.string.clubsandassociations_HOME), "302"));
            }
            if (session.enablecreditcard().equals("true")) {
                UtilityList.add(new HomeTabBean(303, R.drawable.ic_crdr, getResources().getString(R.string.creditcard_HOME), "303"));
            }
            if (session.enableeducationfees().equals("true")) {
                UtilityList.add(new HomeTabBean(304, R.drawable.ic_edufees, getResources().getString(R.string.educationfees_HOME), "304"));
            }
            if (session.enablehealthinsurance().equals("true")) {
                UtilityList.add(new HomeTabBean(305, R.drawable.ic_healthinsurance, getResources().getString(R.string.healthinsurance_HOME), "305"));
            }
            if (session.enablehospital().equals("true")) {
                UtilityList.add(new HomeTabBean(306, R.drawable.ic_hospital, getResources().getString(R.string.hospital_HOME), "306"));
            }
            if (session.enablehousingsociety().equals("true")) {
                UtilityList.add(new HomeTabBean(307, R.drawable.ic_housing, getResources().getString(R.string.housingsociety_HOME), "307"));
            }
            if (session.enablelifeinsurance().equals("true")) {
                UtilityList.add(new HomeTabBean(308, R.drawable.ic_life_insu, getResources().getString(R.string.lifeinsurance_HOME), "308"));
            }
            if (session.enablelpggas().equals("true")) {
                UtilityList.add(new HomeTabBean(309, R.drawable.ic_gas_icon, getResources().getString(R.string.lpggas_HOME), "309"));
            }
            if (session.enablemunicipalservices().equals("true")) {
                UtilityList.add(new HomeTabBean(310, R.drawable.ic_municipalservices, getResources().getString(R.string.municipalservices_HOME), "310"));
            }
            if (session.enablemunicipaltaxes().equals("true")) {
                UtilityList.add(new HomeTabBean(311, R.drawable.ic_municipaltaxes, getResources().getString(R.string.municipaltaxes_HOME), "311"));
            }

            if (session.enablemutualfund().equals("true")) {
                UtilityList.add(new HomeTabBean(312, R.drawable.ic_mutualfund, getResources().getString(R.string.mutualfund_HOME), "312"));
            }

            if (session.enablesubscriptionfees().equals("true")) {
                UtilityList.add(new HomeTabBean(313, R.drawable.ic_subfees, getResources().getString(R.string.subscriptionfees_HOME), "313"));
            }

        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return UtilityList;
    }

    public final void PanelIconUtility() {
        try {
            if (!getUtilityList().isEmpty()) {
                adapter = new HomeTabAdapter(getActivity(), getUtilityList(), "");
                gridviewtab_Utility.setAdapter(adapter);
                gridviewtab_Utility.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        int id_ = getUtilityList().get(position).getId();
                        // Tile 296 skips the operator list and opens DyanmicActivity for one fixed
                        // operator code; its icon address joins the image base, the session icon
                        // path, the operator name constant and the icon format.
                        if (id_ == 296) {
                            Intent intent = new Intent(getActivity(), DyanmicActivity.class);
                            intent.putExtra(AppConfig.SELECTTYPE, AppConfig.Insurance);
                            intent.putExtra(AppConfig.OPCODE, "LIFE00000NATL6");
                            intent.putExtra(AppConfig.OPICON, AppConfig.IMG_URL + session.getIconPath() + AppConfig.LIC_NAME + AppConfig.ICON_FORMAT);
                            intent.putExtra(AppConfig.OPNAME, AppConfig.LIC_NAME);
                            intent.putExtra(AppConfig.TITLE, AppConfig.LIC_NAME);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (id_ == 297) {
                            Intent intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConfig.TITLE, getActivity().getResources().getString(R.string.TITLE_DTH_CONN_HOME));
                            intent.putExtra(AppConfig.SELECTTYPE, AppConfig.DTHCONNS);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (id_ == 298) {
                            Intent intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConfig.TITLE, getActivity().getResources().getString(R.string.TITLE_GAS_HOME));
                            intent.putExtra(AppConfig.SELECTTYPE, AppConfig.Gas);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (id_ == 299) {
                            Intent intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConfig.TITLE, getActivity().getResources().getString(R.string.TITLE_INSURANCE_HOME));
                            intent.putExtra(AppConfig.SELECTTYPE, AppConfig.Insurance);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);

                        } else if (id_ == 300) {
                            // The challan tile passes the same AppConfig constant as both title
                            // and select type.
                            Intent intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConfig.TITLE, AppConfig.TRAFFIC_CHALLAN);
                            intent.putExtra(AppConfig.SELECTTYPE, AppConfig.TRAFFIC_CHALLAN);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (id_ == 301) {
                            Intent intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConfig.TITLE, getActivity().getResources().getString(R.string.TITLE_LOAN_HOME));
                            intent.putExtra(AppConfig.SELECTTYPE, AppConfig.LOAN);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (id_ == 302) {
                            Intent intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConfig.TITLE, getActivity().getResources().getString(R.string.TITLE_CLUBSANDASSOCIATIONS_HOME));
                            intent.putExtra(AppConfig.SELECTTYPE, AppConfig.Clubs_and_Associations);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (id_ == 303) {
                            Intent intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConfig.TITLE, getActivity().getResources().getString(R.string.TITLE_CREDITCARD_HOME));
                            intent.putExtra(AppConfig.SELECTTYPE, AppConfig.Credit_Card);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (id_ == 304) {
                            Intent intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConfig.TITLE, getActivity().getResources().getString(R.string.TITLE_EDUCATIONFEES_HOME));
                            intent.putExtra(AppConfig.SELECTTYPE, AppConfig.Education_Fees);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (id_ == 305) {
                            Intent intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConfig.TITLE, getActivity().getResources().getString(R.string.TITLE_HEALTHINSURANCE_HOME));
                            intent.putExtra(AppConfig.SELECTTYPE, AppConfig.Health_Insurance);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (id_ == 306) {
                            Intent intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConfig.TITLE, getActivity().getResources().getString(R.string.TITLE_HOSPITAL_HOME));
                            intent.putExtra(AppConfig.SELECTTYPE, AppConfig.Hospital);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);

                        } else if (id_ == 307) {
                            Intent intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConfig.TITLE, getActivity().getResources().getString(R.string.TITLE_HOUSINGSOCIETY_HOME));
                            intent.putExtra(AppConfig.SELECTTYPE, AppConfig.Housing_Society);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (id_ == 308) {
                            Intent intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConfig.TITLE, getActivity().getResources().getString(R.string.TITLE_LIFEINSURANCE_HOME));
                            intent.putExtra(AppConfig.SELECTTYPE, AppConfig.Life_Insurance);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (id_ == 309) {
                            Intent intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConfig.TITLE, getActivity().getResources().getString(R.string.TITLE_LPGGAS_HOME));
                            intent.putExtra(AppConfig.SELECTTYPE, AppConfig.LPG_Gas);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (id_ == 310) {
                            Intent intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConfig.TITLE, getActivity().getResources().getString(R.string.TITLE_MUNICIPALSERVICES_HOME));
                            intent.putExtra(AppConfig.SELECTTYPE, AppConfig.Municipal_Services);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (id_ == 311) {
                            Intent intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConfig.TITLE, getActivity().getResources().getString(R.string.TITLE_MUNICIPALTAXES_HOME));
                            intent.putExtra(AppConfig.SELECTTYPE, AppConfig.Municipal_Taxes);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (id_ == 312) {
                            Intent intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConfig.TITLE, getActivity().getResources().getString(R.string.TITLE_MUTUALFUND_HOME));
                            intent.putExtra(AppConfig.SELECTTYPE, AppConfig.Mutual_Fund);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);

                        } else if (id_ == 313) {
                            Intent intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConfig.TITLE, getActivity().getResources().getString(R.string.TITLE_SUBSCRIPTIONFEES_HOME));
                            intent.putExtra(AppConfig.SELECTTYPE, AppConfig.Subscription_Fees);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        }
                    }
                });
            } else {
                view.findViewById(R.id.services_tab_Utility).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Only the DTH-connection tile 401 is added here, and only when its flag is "true"; otherwise
     * the booking section is hidden.
     */
    public List<HomeTabBean> getBookingList() {
        List<HomeTabBean> bookingList = new ArrayList<>();
        try {
            if (session.getEnableDthconnection().equals("true")) {
                bookingList.add(new HomeTabBean(401, R.drawable.ic_dish_conn, getResources().getString(R.string.DTH_CONN_HOME), "401"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return bookingList;
    }

    public final void PanelIconBooking() {
        try {
            if (!getBookingList().isEmpty()) {
                adapter = new HomeTabAdapter(getActivity(), getBookingList(), "");
                gridviewtab_Booking.setAdapter(adapter);
                gridviewtab_Booking.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        int id_ = getBookingList().get(position).getId();
                        if (id_ == 399) {
                        } else if (id_ == 400) {
                            Intent intent = new Intent(getActivity(), WebViewActivity.class);
                            intent.putExtra(AppConfig.INTENT_NAME, getActivity().getResources().getString(R.string.shopping));
                            intent.putExtra(AppConfig.INTENT_BID, "");
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        } else if (id_ == 401) {
                            Intent intent = new Intent(getActivity(), OperatorsActivity.class);
                            intent.putExtra(AppConfig.TITLE, getActivity().getResources().getString(R.string.TITLE_DTH_CONN_HOME));
                            intent.putExtra(AppConfig.SELECTTYPE, AppConfig.DTHCONNS);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (id_ == 404) {
                            Intent intent = new Intent(getActivity(), JioBookingActivity.class);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else {
                            // Any id without its own branch shows the coming-soon toast.
                            Toast.makeText(getActivity(), getActivity().getString(R.string.coming_soon), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            } else {
                view.findViewById(R.id.services_tab_Booking).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Money-transfer tiles take their labels from provider names stored in the session, each with
     * a newline appended. Order is 1101, 1102, 1104, 1103, so 1104 sits before 1103 when both are
     * enabled.
     */
    public List<HomeTabBean> getDMTList() {
        List<HomeTabBean> DMTList = new ArrayList<>();
        try {
            if (session.getEnableIPay().equals("true")) {
                DMTList.add(new HomeTabBean(1101, R.drawable.ic_home_money, session.getPrefSettingsIPayName() + "\n", "1101"));
            }
            if (session.getEnableImps_EKO().equals("true")) {
                DMTList.add(new HomeTabBean(1102, R.drawable.ic_money_four, session.getPrefSettingsEkoName() + "\n", "1102"));
            }
            if (session.LOGIN_RESPONSE().isEnabledmr6()) {
                DMTList.add(new HomeTabBean(1104, R.drawable.ic_home_money, session.getPrefSettingsDmrsix() + "\n", "1104"));
            }
            if (session.getEnableImps_Clare().equals("true")) {
                DMTList.add(new HomeTabBean(1103, R.drawable.ic_money_two, session.getPrefSettingsClareName() + "\n", "1103"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return DMTList;

    }

    public final void PanelIconDMT() {
        try {
            if (!getDMTList().isEmpty()) {
                adapter = new HomeTabAdapter(getActivity(), getDMTList(), "");
                gridviewtab_dmt.setAdapter(adapter);
                gridviewtab_dmt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        int id_ = getDMTList().get(position).getId();

                        if (id_ == 1101) {

                            // The DMR type is stored before the KYC check, so it is set even when
                            // the KYC screen opens instead of the transfer screen.
                            session.setDMRType(AppConfig.IPAY_TYPE);

                            // KYC gate: when KYC is mandatory and not approved, the KYC screen
                            // opens; when it is not mandatory, the approval flag is not consulted
                            // at all.
                            if (session.LOGIN_RESPONSE().isIpaydmrkycmandatory()) {
                                if (session.LOGIN_RESPONSE().isIsipaykycapproved()) {
                                    Intent intent = new Intent(getActivity(), MoneyIPayActivity.class);
                                    getActivity().startActivity(intent);
                                    getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                                } else {
                                    Intent intent = new Intent(getActivity(), KYCIPayActivity.class);
                                    getActivity().startActivity(intent);
                                    getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                                }
                            } else {
                                Intent intent = new Intent(getActivity(), MoneyIPayActivity.class);
                                getActivity().startActivity(intent);
                                getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                            }

                        } else if (id_ == 1102) {
                            Intent intent = new Intent(getActivity(), MoneyActivity.class);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (id_ == 1103) {
                            Intent intent = new Intent(getActivity(), ClareMoneyActivity.class);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (id_ == 1104) {

                            // Tiles 1101 and 1104 both open MoneyIPayActivity; the DMR type
                            // written just before is the only difference between the two launches
                            // from here, so it has to be stored before startActivity.
                            session.setDMRType(AppConfig.DMR6_TYPE);

                            Intent intent = new Intent(getActivity(), MoneyIPayActivity.class);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        }
                    }
                });
            } else {
                view.findViewById(R.id.services_tab_dmt).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Four fixed tiles; the list can come back short or empty only if a string lookup throws,
     * which would hide the section.
     */
    public List<HomeTabBean> getSocialMediaList() {
        List<HomeTabBean> socialMediaList = new ArrayList<>();
        try {
            socialMediaList.add(new HomeTabBean(1201, R.drawable.ic_youtube_round, getResources().getString(R.string.youtube), "1201"));
            socialMediaList.add(new HomeTabBean(1202, R.drawable.ic_twitter_round, getResources().getString(R.string.twitter), "1202"));
            socialMediaList.add(new HomeTabBean(1203, R.drawable.ic_instagram_round, getResources().getString(R.string.instagram), "1203"));
            socialMediaList.add(new HomeTabBean(1204, R.drawable.ic_facebook_round, getResources().getString(R.string.facebook), "1204"));
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return socialMediaList;
    }

    public final void PanelIconSocialMedia() {
        try {
            if (!getSocialMediaList().isEmpty()) {
                adapter = new HomeTabAdapter(getActivity(), getSocialMediaList(), "");
                gridviewtab_social.setAdapter(adapter);
                gridviewtab_social.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        int id_ = getSocialMediaList().get(position).getId();

                        // Each tile opens its AppConfig address with ACTION_VIEW; startActivity
                        // throws ActivityNotFoundException when no installed app can handle the
                        // address.
                        if (id_ == 1201) {
                            Intent i = new Intent(Intent.ACTION_VIEW);
                            i.setData(Uri.parse(AppConfig.YOUTUBE));
                            startActivity(i);
                        } else if (id_ == 1202) {
                            Intent i = new Intent(Intent.ACTION_VIEW);
                            i.setData(Uri.parse(AppConfig.TWITTER));
                            startActivity(i);
                        } else if (id_ == 1203) {
                            Intent i = new Intent(Intent.ACTION_VIEW);
                            i.setData(Uri.parse(AppConfig.INSTA));
                            startActivity(i);
                        } else if (id_ == 1204) {
                            Intent i = new Intent(Intent.ACTION_VIEW);
                            i.setData(Uri.parse(AppConfig.FB));
                            startActivity(i);
                        }
                    }
                });
            } else {
                view.findViewById(R.id.services_tab_social).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
    /**
     * Role decides the entries: each dealer role gets add-user 1701 and downline history 1707;
     * credit tile 1702 needs allowAdd and is labelled CR_DR only when reversal is also allowed,
     * otherwise CR. The MDealer list 1703 is offered only to SDealer, the Dealer list 1704 to
     * SDealer and MDealer, and the vendor and payment-request lists to all three when flagged.
     * Example: a Dealer with allowAdd "true", allowReverse "false" and no other flags gets [1701,
     * 1702 labelled CR, 1707].
     */
    public List<HomeTabBean> getPanelList() {
        List<HomeTabBean> panellist = new ArrayList<>();
        try {
            if (session.getUSER_ROLE().equals("SDealer")) {
                panellist.add(new HomeTabBean(1701, R.drawable.ic_adduser_new, getResources().getString(R.string.ADD_USERS), "1701"));
                if (session.getAllowAdd().equals("true")) {
                    if (session.getAllowReverse().equals("true")) {
                        panellist.add(new HomeTabBean(1702, R.drawable.ic_credit_debit_new, getResources().getString(R.string.CR_DR), "1702"));
                    } else {
                        panellist.add(new HomeTabBean(1702, R.drawable.ic_credit_debit_new, getResources().getString(R.string.CR), "1702"));
                    }
                }
                if (session.getPrefAllowCreateMDealer().equals("true")) {
                    panellist.add(new HomeTabBean(1703, R.drawable.team, getResources().getString(R.string.MDEALER_LIST), "1703"));
                }
                if (session.getPrefAllowCreateDealer().equals("true")) {
                    panellist.add(new HomeTabBean(1704, R.drawable.team, getResources().getString(R.string.DEALER_LIST), "1704"));
                }
                if (session.getPrefAllowCreateVendor().equals("true")) {
                    panellist.add(new HomeTabBean(1705, R.drawable.team, getResources().getString(R.string.VENDOR_LIST), "1705"));
                }
                if (session.getAllowUserPaymentrequestlist().equals("true")) {
                    panellist.add(new HomeTabBean(1706, R.drawable.user_payment_request, getResources().getString(R.string.O_USER_PAYMENT_REQUEST), "1706"));
                }
                panellist.add(new HomeTabBean(1707, R.drawable.trans_downline, getResources().getString(R.string.R_DOWNLINE_HISTORY), "1707"));
            }
            if (session.getUSER_ROLE().equals("MDealer")) {
                panellist.add(new HomeTabBean(1701, R.drawable.ic_adduser_new, getResources().getString(R.string.ADD_USERS), "1701"));
                if (session.getAllowAdd().equals("true")) {
                    if (session.getAllowReverse().equals("true")) {
                        panellist.add(new HomeTabBean(1702, R.drawable.ic_credit_debit_new, getResources().getString(R.string.CR_DR), "1702"));
                    } else {
                        panellist.add(new HomeTabBean(1702, R.drawable.ic_credit_debit_new, getResources().getString(R.string.CR), "1702"));
                    }
                }
                if (session.getPrefAllowCreateDealer().equals("true")) {
                    panellist.add(new HomeTabBean(1704, R.drawable.team, getResources().getString(R.string.DEALER_LIST), "1704"));
                }
                if (session.getPrefAllowCreateVendor().equals("true")) {
                    panellist.add(new HomeTabBean(1705, R.drawable.team, getResources().getString(R.string.VENDOR_LIST), "1705"));
                }
                if (session.getAllowUserPaymentrequestlist().equals("true")) {
                    panellist.add(new HomeTabBean(1706, R.drawable.user_payment_request, getResources().getString(R.string.O_USER_PAYMENT_REQUEST), "1706"));
                }
                panellist.add(new HomeTabBean(1707, R.drawable.trans_downline, getResources().getString(R.string.R_DOWNLINE_HISTORY), "1707"));
            }
            if (session.getUSER_ROLE().equals("Dealer")) {
                panellist.add(new HomeTabBean(1701, R.drawable.ic_adduser_new, getResources().getString(R.string.ADD_USERS), "1701"));
                if (session.getAllowAdd().equals("true")) {
                    if (session.getAllowReverse().equals("true")) {
                        panellist.add(new HomeTabBean(1702, R.drawable.ic_credit_debit_new, getResources().getString(R.string.CR_DR), "1702"));
                    } else {
                        panellist.add(new HomeTabBean(1702, R.drawable.ic_credit_debit_new, getResources().getString(R.string.CR), "1702"));
                    }
                }
                if (session.getPrefAllowCreateVendor().equals("true")) {
                    panellist.add(new HomeTabBean(1705, R.drawable.team, getResources().getString(R.string.VENDOR_LIST), "1705"));
                }
                if (session.getAllowUserPaymentrequestlist().equals("true")) {
                    panellist.add(new HomeTabBean(1706, R.drawable.user_payment_request, getResources().getString(R.string.O_USER_PAYMENT_REQUEST), "1706"));
                }
                panellist.add(new HomeTabBean(1707, R.drawable.trans_downline, getResources().getString(R.string.R_DOWNLINE_HISTORY), "1707"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return panellist;
    }
    public final void PanelIconPanel() {
        try {
            if (getPanelList().size() > 0) {
                adapter = new HomeTabAdapter(getActivity(), getPanelList(), "");
                gridviewtab_panel.setAdapter(adapter);
                gridviewtab_panel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        int id_ = getPanelList().get(position).getId();
                        if (id_ == 1701) {
                            Intent intent = new Intent(getActivity(), CreateUserActivity.class);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (id_ == 1702) {
                            Intent intent = new Intent(getActivity(), CreditAndDebitActivity.class);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (id_ == 1703) {
                            Intent intent = new Intent(getActivity(), UserListActivity.class);
                            // UserListActivity is shared by 1703, 1704 and 1705; the ROLE extra
                            // and the transition are what the three launches pass.
                            intent.putExtra(AppConfig.ROLE, "MDealer");
                            startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        } else if (id_ == 1704) {
                            Intent intent = new Intent(getActivity(), UserListActivity.class);
                            intent.putExtra(AppConfig.ROLE, "Dealer");
                            startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        } else if (id_ == 1705) {
                            Intent intent = new Intent(getActivity(), UserListActivity.class);
                            intent.putExtra(AppConfig.ROLE, "Vendor");
                            startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        } else if (id_ == 1706) {
                            Intent intent = new Intent(getActivity(), UserPaymentRequestActivity.class);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (id_ == 1707) {
                            Intent intent = new Intent(getActivity(), DownActivity.class);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        }
                    }
                });
            } else {
                view.findViewById(R.id.services_tab_panel).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
    /**
     * Two-button add-money chooser built from the pay_alert layout and not cancelable by back or
     * an outside touch. The first button tries native UPI, then the intent-based gateway, then
     * falls back to a coming-soon toast; the second opens AddMoneyActivity only when the
     * payment-gateway flag is "true".
     */
    public final void MoneyDialog() {
        try {
            final Dialog dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setContentView(R.layout.pay_alert);
            dialog.findViewById(R.id.icici_upi).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Each button dismisses the dialog before deciding, so it closes even when the
                    // outcome is only a toast.
                    dialog.dismiss();
                    if (session.enableupinative().equals("true") && session.upinativeapi("icici")) {
                        startActivity(new Intent(getActivity(), UsingUPIActivity.class));
                        getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                    } else if (session.enablerazorpayupiintent().equals("true") && session.upinativeapi("razorpay")) {
                        startActivity(new Intent(getActivity(), UsingUPIRazorPayActivity.class));
                        getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                    } else {
                        Toast.makeText(getActivity(), getActivity().getString(R.string.coming_soon), Toast.LENGTH_SHORT).show();
                    }
                }
            });
            dialog.findViewById(R.id.addmoney).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (session.getPrefenablepg().equals("true")) {
                        Intent intent = new Intent(getActivity(), AddMoneyActivity.class);
                        getActivity().startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                    } else {
                        Toast.makeText(getActivity(), getResources().getText(R.string.coming_soon), Toast.LENGTH_SHORT).show();
                    }
                }
            });
            dialog.show();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }
    /**
     * Requests the last transactions; the reply reaches onStatus as "LAST", which rebuilds the
     * adapter from Constant.LASTTEN. Called from onCreateView and again after each SUCCESS reply,
     * so every successful refresh reloads the strip.
     */
    public final void loadLastTen() {
        try {
            if (CommonsObjects.networkCheck.checkNow(getActivity())) {
                Map<String, String> params = new HashMap<>();
                params.put(AppConfig.API_TOKEN, session.getUSER_API_TOKEN());
                params.put(AppConfig.FORMAT, AppConfig.JSON);

                LastTenListRequest.getInstance(getActivity()).serverRequest(requestListener, AppConfig.LASTTEN_URL, params);

            } else {
                new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE)
                        .setTitleText(getString(R.string.oops))
                        .setContentText(getString(R.string.network_conn))
                        .show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
    public void getsliderimages() {
        try {
            if (CommonsObjects.networkCheck.checkNow(getActivity())) {
                Map<String, String> params = new HashMap<>();
                params.put(AppConfig.API_TOKEN, session.getUSER_API_TOKEN());
                params.put(AppConfig.FORMAT, AppConfig.JSON);

                // The reply status "899" makes onStatus call setBannerSlider, which reads
                // Constant.BANNER at that moment.
                SliderImageRequest.getInstance(getActivity()).serverRequest(requestListener, AppConfig.USER_GETSLIDER_URL, params);

            } else {
                new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE)
                        .setTitleText(getString(R.string.oops))
                        .setContentText(getString(R.string.network_conn))
                        .show();
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }
    public void getsliderimages2() {
        try {
            if (CommonsObjects.networkCheck.checkNow(getActivity())) {
                Map<String, String> params = new HashMap<>();
                params.put(AppConfig.API_TOKEN, session.getUSER_API_TOKEN());
                params.put(AppConfig.FORMAT, AppConfig.JSON);

                // Uses its own request class and URL; the reply status "900" fills the bottom
                // slider from Constant.BANNER2.
                SliderImage2Request.getInstance(getActivity()).serverRequest(requestListener, AppConfig.USER_GETSLIDER2_URL, params);

            } else {
                new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE)
                        .setTitleText(getString(R.string.oops))
                        .setContentText(getString(R.string.network_conn))
                        .show();
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }
    /**
     * Re-verifies the stored token for the stored user name against the verify-token URL with an
     * empty parameter map. In onStatus, SUCCESS refreshes the notice, notifies the captured
     * custom-tab listener and reloads the last-ten strip, while LOGINOTP or FAILED return to
     * LoginActivity. Called from pull-to-refresh, after a MOVE reply, after an AePS result and
     * from onUpdate.
     */
    private void userLogin() {
        try {
            if (CommonsObjects.networkCheck.checkNow(getActivity())) {
                HashMap<String, String> params = new HashMap<>();
                LoginRequest.getInstance(getActivity())
                        .serverRequest(requestListener, session.getUSER_NAME(), "1", true, AppConfig.VERIFYTOKEN_URL, params);
            } else {
                new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE)
                        .setTitleText(getString(R.string.oops))
                        .setContentText(getString(R.string.network_conn))
                        .show();
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }
    /**
     * Shows the progress dialog and sends a call-back request with the token; onStatus shows the
     * CALL reply as a success dialog titled with the status.
     */
    private void callMe() {
        try {
            if (CommonsObjects.networkCheck.checkNow(getActivity())) {
                pDialog.setMessage(getActivity().getString(R.string.please_wait));
                showDialog();
                Map<String, String> params = new HashMap<>();
                params.put(AppConfig.API_TOKEN, session.getUSER_API_TOKEN());
                params.put(AppConfig.FORMAT, AppConfig.JSON);
                CallMeRequest.getInstance(getActivity()).serverRequest(requestListener, AppConfig.CALLME_URL, params);
            } else {
                new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE)
                        .setTitleText(getString(R.string.oops))
                        .setContentText(getString(R.string.network_conn))
                        .show();
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }
    /**
     * allDevices only chooses the endpoint. Both replies are handled as "LOGOUT" in onStatus.
     */
    public void Logout(boolean allDevices) {
        try {
            if (CommonsObjects.networkCheck.checkNow(getActivity())) {
                Map<String, String> params = new HashMap<>();
                params.put(AppConfig.API_TOKEN, session.getUSER_API_TOKEN());
                params.put(AppConfig.FORMAT, AppConfig.JSON);
                if (allDevices) {
                    LogoutRequest.getInstance(getActivity()).serverRequest(requestListener, AppConfig.USER_LOGOUT_ALL_DEVICES_URL, params);
                } else {
                    LogoutRequest.getInstance(getActivity()).serverRequest(requestListener, AppConfig.USER_LOGOUT_URL, params);
                }
            } else {
                new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE)
                        .setTitleText(getString(R.string.oops))
                        .setContentText(getString(R.string.network_conn))
                        .show();
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }
    /**
     * Single dispatcher for every request given requestListener. It always stops the refresh
     * spinner and hides the progress dialog first, since any of those requests may have started
     * them, then matches the status string exactly; an unmatched status shows the generic server
     * error, and a thrown exception is only recorded.
     */
    @Override
    public void onStatus(String status, final String message) {
        try {
            swipeRefreshLayout.setRefreshing(false);
            hideDialog();
            if (status.equals("LAST")) {
                // A new adapter is built on each LAST reply over the current Constant.LASTTEN
                // list; the adapter keeps a reference to that list object rather than a copy.
                lasthorizontaladapter = new LastHorizontalAdapter(Constant.LASTTEN);
                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                lastten_horizontal_recycler_view.setLayoutManager(mLayoutManager);
                lastten_horizontal_recycler_view.setAdapter(lasthorizontaladapter);
            } else if (status.equals("SUCCESS")) {
                // This branch only updates the text; the row's visibility is changed only in the
                // else branch, which hides it for a notice of one character or less.
                if (session.getUSER_APP_NOTICE().length() > 1) {
                    noticeText.setText(Html.fromHtml(session.getUSER_APP_NOTICE()));
                    noticeText.setSingleLine(true);
                    noticeText.setSelected(true);
                } else {
                    view.findViewById(R.id.notice).setVisibility(View.GONE);
                }
                // Uses the listener captured in onCreate, not the current static slot, and passes
                // the fixed strings "1" and "2".
                if (custom_balUpdateListener != null) {
                    custom_balUpdateListener.onUpdate(session, null, "1", "2");
                }
                loadLastTen();
            } else if (status.equals("LOGINOTP")) {
                // LOGINOTP and FAILED both replace the host activity with the login screen and
                // finish it.
                startActivity(new Intent(getActivity(), LoginActivity.class));
                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
            } else if (status.equals("MOVE")) {
                new SweetAlertDialog(getActivity(), SweetAlertDialog.SUCCESS_TYPE)
                        .setTitleText(getString(R.string.success))
                        .setContentText(message)
                        .show();
                // After a successful wallet move the session is re-verified, so the notice, custom
                // tab and last-ten strip reload through the SUCCESS branch.
                userLogin();
            } else if (status.equals("899")) {
                setBannerSlider();
            } else if (status.equals("900")) {
                setBannerSliderBottom();
            } else if (status.equals("CALL")) {
                new SweetAlertDialog(getActivity(), SweetAlertDialog.SUCCESS_TYPE)
                        .setTitleText(status)
                        .setContentText(message)
                        .show();
            } else if (status.equals("LOGOUT")) {
                // Overwrites the stored token and login state with AppConfig's logout values, then
                // tells the custom tab through the current static slot. The toast concatenates the
                // message onto an empty string, so a null message shows as "null".
                session.setApiToken(AppConfig.USER_LOGOUT, AppConfig.USER_TOKEN, AppConfig.USER_TOKEN);
                if (AppConfig.BALUPDATELISTENER_CUSTOMTAB != null) {
                    AppConfig.BALUPDATELISTENER_CUSTOMTAB.onUpdate(session, null, "", "logout");
                }
                Toast.makeText(getActivity(), "" + message, Toast.LENGTH_LONG).show();
            } else if (status.equals("101")) {
                new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE)
                        .setTitleText(getString(R.string.oops))
                        .setContentText(message)
                        .show();
            } else if (status.equals("1317")) {

                // Status "1317" and "876" both open KycActivity with SELECTTYPE "false", while the
                // menu's KYC entry passes "true"; 876 first shows the server message as a centred
                // toast.
                Intent intent = new Intent(getActivity(), KycActivity.class);
                intent.putExtra(AppConfig.SELECTTYPE, "false");
                getActivity().startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);

            } else if (status.equals("1282")) {

                // Status "1282" and "302" both open the OTP dialog with the server message as its
                // summary.
                OTPDialog(message);

            } else if (status.equals("876")) {
                Toast toast = Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                Intent intent = new Intent(getActivity(), KycActivity.class);
                intent.putExtra(AppConfig.SELECTTYPE, "false");
                getActivity().startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
            } else if (status.equals("302")) {

                OTPDialog(message);

            }  else if (status.equals("FAILED")) {
                startActivity(new Intent(getActivity(), LoginActivity.class));
                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
            } else if (status.equals("ERROR")) {
                new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE)
                        .setTitleText(getString(R.string.oops))
                        .setContentText(message)
                        .show();
            } else {
                new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE)
                        .setTitleText(getString(R.string.oops))
                        .setContentText(getString(R.string.server))
                        .show();
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }
    @Override
    public void onUpdate(SessionManager session, RechargeBean recharge, String response, String format) {
        try {
            if (session != null && recharge != null) {
                // userLogin runs whenever both session and recharge are non-null, before and
                // regardless of the reference-id and STATUS checks.
                userLogin();
                if (!session.apirefid().isEmpty()) {
                    if (response.equals("STATUS")) {
                        // Status polling only starts when a recharge was passed in, a reference id
                        // is stored and response is exactly "STATUS". The check itself runs 10
                        // seconds later (see Check_Status).
                        Check_Status();

                    }
                }
            } else if (format.equals("log")) {
                // A logout request is sent only when session or recharge is null and format is
                // "log". A non-null pair never reaches this branch, even with format "log".
                Logout(false);
            }
            // Checked on every update; init runs only when no screen has initialised the loader
            // yet.
            ImageLoader imageloader = ImageLoader.getInstance();
            if (!imageloader.isInited()) {
                imageloader.init(ImageLoaderConfiguration.createDefault(getActivity()));
            }

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }
    /**
     * Replaces the top slider's banners with one RemoteBanner per entry of Constant.BANNER,
     * encoding spaces as %20, so "a b.png" becomes "a%20b.png" while other characters are left as
     * they are. An empty list yields a single transparent drawable, so the slider is never given
     * an empty list. The click listener is registered but does nothing.
     */
    public final void setBannerSlider() {
        try {

            final List<Banner> remoteBanners = new ArrayList<>();

            if (Constant.BANNER.size() > 0) {
                for (int i = 0; i < Constant.BANNER.size(); i++) {
                    remoteBanners.add(new RemoteBanner(Constant.BANNER.get(i).getBannerurl().replaceAll(" ", "%20")));
                }
            } else {
                remoteBanners.add(new DrawableBanner(R.drawable.ic_transparent));
            }
            bannerSlider.setBanners(remoteBanners);
            bannerSlider.setOnBannerClickListener(new OnBannerClickListener() {
                @Override
                public void onClick(int position) {
                }
            });
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }
    /**
     * Same as setBannerSlider for the bottom slider, fed by Constant.BANNER2, with the logo
     * drawable as the single fallback banner.
     */
    public final void setBannerSliderBottom() {
        try {

            final List<Banner> remoteBanners = new ArrayList<>();

            if (Constant.BANNER2.size() > 0) {
                for (int i = 0; i < Constant.BANNER2.size(); i++) {
                    remoteBanners.add(new RemoteBanner(Constant.BANNER2.get(i).getBannerurl().replaceAll(" ", "%20")));
                }
            } else {
                remoteBanners.add(new DrawableBanner(R.drawable.logo));
            }
            bannerSlider2.setBanners(remoteBanners);
            bannerSlider2.setOnBannerClickListener(new OnBannerClickListener() {
                @Override
                public void onClick(int position) {
                }
            });
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }
    /**
     * Requests offer data; called only from the offers strip's tile 2, right before OffersDialog
     * opens.
     */
    private void userOffers() {
        try {
            if (CommonsObjects.networkCheck.checkNow(getActivity())) {
                Map<String, String> params = new HashMap<>();
                params.put(AppConfig.API_TOKEN, session.getUSER_API_TOKEN());
                params.put(AppConfig.FORMAT, AppConfig.JSON);

                OffersRequest.getInstance(getActivity()).serverRequest(requestListener, AppConfig.OFFERDATA_URL, params);
            } else {
                new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE)
                        .setTitleText(getString(R.string.oops))
                        .setContentText(getString(R.string.network_conn))
                        .show();
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }
    /**
     * Both helpers check isShowing, so a second show or a hide on a closed dialog does nothing.
     * Because pDialog is shared, a reply to one request closes the dialog that another pending
     * request opened.
     */
    private void showDialog() {
        if (!pDialog.isShowing()) {
            pDialog.show();
        }
    }
    private void hideDialog() {
        if (pDialog.isShowing()) {
            pDialog.dismiss();
        }
    }
    /**
     * Offer tiles in display order: cashback 1, ISO certificate 4, today's offers 2 when the
     * offers flag is "true", then refer 3. The icons are raw animation resources, not drawables,
     * which is why the offers adapter loads them with setAnimation. Example: flag "false" gives
     * ids [1, 4, 3].
     */
    public List<HomeTabBean> getOffersList() {
        List<HomeTabBean> offerslist = new ArrayList<>();
        try {
            offerslist.add(new HomeTabBean(1, R.raw.cashback, getResources().getString(R.string.offers_cashback), "1"));
            offerslist.add(new HomeTabBean(4, R.raw.certificate, getResources().getString(R.string.iso_cert), "4"));
            if (session.getPrefEnableOffers().equals("true")) {
                offerslist.add(new HomeTabBean(2, R.raw.gift, getResources().getString(R.string.offers_today), "2"));
            }
            offerslist.add(new HomeTabBean(3, R.raw.referearn, getResources().getString(R.string.offers_Refer), "3"));
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        return offerslist;
    }

    /**
     * Launches another installed app through its launch intent, or shows a toast when
     * isAppInstalled reports the package missing.
     */
    public final void openApp(String packageName) {
        try {
            if (isAppInstalled(getActivity(), packageName)) {
                startActivity(getActivity().getPackageManager().getLaunchIntentForPackage(packageName));
            } else {
                Toast.makeText(getActivity(), "App not installed", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Presence test: asking PackageManager for the package info either succeeds, meaning
     * installed, or throws NameNotFoundException, meaning not found; the returned info itself is
     * discarded.
     */
    public static boolean isAppInstalled(Activity activity, String packageName) {
        PackageManager pm = activity.getPackageManager();
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {

            return false;
        }
    }
    /**
     * Amount dialog for tile 1005, built from the move_wallet layout with its own icon and title
     * and not cancelable by back or an outside touch. Cancel only dismisses; submit validates the
     * amount and hands it to MoveWallet(String).
     */
    public final void MoveWallet() {
        try {
            final Dialog dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setContentView(R.layout.move_wallet);
            ImageView icon = dialog.findViewById(R.id.icon);
            icon.setImageDrawable(getResources().getDrawable(R.drawable.loan_repay));
            TextView title = dialog.findViewById(R.id.title);
            title.setText(getString(R.string.dmr_main));
            final EditText amt = dialog.findViewById(R.id.amt);
            final TextView erroramt = dialog.findViewById(R.id.erroramt);
            Button cancel = dialog.findViewById(R.id.cancel);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            Button btn_submit = dialog.findViewById(R.id.btn_submit);
            btn_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any non-blank text is accepted after trimming: "  250 " is sent as "250",
                    // while "   " only shows the error label and keeps the dialog open; no numeric
                    // check is made here.
                    if (amt.getText().toString().trim().length() < 1) {
                        erroramt.setVisibility(View.VISIBLE);
                    } else {
                        dialog.dismiss();
                        erroramt.setVisibility(View.GONE);
                        MoveWallet(amt.getText().toString().trim());
                    }
                }
            });
            dialog.show();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }
    /**
     * Same dialog and validation as MoveWallet() with a different icon and title; its amount goes
     * to MoveWallet_Main_DMR(String).
     */
    public final void MoveWallet_Main_DMR() {
        try {
            final Dialog dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setContentView(R.layout.move_wallet);
            ImageView icon = dialog.findViewById(R.id.icon);
            icon.setImageDrawable(getResources().getDrawable(R.drawable.ic_wallet_s));
            TextView title = dialog.findViewById(R.id.title);
            title.setText(getString(R.string.main_dmr));
            final EditText amt = dialog.findViewById(R.id.amt);
            final TextView erroramt = dialog.findViewById(R.id.erroramt);
            Button cancel = dialog.findViewById(R.id.cancel);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            Button btn_submit = dialog.findViewById(R.id.btn_submit);
            btn_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (amt.getText().toString().trim().length() < 1) {
                        erroramt.setVisibility(View.VISIBLE);
                    } else {
                        dialog.dismiss();
                        erroramt.setVisibility(View.GONE);
                        MoveWallet_Main_DMR(amt.getText().toString().trim());
                    }
                }
            });
            dialog.show();

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }
    /**
     * Sends the amount with the API token to the move-wallet URL; the MOVE reply in onStatus shows
     * a success dialog and re-verifies the session.
     */
    public void MoveWallet(String amount) {
        try {
            if (CommonsObjects.networkCheck.checkNow(getActivity())) {
                pDialog.setMessage("Please wait...");
                showDialog();
                Map<String, String> params = new HashMap<>();
                params.put(AppConfig.API_TOKEN, session.getUSER_API_TOKEN());
                params.put(AppConfig.AMT, amount);
                params.put(AppConfig.FORMAT, AppConfig.JSON);
                MoveRequest.getInstance(getActivity()).serverRequest(requestListener, AppConfig.MOVE_WALLET_URL, params);
            } else {
                new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE)
                        .setTitleText(getActivity().getString(R.string.oops))
                        .setContentText(getActivity().getString(R.string.network_conn))
                        .show();
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }
    /**
     * Identical request to MoveWallet(String) except for the target URL; both replies are handled
     * by the same MOVE branch in onStatus.
     */
    public void MoveWallet_Main_DMR(String amount) {
        try {
            if (CommonsObjects.networkCheck.checkNow(getActivity())) {
                pDialog.setMessage("Please wait...");
                showDialog();
                Map<String, String> params = new HashMap<>();
                params.put(AppConfig.API_TOKEN, session.getUSER_API_TOKEN());
                params.put(AppConfig.AMT, amount);
                params.put(AppConfig.FORMAT, AppConfig.JSON);
                MoveRequest.getInstance(getActivity()).serverRequest(requestListener, AppConfig.MOVE_WALLET_MAIN_DMR_URL, params);
            } else {
                new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE)
                        .setTitleText(getActivity().getString(R.string.oops))
                        .setContentText(getActivity().getString(R.string.network_conn))
                        .show();
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
    /**
     * Shows the offers title and HTML content already stored in the session in a WebView. It runs
     * right after userOffers sends its request, so it displays the stored values, not that
     * request's reply. Unlike the other dialogs here it stays cancelable.
     */
    private void OffersDialog() {
        try {
            final Dialog dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setContentView(R.layout.offers);
            TextView title = dialog.findViewById(R.id.title);
            title.setText(session.getPrefTitle());
            WebView content = dialog.findViewById(R.id.content);
            // Initial scale 1 with a wide viewport, zoom controls and both scroll bars let wide
            // HTML be zoomed and panned inside the dialog.
            content.setInitialScale(1);
            content.getSettings().setUseWideViewPort(true);

            content.setScrollbarFadingEnabled(true);
            content.setVerticalScrollBarEnabled(true);
            content.setHorizontalScrollBarEnabled(true);

            content.getSettings().setBuiltInZoomControls(true);
            // A null base URL means relative links in the HTML resolve against about:blank; the
            // content is loaded as text/html in UTF-8.
            content.loadDataWithBaseURL(null, session.getPrefContent(), "text/html", "utf-8", null);
            dialog.show();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }
    /**
     * Writes the bitmap as PNG to a fixed file in the cache's images folder, replacing the
     * previous one each time, and returns a content URI from FileProvider. The authority must
     * match a provider declared in the manifest and the folder must lie within its configured
     * paths, or getUriForFile throws. PNG is lossless, so the quality value is ignored; on any
     * failure the error message is toasted and null is returned.
     */
    public final Uri getImageToShare(Bitmap bitmap) {
        File imagefolder = new File(getActivity().getCacheDir(), "images");
        Uri uri = null;
        try {
            // mkdirs returns false when the folder already exists; the result is not needed, since
            // the write below fails on its own if the folder is missing.
            imagefolder.mkdirs();
            File file = new File(imagefolder, "shared_image.png");
            FileOutputStream outputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, outputStream);
            outputStream.flush();
            outputStream.close();
            uri = FileProvider.getUriForFile(getActivity(), "com.anni.shareimage.fileprovider", file);
        } catch (Exception e) {
            Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
        }
        return uri;
    }
    /**
     * Renders a view into an ARGB_8888 bitmap of its current size, painting its background, or
     * plain white, before the view itself so transparent areas are filled. The view must already
     * be laid out: a zero width or height makes createBitmap throw, which is caught and leaves the
     * result null.
     */
    private Bitmap getBitmapFromView(View view) {
        Bitmap returnedBitmap = null;
        try {
            returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(returnedBitmap);
            Drawable bgDrawable = view.getBackground();
            if (bgDrawable != null) {
                bgDrawable.draw(canvas);
            } else {
                canvas.drawColor(Color.WHITE);
            }
            view.draw(canvas);

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
        return returnedBitmap;
    }
    /**
     * Binds the recent-transactions strip. Each status branch sets every field of the holder, so a
     * recycled holder never keeps values from an earlier row; only the pending branch shows the
     * spinner, known statuses take their colour from AppConfig and any other status is black.
     */
    public class LastHorizontalAdapter extends RecyclerView.Adapter<LastHorizontalAdapter.MyViewHolder> {

        /**
         * Holds the list object passed in, so later changes to that same object show on the next
         * bind without a copy being made.
         */
        public List<LastTenBean> horizontalList;

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView amt, mn, status_first, provider, time;
            public ProgressBar loading;
            public ImageView provider_icon;

            /**
             * Looks up each row's views once per holder, so binding does not search the view tree
             * again.
             */
            public MyViewHolder(View view) {
                super(view);
                loading =view.findViewById(R.id.loading);
                mn = view.findViewById(R.id.mn);
                amt = view.findViewById(R.id.amt);
                status_first = view.findViewById(R.id.status_first);
                provider_icon = view.findViewById(R.id.provider_icon);
                provider = view.findViewById(R.id.provider);
                time = view.findViewById(R.id.time);
            }
        }


        public LastHorizontalAdapter(List<LastTenBean> horizontalList) {
            this.horizontalList = horizontalList;
        }

        @Override
        public LastHorizontalAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.hori_view_last, parent, false);

            return new LastHorizontalAdapter.MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final LastHorizontalAdapter.MyViewHolder holder, final int position) {
            try {

                if (horizontalList.size() > 0) {
                    if (horizontalList != null) {

                        // The status must equal one of AppConfig's status texts exactly; a
                        // difference in letter case falls through to the final black branch.
                        if (horizontalList.get(position).getStatus().equals(AppConfig.SUCCESS_TEXT)) {
                            holder.loading.setVisibility(View.GONE);

                            // The amount is parsed as a double and printed with Java's default
                            // formatting, so "10" shows as "10.0" and "99.5" as "99.5"; a
                            // non-numeric amount throws, and the outer catch leaves the rest of
                            // this row unbound.
                            holder.amt.setText("" + Double.valueOf(horizontalList.get(position).getAmt()));
                            holder.mn.setText(horizontalList.get(position).getMn());
                            holder.status_first.setText(horizontalList.get(position).getStatus());
                            holder.status_first.setTextColor(Color.parseColor(AppConfig.SUCCESS));
                            holder.provider.setText(horizontalList.get(position).getProvidername());
                            // The icon address joins the files domain, the icon path, the provider
                            // name and the icon format; the name is used as given, without the
                            // space encoding applied to banner URLs.
                            ImageUtil.displayImage(holder.provider_icon, session.filesdomain() + session.getIconPath() + horizontalList.get(position).getProvidername() + AppConfig.ICON_FORMAT, null);
                            try {
                                // A timestamp equal to AppConfig.NULL is shown as it is; anything
                                // else is parsed and reformatted, and a parse failure also falls
                                // back to the raw text.
                                if (!horizontalList.get(position).getTimestamp().equals(AppConfig.NULL)) {
                                    Date date = DateTimeHelper.parseDateFormat(horizontalList.get(position).getTimestamp());
                                    holder.time.setText(DateTimeHelper.toPostDateTime(date));
                                } else {
                                    holder.time.setText(horizontalList.get(position).getTimestamp());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                holder.time.setText(horizontalList.get(position).getTimestamp());
                                FirebaseCrashlytics.getInstance().recordException(e);
                            }
                        } else if (horizontalList.get(position).getStatus().equals(AppConfig.PENDING_TEXT)) {
                            // Only the pending state shows the loading indicator; every other
                            // branch hides it explicitly for recycled rows.
                            holder.loading.setVisibility(View.VISIBLE);
                            holder.amt.setText("" + Double.valueOf(horizontalList.get(position).getAmt()));
                            holder.mn.setText(horizontalList.get(position).getMn());
                            holder.status_first.setText(horizontalList.get(position).getStatus());
                            holder.status_first.setTextColor(Color.parseColor(AppConfig.PENDING));
                            holder.provider.setText(horizontalList.get(position).getProvidername());
                            ImageUtil.displayImage(holder.provider_icon, session.filesdomain() + session.getIconPath() + horizontalList.get(position).getProvidername() + AppConfig.ICON_FORMAT, null);
                            try {
                                if (!horizontalList.get(position).getTimestamp().equals(AppConfig.NULL)) {
                                    Date date = DateTimeHelper.parseDateFormat(horizontalList.get(position).getTimestamp());
                                    holder.time.setText(DateTimeHelper.toPostDateTime(date));
                                } else {
                                    holder.time.setText(horizontalList.get(position).getTimestamp());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                holder.time.setText(horizontalList.get(position).getTimestamp());
                                FirebaseCrashlytics.getInstance().recordException(e);
                            }
                        } else if (horizontalList.get(position).getStatus().equals(AppConfig.FAILED_TEXT)) {
                            holder.loading.setVisibility(View.GONE);
                            holder.mn.setText(horizontalList.get(position).getMn());
                            holder.amt.setText("" + Double.valueOf(horizontalList.get(position).getAmt()));
                            holder.status_first.setText(horizontalList.get(position).getStatus());
                            holder.status_first.setTextColor(Color.parseColor(AppConfig.FAILED));
                            holder.provider.setText(horizontalList.get(position).getProvidername());
                            ImageUtil.displayImage(holder.provider_icon, session.filesdomain() + session.getIconPath() + horizontalList.get(position).getProvidername() + AppConfig.ICON_FORMAT, null);
                            try {
                                if (!horizontalList.get(position).getTimestamp().equals(AppConfig.NULL)) {
                                    Date date = DateTimeHelper.parseDateFormat(horizontalList.get(position).getTimestamp());
                                    holder.time.setText(DateTimeHelper.toPostDateTime(date));
                                } else {
                                    holder.time.setText(horizontalList.get(position).getTimestamp());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                holder.time.setText(horizontalList.get(position).getTimestamp());
                                FirebaseCrashlytics.getInstance().recordException(e);
                            }
                        } else if (horizontalList.get(position).getStatus().equals(AppConfig.REFUND_TEXT)) {
                            holder.loading.setVisibility(View.GONE);
                            holder.mn.setText(horizontalList.get(position).getMn());
                            holder.amt.setText("" + Double.valueOf(horizontalList.get(position).getAmt()));
                            holder.status_first.setText(horizontalList.get(position).getStatus());
                            holder.status_first.setTextColor(Color.parseColor(AppConfig.REFUND));
                            holder.provider.setText(horizontalList.get(position).getProvidername());
                            ImageUtil.displayImage(holder.provider_icon, session.filesdomain() + session.getIconPath() + horizontalList.get(position).getProvidername() + AppConfig.ICON_FORMAT, null);
                            try {
                                if (!horizontalList.get(position).getTimestamp().equals(AppConfig.NULL)) {
                                    Date date = DateTimeHelper.parseDateFormat(horizontalList.get(position).getTimestamp());
                                    holder.time.setText(DateTimeHelper.toPostDateTime(date));
                                } else {
                                    holder.time.setText(horizontalList.get(position).getTimestamp());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                holder.time.setText(horizontalList.get(position).getTimestamp());
                                FirebaseCrashlytics.getInstance().recordException(e);
                            }
                        } else {
                            holder.loading.setVisibility(View.GONE);
                            holder.amt.setText("" + Double.valueOf(horizontalList.get(position).getAmt()));
                            holder.mn.setText(horizontalList.get(position).getMn());
                            holder.status_first.setText(horizontalList.get(position).getStatus());
                            holder.status_first.setTextColor(Color.BLACK);
                            holder.provider.setText(horizontalList.get(position).getProvidername());
                            ImageUtil.displayImage(holder.provider_icon, session.filesdomain() + session.getIconPath() + horizontalList.get(position).getProvidername() + AppConfig.ICON_FORMAT, null);
                            try {
                                if (!horizontalList.get(position).getTimestamp().equals(AppConfig.NULL)) {
                                    Date date = DateTimeHelper.parseDateFormat(horizontalList.get(position).getTimestamp());
                                    holder.time.setText(DateTimeHelper.toPostDateTime(date));
                                } else {
                                    holder.time.setText(horizontalList.get(position).getTimestamp());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                holder.time.setText(horizontalList.get(position).getTimestamp());
                                FirebaseCrashlytics.getInstance().recordException(e);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }

        @Override
        public int getItemCount() {
            return horizontalList.size();
        }
    }

    /**
     * Binds the offers strip from the list built by getOffersList; the ok container of each row is
     * the click target and dispatches on the tile id.
     */
    public class OffersHorizontalAdapter extends RecyclerView.Adapter<OffersHorizontalAdapter.MyViewHolder> {

        public List<HomeTabBean> OFFERS_HORIZONTAL_LIST;

        public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public TextView offers_text;
            public LottieAnimationView offers_image;
            public LinearLayout ok;

            public MyViewHolder(View view) {
                super(view);

                offers_image = view.findViewById(R.id.offers_image);
                offers_text = view.findViewById(R.id.offers_text);
                ok = view.findViewById(R.id.ok);
                // One listener per holder; the row is found at click time through
                // getAbsoluteAdapterPosition, so dispatch does not rely on the tag set in
                // onBindViewHolder.
                view.findViewById(R.id.ok).setOnClickListener(this);
            }

            @SuppressLint("UseCompatLoadingForDrawables")
            @Override
            public void onClick(View v) {
                try {
                    if (v.getId() == R.id.ok) {
                        // Ids map to cashback 1, the offers dialog 2, refer 3 and the ISO address
                        // 4, which opens with ACTION_VIEW from the host activity.
                        if (OFFERS_HORIZONTAL_LIST.get(getAbsoluteAdapterPosition()).getId() == 1) {
                            startActivity(new Intent(getActivity(), CashBackActivity.class));
                            getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        } else if (OFFERS_HORIZONTAL_LIST.get(getAbsoluteAdapterPosition()).getId() == 2) {
                            // userOffers sends its request first; OffersDialog then opens at once
                            // from the values already stored in the session.
                            userOffers();
                            OffersDialog();
                        } else if (OFFERS_HORIZONTAL_LIST.get(getAbsoluteAdapterPosition()).getId() == 3) {
                            startActivity(new Intent(getActivity(), ReferActivity.class));
                            getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);

                        } else if (OFFERS_HORIZONTAL_LIST.get(getAbsoluteAdapterPosition()).getId() == 4) {
                            Intent i = new Intent(Intent.ACTION_VIEW);
                            i.setData(Uri.parse(AppConfig.ISO_URL));
                            getActivity().startActivity(i);
                        }
                    }
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().log(TAG);
                    FirebaseCrashlytics.getInstance().recordException(e);
                    e.printStackTrace();
                }
            }
        }

        public OffersHorizontalAdapter(List<HomeTabBean> horizontalList) {
            this.OFFERS_HORIZONTAL_LIST = horizontalList;
        }

        @NonNull
        @Override
        public OffersHorizontalAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.hori_view_offers, parent, false);

            return new OffersHorizontalAdapter.MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull final OffersHorizontalAdapter.MyViewHolder holder, final int position) {
            try {
                // Binding is skipped for an empty list; otherwise RecyclerView supplies a position
                // within range.
                if (!OFFERS_HORIZONTAL_LIST.isEmpty()) {

                    // setAnimation receives the raw resource id stored as the tile's icon.
                    holder.offers_image.setAnimation(OFFERS_HORIZONTAL_LIST.get(position).getIcon());
                    holder.offers_text.setText(OFFERS_HORIZONTAL_LIST.get(position).getName());
                    holder.ok.setTag(position);
                }
            } catch (Exception e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }

        }

        @Override
        public int getItemCount() {
            return OFFERS_HORIZONTAL_LIST.size();
        }
    }
    /**
     * Asks the server to send a KYC OTP, showing the KYC wait message meanwhile; called from tile
     * 1001 when the approval flag is exactly "false", with the reply going to onStatus.
     */
    private void RequestOTP() {
        try {
            if (CommonsObjects.networkCheck.checkNow(getActivity())) {
                pDialog.setMessage(AppConfig.PLEASE_KYC);
                showDialog();
                Map<String, String> params = new HashMap<>();
                params.put(AppConfig.API_TOKEN, session.getUSER_API_TOKEN());
                params.put(AppConfig.FORMAT, AppConfig.JSON);
                RequestOtp.getInstance(getActivity()).serverRequest(requestListener, AppConfig.REQUEST_OTP, params);
            } else {
                new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE)
                        .setTitleText(getString(R.string.oops))
                        .setContentText(getString(R.string.network_conn))
                        .show();
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }
    /**
     * Sends the entered OTP with the token to the verify-user URL; the reply is handled by
     * onStatus like any other status.
     */
    private void OTPVerify(String otp) {
        try {
            if (CommonsObjects.networkCheck.checkNow(getActivity())) {
                pDialog.setMessage(AppConfig.PLEASEWAIT);
                showDialog();
                Map<String, String> params = new HashMap<>();
                params.put(AppConfig.API_TOKEN, session.getUSER_API_TOKEN());
                params.put(AppConfig.OTP, otp);
                params.put(AppConfig.FORMAT, AppConfig.JSON);
                RequestOtpVerify.getInstance(getActivity()).serverRequest(requestListener, AppConfig.VERIFYUSER, params);
            } else {
                new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE)
                        .setTitleText(getString(R.string.oops))
                        .setContentText(getString(R.string.network_conn))
                        .show();
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * The summary argument is the server message and fills the summary line. Cancel only dismisses
     * without any request.
     */
    private void OTPDialog(String summary) {
        try {
            final Dialog dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setContentView(R.layout.kycotp);
            TextView summaryText = dialog.findViewById(R.id.summary);
            summaryText.setText(summary);
            final EditText otpInput = dialog.findViewById(R.id.input_otp);
            Button cancel = dialog.findViewById(R.id.cancel);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            Button btn_submit = dialog.findViewById(R.id.btn_submit);
            btn_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Submit needs at least two characters after trimming: "7" is ignored with no
                    // message and the dialog stays open, while " 4321 " is sent as "4321".
                    if (otpInput.getText().toString().trim().length() > 1) {
                        dialog.dismiss();
                        OTPVerify(otpInput.getText().toString().trim());
                    }
                }
            });
            dialog.show();

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }
    //EKYC
    public final void ekyc_call() {
        try {
            EKycConfig config = EkycUtil.INSTANCE.config(getActivity(), session);
            EKycApp.Companion.init(getActivity());
            EKycApp.getInstance().setEKycConfig(config);
            startActivityForResult(new Intent(getActivity(), EKycActivity.class), REQUEST_EKYC);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
    /**
     * Same preparation as ekyc_call, but with code 556, so a success result builds the AePS
     * configuration and starts the SDK instead of card swipe.
     */
    public final void ekyc_call_aeps_fingpay() {
        try {
            EKycConfig config = EkycUtil.INSTANCE.config(getActivity(), session);
            EKycApp.Companion.init(getActivity());
            EKycApp.getInstance().setEKycConfig(config);
            startActivityForResult(new Intent(getActivity(), EKycActivity.class), REQUEST_EKYC_AEPS_FINGPAY);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode == REQUEST_EKYC) {
                if (resultCode == Activity.RESULT_OK) {
                    String intent_status = data.getStringExtra("intent_status");
                    String intent_result = data.getStringExtra("intent_result");
                    // Only the exact text "success" continues; a null status or null data throws,
                    // and the outer catch records it.
                    if (intent_status.equals("success")) {
                        startActivity(new Intent(getActivity(), CardUPIActivity.class));
                        getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        Toast.makeText(getActivity(), "Launching card swipe", Toast.LENGTH_LONG).show();
                    } else {
                        // The warning dialog shows the SDK's result text; both button callbacks
                        // are empty, so it only informs.
                        new FancyAlertDialogs.Builder(getActivity())
                                .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                                .setTitle(getActivity().getResources()
                                        .getString(R.string.oops))
                                .setMessage(intent_result)
                                .setNegativeBtnText(getResources().getString(R.string.cancel))
                                .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                                .setPositiveBtnText(getResources().getString(R.string.ok))
                                .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                                .setAnimation(Animation.POP)
                                .isCancellable(false)
                                .setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.ic_warning_black_24dp), Icon.Visible)
                                .OnPositiveClicked(new FancyAlertDialogListener() {
                                    @Override
                                    public void OnClick() {

                                    }
                                })
                                .OnNegativeClicked(new FancyAlertDialogListener() {
                                    @Override
                                    public void OnClick() {

                                    }
                                })
                                .build();
                    }
                }
            } else if (requestCode == REQUEST_EKYC_AEPS_FINGPAY) {
                if (resultCode == Activity.RESULT_OK) {
                    String intent_status = data.getStringExtra("intent_status");
                    String intent_result = data.getStringExtra("intent_result");
                    // On success the AePS configuration is built the same way as in tile 1000's
                    // approved path, so a change to one must be mirrored in the other.
                    if (intent_status.equals("success")) {

                        //AEPS
                        final ArrayList<MenuAction> menuActions = new ArrayList<>();

                        menuActions.add(MenuAction.CASH_WITHDRAWAL);
                        if (session.LOGIN_RESPONSE().isEnableaadhaarpay()) {
                            menuActions.add(MenuAction.AADHAR_PAY);
                        }
                        menuActions.add(MenuAction.BALANCE_ENQUIRY);
                        menuActions.add(MenuAction.MINI_STATEMENT);
                        if (session.isEnablefingpayaepsekyc()) {
                            menuActions.add(MenuAction.EKYC);
                        }
                        if (session.LOGIN_RESPONSE().isEnableaeps2fafingpay()) {
                            menuActions.add(MenuAction.DAILY_2FA_AEPS);
                        }
                        if (session.LOGIN_RESPONSE().isEnableap2fafingpay()) {
                            menuActions.add(MenuAction.DAILY_2FA_AADHAR_PAY);
                        }
                        AepsConfiguration.Builder configBuilder = new AepsConfiguration.Builder()
                                .doRootCheck(false)
                                .doTestDeviceCheck(false)
                                .doVersionCheck(false)

                                .provider(Provider.FINGPAY)

                                .enableDaily2fa(session.isEnablefingpayaepsdaily2fa())
                                .enableTxn2fa(session.isEnablefingpayaepstxn2fa())
                                .sslPinning(new SslPinningConfiguration(false, AppConfig.DOMAIN_AEPS, Collections.singletonList(AppConfig.SHA_256)))
                                .mainMenu(menuActions)
                                .twofacharge(session.aeps2facharge())

                                .lat(session.getLatitude())
                                .lng(session.getLongitude())

                                .appFlow(
                                        new AppFlow(
                                                session.enableipayaepsekycotp(),
                                                session.LOGIN_RESPONSE().isEnablepaysprintaepsekycotp(), session.enablefingpayaepsekycotp(),
                                                session.LOGIN_RESPONSE().isEnableclareinfotechaepsekycotp(),
                                                session.LOGIN_RESPONSE().isEnableyesbankaepsekycotp(),
                                                session.LOGIN_RESPONSE().isEnableekoaepsekycotp(),
                                                session.LOGIN_RESPONSE().isEnableipayaepsekyc(),
                                                session.LOGIN_RESPONSE().isEnablepaysprintaepsekyc(),
                                                session.LOGIN_RESPONSE().isEnablefingpayaepsekyc(),
                                                session.LOGIN_RESPONSE().isEnableclareinfotechaepsekyc(),
                                                session.LOGIN_RESPONSE().isEnableyesbankaepsekyc(),
                                                session.LOGIN_RESPONSE().isEnableekoaepsekyc()
                                        )
                                )
                                .retailerDetail(
                                        new RetailerDetail(
                                                session.getUSER_API_TOKEN(),
                                                session.getPrefAadhaarNumber()
                                        )
                                );

                        SplashActivity.Companion.start(requireActivity(), configBuilder.build());
                    } else {
                        new FancyAlertDialogs.Builder(getActivity())
                                .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                                .setTitle(getActivity().getResources()
                                        .getString(R.string.oops))
                                .setMessage(intent_result)
                                .setNegativeBtnText(getResources().getString(R.string.cancel))
                                .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                                .setPositiveBtnText(getResources().getString(R.string.ok))
                                .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                                .setAnimation(Animation.POP)
                                .isCancellable(false)
                                .setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.ic_warning_black_24dp), Icon.Visible)
                                .OnPositiveClicked(new FancyAlertDialogListener() {
                                    @Override
                                    public void OnClick() {

                                    }
                                })
                                .OnNegativeClicked(new FancyAlertDialogListener() {
                                    @Override
                                    public void OnClick() {

                                    }
                                })
                                .build();
                    }
                }
            } else if (requestCode == AEPS_REQUEST_CODE) {
                if (resultCode == Activity.RESULT_OK) {
                    // The result text is logged only when AppConfig.LOG is on; the RESULT_CANCELED
                    // branch reads the text but takes no action on it.
                    String result = data.getStringExtra("result");
                    if (AppConfig.LOG) {
                        android.util.Log.e(TAG, result.toString());
                    }
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    if (data != null) {
                        String result = data.getStringExtra("result");
                        if (result != null) {
                            if (result.equalsIgnoreCase("")) {

                            }
                        }
                    }
                }
                // Runs for every result with AEPS_REQUEST_CODE, whatever the result code, so
                // session data is re-verified after the SDK returns.
                userLogin();
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }
    /**
     * Waits 10 seconds, then asks the server for the status of the stored reference id.
     */
    public final void Check_Status() {
        try {
            // 10000 ms in total with 1000 ms ticks; onTick is empty, so only onFinish matters. The
            // fragment must still be attached when it fires, since onFinish uses getActivity() and
            // pDialog.
            new CountDownTimer(10000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {

                    if (CommonsObjects.networkCheck.checkNow(getActivity())) {
                        pDialog.setMessage(AppConfig.PLEASEWAIT);
                        showDialog();
                        Map<String, String> params = new HashMap<String, String>();
                        params.put(AppConfig.API_TOKEN, session.getUSER_API_TOKEN());
                        // The reference id is read from the session when the timer finishes, not
                        // when it started, so whichever id is stored then is the one queried.
                        params.put(AppConfig.TRANID, session.apirefid());
                        params.put(AppConfig.FORMAT, AppConfig.JSON);

                        RechargeStatusCheckRequest
                                .getInstance(getActivity())
                                .serverRequest(new RequestListener() {
                                    @Override
                                    public void onStatus(String status, final String message) {
                                        hideDialog();
                                        // STATUS_CHECK shows the session's status popup with the
                                        // server message; any other status becomes an error dialog
                                        // titled with that status.
                                        if (status.equals("STATUS_CHECK")) {
                                            session
                                                    .StatusPopup(getActivity(), "", "", message);
                                        } else {
                                            new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE)
                                                    .setTitleText(status)
                                                    .setContentText(message)
                                                    .show();
                                        }
                                    }
                                }, AppConfig.GET_TXN_STATUS_URL, params);
                    } else {
                        Toast.makeText(getActivity(), "Status Check = " + getString(R.string.network_conn), Toast.LENGTH_SHORT).show();
                    }

                }
            }.start();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
