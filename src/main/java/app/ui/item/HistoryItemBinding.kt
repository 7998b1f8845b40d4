/*
 * Keeps one history row's views in step with four bound values: a thumbnail loader, the item, a
 * long-click listener and a selection state. setVariable stores a value, sets that value's dirty
 * bit under the object lock and requests a rebind. executeBindings later takes and clears all bits
 * at once and writes only the views whose masks match. The item feeds the texts, visibilities and
 * column alpha, and the loader turns the item's package name into the icon and title. The
 * selection state sets the root's top margin, and the listener sets long-click handling.
 */
package app.ui.item

import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.history.HistoryViewItem
import app.historylist.HistoryItemViewParameter
import app.thumbnail.ThumbnailInfo
import app.thumbnail.ThumbnailSource
import com.samsung.android.app.goodcatch.R

/**
 * Binds one history row. Each of the four variables owns a dirty bit, and 0x10 forces every
 * section of executeBindings to run.
 */
class HistoryItemBinding: ViewDataBinding {
  // 0x1 thumbnail loader, 0x2 item, 0x4 long-click listener, 0x8 selection state, 0x10 rebind all
  var sDirtyFlags: Long = 0L
  /**
   * Bit 0x4. A null listener also turns long-click off on the next pass that tests this bit.
   */
  var mLongClickListener: View.OnLongClickListener? = null
  /**
   * Bit 0x8. A null state is read as marginTop false, which gives the zero_dp margin.
   */
  var mSelectionState: HistoryItemViewParameter? = null
  /**
   * Bit 0x2. A null item leaves all texts null and hides subtitle, badge and detail, because every
   * has* value then reads false and alpha becomes 1.0.
   */
  var mItem: HistoryViewItem? = null
  /**
   * Bit 0x1. When null, no icon or label is fetched, so the next pass that tests this bit clears
   * the thumbnail and the title.
   */
  var mThumbnailLoader: ThumbnailSource? = null
  /**
   * Slot 0. Its layout params must be MarginLayoutParams for the margin step in executeBindings.
   */
  val mRoot: RelativeLayout
  /**
   * Slot 1. It takes the alpha that item.dimmed selects.
   */
  val historyColumn: LinearLayout
  val thumbnail: ImageView
  val title: TextView
  val subtitle: TextView
  val badge: TextView
  val detail: TextView
  val footer: TextView
  constructor(view: View) : super(view) {
        // All eight slots are used, and the indices below must match the slots mapBindings fills for
        // this layout.
        val bindings = arrayOfNulls<Any>(8)
        // mapBindings walks the inflated tree and fills the array with the bound views, so each
        // cast below throws if a slot holds another view type.
        ViewDataBinding.mapBindings(view, bindings, null, true)
        thumbnail = bindings[2] as ImageView
        title = bindings[4] as TextView
        subtitle = bindings[6] as TextView
        badge = bindings[3] as TextView
        detail = bindings[7] as TextView
        footer = bindings[5] as TextView
        // Every bit is set here, and the locked block below narrows this to the full-rebind bit
        // before any pass can run.
        this.sDirtyFlags = -0x1L
        this.thumbnail.setTag(null)
        this.title.setTag(null)
        this.subtitle.setTag(null)
        this.badge.setTag(null)
        this.detail.setTag(null)
        this.footer.setTag(null)
        this.mRoot = bindings[0] as RelativeLayout
        this.mRoot.setTag(null)
        this.historyColumn = bindings[1] as LinearLayout
        this.historyColumn.setTag(null)
        // Stores this binding on the root view under R.id.dataBinding, so it can be looked up from
        // that view.
        view.setTag(R.id.dataBinding, this)
        synchronized(this) {
                // 0x10 is part of every mask tested in executeBindings, so the first pass writes every view.
                sDirtyFlags = 0x10L
        }
        // Schedules executeBindings instead of running it, so the views are written on a later
        // pass.
        requestRebind()
    }

