/*
 * Turns the two FontCallbackBase outcomes of a font request into FontResultCallback calls, and
 * records each outcome on the shared TextAppearance first. Both paths set fontResolved, so later
 * loadFont or loadFontAsync calls on that appearance do not request the font again.
 */
package text.style;

import android.graphics.Typeface;

import fonts.FontResultCallback;

import rescompat.FontCallbackBase;

public final class FontRequestCallback extends FontCallbackBase {
    public final TextAppearance appearance;
    public final FontResultCallback callback;

    public FontRequestCallback(TextAppearance appearance, FontResultCallback callback) {
        this.appearance = appearance;
        this.callback = callback;
    }

    @Override // rescompat.FontCallbackBase
    public final void onRequestFailed(int resultCode) {
        this.appearance.fontResolved = true;
        this.callback.onFontFailed(resultCode);
    }

    @Override // rescompat.FontCallbackBase
    public final void onRequestSucceeded(Typeface typeface) {
        // Typeface.create applies the appearance's textStyle, so a loaded regular face becomes,
        // for example, its bold style when textStyle is BOLD.
        this.appearance.typeface = Typeface.create(typeface, this.appearance.textStyle);
        this.appearance.fontResolved = true;
        // The false flag separates this delayed result from the true that loadFontAsync passes
        // when it answers within the call.
        this.callback.onFontLoaded(this.appearance.typeface, false);
    }
}
