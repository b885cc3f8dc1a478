/*
 * Decodes a SafeParcel-encoded Parcel into a CredentialsData from two string fields, either of
 * which stays null when absent. Other ids are skipped, and the read must end exactly at the
 * object's end offset.
 */
package app.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.CredentialsData;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class CredentialsDataCreator implements Parcelable.Creator {
  //region Implementation of Parcelable.Creator

  @Override // android.os.Parcelable.Creator
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    String credentialsType = null;
    String credentials = null;
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      int fieldId = SafeParcelReader.getFieldId(header);
      // Field ids here start at 1, unlike the other creators in this package, which start at 2.
      if (fieldId == 1) {
        credentialsType = SafeParcelReader.createString(parcel, header);
      } else if (fieldId != 2) {
        SafeParcelReader.skipUnknownField(parcel, header);
      } else {
        credentials = SafeParcelReader.createString(parcel, header);
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new CredentialsData(credentialsType, credentials);
  }

  @Override // android.os.Parcelable.Creator
  public final Object[] newArray(int i) {
    return new CredentialsData[i];
  }

  //endregion
}
