/*
 * Converts a GetServiceRequest to and from its safe-parcel form. writeRequest emits field ids 1 to
 * 8 and 10 to 15, and createFromParcel reads the same ids back. Both skip id 9. A field written
 * under one id must be read under that id, or its value lands in the wrong constructor argument.
 */
package app.gms.client;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.GetServiceRequest;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import parcelwriter.ParcelFieldWriter;

public final class GetServiceRequestCreator implements Parcelable.Creator {
    public static void writeRequest(GetServiceRequest request, Parcel parcel, int flags) {
        // The returned start position is passed to finishObjectHeader at the end, so every field
        // write must come between these two calls.
        int start = ParcelFieldWriter.beginObjectHeader(parcel);
        // For example, OooO0OO goes out as id 1 and comes back in createFromParcel as intField1,
        // the first constructor argument.
        ParcelFieldWriter.writeInt(parcel, 1, request.OooO0OO);
        ParcelFieldWriter.writeInt(parcel, 2, request.OooO0Oo);
        ParcelFieldWriter.writeInt(parcel, 3, request.OooO0o0);
        ParcelFieldWriter.writeString(parcel, 4, request.OooO0o, false);
        ParcelFieldWriter.writeIBinder(parcel, 5, request.OooO0oO, false);
        // flags is passed on to the nested Parcelable writes for ids 6, 8, 10 and 11.
        ParcelFieldWriter.writeTypedArray(parcel, 6, request.OooO0oo, flags, false);
        ParcelFieldWriter.writeBundle(parcel, 7, request.OooO, false);
        ParcelFieldWriter.writeParcelable(parcel, 8, request.OooOO0, flags, false);
        // Id 9 is neither written here nor read below, so the numbering jumps from 8 to 10.
        ParcelFieldWriter.writeTypedArray(parcel, 10, request.OooOO0O, flags, false);
        ParcelFieldWriter.writeTypedArray(parcel, 11, request.OooOO0o, flags, false);
        ParcelFieldWriter.writeBoolean(parcel, 12, request.OooOOO0);
        ParcelFieldWriter.writeInt(parcel, 13, request.OooOOO);
        ParcelFieldWriter.writeBoolean(parcel, 14, request.OooOOOO);
        // Id 15 is taken from the method o0ooOO0() rather than read straight from a field.
        ParcelFieldWriter.writeString(parcel, 15, request.o0ooOO0(), false);
        ParcelFieldWriter.finishObjectHeader(parcel, start);
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        int end = SafeParcelReader.validateObjectHeader(in);
        int intField1 = 0;
        int intField2 = 0;
        int intField3 = 0;
        boolean booleanField12 = false;
        int intField13 = 0;
        boolean booleanField14 = false;
        String stringField4 = null;
        IBinder binder = null;
        Scope[] scopes = null;
        Bundle bundle = null;
        Account account = null;
        Feature[] featuresField10 = null;
        Feature[] featuresField11 = null;
        String stringField15 = null;
        // Ids can arrive in any order. Any id missing from the parcel keeps its default of 0,
        // false or null.
        while (in.dataPosition() < end) {
            int start = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(start)) {
                case 1:
                    intField1 = SafeParcelReader.readInt(in, start);
                    break;
                case 2:
                    intField2 = SafeParcelReader.readInt(in, start);
                    break;
                case 3:
                    intField3 = SafeParcelReader.readInt(in, start);
                    break;
                case 4:
                    stringField4 = SafeParcelReader.createString(in, start);
                    break;
                case 5:
                    binder = SafeParcelReader.readIBinder(in, start);
                    break;
                case 6:
                    scopes = (Scope[]) SafeParcelReader.createTypedArray(in, start, Scope.CREATOR);
                    break;
                case 7:
                    bundle = SafeParcelReader.createBundle(in, start);
                    break;
                case 8:
                    account = (Account) SafeParcelReader.createParcelable(in, start, Account.CREATOR);
                    break;
                case 10:
                    featuresField10 = (Feature[]) SafeParcelReader.createTypedArray(in, start, Feature.CREATOR);
                    break;
                case 11:
                    featuresField11 = (Feature[]) SafeParcelReader.createTypedArray(in, start, Feature.CREATOR);
                    break;
                case 12:
                    booleanField12 = SafeParcelReader.readBoolean(in, start);
                    break;
                case 13:
                    intField13 = SafeParcelReader.readInt(in, start);
                    break;
                case 14:
                    booleanField14 = SafeParcelReader.readBoolean(in, start);
                    break;
                case 15:
                    stringField15 = SafeParcelReader.createString(in, start);
                    break;
                default:
                    // Unknown ids, including 9, are skipped by their declared size.
                    SafeParcelReader.skipUnknownField(in, start);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(in, end);
        // Arguments follow the order of the ids. Because id 9 is absent, featuresField10 is the
        // 9th argument and stringField15 is the 14th.
        return new GetServiceRequest(intField1, intField2, intField3, stringField4, binder, scopes, bundle, account, featuresField10, featuresField11, booleanField12, intField13, booleanField14, stringField15);
    }

    @Override
    public final Object[] newArray(int size) {
        return new GetServiceRequest[size];
    }
}
