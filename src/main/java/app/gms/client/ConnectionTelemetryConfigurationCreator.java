/*
 * Rebuilds a ConnectionTelemetryConfiguration from a safe-parcel. It reads the object header to
 * find where the object ends, then walks the field headers, decoding ids 1 to 6 into locals. Any
 * field that is absent keeps its default of null, false or 0 when passed to the constructor.
 */
package app.gms.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ConnectionTelemetryConfigurationCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        // end is the parcel position just past this object; the loop below must stop there.
        int end = SafeParcelReader.validateObjectHeader(in);
        RootTelemetryConfiguration rootTelemetryConfiguration = null;
        boolean booleanField2 = false;
        boolean booleanField3 = false;
        int[] intArrayField4 = null;
        int intField5 = 0;
        int[] intArrayField6 = null;
        // Fields may come in any order. If an id repeats, the last value read wins.
        while (in.dataPosition() < end) {
            int start = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(start)) {
                case 1:
                    rootTelemetryConfiguration = (RootTelemetryConfiguration) SafeParcelReader.createParcelable(in, start, RootTelemetryConfiguration.CREATOR);
                    break;
                case 2:
                    booleanField2 = SafeParcelReader.readBoolean(in, start);
                    break;
                case 3:
                    booleanField3 = SafeParcelReader.readBoolean(in, start);
                    break;
                case 4:
                    intArrayField4 = SafeParcelReader.createIntArray(in, start);
                    break;
                case 5:
                    intField5 = SafeParcelReader.readInt(in, start);
                    break;
                case 6:
                    intArrayField6 = SafeParcelReader.createIntArray(in, start);
                    break;
                default:
                    // An unknown id is stepped over by its declared size, so a parcel with extra
                    // fields still decodes.
                    SafeParcelReader.skipUnknownField(in, start);
                    break;
            }
        }
        // Checks that the reads finished exactly at the end declared in the header.
        SafeParcelReader.ensureAtEnd(in, end);
        return new ConnectionTelemetryConfiguration(rootTelemetryConfiguration, booleanField2, booleanField3, intArrayField4, intField5, intArrayField6);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ConnectionTelemetryConfiguration[size];
    }
}
