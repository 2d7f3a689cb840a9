// Stands in for android.databinding.ViewDataBinding of the Android data binding runtime library (not served by any registry here).
package android.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base class of the binding classes: it finds a layout's views for its binding
 * ({@link #mapBindings}) and runs the binding's {@link #executeBindings()} when it asks for a
 * rebind. Rebinds run at once on the main thread (from another thread they are posted to it), so
 * texts and listeners reach the views before the setter returns.
 */
public abstract class ViewDataBinding extends BaseObservable {

    private static final String LAYOUT_TAG_PREFIX = "layout/";
    private static final String BINDING_TAG_PREFIX = "binding_";

    private final View mRoot;

    // The binding of the layout that includes this one; rebinds then go through it.
    private ViewDataBinding mContainingBinding;

    private boolean mIsExecuting;
    private boolean mRebindRequested;

    /**
     * Both bindingComponent and localFieldCount are ignored in this stub; the library keeps the
     * component and makes one observer slot per local field.
     */
    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract void executeBindings();

    public View getRoot() {
        return mRoot;
    }

    /**
     * Runs the pending bindings now; a contained binding asks its container to, so both update in
     * one pass.
     */
    public void executePendingBindings() {
        if (mContainingBinding != null) {
            mContainingBinding.executePendingBindings();
        } else {
            executeBindingsInternal();
        }
    }

    /**
     * This stub runs the bindings at once when called on the main thread; the library always
     * defers them, to the next frame through Choreographer or through a posted runnable, and
     * merges repeated requests into one.
     */
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
        } else if (Looper.myLooper() == Looper.getMainLooper()) {
            executePendingBindings();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    executePendingBindings();
                }
            });
        }
    }

    /**
     * Runs the pending bindings of an included binding, from its container's executeBindings.
     */
    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindingsInternal();
    }

    private void executeBindingsInternal() {
        // Here a request made during a pass reruns in this loop before the call returns; the
        // library instead calls requestRebind, which defers it.
        if (mIsExecuting) {
            // A rebind asked for while executing (e.g. by an include whose variable was just set)
            // runs again after this pass instead of inside it.
            mRebindRequested = true;
            return;
        }
        mIsExecuting = true;
        try {
            do {
                mRebindRequested = false;
                if (hasPendingBindings()) {
                    executeBindings();
                }
            } while (mRebindRequested);
        } finally {
            mIsExecuting = false;
        }
    }

    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.mContainingBinding = this;
        }
    }

    /**
     * Marks the root as bound: its tag (already cleared of the layout tag) becomes this binding.
     */
    protected void setRootTag(View view) {
        // This stub stores the binding as the view's plain tag; on current Android versions the
        // library stores it under the R.id.dataBinding key and leaves the plain tag alone.
        view.setTag(this);
    }

    /**
     * Walks the view tree under {@code root} and returns its bindings array: slot 0 is the root
     * (tagged {@code layout/<name>_0}), slot n a view tagged {@code binding_<n>}, other slots the
     * views whose ids {@code viewsWithIds} maps to them, or the bindings of the layouts that
     * {@code includes} says a slot's view includes.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view, Object[] bindings,
                                    IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        Object tag = view.getTag();
        String tagString = tag instanceof String ? (String) tag : null;
        // A layout tag below the root marks the root of another layout, whose views are not ours.
        boolean otherLayout = !isRoot && tagString != null && tagString.startsWith(LAYOUT_TAG_PREFIX);
        int index = -1;
        if (isRoot && tagString != null && tagString.startsWith(LAYOUT_TAG_PREFIX)) {
            index = 0;
        } else if (tagString != null && tagString.startsWith(BINDING_TAG_PREFIX)) {
            index = Integer.parseInt(tagString.substring(BINDING_TAG_PREFIX.length()));
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (otherLayout || !(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (index < 0 || !bindInclude(bindingComponent, child, bindings, includes, index)) {
                mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    /**
     * If {@code child} is the root of a layout that the view in slot {@code parentIndex} includes,
     * binds it to that layout's binding class and puts the binding in its slot.
     */
    private static boolean bindInclude(DataBindingComponent bindingComponent, View child, Object[] bindings,
                                       IncludedLayouts includes, int parentIndex) {
        if (includes == null || includes.layouts[parentIndex] == null || !(child.getTag() instanceof String)) {
            return false;
        }
        String tag = (String) child.getTag();
        int end = tag.lastIndexOf('_');
        if (!tag.startsWith(LAYOUT_TAG_PREFIX) || end < 0) {
            return false;
        }
        String name = tag.substring(LAYOUT_TAG_PREFIX.length(), end);
        String[] layouts = includes.layouts[parentIndex];
        for (int k = 0; k < layouts.length; k++) {
            int slot = includes.indexes[parentIndex][k];
            if (layouts[k].equals(name) && bindings[slot] == null) {
                bindings[slot] = DataBindingUtil.bind(bindingComponent, child, includes.layoutIds[parentIndex][k]);
                return true;
            }
        }
        return false;
    }

    /**
     * Which layouts the view in each binding slot includes, and where their bindings go.
     */
    protected static class IncludedLayouts {
        final String[][] layouts;
        final int[][] indexes;
        final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }
}
