/*
 * Abstract coroutine element base holding one ShapeOptions instance that every subclass shares
 * through a static field.
 */
package app.db;

import app.coroutines.CoroutineElement;
import graphics.shape.ShapeOptions;

public abstract class DefaultsHolder implements CoroutineElement {
    public static final ShapeOptions defaultOptions =
            new ShapeOptions(28);
}
