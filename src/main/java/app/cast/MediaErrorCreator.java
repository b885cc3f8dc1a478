/*
 * Rebuilds a MediaError from a safe parcel. It reads tagged fields up to the end position taken
 * from the object header. Fields that are not present stay null, or zero for the long.
 */
package app.cast;

import android.os.Parcel;
import android.os.Parcelable;

import cast.client.ArrayUtils;
import com.google.android.gms.cast.MediaError;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class MediaErrorCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String s = null;
        long l = 0L;
        String s1 = null;
        Integer integer = null;
        String s2 = null;
        block1:
        do {

            // Every branch, including continue block1 and the switch breaks, returns to this loop
            // for the next header. Only reaching end leaves it, through the break below.
            while (parcel.dataPosition() < end)  {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    continue;
                case 2:
                    s2 = SafeParcelReader.createString(parcel, header);
                    continue;
                case 3:
                    l = SafeParcelReader.readLong(parcel, header);
                    continue block1;
                case 4:
                    integer = SafeParcelReader.readIntegerObject(parcel, header);
                    continue;
                case 5:
                    s1 = SafeParcelReader.createString(parcel, header);
                    break;
                case 6:
                    s = SafeParcelReader.createString(parcel, header);
                    break;
                }
            }
            break;
        } while (true);
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The arguments are fields 2, 3, 4 and 5, then field 6 after ArrayUtils.toCustomData.
        // Field 4 is a boxed Integer, so it stays null when absent.
        return new MediaError(s2, l, integer, s1, ArrayUtils.toCustomData(s));
    }

    @Override
    public final Object[] newArray(int i) {
        return new MediaError[i];
    }
}
