/*
 * Recreates zzbu objects from a SafeParcel-encoded Parcel by reading only the int in field 2, and
 * creates typed zzbu arrays.
 */
package app.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.zzbu;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Stays 0 when field 2 is absent, and if field 2 appears twice the later value wins.
        int i = 0;

        // Only field 2 (an int) is read; all other fields are skipped.
        while (parcel.dataPosition() < end) {
            int value = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(value) != 2) {
                SafeParcelReader.skipUnknownField(parcel, value);
            } else {
                i = SafeParcelReader.readInt(parcel, value);
            }
        }
        // Throws if reading did not stop exactly at the end offset returned by
        // validateObjectHeader.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzbu(i);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzbu[i];
    }
}
