/*
 * Rebuilds a CastMediaOptions from a safe-parcel encoding: createFromParcel reads the object
 * header to get the end position, then reads field headers and dispatches on their ids until that
 * end. Ids 2 to 7 fill two strings, a binder, a NotificationOptions and two booleans, which go in
 * that order to the CastMediaOptions constructor.
 */
package app.cast.media;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.NotificationOptions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class CastMediaOptionsCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        int i = SafeParcelReader.validateObjectHeader(parcel);
        // Fields the parcel omits keep these defaults: null references and false flags.
        String s = null;
        String s1 = null;
        IBinder iBinder = null;
        NotificationOptions notificationoptions = null;
        boolean  flag = false;
        boolean flag1 = false;
        do {
            if (parcel.dataPosition() >= i) {
                // Reading must stop exactly at i; that is checked here before the object is built.
                SafeParcelReader.ensureAtEnd(parcel, i);
                return new CastMediaOptions(s, s1, iBinder, notificationoptions, flag, flag1);
            }
            int j = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(j)) {
            default:
                // An unknown id is skipped by its encoded size, so extra fields do not stop
                // reading.
                SafeParcelReader.skipUnknownField(parcel, j);
                break;
            case 2:
                s = SafeParcelReader.createString(parcel, j);
                break;

            case 3:
                s1 = SafeParcelReader.createString(parcel, j);
                break;

            case 4:
                iBinder = SafeParcelReader.readIBinder(parcel, j);
                break;

            case 5:
                // The nested object is decoded with NotificationOptions.CREATOR.
                notificationoptions = (NotificationOptions) SafeParcelReader.createParcelable(parcel, j, NotificationOptions.CREATOR);
                break;

            case 6:
                flag = SafeParcelReader.readBoolean(parcel, j);
                break;

            case 7:
                flag1 = SafeParcelReader.readBoolean(parcel, j);
                break;
            }
        } while (true);
    }

    @Override
    public final Object[] newArray(int l)
    {
        return new CastMediaOptions[l];
    }


}
