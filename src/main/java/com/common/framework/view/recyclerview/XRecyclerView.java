/*
 * Adds nothing to the library list. It exists so that layouts can name it in the app's own
 * package, and it can only be built from XML attributes.
 */
package com.common.framework.view.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's list with pull-to-refresh, load-more and an empty view, as layouts name it; all of its
 * behaviour is that of {@link com.jcodecraeer.xrecyclerview.XRecyclerView}.
 */
public class XRecyclerView extends com.jcodecraeer.xrecyclerview.XRecyclerView {

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
