/*
 * Covers the gifts screen, opened from the main screen and on its own. It checks the rows built
 * from the user's prizes, the loading dialog, the empty view, pulls to refresh, the network-error
 * view and its retry, and an error answer. The static helpers at the bottom create users and paid
 * orders directly on a server, wait for conditions by running the looper, read list rows as text
 * and trigger a pull; the record screen's test reuses them.
 */
package com.l.lottery.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.common.app.data.sharedpreferences.SharedPrefsUserInfo;
import com.google.gson.JsonObject;
import com.l.lottery.AppHost;
import com.l.lottery.R;
import com.l.lottery.server.LotteryServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MyPrizeActivityTest {

    @Rule
    public final AppHost host = new AppHost();
    /**
     * A second server is started on the first one's port after that one is stopped; it is stopped
     * after each test so the port is free for the next.
     */
    private LotteryServer again;

    @After
    public void tearDown() {
        if (again != null) {
            again.stop();
        }
    }

    /** My gifts, opened from the main screen: the stored user's two prizes as rows, under a loading dialog. */
    @Test
    public void showsTheUsersPrizesOpenedFromTheMainScreen() {
        // A fresh user holds ten starter tickets; buying item 3 adds fifty tickets and one lucky
        // star, which gives the two rows checked below.
        long userId = register(host.server);
        pay(host.server, userId, "3");
        SharedPrefsUserInfo.getInstance().saveUserId(userId);
        host.launch();
        Activity main = runUntil(host, MainActivity.class);

        main.findViewById(R.id.tvMyGift).performClick();
        Activity gifts = runUntil(host, MyPrizeActivity.class);
        // Two rows means the prize answer has arrived and the adapter has laid out both.
        await(host, () -> rows(gifts).size() == 2);

        assertEquals(userId, host.server.lastParams("user.prize.get").get("userId").getAsLong());
        assertEquals(Arrays.asList("奖券 60", "幸运星 1"), rows(gifts));
        assertEquals(View.GONE, gifts.findViewById(R.id.ll_empty_view).getVisibility());
        Dialog loading = null;
        // Several dialogs may be recorded. The loading one is picked because it was built on this
        // screen's context and holds the loading text view, and the last such dialog wins.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (((ContextWrapper) shown.getContext()).getBaseContext() == gifts
                    && shown.findViewById(R.id.tv_loading_text) != null) {
                loading = shown;
            }
        }
        assertEquals(host.app.getString(R.string.loading),
                ((TextView) loading.findViewById(R.id.tv_loading_text)).getText().toString());
        // It must be closed again once the answer has arrived.
        assertFalse(loading.isShowing());
        assertEquals(View.INVISIBLE, gifts.findViewById(R.id.ll_right).getVisibility());
    }

    /** The empty view, a pull that replaces the rows, the network-error view, its retry and an error answer. */
    @Test
    public void emptyViewRefreshNetworkErrorAndErrorAnswer() {
        long userId = register(host.server);
        // A withdrawal first empties the new user's prizes, so the screen opens on its empty view.
        host.server.call("prize.withdrawal", params(userId));
        SharedPrefsUserInfo.getInstance().saveUserId(userId);
        Activity gifts = host.start(new Intent(host.app, MyPrizeActivity.class));
        await(host, () -> !ShadowDialog.getLatestDialog().isShowing());
        View empty = gifts.findViewById(R.id.ll_empty_view);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.GONE, gifts.findViewById(R.id.recyclerview).getVisibility());

        // Paying for item 2 adds twenty tickets, so the pull must replace the empty view with a
        // single row.
        pay(host.server, userId, "2");
        SwipeRefreshLayout swipe = gifts.findViewById(R.id.swipe_refresh_layout);
        pull(swipe);
        await(host, () -> !rows(gifts).isEmpty());
        assertEquals(Arrays.asList("奖券 20"), rows(gifts));
        assertFalse(swipe.isRefreshing());
        assertEquals(View.GONE, empty.getVisibility());

        // Item 3 adds fifty more tickets and a star, 20 + 50 = 70; the pull replaces the rows
        // rather than appending to them.
        pay(host.server, userId, "3");
        pull(swipe);
        await(host, () -> !swipe.isRefreshing());
        assertEquals(Arrays.asList("奖券 70", "幸运星 1"), rows(gifts));

        // With the server stopped the request cannot connect, which brings up the network-error
        // view and its toast.
        host.server.stop();
        pull(swipe);
        View networkError = gifts.findViewById(R.id.ll_network_error);
        await(host, networkError::isShown);
        assertEquals(host.app.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());

        // A fresh server on the same port knows no users, so the retry gets an error answer: a
        // toast appears and the old rows remain.
        again = LotteryServer.start(URI.create(host.server.baseUrl()).getPort());
        networkError.performClick();
        String failed = host.app.getString(R.string.commontips);
        await(host, () -> failed.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("user.prize.get", again.received().get(0).get("method").getAsString());
        assertEquals(Arrays.asList("奖券 70", "幸运星 1"), rows(gifts));

        // After one registration on the new server the stored id answers, and its user holds only
        // the ten starter tickets, so the error view goes away.
        register(again);
        networkError.performClick();
        await(host, () -> !networkError.isShown());
        assertEquals(Arrays.asList("奖券 10"), rows(gifts));
    }

    /** Registers a new device on the server, which gives the starter prizes; answers the user id. */
    static long register(LotteryServer server) {
        JsonObject reg = new JsonObject();
        // nanoTime makes each device id distinct, so every call creates a new user.
        reg.addProperty("imei", "test-" + System.nanoTime());
        return server.call("device.reg", reg).getAsJsonObject("result").get("userId").getAsLong();
    }

    /** Creates and pays an order the way the app does; answers the paid order's item. */
    static JsonObject pay(LotteryServer server, long userId, String itemId) {
        JsonObject create = params(userId);
        create.addProperty("itemId", itemId);
        // The method value together with the following sync notify is what marks the order paid
        // without a real payment.
        create.addProperty("method", "z");
        String orderId = server.call("order.create", create).getAsJsonObject("result").get("orderId").getAsString();
        JsonObject sync = new JsonObject();
        sync.addProperty("out_trade_no", orderId);
        return server.call("order.cash.pay.notify.sync", sync).getAsJsonObject("result");
    }

    static JsonObject params(long userId) {
        JsonObject p = new JsonObject();
        p.addProperty("userId", userId);
        return p;
    }

    static Activity runUntil(AppHost host, Class<? extends Activity> screen) {
        // Polls until an activity of the given class is in front; the assertion names the expected
        // screen when it never comes.
        await(host, () -> screen.isInstance(host.current()));
        assertTrue(screen.getSimpleName() + " in front", screen.isInstance(host.current()));
        return host.current();
    }

    /** Runs the app until the condition holds, for 30 s of app time at most, then a little more. */
    static void await(AppHost host, BooleanSupplier done) {
        // Checks the condition before each 100 ms step, for at most 300 steps, which is 30 s; a
        // timeout does not fail here, the caller's assertions do. The final 200 ms lets work
        // queued right after the condition, such as closing a dialog, finish.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            host.run(100);
        }
        host.run(200);
    }

    /** The texts of each row of the screen's list, joined by blanks. */
    static List<String> rows(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        List<String> rows = new ArrayList<>();
        // Only rows the RecyclerView has laid out are its children, so a row that is off screen is
        // not listed.
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(texts(list.getChildAt(i)).trim());
        }
        return rows;
    }

    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder text = new StringBuilder();
        // Each child is added with a leading blank and the result trimmed, so a row holding 奖券 and
        // 60 reads as 奖券 60; a view that is neither text nor group gives an empty string.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text.append(' ').append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return text.toString().trim();
    }

    /**
     * A pull on the list: the SwipeRefreshLayout shows its spinner and, once the spinner has
     * settled (an animation that Robolectric does not draw), calls its listener, as done here.
     */
    static void pull(SwipeRefreshLayout swipe) {
        try {
            // The listener field is private, so it is read by reflection. The refreshing flag is
            // set first, so the screen can clear it when its answer comes; the tests wait on that.
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            swipe.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        } catch (ReflectiveOperationException e) {
            // Wrapped as an unchecked exception so callers need no throws clause; it fails if the
            // field name differs.
            throw new IllegalStateException(e);
        }
    }
}
