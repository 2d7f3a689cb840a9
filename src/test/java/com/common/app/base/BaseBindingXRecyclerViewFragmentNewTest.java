/*
 * Drives a minimal paged order list through a hosting activity and a local replacement server. It
 * checks the first load, paging to the end, pull-to-refresh, and the empty, network-error and
 * bad-answer views. Each scenario starts Host through AppHost.start, and Host adds
 * OrderListFragment with the intent extras as its arguments. The fragment asks ApiOrder for pages
 * and appends them to the base class's dataList. Assertions read both the widgets and the server's
 * record of the last order.user.list parameters, so any data made with register and order.create
 * must exist before open is called.
 */
package com.common.app.base;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MotionEvent;
import android.view.View;

import com.common.app.BR;
import com.common.app.R;
import com.common.app.bean.OrderInfoBean;
import com.common.app.data.network.ApiOrder;
import com.common.app.databinding.CommonXrecyclerviewBinding;
import com.common.app.model.ResultUserOrderList;
import com.google.gson.JsonObject;
import com.l.lottery.AppHost;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BaseBindingXRecyclerViewFragmentNewTest {

    /** The smallest caller: a user's unpaid orders, paged, with the list's empty view. */
    public static class OrderListFragment extends BaseBindingXRecyclerViewFragmentNew<ResultUserOrderList, OrderInfoBean, CommonXrecyclerviewBinding> {
        @Override
        protected void initParams(Bundle savedInstanceState) {
        }

        @Override
        protected void initViews(View contentView) {
            // refreshLayout and recyclerView are the base class's fields, and the test reads
            // recyclerView's visibility, so both must be taken from the binding before anything
            // loads.
            refreshLayout = getContentViewBinding().swipeRefreshLayout;
            recyclerView = getContentViewBinding().recyclerview;
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            recyclerView.setEmptyView(getEmptyView());
            // The fragment itself is the listener, so a scroll to the end or a pull reaches the
            // base class's loading callbacks.
            recyclerView.setLoadingListener(this);
            // The adapter is built over dataList, the same list addData appends to, so its item
            // count is the number of rows loaded; each row binds its OrderInfoBean to the layout's
            // orderInfo variable.
            adapter = new BaseRecyclerAdapter<>(activity, dataList, com.l.lottery.R.layout.adapter_order_list_item, BR.orderInfo);
            recyclerView.setAdapter(adapter);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.common_xrecyclerview;
        }

        @Override
        protected int getTopbarLayoutId() {
            return 0;
        }

        @Override
        protected void loadData() {
            // The user id comes from the arguments that Host copies from its intent; pageIndex and
            // pageSize are the base class's paging state, and the server sees them as userId and
            // pageNum of order.user.list.
            ApiOrder.getInstance().list(activity, netHandler, getArguments().getLong("userId"), "n", pageIndex, pageSize);
        }

        @Override
        public void addData(ResultUserOrderList ret) {
            // totalCount is what the base class compares with the rows shown: with a total of 25,
            // a second page is asked for after 20 rows and none after 25.
            totalCount = ret.result.total;
            // Rows are only appended here; the pull that leaves 20 rows instead of 45 relies on
            // the base class emptying dataList before a first page is added.
            dataList.addAll(ret.result.list);
        }
    }

    public static class Host extends FragmentActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            OrderListFragment fragment = new OrderListFragment();
            // Passing the extras as arguments is what makes userId reach loadData.
            fragment.setArguments(getIntent().getExtras());
            // The commit runs on the main looper, which is why open runs the host before looking
            // the fragment up.
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }

    @Rule
    public final AppHost host = new AppHost();

    /**
     * Page 1 loads on creation; a scroll to the end loads page 2 while the total is above the rows
     * shown, then asks for nothing; a pull reloads page 1 in place of the rows; no orders show the
     * empty view, no connection the network-error view, whose tap loads again; an answer that
     * does not parse the network-error view too.
     */
    @Test
    public void loadsPagesRefreshesAndShowsEmptyAndErrorViews() throws IOException {
        // A newly registered user has no orders, so the first page is empty and the list gives way
        // to the empty view.
        long emptyUser = host.register("imei-empty");
        OrderListFragment list = open(emptyUser);
        assertEquals(View.VISIBLE, list.getEmptyView().getVisibility());
        assertEquals(View.GONE, list.recyclerView.getVisibility());

        long userId = host.register("imei-orders");
        // Twenty-five orders are created straight on the server: more than one page of 20, so a
        // second page of 5 exists.
        for (int i = 0; i < 25; i++) {
            JsonObject order = new JsonObject();
            order.addProperty("userId", userId);
            order.addProperty("itemId", "2");
            order.addProperty("method", "z");
            host.server.call("order.create", order);
        }
        list = open(userId);
        // The first page brings 20 of the 25 rows and was asked for as page 1.
        assertShown(list, 20, "1");
        assertEquals(View.GONE, list.getEmptyView().getVisibility());
        assertEquals(userId, host.server.lastParams("order.user.list").get("userId").getAsLong());

        // Scrolling far past the end reaches the last row, which makes the list ask for page 2; 20
        // plus 5 gives 25 rows.
        list.recyclerView.scrollBy(0, 100000);
        host.run(1500);
        assertShown(list, 25, "2");

        // With 25 rows shown and a total of 25 no request may be sent, so the count of received
        // requests is taken before the scroll and compared after it; only a toast with the shown
        // text appears.
        int asked = host.server.received().size();
        list.recyclerView.scrollBy(0, 100000);
        host.run(500);
        assertEquals("无更多的数据...", ShadowToast.getTextOfLatestToast());
        assertEquals(asked, host.server.received().size());

        // The pull gesture starts at the top of the list, so the list is first scrolled back to
        // its first row.
        list.recyclerView.scrollToPosition(0);
        host.run(200);
        pull(list.recyclerView);
        host.run(1500);
        // After the refresh the list holds the 20 rows of page 1 again, not 45.
        assertShown(list, 20, "1");

        View networkError = list.getRootViewBinding().llNetworkError.llNetworkInvalid;
        // The socket closes when the try block ends, leaving a loopback port on which nothing
        // listens, so the reload cannot connect.
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            System.setProperty("lottery.server", "http://127.0.0.1:" + closed.getLocalPort());
        }
        pull(list.recyclerView);
        host.run(1500);
        assertEquals(View.VISIBLE, networkError.getVisibility());

        System.setProperty("lottery.server", host.server.baseUrl());
        // A tap on the error view loads again, now from the working server, and the view hides.
        networkError.performClick();
        host.run(1500);
        assertEquals(View.GONE, networkError.getVisibility());
        assertShown(list, 20, "1");

        // This server answers with cut-off JSON, which must also end in the network-error view.
        System.setProperty("lottery.server", host.unreadableServer());
        pull(list.recyclerView);
        host.run(1500);
        assertEquals(View.VISIBLE, networkError.getVisibility());
    }

    private OrderListFragment open(long userId) {
        // Each call starts a new Host on top of the previous one; 1500 ms of looper time lets the
        // fragment commit and its first page arrive.
        host.start(new Intent(host.app, Host.class).putExtra("userId", userId));
        host.run(1500);
        return (OrderListFragment) ((Host) host.current()).getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    private void assertShown(OrderListFragment list, int rows, String pageNum) {
        // Checks the row count, that the list rather than the empty view shows, and which page the
        // server was last asked for.
        assertEquals(rows, list.recyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.recyclerView.getVisibility());
        assertEquals(pageNum, host.server.lastParams("order.user.list").get("pageNum").getAsString());
    }

    /** A finger pulling the list down from its top. */
    private static void pull(View view) {
        // Sends only a down and, 300 ms later, an up 200 dp lower at x 50, with no moves between;
        // at a density of 2 the distance is 400 pixels, so the up lands at y 405.
        long down = SystemClock.uptimeMillis();
        float distance = 200 * view.getResources().getDisplayMetrics().density;
        MotionEvent e = MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 50, 5, 0);
        view.dispatchTouchEvent(e);
        e.recycle();
        e = MotionEvent.obtain(down, down + 300, MotionEvent.ACTION_UP, 50, 5 + distance, 0);
        view.dispatchTouchEvent(e);
        e.recycle();
    }
}
