/*
 * Abstract Binder base for the interface, defining one transaction constant, zero.
 */
package app.dradalia;

import android.os.Binder;

public abstract class IDMAInterfaceStub extends Binder implements IDMAInterface {

	public static final int TRANSACTION_first;

	static {
		TRANSACTION_first = 0;
	}
}
