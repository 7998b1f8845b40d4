/*
 * Ignores both the dialog and which button fired, and calls clearHistory on the fragment's
 * historyViewModel, so it belongs only on the confirming button.
 */
package app.ui2

import android.content.DialogInterface
import android.view.View

/** "Yes" of a history screen's clear dialog: clears this feature's history. */
class ClearAllHistoryListener(private val fragment: HistoryFragment, private val anchor: () -> View?) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.historyViewModel.clearHistory()
    }
}
