/*
 * Decodes a SafeParcel-encoded Parcel into a SessionState from a nested MediaLoadRequestData at id
 * 2 and a string at id 3. Other ids are skipped, and the read must finish exactly at the object's
 * end offset.
 */
package app.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.SessionState;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import cast.client.ArrayUtils;

public final class SessionStateCreator implements Parcelable.Creator {
  //region Implementation of Parcelable.Creator

  @Override // android.os.Parcelable.Creator
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    MediaLoadRequestData mediaLoadRequestData = null;
    String sessionState = null;
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      int fieldId = SafeParcelReader.getFieldId(header);
      if (fieldId == 2) {
        mediaLoadRequestData = (MediaLoadRequestData) SafeParcelReader.createParcelable(parcel, header,
                MediaLoadRequestData.CREATOR);
      } else if (fieldId != 3) {
        SafeParcelReader.skipUnknownField(parcel, header);
      } else {
        sessionState = SafeParcelReader.createString(parcel, header);
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, end);
    // The id 3 string is not stored as it is but passed through ArrayUtils.fromString first. When
    // field 3 is absent, that call receives null.
    return new SessionState(mediaLoadRequestData, ArrayUtils.fromString(sessionState));
  }

  @Override // android.os.Parcelable.Creator
  public final Object[] newArray(int i) {
    return new SessionState[i];
  }

  //endregion
}
