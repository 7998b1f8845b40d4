/*
 * Base for history rows with three text views and an item; subclasses pass in the views and do the
 * binding themselves.
 */
package app.ui.item;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.history.HistoryViewItem;

public abstract class CommonItemBinding extends ViewDataBinding {
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView countView;

    // variables
    public HistoryViewItem item;

    /**
     * Argument order is title, subtitle, count; subclasses pick which layout slot fills each.
     */
    public CommonItemBinding(View root, TextView titleView, TextView subtitleView, TextView countView) {
        super(root);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.countView = countView;
    }
}
