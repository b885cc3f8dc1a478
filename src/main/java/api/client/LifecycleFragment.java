/*
 * Lets lifecycle callbacks be added and looked up by tag and class. It also gives access to the
 * host Activity and starts activities for a result.
 */
package api.client;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.internal.LifecycleCallback;

public interface LifecycleFragment {
   void addCallback(String tag, LifecycleCallback callback);

   LifecycleCallback getCallback(String tag, Class clazz);

   Activity getActivity();

   void startActivityForResult(Intent intent, int requestCode);
}
