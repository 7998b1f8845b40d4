package app.historylist;

import androidx.databinding.e_2;

import gts.cell.h1_2;

public final class HistoryItemViewHolder extends h1_2 {
	public final e_2 binding;
	/**
	 * Fixed at creation from the item type; ListDividerDecoration reads it.
	 */
	public final boolean hidesDivider;

	public HistoryItemViewHolder(e_2 binding, boolean hidesDivider) {
		super(binding.d);
		this.binding = binding;
		this.hidesDivider = hidesDivider;
	}
}
