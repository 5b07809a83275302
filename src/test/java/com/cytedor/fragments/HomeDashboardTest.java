/*
 * Robolectric tests that log a seeded user in through Portal, open HomeFragment inside
 * CustomActivity and check which tiles and menu entries it shows and which screens they start.
 * Every test resets Portal in setUp, logs a user in, then calls open(), which builds the host,
 * finds the fragment in android.R.id.content and idles the main looper. Tiles are located by
 * adapter item id rather than position, so ids() and tap() follow whatever order the session
 * produces. reply() edits the stored session between opens, and a dashboard only reflects it once
 * it is opened again.
 */
package com.cytedor.fragments;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.cytedor.Portal;
import com.cytedor.R;
import com.cytedor.activity.*;
import com.cytedor.appsession.SessionManager;
import com.cytedor.config.AppConfig;
import com.cytedor.fragments.HomeFragment.OffersHorizontalAdapter.MyViewHolder;
import com.cytedor.model.HomeTabBean;
import com.cytedor.ipaydmr.activity.MoneyIPayActivity;
import com.cytedor.ipaykyc.KYCIPayActivity;
import com.cytedor.micro.AepsMatmReportActivity;
import com.cytedor.requestmanager.LoginRequest;
import com.cytedor.secure.ForgotMpinActivity;
import com.cytedor.secure.PinActivity;
import com.cytedor.splash.SplashActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


/** The dashboard in its host: sections follow the session; tiles and menu entries open their screens. */
@RunWith(RobolectricTestRunner.class)
public class HomeDashboardTest {

    /**
     * Application context, shared by SessionManager, resource lookups and the session preferences
     * read below.
     */
    private Context context;
    /**
     * Replaced by every open(); next() reads started intents from this host, so assertions always
     * refer to the latest dashboard.
     */
    private CustomActivity host;
    private HomeFragment home;

    @Before
    public void setUp() throws Exception {
        // Runs before each test so every test starts from the same Portal state, whatever the
        // previous one logged in or changed.
        Portal.reset();
        context = RuntimeEnvironment.getApplication();
    }

    private void retailer() throws Exception {
        Portal.login("9000000001", "retail@123");
    }

    /** Opens the dashboard in CustomActivity (with the intent that started it, if any). */
    private void open(Intent intent) {
        // setup() drives the activity through create, start and resume, so the fragment's view
        // exists by the time it is looked up; a null intent gives a default launch.
        host = Robolectric.buildActivity(CustomActivity.class, intent).setup().get();
        // The cast throws if the host puts anything other than HomeFragment into the content
        // container.
        home = (HomeFragment) host.getSupportFragmentManager().findFragmentById(android.R.id.content);
        // Runs tasks posted to the main looper, such as adapter updates, so the assertions see the
        // settled screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Stores the user's login reply with some values changed, as LoginRequest stores a reply. */
    private void reply(Object... keyValues) throws Exception {
        // Starts from the current verifytoken reply for the stored token, so only the listed keys
        // differ from what the user really gets.
        JSONObject r = Portal.call("/ws/mobile/v5/verifytoken",
                "apiToken=" + new SessionManager(context).getUSER_API_TOKEN());
        // keyValues is read as key, value pairs; an odd count throws
        // ArrayIndexOutOfBoundsException on keyValues[i + 1].
        for (int i = 0; i < keyValues.length; i += 2) {
            r.put((String) keyValues[i], keyValues[i + 1]);
        }
        // Passing the edited reply through LoginRequest.onResponse stores it the way a login does;
        // a dashboard already open keeps what it showed.
        LoginRequest.getInstance(context).onResponse(r.toString());
    }

    private SharedPreferences session() {
        // The same preferences file SessionManager uses, so tests can read "dmrtype" or write
        // "shortcutinfokey" directly.
        return context.getSharedPreferences("cytedor_session", Context.MODE_PRIVATE);
    }

    /** The ids of the grid's tiles, in grid order. */
    private static String ids(GridView grid) {
        // Ids are joined by single spaces: tiles 900, 903 and 904 give "900 903 904", so one
        // string compare checks both membership and order.
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            ids.append(i == 0 ? "" : " ").append(grid.getAdapter().getItemId(i));
        }
        return ids.toString();
    }

