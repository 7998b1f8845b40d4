/*
 * Adapts a LinkedList of HistoryViewItem entries to a RecyclerView with data-bound rows.
 * getItemViewType reports each item's own viewType. onCreateViewHolder turns that value back into
 * a layout and a divider flag through HistoryItemTypeLookup. onBindViewHolder fills the binding
 * with the item, the TimeStringProvider and click callbacks built from the actions fragment. Every
 * read of the list in this class holds the list's monitor.
 */
package app.historylist;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.detail.TimeStringProvider;
import app.history.HistoryViewItem;
import app.itemtype.HistoryItemTypeLookup;
import app.ui2.HistoryFragment;
import app.ui2.PackageClickAction;
import app.ui2.PackageInfoConsumer;
import app.ui2.PackageLongClickListener;

import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedList;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryAdapter extends RecyclerView.Adapter {
	/**
	 * While this is null, the bound info, click and long-click callbacks are null too. A fragment
	 * set later reaches only rows bound after that point.
	 */
	public HistoryFragment actions;
	public final TimeStringProvider dataSource;
	/**
	 * All list reads here lock this object, so any writer must lock it too, or the size and
	 * positions can disagree between calls.
	 */
	public final LinkedList items = new LinkedList();

	public HistoryAdapter(TimeStringProvider timeStringProvider) {
		this.dataSource = timeStringProvider;
	}

	@Override
	public final int getItemCount() {
		int size;
		synchronized (this.items) {
			size = this.items.size();
		}
		return size;
	}

	@Override
	public final int getItemViewType(int position) {
		int viewType;
		synchronized (this.items) {
			// The position must be within the list, or get throws.
			viewType = ((HistoryViewItem) this.items.get(position)).viewType;
		}
		return viewType;
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		HistoryItemViewHolder historyItemViewHolder = (HistoryItemViewHolder) holder;
		synchronized (this.items) {
			HistoryViewItem historyViewItem = (HistoryViewItem) this.items.get(position);
			ViewDataBinding binding = historyItemViewHolder.binding;
			// The numeric ids select binding variables in the inflated layout; data binding
			// ignores an id the layout does not declare.
			binding.setVariable(2, this.items.get(position));
			binding.setVariable(1, this.dataSource);
			HistoryFragment fragment = this.actions;
			binding.setVariable(5, fragment != null ? new PackageInfoConsumer(fragment) : null);
			binding.setVariable(4, fragment != null ? new PackageClickAction(fragment, 0, historyViewItem.packageName) : null);
			binding.setVariable(3, fragment != null ? new PackageLongClickListener(fragment, historyViewItem) : null);
			// Every bind passes marginTop false, whatever the item's type.
			binding.setVariable(6, new HistoryItemViewParameter(false));
		}
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		Intrinsics.checkNotNullParameter(parent, "parent");
		// The viewType from getItemViewType maps back to the item type that fixes both the layout
		// and hidesDivider.
		HistoryItemType itemType = HistoryItemTypeLookup.fromViewType(viewType);
		ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), itemType.layoutId, parent, false);
		// Fails here if inflation yields no binding, rather than later inside the holder.
		Intrinsics.checkNotNull(binding);
		return new HistoryItemViewHolder(binding, itemType.hidesDivider);
	}
}
