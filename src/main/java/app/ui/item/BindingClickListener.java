/*
 * Because sourceId is fixed per instance, one binding can route clicks from several views through
 * its single _internalCallbackOnClick and tell them apart by id.
 */
package app.ui.item;

import android.view.View;

/**
 * The click callback the data binding compiler generates for a layout's onClick expression: it
 * hands the click, with its source id, back to the binding.
 */
public final class BindingClickListener implements View.OnClickListener {
    public final int sourceId;
    public final ActionItemBinding listener;

    public BindingClickListener(int sourceId, ActionItemBinding listener) {
        this.sourceId = sourceId;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener._internalCallbackOnClick(sourceId, view);
    }
}
