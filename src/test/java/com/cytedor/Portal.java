package com.cytedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.cytedor.activity.CustomActivity;
import com.cytedor.activity.LoginActivity;
import com.cytedor.requestmanager.LoginRequest;

import org.json.JSONObject;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import javax.net.ssl.HttpsURLConnection;

/**
 * Test helper: starts the portal stand-in (stubs/portal) as a child process once per test JVM,
 * or finds it running, and waits for replies that arrive through the main looper.
 */
public final class Portal {

    public static final String HOST = "https://www.portal.example";

    private Portal() {
    }

    public static synchronized void start() throws Exception {
        if (listening()) {
            return;
        }
        String java = System.getProperty("java.home") + "/bin/java";
        Process process = new ProcessBuilder(java, "stubs/portal/PortalServer.java")
                .redirectErrorStream(true)
                .redirectOutput(new File("target/portal.log"))
                .start();
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        for (int i = 0; i < 300 && !listening(); i++) {
            Thread.sleep(100);
        }
    }

    private static boolean listening() {
        try (Socket s = new Socket()) {
            s.connect(new InetSocketAddress("127.0.0.1", 443), 200);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** Reloads the stand-in's seed data, so each test starts from the same state. */
    public static void reset() throws Exception {
        start();
        call("/stub/reset", "");
    }

    /** The OTP the stand-in last sent to this user, as a real portal would by SMS. */
    public static String otp(String username) throws Exception {
        return call("/stub/otp", "username=" + username).getString("status");
    }

    public static JSONObject call(String path, String form) throws Exception {
        HttpsURLConnection c = (HttpsURLConnection) new URL(HOST + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream os = c.getOutputStream()) {
            os.write(form.getBytes(StandardCharsets.UTF_8));
        }
        return new JSONObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    /**
     * Logs a seeded user in on the login screen, with the OTP step where the user has one, and
     * waits until the screen opens the dashboard (after the user's settings are answered); the
     * start is taken off the record of started activities.
     */
    public static void login(String username, String password) throws Exception {
        LoginRequest.mInstance = null;
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.input_username)).setText(username);
        ((EditText) login.findViewById(R.id.input_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        View otpScreen = login.findViewById(R.id.otp_screen);
        await(() -> login.isFinishing() || otpScreen.getVisibility() == View.VISIBLE);
        if (!login.isFinishing()) {
            ((EditText) login.findViewById(R.id.input_otp)).setText(otp(username));
            login.findViewById(R.id.btn_verify).performClick();
            await(login::isFinishing);
        }
        assertEquals(CustomActivity.class, shadowOf(shadowOf(login).getNextStartedActivity()).getIntentClass());
        shadowOf(login).clearNextStartedActivities();
    }

    /** Runs the main looper until the condition holds (replies are delivered there). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("no reply from the portal stand-in");
    }
}
