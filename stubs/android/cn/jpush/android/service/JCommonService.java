// Stand-in for JPush (vendor repository only, not on Maven Central): the push service the app subclasses; the
// stand-in keeps no connection, so it does nothing.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) { return null; }
}
