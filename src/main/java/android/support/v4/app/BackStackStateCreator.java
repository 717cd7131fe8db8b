/*
 * Parcelable creator for back stack state: it builds a BackStackState from a Parcel and allocates
 * typed BackStackState arrays for bulk unparceling.
 */
package android.support.v4.app;

import android.os.Parcel;
import android.os.Parcelable;

public final class BackStackStateCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new BackStackState[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new BackStackState(parcel);
    }
}
