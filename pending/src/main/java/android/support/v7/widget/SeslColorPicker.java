/*
 * Builds a color picker view from sesl_color_picker_layout. It holds a hue-and-saturation wheel, a
 * brightness seek bar, an optional opacity seek bar, a swatch for the picked color, and six
 * used-color slots. The selected color lives in colorModel, and each control is set from
 * colorModel.a. setColor writes one color into the model and then out to the wheel, both bars and
 * the swatch, while refreshColors repaints those controls from the model as it stands. Listener
 * objects are attached to the two bars and the wheel, and the constructor wires every view before
 * it calls initUsedColorItems, refreshColors and setColor.
 */
package android.support.v7.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.LinkedList;

public class SeslColorPicker extends LinearLayout {
    final LinkedList<Integer> recentColors;
    /**
     * Static, so the theme of the picker constructed last applies to every instance;
     * initUsedColorItems reads it for the empty-slot color.
     */
    static boolean lightTheme;
    LinearLayout usedColorList;
    boolean userPicked = false;
    GradientDrawable pickedColorDrawable;
    hc colorModel;
    SeslGradientColorSeekBar gradientSeekBar;
    SeslOpacitySeekBar opacitySeekBar;

    private final Resources resources;
    private final Context context;
    private ImageView currentColorView;
    private ImageView pickedColorView;
    private FrameLayout opacityContainer;
    private boolean opacityBarEnabled = false;
    private String[] usedColorLabels = null;

    private final ji recentColorInfo;

    private SeslGradientColorWheel gradientWheel;

    private hb colorChangedListener;

    /**
     * One listener object shared by all six used-color slots.
     */
    private final OnClickListener usedColorClickListener = new ha(this);

