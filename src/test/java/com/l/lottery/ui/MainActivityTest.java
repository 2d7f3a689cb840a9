/*
 * Exercises the main screen against the local server. It covers the ticket count, the box pages,
 * the roll notices, the first-start gift versus the later banner, the withdraw flow, and the links
 * to dialogs and screens. Every test starts from the launcher through startMain. Results are read
 * from views, from the dialogs Robolectric records, or from the server's log of received calls,
 * whose params and results are Gson objects.
 */
package com.l.lottery.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.app.data.sharedpreferences.SharedPrefsWelcome;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.l.lottery.AppHost;
import com.l.lottery.R;
import com.planet.bannerlibrary.BannerView;
import com.tencent.bugly.beta.Beta;
import com.twiceyuan.galleryviewpager.infiniteViewPager.InfiniteViewPager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MainActivityTest {

    @Rule
    public final AppHost host = new AppHost();

    /** Starts the app from its launcher and runs it until the main screen has its answers. */
    private MainActivity startMain() {
        // Eight seconds of app time lets the launcher screen pass to the main screen and the main
        // screen's requests answer. A second call in the same test launches again on the same app
        // state, which is how a later start is simulated.
        host.launch();
        Activity main = host.run(8000);
        assertTrue("the app reached the main screen", main instanceof MainActivity);
        return (MainActivity) main;
    }

    /**
     * Throws ClassCastException if the view is not a TextView and NullPointerException if it is
     * absent under root, so a missing view fails the test on the spot.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static View dialogView(Dialog dialog) {
        return dialog.getWindow().getDecorView();
    }

    /**
     * Counts notify.news.list calls whose params.type equals type;
     * giftOnFirstStartBannerOnLaterStart uses type 0 and expects one after the first start and
     * still one after the second.
     */
    private int newsRequests(int type) {
        int count = 0;
        for (JsonObject call : host.server.received()) {
            if ("notify.news.list".equals(call.get("method").getAsString())
                    && call.getAsJsonObject("params").get("type").getAsInt() == type) {
                count++;
            }
        }
        return count;
    }

    /** Another user buys boxes before the start, so that the roll notices are more than the strip shows. */
    private int payOrdersOfAnotherUser(int count) {
        // Registers a user under a fixed device id, so that these purchases belong to a buyer
        // other than the app's own user.
        JsonObject device = new JsonObject();
        device.addProperty("imei", "another-phone");
        JsonElement buyer = host.server.call("device.reg", device).getAsJsonObject("result").get("userId");
        for (int i = 0; i < count; i++) {
            JsonObject order = new JsonObject();
            order.add("userId", buyer);
            // Item 2 is the green box; each order is created and then marked paid through the sync
            // notify call.
            order.addProperty("itemId", "2");
            order.addProperty("method", "z");
            JsonObject payment = new JsonObject();
            payment.add("out_trade_no", host.server.call("order.create", order).getAsJsonObject("result").get("orderId"));
            host.server.call("order.cash.pay.notify.sync", payment);
        }
        // Returning the count lets the caller tie the expected number of notice rows to the number
        // of orders paid.
        return count;
    }

    /**
     * The tickets, one box page per server item with its art, and the roll notice rows, which stop
     * scrolling with the screen.
     */
    @Test
    public void mainScreenShowsUserTicketsBoxesAndRollNotices() {
        int paid = payOrdersOfAnotherUser(16);
        // Cleared first, so the not-null check below shows the listener was set during this start
        // and was not left over from an earlier test.
        Beta.upgradeStateListener = null;
        MainActivity main = startMain();

        // 10 is the starter ticket count a newly registered user gets, with nothing bought yet.
        assertEquals("10", text(main.getWindow().getDecorView(), R.id.tvTickets));
        assertNotNull("the upgrade listener is set for the check", Beta.upgradeStateListener);

        InfiniteViewPager pager = main.findViewById(R.id.id_viewpager);
        Map<String, String> prices = new HashMap<>();
        Map<String, Integer> art = new HashMap<>();
        // The infinite pager may hold more than one page per box, so results are keyed by box name
        // and repeats collapse into one entry; three names must remain.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            String name = text(page, R.id.tv_box_name);
            prices.put(name, text(page, R.id.tv_price));
            ImageView box = page.findViewById(R.id.iv_box);
            // getCreatedFromResId gives the drawable's resource id, so each box is checked for its
            // own art rather than merely for having an image.
            art.put(name, shadowOf(box.getDrawable()).getCreatedFromResId());
        }
        Map<String, String> expected = new HashMap<>();
        expected.put("绿宝箱", "20张奖券");
        expected.put("蓝宝箱", "50张奖券");
        expected.put("红宝箱", "120张奖券");
        assertEquals(expected, prices);
        assertEquals(R.drawable.green_box, (int) art.get("绿宝箱"));
        assertEquals(R.drawable.blue_box, (int) art.get("蓝宝箱"));
        assertEquals(R.drawable.red_box, (int) art.get("红宝箱"));

        // A notice per paid order, then four of the data file, one of them without "[…]".
        LinearLayout rows = main.findViewById(R.id.llLuckInfo);
        // With 16 paid orders this expects 19 rows: indexes 0 to 15 are the paid notices, and the
        // rows from 16 on come from the data file.
        assertEquals(paid + 3, rows.getChildCount());
        assertEquals("用户10086", text(rows.getChildAt(paid), R.id.tv_user));
        assertEquals("120奖券+5金币", text(rows.getChildAt(paid), R.id.tv_prize).trim());
        assertEquals("好运来", text(rows.getChildAt(paid + 1), R.id.tv_user));
        HorizontalScrollView strip = main.findViewById(R.id.hsvLuck);
        // The strip advances on a handler, so two reads 500 ms apart must differ while the screen
        // is live.
        int scrolled = strip.getScrollX();
        host.run(500);
        assertNotEquals("the strip scrolls on its own", scrolled, strip.getScrollX());

        // Takes the activity through pause, stop and destroy; afterwards no scroll runnable may
        // stay queued on the handler.
        host.controller().pause().stop().destroy();
        host.run(300);
        assertFalse("the strip stops with the screen", main.scrollHandler.hasCallbacks(main.scrollRunnable));
    }

    /** A first start asks for the register notice and gives the gift; a later one shows the banner once. */
    @Test
    public void giftOnFirstStartBannerOnLaterStart() {
        startMain();
        // Exactly one register notice request is made on the first start, and the gift dialog is
        // then the latest one shown.
        assertEquals(1, newsRequests(0));
        Dialog gift = ShadowDialog.getLatestDialog();
        assertTrue(gift.isShowing());
        assertEquals("10张奖券", text(dialogView(gift), R.id.tvtips2));
        // Claiming the gift closes the dialog, toasts, and clears the first-in flag, which is what
        // makes the next startMain a later start.
        dialogView(gift).findViewById(R.id.btnGet).performClick();
        host.run(100);
        assertFalse(gift.isShowing());
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        assertFalse(SharedPrefsWelcome.getInstance().getIsFirstIn());

        startMain();
        assertEquals("no register notice on a later start", 1, newsRequests(0));
        // The dialog fragments show their dialog twice (once themselves), so the list is made distinct.
        Set<Dialog> banners = new HashSet<>();
        // A dialog qualifies by showing and by containing the advert banner view.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialogView(dialog).findViewById(R.id.gvf_op_advert) != null) {
                banners.add(dialog);
            }
        }
        assertEquals("the banner dialog opens once", 1, banners.size());
        Dialog banner = banners.iterator().next();
        // Identity with the latest dialog shows that nothing, the gift included, was shown after
        // the banner.
        assertTrue("no gift dialog on a later start", banner == ShadowDialog.getLatestDialog());

        BannerView bannerView = dialogView(banner).findViewById(R.id.gvf_op_advert);
        assertEquals(View.VISIBLE, bannerView.getVisibility());
        ImageView image = (ImageView) bannerView.getChildAt(0);
        // A BitmapDrawable means an image was decoded and set on the banner's first child.
        assertTrue("the advert's image is shown", image.getDrawable() instanceof BitmapDrawable);

        dialogView(banner).findViewById(R.id.iv_close).performClick();
        host.run(100);
        assertFalse(banner.isShowing());
    }

    /** The withdraw link sends the request, and its dialog's button opens the pay dialog. */
    @Test
    public void withdrawSendsRequestAndLeadsToPayDialog() {
        MainActivity main = startMain();
        // The user id the app sent when it fetched prizes is the one the withdrawal must carry.
        long userId = host.server.lastParams("user.prize.get").get("userId").getAsLong();

        main.findViewById(R.id.tvGet).performClick();
        // One second lets the withdrawal request answer and its one-button dialog open.
        host.run(1000);
        assertEquals(userId, host.server.lastParams("prize.withdrawal").get("userId").getAsLong());
        Dialog oneButton = ShadowDialog.getLatestDialog();
        assertTrue(oneButton.isShowing());
        TextView go = dialogView(oneButton).findViewById(R.id.btn_confirm);
        assertEquals("去开宝箱", go.getText().toString());

        go.performClick();
        host.run(100);
        assertFalse(oneButton.isShowing());
        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(pay.isShowing());
        // ￥8.0 is the green box's discount price; the green box is the pager's first page at
        // start.
        assertEquals("the first box is selected", "￥8.0", text(dialogView(pay), R.id.tvDiscountPrice));
    }

    /** Turning pages selects the box the pay dialog opens for; the rule, service, gifts and record links. */
    @Test
    public void linksOpenTheirDialogsAndScreens() {
        MainActivity main = startMain();

        InfiniteViewPager pager = main.findViewById(R.id.id_viewpager);
        // Stepping back from the first page without animation wraps around to the last box, whose
        // price is ￥88.0.
        pager.setCurrentItem(pager.getCurrentItem() - 1, false);
        main.findViewById(R.id.btnOpenBox).performClick();
        host.run(100);
        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(pay.isShowing());
        assertEquals("the page before the first is the last box", "￥88.0",
                text(dialogView(pay), R.id.tvDiscountPrice));
        pay.dismiss();

        main.findViewById(R.id.tv_rule).performClick();
        host.run(100);
        Dialog rule = ShadowDialog.getLatestDialog();
        assertTrue(rule.isShowing());
        assertEquals(main.getString(R.string.title_rule), text(dialogView(rule), R.id.tv_title));
        assertEquals(main.getString(R.string.tips_rule), text(dialogView(rule), R.id.tv_content));
        dialogView(rule).findViewById(R.id.iv_close).performClick();
        host.run(100);
        assertFalse(rule.isShowing());

        // These are parallel arrays. Each link is clicked and the intent it starts is popped at
        // once from the main screen's queue. No screen runs between clicks, so the intents come
        // out in the order of the arrays.
        int[] links = {R.id.tv_left, R.id.tvMyGift, R.id.tvRecord};
        Class<?>[] screens = {CustomerServiceActivity.class, MyPrizeActivity.class, RecordActivity.class};
        for (int i = 0; i < links.length; i++) {
            main.findViewById(links[i]).performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
        }
    }
}
