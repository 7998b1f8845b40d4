package diagnosticsconfig;

import android.content.Context;
import android.util.Log;

import diagnostics.ServiceLogSettings;
import diagnosticsutil.DiagnosticsUtils;

/**
 * Stand-in for the diagnostics SDK's configuration (another maker's service, not a library this
 * build can get). commit() and prepareUncaughtExceptionLogging() write what they are given to the
 * device log; nothing is sent off the device.
 */
public final class DiagnosticsConfiguration {
    public boolean customLogging;
    public String serviceId;
    public final ServiceLogSettings serviceSettings = new ServiceLogSettings();

    public DiagnosticsConfiguration(Context context) {
    }

    public void commit() {
        Log.i(DiagnosticsUtils.TAG, "configuration for " + serviceId + ", log paths " + serviceSettings.logPaths);
    }

    public void prepareUncaughtExceptionLogging() {
        Log.i(DiagnosticsUtils.TAG, "uncaught exceptions of " + serviceId + " are logged on the device");
    }
}