    private int shown(int id) {
        return home.view.findViewById(id).getVisibility();
    }

    /** Taps the grid's tile with this id and returns the intent it started. */
    private Intent tap(GridView grid, long id) {
        // Linear search by item id with no bound, so an id absent from the grid runs past the
        // adapter's last position.
        int position = 0;
        while (grid.getAdapter().getItemId(position) != id) {
            position++;
        }
        // performItemClick with the tile's own view reaches the grid's OnItemClickListener just as
        // a real tap would.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, id);
        return next();
    }

    private Intent click(int viewId) {
        home.view.findViewById(viewId).performClick();
        return next();
    }

    private Intent next() {
        // getNextStartedActivity removes the intent it returns and gives null when nothing was
        // started, so each started screen is read exactly once.
        return shadowOf(host).getNextStartedActivity();
    }

    private static String viewed(Intent intent) {
        // Joins action and data, e.g. an ACTION_VIEW intent becomes "android.intent.action.VIEW "
        // followed by its URI.
        return intent.getAction() + " " + intent.getDataString();
    }

    /**
     * extras are key, expected-value pairs, each compared with the intent's string extra under
     * that key.
     */
    private static void assertOpens(Class<?> screen, Intent intent, String... extras) {
        assertEquals(screen, shadowOf(intent).getIntentClass());
        for (int i = 0; i < extras.length; i += 2) {
            assertEquals(extras[i + 1], intent.getStringExtra(extras[i]));
        }
    }

    @Test
    public void startOpensTheDashboardWhoseSectionsFollowTheSession() throws Exception {
        retailer();
        // Feeds the intent each screen starts into the next one, so the dashboard is reached the
        // way a normal start reaches it.
        Intent intent = shadowOf(Robolectric.buildActivity(PinActivity.class).setup().get()).getNextStartedActivity();
        intent = shadowOf(Robolectric.buildActivity(SplashActivity.class, intent).setup().get()).getNextStartedActivity();
        assertEquals(CustomActivity.class, shadowOf(intent).getIntentClass());
        open(intent);

        assertEquals("900 903 904", ids(home.gridviewtab_addmoney));
        assertEquals("1000 1001 1002 1003 1004 1006 1007 1005 1008", ids(home.gridviewtab_aeps));
        assertEquals("101 102", ids(home.gridviewtab_rech));
        assertEquals("201 202 203 204 205 206 27 104 105", ids(home.gridviewtab_bill));
        assertEquals("296 299 301 300 302 303 304 305 306 307 308 309 310 311 312 313", ids(home.gridviewtab_Utility));
        assertEquals("401", ids(home.gridviewtab_Booking));
        assertEquals("1101 1102 1104 1103", ids(home.gridviewtab_dmt));
        assertEquals("1201 1202 1203 1204", ids(home.gridviewtab_social));
        // The panel section stays hidden for this user; the dealer test expects the opposite.
        assertEquals(GONE, shown(R.id.services_tab_panel));
        for (int id : new int[] {R.id.recharge_comm, R.id.kyc, R.id.kyc_status, R.id.payment_req, R.id.notice}) {
            assertEquals(VISIBLE, shown(id));
        }
        TextView marquee = home.view.findViewById(R.id.marqueetext);
        assertEquals("Welcome to the retailer portal", marquee.getText().toString());
        // A TextView marquee only scrolls while selected, so the fragment has to select it as well
        // as set its text.
        assertTrue(marquee.isSelected());

        // Turns several services off, sets the role and supplies a single notice, then reopens, so
        // each change shows up in sections and add-money tiles.
        reply("upinativeapi", "icici,razorpaypg,hdfc,phonepeqr", "enablemobile", "false", "enabledth", "false",
                "enabledthconnection", "false", "enableinstantpaydmr", "false", "enableekoimps", "false",
                "enabledmr6", "false", "enableclareimps", "false", "role", "Member", "enablekyc", "false",
                "allowrequestpayment", "false", "notices", new JSONArray().put(new JSONObject().put("message", "!").put("type", "info")));
        open(null);
        // The changed upinativeapi value alone changes the add-money tiles, both which ones and
        // their order.
        assertEquals("901 902 906 905 904", ids(home.gridviewtab_addmoney));
        for (int id : new int[] {R.id.services_tab_rech, R.id.services_tab_Booking, R.id.services_tab_dmt,
                R.id.recharge_comm, R.id.comm_line, R.id.kyc, R.id.kyc_status, R.id.payment_req, R.id.notice}) {
            assertEquals(GONE, shown(id));
        }
    }

