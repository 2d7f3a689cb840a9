/*
 * Contract for a popup that is shown at a view and exposes an adapter.
 */
package com.common.app.base;

import android.view.View;
import android.widget.BaseAdapter;

public interface IYsPopupWindow {
    public void show(View view);
    BaseAdapter getAdapter();
}
