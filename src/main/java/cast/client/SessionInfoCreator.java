/*
 * Parcelable.Creator that reads a safe-parcel object, keeps only field 2 as a string and skips
 * every other field, then builds a zza from that string. sessionId stays null when field 2 is
 * absent.
 */
package cast.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.internal.zza;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SessionInfoCreator implements Parcelable.Creator {
   @Override
   public final zza createFromParcel(Parcel parcel) {
      String sessionId = null;
      // validateObjectHeader returns the end position of this object's data, which bounds the
      // loop.
      int position = SafeParcelReader.validateObjectHeader(parcel);

      while(parcel.dataPosition() < position) {
         int header = SafeParcelReader.readHeader(parcel);
         if (SafeParcelReader.getFieldId(header) != 2) {
            SafeParcelReader.skipUnknownField(parcel, header);
         } else {
             // If field 2 appears more than once, the last value read wins.
             sessionId = SafeParcelReader.createString(parcel, header);
         }
      }

      // ensureAtEnd throws if reading stopped anywhere other than the object's end position.
      SafeParcelReader.ensureAtEnd(parcel, position);
      return new zza(sessionId);
   }

   @Override
   public final zza[] newArray(int size) {
      return new zza[size];
   }

}
