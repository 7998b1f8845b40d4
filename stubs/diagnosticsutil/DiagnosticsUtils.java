package diagnosticsutil;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Stand-in for the diagnostics SDK's helpers (another maker's service, not a library this build
 * can get). The logging mode is 1 when the device's diagnostic agent is installed, else 0.
 */
public final class DiagnosticsUtils {
    public static final String TAG = "Diagnostics";

    public static int getLoggingMode(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.sec.android.log.diagmonagent", 0);
            return 1;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
