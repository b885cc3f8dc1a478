/*
 * Rebuilds an AdBreakInfo from a SafeParcel-encoded Parcel. The object header read first gives the
 * position where the object ends, and the loop reads one tagged field at a time until it reaches
 * that position. Field ids 2 through 8 are stored in locals, which are then passed to the
 * AdBreakInfo constructor. newArray supplies typed arrays for Parcel array reads.
 */
package app.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.AdBreakInfo;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AdBreakInfoCreator implements Parcelable.Creator {

   @Override
   public final Object createFromParcel(Parcel parcel) {
      long id = 0;
      String breakId = null;
      long duration = 0;
      boolean embedded = false;
      String[] breakClipIds = null;
      boolean skippable = false;
      boolean watched = false;

      // The returned end position bounds the loop, so fields that belong to whatever follows this
      // object in the parcel are not consumed.
      int end = SafeParcelReader.validateObjectHeader(parcel);
      while(parcel.dataPosition() < end) {
         int header = SafeParcelReader.readHeader(parcel);
         switch(SafeParcelReader.getFieldId(header)) {
         case 2:
            id = SafeParcelReader.readLong(parcel, header);
            break;
         case 3:
            breakId = SafeParcelReader.createString(parcel, header);
            break;
         case 4:
            duration = SafeParcelReader.readLong(parcel, header);
            break;
         case 5:
            embedded = SafeParcelReader.readBoolean(parcel, header);
            break;
         case 6:
            breakClipIds = SafeParcelReader.createStringArray(parcel, header);
            break;
         case 7:
            skippable = SafeParcelReader.readBoolean(parcel, header);
            break;
         case 8:
            watched = SafeParcelReader.readBoolean(parcel, header);
            break;
         // Unknown ids are skipped by their encoded size, so a parcel with extra fields still
         // parses. An absent field keeps its default: a parcel holding only field 3 yields id 0,
         // duration 0 and skippable false.
         default:
            SafeParcelReader.skipUnknownField(parcel, header);
         }
      }

      // Throws if reading stopped anywhere but the end position.
      SafeParcelReader.ensureAtEnd(parcel, end);
      return new AdBreakInfo(id, breakId, duration, embedded, breakClipIds, skippable, watched);
   }

   @Override
   public final Object[] newArray(int size) {
      return new AdBreakInfo[size];
   }
}
