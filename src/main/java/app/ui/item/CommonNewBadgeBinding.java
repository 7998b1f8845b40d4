/*
 * Binds a history item to a row of three texts, a first extra, a second extra and a summary count,
 * plus the row's opacity. Setting the item marks bit 2 and requests a rebind. executeBindings
 * takes the bits under the lock and, when the item changed or on the first bind, copies the item's
 * texts, hides each extra whose flag is off and dims the row.
 */
package app.ui.item;

import android.util.SparseIntArray;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.samsung.android.app.goodcatch.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.history.HistoryViewItem;
import app.thumbnail.ThumbnailSource;

public final class CommonNewBadgeBinding extends CommonItemBinding {
    /**
     * Extra id-to-slot entries for mapBindings: the view with this id goes to slot 4, which is why
     * the array has five slots.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    // views
    public final LinearLayout root;

    // variables
    public long dirtyFlags;

    static {
        VIEW_IDS.put(R.id.common_new_badge, 4);
    }

    public CommonNewBadgeBinding(View root) {
        this(root, mapViews(root));
    }

    private CommonNewBadgeBinding(View root, Object[] bindings) {
        // Slot 2 becomes the title, slot 3 the subtitle and slot 1 the count view.
        super(root,
                (TextView) bindings[2], (TextView) bindings[3],
                (TextView) bindings[1]);
        // Dirty bits: 2 item, 4 first full bind; 8 to 256 only record branch choices, and bit 1 is
        // never set.
        dirtyFlags = -1L;

        titleView.setTag(null);
        subtitleView.setTag(null);
        countView.setTag(null);

        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);

        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Overrides the -1 placeholder so the first executeBindings sees bit 4 and fills every
            // view.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    // Collects the layout's views into their binding slots; slot 0 is the root view.
    private static Object[] mapViews(View root) {
        Object[] bindings = new Object[5];
        ViewDataBinding.mapBindings(root, bindings, VIEW_IDS, true);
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

        // local variables
        float alpha = 0.0f;
        String summary = null;
        String firstExtra = null;
        String secondExtra = null;
        int titleVisibility = View.VISIBLE;
        int subtitleVisibility = View.VISIBLE;
        // Mask 6 covers a new item and the first bind, the only inputs of this layout.
        if ((dirtyFlags & 6L) != 0L) {
            {
                final boolean dimmed;
                final boolean hasSecondExtra;
                final boolean hasFirstExtra;
                if (item != null) {
                    dimmed = item.dimmed;
                    hasSecondExtra = item.hasSecondExtra;
                    summary = item.summary;
                    secondExtra = item.secondExtra;
                    firstExtra = item.firstExtra;
                    hasFirstExtra = item.hasFirstExtra;
                } else {
                    // With no item, both extras are hidden, the texts are null and the row is
                    // drawn at full opacity.
                    dimmed = false;
                    hasSecondExtra = false;
                    hasFirstExtra = false;
                }
                if ((dirtyFlags & 6L) != 0L) {
                    if (dimmed) {
                        dirtyFlags |= 64L;
                    } else {
                        dirtyFlags |= 32L;
                    }
                }
                if ((dirtyFlags & 6L) != 0L) {
                    if (hasSecondExtra) {
                        dirtyFlags |= 256L;
                    } else {
                        dirtyFlags |= 128L;
                    }
                }
                if ((dirtyFlags & 6L) != 0L) {
                    if (hasFirstExtra) {
                        dirtyFlags |= 16L;
                    } else {
                        dirtyFlags |= 8L;
                    }
                }
                // Example: an item with dimmed true, hasFirstExtra false and hasSecondExtra true
                // gives alpha 0.4, title GONE and subtitle VISIBLE.
                alpha = (dimmed) ? 0.4f : 1.0f;
                subtitleVisibility = hasSecondExtra ? View.VISIBLE : View.GONE;
                titleVisibility = hasFirstExtra ? View.VISIBLE : View.GONE;
            }
        }

        // Writes all three texts even when one is hidden, so a hidden view holds the item's
        // current value rather than an old one.
        if ((dirtyFlags & 6) != 0) {
            TextViewBindingAdapter.setText(titleView, firstExtra);
            titleView.setVisibility(titleVisibility);

            TextViewBindingAdapter.setText(subtitleView, secondExtra);
            subtitleView.setVisibility(subtitleVisibility);

            TextViewBindingAdapter.setText(countView, summary);
            if (ViewDataBinding.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                root.setAlpha(alpha);
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings clears the bits; setting the item raises it again.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variable_processed = true;
        // Any id other than 1 or 2 returns false; id 1 returns true without marking a bit or
        // rebinding.
        if (1 == variableId) {
            // The presenter is accepted but not bound to any view of this layout.
            ThumbnailSource presenter = (ThumbnailSource) variable;
        } else if (2 == variableId) {
            item = (HistoryViewItem) variable;
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            notifyChange();
            requestRebind();
        } else {
            variable_processed = false;
        }
        return variable_processed;
    }
}
