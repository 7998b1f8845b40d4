/*
 * Passes a font load result on to another FontResultCallback, and on success first applies the
 * loaded typeface to a stored TextPaint through the stored TextAppearance.
 * TextAppearance.applyFont creates one and hands it to loadFontAsync, so a font that arrives later
 * replaces the fallback typeface already on the paint.
 */
package text.style;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import fonts.FontResultCallback;

public final class ApplyFontCallback extends FontResultCallback {
    public final TextAppearance appearance;
    public final FontResultCallback callback;
    public final Context context;
    public final TextPaint paint;

    public ApplyFontCallback(TextAppearance appearance, Context context, TextPaint paint, FontResultCallback callback) {
        super(11);
        this.appearance = appearance;
        this.context = context;
        this.paint = paint;
        this.callback = callback;
    }

    @Override // fonts.FontResultCallback
    public final void onFontFailed(int resultCode) {
        // On failure the paint is left as it is, still holding the fallback typeface, and only the
        // result code is passed on.
        this.callback.onFontFailed(resultCode);
    }

    @Override // fonts.FontResultCallback
    public final void onFontLoaded(Typeface typeface, boolean fontResolved) {
        // The paint is updated before the wrapped callback runs, so that callback already sees the
        // new typeface on it.
        this.appearance.applyFontToPaint(this.context, this.paint, typeface);
        this.callback.onFontLoaded(typeface, fontResolved);
    }
}
