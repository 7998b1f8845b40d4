package callback

import android.os.Bundle

/** Stand-in for the GTS cell library's result listener of a RemoteCallback. */
fun interface RemoteCallbackListener {
    fun onResult(result: Bundle)
}
