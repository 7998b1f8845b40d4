/*
 * Reads a text appearance style into fields, then applies its font, size, colors, shadow and
 * letter spacing to a TextPaint. A typeface is resolved in three tiers: a font resource through
 * FontResources, then a family name through Typeface.create, then a generic family picked by
 * typefaceIndex. The mutable typeface and fontResolved fields are shared with FontRequestCallback,
 * which fills them in when a request finishes later. applyFont puts a fallback on the paint at
 * once and, when the font is not available yet, starts a load whose result is applied to the same
 * paint.
 */
package text.style;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import androidx.core.provider.FontsContractCompat;

import fonts.FontResultCallback;

import materialstyles.MaterialStyleables;

import rescompat.FontResources;

import styles.TextStyleables;

import typefaceutil.TypefaceWeight;

import utils.CoroutineUtils;

public final class TextAppearance {
    private static final String TAG = "TextAppearance";
    public final String fontFamily;
    public final int fontResId;
    public boolean fontResolved = false;
    public final boolean hasLetterSpacing;
    public final float letterSpacing;
    public final ColorStateList shadowColor;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;
    public float textSize;
    public final ColorStateList textColor;
    public final int textStyle;
    public final int typefaceIndex;
    public Typeface typeface;

    public TextAppearance(Context context, int appearanceId) {
        // Attributes are read by index into TextStyleables.TEXT_APPEARANCE, and the array must be
        // recycled once all values are read.
        TypedArray arr = context.obtainStyledAttributes(appearanceId, TextStyleables.TEXT_APPEARANCE);
        this.textSize = arr.getDimension(0, 0.0f);
        this.textColor = CoroutineUtils.getColorStateList(context, arr, 3);
        CoroutineUtils.getColorStateList(context, arr, 4);
        CoroutineUtils.getColorStateList(context, arr, 5);
        this.textStyle = arr.getInt(2, 0);
        this.typefaceIndex = arr.getInt(1, 1);
        // Index 12 wins over index 10 when it has a value, and both fontResId and fontFamily come
        // from that one chosen attribute.
        int ttId = arr.hasValue(12) ? 12 : 10;
        // Is 0 when the attribute is not a resource reference; isFontAvailable then returns false
        // and loadFontAsync marks the font resolved without a request.
        this.fontResId = arr.getResourceId(ttId, 0);
        this.fontFamily = arr.getString(ttId);
        arr.getBoolean(14, false);
        this.shadowColor = CoroutineUtils.getColorStateList(context, arr, 6);
        this.shadowDx = arr.getFloat(7, 0.0f);
        this.shadowDy = arr.getFloat(8, 0.0f);
        this.shadowRadius = arr.getFloat(9, 0.0f);
        arr.recycle();
        TypedArray arr2 = context.obtainStyledAttributes(appearanceId, MaterialStyleables.MATERIAL_TEXT_APPEARANCE);
        // Kept apart from the value because 0 is a valid spacing, and applyFontToPaint sets
        // spacing only when the attribute was present.
        this.hasLetterSpacing = arr2.hasValue(0);
        this.letterSpacing = arr2.getFloat(0, 0.0f);
        arr2.recycle();
    }

    /**
     * Fills typeface only while it is null, trying the family name first and the index second. For
     * example, with a null family and typefaceIndex 3 it picks MONOSPACE, then restyles it with
     * textStyle.
     */
    public final void resolveTypeface() {
        if (this.typeface == null && this.fontFamily != null) {
            this.typeface = Typeface.create(this.fontFamily, this.textStyle);
        }
        if (this.typeface == null) {
            switch (this.typefaceIndex) {
                case 1:
                    this.typeface = Typeface.SANS_SERIF;
                    break;
                case 2:
                    this.typeface = Typeface.SERIF;
                    break;
                case 3:
                    this.typeface = Typeface.MONOSPACE;
                    break;
                default:
                    this.typeface = Typeface.DEFAULT;
                    break;
            }
            // Restyling after the switch gives the generic family the same bold and italic request
            // as a named one.
            this.typeface = Typeface.create(this.typeface, this.textStyle);
        }
    }

    /**
     * Loads the font synchronously once. After fontResolved is set, each call returns the cached
     * typeface without touching resources, and a restricted context skips straight to
     * resolveTypeface.
     */
    public final Typeface loadFont(Context context) {
        if (!this.fontResolved) {
            if (!context.isRestricted()) {
                try {
                    this.typeface = FontResources.getFont(context, this.fontResId);
                    if (this.typeface != null) {
                        // Only a found font is restyled; a null result is left for resolveTypeface
                        // to fill.
                        this.typeface = Typeface.create(this.typeface, this.textStyle);
                    }
                } catch (UnsupportedOperationException | Resources.NotFoundException e) {
                    // missing or unsupported font resource: fall back without logging
                } catch (Exception e) {
                    Log.d(TAG, "Error loading font " + this.fontFamily, e);
                }
            }
            // Runs after a successful load too, but it only fills a null typeface, so a loaded
            // font is kept.
            resolveTypeface();
            this.fontResolved = true;
        }
        return this.typeface;
    }

