/*
 * Supplies an object on each call to provide(); ProviderFactory passes one into each EventRuleDao
 * it creates.
 */
package app.factory;

public interface Provider {
    Object provide();
}
