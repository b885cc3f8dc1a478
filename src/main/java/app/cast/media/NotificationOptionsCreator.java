/*
 * Rebuilds NotificationOptions from a safe-parcel encoding by walking field headers until the end
 * position given by the object header. Field ids 2 to 5 carry a string list, an int array, a long
 * and a string. Ids 6 to 32 carry ints, id 33 a binder, and ids 34 and 35 booleans. All 34 values
 * go to the NotificationOptions constructor in field-id order, and newArray supplies typed arrays
 * to Parcelable callers.
 */
package app.cast.media;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.framework.media.NotificationOptions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class NotificationOptionsCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        // Defaults for fields the parcel omits: null for the list, array, string and binder, 0 for
        // the numbers and false for the flags.
        ArrayList arrayList = null;
        int intArray[] = null;
        long l = 0L;
        String s = null;
        // Each fieldN local holds the int read for field id N, so the ids and the constructor
        // argument positions line up one to one.
        int field6 = 0;
        int field7 = 0;
        int field8 = 0;
        int field9 = 0;
        int field10 = 0;
        int field11 = 0;
        int field12 = 0;
        int field13 = 0;
        int field14 = 0;
        int field15 = 0;
        int field16 = 0;
        int field17 = 0;
        int field18 = 0;
        int field19 = 0;
        int field20 = 0;
        int field21 = 0;
        int field22 = 0;
        int field23 = 0;
        int field24 = 0;
        int field25 = 0;
        int field26 = 0;
        int field27 = 0;
        int field28 = 0;
        int field29 = 0;
        int field30 = 0;
        int field31 = 0;
        int field32 = 0;

        IBinder iBinder = null;
        boolean  field34 = false;
        boolean  field35 = false;
        // The object header must be read before any field; its return value marks where this
        // object's data stops in the parcel.
        int end = SafeParcelReader.validateObjectHeader(parcel);

        // Reading stops at end rather than at the end of the parcel, so data that follows this
        // object is left for the caller.
        while (parcel.dataPosition() < end) {
            // The header carries both the field id and the field's size, and each read helper
            // below uses it to consume exactly that field.
            int header = SafeParcelReader.readHeader(parcel);

            switch (SafeParcelReader.getFieldId(header)) {
            default:
                // An id outside 2 to 35 is skipped by its encoded size, so an encoding with extra
                // fields still reads.
                SafeParcelReader.skipUnknownField(parcel, header);
                break;

            case 2:
                // If an id appears twice, the later value replaces the earlier one, since each
                // case only reassigns its local.
                arrayList = SafeParcelReader.createStringList(parcel, header);
                break;

            case 3:
                intArray = SafeParcelReader.createIntArray(parcel, header);
                break;

            case 4:
                l = SafeParcelReader.readLong(parcel, header);
                break;

            case 5:
                s = SafeParcelReader.createString(parcel, header);
                break;

            case 6:
                field6 = SafeParcelReader.readInt(parcel, header);
                break;

            case 7:
                field7 = SafeParcelReader.readInt(parcel, header);
                break;

            case 8:
                field8 = SafeParcelReader.readInt(parcel, header);
                break;

            case 9:
                field9 = SafeParcelReader.readInt(parcel, header);
                break;

            case 10:
                field10 = SafeParcelReader.readInt(parcel, header);
                break;

            case 11:
                field11 = SafeParcelReader.readInt(parcel, header);
                break;

            case 12:
                field12 = SafeParcelReader.readInt(parcel, header);
                break;

            case 13:
                field13 = SafeParcelReader.readInt(parcel, header);
                break;

            case 14:
                field14 = SafeParcelReader.readInt(parcel, header);
                break;

            case 15:
                field15 = SafeParcelReader.readInt(parcel, header);
                break;

            case 16:
                field16 = SafeParcelReader.readInt(parcel, header);
                break;

            case 17:
                field17 = SafeParcelReader.readInt(parcel, header);
                break;

            case 18:
                field18 = SafeParcelReader.readInt(parcel, header);
                break;

            case 19:
                field19 = SafeParcelReader.readInt(parcel, header);
                break;

            case 20:
                field20 = SafeParcelReader.readInt(parcel, header);
                break;

            case 21:
                field21 = SafeParcelReader.readInt(parcel, header);
                break;

            case 22:
                field22 = SafeParcelReader.readInt(parcel, header);
                break;

            case 23:
                field23 = SafeParcelReader.readInt(parcel, header);
                break;

            case 24:
                field24 = SafeParcelReader.readInt(parcel, header);
                break;

            case 25:
                field25 = SafeParcelReader.readInt(parcel, header);
                break;

            case 26:
                field26 = SafeParcelReader.readInt(parcel, header);
                break;

            case 27:
                field27 = SafeParcelReader.readInt(parcel, header);
                break;

            case 28:
                field28 = SafeParcelReader.readInt(parcel, header);
                break;

            case 29:
                field29 = SafeParcelReader.readInt(parcel, header);
                break;

            case 30:
                field30 = SafeParcelReader.readInt(parcel, header);
                break;

            case 31:
                field31 = SafeParcelReader.readInt(parcel, header);
                break;

            case 32:
                field32 = SafeParcelReader.readInt(parcel, header);
                break;

            case 33:
                // The binder is kept as a raw IBinder and passed to the constructor as read.
                iBinder = SafeParcelReader.readIBinder(parcel, header);
                break;

            case 34:
                field34 = SafeParcelReader.readBoolean(parcel, header);
                break;

            case 35:
                field35 = SafeParcelReader.readBoolean(parcel, header);
                break;
            }
        }
        // SafeParcelReader throws here if reading stopped anywhere but end, before any object is
        // built.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Example: a parcel holding only field 4 and field 34 yields an object whose long and
        // first boolean are set, while every other argument keeps its default.
        return new NotificationOptions(arrayList, intArray, l, s, field6, field7, field8, field9, field10, field11, field12, field13, field14, field15, field16, field17, field18, field19, field20, field21, field22, field23, field24, field25, field26, field27, field28, field29, field30, field31, field32, iBinder, field34, field35);
    }

    @Override
    public final Object[] newArray(int i)
    {
        // The length is used as given, so newArray(0) returns an empty NotificationOptions array.
        return new NotificationOptions[i];
    }
}
