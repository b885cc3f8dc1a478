/*
 * Rebuilds an ApplicationMetadata from a SafeParcel-encoded Parcel. createFromParcel takes the
 * object's end offset from its header and walks the tagged fields up to that offset. It keeps ids
 * 2 through 9 in locals and skips the others. It then checks that the cursor stopped exactly at
 * the end before constructing. Fields may arrive in any order or be absent; an absent field leaves
 * its local null.
 */
package app.cast;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.common.images.WebImage;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class ApplicationMetadataCreator implements Parcelable.Creator {
  //region Implementation of Parcelable.Creator

  @Override // android.os.Parcelable.Creator
  public final Object createFromParcel(Parcel parcel) {
    // Returns the absolute position just past this object, and every field read below must stay
    // within it.
    int end = SafeParcelReader.validateObjectHeader(parcel);
    String applicationId = null;
    String name = null;
    ArrayList images = null;
    ArrayList namespacesList = null;
    String senderAppIdentifier = null;
    Uri iconUri = null;
    String entity = null;
    String status = null;
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(header)) {

        case 2:
          applicationId = SafeParcelReader.createString(parcel, header);
          break;
        case 3:
          name = SafeParcelReader.createString(parcel, header);
          break;
        case 4:
          images = SafeParcelReader.createTypedList(parcel, header, WebImage.CREATOR);
          break;
        case 5:
          namespacesList = SafeParcelReader.createStringList(parcel, header);
          break;
        case 6:
          senderAppIdentifier = SafeParcelReader.createString(parcel, header);
          break;
        case 7:
          iconUri = (Uri) SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
          break;
        case 8:
          entity = SafeParcelReader.createString(parcel, header);
          break;
        case 9:
          status = SafeParcelReader.createString(parcel, header);
          break;
        default:
          // Unknown ids are skipped by their encoded length, so an id this reader does not know
          // still leaves the cursor on the next header.
          SafeParcelReader.skipUnknownField(parcel, header);
          break;
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, end);
    // The arguments follow field-id order, 2 through 9. If an id appears twice, the last value
    // read wins.
    return new ApplicationMetadata(applicationId, name, images, namespacesList, senderAppIdentifier,
            iconUri, entity, status);
  }

  @Override // android.os.Parcelable.Creator
  public final Object[] newArray(int i) {
    return new ApplicationMetadata[i];
  }

  //endregion
}
