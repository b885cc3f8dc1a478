/*
 * Base class for a registration call: it holds the ApiRegistry whose listener it registers, a
 * Feature array, an auto-resolve flag and a requestId. Subclasses implement execute against the
 * client and complete the TaskCompletionSource passed in.
 */
package api.client;

import com.google.android.gms.common.Feature;

import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class ApiMethod {
   public final int requestId;
   public final ApiRegistry listenerHolder;
   public final Feature[] features;
   public final boolean autoResolve;


   public ApiMethod(ApiRegistry listenerHolder, Feature[] features, boolean autoResolve, int requestId) {
      this.listenerHolder = listenerHolder;
      this.features = features;
      this.autoResolve = autoResolve;
      this.requestId = requestId;
   }

   public abstract void execute(com.google.android.gms.common.api.Api.AnyClient client, TaskCompletionSource source);

   public void clearListener() {
      this.listenerHolder.clear();
   }

   public ApiRegistry.Registration getListenerKey() {
      return this.listenerHolder.getRegistration();
   }

   public Feature[] getFeatures() {
      return this.features;
   }

   public final boolean isAutoResolve() {
      return this.autoResolve;
   }

   /**
    * ApiManager.executeRegisterTask passes this value to attachErrorCallback, where 0 means no
    * failure callback is attached.
    */
   public final int getRequestId() {
      return this.requestId;
   }
}
