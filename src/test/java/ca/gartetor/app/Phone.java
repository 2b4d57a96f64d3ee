package ca.gartetor.app;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.AccessToken;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Drives the app as a person would on the phone that Robolectric is: starts it from the launcher
 * intent, lets time pass on the main looper while the server answers, finds the screen on top.
 * Tests extend it, so that each one starts like a new process of the app.
 */
public abstract class Phone {
    /**
     * Parse keeps its set-up in static state, which a new process of the app would not have; the
     * next test's application initialises it again.
     */
    @After
    public void endProcess() throws Exception {
        Class<?> corePlugins = Class.forName("com.parse.ParseCorePlugins");
        Method reset = corePlugins.getDeclaredMethod("reset");
        reset.setAccessible(true);
        Method instance = corePlugins.getMethod("getInstance");
        instance.setAccessible(true);
        reset.invoke(instance.invoke(null));
        reset = Class.forName("com.parse.ParsePlugins").getDeclaredMethod("reset");
        reset.setAccessible(true);
        reset.invoke(null);
        // So does Facebook's SDK with its signed-in account, which a new process reads from the
        // app's storage (new for each test).
        AccessToken.setCurrentAccessToken(null);
    }

    /** Starts the manifest's launcher activity, as the home screen does. */
    public static RootActivity launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        if (info == null || !RootActivity.class.getName().equals(info.activityInfo.name)) {
            throw new AssertionError("the launcher intent resolves to " + info);
        }
        RootActivity activity = Robolectric.buildActivity(RootActivity.class, main).setup().get();
        idle(Duration.ofSeconds(2));
        return activity;
    }

    /** Lets the given time pass on the main looper (animations, delayed posts). */
    public static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /** Waits up to 20 s of real time (server calls) for the condition, idling the main looper. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            idle(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        idle(Duration.ofSeconds(1));
    }

    /** The screen on top of the navigator's stack. */
    public static View top(RootActivity activity) {
        ViewGroup container = activity.mNavigatorView;
        return container.getChildAt(container.getChildCount() - 1);
    }

    /** Waits until the screen on top is of the given class, and returns it. */
    public static <T extends View> T waitForScreen(RootActivity activity, Class<T> screen) {
        waitFor(screen.getSimpleName() + " on top", () -> screen.isInstance(top(activity)));
        return screen.cast(top(activity));
    }

    /** Taps the view with the given id on the screen on top. */
    public static void tap(RootActivity activity, int id) {
        View view = top(activity).findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + activity.getResources().getResourceEntryName(id) + " on " + top(activity));
        }
        view.performClick();
        idle(Duration.ofSeconds(1));
    }

    /** Types the text into the field with the given id on the screen on top. */
    public static void type(RootActivity activity, int id, String text) {
        ((TextView) top(activity).findViewById(id)).setText(text);
    }

    /** Types the email and the password secret1 on the login screen shown, and taps the login button. */
    public static void logIn(RootActivity activity, String email) {
        type(activity, R.id.screen_login_name, email);
        type(activity, R.id.screen_login_password, "secret1");
        tap(activity, R.id.screen_login_button);
    }

    /** The text of the view with the id on the screen on top. */
    public static String text(RootActivity activity, int id) {
        return ((TextView) top(activity).findViewById(id)).getText().toString();
    }

    /** The text of the latest toast, or null. */
    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Saves what the screen shows as a PNG file. */
    public static File screenshot(RootActivity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
