/*
 * Walks the app from the PIN screen through at most ten screens. tour builds each activity, show
 * renders it and lists its texts, and the next activity is built from the intent the current one
 * recorded as started. Only the login screen is acted on; every other screen is just captured and
 * left.
 */
package com.cytedor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cytedor.activity.LoginActivity;
import com.cytedor.secure.PinActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The run command (see README): starts the portal stand-in, launches the launcher activity under
 * Robolectric and follows the activities it starts, writing a PNG of each screen to
 * target/screens/ and printing its visible texts. With -Dtour.user and -Dtour.password it logs
 * that user in on the login screen. Not a test: surefire runs it only when named (-Dtest=AppTour).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppTour {

    @Test
    public void tour() throws Exception {
        Portal.start();
        File dir = new File("target/screens");
        dir.mkdirs();
        Activity activity = Robolectric.buildActivity(PinActivity.class).setup().get();
        // Stops at step ten or as soon as a screen starts nothing, so a chain of screens that
        // loops back cannot run forever.
        for (int step = 1; activity != null && step <= 10; step++) {
            show(activity, new File(dir, step + "-" + activity.getClass().getSimpleName() + ".png"));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null && activity instanceof LoginActivity && System.getProperty("tour.user") != null) {
                ((EditText) activity.findViewById(R.id.input_username)).setText(System.getProperty("tour.user"));
                ((EditText) activity.findViewById(R.id.input_password)).setText(System.getProperty("tour.password"));
                activity.findViewById(R.id.btn_login).performClick();
                // A copy the lambda can capture, since activity is reassigned on each step.
                Activity login = activity;
                // peekNextStartedActivity leaves the record in place for the
                // getNextStartedActivity below. Portal.await fails the run if the reply never
                // comes.
                Portal.await(() -> login.isFinishing() || shadowOf(login).peekNextStartedActivity() != null);
                next = shadowOf(activity).getNextStartedActivity();
            }
            // Passing the recorded intent lets the next screen read its extras, and setup runs
            // that screen up to resumed.
            activity = next == null ? null : Robolectric.buildActivity(
                    shadowOf(next).getIntentClass().asSubclass(Activity.class), next).setup().get();
        }
    }

    private static void show(Activity activity, File png) throws Exception {
        View root = activity.getWindow().getDecorView();
        // A fixed 1080 by 1920 measure and layout gives every screen a size to draw at and every
        // PNG the same dimensions.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("== " + activity.getClass().getName() + " -> " + png + "\n" + texts);
    }

    private static void collect(View view, StringBuilder texts) {
        // An invisible or gone view hides its whole subtree, so the texts inside it are left out.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // EditText is a TextView too, so typed input is listed as well; empty texts are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
