/*
 * Rebuilds a zai from a safe-parcel stream: it validates the object header, reads field 1 as an
 * int and field 2 as a nested zat, and skips other field ids. It then insists that reading stopped
 * exactly at the object's end. newArray supplies typed zai arrays for Parcel.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.zat;
import com.google.android.gms.signin.internal.zai;

public final class CheckServiceResponseCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        zai result;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Absent fields keep these defaults, so an object with no fields yields zai(0, null).
        int i = 0;
        zat innerResult = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                // Each case continues the while loop, so matched ids never reach the skipUnknownField call
                // below. Replacing a continue with break would send them there too.
                case 1: {
                    i = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
                case 2: {
                    innerResult = (zat)SafeParcelReader.createParcelable(parcel, header, zat.CREATOR);
                    continue;
                }
            }
            SafeParcelReader.skipUnknownField(parcel, header);
        }
        // Fails when the loop stopped past end, as a bad field length would cause, rather than
        // returning a partly read object.
        SafeParcelReader.ensureAtEnd(parcel, end);
        result = new zai(i, innerResult);
        return result;
    }

    @Override
    public final Object[] newArray(int n) {
        zai[] array = new zai[n];
        return array;
    }
}
