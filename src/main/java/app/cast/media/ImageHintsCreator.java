/*
 * Rebuilds ImageHints from a safe-parcel: fields 2, 3 and 4 are read as ints and passed to the
 * constructor in that order, and any other field id is skipped.
 */
package app.cast.media;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.framework.media.ImageHints;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ImageHintsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Each field is 0 when absent; for example, a parcel holding only field 3 = 7 gives
        // ImageHints(0, 7, 0).
        int i = 0;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int i2 = 0;
        int i3 = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    i2 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    i = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    i3 = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Fails if reading did not stop exactly at the end position taken from the object header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ImageHints(i2, i, i3);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ImageHints[i];
    }
}
