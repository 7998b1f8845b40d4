/*
 * A switch preference laid out as a screen entry. The constructor stores the sesl
 * switch-preference-screen layout and its widget-divider layout in the inherited fields B and C.
 * It logs a warning when the Preference android:fragment attribute is absent or empty. On each
 * bind the row gets a shared key listener, and when both a title and a switch widget are present
 * the switch is passed through android.support.v4.view.ar.d and takes the title text as its
 * content description.
 */
package android.support.v7.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

public class SeslSwitchPreferenceScreen extends SwitchPreferenceCompat {

    public SeslSwitchPreferenceScreen(Context context) {
        this(context, null);
    }

    public SeslSwitchPreferenceScreen(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.switchPreferenceStyle);
    }

    public SeslSwitchPreferenceScreen(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public SeslSwitchPreferenceScreen(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Preference, defStyleAttr, defStyleRes);
        String fragment = a.getString(R.styleable.Preference_android_fragment);
        // The fragment value is only checked so the warning can be logged; it is not stored here.
        if (fragment == null || fragment.equals("")) {
            Log.w("SwitchPreferenceScreen", "SwitchPreferenceScreen should get fragment property. "
                    + "Fragment property does not exsit in SwitchPreferenceScreen");
        }
        this.B = R.layout.sesl_switch_preference_screen;
        this.C = R.layout.sesl_switch_preference_screen_widget_divider;
        a.recycle();
    }

    @Override
    protected final void a() {
    }

    /**
     * A field initializer runs right after the superclass constructor returns, and one listener
     * instance serves every row this preference binds.
     */
    private View.OnKeyListener keyListener = new av(this);

    @Override
    public final void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        // Set on each bind, so whatever item view the holder brings always carries this listener.
        holder.itemView.setOnKeyListener(keyListener);

        TextView title = (TextView) holder.findViewById(android.R.id.title);
        View switchWidget = holder.findViewById(android.R.id.switch_widget);
        // Either view may be missing from the bound layout; then the switch keeps its own
        // description.
        if (title != null && switchWidget != null) {
            android.support.v4.view.ar.d(switchWidget, android.support.v4.widget.aw.a());
            switchWidget.setContentDescription(title.getText().toString());
        }
    }
}
