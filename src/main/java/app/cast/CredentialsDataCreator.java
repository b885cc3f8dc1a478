package app.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.CredentialsData;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Rebuilds CredentialsData. Unlike the other creators here, its field ids start at 1.
 */
public final class CredentialsDataCreator implements Parcelable.Creator {
  //region Implementation of Parcelable.Creator

  @Override // android.os.Parcelable.Creator
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.Oooo00O(parcel);
    String credentialsType = null;
    String credentials = null;
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.OooOoO(parcel);
      int fieldId = SafeParcelReader.OooOo0(header);
      if (fieldId == 1) {
        credentialsType = SafeParcelReader.OooOOOO(parcel, header);
      } else if (fieldId != 2) {
        SafeParcelReader.Oooo000(parcel, header);
      } else {
        credentials = SafeParcelReader.OooOOOO(parcel, header);
      }
    }
    SafeParcelReader.OooOo00(parcel, end);
    return new CredentialsData(credentialsType, credentials);
  }

  @Override // android.os.Parcelable.Creator
  public final Object[] newArray(int i) {
    return new CredentialsData[i];
  }

  //endregion
}
