/*
 * Saves the behavior's h field alongside the parent view state in a Parcel and restores it through
 * CREATOR, which delegates to SavedStateCreator.
 */
package app.sidesheet;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import app.parcel.SavedStateCreator;
import app.state.SavedStateBase;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetSavedState extends SavedStateBase {
    public static final Parcelable.Creator<SideSheetSavedState> CREATOR = new SavedStateCreator(9);
    public final int state;

    public SideSheetSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // Reads the int only after the superclass has consumed its own data, mirroring the write
        // order below.
        this.state = parcel.readInt();
    }

    public SideSheetSavedState(AbsSavedState absSavedState, SideSheetBehavior sideSheetBehavior) {
        super(absSavedState);
        this.state = sideSheetBehavior.h;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        // Must stay the last write so it lines up with the readInt after super in the Parcel
        // constructor.
        parcel.writeInt(this.state);
    }
}
