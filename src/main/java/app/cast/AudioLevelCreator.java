package app.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.zzat;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Rebuilds a zzat from three float fields at ids 2, 3 and 4.
 */
public final class AudioLevelCreator implements Parcelable.Creator {
  //region Implementation of Parcelable.Creator

  @Override // android.os.Parcelable.Creator
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.Oooo00O(parcel);
    float volume = 0.0f;
    float average = 0.0f;
    float peak = 0.0f;
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.OooOoO(parcel);
      int fieldId = SafeParcelReader.OooOo0(header);
      if (fieldId == 2) {
        volume = SafeParcelReader.OooOoO0(parcel, header);
      } else if (fieldId == 3) {
        average = SafeParcelReader.OooOoO0(parcel, header);
      } else if (fieldId != 4) {
        SafeParcelReader.Oooo000(parcel, header);
      } else {
        peak = SafeParcelReader.OooOoO0(parcel, header);
      }
    }
    SafeParcelReader.OooOo00(parcel, end);
    return new zzat(volume, average, peak);
  }

  @Override // android.os.Parcelable.Creator
  public final Object[] newArray(int i) {
    return new zzat[i];
  }

  //endregion
}
