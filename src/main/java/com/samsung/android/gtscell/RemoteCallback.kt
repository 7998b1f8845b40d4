/*
 * Wraps a binder callback so a result Bundle can be passed across processes inside a Parcelable.
 * The listener constructor builds a local stub that holds the listener and optional handler. The
 * Parcel constructor rebuilds the callback from a strong binder, using the local interface or a
 * proxy. writeToParcel writes only the binder, so the handler and listener do not travel.
 */
package com.samsung.android.gtscell

import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import android.os.Parcelable
import android.os.RemoteException
import callback.IRemoteCallback
import callback.RemoteCallbackCreator
import callback.RemoteCallbackListener
import callback.RemoteCallbackProxy
import callback.RemoteCallbackStub

class RemoteCallback : Parcelable {

    private val callback: IRemoteCallback
    private val handler: Handler?
    internal var listener: RemoteCallbackListener? = null


    /**
     * An instance read from a parcel has no handler and no listener, and it can only forward
     * results.
     */
    constructor(parcel: Parcel) {
        handler = null
        val binder: IBinder? = parcel.readStrongBinder()
        var remote: IRemoteCallback? = null
        // Uses the local interface when the binder lives in this process, otherwise wraps it in a proxy.
        if (binder != null) {
            val local: IInterface? = binder.queryLocalInterface("com.samsung.android.gtscell.IRemoteCallback")
            remote = if (local is IRemoteCallback) local else RemoteCallbackProxy().also { it.remote = binder }
        }
        // A null binder in the parcel throws IllegalStateException with this message.
        callback = checkNotNull(remote) { "IRemoteCallback.Stub.asI\u2026arcel.readStrongBinder())" }
    }

    constructor(listener: RemoteCallbackListener, handler: Handler? = null) : super() {
        this.handler = handler
        this.listener = listener
        callback = RemoteCallbackStub(this)
    }

    override fun describeContents() = 0
    /**
     * A RemoteException is swallowed, so a result sent to a dead remote process is lost without
     * notice.
     */
    fun sendResult(result: Bundle) = try {
        callback.sendResult(result)
    } catch (e: RemoteException) {
    }

    /**
     * Writes the stub or the proxied binder, so the receiving side reconnects to the same callback
     * object.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeStrongBinder(callback.asBinder())



    companion object {
        @JvmField
        val CREATOR = RemoteCallbackCreator()
    }
}
