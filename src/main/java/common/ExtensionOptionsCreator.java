/*
 * Decodes a GoogleSignInOptionsExtensionParcelable from a safe-parcel. It reads records up to the
 * end offset taken from the header. It keeps the int fields 1 and 2 and the bundle in field 3, and
 * skips other ids. After checking that reading ended exactly at that offset, it constructs the
 * object with field 1, field 2 and the bundle, in that order.
 */
package common;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ExtensionOptionsCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Bundle bundle = null;
        int secondValue = 0;
        // Absent fields default to 0 and null. firstValue holds field 1 and is passed first to the
        // constructor, ahead of secondValue, even though it is declared second.
        int firstValue = secondValue;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            switch (fieldId) {
                case 1: {
                    firstValue = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 2: {
                    secondValue = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 3: {
                    bundle = SafeParcelReader.createBundle(parcel, header);
                    break;
                }
                default: {
                    // A record with an unrecognized id, such as 4, is skipped by its declared
                    // size, so the loop stays aligned for the remaining records.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
                }
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, end);
        return new GoogleSignInOptionsExtensionParcelable(firstValue, secondValue, bundle);
    }

    /**
     * Returns a typed GoogleSignInOptionsExtensionParcelable array rather than Object[].
     */
    @Override
    public final Object[] newArray(int size) {
        return new GoogleSignInOptionsExtensionParcelable[size];
    }
}
