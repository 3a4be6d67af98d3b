/*
 * Base class for Robolectric job tests, which run with a paused main looper. A static block starts
 * the server once per copy of this class and publishes its address in the shop.server property.
 * Before each test the server is stopped and restarted on the same port, which reseeds its data,
 * and the property is set again. The helpers let tests drive the app: await and until poll with
 * looper idling and real sleeps, tap and idleFor move the fake clock, and login goes through the
 * app's member API. launch and follow turn intents into live activities.
 */
package com.jalmevio.sht.testing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.Base64;
import android.view.View;

import com.jalmevio.sht.core.di.AppComponent;
import com.jalmevio.sht.model.UserProfile;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import shopserver.ShopServer;

/**
 * Base of the job tests: each test gets a freshly seeded server replacement on a free local port,
 * and the app (started by Robolectric from the manifest) is pointed at it through shop.server.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class ShopTest {

    protected static ShopServer server;

    static {
        // Starting on port 0 lets the server take a free port; port() then reports the one it
        // took.
        server = ShopServer.start(0);
        System.setProperty("shop.server", "http://127.0.0.1:" + server.port());
    }

    @Before
    public void reseedServer() {
        server.stop();
        // Reusing the same port keeps the address the app was already given valid, while the fresh
        // start brings fresh seed data.
        server = ShopServer.start(server.port());
        // Each Robolectric sandbox has its own copy of this class and server: point the app at ours.
        System.setProperty("shop.server", "http://127.0.0.1:" + server.port());
    }

    @After
    public void idleAway() {
        // Runs whatever is still queued on the main looper, so work posted during a test does not
        // spill into the next one.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper run until the condition holds (network answers arrive on Rx threads). */
    public static void await(String what, BooleanSupplier condition) {
        // Polls up to 500 times with 20 ms sleeps, about ten seconds; the real sleeps give Rx
        // threads time to post their results.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One last check after the loop, so a result that arrived during the final sleep still
        // passes; otherwise the failure names what.
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    /** Like await, with the clock moving on, for bindings and lists that wait for a frame. */
    public static void until(String what, BooleanSupplier condition) {
        await(what, () -> {
            // Advancing the paused clock each round runs delayed posts such as frames; await alone
            // only runs tasks that are already due.
            idleFor(20);
            return condition.getAsBoolean();
        });
    }

    public static void tap(View view) {
        view.performClick();
        // The 50 ms advance lets click handlers that post delayed work finish before the test
        // asserts.
        idleFor(50);
    }

    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Logs in through the app's own API, as LoginActivity does, and stores the session. */
    public static UserProfile login(String phone) {
        // The password is sent Base64-encoded without line wrapping.
        String password = Base64.encodeToString("123456".getBytes(), Base64.NO_WRAP);
        UserProfile user = AppComponent.get().memberApi().login(phone, password).blockingFirst().data;
        // Saving the profile makes later API calls and gated routes see a logged-in user.
        AppComponent.get().appSettings().saveUser(user);
        return user;
    }

    /** Starts the activity that the intent names, or the one the manifest resolves it to. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) {
        // An explicit component is used as it is; otherwise the manifest resolves the intent, as
        // with launcher or deep-link intents, and the test fails if nothing matches.
        String name = intent.getComponent() != null ? intent.getComponent().getClassName() : null;
        if (name == null) {
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            assertTrue("no activity for " + intent, info != null);
            name = info.activityInfo.name;
        }
        try {
            Class<T> type = (Class<T>) Class.forName(name);
            // setup drives the activity through create, start and resume until it is visible.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The activity the app asked to start last, started as Android would start it. */
    public static <T extends Activity> T follow() {
        // getNextStartedActivity removes the intent from the queue, so each started intent is
        // followed at most once.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue("nothing was started", intent != null);
        return launch(intent);
    }

    public static Intent nextStarted() {
        // Returns null when nothing was started; tests use it both to drain the queue and to
        // assert that no navigation happened.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Draws the activity's window into target/screens/<name>.png. */
    public static void screenshot(Activity activity, String name) {
        View root = activity.getWindow().getDecorView();
        // An activity that has not been laid out has width 0, and a bitmap cannot be created at
        // that size, so the window is laid out at 1080 × 1920 first.
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // An existing directory is fine; the result of mkdirs is not checked.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
