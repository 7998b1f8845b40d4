package dls;

import android.content.Context;

/**
 * Stand-in for the analytics SDK's log-server client (not a library this build can get). It opens
 * no connection.
 */
public final class DlsClient {
    public DlsClient(Context context) {
    }
}
