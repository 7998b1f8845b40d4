/*
 * A preference that holds a ringtone choice as a Uri string. The constructor reads ringtoneType,
 * showDefault and showSilent from the RingtonePreference styleable, with defaults 1, true and
 * true. It builds a ringtone-picker intent in the inherited field q that carries these values as
 * RingtoneManager extras. It also stores uid and a context obtained for that uid's UserHandle. A
 * default value is passed to c(...) only when nothing is restored, and onActivityResult passes on
 * the picked Uri.
 */
package android.support.v7.preference;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.UserHandle;
import android.text.TextUtils;
import android.util.AttributeSet;

public class SeslRingtonePreference extends Preference {

    private int ringtoneType;
    private boolean showDefault;
    private boolean showSilent;

    protected Context userContext;
    protected int uid;

    public SeslRingtonePreference(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.ringtonePreferenceStyle);
    }

    private SeslRingtonePreference(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    private SeslRingtonePreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Both the super call and the attribute lookup pass 0 instead of defStyleRes, so only
        // defStyleAttr shapes the defaults.
        super(context, attrs, defStyleAttr, 0);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RingtonePreference, defStyleAttr, 0);
        this.ringtoneType = a.getInt(R.styleable.RingtonePreference_android_ringtoneType, 1);
        this.showDefault = a.getBoolean(R.styleable.RingtonePreference_android_showDefault, true);
        this.showSilent = a.getBoolean(R.styleable.RingtonePreference_android_showSilent, true);
        // The extras are written once, at construction, so later changes to the three fields would
        // not reach the intent.
        this.q = new Intent("android.intent.action.RINGTONE_PICKER");
        this.q.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, this.ringtoneType);
        this.q.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, this.showDefault);
        this.q.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, this.showSilent);
        this.uid = android.support.v4.os.l.a();
        this.userContext = android.support.v4.a.f.a(this.j, this.j.getPackageName(),
                0, UserHandle.getUserHandleForUid(this.uid));
        // Recycling comes after every read from a; the TypedArray must not be touched after this.
        a.recycle();
    }

    @Override
    protected final Object onGetDefaultValue(TypedArray a, int index) {
        // The default is read as a String, and onSetInitialValue casts it back; an attribute that
        // is not set yields null.
        return a.getString(index);
    }

    @Override
    protected final void onSetInitialValue(boolean restoreValue, Object defaultValue) {
        Uri ringtoneUri;
        String ringtoneString = (String) defaultValue;
        // Only a non-empty default, applied when no saved value is restored, reaches c(...). A
        // restore, a null default or an empty string leaves things as they are here.
        if (!restoreValue && !TextUtils.isEmpty(ringtoneString)) {
            ringtoneUri = Uri.parse(ringtoneString);
            String uriString;
            if (ringtoneUri != null) {
                uriString = ringtoneUri.toString();
            } else {
                uriString = "";
            }
            c(uriString);
        }
    }

    /** Saves the ringtone that the picker returns, as a Uri string; silent saves "". */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode and resultCode are not checked, so any non-null intent counts as handled. A
        // missing picked Uri is passed on as an empty string.
        if (data == null) {
            return false;
        }
        Uri picked = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
        c(picked != null ? picked.toString() : "");
        return true;
    }

    @Override
    protected final void a(ad manager) {
        super.a(manager);
    }
}
