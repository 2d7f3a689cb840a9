/*
 * Sets up and tears down, as a JUnit rule, everything the app tests share. before clears the app's
 * lazily built singletons, starts LotteryServer, points lottery.server at it, creates the
 * Application and then rebuilds the caches for it. The order matters because the caches and
 * singletons keep whatever Application exists when they are made. Tests then seed the server
 * through server.call or register, open screens with start or launch, and advance time only
 * through run, which also starts activities the app asks for; after stops the servers.
 */
package com.l.lottery;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.common.app.data.cache.AdvertCacheManager;
import com.google.gson.JsonObject;
import com.l.lottery.data.cache.ItemListCacheManager;
import com.l.lottery.server.LotteryServer;
import com.sun.net.httpserver.HttpServer;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/**
 * Hosts the app in Robolectric as a phone would: a replacement server on a free loopback port
 * that the app reaches through the setting lottery.server, the launcher activity of the manifest,
 * each activity the app starts in turn, and a main looper run for a bounded time while Volley's
 * threads deliver. Used by the tests and by AppStart.
 */
public class AppHost extends ExternalResource {

    /**
     * Public so tests can seed it and read the calls it received.
     */
    public LotteryServer server;
    public Application app;
    private HttpServer unreadable;
    /**
     * The controller of the activity in front; start replaces it, and it is null before the first
     * start.
     */
    private ActivityController<? extends Activity> current;

    /**
     * Before each test (a test class holds the host as a JUnit rule): starts the server, then the
     * Application (the test classes load it lazily, so that it starts after the setting points at
     * the server).
     */
    @Override
    public void before() {
        // Done first, before the Application is created, so that no singleton keeps one from an
        // earlier test.
        dropStatics();
        // Port 0 lets the server take a free port, which baseUrl then carries.
        server = LotteryServer.start(0);
        System.setProperty("lottery.server", server.baseUrl());
        app = RuntimeEnvironment.getApplication();
        renewCaches();
    }

    /**
     * The app's singletons outlive a test while each test has a new Application: the ones built
     * on first use are dropped before the Application starts.
     */
    private static void dropStatics() {
        String[] dropped = {"com.common.app.data.sharedpreferences.SharedPrefsUserInfo",
                "com.common.app.data.sharedpreferences.SharedPrefsWelcome",
                "com.common.app.data.sharedpreferences.SharedPrefsOther",
                "com.common.app.ui.util.ManageActivity"};
        try {
            for (String name : dropped) {
                // Each of these classes keeps its singleton in a static field named instance; null
                // makes the next use build it anew.
                setStatic(Class.forName(name), "instance", null);
            }
            setStatic(Class.forName("com.common.app.ui.util.LoadingDialogUtil"), "dialog", null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The caches are built when their class loads, with the Application of that moment: they are
     * built again for this one, and the item list is preloaded again as MyApplication does.
     */
    private static void renewCaches() {
        try {
            for (Class<?> c : new Class<?>[]{AdvertCacheManager.class, ItemListCacheManager.class}) {
                // setAccessible allows a constructor that is not public to build the new instance.
                Constructor<?> ctor = c.getDeclaredConstructor();
                ctor.setAccessible(true);
                setStatic(c, "instance", ctor.newInstance());
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Runs after both caches are replaced, so the item list is loaded into the new instance.
        ItemListCacheManager.getInstance().getData();
    }

    /**
     * A static field is set with a null target.
     */
    private static void setStatic(Class<?> c, String field, Object value) throws ReflectiveOperationException {
        Field f = c.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }

    /** Registers a device on the server the way the app does; answers the user id. */
    public long register(String imei) {
        JsonObject params = new JsonObject();
        params.addProperty("imei", imei);
        // The user id is read from result.userId of the device.reg answer.
        return server.call("device.reg", params).getAsJsonObject("result").get("userId").getAsLong();
    }

    /** Starts the activity that the manifest names as the launcher. */
    public Activity launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(intent);
    }

    /** Starts the activity of an intent the way the system would, pausing the one in front. */
    @SuppressWarnings("unchecked")
    public Activity start(Intent intent) {
        try {
            // The intent must name its component, since the class is loaded from that name.
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // The order follows the system: the front activity pauses, the new one is created,
            // started and resumed, and only then is the old one stopped. The old one is destroyed
            // only when it is finishing; otherwise it stays stopped beneath.
            ActivityController<? extends Activity> previous = current;
            if (previous != null) {
                previous.pause();
            }
            current = Robolectric.buildActivity(cls, intent).setup();
            if (previous != null) {
                previous.stop();
                if (previous.get().isFinishing()) {
                    previous.destroy();
                }
            }
            return current.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The activity in front. */
    public Activity current() {
        // null before any activity was started.
        return current == null ? null : current.get();
    }

    /** The controller of the activity in front, for lifecycle steps a test takes itself. */
    public ActivityController<? extends Activity> controller() {
        return current;
    }

    /**
     * Runs the main looper for the given app time, in steps, giving the network threads real time
     * between them, and starts each activity that the app asks for.
     */
    public Activity run(long millis) {
        // Each step advances the looper 50 ms after 10 ms of real sleep; 1500 ms thus makes 30
        // steps and about 300 ms of real time for Volley's threads.
        for (long t = 0; t < millis; t += 50) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // The interrupt flag is restored and the run ends early.
                Thread.currentThread().interrupt();
                break;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // Only activities of the app's own package are started; others stay queued, and at
            // most one is started per step.
            Intent next = shadowOf(app).peekNextStartedActivity();
            if (next != null && next.getComponent() != null
                    && next.getComponent().getPackageName().equals(app.getPackageName())) {
                // getNextStartedActivity takes off the queue the intent that peek only looked at,
                // so it is not started twice.
                start(shadowOf(app).getNextStartedActivity());
            }
        }
        // This may be an activity started during the run.
        return current();
    }

    /**
     * Starts a server on 127.0.0.1 that answers every request with a cut-off JSON body, and returns
     * its address for the setting lottery.server.
     */
    public String unreadableServer() throws IOException {
        unreadable = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        unreadable.createContext("/", exchange -> {
            // A body that opens an object and never closes it, sent with status 200.
            byte[] body = "{\"result\":".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        unreadable.start();
        return "http://127.0.0.1:" + unreadable.getAddress().getPort();
    }

    @Override
    public void after() {
        server.stop();
        // The unreadable server exists only if a test asked for one.
        if (unreadable != null) {
            unreadable.stop(0);
        }
    }
}
