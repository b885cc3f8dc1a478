/*
 * Encodes booleans in a Parcel as ints, writing 1 for true, and reads any nonzero int back as
 * true.
 */
package flags.ipc;

import android.os.Parcel;

public abstract class ParcelUtils {
    public static final ClassLoader classLoader = ParcelUtils.class.getClassLoader();

    public static void writeBoolean(Parcel parcel, boolean value) {
        parcel.writeInt(value ? 1 : 0);
    }

    public static boolean readBoolean(Parcel parcel) {
        return parcel.readInt() != 0;
    }
}
