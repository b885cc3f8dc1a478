/*
 * Rebuilds an AdBreakStatus from a safe parcel. The object header gives the end position, and
 * tagged fields are then read until that point. Any field that is not present stays null, or zero
 * for the longs. newArray supplies typed arrays for the Parcelable machinery.
 */
package app.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.AdBreakStatus;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AdBreakStatusCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String s = null;
        String s1 = null;
        long l = 0L;
        long l1 = 0L;
        long l2 = 0L;
        // Fields may arrive in any order. Unknown ids are skipped by their encoded length, so the
        // loop stays aligned on the next header.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
            case 2:
                l = SafeParcelReader.readLong(parcel, header);
                break;

            case 3:
                l1 = SafeParcelReader.readLong(parcel, header);
                break;

            case 4:
                s = SafeParcelReader.createString(parcel, header);
                break;

            case 5:
                s1 = SafeParcelReader.createString(parcel, header);
                break;

            case 6:
                l2 = SafeParcelReader.readLong(parcel, header);
                break;

            default:
                SafeParcelReader.skipUnknownField(parcel, header);
                break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The constructor takes the fields in the order 2, 3, 4, 5, 6, not in the order they were
        // read.
        return new AdBreakStatus(l, l1, s, s1, l2);
    }

    @Override
    public final Object[] newArray(int i) {
        return new AdBreakStatus[i];
    }
}
