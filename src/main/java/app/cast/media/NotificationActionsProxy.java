/*
 * Client-side Binder proxy for INotificationActionsProvider under the descriptor given to the
 * superclass. Each call sends a fixed code through OooOo00 and unpacks the returned Parcel: code 3
 * as a typed list of NotificationAction, code 4 as an int array.
 */
package app.cast.media;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.cast.framework.media.NotificationAction;

import java.util.ArrayList;
import java.util.List;

public final class NotificationActionsProxy extends com.google.android.gms.internal.cast.OooO00o_2 implements INotificationActionsProvider {
    public NotificationActionsProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.cast.framework.media.INotificationActionsProvider");
    }

    @Override
    public final int[] getCompactViewActionIndices() throws RemoteException {
        Parcel reply = OooOo00(4, OooOOOo());
        int[] createIntArray = reply.createIntArray();
        // The Parcel is recycled only after createIntArray has copied the values out, so the
        // returned array stays valid.
        reply.recycle();
        return createIntArray;
    }

    @Override
    public final List getNotificationActions() throws RemoteException {
        Parcel reply = OooOo00(3, OooOOOo());
        ArrayList createTypedArrayList = reply.createTypedArrayList(NotificationAction.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }
}
