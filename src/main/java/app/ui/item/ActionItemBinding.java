/*
 * Binds a history item and a thumbnail source to a row made of a thumbnail, a title and an action
 * button, using the data-binding library. setVariable stores a variable, marks its dirty bit and
 * requests a rebind. executeBindings later takes and clears the bits under the lock, asks the
 * presenter for the package's info, icon and install state, and writes only the views whose inputs
 * changed. The callback is read at click time, so changing it redraws nothing.
 */
package app.ui.item;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.samsung.android.app.goodcatch.R;

import java.util.function.Consumer;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.history.HistoryViewItem;
import app.thumbnail.ThumbnailInfo;
import app.thumbnail.ThumbnailSource;

public final class ActionItemBinding extends ViewDataBinding {
    // views
    public final LinearLayout root;
    public final ImageView thumbnail;
    public final TextView titleView;
    // variables
    public Consumer callback;
    public ThumbnailSource presenter;
    public HistoryViewItem item;
    /**
     * Dirty bits: 1 callback, 2 presenter, 4 item, 8 the first full bind; 16 to 128 only record
     * which branch executeBindings took.
     */
    public long dirtyFlags;
    // click listener of the action button
    public final BindingClickListener outClickListener;
    public final Button actionButton;

    public ActionItemBinding(View root) {
        this(root, mapViews(root));
    }

    private ActionItemBinding(View root, Object[] bindings) {
        super(root);
        thumbnail = (ImageView) bindings[1];
        titleView = (TextView) bindings[2];
        actionButton = (Button) bindings[3];
        dirtyFlags = -1L;

        this.thumbnail.setTag(null);
        titleView.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);

        actionButton.setTag(null);

        root.setTag(R.id.dataBinding, this);
        // Created once here and attached in executeBindings only on the first bind (bit 8).
        outClickListener = new BindingClickListener(5, this);
        synchronized (this) {
            // Replaces the -1 placeholder with bit 8 alone, so the first executeBindings sets
            // every view and attaches the click listener.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    // Collects the layout's views into their binding slots; slot 0 is the root view.
    private static Object[] mapViews(View root) {
        Object[] bindings = new Object[4];
        ViewDataBinding.mapBindings(root, bindings, null, true);
        return bindings;
    }

    @Override
    public void executeBindings() {
        // field declarations
        long dirtyFlags;
        String titleTxt;
        float alpha;
        Drawable drawable;
        int btnVisibility;

        // view lock hold
        synchronized (this) {
            // Taking and clearing the bits in one locked step means a variable set while bindings
            // run leaves a fresh bit for the next pass instead of being cleared with this one.
            dirtyFlags = this.dirtyFlags;

            this.dirtyFlags = 0L;
        }

        ThumbnailSource mPresenter = this.presenter;
        HistoryViewItem mItem = this.item;

        // initialize
        titleTxt = null;
        alpha = 0.0f;
        drawable = null;
        btnVisibility = View.VISIBLE;
        // Mask 14 is presenter, item or first bind; a change of callback alone skips all view
        // work. Example: setVariable(2, item) gives flags 4, so 4 & 14 recomputes the icon, title
        // and button, 4 & 12 the alpha, and the listener is left as is.
        if ((dirtyFlags & 14L) != 0L) {
            {
                final boolean btnVisible;
                final ThumbnailInfo info;
                long itemFlags = dirtyFlags & 12L;
                if (itemFlags != 0L) {
                    final boolean dimmed;
                    if (mItem != null) {
                        dimmed = mItem.dimmed;
                    } else {
                        dimmed = false;
                    }
                    if (itemFlags != 0L) {
                        if (dimmed) {
                            dirtyFlags |= 128L;
                        } else {
                            dirtyFlags |= 64L;
                        }
                    }
                    // Dimmed rows are drawn at 40% opacity; a null item counts as not dimmed,
                    // giving 1.0.
                    alpha = (dimmed) ? 0.4f : 1.0f;
                }
                final String packageName;
                if (mItem != null) {
                    packageName = mItem.packageName;
                } else {
                    packageName = null;
                }
                // Without a presenter the icon and title are cleared and the button is hidden.
                if (mPresenter != null) {
                    info = mPresenter.getPackageInfo(packageName);
                    drawable = mPresenter.getIcon(packageName);
                    btnVisible = mPresenter.isInstalled(packageName);
                } else {
                    info = null;
                    drawable = null;
                    btnVisible = false;
                }
                if ((dirtyFlags & 14L) != 0L) {
                    if (btnVisible) {
                        dirtyFlags |= 32L;
                    } else {
                        dirtyFlags |= 16L;
                    }
                }
                if (info != null) {
                    titleTxt = info.label;
                }
                if (!btnVisible) {
                    // Otherwise btnVisibility stays View.VISIBLE.
                    btnVisibility = View.GONE;
                }
            }
        }

        if ((0xeL & dirtyFlags) != 0) {
            thumbnail.setImageDrawable(drawable);
            TextViewBindingAdapter.setText(titleView, titleTxt);
            actionButton.setVisibility(btnVisibility);
        }
        // Alpha is rewritten only when the item changed or on the first bind, so a presenter
        // change keeps the current opacity.
        if ((0xcL & dirtyFlags) != 0 && ViewDataBinding.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            root.setAlpha(alpha);
        }
        if ((8L & dirtyFlags) != 0) {
            actionButton.setOnClickListener(outClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings clears the bits, and again after any
            // setVariable.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variable_processed = true;
        // Variable ids: 5 callback, 1 presenter, 2 item. Any other id returns false and changes
        // nothing; a value of the wrong type throws ClassCastException.
        if (5 == variableId) {
            callback = (Consumer) variable;
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            notifyChange();
            requestRebind();
        } else if (1 == variableId) {
            presenter = (ThumbnailSource) variable;
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            notifyChange();
            requestRebind();
        } else if (2 == variableId) {
            item = (HistoryViewItem) variable;
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            notifyChange();
            requestRebind();
        } else {
            variable_processed = false;
        }
        return variable_processed;
    }

    // The action button's click: the callback gets the row's item.
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Reads the field at click time, so the latest callback is used; with none set the click
        // does nothing, and the item passed may be null.
        Consumer callback = this.callback;
        if (callback != null) {
            callback.accept(this.item);
        }
    }
}
