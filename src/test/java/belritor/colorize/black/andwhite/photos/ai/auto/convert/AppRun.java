/*
 * Gives each app test a fresh process. Before each test it resets the modules' static state,
 * clears the FileProvider path cache, starts a local colorize server and publishes its address in
 * the colorize.server system property. start launches main through Robolectric. until, settle,
 * click, answer and willAnswer drive the main looper and its dialogs. stopServer waits for OkHttp
 * calls to end before the server stops.
 */
package belritor.colorize.black.andwhite.photos.ai.auto.convert;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import anywheresoftware.b4a.BA;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.ColorizeServer;

/** Starts main as the host does, with the stand-in server, and drives it as a user would. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public abstract class AppRun {
    /**
     * Granted before launch when start(true) is used.
     */
    static final String STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";
    protected HttpServer server;
    protected File data;
    protected main app;
    protected org.robolectric.android.controller.ActivityController<main> controller;

    /** Module state is static and outlives a test in Robolectric's class loader, as a process would. */
    @Before
    public void newProcess() throws Exception {
        // Only these module classes are reset; statics in other classes keep their values between
        // tests.
        for (Class<?> c : new Class<?>[]{main.class, selectimage_intent.class, starter.class, upload_multipart.class,
                hu2s_uploadmultipart.class, httputils2service.class}) {
            for (Field f : c.getDeclaredFields()) {
                // The filter covers booleans and non-String objects, so int counters such as
                // _taskcounter and String globals are left as they are.
                if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers())
                        && (f.getType() == boolean.class || !f.getType().isPrimitive() && f.getType() != String.class)) {
                    f.setAccessible(true);
                    // Booleans become false, except isFirst, which becomes true as at process
                    // start. Objects become null, so selectimage_intent.onCreate, for example,
                    // builds a new processBA.
                    f.set(null, f.getType() == boolean.class ? f.getName().equals("isFirst") : null);
                }
            }
        }
        // FileProvider caches its paths in this static map; clearing it keeps a path setup from an
        // earlier test out of this one.
        Field paths = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        paths.setAccessible(true);
        ((java.util.Map<?, ?>) paths.get(null)).clear();
        // Setting the data system property selects a fixed folder; otherwise each test gets a new
        // temporary folder.
        data = System.getProperty("data") != null ? new File(System.getProperty("data"))
                : java.nio.file.Files.createTempDirectory("data").toFile();
        // Port 0 lets the system pick a free port, which is read back on the next line.
        server = ColorizeServer.start(0, data);
        System.setProperty("colorize.server", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    /** Lets the requests that are still running end here, not in the next test. */
    @After
    public void stopServer() {
        // Waits on the dispatcher of the shared OkHttp client while the looper runs, so callbacks
        // can finish.
        until(() -> anywheresoftware.b4h.okhttp.OkHttpClientWrapper.client.dispatcher().runningCallsCount() == 0);
        settle();
        server.stop(0);
    }

    protected main start(boolean granted) {
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        }
        // setup runs create, start and resume; the test then waits until main has initialised
        // _navigation1.
        controller = Robolectric.buildActivity(main.class).setup();
        until(() -> main.mostCurrent != null && main.mostCurrent._navigation1.IsInitialized());
        app = main.mostCurrent;
        return app;
    }

    /** Runs the main looper (and waits for other threads) until the condition holds. */
    protected static void until(BooleanSupplier condition) {
        // The limit is 30 s. Each round advances the main looper by 10 ms and sleeps 5 ms of real
        // time, so worker threads such as OkHttp's can make progress.
        long end = System.nanoTime() + 30_000_000_000L;
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected static void settle() {
        // Advances the main looper by 100 ms so that posted and delayed work due by then runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    protected static void click(View view) {
        view.performClick();
        settle();
    }

    protected static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    protected static void answer(int button) {
        dialog().getButton(button).performClick();
        settle();
    }

    /** Answers the dialog with that title once it shows, as a user would while a modal box blocks the main thread. */
    protected static void willAnswer(String title, int button) {
        // Polls from a separate thread every 20 ms, up to 1500 times or about 30 s, and stops
        // without error if no matching dialog shows.
        new Thread(() -> {
            for (int i = 0; i < 1500; i++) {
                AlertDialog d = dialog();
                if (d != null && d.isShowing() && title.equals(String.valueOf(org.robolectric.Shadows.shadowOf(d).getTitle()))) {
                    // The click is posted to BA.handler so it runs on the main thread.
                    BA.handler.post(() -> d.getButton(button).performClick());
                    return;
                }
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }).start();
    }

    protected static List<String> texts(View view) {
        List<String> found = new ArrayList<>();
        // Only shown, non-empty TextViews are collected, depth-first in child order; buttons count
        // too, since they are TextViews.
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().length() > 0) {
            found.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }
}
