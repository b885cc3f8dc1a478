/*
 * Decodes a safe-parcel that holds a single int at field id 1 and wraps it in a zzaj. Every other
 * id is skipped. If id 1 is absent the value stays 0, and if it repeats the last value wins.
 */
package app.gms.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.zzaj;

public final class IntHolderCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int value = 0;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int start = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(start) != 1) {
                SafeParcelReader.skipUnknownField(parcel, start);
            }
            else {
                value = SafeParcelReader.readInt(parcel, start);
            }
        }
        // Checks that the reads stopped exactly at the object's declared end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzaj(value);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzaj[i];
    }
}
