package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the SESL switch bar (Samsung's appcompat fork): a bar with an On/Off label and a
 * switch. A click on the bar toggles the switch; every change, also one made by setChecked, is
 * passed to the listeners.
 */
public class SeslSwitchBar extends LinearLayout implements CompoundButton.OnCheckedChangeListener {
    public interface OnSwitchChangeListener {
        void onSwitchChanged(SwitchCompat switchView, boolean isChecked);
    }

    private final List<OnSwitchChangeListener> listeners = new ArrayList<>();
    private final TextView label;
    private final SwitchCompat switchView;

    public SeslSwitchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        label = new TextView(context);
        addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        switchView = new SwitchCompat(context);
        addView(switchView);
        label.setText("Off");
        switchView.setOnCheckedChangeListener(this);
        setOnClickListener(v -> switchView.toggle());
    }

    public void setChecked(boolean checked) {
        switchView.setChecked(checked);
    }

    public boolean isChecked() {
        return switchView.isChecked();
    }

    public void addOnSwitchChangeListener(OnSwitchChangeListener listener) {
        listeners.add(listener);
    }

    public void removeOnSwitchChangeListener(OnSwitchChangeListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        label.setText(isChecked ? "On" : "Off");
        for (OnSwitchChangeListener listener : new ArrayList<>(listeners)) {
            listener.onSwitchChanged(switchView, isChecked);
        }
    }
}
