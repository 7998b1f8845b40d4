package callback

import android.os.Bundle
import android.os.IBinder
import android.os.Parcel

/** Stand-in for the GTS cell library's IRemoteCallback.Stub.Proxy: sends the result over the remote binder, one way. */
class RemoteCallbackProxy : IRemoteCallback {
    var remote: IBinder? = null

    override fun asBinder(): IBinder = remote!!

    override fun sendResult(result: Bundle) {
        val data = Parcel.obtain()
        try {
            data.writeInterfaceToken(IRemoteCallback.DESCRIPTOR)
            data.writeBundle(result)
            asBinder().transact(IBinder.FIRST_CALL_TRANSACTION, data, null, IBinder.FLAG_ONEWAY)
        } finally {
            data.recycle()
        }
    }
}
