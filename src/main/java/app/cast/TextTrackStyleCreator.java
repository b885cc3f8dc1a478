/*
 * Rebuilds a TextTrackStyle from a SafeParcel-encoded Parcel. createFromParcel walks tagged fields
 * 2 through 13 up to the object's end offset, reading a float scale factor, two strings and nine
 * ints, and skipping unknown ids. Once the cursor is confirmed at the end, the constructor
 * receives the values in field-id order.
 */
package app.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.TextTrackStyle;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class TextTrackStyleCreator implements Parcelable.Creator {
  //region Implementation of Parcelable.Creator

  @Override // android.os.Parcelable.Creator
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    // Absent fields keep these defaults: 0.0f for the scale, 0 for each int and null for the two
    // strings.
    float scaleFactor = 0.0f;
    int foreground = 0;
    int background = 0;
    int edgeColor = 0;
    int edgeType = 0;
    int windowColor = 0;
    int windowType = 0;
    int windowRoundness = 0;
    String fontFamily = null;
    int fontStyle = 0;
    int genericFontFamily = 0;
    String language = null;
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      // Ids may come in any order, and a repeated id overwrites the earlier value.
      switch (SafeParcelReader.getFieldId(header)) {

        case 2:
          scaleFactor = SafeParcelReader.readFloat(parcel, header);
          break;
        case 3:
          foreground = SafeParcelReader.readInt(parcel, header);
          break;
        case 4:
          background = SafeParcelReader.readInt(parcel, header);
          break;
        case 5:
          edgeColor = SafeParcelReader.readInt(parcel, header);
          break;
        case 6:
          edgeType = SafeParcelReader.readInt(parcel, header);
          break;
        case 7:
          windowColor = SafeParcelReader.readInt(parcel, header);
          break;
        case 8:
          windowType = SafeParcelReader.readInt(parcel, header);
          break;
        case 9:
          windowRoundness = SafeParcelReader.readInt(parcel, header);
          break;
        case 10:
          fontFamily = SafeParcelReader.createString(parcel, header);
          break;
        case 11:
          fontStyle = SafeParcelReader.readInt(parcel, header);
          break;
        case 12:
          genericFontFamily = SafeParcelReader.readInt(parcel, header);
          break;
        case 13:
          language = SafeParcelReader.createString(parcel, header);
          break;
        default:
          // Skipping by encoded length keeps the cursor on the next header when an id is one this
          // reader does not know.
          SafeParcelReader.skipUnknownField(parcel, header);
          break;
      }
    }
    // Throws if the last field read ran past the end offset.
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new TextTrackStyle(scaleFactor, foreground, background, edgeColor, edgeType, windowColor,
            windowType, windowRoundness, fontFamily, fontStyle, genericFontFamily, language);
  }

  @Override // android.os.Parcelable.Creator
  public final Object[] newArray(int i) {
    return new TextTrackStyle[i];
  }

  //endregion
}
