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
		int end = SafeParcelReader.Oooo00O(parcel);
		int i = 0;
		Intent intent = null;
		int j = 0;
		// Ids may arrive in any order. A missing id leaves i or j at 0 and intent null.
		while(parcel.dataPosition() < end){
			int header = SafeParcelReader.OooOoO(parcel);
			switch (SafeParcelReader.OooOo0(header)) {
				case 1:
					i = SafeParcelReader.OooOoo0(parcel, header);
					break;
				case 2:
					j = SafeParcelReader.OooOoo0(parcel, header);
					break;
				case 3:
					intent = (Intent) SafeParcelReader.OooOOO(parcel, header, Intent.CREATOR);
					break;
				default:
					SafeParcelReader.Oooo000(parcel, header);
					break;
			}

		}
		SafeParcelReader.OooOo00(parcel, end);
		// The arguments are fields 1, 2 and 3, in that order.
		return new zaa(i, j, intent);
	}

}
