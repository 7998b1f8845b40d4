package callback

import android.os.Parcel
import android.os.Parcelable
import com.samsung.android.gtscell.RemoteCallback

/** Stand-in for the GTS cell library's RemoteCallback.CREATOR. */
class RemoteCallbackCreator : Parcelable.Creator<RemoteCallback> {
    override fun createFromParcel(parcel: Parcel) = RemoteCallback(parcel)

    override fun newArray(size: Int) = arrayOfNulls<RemoteCallback>(size)
}
