package app.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.VideoInfo;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Rebuilds a VideoInfo from three int fields. Width, height and type stay 0 when their id is
 * absent.
 */
public final class VideoInfoCreator implements Parcelable.Creator {
  //region Implementation of Parcelable.Creator

  @Override // android.os.Parcelable.Creator
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.Oooo00O(parcel);
    int width = 0;
    int height = 0;
    int type = 0;
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.OooOoO(parcel);
      int fieldId = SafeParcelReader.OooOo0(header);
      if (fieldId == 2) {
        width = SafeParcelReader.OooOoo0(parcel, header);
      } else if (fieldId == 3) {
        height = SafeParcelReader.OooOoo0(parcel, header);
      } else if (fieldId != 4) {
        SafeParcelReader.Oooo000(parcel, header);
      } else {
        type = SafeParcelReader.OooOoo0(parcel, header);
      }
    }
    SafeParcelReader.OooOo00(parcel, end);
    return new VideoInfo(width, height, type);
  }

  @Override // android.os.Parcelable.Creator
  public final Object[] newArray(int i) {
    return new VideoInfo[i];
  }

  //endregion
}
