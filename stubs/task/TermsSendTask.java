package task;

import android.util.Log;

import session.TermsEntryCallback;

/**
 * Stand-in for the analytics SDK's terms task (not a library this build can get). It sends
 * nothing off the device: the stored terms entry stays where it is and is written to the device
 * log.
 */
public final class TermsSendTask implements Runnable {
    private final String key;
    private final long time;

    public TermsSendTask(String key, long time, TermsEntryCallback callback) {
        this.key = key;
        this.time = time;
    }

    @Override
    public void run() {
        Log.i("TermsSendTask", "terms entry kept on the device: " + key + " at " + time);
    }
}
