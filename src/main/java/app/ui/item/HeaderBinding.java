/*
 * Binds a history item to a header row, showing the item's summary in its one text view and
 * dimming the whole row for dimmed items. Setting the item marks bit 1 and requests a rebind;
 * executeBindings takes and clears the bits under the lock and rewrites both views when the item
 * changed or on the first bind.
 */
package app.ui.item;

import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.samsung.android.app.goodcatch.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.history.HistoryViewItem;
import app.thumbnail.ThumbnailSource;

public final class HeaderBinding extends ViewDataBinding {
    // views
    public final RelativeLayout root;
    public final TextView titleView;

    // variables
    public HistoryViewItem item;
    /**
     * Dirty bits: 1 item, 4 first full bind; 8 and 16 only record whether the row was dimmed.
     */
    public long dirtyFlags;

    public HeaderBinding(View root) {
        this(root, mapViews(root));
    }

    private HeaderBinding(View root, Object[] bindings) {
        super(root);
        titleView = (TextView) bindings[1];
        dirtyFlags = -1L;

        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);

        titleView.setTag(null);

        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Replaces the -1 placeholder with bit 4 so the first pass writes the title and alpha.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    // Collects the layout's views into their binding slots; slot 0 is the root view.
    private static Object[] mapViews(View root) {
        // Two slots: 0 is the root layout, 1 the title.
        Object[] bindings = new Object[2];
        ViewDataBinding.mapBindings(root, bindings, null, true);
        return bindings;
    }

    @Override
    public void executeBindings() {
        // field declarations
        long dirtyFlags;

        // view lock hold
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;

            this.dirtyFlags = 0;
        }

        // Read once into a local so the whole pass uses one item.
        HistoryViewItem item = this.item;

        // local initialize
        float alpha = 0.0f;
        String summary = null;
        // Mask 5 is item or first bind. Example: a null item leaves summary null and gives alpha
        // 1.0, so the header is blank and fully opaque.
        if ((dirtyFlags & 5L) != 0L) {
            {
                final boolean dimmed;
                if (item != null) {
                    dimmed = item.dimmed;
                    summary = item.summary;
                } else {
                    dimmed = false;
                }
                if ((dirtyFlags & 5L) != 0L) {
                    if (dimmed) {
                        dirtyFlags |= 16L;
                    } else {
                        dirtyFlags |= 8L;
                    }
                }
                alpha = (dimmed) ? 0.4f : 1.0f;
            }
        }

        if ((dirtyFlags & 5) != 0) {
            if (ViewDataBinding.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                root.setAlpha(alpha);
            }
            TextViewBindingAdapter.setText(titleView, summary);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variable_processed = true;
        // Ids: 2 item, 1 presenter; any other id returns false.
        if (2 == variableId) {
            item = (HistoryViewItem) variable;
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            notifyChange();
            requestRebind();
        } else if (1 == variableId) {
            // The presenter is accepted but not bound to any view of this layout.
            ThumbnailSource presenter = (ThumbnailSource) variable;
        } else {
            variable_processed = false;
        }
        return variable_processed;
    }
}
