package callback

import android.os.Binder
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import com.samsung.android.gtscell.RemoteCallback

/** Stand-in for the GTS cell library's IRemoteCallback.Stub: a result sent to it reaches the owner's listener. */
class RemoteCallbackStub(private val owner: RemoteCallback) : Binder(), IRemoteCallback {
    init {
        attachInterface(this, IRemoteCallback.DESCRIPTOR)
    }

    override fun asBinder(): IBinder = this

    override fun sendResult(result: Bundle) {
        owner.listener?.onResult(result)
    }

    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        if (code != FIRST_CALL_TRANSACTION) return super.onTransact(code, data, reply, flags)
        data.enforceInterface(IRemoteCallback.DESCRIPTOR)
        sendResult(data.readBundle(javaClass.classLoader) ?: Bundle())
        return true
    }
}
