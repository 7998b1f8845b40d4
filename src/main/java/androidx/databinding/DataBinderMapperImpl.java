/*
 * Picks the binding class for an inflated row view by comparing the layout id with five R.layout
 * ids in turn, and wraps the view in a new binding of the matching type.
 */
package androidx.databinding;

import android.view.View;

import com.samsung.android.app.goodcatch.R;

import app.ui.item.ActionItemBinding;
import app.ui.item.CommonNewBadgeBinding;
import app.ui.item.HeaderBinding;
import app.ui.item.HistoryItemBinding;
import app.ui.item.PackageContentBinding;

/**
 * The layout-to-binding map the data binding compiler would generate, written by hand: one binding
 * per history row layout.
 */
public final class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(View view, int layoutId) {
        if (layoutId == R.layout.history_header_item) {
            return new HeaderBinding(view);
        } else if (layoutId == R.layout.history_event_item) {
            return new HistoryItemBinding(view);
        } else if (layoutId == R.layout.history_package_item) {
            return new PackageContentBinding(view);
        } else if (layoutId == R.layout.history_package_header_item) {
            return new ActionItemBinding(view);
        } else if (layoutId == R.layout.history_package_event_item) {
            return new CommonNewBadgeBinding(view);
        }
        // Any other layout id gives null, and no binding is made.
        return null;
    }
}
