/*
 * Drives the customer service screen from the main screen's left top-bar link and checks how the
 * chat row behaves with and without an app that handles its address. It then follows the help row
 * to the question screen and times the scrolling notice on the test screen. Each step clicks a
 * view and then runs the looper, so the started activity comes to the front before it is checked.
 */
package com.l.lottery.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.common.app.data.sharedpreferences.SharedPrefsUserInfo;
import com.google.gson.JsonObject;
import com.l.lottery.AppHost;
import com.l.lottery.R;
import com.l.lottery.global.ConstParams;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

/** Customer service and help from the main screen's top bar, and the test screen. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CustomerServiceActivityTest {

    @Rule
    public final AppHost host = new AppHost();

    /** The QQ row without and with a chat app, then the help row. */
    @Test
    public void qqRowAndHelpRow() {
        // The user is registered on the server and its id stored before launch, so the app starts
        // as that user.
        long userId = host.register("cs-test");
        SharedPrefsUserInfo.getInstance().saveUserId(userId);
        host.launch();
        Activity main = host.run(2000);
        assertTrue(main instanceof MainActivity);

        main.findViewById(R.id.tv_left).performClick();
        Activity service = host.run(300);
        assertTrue(service instanceof CustomerServiceActivity);

        // No app handles the chat address: a toast, nothing started.
        service.findViewById(R.id.tv_kefu_QQ).performClick();
        // With no matching activity nothing resolves, so the click only toasts and the
        // started-activity queue stays empty.
        assertEquals("未安装QQ", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(host.app).getNextStartedActivity());

        // A chat app that takes mqqwpa addresses: the view intent goes out.
        ShadowPackageManager pm = shadowOf(host.app.getPackageManager());
        ComponentName chat = new ComponentName("chat.app", "chat.app.Chat");
        pm.addActivityIfNotPresent(chat);
        // The filter needs ACTION_VIEW, the default category and the mqqwpa scheme together,
        // because an implicit intent passed to startActivity only matches activities whose filters
        // include CATEGORY_DEFAULT.
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("mqqwpa");
        pm.addIntentFilterForActivity(chat, filter);
        service.findViewById(R.id.tv_kefu_QQ).performClick();
        // getNextStartedActivity pops the intent from the application's queue, so it can be read
        // only once.
        Intent qq = shadowOf(host.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, qq.getAction());
        assertEquals("mqqwpa://im/chat?chat_type=crm&uin=" + ConstParams.KEFU_QQ + "&version=1",
                qq.getDataString());

        service.findViewById(R.id.tv_qa).performClick();
        Activity qa = host.run(300);
        assertTrue(qa instanceof QaActivity);
        assertEquals(qa.getString(R.string.title_question), ((TextView) qa.findViewById(R.id.tv_middle)).getText().toString());
        // texts joins every TextView under the container without separators, so the phrase is
        // found even if it spans adjacent views.
        assertTrue(texts(qa.findViewById(R.id.rl_container)).contains("怎样开宝箱"));
    }

    /** The test screen's notice enters at the right edge and moves left while the looper runs. */
    @Test
    public void testScreenNoticeScrolls() {
        Activity test = host.start(new Intent(host.app, TestActiivty.class));
        TextView notice = test.findViewById(R.id.TextViewNotice);
        int width = test.getResources().getDisplayMetrics().widthPixels;
        // It starts just beyond the right edge (one frame may have run).
        assertEquals(-width, notice.getScrollX(), 10);
        host.run(500);
        int later = notice.getScrollX();
        // Moving left raises scrollX, so each 500 ms run must leave a larger value than the one
        // before.
        assertTrue(later > -width);
        host.run(500);
        assertTrue(notice.getScrollX() > later);
    }

    /**
     * Walks depth first; a TextView's own children are not visited, and views that are neither
     * text nor group add nothing.
     */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
