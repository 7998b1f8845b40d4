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

/**
 * Every read of items locks the list itself; code that changes items must lock the same object, or
 * size and get can disagree mid-update.
 */
public final class HistoryAdapter extends RecyclerView.Adapter {
	public HistoryFragment actions;
	public final TimeStringProvider dataSource;
	public final LinkedList items = new LinkedList();

	public HistoryAdapter(TimeStringProvider timeStringProvider) {
		this.dataSource = timeStringProvider;
	}

	@Override // i1.g0_2
	public final int getItemCount() {
		int size;
		synchronized (this.items) {
			size = this.items.size();
		}
		return size;
	}

	@Override // i1.g0_2
	public final int getItemViewType(int i) {
		int viewType;
		synchronized (this.items) {
			// Position i must be within the list, or get throws.
			viewType = ((HistoryViewItem) this.items.get(i)).viewType;
		}
		return viewType;
	}

	@Override // i1.g0_2
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
		HistoryItemViewHolder historyItemViewHolder = (HistoryItemViewHolder) holder;
		synchronized (this.items) {
			HistoryViewItem historyViewItem = (HistoryViewItem) this.items.get(i);
			ViewDataBinding binding = historyItemViewHolder.binding;
			// Variable ids 1 to 6 must match those the item layouts declare.
			binding.setVariable(2, this.items.get(i));
			binding.setVariable(1, this.dataSource);
			HistoryFragment historyFragment = this.actions;
			// With no HistoryFragment attached, the info, click and long-click variables are bound
			// to null.
			binding.setVariable(5, historyFragment != null ? new PackageInfoConsumer(historyFragment) : null);
			HistoryFragment historyFragment2 = this.actions;
			PackageClickAction packageClickAction = historyFragment2 != null ? new PackageClickAction(historyFragment2, 0, historyViewItem.packageName) : null;
			binding.setVariable(4, packageClickAction);
			HistoryFragment historyFragment3 = this.actions;
			binding.setVariable(3, historyFragment3 != null ? new PackageLongClickListener(historyFragment3, historyViewItem) : null);
			// marginTop is always false for rows bound here.
			binding.setVariable(6, new HistoryItemViewParameter(false));
		}
	}

	@Override // i1.g0_2
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
		Intrinsics.checkNotNullParameter(parent, "parent");
		// The viewType from c() maps back to the item type that fixes both the layout and
		// hidesDivider.
		HistoryItemType itemType = HistoryItemTypeLookup.fromViewType(i);
		ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), itemType.layoutId, parent, false);
		Intrinsics.checkNotNull(binding);
		return new HistoryItemViewHolder(binding, itemType.hidesDivider);
	}
}
