/*
 * Client side of a Binder interface. Each send method packs an interface token, a leading 0, a
 * fixed app id string and its own arguments into a pooled Parcel. It then makes a blocking
 * transact on remote, rethrows any remote exception carried in the reply, and returns the reply's
 * int.
 */
package app.dradalia;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class IDMAInterfaceProxy implements IDMAInterface {
	public IBinder remote;

	@Override
	public final IBinder asBinder() {
		return this.remote;
	}

	public final int sendEvent(String event, String payload) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken("com.sec.android.diagmonagent.sa.IDMAInterface");
			data.writeInt(0);
			data.writeString("YOUR_DMA_APP_ID");
			data.writeString(event);
			data.writeString(payload);
			// Flag 0 makes this a two-way call that waits for the reply. remote is used unchecked,
			// so it must be assigned before any send call.
			this.remote.transact(2, data, reply, 0);
			reply.readException();
			return reply.readInt();
		} finally {
			reply.recycle();
			data.recycle();
		}
	}

	public final int sendEventWithValue(String event, long value, String payload) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken("com.sec.android.diagmonagent.sa.IDMAInterface");
			data.writeInt(0);
			data.writeString("YOUR_DMA_APP_ID");
			data.writeString(event);
			// The long sits between event and payload, so the receiving side must read the fields
			// in this same order.
			data.writeLong(value);
			data.writeString(payload);
			this.remote.transact(3, data, reply, 0);
			reply.readException();
			return reply.readInt();
		} finally {
			reply.recycle();
			data.recycle();
		}
	}
}