    /**
     * Returns true from construction or any accepted setVariable until executeBindings clears the
     * flags. The flag is read under the same lock the setters use.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (sDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Only ids 1, 2, 3 and 6 are accepted. Any other id changes nothing and returns false. Each
     * match marks its bit under the lock before notifyChange() and requestRebind() run.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        if (1 == variableId) {
            this.mThumbnailLoader = variable as ThumbnailSource?
            synchronized(this) {
                sDirtyFlags = sDirtyFlags or 0x1L
            }
            notifyChange()
            requestRebind()
        }
        else if (2 == variableId) {
            this.mItem = variable as HistoryViewItem?
            synchronized(this) {
                sDirtyFlags = sDirtyFlags or 0x2L
            }
            notifyChange()
            requestRebind()
        }
        else if (3 == variableId) {
            this.mLongClickListener = variable as View.OnLongClickListener?
            synchronized(this) {
                sDirtyFlags = sDirtyFlags or 0x4L
            }
            notifyChange()
            requestRebind()
        }
        else if (6 == variableId) {
            this.mSelectionState = variable as HistoryItemViewParameter?
            synchronized(this) {
                sDirtyFlags = sDirtyFlags or 0x8L
            }
            notifyChange()
            requestRebind()
        }
        else {
            variableSet = false
        }
            return variableSet
    }

    /**
     * Runs in two phases. First it computes every value from locals, then it writes the views,
     * with each group gated by the mask of the variables it depends on. For example, flags 0x1
     * (loader only) pass the 0x13 test but not 0x12, so only the thumbnail and title are
     * rewritten, while the texts, visibilities and alpha keep their old values.
     */
    override fun executeBindings() {
        var sDirtyFlagsOrLocal: Long = 0
        var bindingLabelForHistoryContentAlpha: Float = 0.0f
        var bindingLabelForHistoryFooterText: String? = null
        var bindingLabelForHistoryExtraVisible: Int = 0
        var bindingLabelForHistoryExtraText: String? = null
        var bindingLabelForHistoryContentVisible: Int = 0
        var bindingLabelForHistorySubText: String? = null
        var bindingLabelForHistoryThumbnailDrawable: Drawable? = null
        var bindingLabelForHistoryTitleText: String? = null
        var bindingLabelForHistoryItemLayoutMargin: Float = 0.0f
        var bindingLabelForHistoryNewBadgeVisible: Int = 0
        var mItemDimmed: Boolean = false
        var mItemHasSecondExtra: Boolean = false
        var mItemSummary: String? = null
        var mItemSecondExtra: String? = null
        var mItemHasNewEvents: Boolean = false
        var mItemFirstExtra: String? = null
        var mItemHasFirstExtra: Boolean = false
        var mItemPackageName: String? = null
        var mThumbnailLoaderGetInfoMItemPackageName: ThumbnailInfo? = null
        var mThumbnailLoaderGetDrawableMItemPackageName: Drawable? = null
        var mSelectionStateMarginTop: Boolean = false
        var bindingLabelForHistoryItemHasClickListener: Boolean = false

        // Bits are taken and cleared in one locked step. A setVariable that lands after this sets
        // a fresh bit and requests another pass, so its change is not lost.
        synchronized(this) {
            sDirtyFlagsOrLocal = sDirtyFlags
            sDirtyFlags = 0x0L
        }
        // Each field is read once into a local, so one pass works from a single set of values even
        // if a setter runs while it executes.
        val mThumbnailLoader = this.mThumbnailLoader
        val mItem = this.mItem
        val mLongClickListener = this.mLongClickListener
        val mSelectionState = this.mSelectionState

        // Tests the item or full-rebind bit, not whether the item is null.
        val itemChanged = (sDirtyFlagsOrLocal and 0x12L) != 0L
        // Entered for the loader, item or full-rebind bit, because the icon and title depend on
        // both the loader and the item's package name.
        if ((sDirtyFlagsOrLocal and 0x13L) != 0L) {



                if (itemChanged) {
                    // read item.dimmed
                    mItemDimmed = if (mItem != null) mItem.dimmed else false
                    // read item.hasSecondExtra
                    mItemHasSecondExtra = if (mItem != null) mItem.hasSecondExtra else false
                    // read item.summary
                    mItemSummary = if (mItem != null) mItem.summary else null
                    // read item.secondExtra
                    mItemSecondExtra = if (mItem != null) mItem.secondExtra else null
                    // read item.hasNewEvents
                    mItemHasNewEvents = if (mItem != null) mItem.hasNewEvents else false
                    // read item.firstExtra
                    mItemFirstExtra = if (mItem != null) mItem.firstExtra else null
                    // read item.hasFirstExtra
                    mItemHasFirstExtra = if (mItem != null) mItem.hasFirstExtra else false
                }
                // read item.packageName
                mItemPackageName = if (mItem != null) mItem.packageName else null

                if ((sDirtyFlagsOrLocal and 0x12L) != 0L) {
                    if (itemChanged) {
                            if (mItemDimmed) {
                                sDirtyFlagsOrLocal = sDirtyFlagsOrLocal or 0x100L
                            }
                            else
                            {
                                sDirtyFlagsOrLocal = sDirtyFlagsOrLocal or 0x80L
                            }
                    }
                }
                if ((sDirtyFlagsOrLocal and 0x12L) != 0L) {
                    if (itemChanged) {
                            if (mItemHasSecondExtra) {
                                sDirtyFlagsOrLocal = sDirtyFlagsOrLocal or 0x400L
                            }
                            else
                            {
                                sDirtyFlagsOrLocal = sDirtyFlagsOrLocal or 0x200L
                            }
                    }
                }
                if ((sDirtyFlagsOrLocal and 0x12L) != 0L) {
                    if (itemChanged) {
                            if (mItemHasNewEvents) {
                                sDirtyFlagsOrLocal = sDirtyFlagsOrLocal or 0x40L
                            }
                            else
                            {
                                sDirtyFlagsOrLocal = sDirtyFlagsOrLocal or 0x20L
                            }
                    }
                }
                if ((sDirtyFlagsOrLocal and 0x12L) != 0L) {
                    if (itemChanged) {
                            if (mItemHasFirstExtra) {
                                sDirtyFlagsOrLocal = sDirtyFlagsOrLocal or 0x1000L
                            }
                            else
                            {
                                sDirtyFlagsOrLocal = sDirtyFlagsOrLocal or 0x800L
                            }
                    }
                }
                // The else defaults (alpha 0, VISIBLE, null) never reach a view, because these
                // values are written only under mask 0x12, where itemChanged is true. With dimmed
                // true the alpha is 0.4, and otherwise it is 1.0.
                bindingLabelForHistoryContentAlpha = if (itemChanged) {if (mItemDimmed) 0.4f else 1.0f} else 0.0f
                bindingLabelForHistoryFooterText = if (itemChanged) mItemSummary else null
                bindingLabelForHistoryExtraVisible = if (itemChanged) {if (mItemHasSecondExtra) View.VISIBLE else View.GONE} else View.VISIBLE
                bindingLabelForHistoryExtraText = if (itemChanged) mItemSecondExtra else null
                bindingLabelForHistoryNewBadgeVisible = if (itemChanged) {if (mItemHasNewEvents) View.VISIBLE else View.GONE} else View.VISIBLE
                bindingLabelForHistorySubText = if (itemChanged) mItemFirstExtra else null
                bindingLabelForHistoryContentVisible = if (itemChanged) {if (mItemHasFirstExtra) View.VISIBLE else View.GONE} else View.VISIBLE



                // With a null loader both lookups are skipped and stay null. The package name
                // passed in is null whenever mItem is null.
                if (mThumbnailLoader != null) {
                    // read thumbnailLoader.getPackageInfo(item.packageName)
                    mThumbnailLoaderGetInfoMItemPackageName = mThumbnailLoader.getPackageInfo(mItemPackageName)
                    // read thumbnailLoader.getIcon(item.packageName)
                    mThumbnailLoaderGetDrawableMItemPackageName = mThumbnailLoader.getIcon(mItemPackageName)
                }

                // The title is the info's label, or null when the loader returned no info.
                bindingLabelForHistoryTitleText = mThumbnailLoaderGetInfoMItemPackageName?.label

                bindingLabelForHistoryThumbnailDrawable = mThumbnailLoaderGetDrawableMItemPackageName
        }



        // Entered for the selection-state or full-rebind bit only. Changes to the item or the
        // loader never move the margin.
        if ((sDirtyFlagsOrLocal and 0x18L) != 0L) {



                if ((sDirtyFlagsOrLocal and 0x18L) != 0L) {
                    // read SelectionState.marginTop
                    mSelectionStateMarginTop = if (mSelectionState != null) mSelectionState.marginTop else false
                    if ((sDirtyFlagsOrLocal and 0x18L) != 0L) {
                            if (mSelectionStateMarginTop) {
                                sDirtyFlagsOrLocal = sDirtyFlagsOrLocal or 0x4000L
                            }
                            else
                            {
                                sDirtyFlagsOrLocal = sDirtyFlagsOrLocal or 0x2000L
                            }
                    }
                }
                // Both resources are read through the root's Resources as pixel Floats. The larger
                // top margin is used only when marginTop is true.
                bindingLabelForHistoryItemLayoutMargin = if (mSelectionStateMarginTop) mRoot.getResources().getDimension(R.dimen.historyViewItem_layout_marginTop) else mRoot.getResources().getDimension(R.dimen.zero_dp)
        }

        if ((sDirtyFlagsOrLocal and 0x14L) != 0L) {



                // True exactly when a listener is set. It drives setLongClickable below.
                bindingLabelForHistoryItemHasClickListener = (mLongClickListener != null)
        }
        // batch finished
        if ((sDirtyFlagsOrLocal and 0x13L) != 0L) {

            // A null drawable clears the image, and a null title empties the text, when the loader
            // or its lookups gave nothing.
            this.thumbnail.setImageDrawable(bindingLabelForHistoryThumbnailDrawable)
            TextViewBindingAdapter.setText(this.title, bindingLabelForHistoryTitleText)
        }
        // Item-driven writes. For example, with hasFirstExtra false the subtitle still receives
        // firstExtra as text but is set to GONE.
        if ((sDirtyFlagsOrLocal and 0x12L) != 0L) {

            TextViewBindingAdapter.setText(this.subtitle, bindingLabelForHistorySubText)
            this.subtitle.setVisibility(bindingLabelForHistoryContentVisible)
            this.badge.setVisibility(bindingLabelForHistoryNewBadgeVisible)
            TextViewBindingAdapter.setText(this.detail, bindingLabelForHistoryExtraText)
            this.detail.setVisibility(bindingLabelForHistoryExtraVisible)
            TextViewBindingAdapter.setText(this.footer, bindingLabelForHistoryFooterText)
            // Alpha is applied only when SDK_INT is at least HONEYCOMB. Otherwise the column keeps its
            // previous alpha.
            if (ViewDataBinding.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                this.historyColumn.setAlpha(bindingLabelForHistoryContentAlpha)
            }
        }
        if ((sDirtyFlagsOrLocal and 0x18L) != 0L) {

            val view = this.mRoot
            // This cast throws ClassCastException if the parent gave the root layout params
            // without margins.
            val params = view.layoutParams as ViewGroup.MarginLayoutParams
            // The pixel Float is truncated toward zero, so 12.75f becomes a 12 px margin.
            params.topMargin = bindingLabelForHistoryItemLayoutMargin.toInt()
            // The params are assigned back because setLayoutParams makes the view request a new
            // layout, which changing the field alone does not do.
            view.layoutParams = params
        }
        if ((sDirtyFlagsOrLocal and 0x14L) != 0L) {

            // This write runs before setLongClickable. A non-null listener makes the view
            // long-clickable, and the explicit call that follows then sets the final state.
            this.mRoot.setOnLongClickListener(mLongClickListener)
            // With a null listener this sets long-clickable to false, so the row stops taking long
            // presses.
            this.mRoot.setLongClickable(bindingLabelForHistoryItemHasClickListener)
        }
    }
}
