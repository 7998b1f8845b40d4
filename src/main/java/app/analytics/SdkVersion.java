/*
 * Analytics version constants; the name appears in the tracker start log.
 */
package app.analytics;

public abstract class SdkVersion {
    public static final int VERSION_CODE = 605026;
    public static final String VERSION_NAME = "6.05.026";
}