    @Test
    public void loginBringsTheSettingsThatNameTransferTilesShowTodaysOffersAndLockTheNextStart() throws Exception {
        Portal.login("9000000002", "dealer@123");
        open(null);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < home.gridviewtab_dmt.getAdapter().getCount(); i++) {
            names.append(((HomeTabBean) home.gridviewtab_dmt.getAdapter().getItem(i)).getName());
        }
        // Each tile name ends in a newline, so the joined names end with one too.
        assertEquals("Money Transfer 1\nMoney Transfer 2\nMoney Transfer 4\nMoney Transfer 3\n", names.toString());
        // Position 2 of the offers strip is the tile whose label must read offers_today.
        MyViewHolder offers = (MyViewHolder) home.offers_horizontal_recycler_view.findViewHolderForAdapterPosition(2);
        assertEquals(context.getString(R.string.offers_today), offers.offers_text.getText().toString());

        // Unlike after retailer(), where PinActivity went straight on to SplashActivity, after
        // this login a fresh PinActivity starts nothing and stays open.
        PinActivity pin = Robolectric.buildActivity(PinActivity.class).setup().get();
        assertNull(shadowOf(pin).getNextStartedActivity());
        assertFalse(pin.isFinishing());
    }

    @Test
    public void dealerGetsTheDashboardPanelWhoseTilesListTheirRole() throws Exception {
        Portal.login("9000000002", "dealer@123");
        open(null);

        assertEquals(VISIBLE, shown(R.id.services_tab_panel));
        assertEquals(VISIBLE, shown(R.id.change_pin));
        assertEquals("Dashboard", home.text_panel.getText().toString());
        // The dealer session fills the panel grid with seven tiles, in this order.
        assertEquals("1701 1702 1703 1704 1705 1706 1707", ids(home.gridviewtab_panel));
        String[] roles = {"MDealer", "Dealer", "Vendor"};
        for (int i = 0; i < roles.length; i++) {
            // Tiles 1703, 1704 and 1705 map by offset to roles: 1703 + 0 gives MDealer, 1703 + 1
            // Dealer, 1703 + 2 Vendor.
            assertOpens(UserListActivity.class, tap(home.gridviewtab_panel, 1703 + i), AppConfig.ROLE, roles[i]);
        }
    }

    @Test
    public void gridTilesOpenTheirScreensWithTheirExtras() throws Exception {
        retailer();
        open(null);

        assertOpens(ScanPayActivity.class, tap(home.gridviewtab_addmoney, 904));
        assertOpens(OperatorsActivity.class, tap(home.gridviewtab_rech, 101),
                AppConfig.TITLE, "Prepaid", AppConfig.SELECTTYPE, AppConfig.Prepaid);
        assertOpens(OperatorsActivity.class, tap(home.gridviewtab_bill, 204),
                AppConfig.TITLE, context.getString(R.string.TITLE_ELECTRICITY_HOME), AppConfig.SELECTTYPE, "Electricity");
        // The icon path is built from AppConfig.LIC_NAME, the same name passed as OPNAME.
        assertOpens(DyanmicActivity.class, tap(home.gridviewtab_Utility, 296), AppConfig.OPCODE, "LIFE00000NATL6",
                AppConfig.OPICON, "https://www.portal.example/images/icons/" + AppConfig.LIC_NAME + ".png",
                AppConfig.OPNAME, AppConfig.LIC_NAME);
        assertOpens(OperatorsActivity.class, tap(home.gridviewtab_Booking, 401), AppConfig.SELECTTYPE, AppConfig.DTHCONNS);
        assertOpens(AepsMatmReportActivity.class, tap(home.gridviewtab_aeps, 1004), AppConfig.TYPE, AppConfig.AEPS_REPORT);
        assertOpens(AepsMatmReportActivity.class, tap(home.gridviewtab_aeps, 1007), AppConfig.TYPE, AppConfig.MATM_REPORT);
        assertOpens(PancardActivity.class, tap(home.gridviewtab_aeps, 1008));
        String[] urls = {AppConfig.YOUTUBE, AppConfig.TWITTER, AppConfig.INSTA, AppConfig.FB};
        for (int i = 0; i < urls.length; i++) {
            // Tiles 1201 to 1204 each start ACTION_VIEW on the matching AppConfig address, in the
            // order of urls.
            assertEquals(Intent.ACTION_VIEW + " " + urls[i], viewed(tap(home.gridviewtab_social, 1201 + i)));
        }
    }

    @Test
    public void dmtTilesStoreTheirTypeAndFollowTheKycFlags() throws Exception {
        retailer();
        open(null);

        assertOpens(MoneyIPayActivity.class, tap(home.gridviewtab_dmt, 1101));
        // Tapping a transfer tile stores its type under "dmrtype" in the session preferences.
        assertEquals(AppConfig.IPAY_TYPE, session().getString("dmrtype", null));
        // No reopen follows, so these results only hold if the KYC flags are read from the session
        // when the tile is tapped.
        reply("ipaydmrkycmandatory", "true");
        assertOpens(KYCIPayActivity.class, tap(home.gridviewtab_dmt, 1101));
        reply("ipaydmrkycmandatory", "true", "isipaykycapproved", "true");
        assertOpens(MoneyIPayActivity.class, tap(home.gridviewtab_dmt, 1101));

        // Tile 1104 opens the same screen as 1101 but stores a different transfer type.
        assertOpens(MoneyIPayActivity.class, tap(home.gridviewtab_dmt, 1104));
        assertEquals(AppConfig.DMR6_TYPE, session().getString("dmrtype", null));
    }

    @Test
    public void slideUpMenuExpandsCollapsesAndOpensEachEntry() throws Exception {
        retailer();
        open(null);
        int panel = R.id.expand_container;
        int bar = R.id.container_floating_menu;
        assertEquals(GONE + " " + VISIBLE, shown(panel) + " " + shown(bar));
        // The cast throws unless the menu bar's background is a GradientDrawable; its colour must
        // be colorPrimary.
        assertEquals(context.getColor(R.color.colorPrimary),
                ((GradientDrawable) home.view.findViewById(bar).getBackground()).getColor().getDefaultColor());
        // Up and down swap which of the panel and the bar is visible.
        click(R.id.up);
        assertEquals(VISIBLE + " " + GONE, shown(panel) + " " + shown(bar));
        click(R.id.down);
        assertEquals(GONE + " " + VISIBLE, shown(panel) + " " + shown(bar));

        // entries and screens are parallel arrays, so index i of one must match index i of the
        // other.
        int[] entries = {R.id.report, R.id.search_trans, R.id.recharge_comm, R.id.payment_req, R.id.refer, R.id.bank,
                R.id.dth_tollfree, R.id.change_pass, R.id.change_pin, R.id.about_us, R.id.contact_us};
        Class<?>[] screens = {ReportServicesActivity.class, TransactionActivity.class,
                ExpandableSocialListViewActivity.class, PaymentRequestActivity.class, ReferActivity.class,
                BankDetailsActivity.class, DthTollfreeActivity.class, ChangePasswordActivity.class,
                ForgotMpinActivity.class, AboutUsActivity.class, ContactUsActivity.class};
        for (int i = 0; i < entries.length; i++) {
            assertOpens(screens[i], click(entries[i]));
        }
        // The KYC entry passes SELECTTYPE "true"; the tile flow in HomeServerJobsTest passes
        // "false".
        assertOpens(KycActivity.class, click(R.id.kyc), AppConfig.SELECTTYPE, "true");
        int[] policies = {R.id.terms, R.id.privacy_pol, R.id.refund_pol, R.id.pay_terms};
        String[] paths = {"/terms-conditions", "/privacy-policy", "/refund-policy", "/payment-terms"};
        for (int i = 0; i < policies.length; i++) {
            // Each policy path is appended to the same files base address and passed as
            // AppConfig.TYPE.
            assertOpens(PolicyActivity.class, click(policies[i]), AppConfig.TYPE, "https://www.portal.example/files" + paths[i]);
        }

        // The favourite entry starts nothing, so next() is null and only a toast appears.
        assertNull(click(R.id.favourite));
        assertEquals(context.getString(R.string.coming_soon), ShadowToast.getTextOfLatestToast());
        assertOpens(SettingsActivity.class, click(R.id.settings));
        // Settings also finishes the host, which is why it is tapped last.
        assertTrue(host.isFinishing());
    }

    @Test
    public void offerTilesPlayTheirAnimationsAndOpenTheirScreens() throws Exception {
        retailer();
        open(null);
        RecyclerView strip = home.offers_horizontal_recycler_view;
        assertEquals(4, strip.getAdapter().getItemCount());
        Intent[] opened = new Intent[4];
        int[] animations = {R.raw.cashback, R.raw.certificate, R.raw.gift, R.raw.referearn};
        for (int i = 0; i < animations.length; i++) {
            // findViewHolderForAdapterPosition gives null for items not laid out, so the strip
            // scrolls and idles before each lookup.
            strip.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            MyViewHolder tile = (MyViewHolder) strip.findViewHolderForAdapterPosition(i);
            // A one-slot array lets the listener lambda hand back the composition loaded here from
            // the same raw resource.
            LottieComposition[] raw = new LottieComposition[1];
            LottieCompositionFactory.fromRawRes(context, animations[i]).addListener(c -> raw[0] = c);
            Portal.await(() -> raw[0] != null && tile.offers_image.getComposition() != null);
            // assertSame needs the tile's composition to be the very object this separate load
            // produced, not just an equal one.
            assertSame(raw[0], tile.offers_image.getComposition());
            // it has played: Robolectric runs the endless loop twice, over before the looper is idle
            assertTrue(tile.offers_image.isAnimating() || tile.offers_image.getProgress() > 0);
            tile.ok.performClick();
            opened[i] = next();
        }
        assertOpens(CashBackActivity.class, opened[0]);
        assertEquals(Intent.ACTION_VIEW + " " + AppConfig.ISO_URL, viewed(opened[1]));
        // The today's-offers tile starts no screen.
        assertNull(opened[2]);
        assertOpens(ReferActivity.class, opened[3]);
    }

    @Test
    public void storedShortcutOpensItsScreenWhenTheDashboardIsCreated() throws Exception {
        retailer();
        // commit() writes synchronously, so the key is in place before the dashboard's creation
        // reads it.
        session().edit().putString("shortcutinfokey", AppConfig.Prepaid).commit();
        open(null);
        assertOpens(OperatorsActivity.class, next(), AppConfig.TITLE, "Prepaid", AppConfig.SELECTTYPE, AppConfig.Prepaid);
    }
}
