/*
 * Rebuilds GtsCellProviderInfo from a parcel by reading an int and then three strings. The writer
 * must write the same four values in the same order. newArray returns a typed GtsCellProviderInfo
 * array.
 */
package com.samsung.android.gtscell.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The Parcelable creator of GtsCellProviderInfo.
 */
public final class GtsCellProviderInfoCreator implements Parcelable.Creator<Object> {
    /** kind selects the class read; the app has one, 24. */
    public GtsCellProviderInfoCreator(int kind) {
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
