/*
 * Rebuilds an AdBreakClipInfo from a Parcel in the safe-parcel format. The object header gives an
 * end offset, and each field record is read by its id until that offset. The collected values then
 * go to the AdBreakClipInfo constructor in id order. Unknown ids are skipped, so a parcel with
 * extra fields still decodes, while ids that never appear keep their null or 0 defaults.
 */
package app.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.AdBreakClipInfo;
import com.google.android.gms.cast.VastAdsRequest;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AdBreakClipInfoCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // validateObjectHeader returns the position where this object's data ends. The loop must
        // stop there and not at the parcel's end, because the parcel may hold more data after this
        // object.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Every string slot and the request start as null, and both longs start as 0. These are
        // what the constructor receives for any field absent from the parcel.
        String field2 = null;
        String field3 = field2;
        String field5 = field3;
        String field6 = field5;
        String field7 = field6;
        String field8 = field7;
        String field9 = field8;
        String field10 = field9;
        String field12 = field10;
        VastAdsRequest request = null;
        long field4 = 0L;
        long field11 = field4;
        while (parcel.dataPosition() < end) {
            // Each record starts with a header int holding the field id and the payload size. The
            // readers take that header so they consume exactly that payload.
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            switch (fieldId) {
                case 2: {
                    field2 = SafeParcelReader.createString(parcel, header);
                    break;
                }
                case 3: {
                    field3 = SafeParcelReader.createString(parcel, header);
                    break;
                }
                case 4: {
                    field4 = SafeParcelReader.readLong(parcel, header);
                    break;
                }
                case 5: {
                    field5 = SafeParcelReader.createString(parcel, header);
                    break;
                }
                case 6: {
                    field6 = SafeParcelReader.createString(parcel, header);
                    break;
                }
                case 7: {
                    field7 = SafeParcelReader.createString(parcel, header);
                    break;
                }
                case 8: {
                    field8 = SafeParcelReader.createString(parcel, header);
                    break;
                }
                case 9: {
                    field9 = SafeParcelReader.createString(parcel, header);
                    break;
                }
                case 10: {
                    field10 = SafeParcelReader.createString(parcel, header);
                    break;
                }
                case 11: {
                    field11 = SafeParcelReader.readLong(parcel, header);
                    break;
                }
                case 12: {
                    field12 = SafeParcelReader.createString(parcel, header);
                    break;
                }
                case 13: {
                    // Field 13 is a nested parcelable decoded through VastAdsRequest.CREATOR; if
                    // the record is absent, request stays null.
                    request = (VastAdsRequest)SafeParcelReader.createParcelable(parcel, header, VastAdsRequest.CREATOR);
                    break;
                }
                default: {
                    // Skipping by the size in the header keeps the position aligned for the next
                    // record. For example, a record with id 14 is passed over and its neighbours
                    // still decode.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
                }
            }
        }

        // Checks that reading landed exactly on end, so a record whose length disagrees with its
        // contents shows up here instead of yielding a misread object.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The arguments follow field ids 2 through 13. Because most slots are Strings, swapping
        // two of them would still compile but would silently misassign fields.
        return new AdBreakClipInfo(field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, request);
    }

    /**
     * Returns a typed AdBreakClipInfo array rather than Object[], so callers that build arrays
     * through this creator get the right element type.
     */
    @Override
    public final Object[] newArray(int size) { return new AdBreakClipInfo[size]; }
}
