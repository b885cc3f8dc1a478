/*
 * Rebuilds a CastDevice from a SafeParcel-encoded Parcel. createFromParcel reads the object's end
 * offset, then loops over tagged fields 2 through 18. It sends each id to the SafeParcelReader
 * call for its type: string, int, boolean, byte array, typed list or nested parcelable. Unknown
 * ids are skipped. After checking that the cursor ended exactly at the offset, it passes the
 * locals to the constructor in field-id order.
 */
package app.cast;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.internal.zzz;
import com.google.android.gms.common.images.WebImage;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class CastDeviceCreator implements Parcelable.Creator {
  //region Implementation of Parcelable.Creator

  @Override // android.os.Parcelable.Creator
  public final Object createFromParcel(Parcel parcel) {
    // Reading past this offset would consume bytes that belong to whatever follows this object in
    // the parcel.
    int end = SafeParcelReader.validateObjectHeader(parcel);
    String deviceId = null;
    String hexDeviceId = null;
    String ipAddress = null;
    String fullName = null;
    String friendlyName = null;
    ArrayList images = null;
    String mServicePort = null;
    String mAppId = null;
    String mServiceInstanceName = null;
    byte[] mVersion = null;
    String mDeviceName = null;
    zzz mIcon = null;
    // Absent numeric fields default to 0, and the boolean defaults to false.
    int port = 0;
    int mCapabilities = 0;
    int mRssi = 0;
    boolean mIsOnLan = false;
    // Unlike the other ints, field 10 defaults to -1, so a parcel without it can be told apart
    // from one that carries 0.
    int mCastProtocolVersion = -1;
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(header)) {

        case 2:
          deviceId = SafeParcelReader.createString(parcel, header);
          break;
        case 3:
          hexDeviceId = SafeParcelReader.createString(parcel, header);
          break;
        case 4:
          ipAddress = SafeParcelReader.createString(parcel, header);
          break;
        case 5:
          fullName = SafeParcelReader.createString(parcel, header);
          break;
        case 6:
          friendlyName = SafeParcelReader.createString(parcel, header);
          break;
        case 7:
          port = SafeParcelReader.readInt(parcel, header);
          break;
        case 8:
          images = SafeParcelReader.createTypedList(parcel, header, WebImage.CREATOR);
          break;
        case 9:
          mRssi = SafeParcelReader.readInt(parcel, header);
          break;
        case 10:
          mCastProtocolVersion = SafeParcelReader.readInt(parcel, header);
          break;
        case 11:
          mServiceInstanceName = SafeParcelReader.createString(parcel, header);
          break;
        case 12:
          mAppId = SafeParcelReader.createString(parcel, header);
          break;
        case 13:
          mCapabilities = SafeParcelReader.readInt(parcel, header);
          break;
        case 14:
          mDeviceName = SafeParcelReader.createString(parcel, header);
          break;
        case 15:
          // Field 15 is read as raw bytes; if it is absent, the array stays null.
          mVersion = SafeParcelReader.createByteArray(parcel, header);
          break;
        case 16:
          mServicePort = SafeParcelReader.createString(parcel, header);
          break;
        case 17:
          mIsOnLan = SafeParcelReader.readBoolean(parcel, header);
          break;
        case 18:
          // Nested objects are decoded with the supplied CREATOR and cast to the expected type.
          mIcon = (zzz) SafeParcelReader.createParcelable(parcel, header, zzz.CREATOR);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, header);
          break;
      }
    }
    // Throws if the last field ran past the end offset, rather than returning a device built from
    // misaligned data.
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new CastDevice(deviceId, hexDeviceId, ipAddress, fullName, friendlyName, port,
            images, mRssi, mCastProtocolVersion, mServiceInstanceName, mAppId, mCapabilities,
            mDeviceName, mVersion, mServicePort, mIsOnLan, mIcon);
  }

  @Override // android.os.Parcelable.Creator
  public final Object[] newArray(int i) {
    return new CastDevice[i];
  }

  //endregion
}
