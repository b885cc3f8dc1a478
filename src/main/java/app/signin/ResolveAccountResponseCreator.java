/*
 * Rebuilds a zaa from a safe-parcel stream, reading fields 1 and 2 as ints and field 3 as an
 * Intent, then passing them to the constructor in that order.
 */
package app.signin;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.signin.internal.zaa;

public final class ResolveAccountResponseCreator implements Parcelable.Creator {

	@Override
	public final Object[] newArray(int size)
	{
		return new zaa[size];
	}

	@Override
	public final Object createFromParcel(Parcel parcel)
	{
		int end = SafeParcelReader.validateObjectHeader(parcel);
		// Absent fields keep these defaults: both ints stay 0 and the Intent stays null.
		int i = 0;
		Intent intent = null;
		int j = 0;
		while(parcel.dataPosition() < end){
			int header = SafeParcelReader.readHeader(parcel);
			switch (SafeParcelReader.getFieldId(header)) {
				case 1:
					i = SafeParcelReader.readInt(parcel, header);
					break;
				case 2:
					j = SafeParcelReader.readInt(parcel, header);
					break;
				case 3:
					intent = (Intent) SafeParcelReader.createParcelable(parcel, header, Intent.CREATOR);
					break;
				default:
					// Unknown ids are skipped by the size in their header, so extra fields do not
					// break parsing of the rest.
					SafeParcelReader.skipUnknownField(parcel, header);
					break;
			}

		}
		SafeParcelReader.ensureAtEnd(parcel, end);
		return new zaa(i, j, intent);
	}

}
