/*
 * Rebuilds a zak from a safe-parcel stream: after validating the header it reads field 1 as an
 * int, field 2 as a ConnectionResult and field 3 as a nested zav, and skips other ids. It then
 * checks that reading ended at the object's end. newArray supplies typed zak arrays.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.signin.internal.zak;

public final class SignInResultCreator implements Parcelable.Creator {

	@Override
	public final Object[] newArray(int size)
	{
		return new zak[size];
	}

	@Override
	public final Object createFromParcel(Parcel parcel)
	{
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Absent fields keep these defaults, so a parcel carrying only field 1 yields zak(i, null,
        // null).
        int i = 0;
        ConnectionResult connectionResult = null;
        zav innerResult = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    i = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    connectionResult = (ConnectionResult) SafeParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR);
                    break;
                case 3:
                    innerResult = (zav) SafeParcelReader.createParcelable(parcel, header, zav.CREATOR);
                    break;
                default:
                    // An unknown id is skipped by the size in its header, so the fields that
                    // follow stay aligned.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zak(i, connectionResult, innerResult);
	}

}
