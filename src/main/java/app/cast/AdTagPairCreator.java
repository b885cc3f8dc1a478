/*
 * Reconstructs a zzav from a SafeParcel-encoded Parcel by reading two nested zzat values, field
 * ids 2 and 3, each decoded through zzat.CREATOR. They are then passed to the zzav constructor in
 * that order.
 */
package app.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.zzat;
import com.google.android.gms.cast.zzav;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AdTagPairCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      zzat first = null;
      zzat second = null;
      int end = SafeParcelReader.validateObjectHeader(parcel);

      while(parcel.dataPosition() < end) {
         int header = SafeParcelReader.readHeader(parcel);
         switch(SafeParcelReader.getFieldId(header)) {
         case 2:
            first = (zzat)SafeParcelReader.createParcelable(parcel, header, zzat.CREATOR);
            break;
         case 3:
            second = (zzat)SafeParcelReader.createParcelable(parcel, header, zzat.CREATOR);
            break;
         // Any other id is skipped. If field 2 or 3 is missing, that constructor argument stays
         // null.
         default:
            SafeParcelReader.skipUnknownField(parcel, header);
         }
      }

      // Confirms that the read position landed exactly on the object's end.
      SafeParcelReader.ensureAtEnd(parcel, end);
      return new zzav(first, second);
   }

   @Override
   public final Object[] newArray(int i) {
      return new zzav[i];
   }
}