    /**
     * Delivers a typeface to callback either within this call or later through
     * FontRequestCallback. The synchronous branch of loadFont sets fontResolved, while the
     * resolveTypeface branch leaves it false unless there is no font resource.
     */
    public final void loadFontAsync(Context context, FontResultCallback callback) {
        if (isFontAvailable(context)) {
            loadFont(context);
        } else {
            resolveTypeface();
        }
        // With no resource to request, the fallback from resolveTypeface is the final typeface.
        if (this.fontResId == 0) {
            this.fontResolved = true;
        }
        if (this.fontResolved) {
            callback.onFontLoaded(this.typeface, true);
            return;
        }
        try {
            FontRequestCallback callbackWrapper = new FontRequestCallback(this, callback);
            // reads a FontResources static so that class is initialised first
            ThreadLocal typedValues = FontResources.typedValues;
            if (context.isRestricted()) {
                // A restricted context may not load the font, so the failure goes through the
                // wrapper, which also marks fontResolved.
                callbackWrapper.postFailure(FontsContractCompat.FontRequestCallback.FAIL_REASON_SECURITY_VIOLATION);
            } else {
                FontResources.loadFont(context, this.fontResId, new TypedValue(), 0, callbackWrapper, false, false);
            }
        } catch (Resources.NotFoundException e) {
            // Marking the font resolved stops later loads from asking again for a resource that is
            // missing.
            this.fontResolved = true;
            callback.onFontFailed(FontsContractCompat.FontRequestCallback.FAIL_REASON_FONT_NOT_FOUND);
        } catch (Exception e2) {
            Log.d(TAG, "Error loading font " + this.fontFamily, e2);
            this.fontResolved = true;
            callback.onFontFailed(FontsContractCompat.FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR);
        }
    }

    /**
     * True only when fontResId is nonzero, the context is not restricted and
     * FontResources.loadFont returns a typeface; that typeface is not kept.
     */
    public final boolean isFontAvailable(Context context) {
        Typeface fontTypeface;
        if (this.fontResId != 0) {
            // reads a FontResources static so that class is initialised first
            ThreadLocal typedValues = FontResources.typedValues;
            if (context.isRestricted()) {
                fontTypeface = null;
            } else {
                fontTypeface = FontResources.loadFont(context, this.fontResId, new TypedValue(), 0, null, false, true);
            }
        } else {
            fontTypeface = null;
        }
        return fontTypeface != null;
    }

    public final void applyTextAppearance(Context context, TextPaint textPaint, FontResultCallback callback) {
        applyFont(context, textPaint, callback);
        // Picks the color for the paint's drawableState, falls back to the list's default color
        // when no state matches, and uses black when there is no textColor.
        textPaint.setColor(this.textColor != null ? this.textColor.getColorForState(textPaint.drawableState, this.textColor.getDefaultColor()) : Color.BLACK);
        // A color of 0 is fully transparent, so with no shadowColor the shadow layer draws nothing
        // visible.
        int color = this.shadowColor != null ? this.shadowColor.getColorForState(textPaint.drawableState, this.shadowColor.getDefaultColor()) : 0;
        textPaint.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, color);
    }

    public final void applyFont(Context context, TextPaint textPaint, FontResultCallback callback) {
        // An available font is applied within the call, and callback is not called on this path.
        if (isFontAvailable(context)) {
            applyFontToPaint(context, textPaint, loadFont(context));
            return;
        }
        resolveTypeface();
        // The fallback goes on the paint first so text can draw until ApplyFontCallback applies
        // the loaded font.
        applyFontToPaint(context, textPaint, this.typeface);
        loadFontAsync(context, new ApplyFontCallback(this, context, textPaint, callback));
    }

    public final void applyFontToPaint(Context context, TextPaint textPaint, Typeface typeface) {
        Typeface typefaceMaybeCloned = TypefaceWeight.adjustForConfiguration(context.getResources().getConfiguration(), typeface);
        if (typefaceMaybeCloned != null) {
            typeface = typefaceMaybeCloned;
        }
        textPaint.setTypeface(typeface);
        // Keeps the styles that textStyle asks for but the typeface lacks. For example, textStyle
        // BOLD_ITALIC (3) with a BOLD (1) typeface gives ~1 & 3 = 2, so there is no fake bold and
        // a -0.25 skew for italic.
        int fake = (~typeface.getStyle()) & this.textStyle;
        textPaint.setFakeBoldText((fake & Typeface.BOLD) != 0);
        textPaint.setTextSkewX((fake & Typeface.ITALIC) != 0 ? -0.25f : 0.0f);
        // Set on every call, which gives 0 when the size attribute was missing, since getDimension
        // defaults to 0.
        textPaint.setTextSize(this.textSize);
        if (this.hasLetterSpacing) {
            textPaint.setLetterSpacing(this.letterSpacing);
        }
    }
}
