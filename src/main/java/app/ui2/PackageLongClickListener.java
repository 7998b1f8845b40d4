/*
 * Toggles by passing the negation of item.dimmed to setPackageHidden: a dimmed row asks to be
 * shown, and an undimmed row asks to be hidden.
 */
package app.ui2;

import android.view.View;

import app.history.HistoryViewItem;

/**
 * A long press on an event row hides its package from this feature's list; on a hidden (dimmed)
 * row, shown through "show hidden apps", it shows the package again.
 */
public final class PackageLongClickListener implements View.OnLongClickListener {
    public final HistoryFragment fragment;
    public final HistoryViewItem item;

    public PackageLongClickListener(HistoryFragment fragment, HistoryViewItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final boolean onLongClick(View view) {
        this.fragment.getHistoryViewModel().setPackageHidden(this.item, !this.item.dimmed);
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
