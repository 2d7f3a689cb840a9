/*
 * Checks the record screen reached from the main screen. It must list only the stored user's paid
 * orders, newest first, ask the server with fixed paging parameters and keep the total count. It
 * must show its network-error view when a refresh answer does not parse. Users and orders are
 * created directly on the server through the gifts test's helpers before launch.
 */
package com.l.lottery.ui;

import static com.l.lottery.ui.MyPrizeActivityTest.await;
import static com.l.lottery.ui.MyPrizeActivityTest.pay;
import static com.l.lottery.ui.MyPrizeActivityTest.params;
import static com.l.lottery.ui.MyPrizeActivityTest.register;
import static com.l.lottery.ui.MyPrizeActivityTest.rows;
import static com.l.lottery.ui.MyPrizeActivityTest.runUntil;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.common.app.base.BaseBindingXRecyclerViewActivityNew;
import com.common.app.data.sharedpreferences.SharedPrefsUserInfo;
import com.google.gson.JsonObject;
import com.l.lottery.AppHost;
import com.l.lottery.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.IOException;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RecordActivityTest {

    @Rule
    public final AppHost host = new AppHost();

    /**
     * Record, opened from the main screen: the user's two paid orders, newest first; the unpaid one
     * is left out. A refresh whose answer does not parse shows the error view.
     */
    @Test
    public void showsPaidOrdersOpenedFromTheMainScreen() throws ReflectiveOperationException, IOException {
        long userId = register(host.server);
        // The order of creation fixes the expected order: green paid first, then an unpaid item 4,
        // then blue paid, so blue is the newest.
        JsonObject green = pay(host.server, userId, "2");
        JsonObject unpaid = params(userId);
        unpaid.addProperty("itemId", "4");
        unpaid.addProperty("method", "z");
        // This order is created but never notified as paid, so a list filtered by state p must
        // leave it out.
        host.server.call("order.create", unpaid);
        JsonObject blue = pay(host.server, userId, "3");
        SharedPrefsUserInfo.getInstance().saveUserId(userId);
        host.launch();
        Activity main = runUntil(host, MainActivity.class);

        main.findViewById(R.id.tvRecord).performClick();
        Activity record = runUntil(host, RecordActivity.class);
        await(host, () -> rows(record).size() == 2);

        JsonObject asked = host.server.lastParams("order.user.list");
        assertEquals(userId, asked.get("userId").getAsLong());
        // The screen asks for state p, the first page and twenty per page; both rows fit on that
        // page.
        assertEquals("p", asked.get("state").getAsString());
        assertEquals(1, asked.get("pageNum").getAsInt());
        assertEquals(20, asked.get("pageSize").getAsInt());
        // Each row is the box name, the price and the order's update time, and the time text must
        // match the time helper's output.
        assertEquals(Arrays.asList("蓝宝箱 ￥30 " + time(blue), "绿宝箱 ￥8 " + time(green)), rows(record));
        // totalCount is private in the base list activity, so reflection reads it; it must equal
        // the two paid orders.
        Field total = BaseBindingXRecyclerViewActivityNew.class.getDeclaredField("totalCount");
        total.setAccessible(true);
        assertEquals(2, total.getInt(record));

        // Points later requests at a server whose answers do not parse.
        System.setProperty("lottery.server", host.unreadableServer());
        ((RecordActivity) record).onRefresh();
        host.run(1500);
        assertEquals(View.VISIBLE, record.findViewById(R.id.ll_network_error).getVisibility());
    }

    /**
     * Formats the order's updateTime, in milliseconds, with the default locale, because rows are
     * compared as text.
     */
    private static String time(JsonObject order) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                .format(new Date(order.get("updateTime").getAsLong()));
    }
}
