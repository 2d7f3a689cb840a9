/*
 * Shows a PopupWindowRecyclerView of three choices from a button and checks the rows, the chosen
 * mark, the order of the listener's callbacks, and that a tap moves the mark. The popup is shown
 * twice from the same object, so the list taken from its binding after the first show is read
 * again on the second.
 */
package com.common.app.ui.popupwindow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.common.app.base.BaseViewHolder;
import com.common.app.base.IPopupWindowListener;
import com.common.app.databinding.AdapterSimpleListItemBinding;
import com.common.app.ui.adapter.RAdapterFilter;
import com.l.lottery.AppHost;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PopupWindowRecyclerViewTest {

    @Rule
    public final AppHost host = new AppHost();

    /**
     * The popup lists one row per choice with the chosen one marked and no triangle; a tap on a
     * row reports it, closes the popup (reporting that too), and the row is the chosen one when
     * the popup opens again.
     */
    @Test
    public void tapOnChoiceReportsItMarksItAndCloses() {
        Activity activity = host.start(new Intent(host.app, Activity.class));
        Button anchor = new Button(activity);
        activity.setContentView(anchor);
        final List<String> choices = Arrays.asList("全部", "已支付", "未支付");
        // The anonymous adapter supplies each row's text from the choices list by position.
        RAdapterFilter<String> adapter = new RAdapterFilter<String>(activity, choices) {
            @Override
            public String getFilterString(int position) {
                return choices.get(position);
            }
        };
        // Row 1 starts as the chosen one, so a tap on row 2 must move the mark.
        adapter.setSelectedPosition(1);
        // Events are kept in arrival order so the test can check that the click comes before the
        // dismiss.
        final List<String> events = new ArrayList<>();
        PopupWindowRecyclerView popup = new PopupWindowRecyclerView(activity, adapter,
                new IPopupWindowListener.RecyclerViewItemListener() {
                    @Override
                    public void onDismiss() {
                        events.add("dismiss");
                    }

                    @Override
                    public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                        events.add("click " + position);
                    }
                });
        popup.show(anchor);
        // The looper is run so the popup and its rows are laid out before they are read.
        host.run(300);

        RecyclerView list = popup.getContentViewBinding().rvChoices;
        assertEquals(View.GONE, popup.getContentViewBinding().trivTriangleview.getVisibility());
        assertRows(list, choices, 1);

        // getLeft and getTop are relative to the list, which is the view the tap is sent to, so
        // the centre of the third row is hit in the list's own coordinates.
        View row = list.getChildAt(2);
        tap(list, row.getLeft() + row.getWidth() / 2f, row.getTop() + row.getHeight() / 2f);
        host.run(300);

        assertEquals(Arrays.asList("click 2", "dismiss"), events);
        // After the dismiss the list is no longer attached to a window.
        assertFalse("the popup is closed", list.isAttachedToWindow());

        popup.show(anchor);
        host.run(300);
        // On the second show row 2 carries the mark, so the tap changed the adapter's selection.
        assertRows(list, choices, 2);
    }

    private static void assertRows(RecyclerView list, List<String> choices, int chosen) {
        // All three rows must be laid out as children, one per choice; each child's binding shows
        // the choice text, and ivChosed is visible only on the chosen row.
        assertTrue(list.isAttachedToWindow());
        assertEquals(choices.size(), list.getChildCount());
        for (int i = 0; i < choices.size(); i++) {
            AdapterSimpleListItemBinding row = (AdapterSimpleListItemBinding)
                    ((BaseViewHolder) list.getChildViewHolder(list.getChildAt(i))).getBinding();
            assertEquals(choices.get(i), row.tvInfo.getText().toString());
            assertEquals("row " + i, i == chosen ? View.VISIBLE : View.GONE, row.ivChosed.getVisibility());
        }
    }

    private static void tap(View view, float x, float y) {
        // A down and an up at the same point, 50 ms apart, with no move between them.
        long down = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0);
        view.dispatchTouchEvent(e);
        e.recycle();
        e = MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0);
        view.dispatchTouchEvent(e);
        e.recycle();
    }
}