    public SeslColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.resources = getResources();
        TypedValue isLightTheme = new TypedValue();
        context.getTheme().resolveAttribute(android.support.v7.appcompat.R.attr.isLightTheme, isLightTheme, true);
        // Any nonzero attribute data counts as light.
        lightTheme = isLightTheme.data != 0;
        LayoutInflater.from(context).inflate(android.support.v7.appcompat.R.layout.sesl_color_picker_layout, this);
        this.recentColorInfo = new ji();
        this.recentColors = ji.a();
        this.colorModel = new hc();
        this.currentColorView = findViewById(android.support.v7.appcompat.R.id.sesl_color_picker_current_color_view);
        this.pickedColorView = findViewById(android.support.v7.appcompat.R.id.sesl_color_picker_picked_color_view);
        TextView currentColorText = findViewById(android.support.v7.appcompat.R.id.sesl_color_picker_current_color_text);
        TextView pickedColorText = findViewById(android.support.v7.appcompat.R.id.sesl_color_picker_picked_color_text);
        float textScale = this.resources.getConfiguration().fontScale;
        int originalTextSize = this.resources.
                getDimensionPixelOffset(android.support.v7.appcompat.R.dimen.sesl_color_picker_selected_color_text_size);
        // Above a font scale of 1.2 the labels are capped near 1.2 times: a 30 px size at scale
        // 1.5 gives ceil(30 / 1.5) = 20, then floor(20 * 1.2) = 24 px. The size is set in px, so
        // no further scaling applies.
        if (textScale > 1.2f) {
            currentColorText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    (float) Math.floor(Math.ceil(originalTextSize / textScale) * 1.2f));
            pickedColorText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    (float) Math.floor(Math.ceil(originalTextSize / textScale) * 1.2f));
        }

        View currentFocusedView = findViewById(android.support.v7.appcompat.R.id.sesl_color_picker_current_color_focus);
        View pickedFocusedView = findViewById(android.support.v7.appcompat.R.id.sesl_color_picker_picked_color_focus);

        // The swatch background must be a GradientDrawable in the layout or this cast fails. It is
        // kept so later color changes only recolor it.
        this.pickedColorDrawable = (GradientDrawable) this.pickedColorView.getBackground();
        this.pickedColorDrawable.setColor(colorModel.a);

        currentFocusedView.setContentDescription(this.resources.getString(
                android.support.v7.appcompat.R.string.sesl_color_picker_current));
        pickedFocusedView.setContentDescription(this.resources.getString(
                android.support.v7.appcompat.R.string.sesl_color_picker_new));

        this.gradientSeekBar = findViewById(android.support.v7.appcompat.R.id.sesl_color_picker_gradient_seekbar);
        FrameLayout gradientContainer = findViewById(
                android.support.v7.appcompat.R.id.sesl_color_picker_gradient_seekbar_container);
        this.gradientSeekBar.setMax(255);
        this.gradientSeekBar.a(this.colorModel.a);
        // The progress drawable is kept in the bar's field c so refreshColors and setColor can
        // recolor it and set it again.
        this.gradientSeekBar.c = (GradientDrawable) this.gradientSeekBar.a.getDrawable(
                android.support.v7.appcompat.R.drawable.sesl_color_picker_gradient_seekbar);
        this.gradientSeekBar.setProgressDrawable(this.gradientSeekBar.c);
        this.gradientSeekBar.setThumb(this.gradientSeekBar.b.getDrawable(
                android.support.v7.appcompat.R.drawable.sesl_color_picker_seekbar_cursor));
        this.gradientSeekBar.setThumbOffset(0);
        this.gradientSeekBar.setOnSeekBarChangeListener(new gw(this));
        this.gradientSeekBar.setOnTouchListener(new gx(this));
        gradientContainer.setContentDescription(this.resources.getString(
                android.support.v7.appcompat.R.string.sesl_color_picker_brightness) + ", "
                + this.resources.getString(android.support.v7.appcompat.R.string.sesl_color_picker_slider) + ", "
                + this.resources.getString(android.support.v7.appcompat.R.string.sesl_color_picker_double_tap_to_select));

        this.opacitySeekBar =
                findViewById(android.support.v7.appcompat.R.id.sesl_color_picker_opacity_seekbar);
        this.opacityContainer =
                findViewById(android.support.v7.appcompat.R.id.sesl_color_picker_opacity_seekbar_container);
        // The field is still false here, so the opacity bar always starts hidden until
        // setOpacityBarEnabled(true).
        if (!opacityBarEnabled) {
            this.opacitySeekBar.setVisibility(GONE);
            this.opacityContainer.setVisibility(GONE);
        }
        this.opacitySeekBar.setMax(255);
        this.opacitySeekBar.a(this.colorModel.a);
        this.opacitySeekBar.c = (GradientDrawable) this.opacitySeekBar.a.getDrawable(
                android.support.v7.appcompat.R.drawable.sesl_color_picker_opacity_seekbar);
        this.opacitySeekBar.setProgressDrawable(this.opacitySeekBar.c);
        this.opacitySeekBar.setThumb(this.opacitySeekBar.b.getDrawable(
                android.support.v7.appcompat.R.drawable.sesl_color_picker_seekbar_cursor));
        this.opacitySeekBar.setThumbOffset(0);
        this.opacitySeekBar.setOnSeekBarChangeListener(new gy(this));
        this.opacitySeekBar.setOnTouchListener(new gz(this));
        this.opacityContainer.setContentDescription(this.resources.getString(
                android.support.v7.appcompat.R.string.sesl_color_picker_opacity) + ", "
                + this.resources.getString(android.support.v7.appcompat.R.string.sesl_color_picker_slider) + ", "
                + this.resources.getString(android.support.v7.appcompat.R.string.sesl_color_picker_double_tap_to_select));

        this.gradientWheel = findViewById(android.support.v7.appcompat.R.id.sesl_color_picker_gradient_wheel);
        this.gradientWheel.moveCursorToColor(colorModel.a);
        this.gradientWheel.listener = new gv(this);
        this.gradientWheel.setContentDescription(this.resources.getString(
                android.support.v7.appcompat.R.string.sesl_color_picker_hue_and_saturation) + ", "
                + this.resources.getString(android.support.v7.appcompat.R.string.sesl_color_picker_color_wheel) + ", "
                + this.resources.getString(android.support.v7.appcompat.R.string.sesl_color_picker_double_tap_to_select));

        // Slots are set up first, then refreshColors paints from the model, then setColor applies
        // the model's color again through every control, wheel cursor included.
        initUsedColorItems();
        refreshColors();
        setColor(colorModel.a);
    }

    public void setOnColorChangedListener(hb listener) {
        this.colorChangedListener = listener;
    }

    private void initUsedColorItems() {
        View usedItem;
        // The list layout needs at least six children; getChildAt returns null past its count, and
        // the setBackground call would then fail.
        usedColorList = findViewById(
                android.support.v7.appcompat.R.id.sesl_color_picker_used_color_item_list_layout);
        usedColorLabels = new String[6];
        usedColorLabels[0] = resources.
                getString(android.support.v7.appcompat.R.string.sesl_color_picker_color_one);
        usedColorLabels[1] = resources.
                getString(android.support.v7.appcompat.R.string.sesl_color_picker_color_two);
        usedColorLabels[2] = resources.
                getString(android.support.v7.appcompat.R.string.sesl_color_picker_color_three);
        usedColorLabels[3] = resources.
                getString(android.support.v7.appcompat.R.string.sesl_color_picker_color_four);
        usedColorLabels[4] = resources.
                getString(android.support.v7.appcompat.R.string.sesl_color_picker_color_five);
        usedColorLabels[5] = resources.
                getString(android.support.v7.appcompat.R.string.sesl_color_picker_color_six);
        Integer emptySlotColor = ContextCompat.getColor(this.context,
                lightTheme ?
                        android.support.v7.appcompat.R.color.sesl_color_picker_used_color_item_empty_slot_color_light :
                        android.support.v7.appcompat.R.color.sesl_color_picker_used_color_item_empty_slot_color_dark);
        for (int index = 0; index < 6; index++) {
            usedItem = usedColorList.getChildAt(index);
            GradientDrawable itemDrawable = (GradientDrawable)
                    context.getDrawable(android.support.v7.appcompat.R.drawable.sesl_color_picker_used_color_item_slot);
            if (emptySlotColor != null) {
                itemDrawable.setColor(emptySlotColor);
            }
            // The ripple is black at alpha 61 of 255. Its one entry uses an empty state set, so it
            // applies in every state, and with a null mask the ripple is masked by the slot
            // drawable.
            int rippleColor = Color.argb(61, 0, 0, 0);
            ColorStateList rippleColorList = new ColorStateList(
                    new int[][]{new int[0]},
                    new int[]{rippleColor});
            Drawable backgroundDrawable = new RippleDrawable(rippleColorList, itemDrawable, null);
            usedItem.setBackground(backgroundDrawable);
            usedItem.setOnClickListener(usedColorClickListener);
            // Slots start unfocusable and unclickable, so the shared click listener does not fire
            // until clicks are turned on again.
            usedItem.setFocusable(false);
            usedItem.setClickable(false);
        }
    }

    /**
     * Reads colorModel.a once and pushes it to each control. Each view is null-checked, so this
     * may run before the fields are assigned.
     */
    final void refreshColors() {
        int pickedColor = colorModel.a;
        if (gradientSeekBar != null) {
            if (gradientSeekBar.c != null) {
                // Entry 1 of the bar's color array becomes the picked color. The drawable is set
                // again so the new gradient is shown, and progress jumps to the max of 255.
                gradientSeekBar.d[1] = pickedColor;
                gradientSeekBar.c.setColors(gradientSeekBar.d);
                gradientSeekBar.setProgressDrawable(gradientSeekBar.c);
                gradientSeekBar.setProgress(gradientSeekBar.getMax());
            }
        }
        if (opacitySeekBar != null) {
            opacitySeekBar.b(pickedColor);
        }
        if (pickedColorDrawable != null) {
            pickedColorDrawable.setColor(pickedColor);
        }
        if (gradientWheel != null) {
            gradientWheel.setCursorColor(pickedColor);
        }
    }

    /**
     * The model takes the color first, so the wheel, bars and swatch all follow the same value.
     */
    final void setColor(int pickedColor) {
        this.colorModel.a(pickedColor);
        if (gradientWheel != null) {
            this.gradientWheel.moveCursorToColor(pickedColor);
        }
        if (gradientSeekBar != null) {
            gradientSeekBar.a(pickedColor);
            gradientSeekBar.c.setColors(gradientSeekBar.d);
            // Setting the progress drawable again after setColors makes the bar show the new
            // gradient.
            gradientSeekBar.setProgressDrawable(gradientSeekBar.c);
        }
        if (opacitySeekBar != null) {
            opacitySeekBar.a(pickedColor);
            opacitySeekBar.c.setColors(opacitySeekBar.d);
            opacitySeekBar.setProgressDrawable(opacitySeekBar.c);
        }
        if (pickedColorDrawable != null) {
            pickedColorDrawable.setColor(pickedColor);
        }
        if (gradientWheel != null) {
            // The wheel shows the color at full brightness and opacity.
            float brightness = this.colorModel.c[2];
            int opacity = this.colorModel.b;
            // c[2] and b were saved just above because these two calls overwrite the model. The
            // restore after the cursor update puts the picked values back for later reads of
            // colorModel.a: a color with brightness 0.5 and opacity 128 shows on the cursor at 1.0
            // and 255, then returns to 0.5 and 128.
            this.colorModel.a(1.0f);
            this.colorModel.b(255);
            this.gradientWheel.setCursorColor(this.colorModel.a);
            this.colorModel.a(brightness);
            this.colorModel.b(opacity);
        }
    }

    public ji getRecentColorInfo() {
        return this.recentColorInfo;
    }

    public void setOpacityBarEnabled(boolean enabled) {
        // Passing false hides the bar. The landscape margin is added only when the bar turns on.
        boolean wasEnabled = this.opacityBarEnabled;
        this.opacityBarEnabled = enabled;
        if (this.opacityBarEnabled) {
            this.opacitySeekBar.setVisibility(VISIBLE);
            this.opacityContainer.setVisibility(VISIBLE);
            // In landscape turning the bar on adds 6dp to the wheel container's top margin: at
            // density 3 that is 18 px. The container must sit in a LinearLayout for the cast.
            if (!wasEnabled && this.resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                FrameLayout layout = findViewById(android.support.v7.appcompat.R.id.sesl_color_picker_gradient_wheel_container);
                LinearLayout.LayoutParams layoutParams = (LayoutParams) layout.getLayoutParams();
                // The cast truncates the sum: at density 2.625 with a margin of 0, 15.75 becomes
                // 15 px.
                layoutParams.topMargin = (int) (layoutParams.topMargin + this.resources.getDisplayMetrics().density * 6.0f);
            }
        } else {
            this.opacitySeekBar.setVisibility(GONE);
            this.opacityContainer.setVisibility(GONE);
        }
    }
}
