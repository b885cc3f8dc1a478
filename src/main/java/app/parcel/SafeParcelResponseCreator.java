/*
 * Rebuilds a SafeParcelResponse from a Parcel: field 1 is the version code, field 2 a nested
 * Parcel and field 3 a zan, read up to the end position given by the header.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.server.response.SafeParcelResponse;
import com.google.android.gms.common.server.response.zan;

public final class SafeParcelResponseCreator implements Parcelable.Creator<SafeParcelResponse> {
    @Override
    public final SafeParcelResponse createFromParcel(Parcel parcel) {
        // Returns the end position of this object's data; the loop reads fields until the parcel
        // reaches it.
        int header = SafeParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        Parcel parcelData = null;
        zan zanValue = null;
        // Fields are matched by id, not position, so their order in the parcel does not matter; a
        // repeated id overwrites the earlier value, and a missing one leaves 0 or null.
        while (parcel.dataPosition() < header) {
            int fieldHeader = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(fieldHeader)) {
                case 1:
                    versionCode = SafeParcelReader.readInt(parcel, fieldHeader);
                    break;
                case 2:
                    parcelData = SafeParcelReader.createParcel(parcel, fieldHeader);
                    break;
                case 3:
                    zanValue = SafeParcelReader.createParcelable(parcel, fieldHeader, zan.CREATOR);
                    break;
                default:
                    // Field ids other than 1 to 3 go to skipUnknownField instead of throwing here.
                    SafeParcelReader.skipUnknownField(parcel, fieldHeader);
                    break;
            }
        }
        // Called after the loop so the final position can be checked against the end read from the
        // header.
        SafeParcelReader.ensureAtEnd(parcel, header);
        return new SafeParcelResponse(versionCode, parcelData, zanValue);
    }

    @Override
    public final SafeParcelResponse[] newArray(int size) {
        return new SafeParcelResponse[size];
    }
}
