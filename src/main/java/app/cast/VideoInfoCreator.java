/*
 * Decodes a SafeParcel-encoded Parcel into a VideoInfo built from three ints, width, height and
 * type, at ids 2, 3 and 4, each 0 when absent. Other ids are skipped, and the read must finish
 * exactly at the object's end offset.
 */
package app.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.VideoInfo;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class VideoInfoCreator implements Parcelable.Creator {
  //region Implementation of Parcelable.Creator

  @Override // android.os.Parcelable.Creator
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    int width = 0;
    int height = 0;
    int type = 0;
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      int fieldId = SafeParcelReader.getFieldId(header);
      if (fieldId == 2) {
        width = SafeParcelReader.readInt(parcel, header);
      } else if (fieldId == 3) {
        height = SafeParcelReader.readInt(parcel, header);
      } else if (fieldId != 4) {
        SafeParcelReader.skipUnknownField(parcel, header);
      } else {
        type = SafeParcelReader.readInt(parcel, header);
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new VideoInfo(width, height, type);
  }

  @Override // android.os.Parcelable.Creator
  public final Object[] newArray(int i) {
    return new VideoInfo[i];
  }

  //endregion
}
