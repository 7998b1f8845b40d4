/*
 * Configures a SeslRecyclerView as a fixed-size vertical list with dividers and a go-to-top
 * button. After the list setup, init calls setGoToTopIcon, which picks light or dark drawables by
 * theme. That method creates the button image view only if none exists and adds it to the view
 * overlay once. It then builds the show and hide animators. Both animators report updates through
 * RecyclerUpdateListener, given 0 for show and 1 for hide, and only the hide animator also has a
 * ViewAnimatorListener.
 */
package com.samsung.android.app.goodcatch.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SeslRecyclerView
import animation.Interpolators
import animation.ViewAnimatorListener
import com.samsung.android.app.goodcatch.R
import app.historylist.ListDividerDecoration
import recycler.RecyclerUpdateListener
import androidx.appcompat.util.SeslMisc

/**
 * Covers the deprecated Resources.getDrawable(int) overload used for goToTopIcon.
 */
@Suppress("DEPRECATION")
class ValneTroRecyclerView(context: Context, attrs: AttributeSet?) : SeslRecyclerView(context, attrs) {


    init {
        setHasFixedSize(true)
        setLayoutManager(LinearLayoutManager(context))
        addItemDecoration(ListDividerDecoration(context))
        // True right after the call above, so listLayoutFlag is set and a layout pass is
        // requested.
        if (layoutManager is LinearLayoutManager) {
            listLayoutFlag = true
            requestLayout()
        }
        setGoToTopBottomPadding(0)
        // Uses viewContext, not the constructor's context, for the theme check and the drawables.
        setGoToTopIcon(viewContext)
        setGoToTopEnabled(true)
    }

    private fun setGoToTopIcon(context: Context) {
        // The light or dark choice is made once here, so a later theme change does not swap these
        // drawables.
        val isLight = SeslMisc.isLightTheme(context)
        goToTopIcon = context.resources.getDrawable(
            if (isLight) {
                R.drawable.sesl_list_go_to_top_light
            } else {
                R.drawable.sesl_list_go_to_top_dark
            }
        )
        // If the icon resolves to null, no button view or animators are created.
        goToTopIcon?.let { 
            (goToTopView ?: ImageView(context).also { goToTopView = it }).apply {
                setBackground(
                    context.resources.getDrawable(
                        if (isLight) {
                            R.drawable.sesl_go_to_top_background_light
                        } else {
                            R.drawable.sesl_go_to_top_background_dark
                        }, null
                    )
                )
                elevation = goToTopElevation
                setImageDrawable(goToTopIcon)
                // Starts invisible; goToTopShowAnimator fades it from 0 to 1.
                alpha = 0.0f
                
                // goToTopInOverlay prevents adding the same ImageView to the overlay twice on
                // repeated calls.
                if (!goToTopInOverlay) {
                    this@ValneTroRecyclerView.overlay.add(this)
                }
                goToTopInOverlay = true
            }

            // Show runs for 333 ms from 0 to 1 with Interpolators.SHOW.
            goToTopShowAnimator = ValueAnimator.ofFloat(0.0f, 1.0f).apply {
                duration = 333
            }.apply {
                interpolator = Interpolators.SHOW
                addUpdateListener(RecyclerUpdateListener(this@ValneTroRecyclerView, 0))
            }

            // Hide runs for 150 ms from 1 to 0 with goToTopHideInterpolator, and adds an end-state
            // listener that the show animator lacks.
            goToTopHideAnimator =  ValueAnimator.ofFloat(1.0f, 0.0f).apply {
                duration = 150
            }.apply {
                interpolator = goToTopHideInterpolator
                addUpdateListener(RecyclerUpdateListener(this@ValneTroRecyclerView, 1))
                addListener(ViewAnimatorListener(2, this@ValneTroRecyclerView))
            }

        }
    }
}
