/*
 * Rebuilds a zan from a Parcel; unlike zal, field 2 here is the typed list of zal items and field
 * 3 the string, with field 1 the version code.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.server.response.zal;
import com.google.android.gms.common.server.response.zan;

import java.util.ArrayList;

public final class ZanCreator implements Parcelable.Creator<zan> {
    @Override
    public final zan createFromParcel(Parcel parcel) {
        // The returned end position bounds the field loop below.
        int header = SafeParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        ArrayList<zal> items = null;
        String value = null;
        // Fields may come in any order since each is chosen by id; absent fields stay 0 or null
        // and a repeated id keeps its last value.
        while (parcel.dataPosition() < header) {
            int fieldHeader = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(fieldHeader)) {
                case 1:
                    versionCode = SafeParcelReader.readInt(parcel, fieldHeader);
                    break;
                case 2:
                    items = SafeParcelReader.createTypedList(parcel, fieldHeader, zal.CREATOR);
                    break;
                case 3:
                    value = SafeParcelReader.createString(parcel, fieldHeader);
                    break;
                default:
                    // Field ids other than 1 to 3 go to skipUnknownField instead of throwing here.
                    SafeParcelReader.skipUnknownField(parcel, fieldHeader);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, header);
        // Constructor argument order is version, list, string, matching the field ids 1, 2, 3.
        return new zan(versionCode, items, value);
    }

    @Override
    public final zan[] newArray(int size) {
        return new zan[size];
    }
}
