package request;

import android.util.Log;

/**
 * Stand-in for the analytics SDK's policy request (not a library this build can get). It sends
 * nothing off the device and only writes that to the device log.
 */
public final class DlsRequest implements Runnable {
    @Override
    public void run() {
        Log.i("DlsRequest", "no policy request is sent from this device");
    }
}
