/*
 * Binds a package entry of the history to a clickable row: the presenter supplies the label and
 * icon for the item's package name, the item supplies counts and dimming, and the click listener
 * goes on the root layout. Each setVariable marks one dirty bit and requests a rebind;
 * executeBindings takes the bits under the lock and splits work by mask, so a change rewrites only
 * the views that depend on it.
 */
package app.ui.item;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.samsung.android.app.goodcatch.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.history.HistoryViewItem;
import app.thumbnail.ThumbnailInfo;
import app.thumbnail.ThumbnailSource;

public final class PackageContentBinding extends ItemBinding {
    /**
     * Puts the view with this id into slot 5 of the six-slot array built in mapViews.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // views
    public final RelativeLayout mboundView0;
    // variables
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.package_content_occurrence_text, 5);
    }

    public PackageContentBinding(View root) {
        this(root, mapViews(root));
    }

    private PackageContentBinding(View root, Object[] bindings) {
        // Slot 1 is the thumbnail, slot 3 the title, slot 2 the subtitle and slot 4 the badge.
        super(root,
                (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2],
                (TextView) bindings[4]);

        // Dirty bits: 1 presenter, 2 item, 4 click listener, 8 first full bind; 16 to 128 only
        // record branch choices.
        mDirtyFlags = -1L;
        thumbnail.setTag(null);
        titleView.setTag(null);
        subtitleView.setTag(null);
        mboundView0 = (RelativeLayout) bindings[0];
        mboundView0.setTag(null);
        badgeView.setTag(null);

        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 8 alone stands for the first bind and falls inside all three masks below, so
            // every view and the listener are set once.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    // Collects the layout's views into their binding slots; slot 0 is the root view.
    private static Object[] mapViews(View root) {
        Object[] bindings = new Object[6];
        ViewDataBinding.mapBindings(root, bindings, sViewsWithIds, true);
        return bindings;
    }

    @Override
    public void executeBindings() {
        // field declarations
        long dirtyFlags;
        // local variables
        float alpha;
        Drawable icon;
        int countVisibility;
        String titleText;
        String itemEventCountText;
        String itemNewEventCountText;

        // view lock hold
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        ThumbnailSource presenter = this.presenter;
        HistoryViewItem item = this.item;
        View.OnClickListener clickListener = this.clickListener;

        alpha = 0.0f;
        // Mask 11 is presenter, item or first bind, the inputs of icon and title; mask 10, item or
        // first bind, guards the counts and alpha. Example: setVariable(1, presenter) gives flags
        // 1, so icon and title are refetched while the count texts, their visibility and alpha are
        // left untouched.
        if ((dirtyFlags & 11L) != 0L) {
            long itemFlags = dirtyFlags & 10L;
            if (itemFlags != 0L) {
                boolean dimmed;
                boolean hasNewEvents;
                if (item != null) {
                    dimmed = item.dimmed;
                    hasNewEvents = item.hasNewEvents;
                    itemEventCountText = item.eventCountText;
                    itemNewEventCountText = item.newEventCountText;
                } else {
                    // A null item hides the new-event count, clears both texts and gives alpha
                    // 1.0.
                    itemNewEventCountText = null;
                    hasNewEvents = false;
                    itemEventCountText = null;
                    dimmed = false;
                }
                if (itemFlags != 0L) {
                    if (dimmed) {
                        dirtyFlags |= (128L);
                    } else {
                        dirtyFlags |= (64L);
                    }
                }
                if ((dirtyFlags & 10L) != 0L) {
                    if (hasNewEvents) {
                        dirtyFlags |= (32L);
                    } else {
                        dirtyFlags |= (16L);
                    }
                }
                alpha = (dimmed) ? 0.4f : 1.0f;
                // The new-event count is shown only when the item reports new events.
                countVisibility = (hasNewEvents) ? View.VISIBLE : View.GONE;
            } else {
                itemNewEventCountText = null;
                // This path is only reached when bits 2 and 8 are clear, so the 0xa block below
                // never applies it.
                countVisibility = View.VISIBLE;
                itemEventCountText = null;
            }

            String packageName;
            if (item != null) {
                packageName = item.packageName;
            } else {
                packageName = null;
            }
            ThumbnailInfo info;
            // With no presenter the icon and title are cleared; when the item is null, a null
            // package name is still passed to the presenter.
            if (presenter != null) {
                info = presenter.getPackageInfo(packageName);
                icon = presenter.getIcon(packageName);
            } else {
                icon = null;
                info = null;
            }
            titleText = info != null ? info.label : null;
        } else {
            itemEventCountText = null;
            titleText = null;
            itemNewEventCountText = null;
            countVisibility = View.VISIBLE;
            icon = null;
        }

        // The branch bits set above are 16 and higher, so they never affect this mask of 4 and 8.
        long clickFlags = 0xcL & dirtyFlags;
        if ((0xbL & dirtyFlags) != 0) {
            this.thumbnail.setImageDrawable(icon);
            TextViewBindingAdapter.setText(this.titleView, titleText);
        }
        if ((0xaL & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(subtitleView, itemNewEventCountText);
            subtitleView.setVisibility(countVisibility);
            TextViewBindingAdapter.setText(badgeView, itemEventCountText);
            if (ViewDataBinding.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                mboundView0.setAlpha(alpha);
            }
        }
        if (clickFlags != 0) {
            // A null listener clears the row's listener.
            mboundView0.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings clears the bits; any setVariable raises it again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variable_processed = true;
        // Ids: 1 presenter, 2 item, 4 click listener; any other id returns false, and a wrong type
        // throws ClassCastException.
        if (1 == variableId) {
            presenter = (ThumbnailSource) variable;
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            notifyChange();
            requestRebind();
        } else if (2 == variableId) {
            item = (HistoryViewItem) variable;
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            notifyChange();
            requestRebind();
        } else if (4 == variableId) {
            clickListener = (View.OnClickListener) variable;
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            notifyChange();
            requestRebind();
        } else {
            variable_processed = false;
        }
        return variable_processed;
    }
}
