/*
 * Gives each menu item view a ripple background, choosing the dark or light drawable by whether
 * ThemeUtil reports a dark theme.
 */
package com.google.android.material.oneui.floatingdock.widget

import android.content.Context
import android.util.AttributeSet

import com.samsung.android.app.goodcatch.R

import widget.MenuItemBase

import theme.ThemeUtil

class FloatingMenuItemView (
    context: Context,
    attrs: AttributeSet?
): MenuItemBase(context, attrs) {
    init {
        // The choice is made once at construction, so a later theme change keeps the old drawable
        // until the view is recreated.
        val drawable =
            if (ThemeUtil.isDarkTheme(context)) context.getDrawable(R.drawable.sesl_floating_pane_menu_item_background_ripple_dark) else context.getDrawable(R.drawable.sesl_floating_pane_menu_item_background_ripple)
        background = drawable
    }
}
