/*
 * Robolectric tests for CommonRepo against the local Portal server, which EkycSession resets and
 * logs a seeded user into before each scenario. Every repo call is a Kotlin suspend function
 * returning a Flow. The first helper runs it with runBlocking and takes the flow's first
 * ViewModelResponse: Success carries data, Failed a server message, Error a request that failed.
 * The tests follow the merchant flows in order: PIN or OTP login, onboarding from the state and
 * company-type lists, then Aadhaar OTP eKYC, plus failures from bad input, a token the server
 * rejects and an unreachable host.
 */
package com.welsaro.android.sdk.ekyc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cytedor.Portal;
import com.welsaro.android.sdk.ekyc.network.ListItem;
import com.welsaro.android.sdk.ekyc.network.ListReply;
import com.welsaro.android.sdk.ekyc.network.StatusReply;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

@RunWith(RobolectricTestRunner.class)
public class CommonRepoTest {

    /**
     * Passes the IO dispatcher to the repo under test.
     */
    private final CommonRepo repo = new CommonRepo(Dispatchers.getIO());

    /** A CommonRepo call as Java sees it: a suspend function takes the continuation last. */
    interface Call {
        /**
         * Returns Object because a suspend function seen from Java may return either its result or
         * the coroutine suspension marker, which runBlocking waits through.
         */
        Object invoke(Continuation<Object> c);
    }

