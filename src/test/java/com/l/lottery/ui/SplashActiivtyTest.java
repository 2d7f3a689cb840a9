/*
 * Drives the splash screen through the AppHost rule, whose run moves the app's clock and returns
 * the activity in front, and whose server records the parameters each method last received. A
 * saved user id decides the path: without one the splash must register through device.reg; with
 * one it waits, may show the server's advert, and then opens the main screen.
 */
package com.l.lottery.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.app.data.sharedpreferences.SharedPrefsUserInfo;
import com.common.app.ui.common.WebViewActivity;
import com.common.framework.download.DownloadService;
import com.google.gson.JsonObject;
import com.l.lottery.AppHost;
import com.l.lottery.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * LazyApplication ON lets Robolectric create the Application only when something first asks for
 * it, not before each test.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SplashActiivtyTest {

    @Rule
    public final AppHost host = new AppHost();

    /** The smoke test: a first start registers the device and opens the main screen with its id. */
    @Test
    public void firstStartRegistersAndOpensMainScreen() {
        Activity splash = host.launch();
        assertTrue(splash instanceof SplashActiivty);

        // Eight seconds of app time leave room for the device.reg round trip and the move to the
        // main screen.
        Activity main = host.run(8000);

        JsonObject reg = host.server.lastParams("device.reg");
        assertNotNull("the server received device.reg", reg);
        long userId = SharedPrefsUserInfo.getInstance().getUserId();
        assertTrue(userId > 0);
        assertTrue(main instanceof MainActivity);
        TextView idText = main.findViewById(R.id.tvUserId);
        assertEquals("用户ID:" + userId, idText.getText().toString());
    }

    /** A later start sends no device.reg and opens the main screen after the 500 ms wait, or on resume if paused then. */
    @Test
    public void laterStartOpensMainScreenAfterTheWaitOrOnResume() {
        // Saving an id that host.register returned makes the splash treat this as a later start.
        SharedPrefsUserInfo.getInstance().saveUserId(host.register("later-start"));
        Activity splash = host.launch();
        // The splash still in front at 400 ms and the main screen in front by 600 ms bracket the
        // 500 ms wait.
        assertSame(splash, host.run(400));
        assertTrue(host.run(200) instanceof MainActivity);
        assertNull(host.server.lastParams("device.reg"));

        splash = host.launch();
        // Paused before the wait ends, the splash is still in front at 600 ms, past the wait; only
        // the resume moves on, 50 ms later.
        host.controller().pause();
        assertSame(splash, host.run(600));
        host.controller().resume();
        assertTrue(host.run(50) instanceof MainActivity);
    }

    /** With no network a first start shows network_error and stays on the splash. */
    @Test
    public void firstStartWithoutNetworkStaysOnSplash() {
        // The shadowed ConnectivityManager reports no active network, so the first start cannot
        // reach the server.
        shadowOf((ConnectivityManager) host.app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Activity splash = host.launch();

        assertSame(splash, host.run(2000));
        assertEquals(host.app.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
        assertNull(host.server.lastParams("device.reg"));
    }

    /**
     * The server's splash advert shows over the splash counting down; a tap on its image opens its
     * page, which pauses the splash, so the 500 ms wait only takes the gate's first step; the
     * advert's end (here the skip) takes the second and opens the main screen.
     */
    @Test
    public void splashAdvertCountsDownOpensItsPageAndSkipOpensMainScreen() {
        SharedPrefsUserInfo.getInstance().saveUserId(host.register("advert"));
        Activity splash = host.launch();
        ImageView image = splash.findViewById(R.id.iv_splash);
        // Polls at most 400 times until the advert's image view exists and holds a drawable; each
        // try gives the network 10 ms of real time and the clock 1 ms.
        for (int i = 0; i < 400 && (image == null || image.getDrawable() == null); i++) {
            answer();
            image = splash.findViewById(R.id.iv_splash);
        }
        assertNotNull("the advert shows", image);
        assertNotNull("its image came from the server", image.getDrawable());
        // While the advert counts down, the splash has not left, even though the 500 ms wait has
        // had time to pass.
        assertSame(splash, host.current());
        TextView skip = splash.findViewById(R.id.tv_skip);
        assertEquals("跳过 5 s", skip.getText().toString());

        image.performClick();
        Activity page = host.run(50);
        assertTrue(page instanceof WebViewActivity);
        assertEquals("开宝箱赢奖券", page.getIntent().getStringExtra("title"));
        assertEquals(host.server.baseUrl() + "/lottery-draw/advert/splash.html", page.getIntent().getStringExtra("url"));

        // The page stays in front for the next second because the paused splash does not move on,
        // yet the countdown under it goes from 5 to 4.
        assertSame(page, host.run(1000));
        assertEquals("跳过 4 s", skip.getText().toString());
        skip.performClick();
        assertTrue(host.run(1000) instanceof MainActivity);
    }

    /** Lets the network answer while the app's clock moves 1 ms (the image loader delivers after 100 ms). */
    private void answer() {
        try {
            // Real time for the network threads, since moving the Robolectric clock does not run
            // them.
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        // Runs main-looper tasks due within the next millisecond, such as results those threads
        // posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
    }

    /**
     * The storage permission's answer for the splash advert's download: granted starts
     * DownloadService with the advert's title and address, denied says so and starts nothing.
     */
    @Test
    public void permissionAnswerStartsTheAdvertsDownloadOrSaysItCannot() {
        SharedPrefsUserInfo.getInstance().saveUserId(host.register("download"));
        SplashActiivty splash = (SplashActiivty) host.launch();
        // Waits, as in the advert test, until the splash has taken the advert's download address,
        // which the granted answer below needs.
        for (int i = 0; i < 400 && splash.downloadUrl == null; i++) {
            answer();
        }
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        splash.onRequestPermissionsResult(1, storage, new int[]{PackageManager.PERMISSION_GRANTED});
        // getNextStartedService removes the intent it returns, so the check after the denied
        // answer sees only starts made since.
        Intent download = shadowOf(host.app).getNextStartedService();
        assertEquals(DownloadService.class.getName(), download.getComponent().getClassName());
        assertEquals("开宝箱赢奖券", download.getStringExtra("title"));
        assertEquals(host.server.baseUrl() + "/lottery-draw/advert/splash.html", download.getStringExtra("downloadUrl"));

        splash.onRequestPermissionsResult(1, storage, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("没有下载权限", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(host.app).getNextStartedService());
    }
}
