/*
 * Rebuilds a zag from a safe-parcel stream, reading field 1 as a list of strings and field 2 as a
 * String and skipping any other id.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.signin.internal.zag;

import java.util.ArrayList;

public final class ScopeListCreator implements Parcelable.Creator {

	@Override
	public final Object[] newArray(int size)
	{
		return new zag[size];
	}

	@Override
	public final Object createFromParcel(Parcel parcel)
	{
		int end = SafeParcelReader.validateObjectHeader(parcel);
		// Both stay null when their field is absent, so zag may receive null for either argument.
		ArrayList list = null;
		String str = null;
		while(parcel.dataPosition() < end){
			int header = SafeParcelReader.readHeader(parcel);
			switch (SafeParcelReader.getFieldId(header)) {
				case 1:
					list = SafeParcelReader.createStringList(parcel, header);
					break;
				case 2:
					str = SafeParcelReader.createString(parcel, header);
					break;
				default:
					SafeParcelReader.skipUnknownField(parcel, header);
					break;

			}
		}
		// Fails if reading ended past the object's end, rather than returning a partly read zag.
		SafeParcelReader.ensureAtEnd(parcel, end);
		return new zag(list, str);
	}

}
