package android.os;

/**
 * Stand-in for the device maker's system-properties reader: reads the system property, or ""
 * when it is absent.
 */
public final class SemSystemProperties {
    private SemSystemProperties() {
    }

    public static String get(String key) {
        return SystemProperties.get(key, "");
    }
}
