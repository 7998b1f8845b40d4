package com.samsung.android.app.goodcatch.main.activity

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

// Stand-in for the maker's View.semSetRoundedCorners / semSetRoundedCornerColor (its framework
// only), as extensions in the caller's package so that MainActivity calls them as members. Corner
// bits: 1 top left, 2 top right, 4 bottom left, 8 bottom right; a side with a rounded corner clips
// the view round, and the corner colour fills the parent behind it.
fun View.semSetRoundedCorners(corners: Int) {
    val radius = 26 * resources.displayMetrics.density
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            val top = if (corners and 3 != 0) 0 else -radius.toInt()
            val bottom = if (corners and 12 != 0) view.height else view.height + radius.toInt()
            outline.setRoundRect(0, top, view.width, bottom, radius)
        }
    }
    clipToOutline = corners != 0
}

fun View.semSetRoundedCornerColor(corners: Int, color: Int) {
    (parent as? View)?.setBackgroundColor(color)
}
