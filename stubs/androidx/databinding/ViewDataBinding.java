// Stand-in for androidx.databinding's ViewDataBinding (the data binding runtime is not served):
// only the members the app's bindings call. A variable set asks for a rebind, which runs
// executeBindings on the main thread once the root view is attached, as the runtime does.
package androidx.databinding;

import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    private final View mRoot;
    private boolean mPendingRebind;
    private final Runnable mRebindRunnable = () -> {
        synchronized (this) {
            mPendingRebind = false;
        }
        executePendingBindings();
    };

    protected ViewDataBinding(View root) {
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }

    public abstract boolean setVariable(int variableId, Object value);

    public abstract boolean hasPendingBindings();

    protected abstract void executeBindings();

    public void executePendingBindings() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    /** Schedules one pass of executeBindings; View.post waits for the root to be attached. */
    protected void requestRebind() {
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        // Unlike here, the library first defers to a containing binding or an unstarted lifecycle
        // owner, and it posts a Choreographer frame callback.
        mRoot.post(mRebindRunnable);
    }

    /** No property callback is ever registered in the app, so there is nobody to notify. */
    public void notifyChange() {
    }

    /**
     * Fills bindings from the view tree: a view tagged "layout/NAME_N" or "binding_N" goes to slot
     * N, a view whose id viewsWithIds maps goes to that slot.
     */
    protected static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        Object tag = view.getTag();
        int index = -1;
        // isRoot is ignored, so a "layout/" tag counts at any depth, whereas the library reads it
        // only on a root view.
        if (tag instanceof String && ((String) tag).startsWith("layout/")) {
            String s = (String) tag;
            index = Integer.parseInt(s.substring(s.lastIndexOf('_') + 1));
        } else if (tag instanceof String && ((String) tag).startsWith("binding_")) {
            index = Integer.parseInt(((String) tag).substring(8));
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }
}
