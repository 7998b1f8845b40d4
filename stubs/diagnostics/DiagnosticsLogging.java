package diagnostics;

import android.util.Log;

import diagnosticsconfig.DiagnosticsConfiguration;
import diagnosticsutil.DiagnosticsUtils;

/**
 * Stand-in for the diagnostics SDK's entry point (another maker's service, not a library this
 * build can get): the process's configuration and flags. setup() writes to the device log only.
 */
public final class DiagnosticsLogging {
    public static DiagnosticsConfiguration configuration;
    public static boolean configurationSet;
    public static boolean uncaughtExceptionLoggingEnabled;

    public static void setup(boolean agreed) {
        Log.i(DiagnosticsUtils.TAG, "set up for " + configuration.serviceId + ", agreed " + agreed);
    }
}
