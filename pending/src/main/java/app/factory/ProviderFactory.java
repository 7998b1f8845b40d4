/*
 * Builds EventRuleDao objects, each with a new SizedPool of the given size and the provider, all
 * sharing one static ObjectPool.
 */
package app.factory;

import app.data.events.EventRuleDao;

import graphics.shape.ObjectPool;

import pools.SizedPool;

public abstract class ProviderFactory {
    public static final ObjectPool pool = new ObjectPool(3);

    public static EventRuleDao create(int size, Provider provider) {
        return new EventRuleDao(new SizedPool(size), provider, pool);
    }
}
