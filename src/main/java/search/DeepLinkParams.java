/*
 * Carries a single reference, set once by the constructor and final afterwards; the constructor
 * does not check it for null.
 */
package search;

import app.detail.ActivityRegistry;

/** What the deep link screen routes with: the registry of the activities a link may start. */
public final class DeepLinkParams {
    public final ActivityRegistry registry;

    public DeepLinkParams(ActivityRegistry registry) {
        this.registry = registry;
    }
}
