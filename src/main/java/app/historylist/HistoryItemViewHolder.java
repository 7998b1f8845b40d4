/*
 * Holds a row's data binding, rooted at the binding's view, and whether that row hides dividers;
 * ListDividerDecoration reads the flag.
 */
package app.historylist;

import androidx.databinding.ViewDataBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class HistoryItemViewHolder extends RecyclerView.ViewHolder {
	public final ViewDataBinding binding;
	public final boolean hidesDivider;

	public HistoryItemViewHolder(ViewDataBinding binding, boolean hidesDivider) {
		super(binding.getRoot());
		this.binding = binding;
		this.hidesDivider = hidesDivider;
	}
}
