/*
 * Decodes a VastAdsRequest from a SafeParcel-encoded Parcel. Field 2 becomes adTagUrl and field 3
 * becomes adsResponse, and other ids are skipped. The end check confirms the whole object was
 * consumed before construction.
 */
package app.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.VastAdsRequest;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class VastAdsRequestCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel data) {
      String adTagUrl = null;
      String adsResponse = null;
      int end = SafeParcelReader.validateObjectHeader(data);

      while(data.dataPosition() < end) {
         int header = SafeParcelReader.readHeader(data);
         switch(SafeParcelReader.getFieldId(header)) {
         case 2:
            adTagUrl = SafeParcelReader.createString(data, header);
            break;
         case 3:
            adsResponse = SafeParcelReader.createString(data, header);
            break;
         // A string stays null when its field is absent, so both may be null in the resulting
         // request.
         default:
            SafeParcelReader.skipUnknownField(data, header);
         }
      }

      SafeParcelReader.ensureAtEnd(data, end);
      return new VastAdsRequest(adTagUrl, adsResponse);
   }

   @Override
   public final Object[] newArray(int size) {
      return new VastAdsRequest[size];
   }
}
