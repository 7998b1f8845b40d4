package callback

import android.os.Bundle
import android.os.IInterface

/** Stand-in for the GTS cell library's IRemoteCallback binder interface: one call, sendResult. */
interface IRemoteCallback : IInterface {
    fun sendResult(result: Bundle)

    companion object {
        const val DESCRIPTOR = "com.samsung.android.gtscell.IRemoteCallback"
    }
}
