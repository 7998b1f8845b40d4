package diagnostics;

import android.content.Context;
import android.util.Log;

import diagnosticsconfig.DiagnosticsConfiguration;
import diagnosticsutil.DiagnosticsUtils;

/**
 * Stand-in for the diagnostics SDK's crash handler (another maker's service, not a library this
 * build can get): it writes the uncaught exception to the device log, then hands it to the handler
 * that was there before.
 */
public final class DiagnosticsExceptionHandler implements Thread.UncaughtExceptionHandler {
    private final Thread.UncaughtExceptionHandler previous;
    private final DiagnosticsConfiguration configuration;

    public DiagnosticsExceptionHandler(Context context, Thread.UncaughtExceptionHandler previous, DiagnosticsConfiguration configuration) {
        this.previous = previous;
        this.configuration = configuration;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Log.e(DiagnosticsUtils.TAG, "uncaught exception in " + thread.getName() + " (" + configuration.serviceId + ")", throwable);
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
