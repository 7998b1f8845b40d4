/*
 * Hands the outcome of a font load to a TypefaceConsumer: the loaded typeface on success, or the
 * default typeface given at construction on failure. Once cancelled is true, neither outcome is
 * delivered.
 */
package text.style;

import android.graphics.Typeface;

import fonts.FontResultCallback;

import typefaces.TypefaceConsumer;

public final class FontLoadCallback extends FontResultCallback {
    /**
     * Starts false and is never set in this class, so it is up to a holder of this object to set
     * it before a result arrives.
     */
    public boolean cancelled;
    public final Typeface defaultTypeface;
    public final TypefaceConsumer callback;

    public FontLoadCallback(TypefaceConsumer callback, Typeface defaultTypeface) {
        super(11);
        this.defaultTypeface = defaultTypeface;
        this.callback = callback;
    }

    @Override // fonts.FontResultCallback
    public final void onFontFailed(int resultCode) {
        if (!this.cancelled) {
            this.callback.accept(this.defaultTypeface);
        }
    }

    @Override // fonts.FontResultCallback
    public final void onFontLoaded(Typeface typeface, boolean fontResolved) {
        if (!this.cancelled) {
            this.callback.accept(typeface);
        }
    }
}
