package app.analytics2;

/**
 * The analytics set-up the component hands AnalyticsLogger; the logger reads nothing from it.
 */
public final class AnalyticsConfig {
}
