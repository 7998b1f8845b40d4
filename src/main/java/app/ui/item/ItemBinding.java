/*
 * Base for rows with a thumbnail, title, subtitle and badge, bound from a thumbnail source, a
 * history item and a click listener; subclasses store and apply these variables.
 */
package app.ui.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.history.HistoryViewItem;
import app.thumbnail.ThumbnailSource;

public abstract class ItemBinding extends ViewDataBinding {
    public final ImageView thumbnail;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView badgeView;

    // Variables
    public ThumbnailSource presenter;
    public HistoryViewItem item;
    public View.OnClickListener clickListener;

    /**
     * Views are passed in this order; subclasses choose which layout slot fills each.
     */
    public ItemBinding(View root, ImageView thumbnail, TextView titleView, TextView subtitleView, TextView badgeView) {
        super(root);
        this.thumbnail = thumbnail;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.badgeView = badgeView;
    }
}
