package app.valnetro.help

import androidx.appcompat.app.ActionBar

/**
 * Stand-in for the SESL ActionBar's resetDisplay(), which the help screen calls before setting its
 * title: the action bar shows.
 */
fun ActionBar.resetDisplay() {
    show()
}
