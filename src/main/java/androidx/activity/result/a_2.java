package androidx.activity.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.samsung.android.gtscell.data.GtsCellProviderInfo;

/**
 * The app's Parcelable creator (not an activity-result class); kind 24 reads a GtsCellProviderInfo.
 */
public final class a_2 implements Parcelable.Creator<Object> {
    /** kind selects the class read; the app has one, 24. */
    public a_2(int kind) {
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return new GtsCellProviderInfo(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString());
    }

    @Override
    public Object[] newArray(int size) {
        return new GtsCellProviderInfo[size];
    }
}
