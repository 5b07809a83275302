package com.cytedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.cytedor.config.AppConfig;
import com.cytedor.requestmanager.LoginRequest;

import org.json.JSONObject;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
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

    /** Logs a seeded user in through LoginRequest, with the OTP step where the user has one. */
    public static void login(Context context, String username, String password) throws Exception {
        LoginRequest.mInstance = null;
        String[] status = new String[1];
        Map<String, String> params = new HashMap<>();
        params.put(AppConfig.USERNAME, username);
        params.put(AppConfig.PWD, password);
        LoginRequest.getInstance(context).serverRequest((s, m) -> status[0] = s, username, "0", true,
                AppConfig.USER_LOGIN_URL, params);
        await(() -> status[0] != null);
        if (status[0].equals("LOGINOTP")) {
            params.put(AppConfig.OTP, otp(username));
            status[0] = null;
            LoginRequest.getInstance(context).serverRequest((s, m) -> status[0] = s, username, "0", true,
                    AppConfig.USER_LOGIN_OTP_URL, params);
            await(() -> status[0] != null);
        }
        assertEquals("SUCCESS", status[0]);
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
