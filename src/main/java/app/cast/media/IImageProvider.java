/*
 * Binder interface whose one call returns an image as an ObjectWrapper.
 */
package app.cast.media;

import android.os.IInterface;
import android.os.RemoteException;

import app.dynamic.ObjectWrapper;

public interface IImageProvider extends IInterface {
    ObjectWrapper getImage() throws RemoteException;
}
