/*
 * Binder interface listing notification actions and compact-view indices; NotificationActionsProxy
 * implements it.
 */
package app.cast.media;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface INotificationActionsProvider extends IInterface {
    int[] getCompactViewActionIndices() throws RemoteException;

    List getNotificationActions() throws RemoteException;
}
