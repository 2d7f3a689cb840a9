/*
 * Exercises the pay dialog of the main screen's box against the test server, with PayTask answers
 * set per test through answerForTest and cleared after each. Each test opens the dialog with
 * openBox, presses pay, lets two seconds of app time pass, and then checks the server's recorded
 * parameters, the dialogs showing under their tags, the toasts and the loading dialog. The helpers
 * showing, text, order and loadingDialog read that state back.
 */
package com.l.lottery.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.common.app.data.sharedpreferences.SharedPrefsUserInfo;
import com.google.gson.JsonObject;
import com.l.lottery.AppHost;
import com.l.lottery.R;
import com.l.lottery.databinding.DialogPayBinding;
import com.l.lottery.ui.CustomerServiceActivity;
import com.l.lottery.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DialogFragmentPayWayTest {

    @Rule
    public final AppHost host = new AppHost();
    private Activity main;
    private long userId;

    /** A registered user on a later start: the main screen, with the server's boxes loaded. */
    @Before
    public void setUp() {
        userId = host.register("pay-test");
        SharedPrefsUserInfo.getInstance().saveUserId(userId);
        // Half a second passes before the launch; the loop then polls in 250 ms steps, for at most
        // 8000 ms, until the main screen is in front.
        host.run(500);
        host.launch();
        for (int t = 0; t < 8000 && !(host.current() instanceof MainActivity); t += 250) {
            host.run(250);
        }
        // One more second lets the main screen's box list arrive before any test clicks a box.
        main = host.run(1000);
        assertTrue(main instanceof MainActivity);
    }

    @After
    public void tearDown() {
        // Clears the answer a test set, so the next test starts from the unpaid outcome again.
        PayTask.answerForTest(null);
    }

    /** Prices, discount and tip of the selected box, the method toggle, and the close icon. */
    @Test
    public void payDialogShowsPricesAndTogglesMethod() {
        DialogPayBinding pay = openBox();
        // The box selected first costs 8.0 after discount from 10.0; 8.0 / 10.0 = 0.8, the ratio
        // the label shows as 8折.
        assertEquals("￥8.0", pay.tvDiscountPrice.getText().toString());
        assertEquals("(10.0)", pay.tvPrice.getText().toString());
        assertTrue((pay.tvPrice.getPaint().getFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals(View.VISIBLE, pay.tvAliDiscount.getVisibility());
        assertEquals("(8折)", pay.tvAliDiscount.getText().toString());
        assertEquals("新人特惠，开箱必得奖券", pay.tvTips.getText().toString());
        assertEquals(View.VISIBLE, pay.tvTips.getVisibility());

        // Clicking either row or either checkbox must leave exactly one method checked; the four
        // clicks go Weixin, Alipay, Weixin, Alipay, so each control both sets and clears.
        pay.llWeixin.performClick();
        assertTrue(pay.cbWeixin.isChecked());
        assertFalse(pay.cbAlipay.isChecked());
        pay.cbAlipay.performClick();
        assertTrue(pay.cbAlipay.isChecked());
        assertFalse(pay.cbWeixin.isChecked());
        pay.cbWeixin.performClick();
        assertTrue(pay.cbWeixin.isChecked());
        assertFalse(pay.cbAlipay.isChecked());
        pay.llAlipay.performClick();
        assertTrue(pay.cbAlipay.isChecked());
        assertFalse(pay.cbWeixin.isChecked());

        pay.ivClose.performClick();
        host.run(100);
        // showing returns null both when the fragment is gone and when its dialog is hidden, so
        // either outcome of the close passes.
        assertNull(showing("DialogFactory"));

        // The next page selects 蓝宝箱, whose two prices are equal and which has no tip.
        ViewPager pager = main.findViewById(R.id.id_viewpager);
        pager.setCurrentItem(pager.getCurrentItem() + 1);
        pay = openBox();
        assertEquals("￥30.0", pay.tvDiscountPrice.getText().toString());
        assertEquals(View.GONE, pay.tvAliDiscount.getVisibility());
        assertEquals(View.GONE, pay.tvTips.getVisibility());
    }

    /**
     * Unpaid (the stand-in's own answer) gives the failure dialog, whose buttons close it or open
     * customer service; 6002 gives the memo and no sync; an order.create error pays nothing.
     */
    @Test
    public void unpaidCancelledAndRefusedPayments() {
        openBox().btnPay.performClick();
        host.run(2000);
        JsonObject create = host.server.lastParams("order.create");
        // order.create must carry the registered user, item 2 for the first box, and method z.
        assertEquals(userId, create.get("userId").getAsLong());
        assertEquals("2", create.get("itemId").getAsString());
        assertEquals("z", create.get("method").getAsString());
        // The loading dialog must have been shown and closed again; loadingDialog fails the test
        // if none was ever shown.
        assertFalse("the loading dialog showed, then closed", loadingDialog().isShowing());
        assertNull(showing("DialogFactory"));
        DialogFragment failed = showing("notPay");
        assertEquals(main.getString(R.string.pay_failed_tips), text(failed, R.id.tv_content));
        failed.getDialog().findViewById(R.id.btn_left).performClick();
        host.run(100);
        assertNull(showing("notPay"));

        PayTask.answerForTest("6002");
        openBox().btnPay.performClick();
        host.run(2000);
        assertEquals("网络连接出错", ShadowToast.getTextOfLatestToast());
        assertNull(showing("DialogFactory"));
        assertNull(showing("notPay"));
        assertNull(host.server.lastParams("order.cash.pay.notify.sync"));

        // An id other than the registered one is saved so that order.create fails; the common tips
        // toast shows, the pay dialog stays open and PayTask is never reached.
        SharedPrefsUserInfo.getInstance().saveUserId(987654321L);
        openBox().btnPay.performClick();
        host.run(2000);
        assertEquals(main.getString(R.string.commontips), ShadowToast.getTextOfLatestToast());
        assertNotNull(showing("DialogFactory"));
        assertNull("PayTask did not run", showing("notPay"));
        // The registered id is restored so the last pay in this test can create its order.
        SharedPrefsUserInfo.getInstance().saveUserId(userId);

        // The refused order left the pay dialog open; dismissing it keeps openBox from finding
        // that old dialog under the same tag.
        showing("DialogFactory").dismiss();
        openBox().btnPay.performClick();
        host.run(2000);
        showing("notPay").getDialog().findViewById(R.id.btn_right).performClick();
        assertTrue(host.run(500) instanceof CustomerServiceActivity);
    }

    /** Paid: the sync marks the order paid, the prize dialog lists the prizes, "again" reopens the pay dialog. */
    @Test
    public void paidSyncsAndShowsPrizes() {
        // 9000 is the paid answer; with it the app must post the sync, whose amount 8.00 is the
        // box's 8.0 discount price written with two decimals.
        PayTask.answerForTest("9000");
        openBox().btnPay.performClick();
        host.run(2000);

        JsonObject sync = host.server.lastParams("order.cash.pay.notify.sync");
        assertEquals("z", sync.get("method").getAsString());
        String orderId = sync.get("out_trade_no").getAsString();
        assertEquals("8.00", sync.get("total_amount").getAsString());
        assertEquals("p", order(orderId).get("state").getAsString());

        DialogFragment result = showing("prizeResult");
        assertEquals("恭喜您打开绿宝箱，获得20张奖券！", text(result, R.id.tv_content));
        RecyclerView rows = result.getDialog().findViewById(R.id.recycler_view);
        assertEquals(View.VISIBLE, rows.getVisibility());
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("奖券 ×20", ((TextView) rows.getChildAt(0)).getText().toString());

        result.getDialog().findViewById(R.id.btn_left).performClick();
        host.run(200);
        assertNull(showing("prizeResult"));
        // The prize dialog's left button closes it and shows the pay dialog again for the same
        // box, as its 8.0 price shows.
        DialogPayBinding again = ((DialogFragmentPayWay) showing("DialogFactory")).getContentViewBinding();
        assertEquals("￥8.0", again.tvDiscountPrice.getText().toString());

        // The main screen's next load counts the starter tickets and the 20 won.
        Activity next = host.start(new Intent(main, MainActivity.class));
        host.run(1000);
        // 30 is the 20 tickets won plus the 10 the user held before this payment.
        assertEquals("30", ((TextView) next.findViewById(R.id.tvTickets)).getText().toString());
    }

    /** A paid answer whose result does not parse names the order, and its copy button copies the id. */
    @Test
    public void unparsedPaymentShowsOrderIdToCopy() {
        PayTask.answerForTest("9000", "not a payment result");
        openBox().btnPay.performClick();
        host.run(2000);

        assertNull(host.server.lastParams("order.cash.pay.notify.sync"));
        // No sync follows, so the order id is read back from the server's list of this user's
        // orders in state n, taking the first entry as this order.
        JsonObject query = new JsonObject();
        query.addProperty("userId", userId);
        query.addProperty("state", "n");
        String orderId = host.server.call("order.user.list", query).getAsJsonObject("result")
                .getAsJsonArray("list").get(0).getAsJsonObject().get("orderId").getAsString();
        DialogFragment exception = showing("payException");
        assertEquals(main.getString(R.string.pay_exception), text(exception, R.id.tv_title));
        // The exception dialog's content must contain that id, and its right button copies the id
        // to the clipboard and closes the dialog.
        assertTrue(text(exception, R.id.tv_content).contains(orderId));

        exception.getDialog().findViewById(R.id.btn_right).performClick();
        host.run(100);
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(orderId, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertNull(showing("payException"));
    }

    /** A connection lost at the order, or at the sync after paying, closes the loading view. */
    @Test
    public void lostConnectionClosesTheLoadingView() throws IOException {
        String closed;
        // Binding port 0 takes a free loopback port, and closing the socket at the end of the try
        // leaves an address where nothing listens, so requests to it fail.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closed = "http://127.0.0.1:" + socket.getLocalPort();
        }
        // The lottery.server property points at that address before the click, so order.create
        // cannot connect, and the loading dialog must still close.
        System.setProperty("lottery.server", closed);
        openBox().btnPay.performClick();
        host.run(2000);
        assertFalse(loadingDialog().isShowing());

        showing("DialogFactory").dismiss();
        // For the second pay the real address is back for the click, and the closed one is set
        // again before the clock runs; the assertions expect order.create to reach the server and
        // the sync after paying to fail.
        System.setProperty("lottery.server", host.server.baseUrl());
        PayTask.answerForTest("9000");
        openBox().btnPay.performClick();
        System.setProperty("lottery.server", closed);
        host.run(2000);
        assertNotNull(host.server.lastParams("order.create"));
        assertNull(host.server.lastParams("order.cash.pay.notify.sync"));
        assertFalse(loadingDialog().isShowing());
    }

    private DialogPayBinding openBox() {
        // The pay dialog shows under the DialogFactory tag 100 ms after the box button is clicked;
        // its binding gives the tests the dialog's views.
        main.findViewById(R.id.btnOpenBox).performClick();
        host.run(100);
        return ((DialogFragmentPayWay) showing("DialogFactory")).getContentViewBinding();
    }

    /** The dialog fragment of that tag while its dialog shows, else null. */
    private DialogFragment showing(String tag) {
        // Pending fragment transactions run first, so a show or dismiss just committed is already
        // reflected in what findFragmentByTag sees.
        main.getFragmentManager().executePendingTransactions();
        DialogFragment f = (DialogFragment) main.getFragmentManager().findFragmentByTag(tag);
        return f != null && f.getDialog() != null && f.getDialog().isShowing() ? f : null;
    }

    private static String text(DialogFragment f, int id) {
        return ((TextView) f.getDialog().findViewById(id)).getText().toString();
    }

    private JsonObject order(String orderId) {
        JsonObject p = new JsonObject();
        p.addProperty("orderId", orderId);
        return host.server.call("order.get", p).getAsJsonObject("result").getAsJsonArray("list").get(0).getAsJsonObject();
    }

    /** The last loading dialog shown, showing or not. */
    private Dialog loadingDialog() {
        Dialog found = null;
        // Each pay attempt may show its own loading dialog, so the loop keeps the last one with
        // the loading text rather than the first.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView t = d.findViewById(R.id.tv_loading_text);
            if (t != null && main.getString(R.string.loading).contentEquals(t.getText())) {
                found = d;
            }
        }
        assertNotNull("a loading dialog showed", found);
        return found;
    }
}
