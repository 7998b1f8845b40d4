/*
 * Decorates the history list in two passes that both read HistoryItemViewHolder.hidesDivider,
 * treating any other holder as a normal row. onDraw paints the theme's list divider under rows.
 * onDrawOver draws section corners on divider-hiding rows, then rounded corners around the whole
 * list inset by the horizontal margin.
 */
package app.historylist;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.util.SeslRoundedCorner;
import androidx.appcompat.util.SeslSubheaderRoundedCorner;

import com.samsung.android.app.goodcatch.R;

import androidx.recyclerview.widget.RecyclerView.ItemDecoration;

import kotlin.jvm.internal.Intrinsics;

public final class ListDividerDecoration extends ItemDecoration {
	public final Drawable divider;
	public final int horizontalMargin;
	public final SeslRoundedCorner roundedCornerDecoration;
	public final SeslSubheaderRoundedCorner sectionDecoration;

	public ListDividerDecoration(Context context) {
		Intrinsics.checkNotNullParameter(context, "context");
		this.sectionDecoration = new SeslSubheaderRoundedCorner(context);
		this.sectionDecoration.setCorners(15);
		SeslRoundedCorner roundedCornerDecoration = new SeslRoundedCorner(context);
		roundedCornerDecoration.setCornerColor(15, context.getColor(R.color.rounded_corner_color));
		roundedCornerDecoration.setRoundedCorners(15);
		this.roundedCornerDecoration = roundedCornerDecoration;
		// The theme may define no listDivider, leaving divider null; onDraw then draws nothing.
		TypedArray attributes = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
		Intrinsics.checkNotNullExpressionValue(attributes, "obtainStyledAttributes(...)");
		this.divider = attributes.getDrawable(0);
		attributes.recycle();
		// Pixel inset applied on both sides of the rounded-corner bounds in onDrawOver.
		this.horizontalMargin = context.getResources().getDimensionPixelSize(R.dimen.list_horizontal_margin);
	}

	@Override
	public final void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
		Intrinsics.checkNotNullParameter(canvas, "canvas");
		Intrinsics.checkNotNullParameter(recyclerView, "parent");
		Intrinsics.checkNotNullParameter(state, "state");
		if (recyclerView.getLayoutManager() == null) {
			return;
		}
		Drawable drawable = this.divider;
		if (drawable != null) {
			// Saving here and restoring below keeps the padding clip from affecting later drawing
			// on this canvas.
			canvas.save();
			int left = 0;
			int right = 0;
			// With clipToPadding, dividers span only the content area and are clipped to it;
			// otherwise they run from 0 to the full width.
			if (recyclerView.getClipToPadding()) {
				left = recyclerView.getPaddingLeft();
				right = recyclerView.getWidth() - recyclerView.getPaddingRight();
				canvas.clipRect(left, recyclerView.getPaddingTop(), right, recyclerView.getHeight() - recyclerView.getPaddingBottom());
			} else {
				right = recyclerView.getWidth();
			}
			// Each divider needs the next child, so the last child is skipped; with zero or one
			// child the loop does not run.
			int childCount = recyclerView.getChildCount() - 1;
			for (int i = 0; i < childCount; i++) {
				View child = recyclerView.getChildAt(i);
				RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(child);
				// A divider is drawn only when neither this row nor the next one hides dividers,
				// so none appears directly above or below such a row.
				if (!(holder instanceof HistoryItemViewHolder) || !((HistoryItemViewHolder) holder).hidesDivider) {
					RecyclerView.ViewHolder nextHolder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i + 1));
					if (!(nextHolder instanceof HistoryItemViewHolder) || !((HistoryItemViewHolder) nextHolder).hidesDivider) {
						Rect rect = new Rect();
						recyclerView.getDecoratedBoundsWithMargins(child, rect);
						// Adding the rounded translation keeps the divider with a row that is
						// being animated. For example, rect.bottom 200 and translationY 10.4 give
						// bottom 210, and a divider 2 pixels high then spans 208 to 210.
						int bottom = Math.round(child.getTranslationY()) + rect.bottom;
						drawable.setBounds(left, bottom - drawable.getIntrinsicHeight(), right, bottom);
						drawable.draw(canvas);
					}
				}
			}
			canvas.restore();
		}
	}

	@Override
	public final void onDrawOver(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
		Intrinsics.checkNotNullParameter(canvas, "canvas");
		Intrinsics.checkNotNullParameter(recyclerView, "parent");
		Intrinsics.checkNotNullParameter(state, "state");
		int childCount = recyclerView.getChildCount();
		for (int i = 0; i < childCount; i++) {
			View child = recyclerView.getChildAt(i);
			RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(child);
			// Rows that hide dividers get section corners drawn over them instead.
			if ((holder instanceof HistoryItemViewHolder) && ((HistoryItemViewHolder) holder).hidesDivider) {
				this.sectionDecoration.drawCorners(child, canvas);
			}
		}
		int margin = this.horizontalMargin;
		int width = recyclerView.getWidth();
		// For a 1080-pixel-wide list with a 24-pixel margin, the corners frame x 24 to 1056 over
		// the full height.
		this.roundedCornerDecoration.bounds.set(new Rect(margin, 0, width - margin, recyclerView.getHeight()));
		this.roundedCornerDecoration.draw(canvas);
	}
}
