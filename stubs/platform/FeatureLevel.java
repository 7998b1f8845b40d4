// Stand-in: the device's platform feature level, a value of the phone maker's system that no
// package registry serves. A run sets it with -Dplatform.feature.level=N; the default 3401 lets
// every gated feature show.
package platform;

public final class FeatureLevel {
    public static int level = Integer.getInteger("platform.feature.level", 3401);

    private FeatureLevel() {
    }

    public static int current() {
        return level;
    }
}
