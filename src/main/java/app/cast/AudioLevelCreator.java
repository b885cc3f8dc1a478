/*
 * Decodes a SafeParcel-encoded Parcel into a zzat built from three floats at field ids 2, 3 and 4,
 * each 0.0f when absent. Other ids are skipped, and the read must end exactly at the object's end
 * offset.
 */
package app.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.zzat;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AudioLevelCreator implements Parcelable.Creator {
  //region Implementation of Parcelable.Creator

  @Override // android.os.Parcelable.Creator
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    float volume = 0.0f;
    float average = 0.0f;
    float peak = 0.0f;
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      int fieldId = SafeParcelReader.getFieldId(header);
      if (fieldId == 2) {
        volume = SafeParcelReader.readFloat(parcel, header);
      } else if (fieldId == 3) {
        average = SafeParcelReader.readFloat(parcel, header);
      } else if (fieldId != 4) {
        SafeParcelReader.skipUnknownField(parcel, header);
      } else {
        peak = SafeParcelReader.readFloat(parcel, header);
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new zzat(volume, average, peak);
  }

  @Override // android.os.Parcelable.Creator
  public final Object[] newArray(int i) {
    return new zzat[i];
  }

  //endregion
}
