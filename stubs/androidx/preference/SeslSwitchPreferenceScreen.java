package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for the SESL switch preference screen (Samsung's preference fork; an older copy waits in
 * pending/.../android/support/v7/preference): a click on the row does not toggle it but goes on to
 * the click listeners, which open the row's screen; its switch toggles it, through the change
 * listener. The switch is described by the row's title.
 */
public class SeslSwitchPreferenceScreen extends SwitchPreferenceCompat {
    public SeslSwitchPreferenceScreen(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onClick() {
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        TextView title = (TextView) holder.findViewById(android.R.id.title);
        View switchWidget = holder.findViewById(R.id.switchWidget);
        if (title != null && switchWidget != null) {
            switchWidget.setClickable(true);
            switchWidget.setContentDescription(title.getText().toString());
        }
    }
}
