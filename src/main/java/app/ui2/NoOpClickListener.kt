/*
 * Ignores both the dialog and the button index, leaving any closing to the dialog itself.
 */
package app.ui2

import android.content.DialogInterface

/** A dialog's "no": the dialog closes and nothing else happens. */
class NoOpClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
    }
}