    /** Makes the call and collects the one response its flow emits. */
    @SuppressWarnings("unchecked")
    private static ViewModelResponse first(Call call) throws InterruptedException {
        // The first runBlocking only runs the suspend call to obtain the Flow. The second collects
        // it, and FlowKt.first throws NoSuchElementException if the flow ends without emitting.
        Flow<ViewModelResponse> flow = (Flow<ViewModelResponse>) BuildersKt.runBlocking(
                EmptyCoroutineContext.INSTANCE, (s, c) -> call.invoke((Continuation<Object>) c));
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> FlowKt.first(flow, c));
    }

    private static Object data(ViewModelResponse response) {
        // The cast throws ClassCastException on a Failed or Error response, so a failing call
        // stops the test here.
        return ((ViewModelResponse.Success) response).getData();
    }

    private static String statuscode(ViewModelResponse response) {
        return ((StatusReply) data(response)).getStatuscode();
    }

    private static String failure(ViewModelResponse response) {
        return ((ViewModelResponse.Failed) response).getMessage();
    }

    /**
     * Builds the request map from arguments that alternate key and value. An odd count throws
     * ArrayIndexOutOfBoundsException, and a repeated key keeps its last value.
     */
    private static HashMap<String, String> params(String... pairs) {
        HashMap<String, String> map = new HashMap<>();
        // The token is read from the current config on each call, so a config swapped in earlier
        // in a test applies to later requests.
        map.put("apiToken", EKycApp.getInstance().getEKycConfig().getApiToken());
        map.put("format", "json");
        for (int i = 0; i < pairs.length; i += 2) {
            map.put(pairs[i], pairs[i + 1]);
        }
        return map;
    }

    @Test
    public void loginSucceedsWithThePinOrThroughTheOtp() throws Exception {
        EkycSession.login("9000000001", "retail@123");
        // The first user's PIN is accepted at once. The second user's login answers LOGINOTP, and
        // the code the server issued, read through Portal.otp, completes it via verifyOtpLogin.
        assertEquals("SUCCESS", statuscode(first(c -> repo.login(params("pin", "1234"), c))));

        EkycSession.login("9000000002", "dealer@123");
        assertEquals("LOGINOTP", statuscode(first(c -> repo.login(params("pin", "1234"), c))));
        String otp = Portal.otp("9000000002");
        assertEquals("SUCCESS", statuscode(first(c -> repo.verifyOtpLogin(params("otp", otp), c))));
    }

    @Test
    public void onboardingStoresWhatTheListsOfferAndReturnsItWithTheDocumentFlags() throws Exception {
        EkycSession.login("9000000002", "dealer@123");
        // getStates wraps its list in ListState, while getCompanyTypes returns a ListReply
        // directly. Index 1 of each list is what gets onboarded.
        assertEquals(false, data(first(repo::checkOnboarding)));
        ListReply states = ((ListState) data(first(repo::getStates))).getStates();
        assertEquals("Maharashtra", states.getData().get(1).getName());
        ListItem type = ((ListReply) data(first(repo::getCompanyTypes))).getData().get(1);
        assertEquals("Partnership", type.getName());

        // onboardUser's Success data is the stored field map, and checkOnboarding turns true only
        // after it.
        Object stored = data(first(c -> repo.onboardUser(params("merchantName", "Anil Gupta",
                "shopName", "Gupta Distributors", "pan", "ABCPG1234K", "stateId", states.getData().get(1).getId(),
                "companyTypeId", type.getId()), c)));
        assertEquals("Gupta Distributors", ((Map<?, ?>) stored).get("shopName"));
        assertEquals(true, data(first(repo::checkOnboarding)));

        OnboardingData onboarding = (OnboardingData) data(first(repo::getOnboardingData));
        // Onboarding data returns the stored state and company-type ids along with per-document
        // enable flags: Aadhaar front and back, PAN and shop image on, the rest off.
        assertEquals("27", onboarding.getStateId());
        assertEquals("2", onboarding.getCompanyTypeId());
        assertEquals(true, onboarding.getFingpayEnableFileAadhaarFront());
        assertEquals(true, onboarding.getFingpayEnableFileAadhaarBack());
        assertEquals(true, onboarding.getFingpayEnableFilePancard());
        assertEquals(false, onboarding.getFingpayEnableFileGst());
        assertEquals(true, onboarding.getFingpayEnableFileShopimage());
        assertEquals(false, onboarding.getFingpayEnableFileCancelledCheque());
        assertEquals(false, onboarding.getFingpayEnableFileTradebusinessproof());
    }

    @Test
    public void ekycTakesTheOtpSentLastAndItsVerifiedReferenceAndApprovesTheKyc() throws Exception {
        EkycSession.login("9000000001", "retail@123");
        // Runs the eKYC steps in order. Only the last four Aadhaar digits come back unmasked, and
        // verifyOtp's reference feeds the ekyc call. The portal's settings endpoint then reports
        // the KYC approved.
        assertTrue(((String) data(first(c -> repo.txnId(params(), c)))).startsWith("FPTXN"));
        assertEquals("XXXXXXXX0123", data(first(c -> repo.sendOtp(params("aadhaar", "234567890123"), c))));
        String otp = Portal.otp("9000000001");
        Object reference = data(first(c -> repo.verifyOtp(params("otp", otp), c)));
        assertEquals("true", data(first(c -> repo.ekyc(params("reference", (String) reference), c))));
        assertEquals("true", Portal.call("/ws/mobile/v5/getsettingsaepsxlite", "apiToken="
                + params().get("apiToken")).getString("isfingpaykycapproved"));
    }

    @Test
    public void failedReplyCarriesTheServerStatus() throws Exception {
        EkycSession.login("9000000001", "retail@123");
        // Server-side rejections arrive as Failed with the server's status text: a wrong PIN, an
        // Aadhaar not matching the merchant, a missing pan field.
        assertEquals("Invalid merchant login PIN", failure(first(c -> repo.login(params("pin", "0000"), c))));
        assertEquals("Aadhaar number does not match the merchant's",
                failure(first(c -> repo.sendOtp(params("aadhaar", "345678901234"), c))));
        assertEquals("pan is required", failure(first(c -> repo.onboardUser(params("merchantName", "Ravi Sharma",
                "shopName", "Sharma Mobile Store", "stateId", "7", "companyTypeId", "1"), c))));

        // A config with the token "revoked" makes both onboarding reads fail with the session
        // message.
        EKycApp.getInstance().setEKycConfig(new EKycConfig("revoked", Portal.HOST + "/ws/mobile/v5/", null));
        assertEquals("Session expired, please login again", failure(first(repo::checkOnboarding)));
        assertEquals("Session expired, please login again", failure(first(repo::getOnboardingData)));

        // no server answers: the failed request comes out of the flow as an Error
        EKycApp.getInstance().setEKycConfig(new EKycConfig("revoked", Portal.HOST + ":1/ws/mobile/v5/", null));
        assertTrue(first(repo::checkOnboarding) instanceof ViewModelResponse.Error);
    }

    @Test
    public void txnIdFailureCarriesTheResponseMessage() throws Exception {
        EkycSession.login("9000000001", "retail@123");
        // The swap happens after login, so params() inside the call carries the "revoked" token.
        EKycApp.getInstance().setEKycConfig(new EKycConfig("revoked", Portal.HOST + "/ws/mobile/v5/", null));
        assertEquals("Session expired, please login again", failure(first(c -> repo.txnId(params(), c))));
    }
}
