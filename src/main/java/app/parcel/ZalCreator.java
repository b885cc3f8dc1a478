/*
 * Rebuilds a zal from a Parcel: field 1 is the version code, field 2 a string and field 3 a typed
 * list of zam items, read until the header's end position.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.server.response.zal;
import com.google.android.gms.common.server.response.zam;

import java.util.ArrayList;

public final class ZalCreator implements Parcelable.Creator<zal> {
    @Override
    public final zal createFromParcel(Parcel parcel) {
        // The header gives the end position that bounds the loop below.
        int header = SafeParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        String value = null;
        ArrayList<zam> items = null;
        // Matching is by field id, so field order is free; absent fields stay 0 or null and a
        // repeated id keeps its last value.
        while (parcel.dataPosition() < header) {
            int fieldHeader = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(fieldHeader)) {
                case 1:
                    versionCode = SafeParcelReader.readInt(parcel, fieldHeader);
                    break;
                case 2:
                    value = SafeParcelReader.createString(parcel, fieldHeader);
                    break;
                case 3:
                    // Each list element is rebuilt with zam.CREATOR.
                    items = SafeParcelReader.createTypedList(parcel, fieldHeader, zam.CREATOR);
                    break;
                default:
                    // Field ids other than 1 to 3 go to skipUnknownField instead of throwing here.
                    SafeParcelReader.skipUnknownField(parcel, fieldHeader);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, header);
        return new zal(versionCode, value, items);
    }

    @Override
    public final zal[] newArray(int size) {
        return new zal[size];
    }
}
